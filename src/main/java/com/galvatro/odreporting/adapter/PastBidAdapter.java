/*
 * Shows past bid requirements as expandable rows and starts follow-up screens from them. Each
 * row's expanded state lives in the model's selected flag. Tapping the blue header flips that flag
 * and rebinds the row, and binding then shows or hides the grey panel and turns the arrow. Binding
 * also uses the signed-in user's id and the requirement's adhoc-trip field to decide whether the
 * Details and Request Advance buttons appear. Request Advance checks the trip day against the
 * clock, then fills an AdhocTripModel and opens the add-trip screen.
 */
package com.galvatro.odreporting.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.activity.AddAdhocTripActivity;
import com.galvatro.odreporting.activity.BidDetailsActivity;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.models.AdhocTripModel;
import com.galvatro.odreporting.models.RequirementModel;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.utils.DateTimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PastBidAdapter extends RecyclerView.Adapter<PastBidAdapter.PastBidViewHolder> {

    private Context context;
    private UserModel userModel;
    private ArrayList<RequirementModel> pastModels;
    /**
     * Trip time in epoch milliseconds. It is written on every bind and on every Request Advance
     * tap, and is shared by all rows, so it holds whichever row set it last.
     */
    private Long forDate;
    /**
     * Local midnight of the trip day, set by the Request Advance handler; it stays null until a
     * parse succeeds.
     */
    private  Long dateForDate;

    public PastBidAdapter(Context context, ArrayList<RequirementModel> pastModels) {
        this.context = context;
        // Fetched once here; its id is compared with each row's creator id during binding.
        userModel = UserModel.getInstance(context);
        this.pastModels = pastModels;
    }

    @Override
    public PastBidViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_past_bid, parent, false);
        return new PastBidViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PastBidViewHolder holder, int position) {
        final RequirementModel model = pastModels.get(position);
        // The state comes from the model, not the holder, so a recycled holder takes on the
        // expanded state of the row it now shows. rotation() animates toward 180 or 0 degrees, so
        // a row already in that state keeps its arrow still.
        if (pastModels.get(position).isSelected()) {
            holder.llGrey.setVisibility(View.VISIBLE);
            holder.ivUpDown.animate().rotation(180f);
        } else {
            holder.llGrey.setVisibility(View.GONE);
            holder.ivUpDown.animate().rotation(0f);
        }

        holder.tvClient.setText(model.getClientName());
        // Bid date and bid time both come from the same createdAt value, split into date text and
        // time text.
        holder.tvBidDate.setText(DateTimeUtils.getDateFromMilliSec(model.getCreatedAt()));
        holder.tvBidTime.setText(DateTimeUtils.getTimeFromMilliSec(model.getCreatedAt()));
        holder.tvTopFrom.setText(model.getFromCityName());
        holder.tvTopTo.setText(model.getToCityName());
        holder.tvVehicleType.setText(model.getVehicleTypeName());
        holder.tvWeight.setText(model.getWeight());
        holder.tvFor.setText(DateTimeUtils.getDateTimeFromMilliSec(model.getForDateTime()));
        // Long.parseLong throws NumberFormatException when forDateTime is not a plain decimal
        // number, and that stops the bind of this row.
        forDate =  Long.parseLong(model.getForDateTime());
        holder.tvBidOpenBy.setText(model.getCreatedByName());
        holder.tvCloseBy.setText(model.getBookedByName());
        holder.tvTopCloseBy.setText(model.getBookedByName());
        holder.tvFrom.setText(model.getFromCityName());
        holder.tvTo.setText(model.getToCityName());
        holder.tvMin.setText(model.getMinGuananteeWeight());
        holder.tvBidStart.setText(model.getInitialBidValue() + " INR");
        holder.tvMinBid.setText(model.getFinalBidValue() + " INR");
        // The label carries the bid count, e.g. "Bids-5" for five bids.
        holder.btnDetails.setText("Bids-" + model.getTotalBids());
        holder.tvLastBidTime.setText(DateTimeUtils.getDateTimeFromMilliSec(model.getBidAcceptedDateTime()));
        holder.tvBidRewarded.setText(model.getRewardedTO());

        // The user id is turned into a string to compare with the model's string creator id. Rows
        // created by anyone else hide both buttons.
        if (String.valueOf(userModel.getId()).equals(model.getCreatedById())) {
            holder.btnDetails.setVisibility(View.VISIBLE);

            // For the creator, both buttons show only while the adhoc-trip field holds the literal
            // text "null". Any other value, or a real null, hides both.
            if (model.getAdhocTrip() != null && model.getAdhocTrip().equals("null")) {
                holder.btnRequestAdvance.setVisibility(View.VISIBLE);
            } else {
                holder.btnRequestAdvance.setVisibility(View.GONE);
                holder.btnDetails.setVisibility(View.GONE);
            }
        } else {
            holder.btnDetails.setVisibility(View.GONE);
            holder.btnRequestAdvance.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return pastModels.size();
    }

    /**
     * Finds every row view once and wires the taps: the blue header toggles expansion, Details
     * opens bid details, and Request Advance starts the add-trip flow.
     */
    public class PastBidViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout llBlue, llGrey;
        private ImageView ivUpDown;
        private Button btnRequestAdvance,btnDetails;
        private TextView tvClient, tvBidDate, tvBidTime, tvBidOpenBy;
        private TextView tvTopFrom, tvTopTo, tvTopCloseBy, tvCloseBy;
        private TextView tvFrom, tvTo, tvVehicleType, tvWeight, tvFor, tvMin;
        private TextView tvBidStart, tvMinBid, tvLastBidTime, tvBidRewarded;


        public PastBidViewHolder(View itemView) {
            super(itemView);
            llBlue = itemView.findViewById(R.id.ll_blue);
            llGrey = itemView.findViewById(R.id.ll_grey);
            ivUpDown = itemView.findViewById(R.id.iv_updown);
            btnDetails = itemView.findViewById(R.id.btn_details);
            tvClient = itemView.findViewById(R.id.tv_client);
            tvBidDate = itemView.findViewById(R.id.tv_bid_date);
            tvBidTime = itemView.findViewById(R.id.tv_bid_time);
            tvBidOpenBy = itemView.findViewById(R.id.tv_bid_open_by);
            tvTopFrom = itemView.findViewById(R.id.tv_top_from);
            tvTopTo = itemView.findViewById(R.id.tv_top_to);
            tvTopCloseBy = itemView.findViewById(R.id.tv_top_bid_close_by);
            tvCloseBy = itemView.findViewById(R.id.tv_bid_close);
            tvFrom = itemView.findViewById(R.id.tv_from);
            tvTo = itemView.findViewById(R.id.tv_to);
            tvVehicleType = itemView.findViewById(R.id.tv_vehicle_type);
            tvWeight = itemView.findViewById(R.id.tv_weight);
            tvFor = itemView.findViewById(R.id.tv_for);
            tvMin = itemView.findViewById(R.id.tv_min);
            tvBidStart = itemView.findViewById(R.id.tv_ve_av);
            tvMinBid = itemView.findViewById(R.id.tv_min_p);
            tvLastBidTime = itemView.findViewById(R.id.tv_last_bid_time);
            tvBidRewarded = itemView.findViewById(R.id.tvBidRewarded);
            // The shared onClick is set on both buttons here, but the anonymous listener set below
            // replaces the one on Request Advance, so onClick only ever receives Details taps.
            btnDetails.setOnClickListener(this);
            btnRequestAdvance= itemView.findViewById(R.id.btn_request_for_advance);
            btnRequestAdvance.setOnClickListener(this);
            // Flips the expanded flag in the model and rebinds only this row, which redraws its
            // panel and arrow.
            llBlue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pastModels.get(getAdapterPosition()).isSelected()) {
                        pastModels.get(getAdapterPosition()).setSelected(false);
                    } else {
                        pastModels.get(getAdapterPosition()).setSelected(true);
                    }
                    notifyItemChanged(getAdapterPosition());
                }
            });
            btnRequestAdvance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    forDate = Long.parseLong(pastModels.get(getAdapterPosition()).getForDateTime());
                    // Formatting to dd/MM/yyyy and parsing back drops the time of day and leaves
                    // local midnight of the trip day. A trip at 15:30 today becomes today's 00:00.
                    SimpleDateFormat sdf1=new SimpleDateFormat("dd/MM/yyyy");
                    String dates =   sdf1.format(forDate);
                    Date d1 = null;
                    try {
                        d1 = sdf1.parse(dates);
                        Log.i(Constants.TAG, " date in simple format :  " + d1);
                        Long time = d1.getTime();
                        Log.i(Constants.TAG, " date in milli :  " + time);
                        PastBidAdapter.this.dateForDate=time;

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    Long currentTime = System.currentTimeMillis();
                    // trip day must not lie in the future
                    if(!dateForDate.equals(currentTime) && dateForDate <= currentTime) {
                        // Copies the requirement into the trip form. Client fields fill the vendor
                        // fields, the vendor amount becomes the vehicle-owner fare, and the
                        // vehicle type name goes into device type.
                        AdhocTripModel addAdhocTripRequestModel = new AdhocTripModel();
                        RequirementModel requirementModel = pastModels.get(getAdapterPosition());

                        addAdhocTripRequestModel.setVendorId(requirementModel.getClientId());
                        addAdhocTripRequestModel.setVendorName(requirementModel.getClientName());

                        addAdhocTripRequestModel.setTripFrom(requirementModel.getFromCityName());
                        addAdhocTripRequestModel.setTripTo(requirementModel.getToCityName());
                        addAdhocTripRequestModel.setVendorTripFare(requirementModel.getClientAmount());
                        addAdhocTripRequestModel.setDeviceType(requirementModel.getVehicleTypeName());
                        addAdhocTripRequestModel.setVendorBrokerName(requirementModel.getVendorBrokerName());
                        addAdhocTripRequestModel.setVendorBrokerPhone(requirementModel.getVendorBrokerNo());
                        addAdhocTripRequestModel.setEmail(requirementModel.getEmail());
                        addAdhocTripRequestModel.setTermCondition(requirementModel.getTermCondition());
                        addAdhocTripRequestModel.setVehicleOwnerTripFare(requirementModel.getVendorAmount());
                        addAdhocTripRequestModel.setTripDate(requirementModel.getForDateTime());
                        addAdhocTripRequestModel.setMailEdit(requirementModel.isMailEdit());
                        // Besides the filled model and the "Add Trip" title, the requirement id
                        // and both city ids are passed on.
                        context.startActivity(AddAdhocTripActivity.getIntent(context,false, addAdhocTripRequestModel,
                                "Add Trip",true,requirementModel.getId(),
                                requirementModel.getFromCityId(),requirementModel.getToCityId()));
                    }else {
                        Toast.makeText(context, "You can't create for Future Trip", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
            // Only the details button id is handled; any other view routed here does nothing.
            switch (v.getId()) {
                case R.id.btn_details:
                    context.startActivity(BidDetailsActivity.getIntent(context, Constants.DELETE, pastModels.get(getAdapterPosition()), false));
                    break;
            }
        }
    }
}
