/*
 * Shows one collapsible card per branch with report totals: in-transit, delivered, unique clients,
 * pickups, weight, dockets, profit/loss and the vendor and client bills. Four totals arrive as
 * strings and are parsed to double, then cut to whole numbers for display. The expanded flag lives
 * on each model item, so onBindViewHolder and the header click handler stay consistent when
 * holders are reused. Whether the amount sections appear is read from the "show_amount" preference
 * when each holder is created. Pickups done turn red when they fall short of pickups generated.
 */
package com.galvatro.odreporting.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.models.PTLBranchReportModel;
import com.galvatro.odreporting.utils.PreferenceUtils;

import java.util.ArrayList;

public class PTLReportRecyclerAdapter extends RecyclerView.Adapter<PTLReportRecyclerAdapter.ptlReportViewHolder> {
    private Context context;
    private ArrayList<PTLBranchReportModel.Data> reportList;

    public PTLReportRecyclerAdapter(Context context, ArrayList<PTLBranchReportModel.Data> reportList) {
        this.context = context;
        this.reportList = reportList;
    }

    @Override
    public ptlReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ptl_branch_report, parent, false);

        return new ptlReportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ptlReportViewHolder holder, int position) {
 // Double.parseDouble throws NumberFormatException on non-numeric text and NullPointerException on
 // null, so these four report fields must hold numeric strings.
 double clientBill =Double.parseDouble(reportList.get(position).getReports().getTotalClientBill());
 double vendorBill =Double.parseDouble(reportList.get(position).getReports().getTotalVendorBill());
 double profitLoss =Double.parseDouble(reportList.get(position).getReports().getAproxProffitAndLoss());
 double weightBooked =Double.parseDouble(reportList.get(position).getReports().getTotalWeightBooked());

        holder.tvEmpName.setText(reportList.get(position).getBranch().getBranchName());
        holder.in_Transit.setText(reportList.get(position).getReports().getTotalInTransit());
        holder.delivered.setText(reportList.get(position).getReports().getTotalDelivered());
        holder.Unique_Clients.setText(reportList.get(position).getReports().getTotalUniqueClient());
        // The pickup counts are boxed numbers, as the comparison below unboxes them; toString
        // gives their plain decimal form.
        holder.pickupGenerated.setText(reportList.get(position).getReports().getPickupGenerated().toString());
        holder.pickupDone.setText(reportList.get(position).getReports().getPickupDone().toString());
        // The (int) cast truncates toward zero, for example "1234.9" shows as 1234 and "-12.7" as
        // -12.
        holder.totalweight.setText(String.valueOf((int)weightBooked));
        holder.total_docket.setText(reportList.get(position).getReports().getTotalDocket());
        holder.p_L.setText(String.valueOf((int)profitLoss));
        holder.Vendor_Billed.setText(String.valueOf((int)vendorBill));
        holder.client_Billed.setText(String.valueOf((int)clientBill));

        // The model's flag decides all three expand-related properties, and both branches set all
        // of them so a reused holder never mixes states.
        if (reportList.get(position).isExpanded()) {
            holder.llCollapseExpand.setVisibility(View.VISIBLE);
            holder.ivDropDown.setImageDrawable(context.getResources().getDrawable(R.drawable.down_arrow));
            holder.firstLayout.setBackgroundColor(context.getResources().getColor(R.color.monthCardColor));
        } else {
            holder.llCollapseExpand.setVisibility(View.GONE);
            holder.ivDropDown.setImageDrawable(context.getResources().getDrawable(R.drawable.side_arrow));
            holder.firstLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        // Example: 7 done against 10 generated turns the value and its label red; 10 of 10 uses
        // the default colors.
        if(reportList.get(position).getReports().getPickupDone()<reportList.get(position).getReports().getPickupGenerated()){
            holder.pickupDone.setTextColor(Color.RED);
            holder.text_pickup_done.setTextColor(Color.RED);
        } else {
            // These colors come from the inflated layout, so a holder that showed red on an
            // earlier row goes back to normal.
            holder.pickupDone.setTextColor(holder.defaultPickupDoneColor);
            holder.text_pickup_done.setTextColor(holder.defaultPickupLabelColor);
        }

    }

    @Override
    public int getItemCount() {
        return reportList.size();
    }

    class ptlReportViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCurrent, tvLast,total_docket,totalweight,Unique_Clients,tvEmpName,delivered,in_Transit,pickupDone,p_L,Vendor_Billed,client_Billed,
                text_pickup_done,pickupGenerated;
        private ImageView ivProfitLoss, ivDropDown;
        private TextView tvProfitLoss;
        /**
         * Both color lists are captured in the constructor before any bind changes the text
         * colors.
         */
        private ColorStateList defaultPickupDoneColor, defaultPickupLabelColor;
        private LinearLayout llCollapseExpand,firstLayout;

        public ptlReportViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCurrent = itemView.findViewById(R.id.tv_current);
            tvLast = itemView.findViewById(R.id.tv_last);

            ivDropDown = itemView.findViewById(R.id.iv_dropdown);
            llCollapseExpand = itemView.findViewById(R.id.ll_collapse_expand);
            tvEmpName = itemView.findViewById(R.id.tv_emp_name);
            ivProfitLoss = itemView.findViewById(R.id.iv_profit_loss);
            tvProfitLoss = itemView.findViewById(R.id.tv_profit_loss);
            firstLayout = itemView.findViewById(R.id.first_layout);
            total_docket = itemView.findViewById(R.id.total_docket);
            totalweight= itemView.findViewById(R.id.totalweight);
            Unique_Clients=itemView.findViewById(R.id.Unique_Clients);
            delivered=itemView.findViewById(R.id.delivered);
            in_Transit=itemView.findViewById(R.id.in_Transit);
            client_Billed=itemView.findViewById(R.id.client_Billed);
            p_L=itemView.findViewById(R.id.P_L);
            Vendor_Billed=itemView.findViewById(R.id.Vendor_Billed);
            pickupDone=itemView.findViewById(R.id.pickupDone);
            text_pickup_done=itemView.findViewById(R.id.text_pickupDone);
            defaultPickupDoneColor = pickupDone.getTextColors();
            defaultPickupLabelColor = text_pickup_done.getTextColors();
            pickupGenerated=itemView.findViewById(R.id.pickupGenerated);


LinearLayout layout_ploss = itemView.findViewById(R.id.layout_ploss);
LinearLayout layout_client_bills = itemView.findViewById(R.id.layout_client_bills);
LinearLayout layout_venderbill = itemView.findViewById(R.id.layout_venderbill);

            // The preference is read only when a holder is created, so a change while the list is
            // on screen affects only holders created afterwards.
            if(PreferenceUtils.getBoolean(context,"show_amount")){
                layout_venderbill.setVisibility(View.VISIBLE);
                layout_client_bills.setVisibility(View.VISIBLE);
                layout_ploss.setVisibility(View.VISIBLE);
            }
            else{
                layout_venderbill.setVisibility(View.GONE);
                layout_client_bills.setVisibility(View.GONE);
                layout_ploss.setVisibility(View.GONE);
            }
            // The click flips the model flag and updates this holder's views directly, without
            // notifying the adapter. The view changes match onBindViewHolder's two branches, so a
            // later rebind draws the same state.
            firstLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (reportList.get(getAdapterPosition()).isExpanded()) {
                        reportList.get(getAdapterPosition()).setExpanded(false);
                        llCollapseExpand.setVisibility(View.GONE);

                        ivDropDown.setImageDrawable(context.getResources().getDrawable(R.drawable.side_arrow));
                        firstLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                    } else {
                        reportList.get(getAdapterPosition()).setExpanded(true);
                        llCollapseExpand.setVisibility(View.VISIBLE);

                        ivDropDown.setImageDrawable(context.getResources().getDrawable(R.drawable.down_arrow));
                        firstLayout.setBackgroundColor(context.getResources().getColor(R.color.monthCardColor));
                    }
                }

            });
        }
    }
}
