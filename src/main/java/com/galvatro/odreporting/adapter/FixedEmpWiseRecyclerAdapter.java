/*
 * Shows one expandable card per FixedEmpWiseModel, with a client name, a
 * percentage/profit-and-loss summary, and billing, payment, salary, conveyance and expense
 * figures. Each model carries its own expanded flag. Tapping a card's header toggles that flag and
 * updates the open card's views at once, while onBindViewHolder redraws from the flag so recycled
 * cards show the right state. The type string supplies the period word in the Current and Last
 * labels of every card.
 */
package com.galvatro.odreporting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.models.FixedEmpWiseModel;

import java.util.ArrayList;

public class FixedEmpWiseRecyclerAdapter extends RecyclerView.Adapter<FixedEmpWiseRecyclerAdapter.EmpWiseViewHolder> {

    private Context context;
    private ArrayList<FixedEmpWiseModel> empWiseList;
    /**
     * Must be at least two characters long, since binding drops its last two characters and a
     * shorter value makes substring throw.
     */
    private String type;

    public FixedEmpWiseRecyclerAdapter(Context context, ArrayList<FixedEmpWiseModel> list,String type) {

        this.context = context;
        this.empWiseList = list;
        this.type=type;

    }
    /**
     * Does not rebind: cards already on screen keep their old labels until the caller notifies the
     * adapter of a change.
     */
    public void setType(String type)
    {
        this.type=type;

    }

    @Override
    public FixedEmpWiseRecyclerAdapter.EmpWiseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the constructor's context rather than the parent's, and the same context
        // resolves colours and drawables everywhere else.
        View view = LayoutInflater.from(context).inflate(R.layout.row_emp_wise, parent, false);
        return new FixedEmpWiseRecyclerAdapter.EmpWiseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FixedEmpWiseRecyclerAdapter.EmpWiseViewHolder holder, int position) {



        // For example, a type of "Monthly" yields "Current Month" and "Last Month".
        holder.tvCurrent.setText("Current "+type.substring(0,type.length()-2));
        holder.tvLast.setText("Last "+type.substring(0,type.length()-2));
        // The profit colour is applied whatever the sign of the figures.
        holder.tvProfitLoss.setTextColor(context.getResources().getColor(R.color.profitColor));
        holder.tvProfitLoss.setText(empWiseList.get(position).getPercentage()+"/"+ empWiseList.get(position).getProfitNloss());
        holder.tvEmpName.setText(empWiseList.get(position).getClientName());
        // Concatenating with an empty string makes every value a String, so setText never receives
        // a number it would read as a resource id.
        holder.tvCurrentClientBilling.setText(""+ empWiseList.get(position).getBilling());
        holder.tvCurrentVendorBilling.setText(""+ empWiseList.get(position).getPayments());
        holder.tvCurrentOperationalProfitLoss.setText(""+ empWiseList.get(position).getBasicDifference());
        holder.tvLastClientBilling.setText(""+ empWiseList.get(position).getOtherExpenses());
        holder.tvLastVendorBilling.setText(""+ empWiseList.get(position).getPayments());
        holder.tvLastOperationalProfitLoss.setText(""+ empWiseList.get(position).getPercentage());
        holder.salary.setText(""+ empWiseList.get(position).getSalary());
        holder.convence.setText(""+ empWiseList.get(position).getConvence());
        holder.otherExpenses.setText(""+ empWiseList.get(position).getOtherExpenses());




        // Both branches set visibility, arrow and background, because a recycled holder still
        // carries the look of the card it showed before.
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

    class EmpWiseViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCurrent,
                tvLast,
                tvCurrentClientBilling,
                tvCurrentVendorBilling,tvEmpName,tvProfitLoss,salary,convence,otherExpenses,
                tvCurrentOperationalProfitLoss,

                tvLastClientBilling,
                tvLastVendorBilling,
                tvLastOperationalProfitLoss;
        private ImageView ivDropDown,ivProfitLoss;
        private LinearLayout llCollapseExpand,firstLayout;

        /**
         * Looks up every child view once per holder, so binding only has to set values.
         */
        public EmpWiseViewHolder(View itemView) {
            super(itemView);
            tvCurrent = itemView.findViewById(R.id.tv_current);
            tvLast = itemView.findViewById(R.id.tv_last);
            ivDropDown = itemView.findViewById(R.id.iv_dropdown);
            llCollapseExpand = itemView.findViewById(R.id.ll_collapse_expand);
            tvEmpName =  itemView.findViewById(R.id.tv_emp_name);
            ivProfitLoss =  itemView.findViewById(R.id.iv_profit_loss);
            tvProfitLoss =  itemView.findViewById(R.id.tv_profit_loss);
            firstLayout =  itemView.findViewById(R.id.first_layout);


            tvCurrentClientBilling = itemView.findViewById(R.id.tv_total_client_billing_value);
            tvCurrentVendorBilling = itemView.findViewById(R.id.tv_total_vendor_billing_value);
            salary = itemView.findViewById(R.id.salary);
            convence = itemView.findViewById(R.id.convence);
            otherExpenses =  itemView.findViewById(R.id.otherExpenses);


            tvCurrentOperationalProfitLoss = itemView.findViewById(R.id.tv_total_operational_profit_loss_value);

            tvLastClientBilling = itemView.findViewById(R.id.tv_last_total_client_billing_value);
            tvLastVendorBilling = itemView.findViewById(R.id.tv_last_total_vendor_billing_value);
            tvLastOperationalProfitLoss = itemView.findViewById(R.id.tv_last_total_operational_profit_loss_value);

            // Only the header layout toggles the card. The click flips the model's flag so the
            // state survives scrolling, and it changes this card's views directly instead of
            // rebinding, so no other card is redrawn.
            firstLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // getAdapterPosition is read at click time rather than captured at bind time,
                    // because the holder is reused for different rows.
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
