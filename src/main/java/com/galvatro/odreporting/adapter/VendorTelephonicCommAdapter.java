/*
 * Shows a vendor's telephonic communications, one row per record, with contact, vendor, date and
 * time, phone, reason, conclusion and remarks. The list is read by reference on each bind and
 * count. Rows with a visiting card make the card view visible and load the image with Picasso.
 * Tapping the card view opens VisitingCardActivity with that card, and tapping the call icon opens
 * the dialer with the number shown in the row.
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

public class VendorTelephonicCommAdapter extends RecyclerView.Adapter<VendorTelephonicCommAdapter.TelephonicViewHolder> {

    private Context mContext;
    private ArrayList<CommunicationModel> communicationModels;

    public VendorTelephonicCommAdapter(Context mContext, ArrayList<CommunicationModel> communicationModels) {
        this.mContext = mContext;
        this.communicationModels = communicationModels;
    }

    @Override
    public VendorTelephonicCommAdapter.TelephonicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_comm_vendor_telephonic, parent, false);
        VendorTelephonicCommAdapter.TelephonicViewHolder viewHolder = new VendorTelephonicCommAdapter.TelephonicViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(VendorTelephonicCommAdapter.TelephonicViewHolder holder, int position) {
        CommunicationModel communicationModel = communicationModels.get(position);

        Utils.setText(holder.tvPersonName, communicationModel.getContactPerson());
        Utils.setText(holder.tvVendorName, communicationModel.getVendorName());

        String date = Utils.getNonNullString(communicationModel.getCreateDate());
        String time = Utils.getNonNullString(communicationModel.getCreateTime());

        // Date and time are joined with one space when both are present, so D and T give "D T".
        // When one is empty the other is shown alone, and when both are empty the first else-if
        // shows the empty date.
        if (!date.equals("") && !time.equals(""))
            Utils.setText(holder.tvDateTime, date+" "+time);
        else if (time.equals(""))
            Utils.setText(holder.tvDateTime, date);
        else if (date.equals(""))
            Utils.setText(holder.tvDateTime, time);
        else
            Utils.setText(holder.tvDateTime, "");

        Utils.setText(holder.tvPhone, communicationModel.getContactPersonNo());
        Utils.setText(holder.tvReason, communicationModel.getReason());
        Utils.setText(holder.tvConclusion, communicationModel.getConclusion());
        Utils.setText(holder.tvRemark, communicationModel.getRemarks());

        // The card is checked against the text "null" as well as the empty string; getVisitingCard
        // itself must not return null, since equals is called on its result.
        if (communicationModel.getVisitingCard().equals("null") || communicationModel.getVisitingCard().equals("")) {
            holder.ivCard.setVisibility(View.GONE);
            // Cancelling the pending Picasso request and clearing the drawable stops a recycled
            // row from showing, or later receiving, the previous record's card.
            Picasso.get().cancelRequest(holder.ivCard2);
            holder.ivCard2.setImageDrawable(null);
        }
        else{
            holder.ivCard.setVisibility(View.VISIBLE);
            // ivCard is the view whose visibility and click handler follow the card; the picture
            // itself goes into ivCard2.
            Picasso.get().load(communicationModel.getVisitingCard()).into(holder.ivCard2);
        }
    }

    @Override
    public int getItemCount() {
        return communicationModels.size();
    }

    class TelephonicViewHolder extends RecyclerView.ViewHolder {
        private TextView tvPersonName, tvVendorName, tvDateTime, tvPhone, tvReason, tvConclusion, tvRemark;
        private ImageView ivCard, ivCard2, ivCall;

        public TelephonicViewHolder(View itemView) {
            super(itemView);

            tvPersonName = itemView.findViewById(R.id.tv_person_name);
            tvVendorName = itemView.findViewById(R.id.tv_vendor_name);
            tvDateTime = itemView.findViewById(R.id.tv_date_time);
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
                    // The card is looked up by the holder's current adapter position at click time
                    // and passed under the extra key visitingcard.
                    mContext.startActivity(new Intent(mContext, VisitingCardActivity.class).putExtra("visitingcard",communicationModels.get(getAdapterPosition()).getVisitingCard()));
                }
            });

            ivCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL only opens the dialer with the number filled in. It reads the
                    // text on screen, so it uses whatever the last bind wrote into tvPhone.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", tvPhone.getText().toString(), null));
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
