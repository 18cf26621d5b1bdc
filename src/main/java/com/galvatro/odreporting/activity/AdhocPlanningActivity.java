/*
 * Shows ad-hoc planning orders for a chosen date range and lets the user act on each listed
 * vehicle. A preset button or the two date pickers fill fromMillis and toMillis;
 * requestPlanningModels then sends that range with the user's node ids and fills the two lists
 * behind the adapter. The adapter calls back through OnAdhocPlanningActionListener. Each action
 * asks for confirmation, posts the vehicle's details with the user id (and usually a timestamp) to
 * its own endpoint, then fetches the list again. Trip start stores the chosen destination in
 * selection, which QR generation also reads, and trip reach or end removes the matching device
 * from a GPS device list.
 */
package com.galvatro.odreporting.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidmads.library.qrgenearator.QRGContents;
import androidmads.library.qrgenearator.QRGEncoder;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.AdhocPlanningAdapter;
import com.galvatro.odreporting.databinding.ActivityAdhocPlanningBinding;
import com.galvatro.odreporting.databinding.DialogAdhocDeclineReasonBinding;
import com.galvatro.odreporting.databinding.LayoutQrCodeBinding;
import com.galvatro.odreporting.interfaces.OnAdhocPlanningActionListener;
import com.galvatro.odreporting.interfaces.OnHttpRequestListener;
import com.galvatro.odreporting.models.AdhocPlanningModel;
import com.galvatro.odreporting.models.AdhocPlanningResponseModel;
import com.galvatro.odreporting.models.AdhocPlanningVehicleModel;
import com.galvatro.odreporting.models.DestinationModel;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.models.requests.RequestAdhocAbsentModel;
import com.galvatro.odreporting.models.requests.RequestAdhocDeclineModel;
import com.galvatro.odreporting.models.requests.RequestAdhocPresentModel;
import com.galvatro.odreporting.models.requests.RequestAdhocResetModel;
import com.galvatro.odreporting.models.requests.RequestAdhocTripEndModel;
import com.galvatro.odreporting.models.requests.RequestAdhocTripReachedModel;
import com.galvatro.odreporting.models.requests.RequestAdhocTripStartModel;
import com.galvatro.odreporting.network.ApiInterface;
import com.galvatro.odreporting.network.HttpGetRequest;
import com.galvatro.odreporting.network.HttpPostRequest2;
import com.galvatro.odreporting.network.RetrofitClientInstance;
import com.galvatro.odreporting.utils.DateTimeUtils;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.galvatro.odreporting.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdhocPlanningActivity extends BaseBindingActivity implements SwipeRefreshLayout.OnRefreshListener, OnAdhocPlanningActionListener {

    public static final String TAG = AdhocPlanningActivity.class.getName();
    int pageSize = 10;
    private ActivityAdhocPlanningBinding binding;
    private ApiInterface apiInterface;
    private ProgressDialog progressDialog;
    /**
     * Holds every order returned by the last fetch; both this list and the filtered list are
     * cleared and refilled together.
     */
    private ArrayList<AdhocPlanningModel> adhocPlanningModels;
    /**
     * The list the adapter actually displays; it is passed to the adapter's constructor, so it
     * must be changed in place and never replaced.
     */
    private ArrayList<AdhocPlanningModel> filteredAdhocPlanningModels;
    /**
     * Kept in a field because the decline dialog's button handlers run after it is built and need
     * a reference to dismiss it.
     */
    private AlertDialog reasonDialog;
    private AdhocPlanningAdapter adapter;
    // Custom dates
    private long fromMillis = 0;
    /**
     * Together with fromMillis, these are the epoch-millisecond bounds sent as fromDate and
     * toDate; every preset method and the custom picker overwrite both before a fetch, and
     * onRefresh reuses whatever they hold.
     */
    private long toMillis = 0;
    /**
     * Set by the date picker callback and cleared by every requestPlanningModels call, so a custom
     * range needs both dates picked again after each fetch.
     */
    private boolean fromSelected = false;
    private boolean toSelected = false;
    /**
     * True only after a valid custom range was fetched; it stays true, so refreshes keep that
     * range until a preset button sets it false.
     */
    private boolean customDateRange = false;
    /**
     * Shared scratch calendar: each date method moves it, reads millis from it, then replaces it
     * with a fresh instance set to the current time.
     */
    private Calendar calendar;
    /**
     * The highlighted preset button, turned back to white when another preset or a custom date is
     * chosen.
     */
    private Button lastSelectedButton;
    // required for QR generation shown to driver and tagging of destinations
    private int selection = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_adhoc_planning);
        onBindingCreated();
    }

    @Override
    public void initUI() {
        // The progress dialog is created here and shown by every request method, so it must exist
        // before the first fetch.
        progressDialog = DialogUtils.getProgressDialog(this);
        // The graph card is hidden on this screen.
        binding.cardGraph.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        binding.srlAdhoc.setOnRefreshListener(this);
        // The menu card acts as a back button.
        binding.cardMenu.setOnClickListener(view -> onBackPressed());
        binding.from.setOnClickListener(view -> showDateDialog(true));
        binding.to.setOnClickListener(view -> showDateDialog(false));
        binding.btnToday.setOnClickListener(view -> getTodayData());
        binding.btnNext7Days.setOnClickListener(v->getNext7DaysData());
        binding.btnNext15Days.setOnClickListener(v->getNext15DaysData());
        binding.btnLast15Days.setOnClickListener(v->getLast15DaysData());
    }

    @Override
    public void setData() {
        // The order matters: getTodayData reads calendar and requestPlanningModels uses
        // apiInterface, the lists and the adapter, so all of these must exist before the first
        // fetch.
        apiInterface = RetrofitClientInstance.getLtlInstance().create(ApiInterface.class);
        setRecyclerAdapter();
        calendar = Calendar.getInstance();
        getTodayData();

    }

    /**
     * Creates both lists empty and gives the filtered one to the adapter, so later clear and
     * addAll calls plus notifyDataSetChanged refresh the rows.
     */
    private void setRecyclerAdapter() {
        adhocPlanningModels = new ArrayList<>();
        filteredAdhocPlanningModels = new ArrayList<>();
        binding.adhocRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdhocPlanningAdapter(this,filteredAdhocPlanningModels,this);
        binding.adhocRecyclerView.setAdapter(adapter);
    }

    /**
     * Opens a picker for one end of a custom range; the range is fetched only once both ends are
     * picked and from comes before to.
     */
    private void showDateDialog(boolean start) {
        // For the from-picker the shared calendar moves back one day before the dialog reads it,
        // so the picker opens on yesterday and setMaxDate below caps it at yesterday; the
        // to-picker opens on, and is capped at, today.
        if (start)
            calendar.add(Calendar.DATE, -1);
        DatePickerDialog datePickerDialog
                = new DatePickerDialog(this, (datePicker, year, month, day) -> {
            // A custom date now drives the range, so the preset highlight is removed.
            if (lastSelectedButton != null)
                lastSelectedButton.setTextColor(Color.WHITE);
            // DatePicker months are zero-based. March arrives as 2, the text shows 3, and the
            // calendar is set back with month - 1.
            month = month + 1;
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month - 1);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            // The from date starts at 00:00:00.000 of the picked day.
            if (start) {
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                fromMillis = calendar.getTimeInMillis();
                binding.tvFromDate.setText(String.format(Locale.getDefault(), "%d/%d/%d", day, month, year));
                fromSelected = true;
            } else {
                // The to date ends at 23:59:59.999 of the picked day, so the range includes that
                // whole day.
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                calendar.set(Calendar.MILLISECOND, 999);
                toMillis = calendar.getTimeInMillis();
                binding.tvToDate.setText(String.format(Locale.getDefault(), "%d/%d/%d", day, month, year));
                toSelected = true;
            }
            // Shows the custom date row that displays the picked dates.
            if (binding.llCustomDates.getVisibility() == View.GONE)
                binding.llCustomDates.setVisibility(View.VISIBLE);
            // Reset to now so the one-day shift made for the from-picker does not carry into the
            // next dialog or preset.
            calendar = Calendar.getInstance();
            if (fromSelected && toSelected) {
                // Picking the same day for both ends passes: 23:59:59.999 minus 00:00:00.000 is
                // 86,399,999 ms. A to date earlier than the from date gives a negative difference
                // and shows the toast.
                if (toMillis - fromMillis > 0) {
                    customDateRange = true;
                    requestPlanningModels();
                } else
                    toast("Select a valid date range");
            } else if (fromSelected) {
                toast("Select to-date to continue");
            } else {
                toast("Select from-date to continue");
            }
        }, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
        // The cap is read from calendar while it still holds the value used to open the dialog,
        // shifted to yesterday for the from-picker.
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        // A cancelled picker never reaches the reset in the callback, so this restores the current
        // time here.
        datePickerDialog.setOnCancelListener(dialog -> calendar = Calendar.getInstance());
    }

    @Override
    public void onMarkAttendance(String type, AdhocPlanningModel adhocPlanningModel, AdhocPlanningVehicleModel vehicleModel) {
        // DECLINE takes two steps, a confirmation and then a reason dialog; every other type is
        // sent right after the confirmation.
        if (type.equals("DECLINE")) {
            askForConfirmation("Do you want to DECLINE this vehicle?", () -> {
                // This local binding is the reason dialog's layout and hides the activity's
                // binding field inside this lambda.
                DialogAdhocDeclineReasonBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_adhoc_decline_reason, null, false);
                binding.tvNo.setOnClickListener(view -> {
                    if (reasonDialog != null)
                        reasonDialog.dismiss();
                });
                binding.tvYes.setOnClickListener(view -> {
                    // The text is trimmed, so a reason made only of spaces counts as empty and
                    // blocks the request.
                    String reason = binding.etAdhonDeclineReason.getText().toString().trim();
                    if (TextUtils.isEmpty(reason)) {
                        toast("Please enter reason to continue");
                    } else {
                        Utils.hideKeyboardFrom(this, binding.etAdhonDeclineReason);
                        reasonDialog.dismiss();
                        requestMarkAttendance(adhocPlanningModel.getId(), vehicleModel, type, reason);
                    }
                });
                // Not cancelable, so the dialog closes only through No or through Yes with a
                // non-empty reason.
                reasonDialog = new AlertDialog.Builder(this).setCancelable(false).setView(binding.getRoot()).show();
            });
        } else {
            askForConfirmation("Do you want to mark attendance for this vehicle?", () ->
                    requestMarkAttendance(adhocPlanningModel.getId(), vehicleModel, type, null));
        }
    }

    @Override
    public void onVehicleReset(AdhocPlanningModel adhocPlanningModel, AdhocPlanningVehicleModel vehicleModel) {
        // The request runs only after the user answers Yes.
        askForConfirmation("Do you want to reset this vehicle?", () ->
                requestResetVehicle(adhocPlanningModel.getId(), vehicleModel));
    }

    @Override
    public void onTripStarted(AdhocPlanningModel adhocPlanningModel, AdhocPlanningVehicleModel vehicleModel) {
        askForConfirmation("Do you want to start trip for this vehicle?", () -> {
            // Cleared before the dialog opens so a destination chosen earlier is not reused.
            selection = -1;
            // The dialog shows destination names in list order, so a chosen index maps straight
            // back to getDestinationList().
            int size = adhocPlanningModel.getDestinationList().size();
            CharSequence[] array = new CharSequence[size];
            for (int i = 0; i < size; i++)
                array[i] = adhocPlanningModel.getDestinationList().get(i).getName();
            new AlertDialog.Builder(this).setCancelable(false)
                    .setTitle("Select Destination")
                    .setSingleChoiceItems(array, -1,
                            (dialogInterface, i) -> selection = i)
                    .setNeutralButton("Create QR", (dialogInterface, which) -> {
                        if (selection == -1) {
                            toast("Select destination to continue");
                        } else {
                            dialogInterface.dismiss();
                            // selection is left set here because onCreateQr reads it to fill in
                            // the destination name.
                            onCreateQr(adhocPlanningModel, vehicleModel);
                        }
                    })
                    .setPositiveButton("Save", (dialogInterface, which) -> {
                        if (selection == -1)
                            toast("Select destination to continue");
                        else {
                            // The trip starts with the destination at the chosen index, and
                            // selection is then cleared for the next dialog.
                            requestStartTrip(adhocPlanningModel.getId(), vehicleModel, adhocPlanningModel.getDestinationList().get(selection));
                            selection = -1;
                        }
                    })
                    .setNegativeButton("Cancel", (dialogInterface, which) -> dialogInterface.dismiss())
                    .show();
        });
    }

    @Override
    public void onCreateQr(AdhocPlanningModel adhocPlanningModel, AdhocPlanningVehicleModel vehicleModel) {
        // Builds a JSON payload describing the vehicle, its order, the start time and the route,
        // and shows it as a QR code to scan when starting the trip.
        try {
            JSONObject qrCodeDataObject = new JSONObject();
            // The vehicle number, trimmed, is used both as uniqueId and as vehicleNumber.
            qrCodeDataObject.put("uniqueId", vehicleModel.getVehicleNumber().trim());
            qrCodeDataObject.put("vehicleNumber", vehicleModel.getVehicleNumber().trim());
            qrCodeDataObject.put("driverName", vehicleModel.getDriverName().trim());
            qrCodeDataObject.put("driverNumber", vehicleModel.getDriverNumber().trim());
            qrCodeDataObject.put("vendorName", vehicleModel.getVendorName().trim());
            qrCodeDataObject.put("vendorNumber", vehicleModel.getVendorNumber().trim());
            qrCodeDataObject.put("fixedOrderId", adhocPlanningModel.getId());
            // The start moment is sent twice, as a string from DateTimeUtils and as raw epoch
            // millis.
            qrCodeDataObject.put("startTripTime", DateTimeUtils.getTSZString(System.currentTimeMillis()));
            qrCodeDataObject.put("startTimeMillis", System.currentTimeMillis());
            // The arrivalLocation key holds the start node's name and departureLocation holds the
            // name of the destination at index selection.
            qrCodeDataObject.put("arrivalLocation", adhocPlanningModel.getStartNode().getName());
            qrCodeDataObject.put("departureLocation", adhocPlanningModel.getDestinationList().get(selection).getName());
            qrCodeDataObject.put("userId", getUserId());
            Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // The QR is square at three quarters of the shorter screen side; on a 1080 by 1920
            // display that is 1080 * 3 / 4 = 810 pixels.
            int dimension = Math.min(size.x, size.y);
            dimension = dimension * 3 / 4;
            QRGEncoder qrgEncoder = new QRGEncoder(qrCodeDataObject.toString(),
                    null, QRGContents.Type.TEXT, dimension);
            showTripQr(qrgEncoder.encodeAsBitmap());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the bitmap in the QR layout and shows it in a dialog that closes with Done.
     */
    private void showTripQr(Bitmap bitmap) {
        LayoutQrCodeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_qr_code, null, false);
        binding.ivQrCode.setImageBitmap(bitmap);
        new AlertDialog.Builder(this).setTitle("Trip QR")
                .setMessage("Scan this qr to start trip")
                .setView(binding.getRoot())
                .setPositiveButton("Done", (dialogInterface, i) -> dialogInterface.dismiss())
                .show();
    }

    @Override
    public void onTrackLocation(AdhocPlanningModel adhocPlanningModel, AdhocPlanningVehicleModel vehicleModel) {
        // Location tracking only shows a toast; no request is made.
        toast("Coming Soon");
    }

    @Override
    public void onDestinationReached(AdhocPlanningModel adhocPlanningModel, AdhocPlanningVehicleModel vehicleModel) {
        // The reached request runs only after the user answers Yes.
        askForConfirmation("Do you want to confirm that vehicle has reached destination?",
                () -> requestReachedLocation(adhocPlanningModel.getId(), vehicleModel));
    }

    @Override
    public void onTripComplete(AdhocPlanningModel adhocPlanningModel, AdhocPlanningVehicleModel vehicleModel) {
        // The trip-end request, and the GPS device removal it starts, run only after the user
        // answers Yes.
        askForConfirmation("Do you want to complete the trip for this vehicle?",
                () -> requestEndTrip(adhocPlanningModel.getId(), vehicleModel));
    }

    /**
     * Sends one attendance update for the vehicle and refreshes the list after any server
     * response.
     */
    private void requestMarkAttendance(int fixedOrderId, AdhocPlanningVehicleModel vehicleModel, String attendanceType, String reason) {
        if (Utils.isNetworkAvailable(this)) {
            progressDialog.show();
            Call<JSONObject> call;
            // The type picks the endpoint and payload: PRESENT adds a timestamp, ABSENT has
            // neither timestamp nor reason, and any other type, such as DECLINE, goes to the
            // decline endpoint with the reason.
            if (attendanceType.equals("PRESENT")) {
                call = apiInterface.postAdhocVehiclePresent(new RequestAdhocPresentModel(vehicleModel.getVehicleNumber(),
                        vehicleModel.getDriverName(), vehicleModel.getDriverNumber(), vehicleModel.getVendorName(), vehicleModel.getVendorNumber(), fixedOrderId, attendanceType,
                        DateTimeUtils.getTSZString(System.currentTimeMillis()), getUserId()));
            } else if (attendanceType.equals("ABSENT")) {
                call = apiInterface.postAdhocVehicleAbsent(new RequestAdhocAbsentModel(vehicleModel.getVehicleNumber(),
                        vehicleModel.getDriverName(), vehicleModel.getDriverNumber(), vehicleModel.getVendorName(), vehicleModel.getVendorNumber(), fixedOrderId, attendanceType, getUserId()));
            } else {
                call = apiInterface.postAdhocVehicleDecline(new RequestAdhocDeclineModel(vehicleModel.getVehicleNumber(),
                        vehicleModel.getDriverName(), vehicleModel.getDriverNumber(), vehicleModel.getVendorName(), vehicleModel.getVendorNumber(), fixedOrderId, attendanceType, reason, getUserId()));
            }
            call.enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    DialogUtils.hideProgressDialog(progressDialog);
                    Log.i(TAG, "onResponse: " + response.raw().toString());
                    // Both branches refresh so the list shows the server's state after any
                    // response; an unsuccessful response also toasts the HTTP status message.
                    if (response.isSuccessful()) {
                        onRefresh();
                    } else {
                        onRefresh();
                        toast(response.message());
                    }
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    DialogUtils.hideProgressDialog(progressDialog);
                    // A network failure shows a toast here, while the other action requests only
                    // hide the progress dialog.
                    toast("Something Went wrong");
                }
            });
        } else {
            toast("Not Connected to Network");
        }
    }

    /**
     * Resets the vehicle on the order; the reset payload carries the vehicle number, driver name
     * and vendor name but no phone numbers.
     */
    private void requestResetVehicle(int fixedOrderId, AdhocPlanningVehicleModel vehicleModel) {
        if (Utils.isNetworkAvailable(this)) {
            progressDialog.show();
            Call<JSONObject> call = apiInterface.postAdhocVehicleReset(new RequestAdhocResetModel(vehicleModel.getVehicleNumber(),
                    vehicleModel.getDriverName(), vehicleModel.getVendorName(), fixedOrderId, getUserId()));
            call.enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    DialogUtils.hideProgressDialog(progressDialog);
                    Log.i(TAG, "onResponse: " + response.raw().toString());
                    if (response.isSuccessful()) {
                        onRefresh();
                    } else {
                        onRefresh();
                        toast(response.message());
                    }
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    DialogUtils.hideProgressDialog(progressDialog);
                }
            });
        } else {
            toast("Not Connected to Network");
        }
    }

    /**
     * Starts the trip with the current time and the chosen destination's name, then refreshes the
     * list after any server response.
     */
    private void requestStartTrip(int fixedOrderId, AdhocPlanningVehicleModel vehicleModel, DestinationModel destinationModel) {
        if (Utils.isNetworkAvailable(this)) {
            progressDialog.show();
            Call<JSONObject> call = apiInterface.postAdhocVehicleTripStart(new RequestAdhocTripStartModel(vehicleModel.getVehicleNumber(),
                    vehicleModel.getDriverName(), vehicleModel.getDriverNumber(), vehicleModel.getVendorName(), vehicleModel.getVendorNumber(), fixedOrderId,
                    DateTimeUtils.getTSZString(System.currentTimeMillis()), destinationModel.getName(), getUserId()));
            call.enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    DialogUtils.hideProgressDialog(progressDialog);
                    Log.i(TAG, "onResponse: " + response.raw().toString());
                    if (response.isSuccessful()) {
                        onRefresh();
                    } else {
                        onRefresh();
                        toast(response.message());
                    }
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    DialogUtils.hideProgressDialog(progressDialog);
                }
            });
        } else {
            toast("Not Connected to Network");
        }
    }

    /**
     * Marks the vehicle as having reached its destination, with the current time.
     */
    private void requestReachedLocation(int fixedOrderId, AdhocPlanningVehicleModel vehicleModel) {
        if (Utils.isNetworkAvailable(this)) {
            progressDialog.show();
            Call<JSONObject> call = apiInterface.postAdhocVehicleReachedLocation(new RequestAdhocTripReachedModel(vehicleModel.getVehicleNumber(),
                    vehicleModel.getDriverName(), vehicleModel.getDriverNumber(), vehicleModel.getVendorName(), vehicleModel.getVendorNumber(),
                    fixedOrderId, DateTimeUtils.getTSZString(System.currentTimeMillis()), getUserId()));
            call.enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    DialogUtils.hideProgressDialog(progressDialog);
                    Log.i(TAG, "onResponse: " + response.raw().toString());
                    if (response.isSuccessful()) {
                        // The matching GPS device is removed only when the reached call succeeds,
                        // and the list is refreshed in both cases.
                        getGpsDevicesAndDelete(vehicleModel.getVehicleNumber());
                        onRefresh();
                    } else {
                        onRefresh();
                        toast(response.message());
                    }
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    DialogUtils.hideProgressDialog(progressDialog);
                }
            });
        } else {
            toast("Not Connected to Network");
        }
    }

    /**
     * Ends the trip for the vehicle with the current time.
     */
    private void requestEndTrip(int fixedOrderId, AdhocPlanningVehicleModel vehicleModel) {
        if (Utils.isNetworkAvailable(this)) {
            progressDialog.show();
            // The GPS device removal starts before the trip-end call and does not wait for it, so
            // it runs whatever that call returns.
            getGpsDevicesAndDelete(vehicleModel.getVehicleNumber());
            Call<JSONObject> call = apiInterface.postAdhocVehicleTripEnd(new RequestAdhocTripEndModel(vehicleModel.getVehicleNumber(),
                    vehicleModel.getDriverName(), vehicleModel.getDriverNumber(), vehicleModel.getVendorName(), vehicleModel.getVendorNumber(),
                    fixedOrderId, DateTimeUtils.getTSZString(System.currentTimeMillis()), getUserId()));
            call.enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    DialogUtils.hideProgressDialog(progressDialog);
                    Log.i(TAG, "onResponse: " + response.raw().toString());
                    if (response.isSuccessful()) {
                        onRefresh();
                    } else {
                        onRefresh();
                        toast(response.message());
                    }
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    DialogUtils.hideProgressDialog(progressDialog);
                }
            });
        } else {
            toast("Not Connected to Network");
        }
    }

    /**
     * Hides the custom date row and restores the previous preset button's colour before a preset
     * highlights its own button.
     */
    private void resetDateSelection() {
        if (binding.llCustomDates.getVisibility() == View.VISIBLE)
            binding.llCustomDates.setVisibility(View.GONE);
        if (lastSelectedButton != null)
            lastSelectedButton.setTextColor(Color.WHITE);
    }

    /**
     * Covers today from 00:00:00 up to the current moment; at 14:30 that is today 00:00:00 to
     * today 14:30.
     */
    private void getTodayData(){
        customDateRange = false;
        resetDateSelection();
        lastSelectedButton = binding.btnToday;
        binding.btnToday.setTextColor(Color.YELLOW);
        Log.i(TAG, "today: to=" + calendar.getTime());
        toMillis = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        fromMillis = calendar.getTimeInMillis();
        Log.i(TAG, "today: from=" + calendar.getTime());
        calendar = Calendar.getInstance();
        requestPlanningModels();
    }

    /**
     * Moves calendar to tomorrow and covers that single day, 00:00:00 to 23:59:59.
     */
    private void getNext7DaysData() {
        customDateRange = false;
        resetDateSelection();
        lastSelectedButton = binding.btnNext7Days;
        binding.btnNext7Days.setTextColor(Color.YELLOW);
        calendar.add(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        fromMillis = calendar.getTimeInMillis();
        Log.i(TAG, "tomorrow: to=" + calendar.getTime());
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        toMillis = calendar.getTimeInMillis();
        Log.i(TAG, "tomorrow: from=" + calendar.getTime());
        calendar = Calendar.getInstance();
        requestPlanningModels();
    }

    /**
     * Covers the whole current calendar month: in a 30-day month, getActualMaximum gives 30, so
     * the range runs from day 1 00:00:00 to day 30 23:59:59.
     */
    private void getNext15DaysData(){
        customDateRange = false;
        resetDateSelection();
        lastSelectedButton = binding.btnNext15Days;
        binding.btnNext15Days.setTextColor(Color.YELLOW);
        // calendar is already set to today's date
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        // end of this month, so keeping it as custom toMillis
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        // setting it as toMillis
        toMillis = calendar.getTimeInMillis();
        Log.i(TAG, "month: to=" + calendar.getTime());
        // fetching first day of this month and setting it as custom fromMillis
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // settings as fromMillis
        fromMillis = calendar.getTimeInMillis();
        Log.i(TAG, "month: from=" + calendar.getTime());
        calendar = Calendar.getInstance();
        requestPlanningModels();
    }

    /**
     * Moves calendar back one day and covers all of yesterday, 00:00:00 to 23:59:59.
     */
    private void getLast15DaysData(){
        customDateRange = false;
        resetDateSelection();
        lastSelectedButton = binding.btnLast15Days;
        binding.btnLast15Days.setTextColor(Color.YELLOW);
        calendar.add(Calendar.DATE, -1);
        // end of yesterday, so keeping it as custom toMillis
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        Log.i(TAG, "yesterday: to=" + calendar.getTime());
        // setting it as toMillis
        toMillis = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // setting it as fromMillis
        fromMillis = calendar.getTimeInMillis();
        Log.i(TAG, "yesterday: from=" + calendar.getTime());
        calendar = Calendar.getInstance();
        requestPlanningModels();
    }

    @Override
    public void onRefresh() {
        // Swipe-to-refresh and every action response come here, so the list is fetched again with
        // the current fromMillis and toMillis.
        requestPlanningModels();
    }

    public void requestPlanningModels() {
        // In preset mode the custom date labels are cleared; in custom mode the lists are emptied
        // right away, so old rows disappear even when the device is offline.
        if (!customDateRange) {
            binding.tvFromDate.setText("");
            binding.tvToDate.setText("");
        } else {
            adhocPlanningModels.clear();
            filteredAdhocPlanningModels.clear();
            adapter.notifyDataSetChanged();
        }
        // Both flags are cleared on every call, which makes the next custom range require picking
        // both ends again.
        fromSelected = false;
        toSelected = false;
        if (Utils.isNetworkAvailable(this)) {
            progressDialog.show();
            // The lists are emptied before the request, so rows from the previous range never mix
            // with the new response.
            adhocPlanningModels.clear();
            filteredAdhocPlanningModels.clear();
            adapter.notifyDataSetChanged();
            // The stored user's nodes arrive as a JSON array string; if parsing fails the array
            // stays null and no node filter is added.
            UserModel userModel = PreferenceUtils.getUserModel(this);
            JSONArray accessibleNodesArray = null;
            try {
                accessibleNodesArray = new JSONArray(userModel.getUserNodesArray());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The range is sent as epoch milliseconds, and the query asks the server to leave out
            // location data.
            String baseUrl = "https://backend-staging.example/backend/galvatro/v1/get_all/fixed_order?fromDate=" + fromMillis + "&toDate=" + toMillis + "&giveLocationData=false";
            // the ids of the user's nodes are appended as a comma-separated list
            if (accessibleNodesArray != null && accessibleNodesArray.length() > 0) {
                // Joins the node ids with commas and skips the separator after the last one; ids 4
                // and 9 give "&nodeIds=4,9".
                StringBuilder nodeIds = new StringBuilder("&nodeIds=");
                int size = accessibleNodesArray.length();
                for (int i = 0; i < size; i++) {
                    nodeIds.append(accessibleNodesArray.optJSONObject(i).optString("id"));
                    if (i < size - 1) {
                        nodeIds.append(",");
                    }
                }
                baseUrl += nodeIds;
            }
            Log.d("REQUEST",baseUrl);
            Call<AdhocPlanningResponseModel> adhocPlanningModelCall = apiInterface.getAdhocPlanning(baseUrl);
            adhocPlanningModelCall.enqueue(new Callback<AdhocPlanningResponseModel>() {
                @Override
                public void onResponse(Call<AdhocPlanningResponseModel> call, Response<AdhocPlanningResponseModel> response) {
                    DialogUtils.hideProgressDialog(progressDialog);
                    // Stops the swipe-refresh spinner whether or not the body could be used.
                    runOnUiThread(() -> binding.srlAdhoc.setRefreshing(false));
                    // Retrofit returns a null body for non-2xx HTTP responses, so those reach the
                    // first branch and its generic toast.
                    AdhocPlanningResponseModel responseModel = response.body();
                    try {
                        if (responseModel == null) {
                            toast("Something Went wrong");
                        } else if (responseModel.getResponseCode() == 200) {
                            // The same data goes into both lists, and the adapter displays the
                            // filtered copy.
                            adhocPlanningModels.addAll(responseModel.getData());
                            filteredAdhocPlanningModels.addAll(responseModel.getData());
                            adapter.notifyDataSetChanged();
                        } else if (responseModel.getResponseCode() == 401) {
                            toast(responseModel.getResponseDescription());
                        } else {
                            toast("Something Went wrong");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<AdhocPlanningResponseModel> call, Throwable t) {
                    Log.i(TAG, "onFailure: " + t.getMessage());
                    DialogUtils.hideProgressDialog(progressDialog);
                    runOnUiThread(() -> binding.srlAdhoc.setRefreshing(false));
                }
            });
        } else {
            // The spinner is stopped here too, since an offline swipe would otherwise leave it
            // spinning.
            runOnUiThread(() -> binding.srlAdhoc.setRefreshing(false));
            toast("Not Connected to Network");
        }
    }


    /**
     * Fetches the GPS device list, finds the device whose name matches the vehicle number and
     * sends a delete for that device's id; both steps only log their results.
     */
    private void getGpsDevicesAndDelete(String vehicleNumber) {
        new HttpGetRequest(this, new OnHttpRequestListener() {
            @Override
            public void onSuccess(String result) {
                Log.i(TAG, "getGpsDevicesAndDelete.devices.onSuccess: " + result);
                try {
                    // The body is expected to be a JSON array of device objects; a parse error is
                    // printed and nothing is deleted.
                    JSONArray array = new JSONArray(result);
                    int size = array.length();
                    for (int i = 0; i < size; i++) {
                        JSONObject object = array.optJSONObject(i);
                        if (object.has("name")) {
                            String GPSVehicleNumber = object.optString("name");
                            // The comparison ignores case and surrounding spaces, so a device
                            // named "MH12AB1234 " matches vehicle number "mh12ab1234".
                            if (!TextUtils.isEmpty(GPSVehicleNumber) && GPSVehicleNumber.toLowerCase().trim().equals(vehicleNumber.toLowerCase().trim())) {
                                // delete the device
                                HttpPostRequest2 httpPostRequest2 = new HttpPostRequest2(true, new OnHttpRequestListener() {
                                    @Override
                                    public void onSuccess(String result) {
                                        Log.i(TAG, "getGpsDevicesAndDelete.deletion.onSuccess: " + result);
                                    }

                                    @Override
                                    public void onFailure(String message) {
                                        Log.e(TAG, "onFailure: " + message);
                                    }
                                });
                                // deleting device from client side
                                httpPostRequest2.execute("http://gps.example/api/devices/" + object.optInt("id"));
                                // Only the first matching device is deleted.
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String message) {
                Log.e(TAG, "onFailure: " + message);
            }
        }).execute("http://gps.example/api/devices");
    }

    /**
     * Not cancelable, so the dialog closes only through Yes or No, and the action runs only on
     * Yes, after the dialog is dismissed.
     */
    private void askForConfirmation(String message, Runnable runnable) {
        new AlertDialog.Builder(this).setTitle(message)
                .setCancelable(false)
                .setPositiveButton("Yes", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    runnable.run();
                }).setNegativeButton("No", (dialogInterface, i) -> dialogInterface.dismiss())
                .show();
    }

    private void toast(String message) {
        // Every user message on this screen goes through this short toast.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
