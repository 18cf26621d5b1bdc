/*
 * Lists state names and, when a row is tapped, reports its position, id and name to a
 * SpinnerItemSelectedId listener. Its rows use the same row_filter layout as the pincode list, and
 * the chosen row is not highlighted.
 */
package com.galvatro.odreporting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.interfaces.SpinnerItemSelectedId;
import com.galvatro.odreporting.models.StateModel;

import java.util.ArrayList;

public class SpinnerStateAdapter extends RecyclerView.Adapter<SpinnerStateAdapter.FilterViewHolder> {

    private Context context;
    private SpinnerItemSelectedId listener;
    private ArrayList<StateModel> stateList;
    /**
     * -1 until a row is tapped; after that, the adapter position of the last tapped row.
     */
    private int selectedPosition = -1;

    public SpinnerStateAdapter(Context context, ArrayList<StateModel> stateList, SpinnerItemSelectedId listener) {
        this.context = context;
        this.stateList = stateList;
        this.listener = listener;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(context).inflate(R.layout.row_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        holder.tvItemName.setText(stateList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return stateList.size();
    }

    class FilterViewHolder extends RecyclerView.ViewHolder {
        private TextView tvItemName;

        public FilterViewHolder(View itemView) {
            super(itemView);
            tvItemName = itemView.findViewById(R.id.tv_item_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPosition = getAdapterPosition();
                    if (listener != null) {
                        // Concatenating the empty string sends the id as text; e.g. an id of 12 is
                        // passed as "12". Without a listener the tap only updates
                        // selectedPosition.
                        listener.onSelected(selectedPosition, stateList.get(getAdapterPosition()).getId() + "", stateList.get(getAdapterPosition()).getName());
                    }
                }
            });
        }
    }
}
