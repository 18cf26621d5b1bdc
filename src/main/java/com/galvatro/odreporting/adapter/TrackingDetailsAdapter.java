/*
 * Lists shipment tracking states in a RecyclerView, with each row rendered through data binding.
 * setdata replaces the held list in place and redraws it. Binding marks the last item's model as
 * having its bar visible before it hands the model to the row's binding.
 */
package com.galvatro.odreporting.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.BR;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.databinding.RowTrackDetailsBinding;
import com.galvatro.odreporting.models.ShipmentStatesModel;

import java.util.ArrayList;

public class TrackingDetailsAdapter extends RecyclerView.Adapter<TrackingDetailsAdapter.TrackViewHolder> {
    public static final String TAG = TrackingDetailsAdapter.class.getName();
    /**
     * Owned by the adapter; setdata copies incoming items into it, and getList returns this same
     * live list.
     */
    private ArrayList<ShipmentStatesModel> list;
    private TrackViewHolder trackViewHolder;

    public TrackingDetailsAdapter() {
        this.list = new ArrayList<>();
    }

    /**
     * Clears and then adds, so passing an empty list empties the view; the caller's list itself is
     * not kept.
     */
    public void setdata(ArrayList<ShipmentStatesModel> stateModelList) {
        list.clear();
        list.addAll(stateModelList);
        notifyDataSetChanged();
        Log.d(TAG, "setData: ");
    }

    public ArrayList<ShipmentStatesModel> getList() {
        return list;
    }

    @NonNull
    @Override
    public TrackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowTrackDetailsBinding rowTrackDetailsBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_track_details, parent, false);
        return new TrackViewHolder(rowTrackDetailsBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull TrackViewHolder holder, int position) {

        if (position == 0) {
            trackViewHolder = holder;
        }

        ShipmentStatesModel shipmentStatesModel = list.get(position);
        // Only the last item gets setBarVisible(true); with 4 states, for example, that is
        // position 3.
        if (position == list.size() - 1) {
            shipmentStatesModel.setBarVisible(true);
        }
        holder.bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class TrackViewHolder extends RecyclerView.ViewHolder {
        private RowTrackDetailsBinding viewDataBinding;

        public TrackViewHolder(@NonNull RowTrackDetailsBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.viewDataBinding = viewDataBinding;
        }

        public void bind(ShipmentStatesModel obj) {
            viewDataBinding.setShipmentStatesModel(obj);
            // Both calls set the same shipmentStatesModel variable. executePendingBindings then
            // applies it at once, so a recycled row shows the new values in this frame rather than
            // the next.
            viewDataBinding.setVariable(BR.shipmentStatesModel, obj);
            viewDataBinding.executePendingBindings();
        }
    }


}
