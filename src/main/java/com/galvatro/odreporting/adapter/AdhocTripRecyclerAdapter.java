/*
 * Binds a list of ad-hoc trip records to rows of a RecyclerView and wires each row's buttons to
 * dialogs, phone calls, another screen and network updates. Each row shows trip details,
 * contact-status icons and controls chosen by the user's role, the trip's advance value and
 * whether it has PODs. The constructor reads the logged-in user from preferences and casts the
 * context to AdhocTripListActivity, so any other context makes the cast throw. Click handlers look
 * up the trip by the holder's current adapter position in the shared list. A location update
 * patches that list entry after a 200 response, while an amount update has the activity reload the
 * whole trip list.
 */
package com.galvatro.odreporting.adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.activity.AdhocTripListActivity;
import com.galvatro.odreporting.activity.PODlistActivity;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.models.AdhocTripModel;
import com.galvatro.odreporting.models.BaseModel;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.network.NetworkPostConnection;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.galvatro.odreporting.utils.Utils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AdhocTripRecyclerAdapter extends RecyclerView.Adapter<AdhocTripRecyclerAdapter.TripViewHolder> {

    private Context mContext;
    private ArrayList<AdhocTripModel> arrayList;
    private OnRecyclerItemSelectListener listener;
    private UserModel userModel;
    /**
     * When true, the released-amount section is hidden in every row; it is read once in each view
     * holder's constructor.
     */
    private boolean forPending;
    /**
     * The same object as mContext, kept under its own type so an amount update can ask it to
     * refetch the trip list.
     */
    private AdhocTripListActivity adhocTripListActivity;
    /**
     * Invoked when a row's terms text is tapped; there is no null check, so it must be set if that
     * text can be tapped.
     */
    private TCclikcListener tCclikcListener;

    public AdhocTripRecyclerAdapter(Context mContext, boolean forPending, ArrayList<AdhocTripModel> arrayList, OnRecyclerItemSelectListener listener,TCclikcListener tCclikcListener) {
        this.forPending = forPending;
        this.mContext = mContext;
        this.arrayList = arrayList;
        this.listener = listener;
        // Read once, so a role change after construction only shows in rows of a new adapter.
        this.userModel = PreferenceUtils.getUserModel(mContext);
        this.adhocTripListActivity = (AdhocTripListActivity)mContext;
        this.tCclikcListener = tCclikcListener;
    }

    @Override
    public TripViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_adhoc_trip, parent, false);
        return new TripViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TripViewHolder holder, int position) {
        // Fills every field from the trip at this position, then picks icons and visible controls;
        // each branch below sets both of its options, so a recycled row never keeps the previous
        // trip's state for those views.
        holder.tvDate.setText(Utils.getDateFromMilliSec(arrayList.get(position).getTripDate()));
        holder.tvClientName.setText(arrayList.get(position).getVendorName());
        holder.tvTripFrom.setText(arrayList.get(position).getTripFrom());
        holder.tvTripTo.setText(arrayList.get(position).getTripTo());
        holder.tvVendorName.setText(Utils.checkNullWithNA(arrayList.get(position).getDeviceOwnerName()) + " (" + arrayList.get(position).getDeviceName() + ")");
        // getPhone wraps the number in brackets or drops it, e.g. broker "Ravi" with phone
        // "9876543210" becomes two lines, "Ravi" and "(9876543210)".
        holder.tvBroker.setText(Utils.checkNullWithNA(arrayList.get(position).getVendorBrokerName()) + "\n" + getPhone(arrayList.get(position).getVendorBrokerPhone()));
        holder.tvDriverName.setText(arrayList.get(position).getDriverName() + "\n" + getPhone(arrayList.get(position).getDriverNo()));
        // Contact status is stored as the ordinal of Constants.ContactStatus, so reordering that
        // enum changes which icon a stored value maps to.
        if(arrayList.get(position).getVendorContactStatus() == Constants.ContactStatus.UN_VERIFIED.ordinal())
            holder.tvBroker.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.notverified,0);
        if(arrayList.get(position).getVendorContactStatus() == Constants.ContactStatus.VERIFIED.ordinal())
            holder.tvBroker.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.verified,0);
        if(arrayList.get(position).getVendorContactStatus() == Constants.ContactStatus.UNKNOWN.ordinal())
            holder.tvBroker.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.info,0);

        if(arrayList.get(position).getDriverContactStatus() == Constants.ContactStatus.UN_VERIFIED.ordinal())
            holder.tvDriverName.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.notverified,0);
        if(arrayList.get(position).getDriverContactStatus() == Constants.ContactStatus.VERIFIED.ordinal())
            holder.tvDriverName.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.verified,0);
        if(arrayList.get(position).getDriverContactStatus() == Constants.ContactStatus.UNKNOWN.ordinal())
            holder.tvDriverName.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.info,0);
        holder.lastLocation.setText(arrayList.get(position).getLastLocation());
        holder.tvClientAmount.setText(arrayList.get(position).getVendorTripFare());
        holder.tvVendorAmount.setText(arrayList.get(position).getVehicleOwnerTripFare());
        holder.tvReleasedAmount.setText(arrayList.get(position).getReleased());
        holder.tvVendorAdvance.setText(arrayList.get(position).getAdvanceOwnerFare());

        // The comparison ignores case, and any type other than "single_trip" gets the both-trip
        // icon.
        if (arrayList.get(position).getTripType().equalsIgnoreCase("single_trip"))
            holder.ivTripType.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_iv_single_trip));
        else
            holder.ivTripType.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_iv_both_trip));
        holder.tvEmailId.setText(Utils.checkNullWithNA(arrayList.get(position).getEmail()));
        // The creator's name is shown only for the Accountant, FTL Manager and Admin roles; for
        // any other role the whole created-by section is hidden.
        if (userModel.getRole().equals("Accountant") || userModel.getRole().equals("FTL Manager") || userModel.getRole().equals("Admin")) {
            holder.tvCreatedBy.setText(arrayList.get(position).getUserName());
        } else
            holder.llCreatedBy.setVisibility(View.GONE);

        // The release button appears only when the trip's advanced value is the text "null" and
        // the user is an Accountant.
        if (arrayList.get(position).getAdvanced().equals("null") && userModel.getRole().equals("Accountant"))
            holder.btnRelease.setVisibility(View.VISIBLE);
        else
            holder.btnRelease.setVisibility(View.GONE);
        // With no PODs the row offers location update and hides the POD button; once at least one
        // POD exists it is the reverse. Visibility, background and enabled state are all set so
        // recycled rows are reset.
        if (arrayList.get(position).getPods().size() == 0){
            holder.llApprove.setBackground(mContext.getResources().getDrawable(R.drawable.ftl_icon_disable));
            holder.llApprove.setVisibility(View.GONE);
            holder.updateLocation.setVisibility(View.VISIBLE);
            holder.updateLocation.setBackground(mContext.getResources().getDrawable(R.drawable.ftl_icons_background));
            holder.llApprove.setEnabled(false);
            holder.updateLocation.setEnabled(true);
        } else {
            holder.llApprove.setBackground(mContext.getResources().getDrawable(R.drawable.ftl_icons_background));
            holder.updateLocation.setBackground(mContext.getResources().getDrawable(R.drawable.ftl_icon_disable));
            holder.llApprove.setEnabled(true);
            holder.updateLocation.setEnabled(false);
            holder.llApprove.setVisibility(View.VISIBLE);
            holder.updateLocation.setVisibility(View.GONE);
        }

        // Remarks are appended to an HTML label, so any markup inside the remarks text is rendered
        // too.
        holder.tvRemarks.setText(Html.fromHtml("<b>Remarks: </b>" + arrayList.get(position).getRemarks()));
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Looks up the row's views once and attaches click handlers; the handlers call
     * getAdapterPosition when clicked, so after recycling they act on whichever trip the row
     * currently shows.
     */
    class TripViewHolder extends RecyclerView.ViewHolder {

        private TextView tvDate;
        private TextView tvAmount;
        private TextView tvExpenseType;
        private TextView tvVehicleNo;
        private TextView tvClientName, tvTripFrom, tvTripTo, tvVendorName, tvBroker, tvBrokerPhone,
        tvDriverName, tvDriverPhone, tvClientAmount, tvVendorAmount, tvReleasedAmount, tvVendorAdvance,
        lastLocation, tvTermCond, tvCreatedBy, tvEmailId;
        private ImageView ivTripType;
        private LinearLayout llCreatedBy, llReleased, btnRelease, llApprove, updateLocation;
        private TextView tvRemarks;


        public TripViewHolder(View itemView) {
            super(itemView);
            tvEmailId = (TextView) itemView.findViewById(R.id.tv_email_id);
            ivTripType = (ImageView) itemView.findViewById(R.id.iv_trip_type);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvClientName = (TextView) itemView.findViewById(R.id.tv_client_name);
            tvTripFrom = (TextView) itemView.findViewById(R.id.tv_from);
            tvTripTo = (TextView) itemView.findViewById(R.id.tv_to);
            tvVendorName = (TextView) itemView.findViewById(R.id.tv_vendor_name);
            tvBroker = (TextView) itemView.findViewById(R.id.tv_broker_name);
            tvBrokerPhone = (TextView) itemView.findViewById(R.id.tv_broker_phone);
            tvDriverName = (TextView) itemView.findViewById(R.id.tv_driver_name);
            tvDriverPhone = (TextView) itemView.findViewById(R.id.tv_driver_phone);
            updateLocation = (LinearLayout) itemView.findViewById(R.id.update_location);
            btnRelease = (LinearLayout) itemView.findViewById(R.id.btn_release);
            lastLocation = (TextView) itemView.findViewById(R.id.tv_last_location);
            tvVendorAdvance = (TextView) itemView.findViewById(R.id.tv_vendor_advance_amount);
            tvTermCond = (TextView) itemView.findViewById(R.id.tv_term_cond);
            tvReleasedAmount = (TextView) itemView.findViewById(R.id.tv_released_amount);
            tvClientAmount = (TextView) itemView.findViewById(R.id.tv_client_amount);
            tvVendorAmount = (TextView) itemView.findViewById(R.id.tv_vendor_amount);
            tvVendorAdvance = (TextView) itemView.findViewById(R.id.tv_vendor_advance_amount);
            tvCreatedBy = (TextView) itemView.findViewById(R.id.tv_created_by);
            llApprove = (LinearLayout) itemView.findViewById(R.id.ll_complete_trip);
            llReleased = (LinearLayout) itemView.findViewById(R.id.ll_released);
            // Fixed when the holder is created, because forPending does not change for the
            // adapter's lifetime.
            llReleased.setVisibility(forPending ? View.GONE : View.VISIBLE);
            llCreatedBy = (LinearLayout) itemView.findViewById(R.id.ll_created_by);
            tvRemarks = (TextView) itemView.findViewById(R.id.tv_remarks);

            // Opens the amount dialog for this row's trip; the trip object itself is handed over
            // so its fare can be checked against the entered amount.
            btnRelease.setOnClickListener(v -> releasePay(mContext, arrayList.get(getAdapterPosition())));

            // Opens the POD list screen with this trip's PODs under the "list" extra and a fixed
            // title.
            llApprove.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, PODlistActivity.class).putExtra("list", arrayList.get(getAdapterPosition()).getPods()).putExtra("title", "PODs")));

            itemView.setOnClickListener(v -> {
                // The row-select listener is optional; with none set, tapping the row does
                // nothing.
                if (listener != null)
                    listener.onRecyclerItemSelected(getAdapterPosition());
            });

            // Asks for confirmation first; the number is read again from the list when Yes is
            // pressed and passed to Utils.call.
            tvDriverPhone.setOnClickListener(viewPhone -> {
                        DialogUtils.showAlertWithYesNo(mContext,
                                "Do you want to call on " + arrayList.get(getAdapterPosition()).getDriverNo(),
                                () -> Utils.call(arrayList.get(getAdapterPosition()).getDriverNo(), mContext), null, "Yes", "No");
                    }
            );
            tvBrokerPhone.setOnClickListener(viewPhone -> {
                        DialogUtils.showAlertWithYesNo(mContext,
                                "Do you want to call on " + arrayList.get(getAdapterPosition()).getVendorBrokerPhone(),
                                () -> Utils.call(arrayList.get(getAdapterPosition()).getVendorBrokerPhone(), mContext), null, "Yes", "No");
                    }
            );

            updateLocation.setOnClickListener(updateLocationctn -> {
                // The position is passed along so the success callback can update that exact list
                // entry's last location.
                updateLocationDialog(mContext, arrayList.get(getAdapterPosition()).getTripId(), getAdapterPosition());
            });

            tvTermCond.setOnClickListener(termndCondclck->{
                tCclikcListener.onTCclick(arrayList.get(getAdapterPosition()));
            });
        }
    }


    /**
     * Returns "" for an empty phone or the text "null", otherwise the number in brackets, e.g.
     * "98765" becomes "(98765)".
     */
    private String getPhone(String phone) {
        if (phone.isEmpty() || phone.equals("null"))
            return "";
        else
            return "(" + phone + ")";
    }

    public interface OnRecyclerItemSelectListener {
        void onRecyclerItemSelected(int position);
    }

    public interface TCclikcListener{
        void onTCclick(AdhocTripModel adhocTripModel);
    }


    /**
     * Shows a full-width, untitled dialog with a text box; a non-blank entry is sent to the server
     * and the dialog closes, while a blank entry only shows a toast and keeps the dialog open.
     */
    public void updateLocationDialog(Context context, String tripId, int posi) {
        if (context != null) {
            try {
                Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_update_location);
                if (dialog.getWindow() != null) {
                    Window window = dialog.getWindow();
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                }
                EditText etLocation = dialog.findViewById(R.id.et_location);
                // The entry is trimmed before both the empty check and the request, so "  Pune "
                // is sent as "Pune".
                dialog.findViewById(R.id.update_btn).setOnClickListener(view -> {
                    if (etLocation.getText().toString().trim().isEmpty())
                        Toast.makeText(context, "Please enter last location!", Toast.LENGTH_SHORT).show();
                    else {
                        callLocationUpdateApi(tripId, etLocation.getText().toString().trim(), posi);
                        dialog.dismiss();
                    }
                });
                dialog.findViewById(R.id.cancel_btn).setOnClickListener(view -> dialog.dismiss());
                // Not cancelable, so back or an outside tap does not close it; only the two
                // buttons do.
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the same location-entry dialog as updateLocationDialog and, on a non-blank entry,
     * sends the same location update for the given trip and position.
     */
    public void confirmMobile(Context context, String tripId, int posi) {
        if (context != null) {
            try {
                Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_update_location);
                if (dialog.getWindow() != null) {
                    Window window = dialog.getWindow();
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                }
                EditText etLocation = dialog.findViewById(R.id.et_location);
                dialog.findViewById(R.id.update_btn).setOnClickListener(view -> {
                    if (etLocation.getText().toString().trim().isEmpty())
                        Toast.makeText(context, "Please enter last location!", Toast.LENGTH_SHORT).show();
                    else {
                        callLocationUpdateApi(tripId, etLocation.getText().toString().trim(), posi);
                        dialog.dismiss();
                    }
                });
                dialog.findViewById(R.id.cancel_btn).setOnClickListener(view -> dialog.dismiss());
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Shows a dialog for the advance amount and checks it before sending: blank input, an amount
     * above the vehicle-owner fare, or text that does not parse all keep the dialog open with a
     * toast.
     */
    public void releasePay(Context context, AdhocTripModel adhocTripModel){
        if(context != null){
            try{
                Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_update_payment);
                if (dialog.getWindow() != null) {
                    Window window = dialog.getWindow();
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                }
                EditText etAmount = dialog.findViewById(R.id.et_location);
                dialog.findViewById(R.id.update_btn).setOnClickListener(view -> {
                    try {
                        // Worked case: with a vehicle-owner fare of "5000", entering "6000" is
                        // rejected and "4500" is sent; if either value fails to parse, the
                        // NumberFormatException branch shows the valid-amount toast.
                        if (etAmount.getText().toString().trim().isEmpty())
                            Toast.makeText(context, "Please enter Amount", Toast.LENGTH_SHORT).show();
                        else if(Double.parseDouble(etAmount.getText().toString()) > Double.parseDouble(adhocTripModel.getVehicleOwnerTripFare()))
                            Toast.makeText(context, "Amount shouldn't be greater than vendor amount", Toast.LENGTH_SHORT).show();
                        else {
                            // The untrimmed text is sent; parseDouble ignores surrounding spaces,
                            // so padded input passes the check and reaches the server as typed.
                            callUpadateAmountApi(etAmount.getText().toString(), context, adhocTripModel);
                            dialog.dismiss();
                        }
                    } catch (NumberFormatException e) {
                        Toast.makeText(context, "Please enter a valid Amount", Toast.LENGTH_SHORT).show();
                    }
                });
                dialog.findViewById(R.id.cancel_btn).setOnClickListener(view -> dialog.dismiss());
                dialog.setCancelable(false);
                dialog.show();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Builds the body from the trip's id, user and route plus the entered amount as a string,
     * shows a progress dialog, and posts it; on any reply it hides the dialog and reloads the
     * list.
     */
    private void callUpadateAmountApi(String etAmount, Context context, AdhocTripModel adhocTripModel) {
        final ProgressDialog progressDialog = DialogUtils.getProgressDialog(context);
        JSONObject obj = new JSONObject();
        try{
            obj.put("id", adhocTripModel.getTripId());
            obj.put("advanced", etAmount);
            obj.put("userId", adhocTripModel.getUserId());
            obj.put("tripFrom", adhocTripModel.getTripFrom());
            obj.put("tripTo", adhocTripModel.getTripTo());
        }catch (JSONException e){e.printStackTrace();}
        progressDialog.show();
        NetworkPostConnection networkPostConnection = new NetworkPostConnection(context, new NetworkPostConnection.OnPostResponseListener() {
            @Override
            public void onRemoteCalComplete(String jsonString) {
                // The reply text is not inspected, so success and failure both reach the list
                // reload.
                DialogUtils.hideProgressDialog(progressDialog);

                // Refreshes the whole list from the activity rather than patching one row, so the
                // row picks up the server's new advance value.
                adhocTripListActivity.getTripListApiCall(0L,0L);
            }
        }, obj.toString());
        networkPostConnection.execute("https://backend.example/livebackend/v1/app/update_adhoc_advanced");
    }

    /* PRIVATE METHODS */
    private void callLocationUpdateApi(String tripId, String location, int posi){
        // Posts the new location with the trip id in the URL path and the location in the JSON
        // body.
        NetworkPostConnection networkPostConnection = new NetworkPostConnection(mContext, new NetworkPostConnection
                .OnPostResponseListener() {
            @Override
            public void onRemoteCalComplete(String response) {
                // Only a response code of 200 changes local data; anything else shows the server's
                // description in a toast.
                BaseModel baseModel = ParsingUtils.parseBaseModel(response);
                if(baseModel.getResponseCode() == 200) {
                    // Updates the entry at the position captured when the dialog opened, then
                    // rebinds all rows so the new location appears without a refetch.
                    arrayList.get(posi).setLastLocation(location);
                    notifyDataSetChanged();
                    Toast.makeText(mContext, "Location Update Successfully", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(mContext, ""+baseModel.getResponseDesc(), Toast.LENGTH_SHORT).show();
            }
        }, getRequest(location).toString());
        networkPostConnection.execute("https://backend.example/livebackend/v1/app/updateAdhocTripLocation/" + tripId);
    }

    /**
     * Wraps the location as {"lastLocation": value}; a JSONException is printed and an empty
     * object is returned.
     */
    private JSONObject getRequest(String lastLocation){
        JSONObject object = new JSONObject();
        try{
            object.put("lastLocation", lastLocation);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return object;
    }

}
