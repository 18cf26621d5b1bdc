/*
 * Lists expense categories in row_in_list_in_dailog rows, each with a radio button and a name, and
 * keeps at most one of them checked. A tap on either the radio button or the row toggles the
 * selection, passes the tapped category to the ExpenseSelected callback, then rebinds all rows so
 * the old check clears. getFilter narrows the rows by name and carries the checked category over
 * to its place in the narrowed list.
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
import com.galvatro.odreporting.models.ExpenseCategoryModel;

import java.util.ArrayList;

/**
 * A single-choice list of expense categories with a search filter. lastCategorySelected is a
 * position in listFiltered, and -1 means nothing is checked.
 */
public class ExpenseReasonAdapter extends RecyclerView.Adapter<ExpenseReasonAdapter.ViewHolder> implements Filterable {
    /**
     * Called with the tapped category both when it becomes checked and when it is unchecked, so
     * the call alone does not tell which happened.
     */
    private ExpenseSelected expenseSelected;
    private int lastCategorySelected;
    private ArrayList<ExpenseCategoryModel> listFiltered;
    private ArrayList<ExpenseCategoryModel> list;
    /**
     * Set from the parent in onCreateViewHolder, so it is null until the first row is created.
     */
    private Context context;

    public interface ExpenseSelected {
        void onExpenseSelected(ExpenseCategoryModel categoryModel);
    }

    /**
     * list and listFiltered start as the same instance. lastCategorySelected is the position shown
     * as checked at first.
     */
    public ExpenseReasonAdapter(ExpenseSelected expenseSelected, ArrayList<ExpenseCategoryModel> list, int lastCategorySelected) {
        this.list = list;
        this.listFiltered = list;
        this.expenseSelected = expenseSelected;
        this.lastCategorySelected = lastCategorySelected;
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
        // The checked state comes only from lastCategorySelected, so recycled rows never keep a
        // stale check.
        holder.radioButton.setChecked(position == lastCategorySelected);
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
                    // A holder whose row is pending removal or a full rebind reports NO_POSITION;
                    // returning here avoids reading listFiltered at -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Tapping the checked row clears the selection and tapping another row moves
                    // it: with lastCategorySelected at 2, a tap on row 2 gives -1 and a tap on row
                    // 4 gives 4.
                    if (lastCategorySelected == getAdapterPosition()) {
                        lastCategorySelected = -1;
                        expenseSelected.onExpenseSelected(listFiltered.get(getAdapterPosition()));
                        // A RadioButton stays checked when tapped again, so it is unchecked here
                        // directly.
                        radioButton.setChecked(false);
                        // Rebinding every row is what removes the check from the previously
                        // selected row.
                        notifyDataSetChanged();
                    } else {
                        lastCategorySelected = getAdapterPosition();
                        expenseSelected.onExpenseSelected(listFiltered.get(getAdapterPosition()));
                        notifyDataSetChanged();
                    }


                }
            });
            // Repeats the radio button's toggle so that a tap anywhere on the row acts the same
            // way; the two listeners must be changed together.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    if (lastCategorySelected == getAdapterPosition()) {
                        lastCategorySelected = -1;
                        expenseSelected.onExpenseSelected(listFiltered.get(getAdapterPosition()));
                        radioButton.setChecked(false);
                        notifyDataSetChanged();
                    } else {
                        lastCategorySelected = getAdapterPosition();
                        expenseSelected.onExpenseSelected(listFiltered.get(getAdapterPosition()));
                        notifyDataSetChanged();
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts the filtered rows, which are the whole list when the query is empty.
        return listFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // An empty query restores the full list. Otherwise names are matched
                // case-insensitively by substring, so "ab" matches "Cab". The selected position is
                // moved to follow the same category when the filtered list changes.
                ArrayList<ExpenseCategoryModel> result;
                if (charString.isEmpty()) {
                    // The original list instance itself, not a copy.
                    result = list;
                } else {
                    ArrayList<ExpenseCategoryModel> filteredList = new ArrayList<>();
                    for (ExpenseCategoryModel categoryModel : list) {

                        if (categoryModel.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(categoryModel);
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
                // The selected category is read from the old list before the swap and found in the
                // new one by indexOf. With "Fuel" checked at 3, a query that leaves only "Fuel"
                // moves the check to 0. A query that drops it gives -1, and the check stays
                // cleared even after the query is emptied again.
                ExpenseCategoryModel selected = lastCategorySelected >= 0 && lastCategorySelected < listFiltered.size()
                        ? listFiltered.get(lastCategorySelected) : null;
                listFiltered = (ArrayList<ExpenseCategoryModel>) filterResults.values;
                lastCategorySelected = selected == null ? -1 : listFiltered.indexOf(selected);
                notifyDataSetChanged();
            }
        };
    }
}
