/*
 * Shows a dashboard of billing, payment and expense totals for a chosen date range and type
 * filter, fetched from a backend endpoint. Preset buttons (today, yesterday, week, month) and the
 * type buttons set the startdate, enddate or type fields, update the date labels and call hitApi
 * at once, while dates picked in the dialog wait for the Go control. hitApi turns the two date
 * strings into the fromDate and toDate query values, adds the type and fills the text views from
 * the response, with an approximate profit or loss shown in red or green. setData and hitApi use
 * the views and apiInterface from initUI and the progress dialog from initListener, so both must
 * run before setData.
 */
package com.galvatro.odreporting.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.models.PTLDashboardModel;
import com.galvatro.odreporting.network.ApiInterface;
import com.galvatro.odreporting.network.RetrofitClientInstance;
import com.galvatro.odreporting.utils.DateTimeUtils;
import com.galvatro.odreporting.utils.DateTimeUtils2;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.galvatro.odreporting.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FixedDashboardActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Found and wired by FixedDashboardActivity_ViewBinding; its clicks reach the no-argument
     * onClick below, not the View.OnClickListener switch.
     */
    @BindView(R.id.Yesterdaybutton)
    Button Yesterdaybutton;
    private ApiInterface apiInterface;
    /**
     * p_L is the profit/loss title, recolored with the amount; tv_filte_go is the Go control that
     * sends a request with the current dates.
     */
    private TextView ho_expenses, billing, payment, tripexpense, site_expense, aproxProffitAndLoss, p_L, tripExpensesVendor, tripExpensesClient, tv_filte_go;
    private ImageView P_L_Image;
    private ProgressDialog progressDialog;
    private TextView tvStartDate, tvEndDate;
    private Button todaybutton, weekbutton, monthbutton, all, fixed, lastmile;
    /**
     * The date strings hitApi sends; they stay empty until setData sets both to today's date.
     */
    private String startdate = "", enddate = "";
    /**
     * The presets' dates, set once in setData: startDateMilliSec is the month's first day and
     * endDateMilliSec today, the end of the week, month and today presets. A picked date sets only
     * startdate or enddate.
     */
    private long startDateMilliSec = 0, endDateMilliSec = 0, startSiteDateMilliSec = 0, startweekMilliSec = 0, yesterdaydateMilliSec = 0;
    private ImageView ivMenu, iv_graph;
    @BindView(R.id.pickupDone)
    TextView pickupDone;
    /**
     * Sent as the type query parameter; the buttons set it to "all", "fixed" or "lastmile", and it
     * starts as "all".
     */
    private String type = "all";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fixed_dashboard);
        yesterdaydateMilliSec = Utils.getYesterdayDate();
        // Must follow setContentView, because the binding looks up its views in the content view
        // and throws if a required id is missing.
        ButterKnife.bind(this);
    }

    @Override
    public void initUI() {
        tripExpensesVendor = (TextView) findViewById(R.id.tripExpensesVendor);
        ho_expenses = (TextView) findViewById(R.id.hoexpenses);
        payment = findViewById(R.id.payment);
        all = findViewById(R.id.allbutton);
        fixed = findViewById(R.id.fixed_button);
        lastmile = findViewById(R.id.lastmilebutton);
        tripExpensesClient = (TextView) findViewById(R.id.tripExpensesClient);
        aproxProffitAndLoss = (TextView) findViewById(R.id.aproxProffitAndLoss);
        billing = (TextView) findViewById(R.id.billing);
        tripexpense = (TextView) findViewById(R.id.tripexpense);
        site_expense = (TextView) findViewById(R.id.siteexpense);
        tv_filte_go = (TextView) findViewById(R.id.tv_filte_go);
        P_L_Image = (ImageView) findViewById(R.id.iv_month_profit_loss);
        p_L = (TextView) findViewById(R.id.tv_month_profit_loss_title);
        ivMenu = (ImageView) findViewById(R.id.iv_menu);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        iv_graph = (ImageView) findViewById(R.id.iv_graph);
        tvTitle.setText("Fixed Dashboard");

        tvStartDate = (TextView) findViewById(R.id.tv_start_date);
        tvEndDate = (TextView) findViewById(R.id.tv_end_date);

        todaybutton = (Button) findViewById(R.id.todaybutton);
        weekbutton = (Button) findViewById(R.id.weekbutton);
        monthbutton = (Button) findViewById(R.id.monthbutton);
        LinearLayout layout_client_bill = findViewById(R.id.layout_client_bill);
        LinearLayout layout_vendor_bill = findViewById(R.id.layout_vendor_bill);
        LinearLayout layout_pl = findViewById(R.id.layout_pl);
        // Requests pass a full URL, so the base address of this Retrofit instance only matters for
        // how the interface is built.
        apiInterface = RetrofitClientInstance.getLtlInstance().create(ApiInterface.class);
        // The three amount sections appear only when the "show_amount" preference is true; hitApi
        // still sets their text when they are hidden.
        if (PreferenceUtils.getBoolean(this, "show_amount")){
            layout_vendor_bill.setVisibility(View.VISIBLE);
            layout_client_bill.setVisibility(View.VISIBLE);
            layout_pl.setVisibility(View.VISIBLE);
        }else {
            layout_vendor_bill.setVisibility(View.GONE);
            layout_client_bill.setVisibility(View.GONE);
            layout_pl.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        ivMenu.setOnClickListener(this);
        tvStartDate.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);
        todaybutton.setOnClickListener(this);
        weekbutton.setOnClickListener(this);
        monthbutton.setOnClickListener(this);
        tv_filte_go.setOnClickListener(this);
        iv_graph.setOnClickListener(this);
        all.setOnClickListener(this);
        fixed.setOnClickListener(this);
        lastmile.setOnClickListener(this);

        // hitApi shows this dialog, so no request can be made before this line has run.
        progressDialog = DialogUtils.getProgressDialog(this);
    }

    @Override
    public void onClick(View v) {
        // Runs for every click handled here, before any branch.
        Utils.hideSoftKeyboard(this);
        switch (v.getId()) {
            // Week preset: from the start of the week through today, then fetch.
            case R.id.weekbutton:
                startdate = DateTimeUtils.getDateFromMilliSec(startweekMilliSec);
                tvStartDate.setText(startdate);
                enddate = DateTimeUtils.getDateFromMilliSec(endDateMilliSec);
                tvEndDate.setText(enddate);
                hitApi();
                break;
            case R.id.monthbutton:
                startdate = DateTimeUtils.getDateFromMilliSec(startDateMilliSec);
                tvStartDate.setText(startdate);
                enddate = DateTimeUtils.getDateFromMilliSec(endDateMilliSec);
                tvEndDate.setText(enddate);
                hitApi();
                break;
            // Today preset: both ends are endDateMilliSec, the current date stored by setData.
            case R.id.todaybutton:
                startdate = DateTimeUtils.getDateFromMilliSec(endDateMilliSec);
                tvStartDate.setText(startdate);
                enddate = DateTimeUtils.getDateFromMilliSec(endDateMilliSec);
                tvEndDate.setText(enddate);
                hitApi();
                break;
            case R.id.iv_menu:
                onBackPressed();
                break;
            // Picking a date only changes the label and field; nothing is fetched until the Go
            // control is pressed.
            case R.id.tv_start_date:
                getDateDialog(1);
                break;
            case R.id.tv_end_date:
                getDateDialog(2);
                break;
            case R.id.tv_filte_go:
                hitApi();
                break;
            case R.id.iv_graph:
                startActivity(new Intent(FixedDashboardActivity.this, FixedBEReportActivity.class));
                break;
            // Each type button gives itself barBueColor, resets the other two to colorPrimary,
            // stores its type and fetches again with the dates already shown.
            case R.id.allbutton:
                all.setBackgroundColor(getResources().getColor(R.color.barBueColor));
                fixed.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                lastmile.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                type = "all";
                hitApi();
                break;
            case R.id.fixed_button:
                all.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                fixed.setBackgroundColor(getResources().getColor(R.color.barBueColor));
                lastmile.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                type = "fixed";
                hitApi();
                break;
            case R.id.lastmilebutton:
                all.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                fixed.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                lastmile.setBackgroundColor(getResources().getColor(R.color.barBueColor));
                type = "lastmile";
                hitApi();
                break;
        }
    }

    /**
     * dateType 1 sets the start, 2 sets the end, and 3 stores the pick in startSiteDateMilliSec
     * and updates only the start label, leaving startdate unchanged; onClick passes only 1 or 2.
     */
    private void getDateDialog(int dateType) {
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // current year
        int mMonth = c.get(Calendar.MONTH); // current month
        int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
        // date picker dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, monthOfYear, dayOfMonth) -> {
            // Starts from the current moment and replaces only year, month and day, so milli keeps
            // today's time of day; picking 5 March at 14:30 gives 5 March 14:30.
            Calendar selected = Calendar.getInstance();
            selected.set(Calendar.YEAR, year);
            selected.set(Calendar.MONTH, monthOfYear);
            selected.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            long milli = selected.getTimeInMillis();
            if (dateType == 1) {
                startdate = DateTimeUtils.getDateFromMilliSec(milli);
                tvStartDate.setText(startdate);
            } else if (dateType == 2) {
                enddate = DateTimeUtils.getDateFromMilliSec(milli);
                tvEndDate.setText(enddate);
            } else if (dateType == 3) {
                startSiteDateMilliSec = milli;
                tvStartDate.setText(DateTimeUtils.getDateFromMilliSec(startSiteDateMilliSec));
            }
            Log.d("Selected Date", DateTimeUtils.getDateFromMilliSec(selected.getTimeInMillis()));
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
        // Caps the picker at the present, so future days cannot be chosen.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
    }

    @Override
    public void setData() {
        // The preset anchors are computed once here; the labels and both date strings start at
        // today, and the first fetch follows.
        startweekMilliSec = Utils.getWeekDate();
        startDateMilliSec = Utils.getMonthDate();
        endDateMilliSec = Utils.getCurrentDate();
        tvStartDate.setText(DateTimeUtils.getDateFromMilliSec(endDateMilliSec));
        tvEndDate.setText(DateTimeUtils.getDateFromMilliSec(endDateMilliSec));
        startdate = DateTimeUtils.getDateFromMilliSec(endDateMilliSec);
        enddate = DateTimeUtils.getDateFromMilliSec(endDateMilliSec);
        hitApi();
    }

    public void hitApi() {
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
        Date date = null;
        try {
            date = formatter.parse(startdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        System.out.println(date.getTime());
        // Without a network no dialog is shown and no request is made; only a toast appears.
        if (Utils.isNetworkAvailable(this)) {
            // Both values come from the formatted strings; with type "fixed" the URL ends in
            // "&type=fixed".
            String fromDate = DateTimeUtils2.date_to_milliseconds(startdate);
            String toDate = DateTimeUtils2.date_to_milliseconds(enddate);

            // Shown before the request goes out; onResponse and onFailure both hide it.
            progressDialog.show();
            String url = "https://api.example/livebackend/mobile_ftl/v1/get_piece_base_dashboard_report?fromDate=" + fromDate + "&toDate=" + toDate + "&type=" + type;
            Log.i(String.valueOf(this), "url" + url);
            apiInterface.getPTLDashboard(url).enqueue(new Callback<PTLDashboardModel>() {
                @Override
                public void onResponse(Call<PTLDashboardModel> call, Response<PTLDashboardModel> response) {
                    // Hidden first, so the dialog closes whatever the body turns out to hold.
                    DialogUtils.hideProgressDialog(progressDialog);
                    // Retrofit gives a null body for non-2xx HTTP replies; the null check below
                    // then throws inside the try, and the catch shows "Internal Server Error".
                    PTLDashboardModel model = response.body();
                    try {
                        // The code inside the body decides: 200 with data fills the views, 200
                        // without data shows "No Data Found", 401 shows the server's description,
                        // and anything else a generic message.
                        if (model.getResponseCode() == 200) {
                            if (model.getData() != null) {
                                double tempBilling = model.getData().getBilling();
                                double PaymentTemp = model.getData().getPayment();
                                double site_expense_temp = model.getData().getSiteExpenses();
                                double tripexpense_temp = model.getData().getTripExpenses();
                                double ho_expenses_temp = model.getData().getHoExpenses();
                                double tripExpensesClientTemp = model.getData().getTripExpensesClient();
                                double tripExpensesVendorTemp = model.getData().getTripExpensesVendor();

                                // tripexpense is displayed but not part of this sum. Example:
                                // payment 600, vendor trip 150, site 100 and HO 50 give expenses
                                // 900; billing 1000 plus client trip 200 gives aproxTemp 1200 −
                                // 900 = 300, a profit.
                                double expenses = PaymentTemp + tripExpensesVendorTemp + site_expense_temp + ho_expenses_temp;
                                double aproxTemp = tempBilling + tripExpensesClientTemp - expenses;

                                // The int cast truncates toward zero, so 1234.9 shows as 1234 and
                                // −0.5 shows as 0.
                                billing.setText(String.valueOf((int) tempBilling));
                                payment.setText(String.valueOf((int) PaymentTemp));
                                site_expense.setText(String.valueOf((int) site_expense_temp));
                                tripexpense.setText(String.valueOf((int) tripexpense_temp));
                                ho_expenses.setText(String.valueOf((int) ho_expenses_temp));
                                tripExpensesClient.setText(String.valueOf((int) tripExpensesClientTemp));
                                tripExpensesVendor.setText(String.valueOf((int) tripExpensesVendorTemp));
                                aproxProffitAndLoss.setText(String.valueOf((int) aproxTemp));

                                // Only a negative value counts as a loss; zero is shown as profit,
                                // and −0.5 shows as "0" in red.
                                if (aproxTemp < 0) {   //LOSS
                                    aproxProffitAndLoss.setTextColor(Color.RED);
                                    p_L.setTextColor(Color.RED);
                                    P_L_Image.setImageResource(R.drawable.loss);
                                } else {//PROFIT
                                    aproxProffitAndLoss.setText(String.valueOf((int) aproxTemp));
                                    aproxProffitAndLoss.setTextColor(Color.GREEN);
                                    p_L.setTextColor(Color.GREEN);
                                    P_L_Image.setImageResource(R.drawable.profit);
                                }
                            } else {
                                Toast.makeText(FixedDashboardActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                            }
                        } else if (model.getResponseCode() == 401) {
                            Toast.makeText(FixedDashboardActivity.this, model.getResponseDescription(),Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(FixedDashboardActivity.this, "Something Went wrong",Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(FixedDashboardActivity.this, "Internal Server Error",Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<PTLDashboardModel> call, Throwable t) {
                    Log.e("error", "onFailure: ", t);
                    DialogUtils.hideProgressDialog(progressDialog);
                }
            });
        } else {
            Toast.makeText(this, "No Network Found", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Yesterday preset: both ends use the date stored in onCreate, then fetch.
     */
    @OnClick(R.id.Yesterdaybutton)
    public void onClick() {
        startdate = DateTimeUtils.getDateFromMilliSec(yesterdaydateMilliSec);
        enddate = DateTimeUtils.getDateFromMilliSec(yesterdaydateMilliSec);
        tvStartDate.setText(DateTimeUtils.getDateFromMilliSec(yesterdaydateMilliSec));
        tvEndDate.setText(DateTimeUtils.getDateFromMilliSec(yesterdaydateMilliSec));
        hitApi();
    }
}
