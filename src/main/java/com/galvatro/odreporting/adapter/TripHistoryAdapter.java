/*
 * Shows completed and syncing trips as RecyclerView rows, filling names, contact details, start
 * and end points, travel mode and distance from each OutdoorsModel. Text fields go through
 * setTextInTextView, which puts placeholder values in italics. A syncing trip hides its end fields
 * and shows "Syncing" in place of the distance. Otherwise the stored distance is shown in metres
 * or kilometres. Tapping a row opens the trip-details update dialog and forwards its result to the
 * listener passed in, and the two location icons open a map at the trip's start or end point.
 */
package com.galvatro.odreporting.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.models.OutdoorsModel;
import com.galvatro.odreporting.utils.DateTimeUtils;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class TripHistoryAdapter extends RecyclerView.Adapter<TripHistoryAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference rather than copied, so changes to the caller's list show after a notify
     * call.
     */
    private ArrayList<OutdoorsModel> historyArrayList;
    /**
     * Optional; with a null listener, dialog results are dropped.
     */
    private DialogUtils.UpdateLeadDialogListener listener;

    public TripHistoryAdapter(Context context, ArrayList<OutdoorsModel> outdoorsModelArrayList, DialogUtils.UpdateLeadDialogListener listener) {
        mContext = context;
        historyArrayList = outdoorsModelArrayList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_trip_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // hide the vertical divider on the last row
        if (getItemCount() != 1 && position == getItemCount() - 1) {
            if (holder.dividerVertical.getVisibility() == View.VISIBLE) {
                holder.dividerVertical.setVisibility(View.GONE);
            }
        } else {
            if (holder.dividerVertical.getVisibility() == View.GONE) {
                holder.dividerVertical.setVisibility(View.VISIBLE);
            }
        }


        OutdoorsModel model = historyArrayList.get(position);

        // The type selects which name to show and which label to use: 1 is client, 2 is vendor and
        // 3 is others.
        if (model.getType() == 1) {
            setTextInTextView(holder.tvClientName, model.getClientName());
            holder.tvIsClient.setText("Client");
        } else if (model.getType() == 2) {
            setTextInTextView(holder.tvClientName, model.getVendorName());
            holder.tvIsClient.setText("Vendor");
        } else if (model.getType() == 3) {
            setTextInTextView(holder.tvClientName, model.getAnonymousName());
            holder.tvIsClient.setText("Others");
        }
        // The contact number also goes through the NA helper, but its typeface is left unchanged.
        holder.tvContactNo.setText(Utils.getNAString(model.getContactNo()));

        // hide the designation when there is no contact person
        if (Utils.getNonNullString(model.getContactPerson()).equals("")) {
            holder.tvContactDesignation.setVisibility(View.GONE);
        } else {
            holder.tvContactDesignation.setVisibility(View.VISIBLE);

        }
        String designation = Utils.getNonNullString(model.getContactPersonDesignation());
        // The designation is wrapped in brackets, so "Manager" becomes "(Manager)", and the view
        // is shown only when the designation is non-empty.
        holder.tvContactDesignation.setText(String.format("(%s)", designation));
        if (!designation.isEmpty()) {
            holder.tvContactDesignation.setVisibility(View.VISIBLE);
        } else {
            holder.tvContactDesignation.setVisibility(View.GONE);
        }
        setTextInTextView(holder.tvContactPerson, model.getContactPerson());


        setTextInTextView(holder.tvStartAddress, model.getStartAddress());

        setTextInTextView(holder.tvStartDate, DateTimeUtils.getDateTimeFromMilliSec(model.getTripCreateDate()));

        setTextInTextView(holder.tvStartAddress, model.getStartAddress());

        // While syncing, a missing end address or end time is left unset; in that case these views
        // are made invisible below anyway.
        if (model.getEndAddress() != null || !model.isSyncing())
            setTextInTextView(holder.tvEndAddress, model.getEndAddress());
        if (model.getOdEndDateTime() != null || !model.isSyncing())
            setTextInTextView(holder.tvEndDate, DateTimeUtils.getDateTimeFromMilliSec(model.getOdEndDateTime()));

        setTextInTextView(holder.tvTravelMode, model.getTravelMode());

        // Syncing trips reserve the end fields with INVISIBLE rather than GONE, which keeps the
        // row's layout size.
        if (model.isSyncing()) {
            holder.lableDistance.setVisibility(View.VISIBLE);
            holder.tvTotalDistance.setVisibility(View.VISIBLE);
            holder.tvEndAddress.setVisibility(View.INVISIBLE);
            holder.tvEndDate.setVisibility(View.INVISIBLE);
            holder.tvTotalDistance.setText("Syncing");
        } else {
            holder.tvEndAddress.setVisibility(View.VISIBLE);
            holder.tvEndDate.setVisibility(View.VISIBLE);

            String distance = Utils.getNonNullString(model.getDistance());

            if (!distance.isEmpty()) {
                try {
                    holder.lableDistance.setVisibility(View.VISIBLE);
                    holder.tvTotalDistance.setVisibility(View.VISIBLE);
                    // The distance string is parsed as a float and truncated to whole metres, so
                    // "850.9" gives 850.
                    int distanceInInt = Float.valueOf(Float.parseFloat(distance)).intValue();
                    // From 1000 m up, the value is shown in km with at most three decimals: 1534
                    // gives "1.534 km", and 2000 gives "2 km" because the pattern drops trailing
                    // zeros.
                    if (distanceInInt > 999) {
                        Float distanceInKM = distanceInInt / 1000.0F;
                        DecimalFormat df = new DecimalFormat("##.###");
                        String distanceInKM2 = df.format(distanceInKM);

                        holder.tvTotalDistance.setText(distanceInKM2 + " km");
                    } else {
                        holder.tvTotalDistance.setText(distanceInInt + " m");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else{
                // With no stored distance, both the value and its label are hidden.
                holder.tvTotalDistance.setVisibility(View.GONE);
                holder.lableDistance.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Both branches set the typeface so that a recycled view does not keep italics from an earlier
     * "NA" value.
     */
    private void setTextInTextView(TextView textView, String text) {
        String textFinal = Utils.getNAString(text);
        if (textFinal.equals("NA")) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
            textView.setText(textFinal);

        } else {
            textView.setTypeface(Typeface.DEFAULT);
            textView.setText(textFinal);

        }
    }

    @Override
    public int getItemCount() {
        return historyArrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvClientName, tvContactPerson, tvContactDesignation, tvStartAddress, tvStartDate, tvEndAddress, tvEndDate,
                tvTravelMode, tvTotalDistance, tvIsClient,lableDistance;
        private ImageView ivFromLocation, ivToLocation;
        private View dividerVertical;
        private TextView tvContactNo;

        public ViewHolder(View view) {
            super(view);
            tvClientName = view.findViewById(R.id.tv_client_name);
            tvContactPerson = view.findViewById(R.id.tv_client_contact_person);
            tvContactDesignation = view.findViewById(R.id.tv_client_contact_designation);
            tvStartAddress = view.findViewById(R.id.tv_start_address);
            tvStartDate = view.findViewById(R.id.tv_start_date);
            tvEndAddress = view.findViewById(R.id.tv_end_address);
            tvEndDate = view.findViewById(R.id.tv_end_date);
            tvTravelMode = view.findViewById(R.id.tv_travel_mode);
            tvTotalDistance = view.findViewById(R.id.tv_total_distance);
            tvIsClient = view.findViewById(R.id.tv_isClient);
            ivFromLocation = view.findViewById(R.id.iv_from_location);
            ivToLocation = view.findViewById(R.id.iv_to_location);
            lableDistance = view.findViewById(R.id.lable_distance);
            dividerVertical = view.findViewById(R.id.view_divider_vertical);
            tvContactNo = view.findViewById(R.id.tv_contact_no);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Skips taps that arrive while the row has no adapter position, such as during
                    // removal or before a layout pass.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The trip id goes to the dialog as a string. The trip's current visit reason,
                    // contact person, conclusion, designation and number are passed too, to
                    // prefill it.
                    DialogUtils.showNewTripReasonInfoUpdate(mContext, historyArrayList.get(getAdapterPosition()).getId() + "", new DialogUtils.UpdateLeadDialogListener() {
                        @Override
                        public void onUpdateClick(String clientID, String visitReason, String concludedRemarks, String contactPerson, String contactPersonDesignation, String contactNo) {
                            if (listener != null)
                                listener.onUpdateClick(clientID, visitReason, concludedRemarks, contactPerson, contactPersonDesignation, contactNo);
                        }
                    }, historyArrayList.get(getAdapterPosition()).getVisitReason(), historyArrayList.get(getAdapterPosition()).getContactPerson(),
                            historyArrayList.get(getAdapterPosition()).getConclusion(), historyArrayList.get(getAdapterPosition()).getContactPersonDesignation(), historyArrayList.get(getAdapterPosition()).getContactNo());
                }
            });
            ivFromLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens a map at the start coordinates of the tapped trip; ivToLocation does
                    // the same for the end point.
                    Utils.gotoMaps(mContext, historyArrayList.get(getAdapterPosition()).getStartLatLng());
                }
            });
            ivToLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.gotoMaps(mContext, historyArrayList.get(getAdapterPosition()).getEndLatLng());
                }
            });
        }
    }
}
