/*
 * Shows one row per site with its billing, payment, trip, site and head-office expense figures. On
 * each bind it works out a profit or loss from those figures. The sign of the result picks the
 * label, icon and colour. The head-office expense layout is hidden when each holder is created.
 * Numbers are turned into text by plain string concatenation, with no grouping or currency symbol.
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
import com.galvatro.odreporting.models.DashboardReportModel;

import java.util.ArrayList;

public class SiteReportRecyclerAdapter extends RecyclerView.Adapter<SiteReportRecyclerAdapter.SiteReportViewHolder> {
    private ArrayList<DashboardReportModel> reportList;
    private Context context;

    public SiteReportRecyclerAdapter(Context context, ArrayList<DashboardReportModel> reportList) {
        this.context = context;
        this.reportList = reportList;
    }

    @Override
    public SiteReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_site_report, parent, false);
        return new SiteReportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SiteReportViewHolder holder, int position) {
        holder.tvSiteName.setText(reportList.get(position).getSiteName());

        // Prepending the empty string makes the value a String, so setText uses its CharSequence
        // overload.
        holder.tvMonthBilling.setText("" + reportList.get(position).getBilling());
        holder.tvMonthPayment.setText("" + reportList.get(position).getPayment());
        holder.tvMonthTripExpense.setText("" + reportList.get(position).getTripExpense());
        holder.tvMonthSiteExpense.setText("" + reportList.get(position).getSiteExpense());
        holder.tvMonthHOExpense.setText("" + reportList.get(position).getHoExpense());


        // Billing minus payment, trip expense and site expense; the head-office expense is not in
        // the sum. For example, billing 50000, payment 30000, trip 8000 and site 5000 give 7000,
        // shown as Profit. With site 15000 the result is -3000, shown as Loss with the minus sign
        // kept in the text.
        long profitLoss =
                reportList.get(position).getBilling()
                        - (
                                reportList.get(position).getPayment() +
                                reportList.get(position).getTripExpense() +
                                reportList.get(position).getSiteExpense() +
                                0
                        );
        // Zero counts as profit. Both branches set the text, icon and both colours, so a reused
        // holder never keeps the other state's look.
        if (profitLoss >= 0) {
            holder.tvMonthProfitLossTitle.setText("Profit");
            holder.tvMonthProfitLossValue.setText("" + profitLoss);
            holder.ivMonthProfitLoss.setImageDrawable(context.getResources().getDrawable(R.drawable.profit));
            holder.tvMonthProfitLossTitle.setTextColor(context.getResources().getColor(R.color.profitColor));
            holder.tvMonthProfitLossValue.setTextColor(context.getResources().getColor(R.color.profitColor));
        } else {
            holder.tvMonthProfitLossTitle.setText("Loss");
            holder.tvMonthProfitLossValue.setText("" + profitLoss);
            holder.ivMonthProfitLoss.setImageDrawable(context.getResources().getDrawable(R.drawable.loss));
            holder.tvMonthProfitLossTitle.setTextColor(context.getResources().getColor(R.color.lossColor));
            holder.tvMonthProfitLossValue.setTextColor(context.getResources().getColor(R.color.lossColor));
        }
    }

    @Override
    public int getItemCount() {
        return reportList.size();
    }

    class SiteReportViewHolder extends RecyclerView.ViewHolder {
        private TextView tvSiteName, tvMonthBilling, tvMonthPayment, tvMonthProfitLossTitle, tvMonthProfitLossValue, tvMonthSiteExpense, tvMonthHOExpense, tvMonthTripExpense;
        private LinearLayout monthSiteExpenseLayout, monthHoExpenseLayout;
        private ImageView ivMonthProfitLoss;

        public SiteReportViewHolder(View view) {
            super(view);
            tvSiteName = view.findViewById(R.id.tv_site_name);
            tvMonthBilling = view.findViewById(R.id.tv_month_billing);
            tvMonthPayment = view.findViewById(R.id.tv_month_payment);
            tvMonthProfitLossTitle = view.findViewById(R.id.tv_month_profit_loss_title);
            tvMonthProfitLossValue = view.findViewById(R.id.tv_month_profit_loss_value);
            ivMonthProfitLoss = view.findViewById(R.id.iv_month_profit_loss);

            tvMonthSiteExpense = view.findViewById(R.id.tv_month_site_expense_value);
            tvMonthHOExpense = view.findViewById(R.id.tv_month_ho_expense_value);
            tvMonthTripExpense = view.findViewById(R.id.tv_month_trip_expense_value);

            monthSiteExpenseLayout = view.findViewById(R.id.month_site_expense_layout);
            monthHoExpenseLayout = view.findViewById(R.id.month_ho_expense_layout);
            // Hidden at creation for every row, and no bind makes it visible again.
            monthHoExpenseLayout.setVisibility(View.GONE);
        }
    }
}
