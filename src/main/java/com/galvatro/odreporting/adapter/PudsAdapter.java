/*
 * Shows a single-choice list of PUD entries with a radio icon on each row and lets callers read
 * the chosen one. Selection is kept in two places: each model's selected flag, which binding turns
 * into a checked or unchecked icon, and lastSelection, the index of the chosen row. A tap clears
 * the old row's flag, sets the new one and rebinds just those two rows; getSelectedPud then
 * returns the model at lastSelection.
 */
package com.galvatro.odreporting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.models.PudModel;

import java.util.ArrayList;

public class PudsAdapter extends RecyclerView.Adapter<PudsAdapter.ViewHolder> {

    private static final String TAG = PudsAdapter.class.getName();
    private Context context;
    /**
     * Tracks only taps made through this adapter; it is -1 even if a model arrives already
     * flagged.
     */
    private int lastSelection = -1;
    private ArrayList<PudModel> pudModels;

    public PudsAdapter(Context context, ArrayList<PudModel> pudModels) {
        this.context = context;
        this.pudModels = pudModels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_pud, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PudModel model = pudModels.get(position);
        holder.tvName.setText(model.getName());
        holder.tvPhone.setText(model.getPhone());
        if (model.isSelected()) {
            holder.ivSelection.setImageResource(R.drawable.round_radio_button_checked_black_18);
        } else {
            holder.ivSelection.setImageResource(R.drawable.round_radio_button_unchecked_black_18);
        }
    }

    @Override
    public int getItemCount() {
        return pudModels.size();
    }

    /**
     * Throws when nothing has been tapped (index -1) or when the list has shrunk below the stored
     * index, e.g. index 3 with only three items.
     */
    public PudModel getSelectedPud() throws Exception {
        if (lastSelection < 0 || lastSelection > pudModels.size() - 1) {
            throw new Exception("trying to access beyond list: index="+ lastSelection);
        }
        return pudModels.get(lastSelection);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tvPhone;
        private ImageView ivSelection;

        public ViewHolder(View itemView) {
            super(itemView);
            // Name and phone go into the views with ids address and tv_city_state.
            tvName = itemView.findViewById(R.id.address);
            tvPhone = itemView.findViewById(R.id.tv_city_state);
            ivSelection = itemView.findViewById(R.id.iv_selection);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the old row first keeps at most one tapped model flagged. Tapping
                    // the same row again clears it and then sets it, so it stays selected.
                    if (lastSelection != -1) {
                        pudModels.get(lastSelection).setSelected(false);
                        notifyItemChanged(lastSelection);
                    }
                    lastSelection = getAdapterPosition();
                    pudModels.get(lastSelection).setSelected(true);
                    notifyItemChanged(lastSelection);
                }
            });
        }
    }
}
