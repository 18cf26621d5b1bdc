/*
 * Shows vehicle categories as single-choice rows labelled name(fuelType), with a text filter on
 * the name. The full list and the filtered view start as the same list; getFilter replaces only
 * listFiltered, which every bind, count and click reads. A click on a row or on its radio button
 * stores the chosen model, hands it to the listener and redraws every row, so the check mark moves
 * to the rows whose label matches the stored choice.
 */
package com.galvatro.odreporting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.models.VehicleCatogaryModel;

import java.util.ArrayList;

public class VehicleTypeAdapter extends RecyclerView.Adapter<VehicleTypeAdapter.ViewHolder> implements Filterable {
    private ArrayList<VehicleCatogaryModel> list;
    private ArrayList<VehicleCatogaryModel> listFiltered;
    private Context context;
    private ItemAtVehicleCategoryAdapter itemAtVehicleCategoryAdapter;
    /**
     * The current choice, set by the constructor or by the last click. Rows are checked by
     * comparing labels, not references, so two models with the same name and fuel type are both
     * checked.
     */
    private VehicleCatogaryModel lastVehicleCatogaryModel;

    public VehicleTypeAdapter(ItemAtVehicleCategoryAdapter listener, ArrayList<VehicleCatogaryModel> list_item_at_vehicle_category, VehicleCatogaryModel lastVehicleCatogaryModel) {
        list = list_item_at_vehicle_category;
        listFiltered = list_item_at_vehicle_category;
        itemAtVehicleCategoryAdapter = listener;
        this.lastVehicleCatogaryModel = lastVehicleCatogaryModel;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is taken from the parent, so it stays null until the first holder is
        // created.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.row_in_list_in_dailog, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (this.lastVehicleCatogaryModel != null) {
            // For example, name Car and fuel type Diesel give Car(Diesel); a row is checked only
            // when its label equals this string exactly.
            String last = this.lastVehicleCatogaryModel.getName() + "(" + this.lastVehicleCatogaryModel.getFuelType() + ")";
            String current = listFiltered.get(position).getName() + "(" + listFiltered.get(position).getFuelType() + ")";

            if (current.equals(last))
                holder.radioButton.setChecked(true);
            else
                holder.radioButton.setChecked(false);
        }

        holder.name.setText(listFiltered.get(position).getName() + "(" + listFiltered.get(position).getFuelType() + ")");
    }

    @Override
    public int getItemCount() {
        return listFiltered.size();
    }

    @Override
    public Filter getFilter() {
        // performFiltering runs on a worker thread and publishResults on the UI thread, so
        // listFiltered is only replaced on the UI thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                ArrayList<VehicleCatogaryModel> result;
                if (charString.isEmpty()) {
                    // An empty query restores the original list itself, not a copy.
                    result = list;
                } else {
                    ArrayList<VehicleCatogaryModel> filteredList = new ArrayList<>();
                    for (VehicleCatogaryModel vehicleCatogaryModel : list) {

                        // Matching is a case-insensitive substring test on the name only; fuel
                        // type is ignored, so a query that matches only a fuel type finds nothing.
                        if (vehicleCatogaryModel.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(vehicleCatogaryModel);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                listFiltered = (ArrayList<VehicleCatogaryModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private RadioButton radioButton;

        public ViewHolder(@NonNull View view) {
            super(view);
            name = view.findViewById(R.id.text);
            radioButton = view.findViewById(R.id.radio);
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition indexes listFiltered, the list currently shown, so the
                    // choice is taken from the filtered rows.
                    lastVehicleCatogaryModel = listFiltered.get(getAdapterPosition());
                    itemAtVehicleCategoryAdapter.itemAtVehicleCategoryAdapter(lastVehicleCatogaryModel);
                    // A full redraw is needed because the previously checked row, wherever it is,
                    // must be unchecked by onBindViewHolder.
                    notifyDataSetChanged();

                }
            });
            // A click anywhere on the row does the same as a click on its radio button.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lastVehicleCatogaryModel = listFiltered.get(getAdapterPosition());
                    itemAtVehicleCategoryAdapter.itemAtVehicleCategoryAdapter(lastVehicleCatogaryModel);
                    notifyDataSetChanged();

                }
            });
        }
    }

    public interface ItemAtVehicleCategoryAdapter {
        public void itemAtVehicleCategoryAdapter(VehicleCatogaryModel vehicleCatogaryModel);
    }


}
