/*
 * Binds HistoryModel records to data-bound schedule rows and sends the row buttons to optional
 * listeners that are set after construction. The history type given to the constructor is written
 * into each model when it is bound. That same type decides, as each holder is built, whether the
 * track section is shown. Rows whose model has a POD name get a coloured header with white text,
 * and the others get a white header with black text. Track and assign pass the row's model to
 * their listeners, share passes the row view, and the call icon asks for confirmation before
 * dialling the POD number.
 */
package com.galvatro.odreporting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.databinding.RowScheduleBinding;
import com.galvatro.odreporting.interfaces.OnAssignPudClickListener;
import com.galvatro.odreporting.interfaces.OnShareClickListener;
import com.galvatro.odreporting.interfaces.OnTrackClickListener;
import com.galvatro.odreporting.models.HistoryModel;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.Utils;

import java.util.ArrayList;

public class ScheduledAdapter extends RecyclerView.Adapter<ScheduledAdapter.ScheduledViewHolder> {

    private Context context;
    /**
     * Compared with Constants.HistoryType.SCHEDULED in the holder; the same value is also stamped
     * onto every model that gets bound.
     */
    private int historyType;
    private ArrayList<HistoryModel> arrayList;
    /**
     * Any of the three listeners may stay null; each click handler checks for null and then does
     * nothing.
     */
    private OnTrackClickListener onTrackClickListener;
    private OnAssignPudClickListener onAssignPudClickListener;
    private OnShareClickListener onShareClickListener;

    public ScheduledAdapter(Context context, int historyType, ArrayList<HistoryModel> arrayList) {
        this.context = context;
        this.historyType = historyType;
        this.arrayList = arrayList;
    }

    public void setOnTrackClickListener(OnTrackClickListener onTrackClickListener) {
        this.onTrackClickListener = onTrackClickListener;
    }

    public void setOnAssignPudClickListener(OnAssignPudClickListener onAssignPudClickListener) {
        this.onAssignPudClickListener = onAssignPudClickListener;
    }

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    @Override
    public ScheduledViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The generated binding class gives the holder direct fields for the row's views, so no
        // findViewById lookups are needed.
        RowScheduleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_schedule, parent, false);
        return new ScheduledViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ScheduledViewHolder holder, int position) {
        // The model is changed in place so the layout's binding expressions, which read from the
        // model, see the adapter's history type; every item gets the same value.
        arrayList.get(position).setType(historyType);
        holder.binding.setObj(arrayList.get(position));

        // Both branches set all five colours because holders are reused; a row recycled from a POD
        // item would otherwise keep its white text and coloured header.
        if (arrayList.get(position).getPodName() == null) {
            holder.binding.tvCreatedOn.setTextColor(context.getResources().getColor(R.color.black));
            holder.binding.createdOn.setTextColor(context.getResources().getColor(R.color.black));
            holder.binding.orderId.setTextColor(context.getResources().getColor(R.color.black));
            holder.binding.tvOrderId.setTextColor(context.getResources().getColor(R.color.black));
            holder.binding.llTopLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.binding.tvCreatedOn.setTextColor(context.getResources().getColor(R.color.white));
            holder.binding.createdOn.setTextColor(context.getResources().getColor(R.color.white));
            holder.binding.orderId.setTextColor(context.getResources().getColor(R.color.white));
            holder.binding.tvOrderId.setTextColor(context.getResources().getColor(R.color.white));
            holder.binding.llTopLayout.setBackgroundColor(context.getResources().getColor(R.color.profitColor));
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class ScheduledViewHolder extends RecyclerView.ViewHolder {
        /**
         * setObj on this binding feeds the model to the row layout's expressions.
         */
        private RowScheduleBinding binding;

        public ScheduledViewHolder(RowScheduleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.track.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTrackClickListener != null)
                        onTrackClickListener.onTrackClicked(arrayList.get(getAdapterPosition()));
                }
            });

            binding.btnAssignPud.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAssignPudClickListener != null)
                        onAssignPudClickListener.onAssignPudClicked(arrayList.get(getAdapterPosition()));
                }
            });

            binding.ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onShareClickListener != null)
                        onShareClickListener.onShareClicked(itemView);
                }
            });

            // This runs once per holder, not on each bind; historyType is fixed for the adapter's
            // life, so every holder gets the same visibility.
            if (historyType == Constants.HistoryType.SCHEDULED.getType()) {
                binding.llTrack.setVisibility(View.GONE);
            } else {
                binding.llTrack.setVisibility(View.VISIBLE);
            }

            binding.ivCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The number in the prompt is read when the icon is tapped; the Runnable reads
                    // the adapter position again when it runs, and the number it gets is the one
                    // passed to Utils.call.
                    DialogUtils.showAlertWithYesNo(binding.getRoot().getContext(), "Do you want to call on " + arrayList.get(getAdapterPosition()).getPodNumber(), new Runnable() {
                        @Override
                        public void run() {
                            Utils.call(arrayList.get(getAdapterPosition()).getPodNumber(), binding.getRoot().getContext());
                        }
                    }, null, "Yes", "No");

                }
            });
        }
    }

    private void showDocketListDialog() {

    }

}
