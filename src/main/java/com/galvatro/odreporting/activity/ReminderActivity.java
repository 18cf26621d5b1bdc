/*
 * Lists the current user's reminders, fetched by a POST request, with pull-to-refresh and an add
 * button. The add button opens AddNewReminderActivity for a result, and a RESULT_OK return
 * triggers the same fetch as a swipe. Each successful response replaces the contents of
 * reminderList, which the adapter was built with, and switches the empty-state text on or off.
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
import com.galvatro.odreporting.adapter.ReminderAdapter;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.models.BaseModel;
import com.galvatro.odreporting.models.ReminderModel;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.network.NetworkPostConnection;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.Utils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ReminderActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Request code sent with the add screen and checked in onActivityResult to recognise its
     * result.
     */
    public static int REQUEST_ADD_REMINDER = 898;
    private ArrayList<ReminderModel> reminderList;
    private ReminderAdapter adapter;

    private RecyclerView recyclerWork;
    private ProgressDialog progressDialog;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView tvNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder);
    }

    @Override
    public void initUI() {
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("Reminder");

        findViewById(R.id.tv_toolbar_submit).setVisibility(View.VISIBLE);

        recyclerWork = (RecyclerView) findViewById(R.id.recycler_remainder);

        progressDialog = DialogUtils.getProgressDialog(this);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);

        tvNoData = (TextView) findViewById(R.id.tv_no_data);
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back_icon).setOnClickListener(this);

        findViewById(R.id.iv_add_icon).setOnClickListener(this);

        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void setData() {
        // The list is created here, before setUpRecycler, because the adapter is built around it
        // and later responses refill this same instance.
        reminderList = new ArrayList<>();

        setUpRecycler();

        // An empty date means no start date is sent, so the request carries only the user id and
        // the range.
        getReminderApiCall("");
    }

    private void setUpRecycler() {
        recyclerWork.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReminderAdapter(this, reminderList);
        recyclerWork.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden before any click is handled.
        Utils.hideSoftKeyboard(ReminderActivity.this);
        int id = view.getId();
        if (id == R.id.iv_back_icon) {
            onBackPressed();

        } else if (id == R.id.iv_add_icon) {
            startActivityForResult(new Intent(ReminderActivity.this, AddNewReminderActivity.class), REQUEST_ADD_REMINDER);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_ADD_REMINDER && resultCode == RESULT_OK) {
            onRefresh();
        }
    }

    /**
     * dateFrom is passed through to createPostParams, and both callers here pass an empty string.
     * Without a network the call only stops the spinner and shows an alert.
     */
    private void getReminderApiCall(String dateFrom) {

        if (Utils.isNetworkAvailable(this)) {
            progressDialog.show();

            NetworkPostConnection networkPostConnection = new NetworkPostConnection(this, new NetworkPostConnection.OnPostResponseListener() {
                @Override
                public void onRemoteCalComplete(String jsonFromNet) {

                    swipeRefreshLayout.setRefreshing(false);
                    DialogUtils.hideProgressDialog(progressDialog);

                    // An empty body, as returned by getNonNullString, is reported as a connection
                    // failure before any parsing is tried.
                    if (Utils.getNonNullString(jsonFromNet).equals("")) {
                        DialogUtils.showAlert(ReminderActivity.this, "Unable to connect to server. Please try again.", null);

                    } else {

                        BaseModel baseModel = ParsingUtils.parseBaseModel(jsonFromNet);

                        // A non-200 code shows the server text and leaves the current list
                        // untouched.
                        if (baseModel.getResponseCode() != 200) {
                            DialogUtils.showAlert(ReminderActivity.this, baseModel.getResponseDesc(), null);
                        } else {
                            ArrayList<ReminderModel> remainderList = ParsingUtils.parseReminderList(jsonFromNet);

                            reminderList.clear();
                            reminderList.addAll(remainderList);
                            adapter.notifyDataSetChanged();

                            // The empty-state label appears only when a successful response holds
                            // no reminders.
                            if (remainderList.size() > 0) {
                                tvNoData.setVisibility(View.GONE);
                            } else {
                                tvNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }


            }, createPostParams(dateFrom));
            networkPostConnection.execute(Constants.getServiceUrl("reminder/get_reminder_history"));
        } else {
            swipeRefreshLayout.setRefreshing(false);
            DialogUtils.showAlert(this, getString(R.string.network_not_available), null);
        }
    }

    /**
     * Builds the JSON body, e.g. {"userId":<id>,"range":"20"} for an empty dateFrom.
     * "dailyReportfromDate" is added only when dateFrom is non-empty, and range is sent as the
     * string "20", not a number. A JSONException is printed, and any fields already put are still
     * returned.
     */
    private String createPostParams(String dateFrom) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", UserModel.getInstance(this).getId());

            if (!dateFrom.isEmpty())
                jsonObject.put("dailyReportfromDate", dateFrom);

            jsonObject.put("range", "20");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    @Override
    public void onRefresh() {
        getReminderApiCall("");
    }
}
