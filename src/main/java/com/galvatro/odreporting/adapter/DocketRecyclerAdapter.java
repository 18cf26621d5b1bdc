/*
 * Lists dockets with their number, origin and destination, each value placed after a label in a
 * fixed font color through Html.fromHtml. When isView is true the delete icon is hidden. Otherwise
 * a confirmed delete removes the docket from the caller's list, which is held by reference, and
 * asks the hosting AddAdhocTripActivity to refresh its docket count.
 */
package com.galvatro.odreporting.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.activity.AddAdhocTripActivity;
import com.galvatro.odreporting.models.DocketModel;
import com.galvatro.odreporting.utils.DialogUtils;

import java.util.ArrayList;

public class DocketRecyclerAdapter extends RecyclerView.Adapter<DocketRecyclerAdapter.DocketViewHolder> {

    private Context context;
    private ArrayList<DocketModel> docketList;
    private boolean isView;

    public DocketRecyclerAdapter(Context context, ArrayList<DocketModel> docketList, boolean isView) {
        this.context = context;
        this.docketList = docketList;
        this.isView = isView;
    }

    @NonNull
    @Override
    public DocketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_docket, parent, false);
        return new DocketViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DocketViewHolder holder, int position) {
        // The model values are placed into the HTML string unchanged, after the colored label.
        holder.tvDocNo.setText(Html.fromHtml("<font color='#000000'>Docket No: </font>" + docketList.get(position).getDocketNo()));
        holder.tvFromCity.setText(Html.fromHtml("<font color='#000000'>From: </font>" + docketList.get(position).getFrom()));
        holder.tvToCity.setText(Html.fromHtml("<font color='#000000'>To: </font>" + docketList.get(position).getTo()));
    }

    @Override
    public int getItemCount() {
        return docketList.size();
    }


    class DocketViewHolder extends RecyclerView.ViewHolder {

        TextView tvDocNo, tvFromCity, tvToCity;
        ImageView ivDelete;

        public DocketViewHolder(View itemView) {
            super(itemView);
            tvDocNo = itemView.findViewById(R.id.tv_docket_no);
            tvFromCity = itemView.findViewById(R.id.tv_from_city);
            tvToCity = itemView.findViewById(R.id.tv_to_city);
            ivDelete = itemView.findViewById(R.id.iv_delete);

            // isView is fixed at construction, so hiding the icon once per holder is enough; the
            // click listener below is still set, but its view is gone.
            if (isView)
                ivDelete.setVisibility(View.GONE);

            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The deletion lives in the Runnable handed to the dialog helper, so nothing
                    // is removed unless that Runnable runs.
                    DialogUtils.showAlertWithCancel(context, "Yes", "Do you want to delete?", new Runnable() {
                        @Override
                        public void run() {
                            // The position is read when the Runnable runs, not at tap time. The
                            // next cast requires the context to be an AddAdhocTripActivity, and
                            // notifyDataSetChanged redraws every row after the removal.
                            docketList.remove(getAdapterPosition());
                            ((AddAdhocTripActivity) context).setDocketCount();
                            notifyDataSetChanged();
                        }
                    }, null);
                }
            });
        }
    }
}
