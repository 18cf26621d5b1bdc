/*
 * Collects a reminder (date, time, description and an optional client) and posts it to the
 * reminder/create_reminder service. onCreate starts a GET for the client list, whose callback
 * fills leadModelList and the parallel name list shown by the search dialog; choosing a name there
 * and pressing OK records that client's id. The date and time pickers refuse moments before now
 * and keep their choices in calendarDate and calendarTime, which createPostParams turns into
 * milliseconds. Submit requires only a description, and a 200 response returns RESULT_OK and
 * closes the screen.
 */
package com.galvatro.odreporting.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.PopupAdapter;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.models.BaseModel;
import com.galvatro.odreporting.models.LeadModel;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.network.NetworkGetConnection;
import com.galvatro.odreporting.network.NetworkPostConnection;
import com.galvatro.odreporting.utils.DateTimeUtils;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the GET listener for the client list; the POST result is handled by an anonymous
 * listener in createReminderApi.
 */
public class AddNewReminderActivity extends BaseActivity implements View.OnClickListener,
        NetworkGetConnection.GetJSONListener {

    private TextView tvDate, tvTime, tvClient;
    /**
     * Records whether the client list last loaded with code 200.
     */
    private boolean isAlreadyCalled = false;
    private EditText etDescription;
    private ProgressDialog progressDialog;
    /**
     * Null until the matching picker accepts a value; the labels may already show the current
     * moment from initWithCurrentDateTime while these are still null.
     */
    private Date calendarDate, calendarTime;
    /**
     * Client names in the same order as leadModelList, so one index picks both; this list is
     * passed to the dialog's adapter.
     */
    private ArrayList<String> stringArrayList;
    /**
     * Position tapped in the client dialog, -1 for none; it outlives the dialog and is reset only
     * by Clear.
     */
    private int selectedClient = -1;
    /**
     * The fetched leads, in stringArrayList's order, and the id of the one OK last copied to
     * tvClient ("" for none).
     */
    private List<LeadModel> leadModelList = new ArrayList<>();
    private String selectedClientId = "";
    private PopupAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_reminder);
        stringArrayList = new ArrayList<>();
        // Starts the client fetch as soon as the layout is set, so the list can fill while the
        // user edits the other fields.
        getLeadListApiCall();
    }

    @Override
    public void initUI() {
        tvDate = findViewById(R.id.tv_date);
        tvTime = findViewById(R.id.et_time);
        tvClient = findViewById(R.id.tv_client);
        etDescription = findViewById(R.id.et_work_description);
        progressDialog = DialogUtils.getProgressDialog(this);
    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_back).setOnClickListener(this);
        tvDate.setOnClickListener(this);
        tvTime.setOnClickListener(this);
        tvClient.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void setData() {
        ((TextView) findViewById(R.id.tv_title)).setText("Add Reminder");
        initWithCurrentDateTime();
    }

    /**
     * Opens a date picker whose earliest selectable day is today; the callback writes the day into
     * a Calendar that keeps the time of day at which the dialog opened.
     */
    private void getDateDialog() {
        final Calendar calendar = Calendar.getInstance();

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                calendarDate = calendar.getTime();
                {
                    Calendar today = Calendar.getInstance();
                    // Refuses a day before today; today itself passes the isToday test even though
                    // its kept time is a little earlier than now.
                    if (calendarDate.before(today.getTime()) && !DateTimeUtils.isToday(calendar)) {
                        Toast.makeText(AddNewReminderActivity.this,
                                "Please select a today or day that follows.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                tvDate.setText(DateTimeUtils.getDateFromMilliSec(calendar.getTimeInMillis()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));

        datePickerDialog.setTitle(getCalendarTitle(true));
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Picks the reminder time on a Calendar made when the dialog opened, so seconds and
     * milliseconds stay those of that moment.
     */
    private void getTimeDialog() {
        final Calendar calendar = Calendar.getInstance();

        TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);

                Date date = Calendar.getInstance().getTime();
                // The check runs on a clone moved to the chosen date, if any, so the stored time
                // keeps its own date. E.g. with tomorrow chosen, 08:00 passes even when it is now
                // 20:00; with no date chosen, the time is checked against today.
                Calendar check = (Calendar) calendar.clone();
                if (calendarDate != null) {
                    Calendar picked = Calendar.getInstance();
                    picked.setTime(calendarDate);
                    check.set(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
                }
                if (check.getTimeInMillis() < System.currentTimeMillis()) {
                    Toast.makeText(AddNewReminderActivity.this, "Please select time higher than current.", Toast.LENGTH_SHORT).show();
                    return;
                }
                calendarTime = calendar.getTime();

                tvTime.setText(DateTimeUtils.getTimeFromMilliSec(calendar.getTimeInMillis()));
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
        timePickerDialog.setTitle(getCalendarTitle(false));
        timePickerDialog.show();
    }

    /**
     * Sets only the labels; calendarDate and calendarTime stay null, so submitting without using
     * the pickers sends empty date and time.
     */
    private void initWithCurrentDateTime() {
        Calendar calendar = Calendar.getInstance();
        tvDate.setText(DateTimeUtils.getDateFromMilliSec(calendar.getTimeInMillis()));
        tvTime.setText(DateTimeUtils.getTimeFromMilliSec(calendar.getTimeInMillis()));
    }

    @Override
    public void onClick(View v) {
        Utils.hideSoftKeyboard(this);

        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;

            case R.id.tv_date:
                getDateDialog();
                break;

            case R.id.et_time:
                getTimeDialog();
                break;

            case R.id.tv_client:
                showSearchDialog();
                break;

            case R.id.btn_submit:
                // Only the description is required, tested here without trimming though the body
                // sends it trimmed; date, time and client may be unset.
                if (etDescription.getText().toString().equals("")) {
                    Toast.makeText(this, "Please enter description.", Toast.LENGTH_SHORT).show();
                } else {
                    createReminderApi();
                }
                break;
        }
    }

    /**
     * Without a connection only an alert appears. The inline listener hides the progress dialog,
     * treats an empty result as a connection failure, shows the server text for any code but 200,
     * and on 200 shows a toast and finishes with RESULT_OK and an empty Intent.
     */
    private void createReminderApi() {
        if (Utils.isNetworkAvailable(this)) {
            progressDialog.show();
            new NetworkPostConnection(this, new NetworkPostConnection.OnPostResponseListener() {
                @Override
                public void onRemoteCalComplete(String result) {
                    DialogUtils.hideProgressDialog(progressDialog);
                    if (Utils.getNonNullString(result).equals("")) {
                        DialogUtils.showAlert(AddNewReminderActivity.this, "Unable to connect to server. Please try again.", null);
                        return;
                    }
                    BaseModel model = ParsingUtils.parseBaseModel(result);
                    if (model.getResponseCode() != 200) {
                        DialogUtils.showAlert(AddNewReminderActivity.this, model.getResponseDesc(), null);
                    } else {
                        Toast.makeText(AddNewReminderActivity.this, "Reminder Added Successfully", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }, createPostParams(selectedClientId)).execute(Constants.getServiceUrl("reminder/create_reminder"));
        } else
            DialogUtils.showAlert(this, getString(R.string.network_not_available), null);
    }

    /**
     * Date and time go out as milliseconds from DateTimeUtils.getMilliSecond applied to each
     * Date's toString text, or as empty strings when unset. The client object is added only for a
     * non-empty lead id, so with no selection the client key is absent; the user id goes under
     * users. A JSONException is printed and the partial body is returned.
     */
    private String createPostParams(String leadId) {
        JSONObject object = new JSONObject();
        try {
            object.put("remarks", etDescription.getText().toString().trim());

            if (calendarDate != null)
                object.put("date", DateTimeUtils.getMilliSecond(calendarDate + ""));
            else
                object.put("date", "");

            if (calendarTime != null)
                object.put("time", DateTimeUtils.getMilliSecond(calendarTime + ""));
            else
                object.put("time", "");

            JSONObject clientObject = new JSONObject();
            clientObject.put("id", leadId);
            if (!leadId.isEmpty()) {
                object.put("client", clientObject);
            }

            JSONObject userObject = new JSONObject();
            userObject.put("id", UserModel.getInstance(this).getId());
            object.put("users", userObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * Shows a full-screen list of the fetched client names with its search field hidden; a row tap
     * only marks the position, and OK copies that name and its lead id into tvClient and
     * selectedClientId. Cancel keeps the earlier choice; Clear forgets the marked position without
     * changing tvClient or selectedClientId.
     */
    public void showSearchDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.layout_searchable_spinner, null);
        Dialog listDialog = new Dialog(this);
        listDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        listDialog.setContentView(dialogView);

        Window window = listDialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        ((TextView) dialogView.findViewById(R.id.tv_search_title)).setText("Choose client:");
        RecyclerView recyclerView = dialogView.findViewById(R.id.recycler_search);
        EditText etSearchField = dialogView.findViewById(R.id.et_search_field);
        etSearchField.setVisibility(View.GONE);
        TextView btnSubmit = dialogView.findViewById(R.id.btn_search_ok);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing marked, OK leaves the dialog open.
                if (selectedClient == -1) return;
                listDialog.dismiss();
                tvClient.setText(stringArrayList.get(selectedClient));
                selectedClientId = Utils.getNonNullString(leadModelList.get(selectedClient).getId());
            }
        });

        ((TextView) dialogView.findViewById(R.id.btn_search_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listDialog.dismiss();
            }
        });

        ((TextView) dialogView.findViewById(R.id.btn_search_clear)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearchField.setText("");
                selectedClient = -1;
            }
        });

        adapter = new PopupAdapter(this, stringArrayList, new PopupAdapter.OnSearchClickListener() {
            @Override
            public void onSearchItemClick(int position) {
                // The hidden search field receives the name, while the selection itself is held in
                // selectedClient.
                etSearchField.setText(stringArrayList.get(position));
                selectedClient = position;
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        listDialog.show();
    }

    /**
     * No progress dialog is shown for this fetch; the result arrives in onRemoteCallComplete.
     */
    private void getLeadListApiCall() {
        if (Utils.isNetworkAvailable(this)) {
            new NetworkGetConnection(this, this)
                    .execute(Constants.getServiceUrl("v1/example/fetchVendorList"));
        } else {
            DialogUtils.showAlert(this, getString(R.string.network_not_available), null);
        }
    }

    /**
     * On 200 the parsed leads replace leadModelList and their names are appended to
     * stringArrayList in the same order, which keeps the indexes aligned as long as the name list
     * starts empty. An empty result or another code shows an alert and leaves both lists as they
     * were; exceptions are printed.
     */
    @Override
    public void onRemoteCallComplete(String result) {
        try {
            if (Utils.getNonNullString(result).equals("")) {
                DialogUtils.showAlert(this, "Unable to connect to server. Please try again.", null);
                return;
            }
            BaseModel model = ParsingUtils.parseBaseModel(result);
            if (model.getResponseCode() == 200) {
                isAlreadyCalled = true;
                leadModelList = ParsingUtils.parseLeadArray(result);
                for (int i = 0; i < leadModelList.size(); i++) {
                    stringArrayList.add(leadModelList.get(i).getName());
                }
            } else {
                isAlreadyCalled = false;
                DialogUtils.showAlert(this, model.getResponseDesc(), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Titles for the date (true) and time (false) pickers.
     */
    private String getCalendarTitle(boolean isDate) {
        if (isDate)
            return "Select date:";
        else return "Select time:";
    }
}
