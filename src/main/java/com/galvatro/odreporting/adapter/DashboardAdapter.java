/*
 * Builds the dashboard tiles, one per DashboardModel, each with a title and an icon. The tile
 * whose title is exactly "Communications" shows text derived from "Meetings" instead, and its info
 * dialog is titled "Meetings". The "Follow Ups" tile swaps its info icon for a count card. That
 * card is kept current by observing the shared LiveData in PreferenceUtils, and the holder stores
 * its observer so that each bind can detach the old one first. Tapping the info icon shows an
 * alert with the tile's title and description. Tapping the tile passes the model id to the
 * listener when one was given.
 */
package com.galvatro.odreporting.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.models.DashboardModel;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.galvatro.odreporting.utils.UtilsConstant;

import java.util.ArrayList;
import java.util.Objects;

public class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.DashboardViewHolder> {

    /**
     * The context is used for inflation, resources and dialogs, and as the LifecycleOwner for the
     * follow-up LiveData.
     */
    private Context mContext;
    private ArrayList<DashboardModel> dashboardModels;
    /**
     * Stays null with the two-argument constructor, and tile taps then do nothing.
     */
    private ViewClickListener viewClickListener;

    public DashboardAdapter(Context context, ArrayList<DashboardModel> dashboardModels) {
        this.mContext = context;
        this.dashboardModels = dashboardModels;
    }

    public DashboardAdapter(Context context, ArrayList<DashboardModel> dashboardModels, ViewClickListener viewClickListener) {
        this.mContext = context;
        this.dashboardModels = dashboardModels;
        this.viewClickListener = viewClickListener;
    }

    @NonNull
    @Override
    public DashboardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DashboardViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_dashboard, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DashboardViewHolder holder, int position) {
        // Objects.equals makes a null title take the else branch instead of throwing.
        if (Objects.equals(dashboardModels.get(position).getTitle(), "Communications")) {
            // Only the displayed text changes; the model's title stays "Communications", which the
            // info dialog checks again.
            holder.textView.setText(UtilsConstant.Companion.checkUpdatableText("Meetings", mContext));
        } else {
            holder.textView.setText(dashboardModels.get(position).getTitle());
        }
        holder.imageView.setImageResource(dashboardModels.get(position).getDrawable());

        // This removal runs on every bind, whatever the new title, so a holder recycled from the
        // Follow Ups tile onto another tile stops receiving counts.
        if (holder.followupObserver != null) {
            PreferenceUtils.liveDataFOrFollowup.removeObserver(holder.followupObserver);
            holder.followupObserver = null;
        }
        // Both branches set the visibility of both views because holders are reused; setting them
        // only for Follow Ups would leave a recycled holder showing the count card or hiding its
        // info icon.
        if (Objects.equals(dashboardModels.get(position).getTitle(), "Follow Ups")) {
            holder.infoImage.setVisibility(View.GONE);
            holder.mtvFollowupCount.setVisibility(View.VISIBLE);
            // The context must be a LifecycleOwner for this cast. Each holder keeps at most one
            // observer, removed before the holder is bound again, so it writes only to its own holder.
            // LiveData drops them when that lifecycle is destroyed.
            holder.followupObserver = new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    Log.d("ValueofS",s);
                    holder.tvFollowupCount.setText(s);
                }
            };
            PreferenceUtils.liveDataFOrFollowup.observe((LifecycleOwner) mContext, holder.followupObserver);
        } else {
            holder.infoImage.setVisibility(View.VISIBLE);
            holder.mtvFollowupCount.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return dashboardModels.size();
    }


    class DashboardViewHolder extends RecyclerView.ViewHolder {

        private TextView textView, tvFollowupCount;
        private ImageView imageView, infoImage;
        private LinearLayout layout;
        /**
         * The card is the container whose visibility is toggled; the count text itself goes in
         * tvFollowupCount.
         */
        private CardView mtvFollowupCount;
        private Observer<String> followupObserver;

        public DashboardViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.ll_viewgroup);
            textView = view.findViewById(R.id.tv_dashboard);
            imageView = view.findViewById(R.id.iv_dashboard);
            infoImage = view.findViewById(R.id.info_image);
            mtvFollowupCount = view.findViewById(R.id.mtvFollowupCount);
            tvFollowupCount = view.findViewById(R.id.tvFollowupCount);
            // Listeners are set once per holder and read the position at tap time, so they follow
            // rebinding without being attached again.
            infoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The looked-up message is not shown; the dialog uses the model's description
                    String infoMessage = "";
                    // Adding one turns the zero-based position into the case labels, so position 0
                    // picks case 1 and position 11 picks case 12; positions 7 to 10, and any past
                    // 11, leave the string empty.
                    switch (getAdapterPosition() + 1) {
                        case 1:
                            infoMessage = mContext.getResources().getString(R.string.info_outdoor_duty);
                            break;
                        case 2:
                            infoMessage = mContext.getResources().getString(R.string.info_leads);
                            break;
                        case 3:
                            infoMessage = mContext.getResources().getString(R.string.info_vendor);
                            break;
                        case 4:
                            infoMessage = mContext.getResources().getString(R.string.info_communication);
                            break;
                        case 5:
                            infoMessage = mContext.getResources().getString(R.string.info_daily_report);
                            break;
                        case 6:
                            infoMessage = mContext.getResources().getString(R.string.str_adhoc_info);
                            break;
                        case 7:
                            infoMessage = mContext.getResources().getString(R.string.str_ftl_dashboard_info);
                            break;
                        case 12:
                            infoMessage = mContext.getResources().getString(R.string.str_ftl_dashboard_info);
                            break;
                    }
                    if (Objects.equals(dashboardModels.get(getAdapterPosition()).getTitle(), "Communications")) {
                        // Concatenating with an empty string turns a null description into the
                        // text null rather than failing.
                        DialogUtils.showAlertWithTitle(mContext, "Meetings", "" + dashboardModels.get(getAdapterPosition()).getDescription(), null);
                    } else {
                        DialogUtils.showAlertWithTitle(mContext, "" + dashboardModels.get(getAdapterPosition()).getTitle(), "" + dashboardModels.get(getAdapterPosition()).getDescription(), null);
                    }
                }
            });
            // Tile taps are handled only by the inner ll_viewgroup layout, not by the whole row
            // view.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (viewClickListener != null)
                        viewClickListener.onViewClicked(dashboardModels.get(getAdapterPosition()).getId());
                }
            });
        }
    }

    /**
     * Receives the model's id, not its adapter position, so the caller can tell tiles apart by id.
     */
    public interface ViewClickListener {
        void onViewClicked(int id);
    }


}
