/*
 * Lets the user record one expense against an adhoc trip: it loads the trip-expense categories,
 * takes a category from a dialog, a date from a picker and an amount, then posts them with the
 * trip id. The trip lives in a static field that getIntent fills and onCreate restores from the
 * Intent extra when it is null, and initUI reads it to show the vendor and vehicle names. The
 * category returns through itemAt into expenseCategoryModel, and the picker writes
 * selectedDateMillis. The amount field feeds both billable fields, and getAdhocTripExpenseAddJSON
 * reads all of these once Save passes isValidForAPICall.
 */
package com.galvatro.odreporting.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.fragment.ExpenseReasonDialogfragement;
import com.galvatro.odreporting.models.AdhocTripModel;
import com.galvatro.odreporting.models.BaseModel;
import com.galvatro.odreporting.models.ClientModel;
import com.galvatro.odreporting.models.ExpenseCategoryModel;
import com.galvatro.odreporting.models.VehicleModel;
import com.galvatro.odreporting.network.NetworkGetConnection;
import com.galvatro.odreporting.network.NetworkPostConnection;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.Utils;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for adding one expense to an adhoc trip. The trip comes from the static field that
 * getIntent sets, or from the Intent extra that getIntent also adds when the static is gone.
 */
public class AddAdhocTripExpensesActivity extends BaseActivity implements View.OnClickListener, ExpenseReasonDialogfragement.ItemPositionAt {
    private static final String TAG = AddAdhocTripExpensesActivity.class.getSimpleName();
    private TextView tvClient, tvVehicle, tvTitle;
    private TextView tvExpenseType, tvExpenseDate;
    private LinearLayout llSelectExpense;
    private ProgressDialog progressDialog;
    private Button btnSave;
    private EditText etAmount;
    private Spinner spinnerClient;
    private Spinner spinnerVehicleNo;
    private ArrayAdapter<String> clientAdapter, vehicleNoAdapter, reasonAdapter;
    private ArrayList<String> clientList, vehicleNoList, reasonList;
    private ArrayList<VehicleModel> vehicleModelList;
    private ArrayList<ClientModel> clientModelList;
    private ArrayList<ExpenseCategoryModel> reasonModelList;
    /**
     * Expense date in epoch milliseconds. It is 0 only until setPreFillDataIntoViews sets it to
     * now, and each date pick replaces it; it is sent as expenseDate.
     */
    private long selectedDateMillis = 0;
    /**
     * Static, so it is shared by every instance. initUI reads it without a null check, so
     * getIntent must run before each launch; after the process was killed, onCreate takes it back
     * from the Intent.
     */
    private static AdhocTripModel adhocTripModel;
    /**
     * Key for the trip extra, shared by getIntent and onCreate so they write and read the same
     * entry.
     */
    private static final String EXTRA_TRIP = "adhoc_trip";
    private CheckBox clientBalanceCheckBox, vendorBalanceCheckBox;
    private EditText etClientBalance, etVendorBalance;
    /**
     * Category picked in the dialog and set by itemAt. It stays null until a pick, and
     * isValidForAPICall stops the save while it is null, which keeps getAdhocTripExpenseAddJSON
     * from calling getId on null.
     */
    private ExpenseCategoryModel expenseCategoryModel;

