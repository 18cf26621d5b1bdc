/*
 * Shows the signed-in user's daily report history, fetched by a POST request, with pull-to-refresh
 * and a button that opens AddNewDailyReportActivity for a result. setData must create
 * dailyReportList before the adapter is built around it. The adapter must exist before any
 * response arrives, because the callback refills that list in place and notifies the adapter. A
 * successful return from the add screen triggers the same reload as a swipe. The progress dialog
 * is created in initListener, so that method must run before the first request.
 */
package com.galvatro.odreporting.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.DailyReportAdapter;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.models.BaseModel;
import com.galvatro.odreporting.models.DailyReportModel;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.network.NetworkPostConnection;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.galvatro.odreporting.utils.Utils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DailyReportActivity extends BaseActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener{
    private RecyclerView recyclerView;
    private ArrayList<DailyReportModel> dailyReportList;
    private DailyReportAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressDialog progressDialog;
    private TextView tvNoData;
    /**
     * Request code that ties the add-screen launch in onClick to the check in onActivityResult.
     */
    public static int REQUEST_ADD_WORK = 897;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_report);
    }

    @Override
    public void initUI() {
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("Daily Report");
        findViewById(R.id.separator_layout_toolbar).setVisibility(View.VISIBLE);
        recyclerView = findViewById(R.id.recycler_daily_report);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        tvNoData = findViewById(R.id.tv_no_data);
    }

    @Override
    public void initListener() {
        progressDialog = DialogUtils.getProgressDialog(this);
        findViewById(R.id.iv_menu).setOnClickListener(this);
        findViewById(R.id.iv_add).setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void setData() {
        dailyReportList = new ArrayList<>();
        setUpRecycler();
        getDailyReportApiCall("");
    }

    private void setUpRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DailyReportAdapter(this, dailyReportList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        Utils.hideSoftKeyboard(this);
        switch (v.getId()) {
            case R.id.iv_menu:
                onBackPressed();
                break;
            case R.id.iv_add:
                Intent intent = new Intent(this, AddNewDailyReportActivity.class);
                startActivityForResult(intent,REQUEST_ADD_WORK);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return from the add screen reloads the list; any other result leaves it
        // as it is.
        if(requestCode == REQUEST_ADD_WORK && resultCode == RESULT_OK){
            onRefresh();
        }
    }

    /**
     * Without a network it only stops the spinner and shows an alert, sending nothing. Otherwise
     * every response first stops the spinner and hides the progress dialog. It then branches:
     * empty text means no server reply, 200 replaces the list, 405 is treated as an empty history,
     * and any other code shows the server's description and leaves the list untouched.
     */
    private void getDailyReportApiCall(String fromDate) {
        if(Utils.isNetworkAvailable(this)) {
            progressDialog.show();
            NetworkPostConnection postConnection = new NetworkPostConnection(this, new NetworkPostConnection.OnPostResponseListener() {
                @Override
                public void onRemoteCalComplete(String jsonString) {
                    swipeRefreshLayout.setRefreshing(false);
                    DialogUtils.hideProgressDialog(progressDialog);
                    if (Utils.getNonNullString(jsonString).equals("")) {
                        DialogUtils.showAlert(DailyReportActivity.this, "Unable to connect to server. Please try again.", null);
                    } else {
                        BaseModel baseModel = ParsingUtils.parseBaseModel(jsonString);
                        if (baseModel.getResponseCode() == 200) {
                            ArrayList<DailyReportModel> array = ParsingUtils.parseDailyReportList(jsonString);
                            dailyReportList.clear();
                            dailyReportList.addAll(array);
                            adapter.notifyDataSetChanged();
                            // The no-data label follows the list size: for example, 0 items shows
                            // it and 3 items hides it.
                            if(dailyReportList.size()>0){
                                tvNoData.setVisibility(View.GONE);
                            } else {
                                tvNoData.setVisibility(View.VISIBLE);
                            }
                        } else if(baseModel.getResponseCode() == 405){
                            tvNoData.setVisibility(View.VISIBLE);
                            dailyReportList.clear();
                            adapter.notifyDataSetChanged();
                        } else {
                            DialogUtils.showAlert(DailyReportActivity.this, baseModel.getResponseDesc(), null);
                        }
                    }
                }
            }, createPostParams(fromDate));
            // Constants.getServiceUrl turns the relative path into the endpoint the request is
            // sent to.
            postConnection.execute(Constants.getServiceUrl("daily_report/get_daily_report_history"));
        } else {
            swipeRefreshLayout.setRefreshing(false);
            DialogUtils.showAlert(this,getString(R.string.network_not_available),null);
        }
    }

    /**
     * Builds the request body, for example {"userId":12,"range":"20"}. When fromDate is not
     * empty it is also sent as reminderFromDate. If put fails, the object built so far is
     * returned.
     */
    private String createPostParams(String fromDate){
        JSONObject jsonObject = new JSONObject();
        UserModel userModel = PreferenceUtils.getUserModel(this);
        try {
            jsonObject.put("userId",userModel.getId());
            if(!fromDate.isEmpty()){
                jsonObject.put("reminderFromDate", fromDate);
            }
            jsonObject.put("range","20");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public void onRefresh() {
        // Both this and the initial load in setData pass an empty fromDate, so the request body
        // carries only userId and range.
        getDailyReportApiCall("");
    }
}
