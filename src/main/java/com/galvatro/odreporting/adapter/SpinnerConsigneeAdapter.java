/*
 * Shows consignee names as a single-choice list. A tap records the row's position, passes that
 * consignee to the listener and redraws the list so only the chosen row has the dark background.
 * The selection is stored as a position, not as an item, and clearSelection resets it.
 */
package com.galvatro.odreporting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.interfaces.ConsigneeItemListener;
import com.galvatro.odreporting.models.ConsigneeModel;

import java.util.ArrayList;

public class SpinnerConsigneeAdapter extends RecyclerView.Adapter<SpinnerConsigneeAdapter.FilterViewHolder> {

    private Context context;
    private ConsigneeItemListener listener;
    private ArrayList<ConsigneeModel> consigneeList;
    /**
     * -1 means nothing is chosen; no row position equals it, so every row binds with the white
     * background.
     */
    private int selectedPosition = -1;

    public SpinnerConsigneeAdapter(Context context, ArrayList<ConsigneeModel> consigneeList, ConsigneeItemListener listener) {
        this.context = context;
        this.consigneeList = consigneeList;
        this.listener = listener;
    }

    /**
     * Only resets the field and does not redraw; rows keep their highlight until they are bound
     * again.
     */
    public void clearSelection(){
        selectedPosition = -1;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(context).inflate(R.layout.row_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        holder.tvItemName.setText(consigneeList.get(position).getName());
        // Both colours are set because holders are reused; without the else, a recycled row would
        // keep the highlight.
        if (selectedPosition == position) {
            holder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.dark_grey));
        } else {
            holder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return consigneeList.size();
    }

    class FilterViewHolder extends RecyclerView.ViewHolder {
        private TextView tvItemName;
        private LinearLayout mainLayout;

        public FilterViewHolder(View itemView) {
            super(itemView);
            tvItemName = itemView.findViewById(R.id.tv_item_name);
            mainLayout = itemView.findViewById(R.id.main_layout);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPosition = getAdapterPosition();
                    if (listener != null) {
                        // The second argument is always an empty string here. The redraw happens
                        // only when a listener exists, so with a null listener the position is
                        // stored but the highlight waits for the next bind.
                        listener.onSelected(consigneeList.get(selectedPosition), "");
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
