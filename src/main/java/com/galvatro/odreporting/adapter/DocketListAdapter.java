/*
 * Shows docket numbers as a filterable list in which at most one row is selected. originalList
 * keeps every number, while adapterList holds the rows on screen and is rebuilt from originalList
 * on each text change. Before the first text change the two lists hold separate model objects;
 * afterwards adapterList holds the same objects as originalList. lastSelection indexes into
 * adapterList and getSelectedDocketNumber reads it, so any text change clears the choice.
 */
package com.galvatro.odreporting.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.databinding.RowDocketListBinding;
import com.galvatro.odreporting.interfaces.TextChangeListener;
import com.galvatro.odreporting.models.DocketListItemModel;

import java.util.ArrayList;

public class DocketListAdapter extends RecyclerView.Adapter<DocketListAdapter.ViewHolder> implements TextChangeListener {
    /**
     * An index into adapterList, with -1 meaning nothing is selected.
     */
    private int lastSelection = -1;
    private ArrayList<DocketListItemModel> adapterList = new ArrayList<>();
    private ArrayList<DocketListItemModel> originalList = new ArrayList<>();

    public DocketListAdapter(ArrayList<String> adapterList) {
        for (int i = 0; i < adapterList.size(); i++) {
            this.originalList.add(new DocketListItemModel(false, adapterList.get(i)));
            this.adapterList.add(new DocketListItemModel(false, adapterList.get(i)));
        }
    }

    @NonNull
    @Override
    public DocketListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowDocketListBinding rowDocketListBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_docket_list, parent, false);
        return new DocketListAdapter.ViewHolder(rowDocketListBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull DocketListAdapter.ViewHolder holder, int position) {
        // The binding receives the model, the row's position and this adapter, so the row layout's
        // expressions can refer to the adapter and the row's position.
        holder.rowDocketListBinding.setDocketListItemModel(adapterList.get(position));
        holder.rowDocketListBinding.setPosition(position);
        holder.rowDocketListBinding.setAdapter(this);
    }

    @Override
    public int getItemCount() {
        return adapterList.size();
    }

    @Override
    public void afterTextChanged(Editable text) {
        // The old flag is cleared before adapterList is emptied, because the stored index points
        // at the right item only in the old contents.
        if (lastSelection != -1) {
            adapterList.get(lastSelection).setSelected(false);
        }
        lastSelection = -1;
        adapterList.clear();
        if (TextUtils.isEmpty(text)) {
            adapterList.addAll(originalList);
            notifyDataSetChanged();
            return;
        }
        for (int i = 0; i < originalList.size(); i++) {
            // Matching is a case-insensitive substring test: the text "ab" keeps "XAB12" because
            // both sides are lowercased first.
            if (originalList.get(i).getDocketNumber().toLowerCase().contains(text.toString().toLowerCase())) {
                adapterList.add(originalList.get(i));
            }
        }
        notifyDataSetChanged();
    }

    public void setSelection(int position) {
        // Selecting the same row twice clears its flag and then sets it again, so it stays
        // selected; position must be a valid index into the current adapterList.
        if (lastSelection != -1) {
            adapterList.get(lastSelection).setSelected(false);
            notifyItemChanged(lastSelection);
        }
        adapterList.get(position).setSelected(true);
        notifyItemChanged(position);
        lastSelection = position;
    }

    public String getSelectedDocketNumber() {
        // Returns an empty string when nothing is selected, including right after any filter
        // change.
        if (lastSelection == -1)
            return "";
        else
            return adapterList.get(lastSelection).getDocketNumber();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RowDocketListBinding rowDocketListBinding;

        public ViewHolder(RowDocketListBinding rowDocketListBinding) {
            super(rowDocketListBinding.getRoot());
            this.rowDocketListBinding = rowDocketListBinding;
        }
    }
}
