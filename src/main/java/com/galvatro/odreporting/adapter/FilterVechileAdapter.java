/*
 * Shows vehicles in row_in_list_in_dailog rows, each with a radio button and a name, with at most
 * one checked. A tap on the radio button or the row toggles the selection, reports the tapped
 * vehicle to the VehicleSelected callback and rebinds every row. getFilter narrows the rows by
 * name and carries the checked vehicle over to its new position.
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

import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.models.VehicleModel;

import java.util.ArrayList;

public class FilterVechileAdapter extends RecyclerView.Adapter<FilterVechileAdapter.ViewHolder> implements Filterable {
    /**
     * Gets the tapped vehicle both when it is checked and when it is unchecked.
     */
    private VehicleSelected vehicleSelected;
    private int lastVehicleSelected;
    private ArrayList<VehicleModel> listFiltered;
    private ArrayList<VehicleModel> list;
    /**
     * Assigned in onCreateViewHolder from the parent, so it stays null until a row is created.
     */
    private Context context;

    public interface VehicleSelected {
        void onVehicleSelected(VehicleModel vehicleModel);
    }

    private boolean isRadioSelected = false;

    public FilterVechileAdapter(VehicleSelected vehicleSelected, ArrayList<VehicleModel> list, int lastVehicleSelected) {
        this.list = list;
        this.listFiltered = list;
        this.vehicleSelected = vehicleSelected;
        this.lastVehicleSelected = lastVehicleSelected;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.row_in_list_in_dailog, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.radioButton.setChecked(position == lastVehicleSelected);
        holder.name.setText(listFiltered.get(position).getName());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private RadioButton radioButton;


        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.text);
            radioButton = itemView.findViewById(R.id.radio);
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignores taps from a holder with no current position, which would otherwise
                    // read listFiltered at -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // A tap on the checked row clears the selection and a tap on another row moves
                    // it: with lastVehicleSelected at 0, tapping row 0 gives -1 and tapping row 2
                    // gives 2.
                    if (lastVehicleSelected == getAdapterPosition()) {
                        lastVehicleSelected = -1;
                        vehicleSelected.onVehicleSelected(listFiltered.get(getAdapterPosition()));
                        // Tapping a checked RadioButton leaves it checked, so it is unchecked here
                        // before the rows are rebound.
                        radioButton.setChecked(false);
                        notifyDataSetChanged();
                    } else {
                        lastVehicleSelected = getAdapterPosition();
                        vehicleSelected.onVehicleSelected(listFiltered.get(getAdapterPosition()));
                        notifyDataSetChanged();
                    }


                }
            });
            // Gives taps anywhere on the row the same toggle as the radio button; the two
            // listeners must be kept alike.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    if (lastVehicleSelected == getAdapterPosition()) {
                        lastVehicleSelected = -1;
                        vehicleSelected.onVehicleSelected(listFiltered.get(getAdapterPosition()));
                        radioButton.setChecked(false);
                        notifyDataSetChanged();
                    } else {
                        lastVehicleSelected = getAdapterPosition();
                        vehicleSelected.onVehicleSelected(listFiltered.get(getAdapterPosition()));
                        notifyDataSetChanged();
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts the filtered vehicles, which are the whole list when the query is empty.
        return listFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // An empty query restores the full list. Otherwise vehicle names are matched
                // case-insensitively by substring, so "ab" matches "Cab". The selected vehicle is
                // moved to its new position when the filtered list changes.
                ArrayList<VehicleModel> result;
                if (charString.isEmpty()) {
                    // Hands back the original list instance, not a copy.
                    result = list;
                } else {
                    ArrayList<VehicleModel> filteredList = new ArrayList<>();
                    for (VehicleModel vehicleModel : list) {

                        if (vehicleModel.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(vehicleModel);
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
                // Reads the selected vehicle from the old list before the swap, then looks it up
                // in the new one. With a vehicle checked at 4, a query that keeps it second moves
                // the check to 1, and a query that drops it gives -1. The check stays cleared
                // after the query is emptied.
                VehicleModel selected = lastVehicleSelected >= 0 && lastVehicleSelected < listFiltered.size()
                        ? listFiltered.get(lastVehicleSelected) : null;
                listFiltered = (ArrayList<VehicleModel>) filterResults.values;
                lastVehicleSelected = selected == null ? -1 : listFiltered.indexOf(selected);
                notifyDataSetChanged();
            }
        };
    }
}
