/*
 * Shows a custom-range profit/loss summary and a site-wise report list, each with its own start
 * and end dates and its own Go button. initUI binds the views, initListener creates the site list
 * and wires the clicks, and setData fills in the default dates and binds the list to its adapter.
 * Each section sends a GET request with its two dates as epoch-millisecond query values. On a 200
 * response the summary fills the figure views, and the site section refills the shared list in
 * place. Date pickers only update the stored dates and their labels, and nothing is fetched until
 * Go is tapped.
 */
package com.galvatro.odreporting.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.SiteReportRecyclerAdapter;
import com.galvatro.odreporting.models.BaseModel;
import com.galvatro.odreporting.models.DashboardReportModel;
import com.galvatro.odreporting.network.NetworkGetConnection;
import com.galvatro.odreporting.utils.DateTimeUtils;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Works as the click listener for every tappable view on this screen and tells them apart in
 * onClick by view id.
 */
public class FLTCustomReportActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivMenu;

    // Month Report view
    private ImageView ivMonthProfitLoss;
    private TextView tvMonthBilling,tvMonthPayment, tvMonthProfitLossTitle, tvMonthProfitLossValue;
    private TextView tvMonthTripExpense, tvMonthSiteExpense, tvMonthHOExpense, tvStartDate, tvEndDate, tvFilterGo;
    private TextView tvSiteStartDate, tvSiteEndDate, tvSiteFilterGo;
    private LinearLayout monthSiteExpenseLayout, monthHoExpenseLayout;
    private RecyclerView siteWiseRecyclerView;
    private ProgressBar pBar, sitePBar;
    private SiteReportRecyclerAdapter siteReportAdapter;
    private ArrayList<DashboardReportModel> siteReportList;

    /**
     * Epoch-millisecond range bounds, one pair for the summary section and one pair for the site
     * section. They stay 0 until setData or a date picker sets them.
     */
    private long startDateMilliSec = 0, endDateMilliSec = 0, startSiteDateMilliSec = 0, endSiteDateMilliSec = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_ftl_dashboard);

        // get FTL Dashboard Report
        getFTLDashboardReportDateWise(startDateMilliSec + "", endDateMilliSec + "");

        // Both fetches use pBar, sitePBar and siteReportAdapter, so the views and the adapter must
        // be set up before this point. The dates sent are whatever the four fields hold here,
        // which is 0 if setData has not run yet.
        getFTLDashboardSiteReportDateWise(startSiteDateMilliSec + "", endSiteDateMilliSec + "");
    }

    @Override
    public void initUI() {
        ivMenu = findViewById(R.id.iv_menu_back);

        //////Month Dashboard View////////
        tvMonthBilling = findViewById(R.id.tv_month_billing);
        tvMonthPayment = findViewById(R.id.tv_month_payment);
        tvMonthProfitLossTitle = findViewById(R.id.tv_month_profit_loss_title);
        tvMonthProfitLossValue = findViewById(R.id.tv_month_profit_loss_value);
        ivMonthProfitLoss = findViewById(R.id.iv_month_profit_loss);

        tvMonthSiteExpense = findViewById(R.id.tv_month_site_expense_value);
        tvMonthHOExpense = findViewById(R.id.tv_month_ho_expense_value);
        tvMonthTripExpense = findViewById(R.id.tv_month_trip_expense_value);

        tvStartDate = findViewById(R.id.tv_start_date);
        tvEndDate = findViewById(R.id.tv_end_date);
        tvFilterGo = findViewById(R.id.tv_filte_go);

        tvSiteStartDate = findViewById(R.id.tv_site_start_date);
        tvSiteEndDate = findViewById(R.id.tv_site_end_date);
        tvSiteFilterGo = findViewById(R.id.tv_site_filte_go);

        monthSiteExpenseLayout = findViewById(R.id.month_site_expense_layout);
        monthHoExpenseLayout = findViewById(R.id.month_ho_expense_layout);

        siteWiseRecyclerView = findViewById(R.id.site_wise_report_recyclerview);

        pBar = findViewById(R.id.month_pbar);
        sitePBar = findViewById(R.id.site_pbar);
    }

    @Override
    public void initListener() {
        // The list is created here, and setSiteReportRecyclerAdapter hands this same instance to
        // the adapter, so initListener must run before setData.
        siteReportList = new ArrayList<>();

        ivMenu.setOnClickListener(this);
        tvStartDate.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);
        tvFilterGo.setOnClickListener(this);

        tvSiteStartDate.setOnClickListener(this);
        tvSiteEndDate.setOnClickListener(this);
        tvSiteFilterGo.setOnClickListener(this);
    }

    @Override
    public void setData() {
        TextView title = findViewById(R.id.tv_title);
        title.setText("Custom Report");

        // Both sections start from the same default range taken from Utils, and after that their
        // dates change independently.
        startDateMilliSec = Utils.getMonthDate();
        endDateMilliSec = Utils.getCurrentDate();

        startSiteDateMilliSec = Utils.getMonthDate();
        endSiteDateMilliSec = Utils.getCurrentDate();

        tvStartDate.setText(DateTimeUtils.getDateFromMilliSec(startDateMilliSec));
        tvEndDate.setText(DateTimeUtils.getDateFromMilliSec(endDateMilliSec));

        tvSiteStartDate.setText(DateTimeUtils.getDateFromMilliSec(startSiteDateMilliSec));
        tvSiteEndDate.setText(DateTimeUtils.getDateFromMilliSec(endSiteDateMilliSec));

        // for custom
        monthHoExpenseLayout.setVisibility(View.GONE);
        // set site wise report
        setSiteReportRecyclerAdapter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_menu_back:
                onBackPressed();
                break;

            case R.id.tv_start_date:
                // The int codes map a picker to its field: 1 and 2 are the summary start and end,
                // 3 and 4 are the site start and end. getDateDialog relies on this mapping.
                getDateDialog(1);
                break;

            case R.id.tv_end_date:
                getDateDialog(2);
                break;

            case R.id.tv_site_start_date:
                getDateDialog(3);
                break;

            case R.id.tv_site_end_date:
                getDateDialog(4);
                break;

            case R.id.tv_filte_go:
                // Sends the dates last stored by setData or a picker. The start and end are passed
                // as they are.
                getFTLDashboardReportDateWise(startDateMilliSec + "", endDateMilliSec + "");
                break;

            case R.id.tv_site_filte_go:
                getFTLDashboardSiteReportDateWise(startSiteDateMilliSec + "", endSiteDateMilliSec + "");
                break;
        }
    }

    /**
     * The adapter keeps a reference to siteReportList, so later refreshes must change that list in
     * place and not replace it.
     */
    private void setSiteReportRecyclerAdapter() {
        siteWiseRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        siteReportAdapter = new SiteReportRecyclerAdapter(this, siteReportList);
        siteWiseRecyclerView.setAdapter(siteReportAdapter);
    }

    /**
     * Shows the summary spinner and calls the dashboard endpoint asynchronously, then hides the
     * spinner when the callback runs. If there is no network, it only shows a toast and leaves the
     * spinner as it was.
     */
    private void getFTLDashboardReportDateWise(String startDate, String endDate) {
        if(Utils.isNetworkAvailable(this)){
            pBar.setVisibility(View.VISIBLE);
            NetworkGetConnection connection = new NetworkGetConnection(this, new NetworkGetConnection.GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) {
                    pBar.setVisibility(View.GONE);
                    BaseModel baseModel = ParsingUtils.parseBaseModel(jsonFromNet);
                    // The body is parsed twice: first as a BaseModel to read the status, then as
                    // dashboard data only when the code is 200. Any other code shows the server's
                    // description in an alert.
                    if(baseModel.getResponseCode() == 200){
                        DashboardReportModel model = ParsingUtils.parseDashboardData(jsonFromNet);
                        setReportData(model);
                    }else {
                        DialogUtils.showAlert(FLTCustomReportActivity.this, baseModel.getResponseDesc(), null);
                    }
                }
            });

            // The millisecond strings go straight into the query, for example
            // fromDate=1700000000000&toDate=1700500000000.
            String url = "https://backend.example/livebackend/mobile_ftl/v2/get_ftl_dashboard_report?fromDate=" + startDate + "&toDate=" + endDate;
            connection.execute(url);
        }else{
            Toast.makeText(this, getString(R.string.network_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as the summary fetch, but it uses the site spinner and the branch-wise endpoint,
     * and the result fills the list.
     */
    private void getFTLDashboardSiteReportDateWise(String startDate, String endDate) {
        if(Utils.isNetworkAvailable(this)){
            sitePBar.setVisibility(View.VISIBLE);
            NetworkGetConnection connection = new NetworkGetConnection(this, new NetworkGetConnection.GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) {
                    sitePBar.setVisibility(View.GONE);

                    BaseModel baseModel = ParsingUtils.parseBaseModel(jsonFromNet);
                    if(baseModel.getResponseCode() == 200){
                        // Clearing and refilling keeps the adapter's list instance.
                        // notifyDataSetChanged then redraws every row, because no finer change
                        // positions are tracked.
                        siteReportList.clear();
                        siteReportList.addAll(ParsingUtils.parseSiteDashboardData(jsonFromNet));
                        siteReportAdapter.notifyDataSetChanged();
                    }else{
                        DialogUtils.showAlert(FLTCustomReportActivity.this, baseModel.getResponseDesc(), null);
                    }
                }
            });

            String url = "https://backend.example/livebackend/mobile_ftl/v1/get_ftl_branch_wise_report?fromDate=" + startDate + "&toDate=" + endDate;
            connection.execute(url);
        }else{
            Toast.makeText(this, getString(R.string.network_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Billing and payment each add the matching trip-expense share. For example, billing 1000 plus
     * client trip expense 200 gives 1200, and payment 500 plus vendor trip expense 100 gives 600.
     */
    private void setReportData(DashboardReportModel model) {
        long billing = model.getBilling()+model.getTripExpenseClient();
        tvMonthBilling.setText(billing+"");
        long totalPayment=model.getPayment()+model.getTripExpenseVendor();
        tvMonthPayment.setText(totalPayment + "");
        tvMonthTripExpense.setText(model.getTripExpense() + "");
        tvMonthSiteExpense.setText(model.getSiteExpense() + "");
        tvMonthHOExpense.setText(model.getHoExpense() + "");

        // HO expense is not counted in the custom report's profit/loss
        long hoExpense = 0L;
        // Continuing the example with trip expense 150 and site expense 100, the result is 1200 −
        // (600 + 150 + 100 + 0) = 350.
        long profitLoss = billing - (totalPayment + model.getTripExpense() + model.getSiteExpense() + hoExpense);

        // A result of exactly zero counts as profit.
        if(profitLoss >= 0){
            tvMonthProfitLossTitle.setText("Profit");
            tvMonthProfitLossValue.setText("" + profitLoss);
            ivMonthProfitLoss.setImageDrawable(getResources().getDrawable(R.drawable.profit));
            tvMonthProfitLossTitle.setTextColor(getResources().getColor(R.color.profitColor));
            tvMonthProfitLossValue.setTextColor(getResources().getColor(R.color.profitColor));
        }else{
            tvMonthProfitLossTitle.setText("Loss");
            // The negative value is shown with its minus sign, for example "-50".
            tvMonthProfitLossValue.setText(profitLoss + "");
            ivMonthProfitLoss.setImageDrawable(getResources().getDrawable(R.drawable.loss));
            tvMonthProfitLossTitle.setTextColor(getResources().getColor(R.color.lossColor));
            tvMonthProfitLossValue.setTextColor(getResources().getColor(R.color.lossColor));
        }
    }

    /**
     * Opens a date picker that starts on today. The chosen date is stored in whichever of the four
     * range fields the type code names.
     */
    private void getDateDialog(final int type) {
        Calendar c = Calendar.getInstance();
        int y = c.get(Calendar.YEAR);
        int m = c.get(Calendar.MONTH);
        int d = c.get(Calendar.DATE);


        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // A fresh Calendar keeps the current time of day, and only year, month and day are
                // replaced. The stored millis therefore carry the moment of selection. The
                // picker's zero-based month matches Calendar.MONTH.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                long selectedDateMilliSec = calendar.getTimeInMillis();
                if(type == 1){
                    startDateMilliSec = selectedDateMilliSec;
                    tvStartDate.setText(DateTimeUtils.getDateFromMilliSec(startDateMilliSec));
                }else if(type == 2){
                    endDateMilliSec = selectedDateMilliSec;
                    tvEndDate.setText(DateTimeUtils.getDateFromMilliSec(endDateMilliSec));
                }else if(type == 3){
                    startSiteDateMilliSec = selectedDateMilliSec;
                    tvSiteStartDate.setText(DateTimeUtils.getDateFromMilliSec(startSiteDateMilliSec));
                }else if(type == 4){
                    endSiteDateMilliSec = selectedDateMilliSec;
                    tvSiteEndDate.setText(DateTimeUtils.getDateFromMilliSec(endSiteDateMilliSec));
                }
                Log.d("Selected Date", DateTimeUtils.getDateFromMilliSec(calendar.getTimeInMillis()));
            }
        }, y, m, d);
        dialog.show();
        // Caps the selectable date at the current time, so no future dates can be picked.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
    }


}
