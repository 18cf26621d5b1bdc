/*
 * Shows a dashboard of PTL booking figures for a date range: dockets, deliveries, loads in
 * transit, unique clients and pickups, plus booked weight, vendor and client bills and an
 * approximate profit or loss. The range lives in the startdate and enddate strings. The Today,
 * Yesterday, Week and Month buttons set both strings and query at once, while the two date labels
 * open a picker that only changes the range until Go is pressed. hitApi builds a request URL from
 * the user's LTL id and both dates, sends it asynchronously through Retrofit and writes the reply
 * into the text views, colouring pickups and profit. initUI and initListener must run before
 * setData, because its first hitApi call needs the views and the progress dialog.
 */
package com.galvatro.odreporting.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.models.ConfigurationModel;
import com.galvatro.odreporting.models.PTLDashboardModel;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.network.ApiInterface;
import com.galvatro.odreporting.network.RetrofitClientInstance;
import com.galvatro.odreporting.utils.DateTimeUtils;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.galvatro.odreporting.utils.Utils;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PTLDashboardActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivMenu;
    /**
     * Display-format dates of the current range. hitApi reads only these two strings, so any path
     * meant to change the query must set them and not just the labels.
     */
    private String startdate = "";
    private String enddate = "";

    private TextView tvStartDate, tvEndDate;

    private Button todaybutton, weekbutton, monthbutton;

    private TextView totalVendorBill;

    private TextView totalUniqueClient;

    private TextView totalWeightBooked;

    private TextView totalClientBill;

    private TextView totalInTransit;

    private TextView totalDelivered;

    private TextView totalDocket;


    /**
     * Millisecond values behind the picker and the presets. setData and picked dates overwrite
     * startDateMilliSec and endDateMilliSec, and startweekMilliSec stays 0 until setData fills it.
     */
    private long startDateMilliSec = 0;
    private long endDateMilliSec = 0;
    private long startSiteDateMilliSec = 0;
    private long startweekMilliSec = 0;

    private TextView aproxProffitAndLoss, p_L,text_pickup_done;

    private ProgressDialog progressDialog;
    private TextView tv_filte_go;

    private ApiInterface apiInterface;
    private ImageView P_L_Image;
    private ImageView iv_graph;

    ConfigurationModel configurationModel;
    private String StartDate1, Enddate1;
    @BindView(R.id.Yesterdaybutton)
    Button Yesterdaybutton;
    /**
     * Read once in onCreate, so the Yesterday button keeps the day computed when the activity was
     * created.
     */
    private long yesterdaydateMilliSec=0;
    @BindView(R.id.pickupGenerated)
    TextView pickupGenerated;
    @BindView(R.id.pickupDone)
    TextView pickupDone;
    /**
     * Text colours of the pickup-done value and its title as laid out. They are captured on the
     * first successful response so the red colouring can be undone later, and they are null until
     * then.
     */
    private ColorStateList pickupDoneColors, pickupDoneTitleColors;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setContentView(R.layout.activity_ptl_dashbord);
        yesterdaydateMilliSec = Utils.getYesterdayDate();
        ButterKnife.bind(this);
    }

    @Override
    public void initUI() {
        ImageView ivToolbarIcon = findViewById(R.id.toolbar_icon);

        totalVendorBill = findViewById(R.id.totalVendorBill);
        totalUniqueClient = findViewById(R.id.totalUniqueClient);
        totalWeightBooked = findViewById(R.id.totalWeightBooked);
        totalClientBill = findViewById(R.id.totalClientBill);
        aproxProffitAndLoss = findViewById(R.id.aproxProffitAndLoss);
        totalDocket = findViewById(R.id.totalDocket);
        totalDelivered = findViewById(R.id.totalDelivered);
        text_pickup_done = findViewById(R.id.text_pickup_done);

        totalInTransit = findViewById(R.id.totalInTransit);
        tv_filte_go = findViewById(R.id.tv_filte_go);

        P_L_Image = findViewById(R.id.iv_month_profit_loss);
        p_L = findViewById(R.id.tv_month_profit_loss_title);
        ivMenu = findViewById(R.id.iv_menu);
        TextView tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        ivToolbarIcon = findViewById(2131296944);
        iv_graph = findViewById(R.id.iv_graph);
        tvToolbarTitle.setText("PTL Dashbord");
        tvStartDate = findViewById(R.id.tv_start_date);
        tvEndDate = findViewById(R.id.tv_end_date);

        todaybutton = findViewById(R.id.btn_today);
        weekbutton = findViewById(R.id.weekbutton);
        monthbutton = findViewById(R.id.monthbutton);

        LinearLayout layout_client_bill = findViewById(R.id.layout_client_bill);
        LinearLayout layout_vendor_bill = findViewById(R.id.layout_vendor_bill);
        LinearLayout layout_pl = findViewById(R.id.layout_pl);

        apiInterface = RetrofitClientInstance.getLtlInstance()
                .create(ApiInterface.class);

        // When the show_amount flag is false, the vendor bill, client bill and profit panels are
        // hidden. hitApi still fills their text views; only their visibility changes.
        boolean isShow = PreferenceUtils.getBoolean(PTLDashboardActivity.this, "show_amount");

        if (isShow) {
            layout_vendor_bill.setVisibility(View.VISIBLE);
            layout_client_bill.setVisibility(View.VISIBLE);
            layout_pl.setVisibility(View.VISIBLE);

        }
        else {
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

        // hitApi shows this dialog, so it must exist before setData or any button triggers a
        // query.
        progressDialog = DialogUtils.getProgressDialog(PTLDashboardActivity.this);
    }

    @Override
    public void onClick(View v) {

        // Runs on every click, so an open keyboard closes before a dialog or new screen appears.
        Utils.hideSoftKeyboard(PTLDashboardActivity.this);

        switch (v.getId()) {
            case R.id.iv_menu:
                onBackPressed();
                break;

            case R.id.tv_start_date:
                // Types 1 and 2 set the start and the end. A pick only changes the range, and the
                // query waits for Go.
                getDateDialog(1);
                break;

            case R.id.tv_end_date:
                getDateDialog(2);
                break;
            case R.id.btn_today:
                // Both ends read the current date, so a picked end date does not change this
                // button.
                startdate = DateTimeUtils.getDateFromMilliSec(Utils.getCurrentDate());
                tvStartDate.setText(startdate);
                enddate = DateTimeUtils.getDateFromMilliSec(Utils.getCurrentDate());
                tvEndDate.setText(enddate);
                hitApi();
                break;
            case R.id.weekbutton:
                // startweekMilliSec comes from Utils.getWeekDate in setData and is still 0 if
                // setData has not run.
                startdate = DateTimeUtils.getDateFromMilliSec(startweekMilliSec);
                tvStartDate.setText(startdate);
                enddate = DateTimeUtils.getDateFromMilliSec(Utils.getCurrentDate());
                tvEndDate.setText(enddate);
                hitApi();
                break;
            case R.id.monthbutton:
                // The month range is read from Utils, so picked dates do not change this
                // button.
                startdate = DateTimeUtils.getDateFromMilliSec(Utils.getMonthDate());
                tvStartDate.setText(startdate);
                enddate = DateTimeUtils.getDateFromMilliSec(Utils.getCurrentDate());
                tvEndDate.setText(enddate);
                hitApi();
                break;

            // Go sends whatever startdate and enddate hold now, including dates chosen in the
            // picker.
            case R.id.tv_filte_go:
                hitApi();
                break;
            case R.id.iv_graph:
                Intent i = new Intent(PTLDashboardActivity.this, PTLBranchReportActivity.class);
                startActivity(i);
                break;
        }
    }

    private void getDateDialog(final int type) {
        // The dialog opens on today's date, not on the range currently selected.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog;
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // A fresh Calendar keeps the current time of day and only the year, month and day
                // are replaced. Picking 5 March at 14:20 therefore gives 5 March 14:20 in
                // milliseconds. monthOfYear is zero-based, as Calendar.MONTH is.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                long value = calendar.getTimeInMillis();
                if (type == 1) {
                    startDateMilliSec = value;
                    Log.i("startDateMilliSec: ", String.valueOf(startDateMilliSec));
                    startdate = DateTimeUtils.getDateFromMilliSec(startDateMilliSec);
                    tvStartDate.setText(startdate);
                } else if (type == 2) {
                    endDateMilliSec = value;
                    Log.i("endDateMilliSec: ", String.valueOf(endDateMilliSec));
                    enddate = DateTimeUtils.getDateFromMilliSec(endDateMilliSec);
                    tvEndDate.setText(enddate);
                } else if (type == 3) {
                    startSiteDateMilliSec = value;
                    Log.i("startSiteDateMilliSec: ", String.valueOf(startSiteDateMilliSec));
                    tvStartDate.setText(DateTimeUtils.getDateFromMilliSec(startSiteDateMilliSec));
                }
                Log.d("Selected Date", DateTimeUtils.getDateFromMilliSec(calendar.getTimeInMillis()));
            }
        }, year, month, day);

        datePickerDialog.show();
        // setMaxDate caps the picker at the present moment, so future dates cannot be chosen.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
    }

    @Override
    public void setData() {
        // The week start is stored here because the Week button reads it later.
        startweekMilliSec = Utils.getWeekDate();
        Log.d(String.valueOf(this), "startWeekMilliSec " + startweekMilliSec);

        startDateMilliSec = Utils.getMonthDate();
        Log.d(String.valueOf(this), "startMonthMilliSec " + startDateMilliSec);

        endDateMilliSec = Utils.getCurrentDate();
        Log.d(String.valueOf(this), "endDateMilliSec " + endDateMilliSec);

        // Although the month start was fetched above, the first query covers today only: both
        // labels and both strings take endDateMilliSec, the current date.
        tvStartDate.setText(DateTimeUtils.getDateFromMilliSec(endDateMilliSec));
        tvEndDate.setText(DateTimeUtils.getDateFromMilliSec(endDateMilliSec));

        startdate = DateTimeUtils.getDateFromMilliSec(endDateMilliSec);
        enddate = DateTimeUtils.getDateFromMilliSec(endDateMilliSec);

        hitApi();
    }

    public void hitApi() {
        // With no network nothing is sent and only a toast appears; the figures on screen stay as
        // they were.
        if (Utils.isNetworkAvailable(this)) {
            // Utils.formatConverter turns the display strings into the form placed in the query.
            String datestartdate = Utils.formatConverter(startdate);
            String dateendDate = Utils.formatConverter(enddate);
            // The dialog is shown before enqueueing and hidden in both onResponse and onFailure,
            // so each request closes it.
            progressDialog.show();

            String id = String.valueOf(UserModel.getInstance(PTLDashboardActivity.this).getLtlId());
            // The query carries the user's LTL id, both converted dates and isBranchWise, which
            // string concatenation turns into the literal false.
            String url = "https://staging.example/backend/ptl-api//" + "sp3_v1_web/v1/ptl/dashboard?" +
                    "id=" + id + "&" +
                    "fromDate=" + datestartdate + "&" +
                    "toDate=" + dateendDate + "&" +
                    "isBranchWise=" + false;

            // enqueue returns at once and the callback writes the views later. Earlier requests
            // are not cancelled, so when two are in flight the one answering last sets the
            // figures.
            apiInterface.getPTLDashboard(url).enqueue(new Callback<PTLDashboardModel>() {
                @Override
                public void onResponse(Call<PTLDashboardModel> call, Response<PTLDashboardModel> response) {
                    DialogUtils.hideProgressDialog(progressDialog);
                    // body() is null for a non-success HTTP status or an empty body. The
                    // NullPointerException this causes at getResponseCode is caught below and
                    // shown as Internal Server Error.
                    PTLDashboardModel responseModel = response.body();
                    Log.i(String.valueOf(this), "response" + response);
                    try {

                        // responseCode is a status field inside the body, checked separately from
                        // the HTTP status.
                        if (responseModel.getResponseCode() == 200) {
                            if (responseModel.getData() != null) {
                                double profit = responseModel.getData().getAproxProffitAndLoss();
                                double vBill = responseModel.getData().getTotalVendorBill();
                                double cBill = responseModel.getData().getTotalClientBill();
                                double totalwieightBook = responseModel.getData().getTotalWeightBooked();
                                // These calls use toString, so a missing count throws and is
                                // reported by the catch block, and any views set before it keep
                                // their new values.
                                totalInTransit.setText(responseModel.getData().getTotalInTransit().toString());
                                totalUniqueClient.setText(responseModel.getData().getTotalUniqueClient().toString());
                                totalDelivered.setText(responseModel.getData().getTotalDelivered().toString());
                                totalDocket.setText(responseModel.getData().getTotalDocket().toString());
                                pickupGenerated.setText(responseModel.getData().getPickupGenerated().toString());
                                pickupDone.setText(responseModel.getData().getPickupDone().toString());
                                // Casting to int truncates toward zero: 1234.9 shows 1234, and
                                // -56.7 shows -56.
                                totalWeightBooked.setText(String.valueOf((int)totalwieightBook));
                                totalVendorBill.setText(String.valueOf((int)vBill));
                                totalClientBill.setText(String.valueOf((int)cBill));
                                // Red marks fewer pickups done than generated. Otherwise the
                                // original colours are restored.
                                if (pickupDoneColors == null) {
                                    // The colours are captured before the first recolouring, so
                                    // they hold the layout colours rather than red.
                                    pickupDoneColors = pickupDone.getTextColors();
                                    pickupDoneTitleColors = text_pickup_done.getTextColors();
                                }
                                if(responseModel.getData().getPickupDone() < responseModel.getData().getPickupGenerated()){
                                    pickupDone.setTextColor(Color.RED);
                                    text_pickup_done.setTextColor(Color.RED);
                                } else {
                                    pickupDone.setTextColor(pickupDoneColors);
                                    text_pickup_done.setTextColor(pickupDoneTitleColors);
                                }


                                // Zero counts as profit and is shown green. A value of -0.4 turns
                                // red with the loss icon but displays 0 after truncation.
                                if (profit < 0) {
                                    Log.i(String.valueOf(this), "profit" + profit);
                                    aproxProffitAndLoss.setText(String.valueOf((int)profit));
                                    aproxProffitAndLoss.setTextColor(Color.RED);
                                    p_L.setTextColor(Color.RED);
                                    P_L_Image.setImageResource(R.drawable.loss);
                                } else {
                                    aproxProffitAndLoss.setText(String.valueOf((int)profit));
                                    aproxProffitAndLoss.setTextColor(Color.GREEN);
                                    p_L.setTextColor(Color.GREEN);
                                    P_L_Image.setImageResource(R.drawable.profit);

                                }
                            } else {
                                Toast.makeText(PTLDashboardActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                            }

                        } else if (responseModel.getResponseCode() == 401) {
                            // For 401 the server's own description is shown instead of a fixed
                            // message.
                            Toast.makeText(PTLDashboardActivity.this, responseModel.getResponseDescription(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(PTLDashboardActivity.this, "Something Went wrong", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        // Catches any failure while reading the reply, including a null body or
                        // null fields, so a malformed reply shows a toast.
                        Toast.makeText(PTLDashboardActivity.this, "Internal Server Error", Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<PTLDashboardModel> call, Throwable t) {
                    // Logs, closes the dialog and shows a toast. The previous figures stay on
                    // screen.
                    Log.e("error", "onFailure: ", t);
                    DialogUtils.hideProgressDialog(progressDialog);
                    Toast.makeText(PTLDashboardActivity.this, "Something Went wrong", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(this, "No Network Found", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.Yesterdaybutton)
    public void onClick() {
        // Sets both ends to the same day, a one-day range, and queries at once.
        startdate = DateTimeUtils.getDateFromMilliSec(yesterdaydateMilliSec);
        tvStartDate.setText(DateTimeUtils.getDateFromMilliSec(yesterdaydateMilliSec));
        enddate = DateTimeUtils.getDateFromMilliSec(yesterdaydateMilliSec);
        tvEndDate.setText(DateTimeUtils.getDateFromMilliSec(yesterdaydateMilliSec));
        hitApi();
    }
}
