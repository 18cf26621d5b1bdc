/*
 * Shows a list of bids as cards and keeps one bid highlighted for the creator. The caller supplies
 * the bids, an Itemselected callback and whether the current user is the creator. onBindViewHolder
 * paints each card from the shared selected index. Taps handled by DetailViewHolder update that
 * index, report the bid through the callback and rebind every row. For the creator, a bid whose
 * model is already flagged as selected is adopted on first bind and then locks tap selection;
 * non-creators get a cancel icon that forwards the bid to onCancelBid, and every row has an info
 * icon that opens a details dialog.
 */
package com.galvatro.odreporting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.models.BidModel;
import com.galvatro.odreporting.utils.DateTimeUtils;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.PreferenceUtils;

import java.util.ArrayList;

public class BidDetailsAdapter extends RecyclerView.Adapter<BidDetailsAdapter.DetailViewHolder> {
    /**
     * Callbacks raised by the list. omItemSelected fires when a bid becomes the highlighted one,
     * both from a tap and from the first bind of a pre-flagged bid; onCancelBid fires when a row's
     * cancel icon is tapped.
     */
    public interface Itemselected {
        public void omItemSelected(BidModel bidModel);
         public void onCancelBid(BidModel bidModel);
    }

    private Context mContext;
    private ArrayList<BidModel> bidModels;
    /**
     * Adapter position of the highlighted bid. A value of -1 means none yet, which makes
     * onBindViewHolder look for a model already flagged as selected.
     */
    private int selected = -1;
    /**
     * Id of the stored user, read from PreferenceUtils once, when the adapter is built.
     */
    private int userId = -1;
    private Itemselected itemselected;
    /**
     * Cleared once a pre-flagged bid is found during binding. Nothing in this class sets it back,
     * so from then on taps on a card no longer change the selection.
     */
    private boolean isClickable = true;
    private String finalBidId;
    private boolean isCreator;

    public BidDetailsAdapter(Context mContext, ArrayList<BidModel> bidModels, Itemselected itemselected, String finalBidId, boolean isCreator) {
        this.mContext = mContext;
        this.bidModels = bidModels;
        this.userId = PreferenceUtils.getUserModel(mContext).getId();
        this.itemselected = itemselected;
        this.finalBidId = finalBidId;
        this.isCreator = isCreator;
    }

    /**
     * Same as the other constructor, except that finalBidId stays null.
     */
    public BidDetailsAdapter(Context mContext, ArrayList<BidModel> bidModels, Itemselected itemselected, boolean isCreator) {
        this.mContext = mContext;
        this.bidModels = bidModels;
        this.userId = PreferenceUtils.getUserModel(mContext).getId();
        this.itemselected = itemselected;
        this.isCreator = isCreator;
    }

