/*
 * Shows adhoc expenses, one row per entry, each with its category name and amount. Rows come
 * straight from the list given to the constructor, which the adapter keeps by reference.
 */
package com.galvatro.odreporting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.models.AdhocExpenseModel;

import java.util.ArrayList;

public class AdhocExpenseRecyclerAdapter extends RecyclerView.Adapter<AdhocExpenseRecyclerAdapter.ExpenseViewHolder> {
    private Context mContext;
    private ArrayList<AdhocExpenseModel> list;

    public AdhocExpenseRecyclerAdapter(Context mContext, ArrayList<AdhocExpenseModel> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ExpenseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.row_adhoc_expense, parent, false);
        return new ExpenseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ExpenseViewHolder holder, int position) {
        // Formatting with %s gives setText a String whatever the getter returns. A null value
        // shows as the text "null".
        holder.tvExpenseType.setText(String.format("%s", list.get(position).getExpenseCategoryName()));
        holder.tvAmount.setText(String.format("%s", list.get(position).getAmount()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Both text views are looked up once per holder and reused on every bind.
     */
    class ExpenseViewHolder extends RecyclerView.ViewHolder {
        TextView tvExpenseType, tvAmount;

        public ExpenseViewHolder(View itemView) {
            super(itemView);
            tvExpenseType = itemView.findViewById(R.id.tv_expense_type);
            tvAmount = itemView.findViewById(R.id.tv_amount);
        }
    }
}
