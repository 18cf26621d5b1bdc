/*
 * Fills a RecyclerView with one row_emp_wise row per EmpWiseModel. Each row shows the employee
 * name, the client billing, vendor billing and operational profit or loss for a current and a last
 * period, and a signed percentage with a profit or loss icon. A header, firstLayout, expands or
 * collapses a detail section. The expanded flag lives on each model item: onBindViewHolder reads
 * it and the holder's click listener flips it, so a row keeps its state through view recycling.
 */
package com.galvatro.odreporting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.models.EmpWiseModel;

import java.util.ArrayList;

public class EmpWiseRecyclerAdapter extends RecyclerView.Adapter<EmpWiseRecyclerAdapter.EmpWiseViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied; this adapter writes each item's expanded flag.
     */
    private ArrayList<EmpWiseModel> empWiseList;
    /**
     * Source of both period headings; binding drops its last two characters, so it must be at
     * least two characters long.
     */
    private String type;

    /**
     * Only stores the value; rows already on screen keep their old headings until they are bound
     * again.
     */
    public void setType(String type) {
        this.type = type;
    }

    public EmpWiseRecyclerAdapter(Context context, ArrayList<EmpWiseModel> empWiseList, String type) {
        this.context = context;
        this.empWiseList = empWiseList;
        this.type = type;
    }

    @NonNull
    @Override
    public EmpWiseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_emp_wise, parent, false);
        return new EmpWiseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EmpWiseViewHolder holder, int position) {
        // Dropping the last two characters of type turns "Weekly" into "Current Week" and "Last
        // Week"; a null type or one shorter than two characters throws here.
        holder.tvCurrent.setText("Current " + type.substring(0, type.length() - 2));
        holder.tvLast.setText("Last " + type.substring(0, type.length() - 2));
        // A percentage equal to exactly "% / " hides both the text and the icon. Every branch sets
        // visibility, so a recycled row never shows the previous item's percentage.
        if (!empWiseList.get(position).getProfitLossPercentage().equals("% / ")) {
            holder.tvProfitLoss.setVisibility(View.VISIBLE);
            holder.ivProfitLoss.setVisibility(View.VISIBLE);
            // A leading minus marks a loss and is cut off, so "-12%" shows as "12%" with the loss
            // icon and color; any other value is shown unchanged as profit.
            if (empWiseList.get(position).getProfitLossPercentage().startsWith("-")) {
                holder.tvProfitLoss.setText(empWiseList.get(position).getProfitLossPercentage().substring(1));
                holder.ivProfitLoss.setImageDrawable(context.getResources().getDrawable(R.drawable.loss1));

                holder.tvProfitLoss.setTextColor(context.getResources().getColor(R.color.lossColor));

            } else {
                holder.tvProfitLoss.setText(empWiseList.get(position).getProfitLossPercentage());
                holder.ivProfitLoss.setImageDrawable(context.getResources().getDrawable(R.drawable.profit1));
                holder.tvProfitLoss.setTextColor(context.getResources().getColor(R.color.profitColor));
            }
        } else {
            holder.tvProfitLoss.setVisibility(View.GONE);
            holder.ivProfitLoss.setVisibility(View.GONE);

        }
        holder.tvEmpName.setText(empWiseList.get(position).getEmpName());

        // Concatenating with "" turns each value into text, so a numeric value never reaches the
        // setText overload that expects a resource id.
        holder.tvCurrentClientBilling.setText("" + empWiseList.get(position).getClientBillingCurrent());
        holder.tvCurrentVendorBilling.setText("" + empWiseList.get(position).getVendorBillingCurrent());
        holder.tvCurrentOperationalProfitLoss.setText("" + empWiseList.get(position).getProfitLossCurrent());

        holder.tvLastClientBilling.setText("" + empWiseList.get(position).getClientBillingLast());
        holder.tvLastVendorBilling.setText("" + empWiseList.get(position).getVendorBillingLast());
        holder.tvLastOperationalProfitLoss.setText("" + empWiseList.get(position).getProfitLossLast());

        // The expanded look is a visible detail section, a down arrow and the month card
        // background; the collapsed look is a side arrow on white. The header click listener sets
        // the same pairs, so both places must be changed together.
        if (empWiseList.get(position).isExpanded()) {
            holder.llCollapseExpand.setVisibility(View.VISIBLE);
            holder.ivDropDown.setImageDrawable(context.getResources().getDrawable(R.drawable.down_arrow));
            holder.firstLayout.setBackgroundColor(context.getResources().getColor(R.color.monthCardColor));

        } else {
            holder.llCollapseExpand.setVisibility(View.GONE);
            holder.ivDropDown.setImageDrawable(context.getResources().getDrawable(R.drawable.side_arrow));
            holder.firstLayout.setBackgroundColor(context.getResources().getColor(R.color.white));

        }

    }

    @Override
    public int getItemCount() {
        return empWiseList.size();
    }

    /**
     * Not static, so the click listener can reach the adapter's list and context.
     */
    class EmpWiseViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCurrent, tvLast;
        private ImageView ivDropDown;
        private LinearLayout llCollapseExpand;
        private TextView tvEmpName;
        private ImageView ivProfitLoss;
        private TextView tvProfitLoss;
        private LinearLayout firstLayout;
        private TextView tvCurrentClientBilling, tvCurrentVendorBilling, tvCurrentOperationalProfitLoss,
                tvLastClientBilling, tvLastVendorBilling, tvLastOperationalProfitLoss;

        public EmpWiseViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCurrent = itemView.findViewById(R.id.tv_current);
            tvLast = itemView.findViewById(R.id.tv_last);
            ivDropDown = itemView.findViewById(R.id.iv_dropdown);
            llCollapseExpand = itemView.findViewById(R.id.ll_collapse_expand);
            tvEmpName = itemView.findViewById(R.id.tv_emp_name);
            ivProfitLoss = itemView.findViewById(R.id.iv_profit_loss);
            tvProfitLoss = itemView.findViewById(R.id.tv_profit_loss);
            firstLayout = itemView.findViewById(R.id.first_layout);
            tvCurrentClientBilling = itemView.findViewById(R.id.tv_total_client_billing_value);
            tvCurrentVendorBilling = itemView.findViewById(R.id.tv_total_vendor_billing_value);
            tvCurrentOperationalProfitLoss = itemView.findViewById(R.id.tv_total_operational_profit_loss_value);
            tvLastClientBilling = itemView.findViewById(R.id.tv_last_total_client_billing_value);
            tvLastVendorBilling = itemView.findViewById(R.id.tv_last_total_vendor_billing_value);
            tvLastOperationalProfitLoss = itemView.findViewById(R.id.tv_last_total_operational_profit_loss_value);


            // Flips the expanded flag of the item now shown in this holder and restyles the views
            // at once, without notifying the adapter.
            firstLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (empWiseList.get(getAdapterPosition()).isExpanded()) {
                        empWiseList.get(getAdapterPosition()).setExpanded(false);
                        llCollapseExpand.setVisibility(View.GONE);
                        ivDropDown.setImageDrawable(context.getResources().getDrawable(R.drawable.side_arrow));
                        firstLayout.setBackgroundColor(context.getResources().getColor(R.color.white));

                    } else {
                        empWiseList.get(getAdapterPosition()).setExpanded(true);
                        llCollapseExpand.setVisibility(View.VISIBLE);
                        ivDropDown.setImageDrawable(context.getResources().getDrawable(R.drawable.down_arrow));
                        firstLayout.setBackgroundColor(context.getResources().getColor(R.color.monthCardColor));

                    }
                }
            });
        }
    }
}
