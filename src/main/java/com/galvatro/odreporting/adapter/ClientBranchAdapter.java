/*
 * Lists client branches by address so the user can pick one, with a text filter and a single
 * selection that can be toggled. lists holds every branch, and filteredlist is a separate copy
 * that afterTextChanged rebuilds with the addresses containing the typed text, ignoring case.
 * selectData sets or clears currentItem and rebinds. onBindViewHolder writes the selected flag
 * onto each shown model, then hands the model and this adapter to the row's data binding.
 */
package com.galvatro.odreporting.adapter;

import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.databinding.RowInListInDailogMvvmBinding;
import com.galvatro.odreporting.interfaces.TextChangeListener;
import com.galvatro.odreporting.models.ClientBranchModel;

import java.util.ArrayList;

public class ClientBranchAdapter extends RecyclerView.Adapter<ClientBranchAdapter.ClientBranchViewHolder> implements TextChangeListener {
    public static final String TAG = ClientBranchAdapter.class.getName();
    private ArrayList<ClientBranchModel.Data.ClientBranchList> lists;
    private ArrayList<ClientBranchModel.Data.ClientBranchList> filteredlist;
    private ClientBranchModel.Data.ClientBranchList currentItem;


    public ClientBranchAdapter(ArrayList<ClientBranchModel.Data.ClientBranchList> lists) {
        this.lists = lists;
        // A separate copy, so clearing it while filtering leaves the full list intact.
        filteredlist = new ArrayList<>();
        filteredlist.addAll(lists);
    }

    @NonNull
    @Override
    public ClientBranchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RowInListInDailogMvvmBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_in_list_in_dailog_mvvm, parent, false);
        return new ClientBranchViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(@NonNull ClientBranchViewHolder holder, int position) {

        ClientBranchModel.Data.ClientBranchList data = filteredlist.get(position);
        Log.d(TAG, "onBindViewHolder: ");
        if (currentItem != null) {
            // Matching here is by address, so several branches sharing one address are all marked
            // selected, while selectData matches by id.
            if (currentItem.getAddress().equals(data.getAddress())) {
                data.setSelected(true);

            } else {
                data.setSelected(false);
            }
        } else {
            data.setSelected(false);
        }
        holder.setdata(data);

    }

    @Override
    public int getItemCount() {
        return filteredlist.size();
    }

    @Override
    public void afterTextChanged(Editable editable) {

        Log.d(TAG, "afterTextChanged: " + editable.toString());
        // Rebuilt from the full list on every text change. Empty text matches every address,
        // because contains of an empty string is true.
        filteredlist.clear();
        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i).getAddress().toLowerCase().contains(editable.toString().toLowerCase())) {
                filteredlist.add(lists.get(i));
            }
        }
        notifyDataSetChanged();
    }


    public class ClientBranchViewHolder extends RecyclerView.ViewHolder {

        RowInListInDailogMvvmBinding binding;

        public ClientBranchViewHolder(@NonNull RowInListInDailogMvvmBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Gives the row layout both the branch and a reference to this adapter.
         */
        public void setdata(ClientBranchModel.Data.ClientBranchList data) {
            binding.setItem(data);
            binding.setAdapter(ClientBranchAdapter.this);
        }
    }

    public void selectData(ClientBranchModel.Data.ClientBranchList item) {
        Log.d(TAG, "selectData: " + item.getAddress());
        // Selecting the current item again clears the selection
        if (currentItem != null && currentItem.getId() == item.getId()) {
            // Example: selecting branch A makes it current, selecting A again (same id) clears it,
            // and selecting B replaces A; the full rebind then refreshes every row's flag.
            currentItem = null;
        } else {
            currentItem = item;
        }

        notifyDataSetChanged();
    }

    public ClientBranchModel.Data.ClientBranchList getCurrentItem() {
        return currentItem;
    }

    /**
     * Does not rebind, so rows show the new selection only after their next bind.
     */
    public void setCurrentItem(ClientBranchModel.Data.ClientBranchList currentItem) {
        this.currentItem = currentItem;
    }
}
