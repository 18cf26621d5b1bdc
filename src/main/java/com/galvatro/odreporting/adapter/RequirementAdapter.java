/*
 * Shows requirement records as rows with route, vehicle type, weight, a formatted date and bid
 * figures, and lets the user cancel a row with its cross icon. The adapter keeps the caller's own
 * list and removes items from it directly, so the caller's list and the screen stay in step. After
 * a removal, the adapter tells the caller the removed position through
 * RequirementAdapterInterface. Rows are inflated in onCreateViewHolder. The holder looks up their
 * views once, and each bind fills them.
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
import com.galvatro.odreporting.models.RequirementModel;
import com.galvatro.odreporting.utils.DateTimeUtils;

import java.util.ArrayList;

public class RequirementAdapter extends RecyclerView.Adapter<RequirementAdapter.RequiremementViewHolder> {

    private Context context;
    /**
     * This is the same list object the caller passed in, not a copy, so a cancel click shrinks the
     * caller's list too.
     */
    private ArrayList<RequirementModel> requirementModels;
    private RequirementAdapterInterface requirementAdapterInterface;

    public RequirementAdapter(Context context, ArrayList<RequirementModel> requirementModels, RequirementAdapterInterface requirementAdapterInterface) {
        this.context = context;
        this.requirementModels = requirementModels;
        this.requirementAdapterInterface = requirementAdapterInterface;
    }

    @Override
    public RequiremementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_requirement, parent, false);
        return new RequiremementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RequiremementViewHolder holder, final int position) {
        holder.tvFrom.setText(requirementModels.get(position).getFromCityName());
        holder.tvTo.setText(requirementModels.get(position).getToCityName());
        holder.tvVehicleType.setText(requirementModels.get(position).getVehicleTypeName());
        holder.tvWeight.setText(requirementModels.get(position).getWeight());
        // The stored value is a time in milliseconds, which DateTimeUtils turns into display text
        // before it is shown.
        holder.tvFor.setText(DateTimeUtils.getDateTimeFromMilliSec(requirementModels.get(position).getForDateTime()));
        holder.tvMin.setText(requirementModels.get(position).getMinGuananteeWeight());
        holder.tvVehicleAvail.setText(requirementModels.get(position).getInitialBidValue());
    }

    @Override
    public int getItemCount() {
        return requirementModels.size();
    }

    public class RequiremementViewHolder extends RecyclerView.ViewHolder {
        private TextView tvFrom, tvTo, tvVehicleType, tvWeight, tvFor, tvMin, tvVehicleAvail;
        private ImageView ivCross;

        public RequiremementViewHolder(View itemView) {
            super(itemView);
            tvFrom = (TextView) itemView.findViewById(R.id.tv_from);
            tvTo = (TextView) itemView.findViewById(R.id.tv_to);
            tvVehicleType = (TextView) itemView.findViewById(R.id.tv_vehicle_type);
            tvWeight = (TextView) itemView.findViewById(R.id.tv_weight);
            tvFor = (TextView) itemView.findViewById(R.id.tv_for);
            tvMin = (TextView) itemView.findViewById(R.id.tv_min);
            tvVehicleAvail = (TextView) itemView.findViewById(R.id.tv_ve_av);

            ivCross = (ImageView) itemView.findViewById(R.id.iv_cancel_requirement);

            ivCross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is removed by its position at click time, not at bind time, so the
                    // right item goes even after earlier removals. The whole list is then redrawn
                    // and the caller is told which position went.
                    int position = getAdapterPosition();
                    // NO_POSITION comes back when the holder has no current adapter position, for
                    // example while a layout pass after a change is still pending; returning early
                    // keeps remove from being called with -1, which ArrayList would reject with an
                    // exception.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Removal happens before the callback, so when onRequirementCancel runs the
                    // item is already gone and later items have moved down by one; e.g. cancelling
                    // position 2 of five leaves four items, and the item that was at 3 is now at
                    // 2.
                    requirementModels.remove(position);
                    notifyDataSetChanged();
                    requirementAdapterInterface.onRequirementCancel(position);
                }
            });
        }
    }

    /**
     * Callback for whoever owns the list; the position it receives is the one the item had before
     * removal.
     */
    public interface RequirementAdapterInterface {
        void onRequirementCancel(int postion);
    }
}
