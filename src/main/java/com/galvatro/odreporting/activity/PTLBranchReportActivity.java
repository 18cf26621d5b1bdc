/*
 * Shows a branch-wise report for a chosen date range. The range is held as display-format strings
 * (startdate, enddate), hitApi sends it to the dashboard endpoint, and the returned rows fill a
 * RecyclerView. Two lists share the rows: originalReportList keeps the full last response and
 * branchReportList is what the adapter shows, so the search box can narrow and restore the list
 * without a new request. Preset buttons send a request at once, while date pickers only change the
 * range until the Go view is tapped. The lists and progress dialog are created in initListener,
 * which must run before onCreate reaches setSiteReportRecyclerAdapter and hitApi.
 */
package com.galvatro.odreporting.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.PTLReportRecyclerAdapter;
import com.galvatro.odreporting.models.PTLBranchReportModel;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.network.ApiInterface;
import com.galvatro.odreporting.network.RetrofitClientInstance;
import com.galvatro.odreporting.utils.DateTimeUtils;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PTLBranchReportActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;


    @BindView(R.id.emp_recycler_view)
    RecyclerView reportRecyclerView;

    @BindView(R.id.empwise_pbar)
    ProgressBar empwisePbar;
    @BindView(R.id.weekbutton)
    Button weekbutton;
    @BindView(R.id.monthbutton)
    Button monthbutton;
    @BindView(R.id.Yesterdaybutton)
    Button Yesterdaybutton;
    @BindView(R.id.btn_today)
    Button todaybutton;


    @BindView(R.id.iv_toolbar_search_card)
    CardView ivToolbarSearchCard;
    @BindView(R.id.iv_searchbar_back)
    ImageView ivSearchbarBack;
    @BindView(R.id.text_nodata)
    TextView textNodata;

    private String Enddate1, StartDate1;

    private PTLReportRecyclerAdapter PTLReportAdapter;
    /**
     * Rows currently shown. The adapter is given this list, and every change to it is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<PTLBranchReportModel.Data> branchReportList;
    /**
     * Full rows of the last response. searchItem filters from it, and only hitApi changes it.
     */
    private ArrayList<PTLBranchReportModel.Data> originalReportList;


    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    /**
     * Range in the DateTimeUtils display format. hitApi converts both strings with
     * Utils.formatConverter before building the query.
     */
    private String startdate, enddate;
    /**
     * Anchors for the preset buttons. They are computed once in onCreate and never refreshed, so
     * the presets stay tied to the day the screen was created. startSiteDateMilliSec is set only
     * by the type 3 picker.
     */
    private long startDateMilliSec = 0, endDateMilliSec = 0, startSiteDateMilliSec = 0, startweekMilliSec = 0,yesterdaydateMilliSec = 0;
    @BindView(R.id.tv_filte_go)
    TextView tvFilteGo;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;

    private EditText etSearchInput;
    private View searchBar;

    private ProgressDialog progressDialog;

    private ApiInterface apiInterface;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ftl_graph);

        // Binding must come before the toolbar and date labels below are used, because those
        // fields stay null until then.
        ButterKnife.bind(this);

        tvToolbarTitle.setText("Branch Report");
        ivToolbarSearchCard.setVisibility(View.VISIBLE);


        // The default range runs from startDateMilliSec to today, the same range the month preset
        // gives.
        startweekMilliSec = Utils.getWeekDate();
        startDateMilliSec = Utils.getMonthDate();
        endDateMilliSec = Utils.getCurrentDate();
        yesterdaydateMilliSec=Utils.getYesterdayDate();


        tvStartDate.setText(DateTimeUtils.getDateFromMilliSec(startDateMilliSec));
        startdate = DateTimeUtils.getDateFromMilliSec(startDateMilliSec);

        tvEndDate.setText(DateTimeUtils.getDateFromMilliSec(endDateMilliSec));
        enddate = DateTimeUtils.getDateFromMilliSec(endDateMilliSec);

        // The adapter gets branchReportList before any data arrives, and later responses refill
        // that same list in place.
        setSiteReportRecyclerAdapter();

        hitApi();
    }

    @Override
    public void setData() {

    }

    private void setSiteReportRecyclerAdapter() {
        reportRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        PTLReportAdapter = new PTLReportRecyclerAdapter(PTLBranchReportActivity.this, branchReportList);
        reportRecyclerView.setAdapter(PTLReportAdapter);
    }

    /**
     * Rebuilds branchReportList from originalReportList, keeping each row whose branch name
     * contains the text, ignoring case; e.g. "pun" keeps both "Pune" and "PUNJAB". Empty text
     * restores every row. Each call rescans the whole original list, and both lists hold the same
     * row objects.
     */
    public void searchItem(String textToSearch) {
        if (textToSearch.length() > 0) {
            branchReportList.clear();
            for (int i = 0; i < originalReportList.size(); i++) {
                if (originalReportList.get(i).getBranch().getBranchName().toLowerCase().contains(textToSearch.toLowerCase())) {
                    branchReportList.add(originalReportList.get(i));
                }
            }
            PTLReportAdapter.notifyDataSetChanged();
        } else {
            branchReportList.clear();
            branchReportList.addAll(originalReportList);
            PTLReportAdapter.notifyDataSetChanged();

        }
    }


    /**
     * Requests the report for startdate..enddate and replaces both lists with the result. Without
     * network nothing is sent and nothing is shown. The call is asynchronous, and Retrofit on
     * Android runs the callbacks on the main thread, so the view updates inside them happen on the
     * UI thread.
     */
    public void hitApi() {

        if (Utils.isNetworkAvailable(PTLBranchReportActivity.this)) {
            apiInterface = RetrofitClientInstance.getLtlInstance().create(ApiInterface.class);

            String startDateStr = Utils.formatConverter(startdate);
            String endDateStr = Utils.formatConverter(enddate);


            // The dialog is hidden first thing in both onResponse and onFailure, so every enqueued
            // call ends with it dismissed.
            progressDialog.show();

            // The query carries the user's LTL id, the converted from and to dates, and
            // isBranchWise=true.
            String url = "https://api.example/backend/ptl-api//sp3_v1_web/v1/ptl/dashboard?id=" + UserModel.getInstance(PTLBranchReportActivity.this).getLtlId() + "&fromDate=" + startDateStr + "&toDate=" + endDateStr + "&isBranchWise=true";

            apiInterface.getPTLBranchReport(url).enqueue(new Callback<PTLBranchReportModel>() {
                @Override
                public void onResponse(Call<PTLBranchReportModel> call, Response<PTLBranchReportModel> response) {
                    DialogUtils.hideProgressDialog(progressDialog);
                    PTLBranchReportModel data = response.body();
                    // A null body, as Retrofit returns on a non-2xx status, throws on
                    // getResponseCode and lands in the catch, which leaves both lists as they
                    // were.
                    try {
                        if (data.getResponseCode() == 200) {
                            Log.d("RESPONSE", data.getData().toString());
                            textNodata.setVisibility(View.GONE);

                            branchReportList.clear();
                            branchReportList.addAll(data.getData());

                            // originalReportList is copied from branchReportList, so the full
                            // result shows even if search text is present, until the next
                            // keystroke filters it again.
                            originalReportList.clear();
                            originalReportList.addAll(branchReportList);

                            PTLReportAdapter.notifyDataSetChanged();
                        }else {
                            // Any non-200 code empties both lists and shows the no-data label.
                            Toast.makeText(PTLBranchReportActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                            branchReportList.clear();
                            originalReportList.clear();
                            PTLReportAdapter.notifyDataSetChanged();
                            textNodata.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        Toast.makeText(PTLBranchReportActivity.this, "Internal Server Error ", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<PTLBranchReportModel> call, Throwable t) {
                    DialogUtils.hideProgressDialog(progressDialog);
                    Log.e("error", "onFailure: ", t);
                }
            });

        }

    }

    @Override
    public void initUI() {

        searchBar = findViewById(R.id.ll_toolbar_search_layout);
        etSearchInput = findViewById(R.id.et_search_input);

    }

    @Override
    public void initListener() {

        branchReportList = new ArrayList<>();
        originalReportList = new ArrayList<>();

        progressDialog = DialogUtils.getProgressDialog(this);

        etSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the trimmed field text rather than s, so leading or trailing spaces never
                // affect the match, and whitespace-only input restores the full list.
                searchItem(etSearchInput.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    // type: 1 = start date, 2 = end date, 3 = site start date
    private void getDateDialog(final int type) {
        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog datePickerDialog = new DatePickerDialog(PTLBranchReportActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                // The chosen date keeps the current time of day, because only year, month and day
                // are overwritten.
                Calendar selectedCal = Calendar.getInstance();
                selectedCal.set(Calendar.YEAR, year);
                selectedCal.set(Calendar.MONTH, month);
                selectedCal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                long milliSec = selectedCal.getTimeInMillis();

                // Types 1 and 2 update both the label and the string hitApi reads. Type 3 updates
                // the start label and startSiteDateMilliSec but leaves startdate unchanged. No
                // request is sent here.
                if (type == 1) {
                    tvStartDate.setText(DateTimeUtils.getDateFromMilliSec(milliSec));
                    startdate = DateTimeUtils.getDateFromMilliSec(milliSec);
                } else if (type == 2) {
                    tvEndDate.setText(DateTimeUtils.getDateFromMilliSec(milliSec));
                    enddate = DateTimeUtils.getDateFromMilliSec(milliSec);
                } else if (type == 3) {
                    startSiteDateMilliSec = milliSec;
                    tvStartDate.setText(DateTimeUtils.getDateFromMilliSec(startSiteDateMilliSec));
                }

                Log.d("Selected Date", DateTimeUtils.getDateFromMilliSec(selectedCal.getTimeInMillis()));
            }
        }, year, month, day);

        datePickerDialog.show();
        // This caps the selectable date at the current moment, so no future day can be picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
    }

    /**
     * One handler serves every bound click. Each preset case sets both range strings and both
     * labels together, then requests at once.
     */
    @Override
    @OnClick({R.id.iv_menu, R.id.btn_today, R.id.tv_start_date, R.id.tv_end_date, R.id.tv_filte_go, R.id.iv_toolbar_search_card, R.id.iv_searchbar_back
            ,R.id.weekbutton,R.id.monthbutton,R.id.Yesterdaybutton})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_menu:
                onBackPressed();
                break;

            case R.id.btn_today:
                // Today sets start and end from the same endDateMilliSec, giving a one-day range
                // with identical from and to strings.
                startdate = enddate = DateTimeUtils.getDateFromMilliSec(endDateMilliSec);
                tvStartDate.setText(DateTimeUtils.getDateFromMilliSec(endDateMilliSec));
                tvEndDate.setText(DateTimeUtils.getDateFromMilliSec(endDateMilliSec));
                hitApi();
                break;
            case R.id.Yesterdaybutton:
                // Yesterday is likewise a one-day range, using yesterdaydateMilliSec for both
                // ends.
                startdate = enddate = DateTimeUtils.getDateFromMilliSec(yesterdaydateMilliSec);
                tvStartDate.setText(DateTimeUtils.getDateFromMilliSec(yesterdaydateMilliSec));
                tvEndDate.setText(DateTimeUtils.getDateFromMilliSec(yesterdaydateMilliSec));
                hitApi();
                break;
            // Month runs from startDateMilliSec through today, the same range onCreate loads.
            case R.id.monthbutton:
                startdate = DateTimeUtils.getDateFromMilliSec(startDateMilliSec);
                enddate = DateTimeUtils.getDateFromMilliSec(endDateMilliSec);
                tvStartDate.setText(DateTimeUtils.getDateFromMilliSec(startDateMilliSec));
                tvEndDate.setText(DateTimeUtils.getDateFromMilliSec(endDateMilliSec));
                hitApi();
                break;
            case R.id.weekbutton:
                // Week runs from startweekMilliSec through today.
                startdate = DateTimeUtils.getDateFromMilliSec(startweekMilliSec);
                enddate = DateTimeUtils.getDateFromMilliSec(endDateMilliSec);
                tvStartDate.setText(DateTimeUtils.getDateFromMilliSec(startweekMilliSec));
                tvEndDate.setText(DateTimeUtils.getDateFromMilliSec(endDateMilliSec));
                hitApi();
                break;

            case R.id.tv_start_date:
                getDateDialog(1);
                break;

            case R.id.tv_end_date:
                getDateDialog(2);
                break;

            case R.id.tv_filte_go:
                hitApi();
                break;

            case R.id.iv_toolbar_search_card:
                // Showing or hiding the bar only toggles visibility. The filter text and the
                // filtered rows stay as they are when it is hidden.
                searchBar.setVisibility(View.VISIBLE);
                break;

            case R.id.iv_searchbar_back:
                searchBar.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }
}
