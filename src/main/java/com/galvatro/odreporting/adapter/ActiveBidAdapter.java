/*
 * Lists requirements as rows. Each row shows the client, creation date and time, route, vehicle
 * type, weights, least bid and a "Bids - n" button. The cancel icon appears only when the
 * logged-in user's id matches the requirement's creator id, and a tap on it is passed to
 * ActiveBidListener. Details opens BidDetailsActivity unless the bid count is "0". Submit opens
 * SubmitBidActivity only while the bid-accepted time is still in the future. Every click handler
 * resolves its row through getAdapterPosition and does not use values left by the last bind.
 */
package com.galvatro.odreporting.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.activity.BidDetailsActivity;
import com.galvatro.odreporting.activity.SubmitBidActivity;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.models.RequirementModel;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.utils.DateTimeUtils;

import java.util.ArrayList;

public class ActiveBidAdapter extends RecyclerView.Adapter<ActiveBidAdapter.BidViewHolder> {
    /**
     * This is the caller's list, held by reference. getItemCount reads its size directly, so the
     * caller must notify the adapter after changing it.
     */
    private ArrayList<RequirementModel> requirementModels;
    private Context context;
    private UserModel userModel;
    private ActiveBidListener activeBidListener;
    private int index=0;
    /**
     * Overwritten on each bind and again on each submit click. It holds whichever row last wrote
     * to it.
     */
    private Long lastBidDateForCheck=0l;
    /**
     * Like lastBidDateForCheck, this is shared by all rows and reset on each bind and each details
     * click.
     */
    private String totalBids;

