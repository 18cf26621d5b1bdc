/*
 * Renders the vehicles of one ad hoc planning entry as RecyclerView rows, each showing vehicle
 * number, driver, vendor and optional phone numbers. For every row, getUiState turns the vehicle's
 * report status and trip timestamps into a state number, and onBindViewHolder fills the matching
 * time fields and calls one ViewHolder method that shows that state's sections and hides the rest.
 * Each ViewHolder wires its buttons once, when it is built, to the shared listener and passes the
 * planning model with the row's current vehicle. The adapter holds the caller's list and planning
 * model, so binding and click handling both read the same data.
 */
package com.galvatro.odreporting.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.databinding.RowAdhocPlanningVehicleBinding;
import com.galvatro.odreporting.interfaces.OnAdhocPlanningActionListener;
import com.galvatro.odreporting.models.AdhocPlanningModel;
import com.galvatro.odreporting.models.AdhocPlanningVehicleModel;
import com.galvatro.odreporting.utils.DateTimeUtils;
import com.galvatro.odreporting.utils.Utils;

import java.util.ArrayList;

public class AdhocPlanningVehicleAdapter extends RecyclerView.Adapter<AdhocPlanningVehicleAdapter.ViewHolder> {

    public static final String TAG = AdhocPlanningVehicleAdapter.class.getCanonicalName();
    private Context context;
    private AdhocPlanningModel planningModel;
    private OnAdhocPlanningActionListener planningActionListener;
    /**
     * Assigned as given, not copied; binding, item count and every click handler index into this
     * list.
     */
    private ArrayList<AdhocPlanningVehicleModel> vehicleModels;


    public AdhocPlanningVehicleAdapter(Context context, AdhocPlanningModel planningModel, OnAdhocPlanningActionListener planningActionListener, ArrayList<AdhocPlanningVehicleModel> vehicleModels) {
        this.context = context;
        this.planningModel = planningModel;
        this.planningActionListener = planningActionListener;
        this.vehicleModels = vehicleModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView attaches the row view itself.
        RowAdhocPlanningVehicleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_adhoc_planning_vehicle, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AdhocPlanningVehicleModel vehicleModel = vehicleModels.get(position);
        holder.binding.tvVehicleNumber.setText(vehicleModel.getVehicleNumber());
        holder.binding.tvDriverName.setText(vehicleModel.getDriverName());
        String mobileNumber = vehicleModel.getDriverNumber();

        // A null or empty number hides the phone text and call icon and is replaced by "", so the
        // hidden text is "()" rather than "(null)".
        if (isNull(mobileNumber)) {
            Utils.hideViews(holder.binding.tvDriverPhone, holder.binding.ivCallDriver);
            mobileNumber = "";
        } else {
            Utils.showViews(holder.binding.tvDriverPhone, holder.binding.ivCallDriver);
        }

        holder.binding.tvDriverPhone.setText(String.format("(%s)", mobileNumber));

        holder.binding.tvVendorName.setText(vehicleModel.getVendorName());
        // The same variable is reused for the vendor number, with the same hide-or-show rule.
        mobileNumber = vehicleModel.getVendorNumber();

        if (isNull(mobileNumber)) {
            Utils.hideViews(holder.binding.tvVendorPhone, holder.binding.ivCallVendor);
            mobileNumber = "";
        } else {
            Utils.showViews(holder.binding.tvVendorPhone, holder.binding.ivCallVendor);
        }

        holder.binding.tvVendorPhone.setText(String.format("(%s)", mobileNumber));

        // Each branch below both sets the texts its state shows and switches visibility, because a
        // recycled holder may still hold another row's visible sections.
        int state = getUiState(vehicleModel);
        if (state == 0) {
            //reset hide everything
            holder.hideAll();
        } else if (state == 1) {
            //mark attendance
            holder.markAttendance();
        } else if (state == 2) {
            //assign trip
            holder.binding.tvPresentTime.setText(String.format("%s", DateTimeUtils.getTimeFromMilliSec(vehicleModel.getPresentTime())));
            holder.assignTrip();
        } else if (state == 3) {
            //trip started
            holder.binding.tvPresentTime.setText(String.format("%s", DateTimeUtils.getTimeFromMilliSec(vehicleModel.getPresentTime())));
            holder.binding.tvTripStartTime.setText(String.format("%s", DateTimeUtils.getTimeFromMilliSec(vehicleModel.getStartTripTime())));
            holder.assignTripEnd();
        } else if (state == 4) {
            //reached destination
            holder.binding.tvPresentTime.setText(String.format("%s", DateTimeUtils.getTimeFromMilliSec(vehicleModel.getPresentTime())));
            // Shows start and reached times joined by a hyphen, for example "10:05-11:40" if the
            // helper formats times that way.
            holder.binding.tvTripDuration.setText(String.format("%s-%s", DateTimeUtils.getTimeFromMilliSec(vehicleModel.getStartTripTime()), DateTimeUtils.getTimeFromMilliSec(vehicleModel.getReachedLocationTime())));
            holder.tripCompleted();
        } else {
            // This branch runs only for state 5, where the status is non-empty and not "PRESENT",
            // so calling equals cannot hit null; any status other than "ABSENT" shows the decline
            // panel with its reason.
            if (vehicleModel.getVehicleReportStatus().equals("ABSENT")) {
                holder.binding.tvAbsent.setVisibility(View.VISIBLE);
                holder.binding.llDecline.setVisibility(View.GONE);
            } else {
                holder.binding.tvAbsent.setVisibility(View.GONE);
                holder.binding.llDecline.setVisibility(View.VISIBLE);
                holder.binding.tvReason.setText(vehicleModel.getDeclineReason());
            }

            holder.resetVehicle();
        }
    }

