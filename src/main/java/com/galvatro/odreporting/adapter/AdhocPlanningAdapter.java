/*
 * Shows adhoc plannings as expandable rows. Each row has the start node name, vehicle count, date
 * range and reporting time, plus a nested list of vehicles. Expansion state lives in each model,
 * not in the holder, so it survives view recycling. A tap on a row flips that model's flag and
 * rebinds only that row. The rebind rotates the arrow, shows or hides the nested list, and builds
 * a fresh AdhocPlanningVehicleAdapter that receives the same action listener.
 */
package com.galvatro.odreporting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.databinding.RowAdhocPlanningBinding;
import com.galvatro.odreporting.interfaces.OnAdhocPlanningActionListener;
import com.galvatro.odreporting.models.AdhocPlanningModel;
import com.galvatro.odreporting.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.Locale;

public class AdhocPlanningAdapter extends RecyclerView.Adapter<AdhocPlanningAdapter.PlanningViewHolder> {
    public static final String TAG = AdhocPlanningAdapter.class.getName();
    private ArrayList<AdhocPlanningModel> adhocPlanningModels;
    private Context context;
    private OnAdhocPlanningActionListener planningActionListener;

    public AdhocPlanningAdapter(Context context, ArrayList<AdhocPlanningModel> adhocPlanningModels, OnAdhocPlanningActionListener planningActionListener) {
        this.context = context;
        this.adhocPlanningModels = adhocPlanningModels;
        this.planningActionListener = planningActionListener;
    }

    @Override
    public PlanningViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowAdhocPlanningBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_adhoc_planning, parent, false);
        return new PlanningViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PlanningViewHolder holder, int position) {
        AdhocPlanningModel adhocPlanningModel = adhocPlanningModels.get(position);
        holder.binding.tvLocation.setText(adhocPlanningModel.getStartNode().getName());
        // Example: 3 vehicles are shown as "(3)".
        holder.binding.tvNode.setText(String.format(Locale.getDefault(), "(%d)", adhocPlanningModel.getNoOfVehicles()));
        holder.binding.tvDeployDate.setText(String.format("(%s)", DateTimeUtils.getDateFromMilliSec(adhocPlanningModel.getFromDate())));
        // Both ends are formatted the same way and joined as "from - to".
        holder.binding.tvDeployLastDate.setText(String.format("%s - %s", DateTimeUtils.getDateFromMilliSec(adhocPlanningModel.getFromDate()), DateTimeUtils.getDateFromMilliSec(adhocPlanningModel.getToDate())));
        holder.binding.tvVendorInTime.setText(DateTimeUtils.getTimeFromMilliSec(adhocPlanningModel.getReportingDateTime()));
        // The arrow turns 90 degrees when expanded and goes back to 0 when collapsed.
        holder.binding.ivArrow.setRotation(adhocPlanningModel.isExpanded() ? 90f : 0f);
        holder.binding.rvAdhpcPlanningVehicles.setVisibility(adhocPlanningModel.isExpanded() ? View.VISIBLE : View.GONE);
        // A new layout manager and vehicle adapter are created on every bind, including each
        // rebind caused by a toggle.
        holder.binding.rvAdhpcPlanningVehicles.setLayoutManager(new LinearLayoutManager(context));
        // The vehicle list is copied into a new ArrayList, so adding or removing items in the
        // nested adapter's list does not change the model's own list.
        AdhocPlanningVehicleAdapter vehicleAdapter = new AdhocPlanningVehicleAdapter(context, adhocPlanningModel, planningActionListener, new ArrayList<>(adhocPlanningModel.getFixedOrdersDeviceDTOList()));
        holder.binding.rvAdhpcPlanningVehicles.setAdapter(vehicleAdapter);
    }

    @Override
    public int getItemCount() {
        return adhocPlanningModels.size();
    }

    class PlanningViewHolder extends RecyclerView.ViewHolder {
        private RowAdhocPlanningBinding binding;

        public PlanningViewHolder(RowAdhocPlanningBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The whole row root is the toggle target, so a tap anywhere on the row expands or
            // collapses it.
            binding.getRoot().setOnClickListener(v -> {
                int position = getAdapterPosition();
                // Skips taps that arrive while the row has no adapter position, such as during
                // removal.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                adhocPlanningModels.get(position).toggleExpansion();
                // Only this row is rebound, which applies the new arrow rotation and nested list
                // visibility.
                notifyItemChanged(position);
            });
        }
    }
}
