/*
 * Collects the details of a pickup request for the code passed in the "customer_code" extra and
 * submits it through RequestPickUpViewModel, reacting to the view model's LiveData. When the
 * customer's branches load, the branch is either fixed as none or chosen in a dialog whose ok and
 * cancel come back through the AddCancelListener methods here. A linked pair of date and time
 * pickers fills in the expected pickup date and time, and an add-consigner screen returns contact
 * and pincode data. When the create-order response has code 200 and its alert is closed, the
 * customer pin is saved and the screen finishes.
 */
package com.galvatro.odreporting.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.databinding.ActivityRequestPickUpBinding;
import com.galvatro.odreporting.fragment.DailogFragemet;
import com.galvatro.odreporting.interfaces.AddCancelListener;
import com.galvatro.odreporting.repository.CreateOrderRepository;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.galvatro.odreporting.viewmodels.RequestPickUpViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestPickUpActivity extends NewBaseActivity implements AddCancelListener {

    public static final String TAG = RequestPickUpActivity.class.getName();

    private DailogFragemet dailogFragemet;
    /**
     * Assigned only in setData, so the observers and the result handlers all need setData to have
     * run first.
     */
    private RequestPickUpViewModel requestPickUpViewModel;
    private ActivityRequestPickUpBinding binding;
    private String customerCode;
    /**
     * Date and time chosen so far. They start at the current moment, the picker callbacks
     * overwrite them, and they are combined when a time is set.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    private DatePickerDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_request_pick_up);
        // getStringExtra gives null when the extra is absent; the value is logged and later
        // written into the view model as the client code.
        customerCode = getIntent().getStringExtra("customer_code");
        Log.i(TAG, "onCreate: customerCode=" + customerCode);

        loadActivity();
        binding.setLifecycleOwner(this);
    }

    @Override
    public void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    @Override
    public void initUI() {
        // Creates the shared progress dialog used by the argument-less show and hide calls in
        // setObservers.
        DialogUtils.createProgressDialog(this, "Please Wait");
    }

    @Override
    public void initListener() {
        // Request code 1 here must match the check in onActivityResult.
        binding.btnAddConsigner.setOnClickListener(v -> {
            startActivityForResult(new Intent(this, AddConsignerActivity.class), 1);
        });
    }

    @Override
    public void setData() {

        requestPickUpViewModel = ViewModelProviders.of(this).get(RequestPickUpViewModel.class);
        binding.setRequestViewModel(requestPickUpViewModel);
        dailogFragemet = new DailogFragemet();
        binding.setPinEnable(true);
        requestPickUpViewModel.getClientCode().set(customerCode);
        // Branches are requested right away; the result arrives through
        // getClientBranchModelMediatorLiveData in setObservers.
        requestPickUpViewModel.getBranches();
        setDatePicker();
        // setTimePicker only builds its dialog; it is shown with the date dialog on request.
        setTimePicker();

    }


    @Override
    public void setObservers() {


        // true shows the branch dialog. false dismisses it only when it is currently added, and
        // both ok and cancel post false.
        requestPickUpViewModel.getShowDialog().observe(this, aBoolean -> {
            if (aBoolean) dailogFragemet.show(getSupportFragmentManager(), "Select Vehicle");
            else {
                if (dailogFragemet.isAdded()) dailogFragemet.dismiss();
            }
        });

        requestPickUpViewModel.getClientBranchModelMediatorLiveData().observe(this, clientBranchModel -> {
            // A null result and a non-200 code both end in an alert; non-200 also sets the
            // branch-selected and branches-available flags to false.
            if (clientBranchModel == null) {
                DialogUtils.showAlert(this, "No data found!", null);
            } else if (clientBranchModel.getResponseCode() != 200) {
                requestPickUpViewModel.setBranchSelected(false);
                requestPickUpViewModel.setBranchesAvailable(false);
                DialogUtils.showAlert(this, clientBranchModel.getResponseDescription(), null);
            } else {
                requestPickUpViewModel.getRequestPickUpModel().setClientCode(customerCode);
                // The display name joins code and client name: code "C12" and name "Delta" give
                // "C12(Delta)".
                requestPickUpViewModel.getClientDisplayName().set(requestPickUpViewModel.getClientCode().get() + "(" + clientBranchModel.getData().getClientName() + ")");

                // Once branches load, pin entry is turned off in both the binding and the view
                // model.
                binding.setPinEnable(false);
                requestPickUpViewModel.setPinEnable(false);

                // With no branches, the branch counts as selected and is set to null, so the user
                // can go on without choosing one. Otherwise selection starts as false, and the
                // dialog gets the list with this activity as its listener.
                if (clientBranchModel.getData().getClientBranchList().size() == 0) {
                    requestPickUpViewModel.isBranchesAvailable().set(false);
                    requestPickUpViewModel.setBranchSelected(true);
                    requestPickUpViewModel.setBranchNull();
                } else {
                    requestPickUpViewModel.setBranchSelected(false);
                    requestPickUpViewModel.instantiateClientBranch();
                    dailogFragemet.setData(clientBranchModel.getData().getClientBranchList(), this);
                    requestPickUpViewModel.isBranchesAvailable().set(true);
                }
            }
        });


        requestPickUpViewModel.getShowDateTimeDialog().observe(this, aBoolean -> {
            if (aBoolean) {
                // The time dialog is shown first and the date dialog second, so the date dialog
                // sits on top and is answered first; cancelling it also closes the time dialog.
                timePickerDialog.show();
                datePickerDialog.show();
            } else {
                timePickerDialog.dismiss();
                datePickerDialog.dismiss();
            }
        });

        requestPickUpViewModel.getCreateOrderMediatorLiveData().observe(this, createOrderModel -> {
            try {
                if (createOrderModel == null) {
                    DialogUtils.showAlert(this, "No data found!", null);
                    return;
                }
                // The response string is parsed as JSON. Only after the user closes the alert, and
                // only for responseCode 200, is the customer pin saved, the creation flag set, the
                // repository destroyed and the screen finished; other codes leave the screen open.
                JSONObject object = new JSONObject(createOrderModel);
                DialogUtils.showAlert(this, object.optString("responseDescription"), () -> {
                    if (object.optInt("responseCode") == 200) {
                        PreferenceUtils.setCustomerPin(requestPickUpViewModel.getRequestPickUpModel().getClientCode());
                        Constants.isPickUpCreated = true;
                        CreateOrderRepository.destroy();
                        finish();

                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });

        requestPickUpViewModel.getShowProgressDialog().observe(this, aBoolean -> {
            if (aBoolean) {
                DialogUtils.showProgressDialog();
            } else {
                DialogUtils.hideProgressDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Copies the consigner's contact number, name and pincode into the request whenever data
        // comes back, whatever the result code.
        if (requestCode == 1) {
            if (data != null) {
                requestPickUpViewModel.getRequestPickUpModel().setContactPersonMobile(data.getStringExtra("contactNumber"));
                requestPickUpViewModel.getRequestPickUpModel().setContactPersonName(data.getStringExtra("contactPersonName"));
                requestPickUpViewModel.getRequestPickUpModel().setFromPincode(data.getStringExtra("PINCODE"));
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's home button acts as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Takes the current moment as both the initial and the minimum date, so earlier days can't be
     * picked. The callback only stores the pick; the time callback later builds the timestamp.
     */
    private void setDatePicker() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        datePickerDialog = new DatePickerDialog(this, (view, year, monthOfYear, dayOfMonth) -> {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
        }, mYear, mMonth, mDay);
        datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
        datePickerDialog.setOnCancelListener(dialog -> timePickerDialog.dismiss());
    }

    /**
     * Builds a time dialog with a 12-hour display (is24HourView is false), starting at the current
     * hour and minute.
     */
    public void setTimePicker() {
        final Calendar c = Calendar.getInstance();
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);

        // Launch Time Picker Dialog
        timePickerDialog = new TimePickerDialog(this, (view, hourOfDay, minute) -> {
            // Combines the stored date with the chosen time in the Calendar captured when this
            // dialog was built, so seconds and milliseconds stay from that moment. Months are
            // zero-based in both the picker and Calendar, so they pass straight through.
            mHour = hourOfDay;
            mMinute = minute;
            c.set(Calendar.YEAR, mYear);
            c.set(Calendar.MONTH, mMonth);
            c.set(Calendar.DAY_OF_MONTH, mDay);
            c.set(Calendar.HOUR_OF_DAY, mHour);
            c.set(Calendar.MINUTE, mMinute);
            // "HH" is 24-hour: hour 14, minute 30 gives "…:14-30" here, matching getTime's
            // "14:30".
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.getDefault());
            requestPickUpViewModel.setDateTime2(sdf.format(c.getTime()));
            // The expected date is sent as epoch milliseconds in string form, and the expected
            // time as a 24-hour "HH:mm" string from the same instant.
            requestPickUpViewModel.getRequestPickUpModel().setExpectedPickupDate("" + c.getTime().getTime());
            requestPickUpViewModel.getRequestPickUpModel().setExpectedPickupTime(getTime(c.getTime().getTime()));
            Log.d(TAG, "onTimeSet: " + sdf.format(c.getTime()));
        }, mHour, mMinute, false);
    }

    /**
     * Formats epoch milliseconds as 24-hour "HH:mm" in the device's default time zone.
     */
    private String getTime(long timeStamp) {
        Date date = new Date(timeStamp);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return simpleDateFormat.format(date);
    }


    /**
     * Called when the branch dialog is confirmed. With no current item it clears the hint, branch
     * id and selection and restores defaults. Otherwise it copies the item's name and id into the
     * request and keeps the item in clientBranchList so cancel can restore it. Either way
     * showDialog becomes false, and its observer closes the dialog.
     */
    @Override
    public void ok() {
        boolean bool = false;

        if (dailogFragemet.getAdapter().getCurrentItem() == null) {
            requestPickUpViewModel.getClientBranchHint().set("");
            requestPickUpViewModel.getRequestPickUpModel().getClientBranch().setId(null);
            requestPickUpViewModel.setBranchSelected(bool);
            requestPickUpViewModel.setDefaults();
        } else {

            requestPickUpViewModel.getClientBranchHint().set(dailogFragemet.getAdapter().getCurrentItem().getName());
            requestPickUpViewModel.getRequestPickUpModel().getClientBranch().setId(dailogFragemet.getAdapter().getCurrentItem().getId());
            requestPickUpViewModel.clientBranchList = dailogFragemet.getAdapter().getCurrentItem();
            requestPickUpViewModel.setBranchSelected(true);

        }
        Log.d(TAG, "ok: ");
        requestPickUpViewModel.getShowDialog().setValue(bool);
    }

    /**
     * Discards an unconfirmed choice. If the hint holds anything other than an empty string, the
     * adapter's current item goes back to the last confirmed branch; otherwise the selection is
     * cleared and marked unselected. The dialog then closes through showDialog false.
     */
    @Override
    public void cancel() {
        Log.d(TAG, "cancel: ");
        boolean bool = false;
        if (!Objects.equals(requestPickUpViewModel.getClientBranchHint().get(), "")) {
            dailogFragemet.getAdapter().setCurrentItem(requestPickUpViewModel.clientBranchList);
        } else {
            dailogFragemet.getAdapter().setCurrentItem(null);
            requestPickUpViewModel.setBranchSelected(bool);
        }
        requestPickUpViewModel.getShowDialog().setValue(bool);
    }
}
