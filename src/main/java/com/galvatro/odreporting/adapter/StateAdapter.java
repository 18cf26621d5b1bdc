/*
 * Shows a searchable single-choice list of states in a RecyclerView, with each row showing a name
 * and a radio button. The constructor keeps the full list and also a copy, which is what the rows
 * display. The filter replaces that displayed list with the states that match a query. Tapping a
 * row or its radio button records that state as the selection and reports it through the callback
 * interface. It then redraws every row, so a radio button is checked only where its state's id
 * matches the selected one.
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
import com.galvatro.odreporting.models.StateModel;

import java.util.ArrayList;

public class StateAdapter extends RecyclerView.Adapter<StateAdapter.ViewHolder> implements Filterable {
    private Context context;
    private StateAdapterInterface stateAdapterInterface;
    /**
     * list is the full source and is never altered here; listFiltered is what getItemCount and
     * binding read, and it is replaced after each filter pass.
     */
    private ArrayList<StateModel> list, listFiltered;
    /**
     * The selected state is kept across filtering, so the check mark follows the state's id rather
     * than its row position.
     */
    private StateModel lastStateSelected;

    public StateAdapter(StateAdapterInterface statesLeadDialog, ArrayList<StateModel> statesList) {
        this.stateAdapterInterface = statesLeadDialog;
        this.list = statesList;
        // Starts as a copy so every state shows before any query is typed.
        listFiltered = new ArrayList<>(statesList);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();
                // An empty query shows every state again by handing back the full list itself.
                ArrayList<StateModel> result;
                if (charString.isEmpty()) {
                    result = list;
                } else {
                    ArrayList<StateModel> filteredList = new ArrayList<>();
                    // This is a substring test, so "and" matches any name containing it, not only
                    // names that start with it.
                    for (StateModel row : list) {

                        // case-insensitive name match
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
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // publishResults runs on the UI thread, so swapping the list and notifying here
                // keeps the reads in onBindViewHolder consistent.
                listFiltered = (ArrayList<StateModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Receives the chosen state on every tap, including a tap on the row that is already selected.
     */
    public interface StateAdapterInterface {
        void stateSelected(StateModel stateModel);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.row_in_list_in_dailog, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Radio state is set only once something has been selected; before that, rows keep
        // whatever check state the view already has.
        if (lastStateSelected!= null)
        holder.radioButton.setChecked(listFiltered.get(position).getId() == lastStateSelected.getId());
        holder.name.setText(listFiltered.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return listFiltered.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private RadioButton radioButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.text);
            radioButton = itemView.findViewById(R.id.radio);
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition indexes listFiltered, so the tap resolves to the state
                    // shown in the current filtered view.
                    lastStateSelected = listFiltered.get(getAdapterPosition());
                    stateAdapterInterface.stateSelected(lastStateSelected);
                    notifyDataSetChanged();
                }
            });
            // The whole row does the same as the radio button, so either tap selects the state.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    lastStateSelected = listFiltered.get(getAdapterPosition());
                    stateAdapterInterface.stateSelected(lastStateSelected);
                    notifyDataSetChanged();
                }
            });
        }
    }
}