    /**
     * Store the trip before building the Intent. The Intent carries the trip too, for a launch in
     * a new process, where the static is null.
     */
    public static Intent getIntent(Context context, AdhocTripModel adhocTripModel1) {

        adhocTripModel = adhocTripModel1;
        return new Intent(context, AddAdhocTripExpensesActivity.class).putExtra(EXTRA_TRIP, adhocTripModel1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Takes the trip from the Intent only when the static is empty, as after the process was
        // restarted. getIntent writes both, so for launches through it they hold the same trip.
        if (adhocTripModel == null) {
            adhocTripModel = getIntent().getParcelableExtra(EXTRA_TRIP);
        }
        setContentView(R.layout.activity_add_adhoc_trip_expenses);
        Log.i(TAG, "AddAdhocTripExpensesActivity");
    }

    /**
     * Defaults the expense to the current moment, so a user who never opens the picker still sends
     * today's date with the current time of day.
     */
    private void setPreFillDataIntoViews() {
        Calendar calendar = Calendar.getInstance();
        selectedDateMillis = calendar.getTimeInMillis();
        tvExpenseDate.setText(Utils.getDateFromMilliSec(calendar.getTimeInMillis() + ""));
    }

    @Override
    public void initUI() {
        tvClient = findViewById(R.id.tv_client);
        tvClient.setText(adhocTripModel.getVendorName());
        tvVehicle = findViewById(R.id.tv_vehicle_no);
        tvVehicle.setText(adhocTripModel.getDeviceName());
        tvExpenseType = findViewById(R.id.tv_expense_type);
        llSelectExpense = findViewById(R.id.ll_expense);
        progressDialog = DialogUtils.getProgressDialog(this);
        btnSave = findViewById(R.id.btn_save);
        etAmount = findViewById(R.id.et_amount);
        tvExpenseDate = findViewById(R.id.tv_select_date);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.str_add_expense);
        clientBalanceCheckBox = findViewById(R.id.client_balance_checkbox);
        vendorBalanceCheckBox = findViewById(R.id.vendor_balance_checkbox);
        etClientBalance = findViewById(R.id.et_client_balance);
        etVendorBalance = findViewById(R.id.et_vendor_balance);
    }