    @NonNull
    @Override
    public DetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_bid_details, parent, false);
        return new DetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailViewHolder holder, int position) {
        BidModel model = bidModels.get(position);
        holder.tvBidder.setText(model.getBidByName());
        holder.tvPrice.setText(model.getBidAmount()+" INR");
        // Only non-creators get the cancel icon. Visibility is set both ways on every bind because
        // holders are recycled between rows.
        if(isCreator){
            holder.ivCancel.setVisibility(View.GONE);
        }
        else {
            holder.ivCancel.setVisibility(View.VISIBLE);
        }

        // Highlighting is applied only for the creator; for other users the card colours are left
        // untouched.
        if (isCreator) {
            if (selected == -1) {
                // No selection made yet: highlight the bid already marked as selected
                if (model.isSelected()) {
                    // Example: with three bids where only the second is flagged, binding position
                    // 1 stores selected = 1, disables tap selection and reports that bid. Later
                    // binds then take the branch below and compare each row against 1.
                    isClickable = false;
                    holder.llMain.setCardBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
                    holder.tvBidder.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.tvBidBy.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.tv_bid_amount.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.ivInfo.setColorFilter(mContext.getResources().getColor(R.color.white));

                    selected = position;
                    itemselected.omItemSelected(model);
                } else {
                    // Unflagged cards are reset to white with grey and black text, so a recycled
                    // holder that was highlighted does not keep its colours.
                    holder.llMain.setCardBackgroundColor(mContext.getResources().getColor(R.color.white));
                    holder.tvBidder.setTextColor(mContext.getResources().getColor(R.color.grey));
                    holder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.grey));
                    holder.tvBidBy.setTextColor(mContext.getResources().getColor(R.color.black));
                    holder.tv_bid_amount.setTextColor(mContext.getResources().getColor(R.color.black));
                    holder.ivInfo.setColorFilter(null);
                }
            } else {
                // Once a position is stored, only that row is painted in the primary colour and
                // every other row gets the plain style.
                if (selected == position) {

                    holder.llMain.setCardBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
                    holder.tvBidder.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.tvBidBy.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.ivInfo.setColorFilter(mContext.getResources().getColor(R.color.white));
                    holder.tv_bid_amount.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.ivInfo.setColorFilter(mContext.getResources().getColor(R.color.white));
                } else {

                    holder.llMain.setCardBackgroundColor(mContext.getResources().getColor(R.color.white));
                    holder.tvBidder.setTextColor(mContext.getResources().getColor(R.color.grey));
                    holder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.grey));
                    holder.tvBidBy.setTextColor(mContext.getResources().getColor(R.color.black));
                    holder.tv_bid_amount.setTextColor(mContext.getResources().getColor(R.color.black));
                    holder.ivInfo.setColorFilter(null);
                }
            }
        }


    }

    @Override
    public int getItemCount() {
        return bidModels.size();
    }

    /**
     * Holds one card's views and routes clicks on the card, the info icon and the cancel icon to
     * onClick.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvVendor, tvBidder, tvType, tvPrice, tvContact, tvDate, tvTime, tvBidBy, tv_bid_amount;
        private RadioButton radioButton;
        private Button btnDetails;
        private CardView llMain;
        private ImageView ivInfo, ivCancel;

        public DetailViewHolder(@NonNull View itemView) {
            super(itemView);
            ivInfo = itemView.findViewById(R.id.info);
            llMain = itemView.findViewById(R.id.ll_top);
            tvBidder = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvBidBy = itemView.findViewById(R.id.tv_bid_by);
            tv_bid_amount = itemView.findViewById(R.id.tv_bid_amount);
            ivCancel = itemView.findViewById(R.id.iv_cancel);

            ivInfo.setOnClickListener(this);
            llMain.setOnClickListener(this);
            ivCancel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Each branch reads the bid at the holder's current adapter position, so the action
            // follows the row even after other rows shift.
            switch (v.getId()) {
                case R.id.iv_cancel:
                itemselected.onCancelBid(bidModels.get(getAdapterPosition()));
                    break;
                case R.id.ll_top:

                    chnage();
                    break;
                case R.id.info:
                    // Passes the amount, vehicle type, party name and phone, remarks, and the
                    // creation time converted from its millisecond value, to the details dialog.
                    DialogUtils.showBidDetails(mContext, bidModels.get(getAdapterPosition()).getBidAmount(), bidModels.get(getAdapterPosition()).getVehicleTypeName(), bidModels.get(getAdapterPosition()).getPartyName(), bidModels.get(getAdapterPosition()).getPartyPhone(), bidModels.get(getAdapterPosition()).getRemarks(), DateTimeUtils.getDateTimeFromMilliSec(String.valueOf(bidModels.get(getAdapterPosition()).getCreatedAt())));
                    break;
            }
        }

        /**
         * Reports the tapped bid, records its position and rebinds every row, so the old highlight
         * is cleared and the new one is painted. It does nothing once isClickable is false.
         */
        private void chnage() {
            if (isClickable) {
                itemselected.omItemSelected(bidModels.get(getAdapterPosition()));
                selected = getAdapterPosition();
                notifyDataSetChanged();
            }
        }
    }

}
