/*
 * Lists one row per branch showing its billing, payment and expense totals and a derived
 * profit-or-loss figure. onBindViewHolder reads the branch's report, shows each amount as a whole
 * number, and colours the result red with a loss icon when it is negative. The holder captures the
 * row's default text colours and icon when it is created, so a recycled row can be restored after
 * it has shown a loss.
 */
package com.galvatro.odreporting.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.models.BranchwiseModel;

import java.util.ArrayList;

public class BranchwiseRecyclerAdapter extends RecyclerView.Adapter<BranchwiseRecyclerAdapter.BranchwiseViewHolder> {
    private Context context;
    private ArrayList<BranchwiseModel.Data> list;

    public BranchwiseRecyclerAdapter(Context context, ArrayList<BranchwiseModel.Data> list) {
        this.context = context;
        this.list = list;

    }

    @NonNull
    @Override
    public BranchwiseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.branchwise_recycler_layout, parent, false);
        return new BranchwiseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BranchwiseViewHolder holder, int position) {

        holder.branchname.setText(list.get(position).getBranchName());


        double billing = list.get(position).getReport().getBilling();
        double payment = list.get(position).getReport().getPayment();
        double tripexpense = list.get(position).getReport().getTripExpenses();
        double siteexpense = list.get(position).getReport().getSiteExpenses();
        double hoexpenses = list.get(position).getReport().getHoExpenses();
        // Profit or loss is billing plus trip, site and head-office expenses, minus payment. For
        // example, billing 1000, trip 200, payment 500, site 100 and head-office 50 give 1200 -
        // 500 + 150 = 850.
        double pnl = (billing+tripexpense)-(payment)+siteexpense+hoexpenses;

        // Each amount is cast to int, which drops the fraction toward zero, so 850.7 shows as 850
        // and -12.9 shows as -12.
        holder.billing.setText(String.valueOf((int) billing));
        holder.payment.setText(String.valueOf((int) payment));
        holder.siteexpense.setText(String.valueOf((int)siteexpense));
        holder.tripexpense.setText(String.valueOf((int) tripexpense));
        holder.hoexpenses.setText(String.valueOf((int) hoexpenses));
        holder.ProffitAndLoss.setText(String.valueOf((int) pnl));
            // The sign test uses the unrounded value, so -0.4 is drawn red with the loss icon even
            // though it displays as 0.
            if (pnl < 0){
                holder.ProffitAndLoss.setTextColor(Color.RED);
                holder.pl.setTextColor(Color.RED);

                holder.iv_month_profit_loss.setImageResource(R.drawable.loss);
            } else {
                holder.ProffitAndLoss.setTextColor(holder.defaultPnlColors);
                holder.pl.setTextColor(holder.defaultPlColors);
                holder.iv_month_profit_loss.setImageDrawable(holder.defaultIcon);
            }

        }




    @Override
    public int getItemCount() {
        return list.size();
    }

    class BranchwiseViewHolder extends RecyclerView.ViewHolder {
        private TextView branchname,billing,pl,hoexpenses, payment,ProffitAndLoss, siteexpense,tripexpense ;
        private ImageView iv_month_profit_loss;
        private ColorStateList defaultPnlColors, defaultPlColors;
        private Drawable defaultIcon;

        public BranchwiseViewHolder(@NonNull View itemView) {
            super(itemView);
            branchname = itemView.findViewById(R.id.branchname);
            billing = itemView.findViewById(R.id.billing);
            payment = itemView.findViewById(R.id.payment);
            siteexpense = itemView.findViewById(R.id.siteexpense);
            tripexpense = itemView.findViewById(R.id.tripexpense);
            hoexpenses = itemView.findViewById(R.id.hoexpenses);
            ProffitAndLoss = itemView.findViewById(R.id.aproxProffitAndLoss);
            iv_month_profit_loss = itemView.findViewById(R.id.iv_month_profit_loss);
            pl = itemView.findViewById(R.id.p_L);
            // Captured right after inflation, before any bind changes them, so these hold the
            // layout's own colours and icon.
            defaultPnlColors = ProffitAndLoss.getTextColors();
            defaultPlColors = pl.getTextColors();
            defaultIcon = iv_month_profit_loss.getDrawable();
        }
    }


}