    @Override
    public void initListener() {
        // Created here rather than at declaration. getAllReasons clears and fills this same
        // instance and the category dialog receives it, so it has to exist before a response
        // arrives or the dialog opens.
        reasonModelList = new ArrayList<>();
        llSelectExpense.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        tvExpenseDate.setOnClickListener(this);
        findViewById(R.id.ivBack).setOnClickListener(this);
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Mirror the entered amount into both billable fields
                etClientBalance.setText(s.toString().trim());
                etVendorBalance.setText(s.toString().trim());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void setData() {
        // Categories are fetched only when the network is up. Otherwise the list handed to the
        // dialog stays empty, but the date below is still pre-filled.
        if (Utils.isNetworkAvailable(this)) {
            getAllReasons();
        } else {
            DialogUtils.showAlert(this, getString(R.string.network_not_available), null);
        }

        setPreFillDataIntoViews();

    }

    private void getAllClients() {
        progressDialog.show();
        new NetworkGetConnection(this, new NetworkGetConnection.GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) {
                DialogUtils.hideProgressDialog(progressDialog);
                BaseModel baseModel = ParsingUtils.parseBaseModel(jsonFromNet);
                if (baseModel.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    clientModelList = ParsingUtils.parseAllClients(jsonFromNet);
                    for (int k = 0; k < clientModelList.size(); k++) {
                        clientList.add(clientModelList.get(k).getName());
                        if (adhocTripModel != null) {
                            if (adhocTripModel.getVendorId() != null && !adhocTripModel.getVendorId().trim().isEmpty()
                                    && !adhocTripModel.getVendorId().equals("null")) {
                                if (clientModelList.get(k).getId().equals(adhocTripModel.getVendorId())) {
                                    spinnerClient.setSelection(k + 1, true);
                                }
                            } else {
                                if (clientModelList.get(k).getName().equals(adhocTripModel.getVendorName())) {
                                    spinnerClient.setSelection(k + 1, true);
                                }
                            }
                        }
                    }
                    clientAdapter.notifyDataSetChanged();
                } else {
                    DialogUtils.showAlert(AddAdhocTripExpensesActivity.this, baseModel.getResponseDesc(), null);
                }
            }
        }).execute("https://backend.example/livebackend/v1/app/fetchVendorList");
    }

    private void getAllVehicles() {
        progressDialog.show();
        new NetworkGetConnection(this, new NetworkGetConnection.GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) {
                DialogUtils.hideProgressDialog(progressDialog);
                BaseModel baseModel = ParsingUtils.parseBaseModel(jsonFromNet);
                if (baseModel.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    vehicleModelList = ParsingUtils.parseAllVehicles(jsonFromNet);
                    for (int l = 0; l < vehicleModelList.size(); l++) {
                        vehicleNoList.add(vehicleModelList.get(l).getName());
                        if (adhocTripModel != null) {
                            if (adhocTripModel.getDeviceId() != null && !adhocTripModel.getDeviceId().isEmpty()
                                    && !adhocTripModel.getVendorId().equals("null")) {
                                if (vehicleModelList.get(l).getId().equals(adhocTripModel.getDeviceId())) {
                                    spinnerVehicleNo.setSelection(l + 1, true);
                                }
                            } else {
                                if (vehicleModelList.get(l).getName().equals(adhocTripModel.getDeviceName())) {
                                    spinnerVehicleNo.setSelection(l + 1, true);
                                }
                            }
                        }
                    }
                    vehicleNoAdapter.notifyDataSetChanged();
                } else {
                    DialogUtils.showAlert(AddAdhocTripExpensesActivity.this, baseModel.getResponseDesc(), null);
                }
            }
        }).execute("https://backend.example/livebackend/v1/app/fetchVehicleList");
    }

    /**
     * Fetches every expense category and keeps in reasonModelList only those whose type is
     * "trip-expense". The list is cleared first, so a repeated call replaces the entries instead
     * of appending to them. Matches are collected in a temporary list that is added only after the
     * loop, so an exception while parsing, which the catch below only logs, leaves reasonModelList
     * empty rather than half filled.
     */
    private void getAllReasons() {
        progressDialog.show();
        new NetworkGetConnection(this, new NetworkGetConnection.GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) {
                DialogUtils.hideProgressDialog(progressDialog);
                BaseModel baseModel = ParsingUtils.parseBaseModel(jsonFromNet);
                if (baseModel.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    try {
                        reasonModelList.clear();
                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        List<ExpenseCategoryModel> expenseCategoryModels = ParsingUtils.parseExpenseCategoryList(jsonArray);
                        List<ExpenseCategoryModel> expenseCategoryModels1 = new ArrayList<>();
                        for (int i = 0; i < expenseCategoryModels.size(); i++) {
                            // Exact, case-sensitive match; a category with a null type throws here
                            // and ends in the catch. Example: types trip-expense, fuel,
                            // trip-expense keep the first and the third.
                            if (expenseCategoryModels.get(i).getType().equals("trip-expense")) {
                                expenseCategoryModels1.add(expenseCategoryModels.get(i));
                            }
                        }
                        reasonModelList.addAll(expenseCategoryModels1);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else {
                    DialogUtils.showAlert(AddAdhocTripExpensesActivity.this, baseModel.getResponseDesc(), null);
                }
            }
        }).execute("https://backend.example/livebackend/v1/app/fetchExpenseCategory");
    }

    /**
     * On an HTTP 200 response code the alert's runnable sets RESULT_OK and finishes. Any other
     * code only shows the server's description.
     */
    private void saveAdhocTripExpenseAPICall() {
        progressDialog.show();
        // The request body is built from the current form state when this statement runs, before
        // the request is sent, so later edits to the form do not reach it.
        new NetworkPostConnection(this, new NetworkPostConnection.OnPostResponseListener() {
            @Override
            public void onRemoteCalComplete(String jsonData) {
                DialogUtils.hideProgressDialog(progressDialog);
                BaseModel baseModel = ParsingUtils.parseBaseModel(jsonData);
                if (baseModel.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    DialogUtils.showAlert(AddAdhocTripExpensesActivity.this, baseModel.getResponseDesc(), new Runnable() {
                        @Override
                        public void run() {
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                } else {
                    DialogUtils.showAlert(AddAdhocTripExpensesActivity.this, baseModel.getResponseDesc(), null);
                }
            }
        }, getAdhocTripExpenseAddJSON().toString()).execute("https://backend.example/livebackend/v1/app/saveAdhocTripExpense");
    }

    /**
     * Builds the save payload: tripId, an adhocExpenseDTOs array holding this single expense (the
     * trimmed amount text, expenseDate in milliseconds, expensesCategoryId), and the two billable
     * amounts as strings. A JSONException is only logged, so the returned object then lacks the
     * keys from the failing put onward.
     */
    private JSONObject getAdhocTripExpenseAddJSON() {
        JSONObject requestJSONObject = new JSONObject();
        try {
            requestJSONObject.put("tripId", adhocTripModel.getTripId());

            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObjectFuelDTO = new JSONObject();
            jsonObjectFuelDTO.put("amount", etAmount.getText().toString().trim());
            jsonObjectFuelDTO.put("expenseDate", selectedDateMillis);


            // expenseCategoryModel is non-null here because isValidForAPICall stops the save while
            // no category is picked.
            jsonObjectFuelDTO.put("expensesCategoryId", expenseCategoryModel.getId());
            jsonArray.put(jsonObjectFuelDTO);
            requestJSONObject.put("adhocExpenseDTOs", jsonArray);

            // Each billable amount defaults to "0" and takes its field's text only when its
            // checkbox is ticked and the field is not empty. Example: an amount of 500 is mirrored
            // into both fields, the client box is ticked and the vendor box is not, so
            // isClientBillableAmount is "500" and vendorBillableAmount is "0".
            String clientBalancevalue = "0";
            String vendorBalancevalue = "0";

            if (clientBalanceCheckBox.isChecked() && !etClientBalance.getText().toString().trim().isEmpty()) {
                clientBalancevalue = etClientBalance.getText().toString().trim();

            }
            if (vendorBalanceCheckBox.isChecked() && !etVendorBalance.getText().toString().trim().isEmpty()) {
                vendorBalancevalue = etVendorBalance.getText().toString().trim();

            }

            requestJSONObject.put("isClientBillableAmount", clientBalancevalue);
            requestJSONObject.put("vendorBillableAmount", vendorBalancevalue);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestJSONObject;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ll_expense:
                ExpenseReasonDialogfragement dialogfragement = new ExpenseReasonDialogfragement();
                // Passes this activity as the ItemPositionAt callback, so a pick comes back
                // through itemAt. The list is the one getAllReasons fills, and it is empty if that
                // fetch failed or has not returned yet.
                dialogfragement.setData(true, this, reasonModelList, "Select Expense Category");
                dialogfragement.show(getSupportFragmentManager(), "Select Expense Category");
                break;
            case R.id.tv_select_date:
                getDateDialog();
                break;
            case R.id.btn_save:
                Utils.hideSoftKeyboard(this);
                // Validation gates the request: with no category or an empty amount, a toast is
                // shown and nothing is sent.
                if (isValidForAPICall()) {
                    saveAdhocTripExpenseAPICall();
                }
                break;
        }
    }

    /**
     * Opens the picker on today's date. The chosen date keeps the current time of day, because
     * only year, month and day are set on a fresh Calendar. Example: picking month index 2, day 5
     * gives 5 March at the present clock time.
     */
    private void getDateDialog() {
        Calendar c = Calendar.getInstance();
        int year, month, day;
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog enddateDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                Calendar startDate = Calendar.getInstance();
                startDate.set(startDate.YEAR, year);
                startDate.set(startDate.MONTH, month);
                startDate.set(startDate.DAY_OF_MONTH, day);
                selectedDateMillis = startDate.getTimeInMillis();
                tvExpenseDate.setText(Utils.getDateFromMilliSec(startDate.getTimeInMillis() + ""));
            }
        }, year, month, day);
        enddateDialog.show();
        // Called after show; it caps the picker at the current instant, so no future date can be
        // chosen.
        enddateDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
    }

    /**
     * Checks the category, then the date, then the amount, and reports only the first failing
     * check with one toast. The amount is only tested for being non-empty; no numeric parsing is
     * done here.
     */
    private boolean isValidForAPICall() {
        boolean isValid = true;

        if (expenseCategoryModel == null) {
            Toast.makeText(this, "Select Reason of Expense", Toast.LENGTH_SHORT).show();
            isValid = false;
        } else if (selectedDateMillis == 0) {
            isValid = true;
            Toast.makeText(this, "Select Date", Toast.LENGTH_SHORT).show();
        } else if (etAmount.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Enter Amount", Toast.LENGTH_SHORT).show();
            isValid = false;
        }
        return isValid;
    }

    @Override
    public void itemAt(ExpenseCategoryModel expenseCategoryModel) {
        // Called back by ExpenseReasonDialogfragement through ItemPositionAt. It stores the pick
        // for validation and the payload, and shows the category name.
        this.expenseCategoryModel = expenseCategoryModel;
        tvExpenseType.setText(expenseCategoryModel.getName());
    }
}
