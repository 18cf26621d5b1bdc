/*
 * Collects one daily work report (a date within the last two days, a from/to time span and a
 * description of up to 300 characters) and posts it to the daily_report/create_daily_report
 * service. Tapping the date and time labels opens pickers whose callbacks store the choices in
 * dateCalendar, fromTimeCalendar and toTimeCalendar, refuse future or inverted times, and refill
 * the disabled hour and minute fields through updateTimeFields. GenericTextWatcher works the other
 * way, deriving one end of the span from the other plus the typed duration, with isSetTextManual
 * telling programmatic text changes apart from others. Submit checks that date, from time and
 * description are filled before building the JSON body, and onRemoteCalComplete closes the screen
 * with RESULT_OK only on response code 200.
 */
package com.galvatro.odreporting.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.models.BaseModel;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.network.NetworkPostConnection;
import com.galvatro.odreporting.utils.DateTimeUtils;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.Utils;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for every tappable view and as the POST callback, so after setup
 * onClick and onRemoteCalComplete are the entry points.
 */
public class AddNewDailyReportActivity extends BaseActivity implements View.OnClickListener,
        NetworkPostConnection.OnPostResponseListener {

    private TextView tvDate, tvFromTime, tvToTime;
    private EditText etHours, etMinutes, etDescription;
    /**
     * gMaxWorkDescChars becomes the LengthFilter cap on the description in initUI.
     */
    private int gMaxWorkDescChars = 300, gMaxHourChars = 2, gMaxMinsChars = 3;
    /**
     * False means the next afterTextChanged comes from updateTimeFields and must not start a
     * recalculation; the watcher flips it back to true after swallowing that one change.
     */
    private boolean isSetTextManual = false;
    private ProgressDialog progressDialog;
    /**
     * Null until set; dateCalendar holds the chosen day, while the two time calendars hold the
     * picked hour and minute on the day the time picker was opened.
     */
    private Calendar dateCalendar, fromTimeCalendar, toTimeCalendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_daily_report);
    }

    @Override
    public void initUI() {
        tvDate = findViewById(R.id.tv_date);
        tvFromTime = findViewById(R.id.tv_from_time);
        tvToTime = findViewById(R.id.tv_to_time);
        etHours = findViewById(R.id.et_hours);
        // Each filter drops a keystroke that would push the value to 24 hours or 60 minutes.
        etHours.setFilters(new InputFilter[]{getHourFilter()});
        etMinutes = findViewById(R.id.et_minutes);
        etMinutes.setFilters(new InputFilter[]{getMinuteFilter()});
        // The duration fields start disabled, so their values normally come from updateTimeFields
        // once both times are picked.
        etHours.setEnabled(false);
        etMinutes.setEnabled(false);
        etDescription = findViewById(R.id.et_work_description);
        etDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(gMaxWorkDescChars)});
        progressDialog = DialogUtils.getProgressDialog(this);
    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_back).setOnClickListener(this);
        tvDate.setOnClickListener(this);
        tvFromTime.setOnClickListener(this);
        tvToTime.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        etHours.addTextChangedListener(new GenericTextWatcher(etHours));
        etMinutes.addTextChangedListener(new GenericTextWatcher(etMinutes));
    }

    @Override
    public void setData() {
        ((TextView) findViewById(R.id.tv_title)).setText("Add Report");
    }

    /**
     * Opens a date picker limited to today and the two days before; the callback writes the day
     * into a Calendar that keeps the current time of day, so dateCalendar's time part is the
     * moment the dialog opened.
     */
    private void getDateDialog() {
        final Calendar calendar = Calendar.getInstance();

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // Refuses today when an already picked from time lies in the future; e.g. with
                // yesterday chosen, a from time of 18:00 picked at 15:00 is accepted, and
                // switching the date to today is then refused.
                if (DateTimeUtils.isToday(calendar) && fromTimeCalendar != null
                        && fromTimeCalendar.getTimeInMillis() > System.currentTimeMillis()) {
                    Toast.makeText(AddNewDailyReportActivity.this, "Please select time earlier than current.", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Only a passing check reaches here, so a refused pick leaves the previous date
                // and label in place.
                dateCalendar = calendar;
                tvDate.setText(DateTimeUtils.getDateFromMilliSec(calendar.getTimeInMillis()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));

        datePickerDialog.setTitle(getCalendarTitle(true));

        Calendar maxDate = Calendar.getInstance();
        Calendar minDate = Calendar.getInstance();
        maxDate.add(Calendar.DAY_OF_MONTH, 0); // Maximum selectable date (today)
        minDate.add(Calendar.DAY_OF_MONTH, -2); // Minimum selectable date (2 days ago)

        datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());

        datePickerDialog.show();
    }



    /**
     * Opens a time picker with 12-hour display (the false flag) for either end of the span, chosen
     * by isFromTime; both ends share the checks below and then refresh the duration fields.
     */
    private void getTimeDialog(final boolean isFromTime) {
        final Calendar calendar = Calendar.getInstance();

        TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                // Zeroing seconds and milliseconds makes the from/to comparisons and the duration
                // depend only on hour and minute.
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                // The future-time check applies only once today is the chosen date; with no date
                // or an earlier date, any hour is accepted.
                if (dateCalendar != null && DateTimeUtils.isToday(dateCalendar)) {
                    if (calendar.getTimeInMillis() > System.currentTimeMillis()) {
                        Toast.makeText(AddNewDailyReportActivity.this, "Please select time earlier than current.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // Keeps from no later than to: both calendars carry the day the picker opened, so
                // on the same day this compares clock times, e.g. a from of 10:00 is refused when
                // to is 09:30. Equal times pass both checks.
                if (isFromTime) {
                    if (toTimeCalendar != null && calendar.getTimeInMillis() > toTimeCalendar.getTimeInMillis()) {
                        Toast.makeText(AddNewDailyReportActivity.this, "Selected time should be before than TO time!!!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    if (fromTimeCalendar != null && calendar.getTimeInMillis() < fromTimeCalendar.getTimeInMillis()) {
                        Toast.makeText(AddNewDailyReportActivity.this, "Selected time should be after than FROM time!!!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                if (isFromTime) {
                    fromTimeCalendar = calendar;
                    tvFromTime.setText(DateTimeUtils.getTimeFromMilliSec(fromTimeCalendar.getTimeInMillis()));
                } else {
                    toTimeCalendar = calendar;
                    tvToTime.setText(DateTimeUtils.getTimeFromMilliSec(toTimeCalendar.getTimeInMillis()));
                }

                // Reached only after a value was stored, so a refused pick leaves the hour and
                // minute fields alone.
                updateTimeFields();
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
        timePickerDialog.setTitle(getCalendarTitle(false));
        timePickerDialog.show();
    }



    /**
     * Fills the hour and minute fields from the span between the two times once both exist, taking
     * hours from index 0 and minutes from index 1 of DateTimeUtils.getHoursMinutes. The flag is
     * cleared before each setText because setText fires afterTextChanged at once and the watcher
     * sets it back to true after each change it swallows; clearing it only once would let the
     * minutes update start a recalculation.
     */
    private void updateTimeFields() {
        if (toTimeCalendar != null && fromTimeCalendar != null) {
            String[] arr = DateTimeUtils.getHoursMinutes(fromTimeCalendar.getTimeInMillis(), toTimeCalendar.getTimeInMillis());

            isSetTextManual = false;
            etHours.setText(arr[0]);
            isSetTextManual = false;
            etMinutes.setText(arr[1]);
        }
    }

    @Override
    public void onClick(View v) {
        // Hides the keyboard on every tap before dispatching on the view id.
        Utils.hideSoftKeyboard(this);
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;

            case R.id.tv_date:
                getDateDialog();
                break;

            case R.id.tv_from_time:
                getTimeDialog(true);
                break;

            case R.id.tv_to_time:
                getTimeDialog(false);
                break;

            case R.id.btn_submit:
                // Checks run in the order date, from time, description, and only the first missing
                // item is reported. The date label is set only together with dateCalendar and the
                // from label only together with fromTimeCalendar, which
                // createDailyReportPostParams relies on; the to time is not required.
                if (tvDate.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, "Please enter Date.", Toast.LENGTH_SHORT).show();
                } else if (tvFromTime.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, "Please enter Time.", Toast.LENGTH_SHORT).show();
                } else if (etDescription.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "Please enter description.", Toast.LENGTH_SHORT).show();
                } else {
                    Utils.hideSoftKeyboard(this);
                    startCreateDailyReportAPICall();
                }
                break;
        }
    }

    /**
     * Shows the progress dialog before the request and onRemoteCalComplete hides it; without a
     * connection only an alert appears and nothing is sent.
     */
    private void startCreateDailyReportAPICall() {
        if (Utils.isNetworkAvailable(this)) {
            progressDialog.show();
            new NetworkPostConnection(this, this, createDailyReportPostParams()).execute(Constants.getServiceUrl("daily_report/create_daily_report"));
        } else
            DialogUtils.showAlert(this, getString(R.string.network_not_available), null);
    }

    /**
     * Builds the request body: the user id nested under users, the untrimmed description, and the
     * date and from time as epoch milliseconds. Neither the to time nor the typed duration is
     * sent. A JSONException is printed and the partly filled object is still returned.
     */
    private String createDailyReportPostParams() {
        JSONObject object = new JSONObject();
        try {
            object.put("users", new JSONObject().put("id", UserModel.getInstance(this).getId()));
            object.put("remarks", etDescription.getText().toString());
            object.put("date", dateCalendar.getTimeInMillis());
            object.put("time", fromTimeCalendar.getTimeInMillis());

            Log.d("body", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object.toString();
    }

    /**
     * Hides the progress dialog first so it goes away whatever the outcome. An empty or null
     * result counts as a connection failure; code 200 records the last used time and returns
     * RESULT_OK to the caller, and any other code shows the server's description. Exceptions
     * thrown here are printed and the screen stays open.
     */
    @Override
    public void onRemoteCalComplete(String result) {
        try {
            DialogUtils.hideProgressDialog(progressDialog);
            if (Utils.getNonNullString(result).equals("")) {
                DialogUtils.showAlert(this, "Unable to connect to server. Please try again.", null);
                return;
            }
            BaseModel model = ParsingUtils.parseBaseModel(result);
            if (model.getResponseCode() == 200) {
                Utils.setLastUsedTime(this);
                setResult(RESULT_OK);
                finish();
            } else DialogUtils.showAlert(this, model.getResponseDesc(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by the hour and minute fields; afterTextChanged reads both fields directly, so a
     * change in either one leads to the same recomputation.
     */
    private class GenericTextWatcher implements TextWatcher {

        private EditText editText;

        public GenericTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // A text change made by updateTimeFields() is consumed here without recalculating
            if (!isSetTextManual) {
                isSetTextManual = true;
                return;
            }

            // With a from time, the to time becomes from plus the typed hours and minutes, e.g.
            // from 09:00 with 2 and 30 gives 11:30, and a toast appears instead if that lies after
            // now. Otherwise, with only a to time, the from time becomes to minus the duration.
            if (fromTimeCalendar != null) {
                Calendar currentTime = Calendar.getInstance();

                Calendar newTime = fromTimeCalendar;
                newTime.add(Calendar.HOUR, Utils.parseInt(etHours.getText().toString()));
                newTime.add(Calendar.MINUTE, Utils.parseInt(etMinutes.getText().toString()));

                if (newTime.getTimeInMillis() > currentTime.getTimeInMillis()) {
                    Toast.makeText(AddNewDailyReportActivity.this, "Selected time should be earlier than current time!!!", Toast.LENGTH_SHORT).show();
                } else {
                    toTimeCalendar = newTime;
                    tvToTime.setText(DateTimeUtils.getTimeFromMilliSec(toTimeCalendar.getTimeInMillis()));
                }
            } else if (toTimeCalendar != null) {
                Calendar newTime = toTimeCalendar;
                newTime.add(Calendar.HOUR,
                        Utils.parseInt(etHours.getText().toString()) * -1);
                newTime.add(Calendar.MINUTE,
                        Utils.parseInt(etMinutes.getText().toString()) * -1);

                fromTimeCalendar = newTime;
                tvFromTime.setText(DateTimeUtils.getTimeFromMilliSec(fromTimeCalendar.getTimeInMillis()));
            }

        }
    }

    /**
     * Tests the would-be text by appending the typed characters to the whole current value,
     * regardless of cursor position; returning an empty string drops the keystroke and returning
     * source keeps it. E.g. with "5" present, typing "9" gives 59 and is kept, while "6" then "0"
     * gives 60 and is dropped.
     */
    private InputFilter getMinuteFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String replacement = source.toString();
                String input = dest.toString().concat(replacement);

                int temp = Utils.parseInt(input);
                if (temp >= 60)
                    return "";

                return source;
            }
        };
    }

    /**
     * Same scheme as getMinuteFilter with 23 as the highest value: "2" then "3" is kept, "2" then
     * "4" is dropped.
     */
    private InputFilter getHourFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String replacement = source.toString();
                String input = dest.toString().concat(replacement);

                int temp = Utils.parseInt(input);
                if (temp >= 24)
                    return "";

                return source;
            }
        };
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
