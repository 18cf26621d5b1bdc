/*
 * Shows vendor records as a single-choice list of names with radio buttons and narrows that list
 * by a typed query. The Filter builds a result list from the full list off the UI thread;
 * publishResults then swaps listFiltered and rebinds. A tap on a row or its radio button stores
 * that record as the selection, reports it through ItemSelectedInVehicleOwnerList and rebinds
 * every row. onBindViewHolder then checks each row whose name equals the selected name.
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
import com.galvatro.odreporting.models.VendorsModel;

import java.util.ArrayList;

public class FilterVehicleOwnerAdapter extends RecyclerView.Adapter<FilterVehicleOwnerAdapter.ViewHolder> implements Filterable {
    private ItemSelectedInVehicleOwnerList vehicleOwnerSelected;
    private ArrayList<VendorsModel> list;
    private ArrayList<VendorsModel> listFiltered;
    private Context context;
    /**
     * Replaced by the constructor argument, which may be null; while it is null, binding leaves
     * each radio button's checked state as it was.
     */
    private VendorsModel lastVehicleOwnerSelected=new VendorsModel();


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private RadioButton radioButton;

        public ViewHolder(View itemView) {

            super(itemView);
            name = itemView.findViewById(R.id.text);
            radioButton = itemView.findViewById(R.id.radio);
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Row clicks and radio clicks do the same thing and there is no deselect; the
                    // full rebind is what unchecks the row chosen before.
                    lastVehicleOwnerSelected = listFiltered.get(getAdapterPosition());
                    vehicleOwnerSelected.oItemSelectedInVehicleOwnerList(lastVehicleOwnerSelected);
                    notifyDataSetChanged();
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lastVehicleOwnerSelected = listFiltered.get(getAdapterPosition());
                    vehicleOwnerSelected.oItemSelectedInVehicleOwnerList(lastVehicleOwnerSelected);
                    notifyDataSetChanged();

                }
            });


        }
    }

    /**
     * listFiltered starts as the same list object as list, so positions match the caller's list
     * until a filter result is published.
     */
    public FilterVehicleOwnerAdapter(ItemSelectedInVehicleOwnerList vehicleOwnerSelected, ArrayList<VendorsModel> list, VendorsModel lastVehicleOwnerSelected) {

        this.list = list;
        this.listFiltered = list;
        this.vehicleOwnerSelected = vehicleOwnerSelected;
        this.lastVehicleOwnerSelected = lastVehicleOwnerSelected;


    }

    public interface ItemSelectedInVehicleOwnerList {
        public void oItemSelectedInVehicleOwnerList(VendorsModel vendorsModel);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_in_list_in_dailog, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (lastVehicleOwnerSelected != null) {
            // The selection is matched by name rather than position, so it survives filtering
            // without remapping, and every row sharing the selected name shows as checked.
            if (listFiltered.get(position).getName().equals(lastVehicleOwnerSelected.getName())) {
                holder.radioButton.setChecked(true);
            } else {
                holder.radioButton.setChecked(false);
            }
        }

        holder.name.setText(listFiltered.get(position).getName());

    }

    @Override
    public int getItemCount() {
        return listFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                ArrayList<VendorsModel> resultList;
                // An empty query hands back the full list object itself rather than a copy, so
                // listFiltered aliases list again.
                if (charString.isEmpty()) {
                    resultList = list;
                } else {
                    ArrayList<VendorsModel> filteredList = new ArrayList<>();
                    for (VendorsModel row : list) {
                        // This is a case-insensitive substring match in the default locale; for
                        // example, the query "an" keeps "Transport" and "CANTER" but drops "Bus".
                        // A null name would throw here.
                        if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    resultList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                listFiltered = (ArrayList<VendorsModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
