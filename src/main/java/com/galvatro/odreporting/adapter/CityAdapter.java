/*
 * Shows a searchable list of cities, each with a radio button, and reports the one the user picks.
 * The full list is kept in list, and the rows shown come from listFiltered, which starts as the
 * same list object. The Filter replaces listFiltered with a case-insensitive name match. A tap on
 * a row or on its radio button stores that city in lastCitySelected, passes it to the
 * AdaptercityInterface callback and rebinds all rows, so only the city with the matching id stays
 * checked.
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
import com.galvatro.odreporting.models.CityModel;

import java.util.ArrayList;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> implements Filterable {

    private ArrayList<CityModel> list;
    private ArrayList<CityModel> listFiltered;
    private AdaptercityInterface adaptercityInterface;
    private Context context;
    /**
     * The chosen city. It is compared by id during binding, so it stays checked when filtering
     * moves it to another position.
     */
    private CityModel lastCitySelected;

    public interface AdaptercityInterface {
        public void citySelected(CityModel cityModel);
    }

    public CityAdapter(AdaptercityInterface adaptercityInterface, ArrayList<CityModel> list) {
        this.adaptercityInterface = adaptercityInterface;
        this.list = list;
        listFiltered = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The context is taken from the parent here rather than passed in, so it stays null until
        // the first holder is created.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.row_in_list_in_dailog, parent, false);

        return new ViewHolder(view);


    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Until a city has been chosen, the radio button keeps whatever checked state the inflated
        // or recycled view already has.
        if(lastCitySelected!=null){
            holder.radioButton.setChecked(listFiltered.get(position).getId() == lastCitySelected.getId());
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
            protected FilterResults performFiltering(CharSequence constraint) {
                // performFiltering runs on a background thread and only builds the result; the
                // shown list is swapped in later, in publishResults on the UI thread.
                String charString = constraint.toString();
                ArrayList<CityModel> resultList;
                // An empty query returns the full list object itself. Any other text keeps the
                // cities whose lowercased name contains the lowercased query, so a query of PUR
                // keeps a name containing pur.
                if (charString.isEmpty()) {
                    resultList = list;
                } else {
                    ArrayList<CityModel> filteredList = new ArrayList<>();
                    for (CityModel data : list) {
                        if (data.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(data);
                        }
                    }
                    resultList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replacing listFiltered changes which city each position refers to, and the click
                // listeners below index this same list.
                listFiltered = (ArrayList<CityModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private RadioButton radioButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.text);
            radioButton = itemView.findViewById(R.id.radio);
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                        // Uses the filtered list because adapter positions index listFiltered, not
                        // the full list.
                        lastCitySelected = listFiltered.get(getAdapterPosition());
                        adaptercityInterface.citySelected(lastCitySelected);
                        notifyDataSetChanged();

                }
            });
            // Tapping anywhere on the row has the same effect as tapping its radio button.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    lastCitySelected = listFiltered.get(getAdapterPosition());
                    adaptercityInterface.citySelected(lastCitySelected);
                    notifyDataSetChanged();

                }
            });
        }
    }
}
