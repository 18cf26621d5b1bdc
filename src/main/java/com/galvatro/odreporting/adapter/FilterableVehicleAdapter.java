/*
 * Lists vehicles as names with radio buttons, allows at most one to be selected, and narrows the
 * list by a typed query. The selection is held as a position in listFiltered, with -1 meaning
 * none, and onBindViewHolder checks only the row at that position. Clicking a row or its radio
 * button toggles that row's selection, reports the row's vehicle to OnVehicleSelectionListener,
 * and rebinds all rows. After each filter, publishResults maps the stored position onto the new
 * list so the same vehicle stays checked.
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

public class FilterableVehicleAdapter extends RecyclerView.Adapter<FilterableVehicleAdapter.ViewHolder> implements Filterable {
    private OnVehicleSelectionListener onVehicleSelectionListener;
    private ArrayList<VehicleModel> list;
    private ArrayList<VehicleModel> listFiltered;
    private Context context;
    private boolean isRadioSelected = false;
    /**
     * Index into listFiltered, not list. Filtering moves it to the selected vehicle's new index.
     */
    private int lastVehicleSelected;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private RadioButton radioButton;

        ViewHolder(View itemView) {

            super(itemView);
            name = itemView.findViewById(R.id.text);
            radioButton = itemView.findViewById(R.id.radio);
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter reports NO_POSITION while the row is being removed or rebound,
                    // and indexing listFiltered with it would throw, so such a click is dropped.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

                    // Clicking the already selected row clears the selection
                    if (lastVehicleSelected == getAdapterPosition()) {
                        // The listener receives the same vehicle on deselect as on select; only
                        // lastVehicleSelected being -1 distinguishes the two.
                        lastVehicleSelected = -1;
                        onVehicleSelectionListener.onVehicleSelected(listFiltered.get(getAdapterPosition()));
                        radioButton.setChecked(false);
                        notifyDataSetChanged();

                    } else {
                        // A full rebind is needed because the previously checked row, possibly
                        // elsewhere in the list, must be unchecked in onBindViewHolder.
                        lastVehicleSelected = getAdapterPosition();
                        onVehicleSelectionListener.onVehicleSelected(listFiltered.get(getAdapterPosition()));
                        notifyDataSetChanged();
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // This is the same toggle as the radio button's listener, so tapping anywhere
                    // on the row behaves the same way.
                    if (lastVehicleSelected == getAdapterPosition()) {
                        lastVehicleSelected = -1;
                        onVehicleSelectionListener.onVehicleSelected(listFiltered.get(getAdapterPosition()));
                        radioButton.setChecked(false);
                        notifyDataSetChanged();

                    } else {
                        lastVehicleSelected = getAdapterPosition();
                        onVehicleSelectionListener.onVehicleSelected(listFiltered.get(getAdapterPosition()));
                        notifyDataSetChanged();
                    }

                }
            });


        }
    }

    /**
     * lastVehicleSelected is read as an index into list, which holds because listFiltered is list
     * until a filter publishes; pass -1 for no selection.
     */
    public FilterableVehicleAdapter(OnVehicleSelectionListener onVehicleSelectionListener, ArrayList<VehicleModel> list, int lastVehicleSelected) {

        this.list = list;
        this.listFiltered = list;
        this.onVehicleSelectionListener = onVehicleSelectionListener;

        this.lastVehicleSelected = lastVehicleSelected;


    }

    public interface OnVehicleSelectionListener {
        public void onVehicleSelected(VehicleModel vehicleModel);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_in_list_in_dailog, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Both branches are needed because a recycled holder keeps the checked state of the row it
        // last showed.
        if (position == lastVehicleSelected) {
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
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
                ArrayList<VehicleModel> result;
                // An empty query returns list itself, which restores the original positions.
                if (charString.isEmpty()) {
                    result = list;
                } else {
                    ArrayList<VehicleModel> filteredList = new ArrayList<>();
                    for (VehicleModel row : list) {
                        // This is a case-insensitive substring match in the default locale; a null
                        // name would throw here.
                        if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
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
                // Swap the list on the UI thread, then rebind. lastVehicleSelected follows the
                // selected vehicle.
                VehicleModel selected = lastVehicleSelected >= 0 && lastVehicleSelected < listFiltered.size()
                        ? listFiltered.get(lastVehicleSelected) : null;
                listFiltered = (ArrayList<VehicleModel>) filterResults.values;
                // indexOf matches by equals, and filtered lists hold the same objects as list, so
                // the vehicle is found whenever it passed the filter. For example, with list [A,
                // B, C] and C selected at 2, a query keeping only C gives [C] and index 0. A query
                // dropping C gives -1, so clearing the query afterwards leaves nothing checked.
                lastVehicleSelected = selected == null ? -1 : listFiltered.indexOf(selected);
                notifyDataSetChanged();
            }
        };
    }
}
