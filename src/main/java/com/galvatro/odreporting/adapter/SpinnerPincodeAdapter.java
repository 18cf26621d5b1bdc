/*
 * Lists pincodes as rows and, on a tap, reports the row's position, id and pincode text to a
 * SpinnerItemSelectedId listener. No row is highlighted here; the tap is passed on, and the
 * position is kept in selectedPosition.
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
import com.galvatro.odreporting.models.PincodeModel;

import java.util.ArrayList;

public class SpinnerPincodeAdapter extends RecyclerView.Adapter<SpinnerPincodeAdapter.FilterViewHolder> {

    private Context context;
    private SpinnerItemSelectedId listener;
    private ArrayList<PincodeModel> pincodeList;
    /**
     * -1 until the first tap; after that, the adapter position of the last tapped row.
     */
    private int selectedPosition = -1;

    public SpinnerPincodeAdapter(Context context, ArrayList<PincodeModel> pincodeList, SpinnerItemSelectedId listener) {
        this.context = context;
        this.pincodeList = pincodeList;
        this.listener = listener;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(context).inflate(R.layout.row_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        holder.tvItemName.setText(pincodeList.get(position).getPincode());
    }

    @Override
    public int getItemCount() {
        return pincodeList.size();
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
                        // The position is read at click time with getAdapterPosition, so it
                        // matches the row's current place in pincodeList. The id is passed as the
                        // model returns it, with no conversion.
                        listener.onSelected(selectedPosition, pincodeList.get(getAdapterPosition()).getId(), pincodeList.get(getAdapterPosition()).getPincode());
                    }
                }
            });
        }
    }
}
