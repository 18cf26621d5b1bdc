/*
 * Shows a dashboard for two independently chosen date ranges: one range fills a panel of totals
 * with a profit or loss figure, the other fills a scrolling list of per-site rows. Each range
 * lives in a pair of millisecond fields. The date pickers write these fields, and the matching Go
 * button sends them as decimal strings in a report request. Each request shows its own progress
 * bar and parses the reply through ParsingUtils. On response code 200 it updates its panel or
 * list; any other code shows the server's description in an alert. The view fields come from
 * initUI and the site list from initListener, so both must have run before a request starts or its
 * reply arrives.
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

public class FilterFLTDashboardActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivMenu, ivMonthProfitLoss;
    private TextView tvMonthBilling, tvMonthPayment, tvMonthProfitLossTitle, tvMonthProfitLossValue, tvMonthSiteExpense;
    private TextView tvMonthHOExpense, tvMonthTripExpense, tvStartDate, tvEndDate, tvFilterGo;
    private TextView tvSiteStartDate, tvSiteEndDate, tvSiteFilterGo;
    private LinearLayout monthSiteExpenseLayout, monthHoExpenseLayout;
    private RecyclerView siteWiseRecyclerView;
    private ProgressBar pBar, sitePBar;
    /**
     * Two independent ranges: the first pair feeds the totals panel and the Site pair feeds the
     * list. All four start at 0 and take their values from Utils in setData. A picker then changes
     * only the one field its type code names.
     */
    private long startDateMilliSec = 0, endDateMilliSec = 0, startSiteDateMilliSec = 0, endSiteDateMilliSec = 0;

    private SiteReportRecyclerAdapter siteReportAdapter;
    /**
     * Backing rows for the site list. The list is created in initListener, handed to the adapter
     * in setSiteReportRecyclerAdapter, and cleared and refilled on each successful site reply.
     */
    private ArrayList<DashboardReportModel> siteReportList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_ftl_dashboard);
        // The range fields are read at this moment, so each request carries 0 unless setData has
        // already run; the + "" turns each long into its decimal string for the query.
        getFTLDashboardReportDateWise(startDateMilliSec + "", endDateMilliSec + "");
        getFTLDashboardSiteReportDateWise(startSiteDateMilliSec + "", endSiteDateMilliSec + "");
    }

    @Override
    public void initUI() {
        ivMenu = (ImageView) findViewById(R.id.iv_menu);
        tvMonthBilling = (TextView) findViewById(R.id.tv_month_billing);
        tvMonthPayment = (TextView) findViewById(R.id.tv_month_payment);
        tvMonthProfitLossTitle = (TextView) findViewById(R.id.tv_month_profit_loss_title);
        tvMonthProfitLossValue = (TextView) findViewById(R.id.tv_month_profit_loss_value);
        ivMonthProfitLoss = (ImageView) findViewById(R.id.iv_month_profit_loss);
        tvMonthSiteExpense = (TextView) findViewById(R.id.tv_month_site_expense_value);
        tvMonthHOExpense = (TextView) findViewById(R.id.tv_month_ho_expense_value);
        tvMonthTripExpense = (TextView) findViewById(R.id.tv_month_trip_expense_value);
        tvStartDate = (TextView) findViewById(R.id.tv_start_date);
        tvEndDate = (TextView) findViewById(R.id.tv_end_date);
        tvFilterGo = (TextView) findViewById(R.id.tv_filte_go);
        tvSiteStartDate = (TextView) findViewById(R.id.tv_site_start_date);
        tvSiteEndDate = (TextView) findViewById(R.id.tv_site_end_date);
        tvSiteFilterGo = (TextView) findViewById(R.id.tv_site_filte_go);
        monthSiteExpenseLayout = (LinearLayout) findViewById(R.id.month_site_expense_layout);
        monthHoExpenseLayout = (LinearLayout) findViewById(R.id.month_ho_expense_layout);
        siteWiseRecyclerView = (RecyclerView) findViewById(R.id.site_wise_report_recyclerview);
        pBar = findViewById(R.id.month_pbar);
        sitePBar = findViewById(R.id.site_pbar);
    }

    @Override
    public void initListener() {
        // Must exist before setSiteReportRecyclerAdapter hands it to the adapter and before any
        // site reply clears it, or either step throws a NullPointerException.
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
        TextView textView = (TextView) findViewById(R.id.tv_toolbar_title);
        textView.setText("Custom Report");

        startDateMilliSec = Utils.getMonthDate();
        endDateMilliSec = Utils.getCurrentDate();
        startSiteDateMilliSec = Utils.getMonthDate();
        endSiteDateMilliSec = Utils.getCurrentDate();
        tvStartDate.setText(DateTimeUtils.getDateFromMilliSec(startDateMilliSec));
        tvEndDate.setText(DateTimeUtils.getDateFromMilliSec(endDateMilliSec));
        tvSiteStartDate.setText(DateTimeUtils.getDateFromMilliSec(startSiteDateMilliSec));
        tvSiteEndDate.setText(DateTimeUtils.getDateFromMilliSec(endSiteDateMilliSec));
        // Only the HO expense row is hidden; setReportData still writes its value, but that value
        // does not enter the profit figure.
        monthHoExpenseLayout.setVisibility(View.GONE);

        setSiteReportRecyclerAdapter();
    }

    @Override
    public void onClick(View view) {
        // Type codes 1 to 4 tell getDateDialog which field to write: 1 and 2 are the totals start
        // and end, 3 and 4 the site start and end. Each Go button sends its pair of fields as they
        // stand, without comparing them.
        switch (view.getId()) {
            case R.id.iv_menu:
                onBackPressed();
                break;

            case R.id.tv_start_date:
                getDateDialog(1);
                break;

            case R.id.tv_end_date:
                getDateDialog(2);
                break;

            case R.id.tv_filte_go:
                getFTLDashboardReportDateWise(startDateMilliSec + "", endDateMilliSec + "");
                break;

            case R.id.tv_site_start_date:
                getDateDialog(3);
                break;

            case R.id.tv_site_end_date:
                getDateDialog(4);
                break;

            case R.id.tv_site_filte_go:
                getFTLDashboardSiteReportDateWise(startSiteDateMilliSec + "", endSiteDateMilliSec + "");
                break;
        }
    }

    private void setSiteReportRecyclerAdapter() {
        siteWiseRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        siteReportAdapter = new SiteReportRecyclerAdapter(this, siteReportList);
        siteWiseRecyclerView.setAdapter(siteReportAdapter);
    }


    private void getFTLDashboardReportDateWise(String fromDt, String toDt) {
        // When offline only a toast appears: the progress bar is not touched and the panel keeps
        // its previous values.
        if (Utils.isNetworkAvailable(this)) {
            pBar.setVisibility(View.VISIBLE);
            new NetworkGetConnection(this, new NetworkGetConnection.GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) {
                    // The bar is hidden before parsing, so it clears on a success and on an error
                    // code alike.
                    pBar.setVisibility(View.GONE);
                    BaseModel baseModel = ParsingUtils.parseBaseModel(jsonFromNet);
                    // Only code 200 updates the panel; any other code shows getResponseDesc in an
                    // alert and leaves the last figures on screen.
                    if (baseModel.getResponseCode() == 200) {
                        DashboardReportModel monthReport = ParsingUtils.parseDashboardData(jsonFromNet);
                        setReportData(monthReport);
                    } else {
                        DialogUtils.showAlert(FilterFLTDashboardActivity.this, baseModel.getResponseDesc(), null);
                    }
                }
            }).execute("https://api.example/livebackend/mobile_ftl/v2/get_ftl_dashboard_report?fromDate=" + fromDt + "&toDate=" + toDt);
        } else {
            Toast.makeText(this, getString(R.string.network_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    private void getFTLDashboardSiteReportDateWise(String fromDt, String toDt) {
        if (Utils.isNetworkAvailable(this)) {
            sitePBar.setVisibility(View.VISIBLE);
            new NetworkGetConnection(this, new NetworkGetConnection.GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) {
                    sitePBar.setVisibility(View.GONE);
                    BaseModel baseModel = ParsingUtils.parseBaseModel(jsonFromNet);
                    if (baseModel.getResponseCode() == 200) {
                        // The same list object given to the adapter is cleared and refilled in
                        // place before notifyDataSetChanged; if parsing yields no rows, the list
                        // on screen becomes empty.
                        siteReportList.clear();
                        siteReportList.addAll(ParsingUtils.parseSiteDashboardData(jsonFromNet));
                        siteReportAdapter.notifyDataSetChanged();
                    } else {
                        DialogUtils.showAlert(FilterFLTDashboardActivity.this, baseModel.getResponseDesc(), null);
                    }
                }
            }).execute("https://api.example/livebackend/mobile_ftl/v1/get_ftl_branch_wise_report?fromDate=" + fromDt + "&toDate=" + toDt);
        } else {
            Toast.makeText(this, getString(R.string.network_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    private void setReportData(DashboardReportModel monthReport) {
        // The numeric getters are added before the + "" turns the sum into text. So billing 1000
        // and client trip expense 200 show as 1200, not 1000200, and payment adds the vendor trip
        // expense the same way.
        tvMonthBilling.setText(monthReport.getBilling() + monthReport.getTripExpenseClient() + "");
        tvMonthPayment.setText(monthReport.getPayment() + monthReport.getTripExpenseVendor() + "");
        tvMonthTripExpense.setText(monthReport.getTripExpense() + "");
        tvMonthSiteExpense.setText(monthReport.getSiteExpense() + "");
        tvMonthHOExpense.setText(monthReport.getHoExpense() + "");

        // Held at 0, so the HO expense shown above never changes the result.
        long hoExpense = 0;
        // Worked case: billing 1000 + client trip 200 = 1200 in; payment 600 + vendor trip 100 +
        // trip 150 + site 250 = 1100 out; 1200 - 1100 = 100, shown as a profit.
        long profitLoss = (monthReport.getBilling() + monthReport.getTripExpenseClient()) - (monthReport.getPayment() + monthReport.getTripExpenseVendor() + monthReport.getTripExpense() + monthReport.getSiteExpense() + hoExpense);
        // Zero counts as profit. A negative result keeps its minus sign in the text, so -50
        // appears under Loss as -50.
        if (profitLoss >= 0) {
            tvMonthProfitLossTitle.setText("Profit");
            tvMonthProfitLossValue.setText(profitLoss + "");
            ivMonthProfitLoss.setImageDrawable(getResources().getDrawable(R.drawable.profit));
            tvMonthProfitLossTitle.setTextColor(getResources().getColor(R.color.profitColor));
            tvMonthProfitLossValue.setTextColor(getResources().getColor(R.color.profitColor));
        } else {
            tvMonthProfitLossTitle.setText("Loss");
            tvMonthProfitLossValue.setText(profitLoss + "");
            ivMonthProfitLoss.setImageDrawable(getResources().getDrawable(R.drawable.loss));
            tvMonthProfitLossTitle.setTextColor(getResources().getColor(R.color.lossColor));
            tvMonthProfitLossValue.setTextColor(getResources().getColor(R.color.lossColor));
        }
    }

    private void getDateDialog(final int type) {
        // The picker opens on today's date whichever field it edits, not on that field's current
        // value.
        Calendar calendar = Calendar.getInstance();

        int yy = calendar.get(Calendar.YEAR);
        int mm = calendar.get(Calendar.MONTH);
        int dd = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // Starts from the current moment and replaces only the date, so the stored
                // milliseconds keep the time of day at which the date was picked rather than
                // midnight.
                Calendar timeCalendar = Calendar.getInstance();
                timeCalendar.set(Calendar.YEAR, year);
                // DatePicker months count from 0, as Calendar.MONTH does, so the value goes in
                // unchanged.
                timeCalendar.set(Calendar.MONTH, month);
                timeCalendar.set(Calendar.DAY_OF_MONTH, day);

                long dateInMillis = timeCalendar.getTimeInMillis();
                // A type outside 1 to 4 stores nothing but still logs the date.
                if (type == 1) {
                    startDateMilliSec = dateInMillis;
                    tvStartDate.setText(DateTimeUtils.getDateFromMilliSec(startDateMilliSec));
                } else if (type == 2) {
                    endDateMilliSec = dateInMillis;
                    tvEndDate.setText(DateTimeUtils.getDateFromMilliSec(endDateMilliSec));
                } else if (type == 3) {
                    startSiteDateMilliSec = dateInMillis;
                    tvSiteStartDate.setText(DateTimeUtils.getDateFromMilliSec(startSiteDateMilliSec));
                } else if (type == 4) {
                    endSiteDateMilliSec = dateInMillis;
                    tvSiteEndDate.setText(DateTimeUtils.getDateFromMilliSec(endSiteDateMilliSec));
                }
                Log.d("Selected Date", DateTimeUtils.getDateFromMilliSec(timeCalendar.getTimeInMillis()));

            }
        }, yy, mm, dd);
        datePickerDialog.show();

        // Applied after show(); it caps the picker at the present moment so no future date can be
        // selected.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
    }
}
