/*
 * Shows clients in row_in_list_in_dailog rows, each with a radio button and a name, and keeps at
 * most one checked. A tap on the radio button or the row toggles the selection, reports the tapped
 * client to the ClientSelected callback and rebinds all rows. getFilter narrows the rows by name
 * and remaps the checked index onto the narrowed list.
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
import com.galvatro.odreporting.models.ClientModel;

import java.util.ArrayList;

public class FilterClientAdapter extends RecyclerView.Adapter<FilterClientAdapter.ViewHolder> implements Filterable {
    /**
     * Receives the tapped client both on checking and on unchecking, with nothing in the call to
     * tell the two apart.
     */
    private ClientSelected clientSelected;
    private int lastClientSelected;
    private ArrayList<ClientModel> listFiltered;
    private ArrayList<ClientModel> list;
    /**
     * Taken from the parent in onCreateViewHolder; null before any row exists.
     */
    private Context context;

    public interface ClientSelected {
        void onClientSelected(ClientModel clientModel);
    }

    public FilterClientAdapter(ClientSelected clientSelected, ArrayList<ClientModel> list, int lastClientSelected) {
        this.list = list;
        this.listFiltered = list;
        this.clientSelected = clientSelected;
        this.lastClientSelected = lastClientSelected;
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
        holder.radioButton.setChecked(position == lastClientSelected);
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
                    // Skips taps on a holder that is no longer bound to a position, which would
                    // otherwise read listFiltered at -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // A tap on the checked row clears the selection and a tap on any other row
                    // moves it: with lastClientSelected at 1, tapping row 1 gives -1 and tapping
                    // row 3 gives 3.
                    if (lastClientSelected == getAdapterPosition()) {
                        lastClientSelected = -1;
                        clientSelected.onClientSelected(listFiltered.get(getAdapterPosition()));
                        // A RadioButton does not uncheck itself on a second tap, so this clears
                        // it; the full rebind then updates every row.
                        radioButton.setChecked(false);
                        notifyDataSetChanged();
                    } else {
                        lastClientSelected = getAdapterPosition();
                        clientSelected.onClientSelected(listFiltered.get(getAdapterPosition()));
                        notifyDataSetChanged();
                    }


                }
            });
            // The row uses the same toggle as the radio button, so both listeners must change
            // together.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    if (lastClientSelected == getAdapterPosition()) {
                        lastClientSelected = -1;
                        clientSelected.onClientSelected(listFiltered.get(getAdapterPosition()));
                        radioButton.setChecked(false);
                        notifyDataSetChanged();
                    } else {
                        lastClientSelected = getAdapterPosition();
                        clientSelected.onClientSelected(listFiltered.get(getAdapterPosition()));
                        notifyDataSetChanged();
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts the filtered clients, which are the whole list when the query is empty.
        return listFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // An empty query restores the full list. Otherwise client names are matched
                // case-insensitively by substring, so "ab" matches "Cab". The selected position is
                // moved to follow the selected client when the filtered list changes.
                ArrayList<ClientModel> result;
                if (charString.isEmpty()) {
                    // Reuses the original list instance rather than a copy.
                    result = list;
                } else {
                    ArrayList<ClientModel> filteredList = new ArrayList<>();
                    for (ClientModel clientModel : list) {

                        if (clientModel.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(clientModel);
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
                ArrayList<ClientModel> newList = (ArrayList<ClientModel>) filterResults.values;
                // Only an index inside the current list is remapped, and the remap must read the
                // old list before it is replaced. With "North" checked at 5, a query leaving it
                // first gives 0, while a query that drops it gives -1 from indexOf. An index of -1
                // stays -1.
                if (lastClientSelected >= 0 && lastClientSelected < listFiltered.size()) {
                    lastClientSelected = newList.indexOf(listFiltered.get(lastClientSelected));
                }
                listFiltered = newList;
                notifyDataSetChanged();
            }
        };
    }
}
