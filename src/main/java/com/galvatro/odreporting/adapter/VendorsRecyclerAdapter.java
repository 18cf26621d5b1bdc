/*
 * Lists vendors with their name, contact person, address and creation time, and optionally a panel
 * for the vendor's most recent trip. The trip is stored on each VendorsModel as a JSON string that
 * is parsed on every bind and read with the keys defined here. Row clicks and call-icon clicks go
 * to the OnClickListener given by the caller, while the communication icon starts
 * ViewCommunicationActivity for that vendor directly.
 */
package com.galvatro.odreporting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.activity.ViewCommunicationActivity;
import com.galvatro.odreporting.models.VendorsModel;
import com.galvatro.odreporting.utils.DateTimeUtils;
import com.galvatro.odreporting.utils.StringUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VendorsRecyclerAdapter extends RecyclerView.Adapter<VendorsRecyclerAdapter.VendorsViewHolder> {

    private Context mContext;
    private List<VendorsModel> vendorList;
    private OnClickListener onClickListener;
    /**
     * Decides whether the recent trip panel is visible. It is unboxed in each holder's
     * constructor, so it must not be null.
     */
    private Boolean recentTripBoolean;

    /**
     * These are the JSON keys read from recentTripDto. Each constant's key string, not its name,
     * decides which field is read; for example, KEY_CLIENT_NAME reads vendorName.
     */
    static final String KEY_TRIP_DATE = "tripDate";
    static final String KEY_CLIENT_NAME = "vendorName";
    static final String KEY_VEHICLE_NUMBER = "deviceName";
    static final String KEY_VEHICLE_OWNER_TRIP_FARE = "vehicleOwnerTripFare";

    public VendorsRecyclerAdapter(Context mContext, List<VendorsModel> vendorList, OnClickListener onClickListener, Boolean recentTripBoolean) {
        this.mContext = mContext;
        this.onClickListener = onClickListener;
        this.vendorList = vendorList;
        this.recentTripBoolean = recentTripBoolean;
    }

    @Override
    public VendorsRecyclerAdapter.VendorsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_vendors_list, parent, false);
        VendorsRecyclerAdapter.VendorsViewHolder viewHolder = new VendorsRecyclerAdapter.VendorsViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(VendorsRecyclerAdapter.VendorsViewHolder holder, int position) {

        // tvClient shows the vendor's name, and tvClientName shows its contact person.
        holder.tvClient.setText(vendorList.get(position).getName());
        holder.tvClientName.setText(vendorList.get(position).getContactPerson());
        holder.tvAddress.setText(vendorList.get(position).getAddress());

        // The creation time is set only when createdAt is non-null, and cleared otherwise.
        if (vendorList.get(position).getCreatedAt() != null)
            holder.tvVendorCreatedDate.setText(DateTimeUtils.getDateTimeFromMilliSec(vendorList.get(position).getCreatedAt()));
        else
            holder.tvVendorCreatedDate.setText("");

        try {
            // recentTripDto holds a JSON string. The trip fields are cleared first, so an empty
            // result means no trip shown. Text that fails to parse is only logged, and the trip
            // fields stay cleared.
            String jsonData = StringUtils.checkEmptyOrNull(vendorList.get(position).getRecentTripDto());
            holder.tvVehicleNumber.setText("");
            holder.tvDate.setText("");
            holder.tvClientNameRecentTrip.setText("");
            holder.tvBookingAmount.setText("");

            if(!jsonData.equals("")){
                JSONObject recentTrip = new JSONObject(jsonData);

                // optString gives an empty string when a key is missing, so a partial trip object
                // leaves those fields blank instead of failing.
                holder.tvVehicleNumber.setText(recentTrip.optString(KEY_VEHICLE_NUMBER));
                String date = recentTrip.optString(KEY_TRIP_DATE);
                // The trip date is read as a string and passed on as text to getDateFromMilliSec.
                holder.tvDate.setText(DateTimeUtils.getDateFromMilliSec(date));
                holder.tvClientNameRecentTrip.setText(recentTrip.optString(KEY_CLIENT_NAME));
                // optDouble returns NaN when the fare is missing or not numeric, which is shown as
                // NaN; a fare of 1500 is shown as 1500.0.
                holder.tvBookingAmount.setText(String.valueOf(recentTrip.optDouble(KEY_VEHICLE_OWNER_TRIP_FARE)));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return vendorList.size();
    }

    class VendorsViewHolder extends RecyclerView.ViewHolder {
        private TextView tvClient, tvClientName, tvAddress, tvVendorCreatedDate, tvVehicleNumber, tvDate, tvClientNameRecentTrip, tvBookingAmount;
        private ImageView ivCall, ivComm;
        private LinearLayout llRecentTrip;

        public VendorsViewHolder(View itemView) {
            super(itemView);
            tvClient = itemView.findViewById(R.id.tv_client);
            tvClientName = itemView.findViewById(R.id.tv_client_name);
            tvAddress = itemView.findViewById(R.id.tv_client_address);
            tvVendorCreatedDate = itemView.findViewById(R.id.tv_vendor_create_time);
            ivCall = itemView.findViewById(R.id.iv_call);
            ivComm = itemView.findViewById(R.id.iv_comm);
            tvVehicleNumber = itemView.findViewById(R.id.tv_vehicle_number);
            tvDate = itemView.findViewById(R.id.tv_date_recent_detail);
            tvClientNameRecentTrip = itemView.findViewById(R.id.tv_client_name_recent_detail);
            tvBookingAmount = itemView.findViewById(R.id.tv_booking_amount);
            llRecentTrip = itemView.findViewById(R.id.llRecentTrip);

            // Panel visibility is set once per holder, not on each bind, since it depends only on
            // the adapter-wide flag.
            if (!recentTripBoolean)
                llRecentTrip.setVisibility(View.GONE);
            else
                llRecentTrip.setVisibility(View.VISIBLE);

            ivCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION while the row has no current
                    // position, for example after the data changed and before the next layout;
                    // such clicks are ignored.
                    if (onClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        onClickListener.onCallInitiated(getAdapterPosition(), vendorList.get(getAdapterPosition()).getContactNo());
                    }
                }
            });

            ivComm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The vendor's id and name are read at the click's current position and passed
                    // with false to ViewCommunicationActivity.getIntent.
                    mContext.startActivity(ViewCommunicationActivity.getIntent(mContext, false, vendorList.get(getAdapterPosition()).getId(), vendorList.get(getAdapterPosition()).getName()));
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        // This handler does not check for NO_POSITION, so onViewSelected can
                        // receive -1 and must handle it.
                        onClickListener.onViewSelected(getAdapterPosition());
                    }

                }
            });

        }
    }

    /**
     * Callbacks for row selection and for the call icon. onCallInitiated receives the vendor's
     * contact number and leaves dialing to the implementer.
     */
    public interface OnClickListener {
        public void onViewSelected(int index);

        public void onCallInitiated(int index, String contactNo);
    }
}