    /**
     * True for both null and empty strings, since TextUtils.isEmpty checks both.
     */
    private boolean isNull(String value) {
        return TextUtils.isEmpty(value);
    }


    /**
     * Returns 1 to 5 from a fixed-order decision tree. Any non-empty end-trip time or an empty
     * status gives 1, the attendance buttons. Otherwise "PRESENT" picks the latest milestone set:
     * reached time gives 4, else start time gives 3, else present time gives 2, else 1. Any other
     * status gives 5. Example: status "PRESENT", end and reached empty, start set gives 3 whatever
     * the present time is.
     */
    public int getUiState(AdhocPlanningVehicleModel model) {
        boolean isVehicleReportNull = isNull(model.getVehicleReportStatus());

        boolean isPresent = model.getVehicleReportStatus() != null && model.getVehicleReportStatus().equals("PRESENT");
        boolean isAbsent = model.getVehicleReportStatus() != null && model.getVehicleReportStatus().equals("ABSENT");
        boolean isDecline = model.getVehicleReportStatus() != null && model.getVehicleReportStatus().equals("DECLINE");
        boolean isEndTripNull = isNull(model.getEndTripTime());
        boolean isReachedTimeNull = isNull(model.getReachedLocationTime());
        boolean isStartTripTimeNull = isNull(model.getStartTripTime());
        boolean isPresentTimeNull = isNull(model.getPresentTime());
        // The end-trip check comes first, so a finished trip falls back to 1 even when its other
        // times are filled.
        if (!isVehicleReportNull && isEndTripNull) {
            if (isPresent) {
                if (isReachedTimeNull) {
                    if (isStartTripTimeNull) {
                        if (isPresentTimeNull) {
                            return 1;
                        } else {
                            return 2;//assign trip
                        }
                    } else {
                        return 3;//trip start
                    }
                } else {
                    return 4;//reached destination
                }
            } else {
                return 5;//absent or declined, show reset
            }
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        // Follows the list's current size, so the caller must notify the adapter after changing
        // the list.
        return vehicleModels.size();
    }

    /**
     * Kept non-static so its click handlers can reach the adapter's listener, planning model, list
     * and context.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private RowAdhocPlanningVehicleBinding binding;

        public ViewHolder(RowAdhocPlanningVehicleBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            // The position is read at click time, not bind time, so a recycled holder always
            // reports the vehicle it currently shows.
            binding.btnDecline.setOnClickListener(v -> planningActionListener.onMarkAttendance("DECLINE", planningModel, vehicleModels.get(getAdapterPosition())));
            binding.btnAbsent.setOnClickListener(v -> planningActionListener.onMarkAttendance("ABSENT", planningModel, vehicleModels.get(getAdapterPosition())));
            binding.btnPresent.setOnClickListener(v -> planningActionListener.onMarkAttendance("PRESENT", planningModel, vehicleModels.get(getAdapterPosition())));
            binding.btnReset.setOnClickListener(v -> planningActionListener.onVehicleReset(planningModel, vehicleModels.get(getAdapterPosition())));
            binding.btnStartTrip.setOnClickListener(v -> planningActionListener.onTripStarted(planningModel, vehicleModels.get(getAdapterPosition())));
            binding.btnLocation.setOnClickListener(v -> planningActionListener.onTrackLocation(planningModel, vehicleModels.get(getAdapterPosition())));
            binding.btnReachedDestination.setOnClickListener(v -> planningActionListener.onDestinationReached(planningModel, vehicleModels.get(getAdapterPosition())));
            binding.btnTripCompleted.setOnClickListener(v -> planningActionListener.onTripComplete(planningModel, vehicleModels.get(getAdapterPosition())));
            // The number is read from the model again on click; with an empty number the phone
            // views are already hidden by binding.
            binding.tvDriverPhone.setOnClickListener(v -> callPhone(vehicleModels.get(getAdapterPosition()).getDriverNumber()));
            binding.ivCallDriver.setOnClickListener(v -> callPhone(vehicleModels.get(getAdapterPosition()).getDriverNumber()));
            binding.tvVendorPhone.setOnClickListener(v -> callPhone(vehicleModels.get(getAdapterPosition()).getVendorNumber()));
            binding.ivCallVendor.setOnClickListener(v -> callPhone(vehicleModels.get(getAdapterPosition()).getVendorNumber()));
        }

        private void callPhone(String mobile) {
            Utils.call(mobile, context);
        }

        /**
         * Hides every section, driver and vendor details included, leaving only the always-visible
         * row fields.
         */
        public void hideAll() {
            Utils.hideViews(binding.llDriverDetails, binding.llVendorDetails, binding.llVehicleActions, binding.llVehicleResetActions, binding.llPresentTime,
                    binding.btnStartTrip, binding.llTripStart, binding.llTripTransitionActions, binding.llTripDuration, binding.btnTripCompleted);
        }

        /**
         * Shows details plus the attendance buttons for PRESENT, ABSENT and DECLINE, and hides
         * every trip-related section.
         */
        public void markAttendance() {
            Utils.showViews(binding.llDriverDetails, binding.llVendorDetails, binding.llVehicleActions);
            Utils.hideViews(binding.llVehicleResetActions, binding.llPresentTime,
                    binding.btnStartTrip, binding.llTripStart, binding.llTripTransitionActions, binding.llTripDuration, binding.btnTripCompleted);
        }

        /**
         * After attendance is marked present, shows the present time and the start-trip button;
         * the attendance and reset actions are hidden.
         */
        public void assignTrip() {
            Utils.showViews(binding.llDriverDetails, binding.llVendorDetails, binding.llPresentTime,
                    binding.btnStartTrip);
            Utils.hideViews(binding.llVehicleResetActions, binding.llVehicleActions,
                    binding.llTripStart, binding.llTripTransitionActions, binding.llTripDuration, binding.btnTripCompleted);
        }


        /**
         * While the trip runs, shows present and start times with the transition actions, and
         * hides the start-trip button so it cannot fire twice.
         */
        public void assignTripEnd() {
            Utils.showViews(binding.llDriverDetails, binding.llVendorDetails, binding.llPresentTime,
                    binding.llTripStart, binding.llTripTransitionActions);
            Utils.hideViews(binding.llVehicleResetActions, binding.llVehicleActions,
                    binding.btnStartTrip, binding.llTripDuration, binding.btnTripCompleted);
        }


        /**
         * After the destination is reached, shows the duration and trip-complete button, and hides
         * the start and transition sections.
         */
        public void tripCompleted() {
            Utils.showViews(binding.llDriverDetails, binding.llVendorDetails, binding.llPresentTime,
                    binding.llTripDuration, binding.btnTripCompleted);
            Utils.hideViews(binding.llVehicleResetActions, binding.llVehicleActions,
                    binding.llTripStart, binding.btnStartTrip, binding.llTripTransitionActions);
        }

        /**
         * For absent or declined vehicles, shows only the reset actions; the absent label or
         * decline reason inside is chosen by onBindViewHolder before this call.
         */
        public void resetVehicle() {
            Utils.showViews(binding.llDriverDetails, binding.llVendorDetails, binding.llVehicleResetActions);
            Utils.hideViews(binding.llVehicleActions, binding.llPresentTime,
                    binding.btnStartTrip, binding.llTripStart, binding.llTripTransitionActions, binding.llTripDuration, binding.btnTripCompleted);
        }
    }
}
