/*
 * Lists recorded client phone conversations, one card per CommunicationModel. onBindViewHolder
 * fills in the contact, client, date and time, phone, reason, conclusion and remarks through Utils
 * helpers. When a card address is present, it also loads the visiting card image with Picasso. The
 * holder's card icon opens VisitingCardActivity with that address, and its call icon opens the
 * dialer with the phone number shown on the row.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.activity.VisitingCardActivity;
import com.galvatro.odreporting.models.CommunicationModel;
import com.galvatro.odreporting.utils.Utils;

import java.util.ArrayList;

public class ClientTelephonicCommAdapter extends RecyclerView.Adapter<ClientTelephonicCommAdapter.TelephonicViewHolder> {
    private Context mContext;
    private ArrayList<CommunicationModel> communicationModels;

    public ClientTelephonicCommAdapter(Context mContext, ArrayList<CommunicationModel> communicationModels) {
        this.mContext = mContext;
        this.communicationModels = communicationModels;
    }

    @NonNull
    @Override
    public TelephonicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_comm_client_telephonic, parent, false);
        return new TelephonicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TelephonicViewHolder holder, int position) {
        CommunicationModel model = communicationModels.get(position);
        Utils.setText(holder.tvPersonName, model.getContactPerson());
        Utils.setText(holder.tvClientName, model.getClientName());
        String date = Utils.getNonNullString(model.getCreateDate());
        String time = Utils.getNonNullString(model.getCreateTime());
        // Date and time are joined with a space when both are present; otherwise the non-empty one
        // is shown. With both empty, the time-empty branch shows the empty date.
        if(!date.equals("") && !time.equals("")){
            Utils.setText(holder.tvDateTime, date+" "+time);
        }
        else if(time.equals("")){
            Utils.setText(holder.tvDateTime, date);
        }
        else if(date.equals("")){
            Utils.setText(holder.tvDateTime, time);
        }
        else {
            Utils.setText(holder.tvDateTime, "");
        }
        Utils.setText(holder.tvPhone, model.getContactPersonNo());
        Utils.setText(holder.tvReason, model.getReason());
        // The conclusion is trimmed of surrounding whitespace before it is displayed.
        Utils.setText(holder.tvConclusion, model.getConclusion().trim());
        Utils.setText(holder.tvRemark, model.getRemarks());
        // The literal text "null" is treated like an empty value, so such rows get no card icon.
        if(!model.getVisitingCard().equals("null") && !model.getVisitingCard().equals("")){
            holder.ivCard.setVisibility(View.VISIBLE);
            Picasso.get().load(model.getVisitingCard()).into(holder.ivCard2);
        }
        else {
            // Cancelling the pending Picasso load and clearing the image keeps a recycled row from
            // showing, or later receiving, the previous row's card.
            holder.ivCard.setVisibility(View.GONE);
            Picasso.get().cancelRequest(holder.ivCard2);
            holder.ivCard2.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return communicationModels.size();
    }

    class TelephonicViewHolder extends RecyclerView.ViewHolder {
        private TextView tvPersonName, tvClientName, tvDateTime, tvPhone, tvReason, tvConclusion, tvRemark;
        /**
         * ivCard is the clickable icon shown only when a card exists; ivCard2 is the image view
         * that Picasso fills.
         */
        private ImageView ivCall, ivCard, ivCard2;

        public TelephonicViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPersonName = itemView.findViewById(R.id.tv_person_name);
            tvClientName = itemView.findViewById(R.id.tv_client_name);
            tvDateTime = itemView.findViewById(R.id.tv_date_time);
            tvPhone = itemView.findViewById(R.id.tv_phone_no);
            tvReason = itemView.findViewById(R.id.tv_reason);
            tvConclusion = itemView.findViewById(R.id.tv_conclusion);
            tvRemark = itemView.findViewById(R.id.tv_remark);
            ivCall = itemView.findViewById(R.id.ivCall);
            ivCard = itemView.findViewById(R.id.iv_card);
            ivCard2 = itemView.findViewById(R.id.iv_card2);

            ivCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the card address under the extra key "visitingcard", read from the
                    // model at the holder's current adapter position.
                    mContext.startActivity(new Intent(mContext, VisitingCardActivity.class).putExtra("visitingcard", communicationModels.get(getAdapterPosition()).getVisitingCard()));
                }
            });
            ivCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL only opens the dialer with the number filled in and does not
                    // place the call. The number comes from the displayed text, not from the
                    // model.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel",
                            tvPhone.getText().toString(), null));
                    mContext.startActivity(intent);
                }
            });

        }
    }
}