    public ActiveBidAdapter(Context context, ArrayList<RequirementModel> requirementModels,ActiveBidListener activeBidListener) {
        this.context = context;
        this.requirementModels = requirementModels;
        // The user is read once at construction and compared with each row's creator id in
        // onBindViewHolder.
        this.userModel=UserModel.getInstance(context);
        this.activeBidListener=activeBidListener;
    }
  public interface ActiveBidListener{
        void  onCancelRequirement(RequirementModel requirementModel);
  }
    @Override
    public BidViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater= LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.row_active_bid,parent,false);
        return new BidViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BidViewHolder holder, int position) {
        RequirementModel requirementModel=requirementModels.get(position);
        holder.tvClient.setText(requirementModels.get(position).getClientName());

        holder.tvDate.setText(DateTimeUtils.getDateFromMilliSec(requirementModel.getCreatedAt()));
        holder.tvTime.setText(DateTimeUtils.getTimeFromMilliSec(requirementModel.getCreatedAt()));
        holder.tvBidOpenBy.setText(requirementModel.getCreatedByName());
        holder.tvFrom.setText(requirementModel.getFromCityName());
        holder.tvTo.setText(requirementModel.getToCityName());
        holder.tvVehicletype.setText(requirementModel.getVehicleTypeName());
        holder.tvWeight.setText(requirementModel.getWeight());
        holder.tvFor.setText(DateTimeUtils.getDateTimeFromMilliSec(requirementModel.getForDateTime()));
        holder.tvMinGurantee.setText(requirementModel.getMinGuananteeWeight());
        // Example: a least bid of 1500 is shown as "1500 INR".
        holder.tvLeastBid.setText(requirementModel.getLeastBidValue()+" INR");
        holder.btnDetails.setText("Bids - "+requirementModel.getTotalBids());
        totalBids=requirementModel.getTotalBids();
        holder.tvLastBidDateTime.setText(DateTimeUtils.getDateTimeFromMilliSec(requirementModel.getBidAcceptedDateTime()));
        // Long.parseLong throws NumberFormatException for a null or non-numeric value, which would
        // abort binding this row.
        lastBidDateForCheck=Long.parseLong(requirementModel.getBidAcceptedDateTime());

        // The numeric user id is turned into text before the comparison. For example, id 42
        // becomes "42" and matches only a creator id of exactly "42".
        if(String.valueOf(userModel.getId()).equals(requirementModels.get(position).getCreatedById()))
        {
            holder.ivCancelRequirement.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.ivCancelRequirement.setVisibility(View.GONE);
        }
       // Holders are recycled, so visibility is set again on every bind.
       holder.btnDetails.setVisibility(View.VISIBLE);
        // When the status is null neither branch runs, and the button keeps whatever background
        // its recycled holder last had.
        if(requirementModel.getStatus()!=null) {
            // Status "0" gets the filled drawable and any other status gets the bordered one. Both
            // use white text.
            if (requirementModel.getStatus().equals("0")) {

                holder.btnDetails.setBackground(context.getResources().getDrawable(R.drawable.background_drwable));
                holder.btnDetails.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.btnDetails.setBackground(context.getResources().getDrawable(R.drawable.background_button_bordered));
                holder.btnDetails.setTextColor(context.getResources().getColor(R.color.white));
            }
        }
    }

    @Override
    public int getItemCount() {
        return requirementModels.size();
    }

    public class BidViewHolder extends RecyclerView.ViewHolder
    {
          private  Button btnSubmitBid;
          private Button btnDetails;
          private TextView tvBidOpenBy,tvFrom,tvTo,tvVehicletype,tvWeight,tvFor,tvMinGurantee,tvLeastBid,tvDate,tvClient;
          private TextView tvTime,tvLastBidDateTime;
          private ImageView ivCancelRequirement;

        public BidViewHolder(View itemView) {
            super(itemView);
            btnSubmitBid=(Button)itemView.findViewById(R.id.btn_submit_bid);
            btnDetails=(Button)itemView.findViewById(R.id.btn_details);
            tvBidOpenBy=(TextView)itemView.findViewById(R.id.tv_bid_open);
            tvFrom=(TextView)itemView.findViewById(R.id.tv_from);
            tvTo=(TextView)itemView.findViewById(R.id.tv_to);
            tvVehicletype=(TextView)itemView.findViewById(R.id.tv_vehicle_type);
            tvWeight=(TextView)itemView.findViewById(R.id.tv_weight);
            tvFor=(TextView)itemView.findViewById(R.id.tv_for);
            tvMinGurantee=(TextView)itemView.findViewById(R.id.tv_min);
            tvLeastBid=(TextView)itemView.findViewById(R.id.tv_min_bid);
            tvDate=(TextView)itemView.findViewById(R.id.tv_bid_date);
            tvClient=(TextView)itemView.findViewById(R.id.tv_client);
            tvTime=(TextView)itemView.findViewById(R.id.tv_bid_time);
            ivCancelRequirement=(ImageView) itemView.findViewById(R.id.iv_cancel);
            tvLastBidDateTime=(TextView)itemView.findViewById(R.id.tv_last_bid_time);

            // This text is a placeholder. onBindViewHolder replaces it with "Bids - n" before the
            // row is shown.
            btnDetails.setText(requirementModels.size()+" Bids");
            ivCancelRequirement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION (-1) comes back while the row is being removed or laid out
                    // again. Returning early avoids requirementModels.get(-1).
                    if (position == RecyclerView.NO_POSITION) return;
                    activeBidListener.onCancelRequirement(requirementModels.get(position));
                }
            });
            btnDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    // use the clicked row's value, not the last bound row's
                    totalBids = requirementModels.get(position).getTotalBids();
                    // Example: "0" shows the toast, while "3" opens the bid details for the
                    // clicked requirement.
                    if(totalBids.equals("0"))
                    {
                        Toast.makeText(context, "No Bid to show", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        context.startActivity(BidDetailsActivity.getIntent(context, Constants.BOOK, requirementModels.get(getAdapterPosition()), false));
                    }
                }
            });
            btnSubmitBid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    // use the clicked row's value, not the last bound row's
                    lastBidDateForCheck = Long.parseLong(requirementModels.get(position).getBidAcceptedDateTime());
                    Long currentTime=System.currentTimeMillis();
                    Log.i("Vision"," lastBidDateForCheck : "+String.valueOf(lastBidDateForCheck));

                    // Requiring greater-or-equal and not-equal together means strictly later. With
                    // a last bid time of 1,000,500 ms and a current time of 1,000,000 ms
                    // submission is allowed. With equal times it is refused.
                    if(lastBidDateForCheck>=currentTime && !lastBidDateForCheck.equals(currentTime))
                    {
                        // The requirement id is passed as a string together with the model itself.
                        context.startActivity(SubmitBidActivity.CreateIntent(context, String.valueOf(requirementModels.get(getAdapterPosition()).getId()),requirementModels.get(getAdapterPosition())));
                    }
                    else
                    {
                        Toast.makeText(context, "You can't Submit more Bid", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }

    }
}
