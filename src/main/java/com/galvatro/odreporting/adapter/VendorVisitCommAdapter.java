/*
 * Shows a vendor's visit communications, one row per record, like the telephonic list but with the
 * visit place added. Each bind reads the record at its position, fills the text views through
 * Utils.setText, builds a combined date and time, and shows or hides the visiting card. The card
 * view opens VisitingCardActivity with the card value, and the call icon opens the dialer with the
 * phone number shown in the row.
 */
package com.galvatro.odreporting.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.activity.VisitingCardActivity;
import com.galvatro.odreporting.models.CommunicationModel;
import com.galvatro.odreporting.utils.Utils;

import java.util.ArrayList;

public class VendorVisitCommAdapter extends RecyclerView.Adapter<VendorVisitCommAdapter.VisitViewHolder> {

    private Context mContext;
    private ArrayList<CommunicationModel> communicationModels;

    public VendorVisitCommAdapter(Context mContext, ArrayList<CommunicationModel> communicationModels) {
        this.mContext = mContext;
        this.communicationModels = communicationModels;
    }

    /**
     * Sets only the context; communicationModels stays null, and both getItemCount and
     * onBindViewHolder read it directly.
     */
    public VendorVisitCommAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public VendorVisitCommAdapter.VisitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_comm_vendor_visit, parent, false);
        VendorVisitCommAdapter.VisitViewHolder viewHolder = new VendorVisitCommAdapter.VisitViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(VendorVisitCommAdapter.VisitViewHolder holder, int position) {
        CommunicationModel communicationModel = communicationModels.get(position);

        Utils.setText(holder.tvPersonName, communicationModel.getContactPerson());
        Utils.setText(holder.tvVendorName, communicationModel.getVendorName());

        String date = Utils.getNonNullString(communicationModel.getCreateDate());
        String time = Utils.getNonNullString(communicationModel.getCreateTime());

        // When both are present the result is "date time", so D and T give "D T". Otherwise the
        // non-empty one is shown, or the empty date when neither is set.
        if (!date.equals("") && !time.equals(""))
            Utils.setText(holder.tvDateTime, date + " " + time);
        else if (time.equals(""))
            Utils.setText(holder.tvDateTime, date);
        else if (date.equals(""))
            Utils.setText(holder.tvDateTime, time);
        else
            Utils.setText(holder.tvDateTime, "");

        Utils.setText(holder.tvPlace, communicationModel.getVisitPlace());
        Utils.setText(holder.tvReason, communicationModel.getReason());
        Utils.setText(holder.tvPhone, communicationModel.getContactPersonNo());
        Utils.setText(holder.tvConclusion, communicationModel.getConclusion());
        Utils.setText(holder.tvRemark, communicationModel.getRemarks());

        // A card stored as the text "null" counts as no card, like an empty value; a Java null
        // here would throw NullPointerException.
        if (communicationModel.getVisitingCard().equals("null") || communicationModel.getVisitingCard().equals("")) {
            holder.ivCard.setVisibility(View.GONE);
            // The row may be recycled, so any pending Picasso load into ivCard2 is cancelled and
            // its old image cleared before the row is reused.
            Picasso.get().cancelRequest(holder.ivCard2);
            holder.ivCard2.setImageDrawable(null);
        }
        else{
            holder.ivCard.setVisibility(View.VISIBLE);
            // Picasso.get() returns the shared instance, and into() replaces any earlier request
            // for the same view, so a recycled row ends up with this record's card.
            Picasso.get().load(communicationModel.getVisitingCard()).into(holder.ivCard2);
        }
    }

    @Override
    public int getItemCount() {
        return communicationModels.size();
    }

    class VisitViewHolder extends RecyclerView.ViewHolder {
        private TextView tvPersonName, tvVendorName, tvDateTime, tvPlace, tvPhone, tvReason, tvConclusion, tvRemark;
        private ImageView ivCard, ivCard2, ivCall;

        public VisitViewHolder(View itemView) {
            super(itemView);

            tvPersonName = itemView.findViewById(R.id.tv_person_name);
            tvVendorName = itemView.findViewById(R.id.tv_vendor_name);
            tvDateTime = itemView.findViewById(R.id.tv_date_time);
            tvPlace = itemView.findViewById(R.id.tv_place);
            tvPhone = itemView.findViewById(R.id.tv_phone_no);
            tvReason = itemView.findViewById(R.id.tv_reason);
            tvConclusion = itemView.findViewById(R.id.tv_conclusion);
            tvRemark = itemView.findViewById(R.id.tv_remark);
            ivCard = itemView.findViewById(R.id.iv_card);
            ivCard2 = itemView.findViewById(R.id.iv_card2);
            ivCall = itemView.findViewById(R.id.ivCall);

            ivCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The record is found by getAdapterPosition at click time, so it follows the
                    // row after moves; the card value is passed under the visitingcard extra.
                    mContext.startActivity(new Intent(mContext, VisitingCardActivity.class).putExtra("visitingcard",communicationModels.get(getAdapterPosition()).getVisitingCard()));
                }
            });

            ivCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The number comes from the displayed text, so it is whatever the last bind
                    // set. ACTION_DIAL needs no call permission because the user still places the
                    // call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", tvPhone.getText().toString(), null));
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
