/*
 * Shows pending trips using the same row layout as the trip history list. It fills the client or
 * vendor name, contact details, start and end points and travel mode from each OutdoorsModel. The
 * distance value and its label are hidden once, when a row is created, and are never filled. Text
 * goes through setTextInTextView, which puts placeholder values in italics. Tapping a row opens
 * the trip-details update dialog and sends its result to the listener passed in, and the location
 * icons open a map at the start or end point.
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

import java.util.ArrayList;

public class TripPendingAdapter extends RecyclerView.Adapter<TripPendingAdapter.PendingViewHolder> {
    private Context mContext;
    /**
     * The caller's list, held by reference; rows read it on each bind and click.
     */
    private ArrayList<OutdoorsModel> pendingArrayList;
    /**
     * May be null, in which case dialog results are dropped.
     */
    private DialogUtils.UpdateLeadDialogListener listener;

    public TripPendingAdapter(Context context, ArrayList<OutdoorsModel> outdoorsModelArrayList,
                              DialogUtils.UpdateLeadDialogListener listener) {
        mContext = context;
        pendingArrayList = outdoorsModelArrayList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PendingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_trip_history, parent, false);
        return new PendingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PendingViewHolder holder, int position) {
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

        OutdoorsModel model = pendingArrayList.get(position);
        // A non-zero client id marks a client trip; an id of 0 falls back to the vendor name and
        // designation.
        if (model.getClientId() != 0) {
            setTextInTextView(holder.tvClientName, model.getClientName());
            // This designation text is overwritten below by the bracketed contact-person
            // designation, which is the value the row finally shows.
            setTextInTextView(holder.tvContactDesignation, model.getClientDesignation());
            holder.tvIsClient.setText("Client");
        } else {
            setTextInTextView(holder.tvClientName, model.getVendorName());
            setTextInTextView(holder.tvContactDesignation, model.getVendorDesignation());
            holder.tvIsClient.setText("Vendor");
        }

        // hide the designation when there is no contact person
        if (Utils.getNonNullString(model.getContactPerson()).equals("")) {
            holder.tvContactDesignation.setVisibility(View.GONE);
        } else {
            holder.tvContactDesignation.setVisibility(View.VISIBLE);

        }
        String designation = Utils.getNonNullString(model.getContactPersonDesignation());
        // For example, "Manager" shows as "(Manager)"; an empty designation gives "()", and the
        // view is then hidden.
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
        // End address and end time are always written here, with no syncing check.
        setTextInTextView(holder.tvEndAddress, model.getEndAddress());
        setTextInTextView(holder.tvEndDate, DateTimeUtils.getDateTimeFromMilliSec(model.getOdEndDateTime()));
        setTextInTextView(holder.tvTravelMode, model.getTravelMode());
    }

    @Override
    public int getItemCount() {
        return pendingArrayList.size();
    }

    /**
     * When the NA helper yields "NA", the text is set in italics; otherwise the default typeface
     * is restored, which matters for reused views.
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

    /**
     * Holds only the views this list fills; no reference to the distance views is kept.
     */
    class PendingViewHolder extends RecyclerView.ViewHolder {
        private TextView tvClientName, tvContactPerson, tvContactDesignation, tvStartAddress, tvStartDate, tvEndAddress, tvEndDate,
                tvTravelMode, tvIsClient;
        private ImageView ivFromLocation, ivToLocation;
        private View dividerVertical;

        public PendingViewHolder(View view) {
            super(view);
            tvClientName = view.findViewById(R.id.tv_client_name);
            tvContactPerson = view.findViewById(R.id.tv_client_contact_person);
            tvContactDesignation = view.findViewById(R.id.tv_client_contact_designation);
            tvStartAddress = view.findViewById(R.id.tv_start_address);
            tvStartDate = view.findViewById(R.id.tv_start_date);
            tvEndAddress = view.findViewById(R.id.tv_end_address);
            tvEndDate = view.findViewById(R.id.tv_end_date);
            tvTravelMode = view.findViewById(R.id.tv_travel_mode);
            // The distance views are hidden without keeping a reference, because no bind step
            // touches them again.
            view.findViewById(R.id.tv_total_distance).setVisibility(View.GONE);
            tvIsClient = view.findViewById(R.id.tv_isClient);
            ivFromLocation = view.findViewById(R.id.iv_from_location);
            ivToLocation = view.findViewById(R.id.iv_to_location);
            view.findViewById(R.id.lable_distance).setVisibility(View.GONE);
            dividerVertical = view.findViewById(R.id.view_divider_vertical);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps on a row without an adapter position, such as one being removed, are
                    // ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The dialog gets the trip id as a string and is prefilled from the trip's
                    // current visit reason, contact person, conclusion, designation and number.
                    DialogUtils.showNewTripReasonInfoUpdate(mContext,
                            pendingArrayList.get(getAdapterPosition()).getId() + "",
                            new DialogUtils.UpdateLeadDialogListener() {
                                @Override
                                public void onUpdateClick(String clientID, String visitReason,
                                                          String concludedRemarks,
                                                          String contactPerson,
                                                          String contactPersonDesignation,
                                                          String contactNo) {
                                    // Only the outer listener sees the update; the adapter's list
                                    // is not changed here.
                                    if (listener != null)
                                        listener.onUpdateClick(clientID, visitReason,
                                                concludedRemarks, contactPerson, contactPersonDesignation,
                                                contactNo);
                                }
                            }, pendingArrayList.get(getAdapterPosition()).getVisitReason(),
                            pendingArrayList.get(getAdapterPosition()).getContactPerson(),
                            pendingArrayList.get(getAdapterPosition()).getConclusion(),
                            pendingArrayList.get(getAdapterPosition())
                                    .getContactPersonDesignation(),
                            pendingArrayList.get(getAdapterPosition()).getContactNo());
                }
            });
            ivFromLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens a map at the tapped trip's start coordinates; the next listener does
                    // the same for the end point.
                    Utils.gotoMaps(mContext, pendingArrayList.get(getAdapterPosition()).getStartLatLng());
                }
            });
            ivToLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.gotoMaps(mContext, pendingArrayList.get(getAdapterPosition()).getEndLatLng());
                }
            });
        }
    }
}
