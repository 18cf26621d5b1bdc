/*
 * Runs the dashboard screen: it builds a grid of feature cards from a per-user server
 * configuration, and it lets the user start or stop an OD session with a switch. Starting or
 * stopping first asks for a one-shot location fix into the static lat and lng fields, then waits
 * two seconds. It then reverse-geocodes that point and posts it with the stored credentials; the
 * server's reply sets the switch, the start-time views and, through the OdStatus extra, a
 * background location service. hitDashBoardApi is the shared refresh that brings the switch in
 * line with today's server record, and it runs on load, after a re-login and after each accepted
 * start or stop. Follow-up meetings are also fetched, both to schedule reminder alarms and to
 * point the user to the nearest scheduled client. Around this the screen handles re-login,
 * location permission and settings prompts, VPN blocking, update prompts, logout, and sharing an
 * app link by SMS or a messaging app.
 */
package com.galvatro.odreporting.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.squareup.picasso.Picasso;
import com.galvatro.odreporting.DynamicAddMeetingActivity;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.activity.gps.GPSRequestActivity;
import com.galvatro.odreporting.adapter.DashboardAdapter;
import com.galvatro.odreporting.boardcast.AttendanceReminderReceiver;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.database.TripCreatorDatabase;
import com.galvatro.odreporting.expenses.ExpensesActivity;
import com.galvatro.odreporting.models.CompanyWiseConfigResponseModel;
import com.galvatro.odreporting.models.ConfigurationModel;
import com.galvatro.odreporting.models.DashboardModel;
import com.galvatro.odreporting.models.DisTanceWithCurretLatLongWithId;
import com.galvatro.odreporting.models.FollowUpModel;
import com.galvatro.odreporting.models.ModelOfLatLongWithId;
import com.galvatro.odreporting.models.TabsModel;
import com.galvatro.odreporting.models.TransportData;
import com.galvatro.odreporting.models.TransportVehicleModel;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.models.keyValuemodel.keyValueDataModel;
import com.galvatro.odreporting.models.requests.CredentialModel;
import com.galvatro.odreporting.models.requests.MeetingDetailsModel;
import com.galvatro.odreporting.network.NetworkGetConnection;
import com.galvatro.odreporting.network.NetworkPostConnection;
import com.galvatro.odreporting.network.VolleyRequestManager;
import com.galvatro.odreporting.pnloverview.PNLOverviewActivity;
import com.galvatro.odreporting.reciever.GpsReceiver;
import com.galvatro.odreporting.reciever.VPNReceiver;
import com.galvatro.odreporting.service.LiveCurrentLocationService;
import com.galvatro.odreporting.taskManagement.TaskManagementActivity;
import com.galvatro.odreporting.utils.DateTimeUtils;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.NetworkUtils;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.galvatro.odreporting.utils.SyncUtils;
import com.galvatro.odreporting.utils.Utils;
import com.galvatro.odreporting.utils.UtilsConstant;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashboardActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the contacts permission. onRequestPermissionsResult matches it to open the
     * contact picker, while the location permission uses the literal 100 instead.
     */
    private static final int REQUEST_READ_CONTACTS = 989;
    /**
     * Static, so the callback built in onCreate can be reached from requestLocationUpdatesForOd.
     * It stores one fix into lat and lng and then unregisters itself, so each OD location request
     * yields at most one update.
     */
    static LocationCallback locationCallback;
    /**
     * Client shared by both one-shot location callbacks. onCreate creates it and requestLocation
     * later replaces it with a fresh client for this activity.
     */
    static FusedLocationProviderClient mFusedLocationClient;
    /**
     * Formats coordinates and distances to four decimals, e.g. 28.613949 becomes "28.6139".
     * Because it is static, one formatter serves every call on the main thread.
     */
    private static final DecimalFormat decfor = new DecimalFormat("0.0000");
    /**
     * Latest fix used for OD start and stop. Zero doubles as "no fix yet": startOD and stopOD
     * refuse to post while either value is 0.0. The fields are static, so a fix taken by an
     * earlier instance of this screen still counts.
     */
    private static Double lat = 0.000, lng = 0.000, lat1 = 0.000, lng1 = 0.000;
    /**
     * Fix from requestLocation, handed to the follow-up screen as the lat and long extras when
     * card 99 is tapped. Both stay 0.0 until the first update arrives.
     */
    private static Double newLat = 0.000, newLong = 0.000;
    ConfigurationModel configurationModel;
    GoogleMap googleMap;
    GoogleApiClient googleApiClient;
    Dialog meetingStartConfirmationDialog;
    Location location;
    private String TAG = "DashboardActivity";
    private RecyclerView recyclerDashboard;
    private DashboardAdapter dashboardAdapter;
    private ArrayList<DashboardModel> dashboardModels;
    private UserModel userModel;
    private DrawerLayout drawerLayout;
    private ImageView ivMenu, ivAdd, ivMaps;
    private LinearLayout llRetry, llContent, llprogressBar;
    private ImageView dashBoardImage;
    private TripCreatorDatabase tripCreatorDatabase;
    private ProgressDialog progressDialog;
    private TextView tvStartLatLong, tvTime, tvNoOfVisit;
    private String token;
    private SwitchCompat switchOd;
    private CardView cvToolbarNotification;
    private ProgressBar progressBar;
    private GpsReceiver gpsReciever;
    private VPNReceiver vpnReceiver;
    /**
     * Fallback list that followupApiForDistanceCal copies into followUpModelsForDistance when the
     * follow-up call answers with a non-200 code.
     */
    private ArrayList<FollowUpModel> followpList = new ArrayList<>();
    /**
     * Follow-ups that are scheduled or rescheduled and have an end time. The list is rebuilt on
     * each FollowupData change and used to set reminder alarms, and at logout to cancel them.
     */
    ArrayList<FollowUpModel> timesForNotification = new ArrayList<>();
    /**
     * Working lists for the nearest-client search: first the candidate coordinates keyed by
     * follow-up id, then each one's distance in metres from the OD start point. Both are cleared
     * at the start of each search.
     */
    ArrayList<ModelOfLatLongWithId> LatLongOfFollowupsWithId = new ArrayList<>();
    ArrayList<DisTanceWithCurretLatLongWithId> distanceCalulated = new ArrayList<>();
    /**
     * Set to true by setupRecycler when a matching permission name is found, and never set back to
     * false in this class. Once granted, the Orders and Ledger cards therefore stay for this
     * activity's life.
     */
    private Boolean isOrderCradViisble = false;
    private Boolean isLedgerVisible = false;
    private RelativeLayout mainRelativeLayout;
    private final int FIVE_SECONDS = 5000;
    private LocationRequest locationRequest;
    boolean isOdActive = true;
    private boolean isDasboardHitFirstTime = true;
    /**
     * Follow-ups fetched by followupApiForDistanceCal. The list is cleared before each request, so
     * until the reply arrives the nearest-client search sees an empty list.
     */
    ArrayList<FollowUpModel> followUpModelsForDistance = new ArrayList<>();
    /**
     * Counts the location-permission requests left. It starts at 2, and each call to
     * requestCurrentLocationPermission while permission is missing takes one off.
     * onRequestPermissionsResult reads it to choose between asking again and sending the user to
     * Settings.
     */
    private int counter = 2;
    private Boolean isValidUser = false;
    /**
     * Conveyance rate id sent as convenseRateId when OD starts. A value of 0 means none was
     * chosen, and the key is then left out of the request. The value is kept across toggles of the
     * switch.
     */
    private int selectedVehicleId = 0;
    /**
     * Transport options from the server, filled once from onCreate. With one entry it is chosen
     * silently; with several, the user picks one in a dialog; with none, OD starts without a
     * vehicle.
     */
    private ArrayList<TransportData> transposrtData = new ArrayList<>();
    Dialog vehicleChooseDalog;
    /**
     * Carries a number picked from contacts in onActivityResult to the share dialog's observer,
     * which writes it into the mobile number field.
     */
    private MutableLiveData<String> mobileNumber = new MutableLiveData<>();
    /**
     * Queue created on first use and shared by hitDashBoardApi and followupApiForDistanceCal.
     * onDestroy stops it, so their pending requests end with the screen; every other call builds
     * its own queue.
     */
    private RequestQueue dashboardRequestQueue;

    /**
     * Builds the explicit intent that other screens use to open this dashboard.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, DashboardActivity.class);
    }

    /**
     * Starts the key-value and transport fetches and asks for location permission. It also
     * prepares the one-shot OD location callback before the switch can start OD. A VPN found at
     * this point shows an alert whose only action closes the screen. The GPS receiver registered
     * here is unregistered in onDestroy, and the switch listener and visit-count observer are
     * wired last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dasboard);
        hitKeyValueApi();
        getVehiclesTypeFromApi();
        requestCurrentLocationPermission();
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(100);
        locationRequest.setFastestInterval(100);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // The last fix in the batch is kept, and the callback removes itself.
                // requestLocationUpdatesForOd must therefore be called again for every new
                // reading.
                Location location = locationResult.getLastLocation();
                lat = location.getLatitude();
                lng = location.getLongitude();
                mFusedLocationClient.removeLocationUpdates(locationCallback);
            }
        };
        // Checked once at creation. The switch listener repeats the check before every start or
        // stop.
        if (checkVPNStatus()) {
            DialogUtils.showAlertForOd(this, "Please turn off the VPN to continue", () -> {
                finish();
            });
        }
        this.gpsReciever = new GpsReceiver(this);
        // Watches location provider changes for this screen's lifetime; onDestroy unregisters the
        // receiver.
        registerReceiver(gpsReciever, new IntentFilter("android.location.PROVIDERS_CHANGED"));
        this.vpnReceiver = new VPNReceiver(this);

        switchOd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Only real touches pass this test. Many code paths call setChecked to roll the
                // switch back after a failed or cancelled start or stop; those calls leave
                // isPressed false, so they do not start or stop OD again.
                if (compoundButton.isPressed()) {
                    if (NetworkUtils.isConnected(DashboardActivity.this)) {
                        if (checkVPNStatus()) {
                            DialogUtils.showAlertForOd(DashboardActivity.this, "Please Turn of the VPN to continue", () -> {
                                finish();
                            });
                        } else {
                            // Unchecking stops OD. A fresh location request is sent first, so the
                            // one-shot callback can fill lat and lng during the two-second wait
                            // inside stopOD.
                            if (!checked) {
                                requestLocationUpdatesForOd();
                                stopOD();

                            } else {
                                requestLocationUpdatesForOd();
                                // One transport option is taken without asking. Several options
                                // open the picker, which calls startOD itself on OK. An empty list
                                // leaves selectedVehicleId as it was and starts OD directly.
                                if (transposrtData.size() == 1) {
                                    selectedVehicleId = transposrtData.get(0).getId();
                                }
                                if (transposrtData.size() > 1) {
                                    chooseVehicleMediumForOD();
                                } else {
                                    startOD();
                                }
                            }
                        }
                    } else {
                        // Offline: the user's touch has already toggled the switch, so the alert's
                        // action flips it back to the state it had before the touch.
                        DialogUtils.showAlertForOd(DashboardActivity.this, "Network not available!", new Runnable() {
                            @Override
                            public void run() {
                                if (switchOd.isChecked()) {
                                    switchOd.setChecked(false);
                                } else {
                                    if (!switchOd.isChecked()) {
                                        switchOd.setChecked(true);
                                    }
                                }
                            }
                        });
                    }
                }
            }
        });

        /////////  ** For Number Of Visits **
        PreferenceUtils.liveData.observe(this, new Observer<String>() {
            // Shows the visit count published through PreferenceUtils.liveData in brackets, e.g.
            // "3" becomes "(3)". The observer is bound to this activity's lifecycle, so it stops
            // when the screen is destroyed.
            @Override
            public void onChanged(String s) {
                tvNoOfVisit.setText("(" + s + ")");

            }
        });
    }

    /**
     * Posts the user id to fetch conveyance rates and appends them to transposrtData. Results are
     * added to the list rather than replacing it. Errors are only logged, which leaves the list
     * empty, so the switch then starts OD without asking for a vehicle.
     */
    private void getVehiclesTypeFromApi() {
        String url = Constants.getServiceUrl("v1/get/user/convense/rate");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", userModel.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyRequestManager.getInstance(this).executePostJsonRequest(this, url, jsonObject, new VolleyRequestManager.OnResponseListener() {
            @Override
            public void onSuccess(JSONObject response) {
                // Only a 200 reply with a non-empty data array is parsed. Gson maps the whole
                // response into TransportVehicleModel, and its data list is added.
                if (response != null && response.optInt("responseCode") == 200) {
                    Log.d("transportDataResponse", response.toString());
                    if (response.has("data")) {
                        JSONArray jsonArray = response.optJSONArray("data");
                        assert jsonArray != null;
                        if (jsonArray.length() > 0) {
                            Gson gson = new Gson();
                            TransportVehicleModel transportVehicleModel = gson.fromJson(response.toString().toString(), TransportVehicleModel.class);
                            transposrtData.addAll(transportVehicleModel.getData());
                        }
                    }
                    Log.d("transportDataSize", String.valueOf(transposrtData.size()));
                }

            }

            @Override
            public void onError(VolleyError error) {
                Log.d("ErrorOnTransport", error.toString());
            }
        }, false);
    }


    /**
     * Builds a non-cancelable dialog with one radio button per transport option, each labelled
     * with its trimmed conveyance type. Cancel unchecks the switch without calling stopOD. OK
     * needs a selection, maps the chosen label back to its id, and then starts OD.
     */
    private void chooseVehicleMediumForOD() {
        vehicleChooseDalog = new Dialog(this, R.style.CustomAlertDialog);
        vehicleChooseDalog.setContentView(R.layout.select_vehicle_for_transport_layout);
        vehicleChooseDalog.setCancelable(false);
        RadioGroup radioGroup = (RadioGroup) vehicleChooseDalog.findViewById(R.id.vehicleRadioGrp);
        for (int i = 0; i < transposrtData.size(); i++) {
            RadioButton rbn = new RadioButton(this);
            rbn.setText(transposrtData.get(i).getConvenseType().trim());
            radioGroup.addView(rbn);
        }
        vehicleChooseDalog.findViewById(R.id.imgCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchOd.setChecked(false);
                vehicleChooseDalog.dismiss();
            }
        });
        vehicleChooseDalog.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // RadioGroup returns -1 when nothing is selected, so the user is asked to choose
                // first and the dialog stays open.
                if (radioGroup.getCheckedRadioButtonId() == -1) {
                    Toast.makeText(DashboardActivity.this, "Check one of the transportation medium first", Toast.LENGTH_SHORT).show();
                } else {
                    int selectedId = radioGroup.getCheckedRadioButtonId();
                    RadioButton radioButton = (RadioButton) vehicleChooseDalog.findViewById(selectedId);
                    // Options are matched by label text, so two options with the same trimmed type
                    // resolve to the last one in the list.
                    for (int i = 0; i < transposrtData.size(); i++) {
                        if (transposrtData.get(i).getConvenseType().trim().equals(radioButton.getText().toString())) {
                            selectedVehicleId = transposrtData.get(i).getId();

                        }
                    }
                    // The picker closes before startOD, whose confirmation dialog takes its place.
                    vehicleChooseDalog.dismiss();
                    startOD();
                }
            }
        });
        vehicleChooseDalog.show();
    }

    /**
     * Asks for high-accuracy updates through the shared one-shot callback. Without fine or coarse
     * permission it returns silently, and lat and lng keep their last values.
     */
    private void requestLocationUpdatesForOd() {
        LocationRequest locationRequest1;
        locationRequest1 = LocationRequest.create();
        locationRequest1.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        mFusedLocationClient.requestLocationUpdates(locationRequest1, locationCallback, null);

    }

    /**
     * Fetches company-wide configuration by HRMS company id and publishes it through the
     * companyCofigList LiveData. A non-200 reply publishes null, so observers see that no
     * configuration is available; a network error publishes nothing at all.
     */
    private void getCompanyConfiguration() {

        RequestQueue rq = Volley.newRequestQueue(getApplicationContext());
        String url = Constants.getServiceUrl("client_communicatin/v1/get/company/all/configuration/details") + "/" + userModel.getHrmsCompanyId();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("ResponseCompanyConfig", response.toString());
                if (response.optInt("responseCode") == 200) {
                    Gson gson = new Gson();
                    CompanyWiseConfigResponseModel companyWiseConfigResponseModel = gson.fromJson(response.toString(), CompanyWiseConfigResponseModel.class);
                    PreferenceUtils.companyCofigList.postValue(companyWiseConfigResponseModel);

                } else {
                    PreferenceUtils.companyCofigList.postValue(null);

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        rq.add(jsonObjectRequest);

    }

    /**
     * Shows a non-cancelable dialog when a meeting start time is stored, offering to finish or
     * discard that meeting. The dialog object is created on every call, even when it is not shown,
     * which lets onPause dismiss it without a null check.
     */
    private void checkIfOnGoingMeetingIsStarted() {
        meetingStartConfirmationDialog = new Dialog(this, R.style.CustomAlertDialog);
        meetingStartConfirmationDialog.setContentView(R.layout.scheduled_layout);
        // Width and height wrap the content instead of taking the theme's default size.
        meetingStartConfirmationDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        meetingStartConfirmationDialog.setCancelable(false);

        // An empty MeetingStartTime means no meeting is pending; the dialog is built but never
        // shown.
        if (!PreferenceUtils.getString(this, "MeetingStartTime").equals("")) {

            meetingStartConfirmationDialog.findViewById(R.id.etSceduleRemark).setVisibility(View.GONE);
            ((TextView) (meetingStartConfirmationDialog.findViewById(R.id.tvScedule))).setText("Meeting Started");
            final TextView tvSelectDate = meetingStartConfirmationDialog.findViewById(R.id.tvSelectDate);
            tvSelectDate.setTextSize(16f);
            tvSelectDate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvSelectDate.setText("Meeting Start Time :-" + PreferenceUtils.getString(this, "MeetingStartTime"));
            meetingStartConfirmationDialog.findViewById(R.id.atvDateScedule).setVisibility(View.GONE);
            meetingStartConfirmationDialog.findViewById(R.id.imgCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancelling needs a yes, then discards the saved meeting model and both
                    // start-time keys. This also stops the dialog from coming back on the next
                    // onStart.
                    DialogUtils.showAlertWithYesNo(DashboardActivity.this, "If You will cancel the meeting without entering detail, This will not be saved. Are you sure you want to cancel", new Runnable() {
                        @Override
                        public void run() {
                            PreferenceUtils.deleteValue(DashboardActivity.this, "MEETING_MODEL");
                            PreferenceUtils.setString(DashboardActivity.this, "MeetingStartTime", "");
                            PreferenceUtils.setString(DashboardActivity.this, "MeetingStartTimeLong", "");
                            meetingStartConfirmationDialog.dismiss();
                            meetingStartConfirmationDialog.cancel();
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {

                        }
                    }, "Yes", "No");

                }
            });
            meetingStartConfirmationDialog.findViewById(R.id.btnScheduleSubmit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Submitting reopens the meeting form with every field restored from the saved
                    // MeetingDetailsModel. onPause dismisses this dialog once the form covers the
                    // screen.
                    Intent intent = DynamicAddMeetingActivity.Companion.getIntent(DashboardActivity.this);
                    MeetingDetailsModel meetingDetailsModel = PreferenceUtils.getMeetingDetailModel(DashboardActivity.this);
                    intent.putExtra("client_id", meetingDetailsModel.getClientId());
                    intent.putExtra("branch", meetingDetailsModel.getBranch());
                    intent.putExtra("name", meetingDetailsModel.getName());
                    intent.putExtra("isBranch", meetingDetailsModel.isBranch());
                    intent.putExtra("contactperson", meetingDetailsModel.getContactPerson());
                    intent.putExtra("contactnumber", meetingDetailsModel.getContactNumber());
                    intent.putExtra("type", meetingDetailsModel.getType());
                    intent.putExtra("isComm", meetingDetailsModel.isComm());
                    intent.putExtra("isBtnSelected", meetingDetailsModel.getBtnSelected());
                    intent.putExtra("followupId", meetingDetailsModel.getFollowupId());
                    startActivity(intent);
                }
            });

            meetingStartConfirmationDialog.show();
        }

    }

    /**
     * Registers the push token for this user. The token is stored under FCMToken only after a 200
     * reply. setData and hitLoginApi compare that stored value with the current token, so a failed
     * registration is tried again on the next launch.
     */
    private void callFCMTokenApi(Context context, String token) throws JSONException {
        RequestQueue rq = Volley.newRequestQueue(getApplicationContext());
        String url = Constants.getServiceUrl("client_communicatin/v1/user/device/token");
        Log.d("UserInfoUrl", Constants.getServiceUrl("client_communicatin/v1/user/device/token"));
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("deviceType", "ANDROID");
        jsonObject.put("userId", userModel.getId());
        jsonObject.put("status", true);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("FCMResponse", response.toString());

                if (response.optInt("responseCode") == 200) {
                    PreferenceUtils.setString(DashboardActivity.this, "FCMToken", token);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

        rq.add(jsonObjectRequest);
    }

    /**
     * GETs HRMS user info for the current HRMS user id and walks the returned user list; no field
     * of this activity is changed.
     */
    private void hitUserInfoApi() {
        RequestQueue rq = Volley.newRequestQueue(getApplicationContext());
        String url = Constants.getServiceUrl("v1/watsoo/all/hrms/userInfo") + "/" + userModel.getHrmsUserId();
        Log.d("UserInfoUrl", Constants.getServiceUrl("v1/watsoo/all/hrms/userInfo") + "/" + userModel.getHrmsUserId());

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("ResponseUserInfo", response.toString());
                if (response.optInt("responseCode") == 200) {
                    JSONObject userDTO = response.optJSONObject("data");
                    if (userDTO != null) {
                        JSONArray userDTOList = userDTO.optJSONArray("userDtoList");
                        for (int i = 0; i < userDTOList.length(); i++) {
                            JSONObject userModel = userDTOList.optJSONObject(i);
                            userModel.optString("name");
                        }

                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

        rq.add(jsonObjectRequest);
    }

    /**
     * Asks for confirmation, then two seconds later posts the start of OD. The delay gives the
     * update that requestLocationUpdatesForOd asked for just before time to land in lat and lng.
     * With no fix by then, the user is told to retry and the switch is unchecked. On 200 the
     * dashboard is refreshed, follow-up reminders are scheduled and the nearest client is
     * suggested. Any other code, or a network error, rolls the switch and views back and sends
     * OdStatus false to the location service.
     */
    private void startOD() {
        DialogUtils.showAlertWithCancel(this, "Yes", "Are you sure you want to start the OD", new Runnable() {
            @Override
            public void run() {
                // The progress dialog covers the two-second wait.
                progressDialog.show();
                // Wait briefly so the requested location update can arrive
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Both coordinates must be non-null and non-zero. Zero is the initial
                        // value of the static fields, so a screen that never got a fix cannot
                        // start OD.
                        if (lat != null && lat != 0.0 && lng != null && lng != 0.0) {

                            final String FirstLat;
                            final String FirstLong;

                            FirstLat = String.valueOf(lat);
                            FirstLong = String.valueOf(lng);

                            String strAdd = "";
                            // Reverse geocoding takes the first address line of the best match. An
                            // I/O failure or an empty result leaves the address empty, and the
                            // request is still sent.
                            Geocoder geocoder = new Geocoder(DashboardActivity.this, Locale.getDefault());
                            try {
                                List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
                                if (!addresses.isEmpty()) {
                                    strAdd = addresses.get(0).getAddressLine(0);
                                    String placeName = addresses.get(0).getFeatureName();
                                    Log.d("AddrrssOnStart", strAdd.toString());
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            // A new request queue is built for each start, separate from
                            // dashboardRequestQueue.
                            RequestQueue rq = Volley.newRequestQueue(getApplicationContext());
                            String url = Constants.getServiceUrl("client_communicatin/v2/save/od/start/end/lat/long");
                            Log.d("SENDONSTART_ONEND", url);
                            final JSONObject jsonObject = new JSONObject();
                            String latValue = decfor.format(lat);
                            String lngValue = decfor.format(lng);
                            String startlataValue = decfor.format(lat);
                            String startLongawalva = decfor.format(lng);
                            String timeShow = DateTimeUtils.getTimeFromMilliSec(System.currentTimeMillis());

                            String firstlatlong = PreferenceUtils.getString(DashboardActivity.this, "FirstLatLong");
                            String StartTime = PreferenceUtils.getString(DashboardActivity.this, "StartTime");
                            String CreatedDate = PreferenceUtils.getString(DashboardActivity.this, "CreatedDate");

                            if (!firstlatlong.isEmpty()) {
                                Double Firstlatitude = Double.valueOf(firstlatlong.substring(0, firstlatlong.indexOf(",")));
                                Double FirstLongitude = Double.valueOf(firstlatlong.substring(firstlatlong.indexOf(",") + 1, firstlatlong.length()));
                                String startlat = decfor.format(Firstlatitude);
                                String startlng = decfor.format(FirstLongitude);
                            }
                            // The stored login credentials go with every start and stop request,
                            // together with the user's token, company, site and attendance flags.
                            CredentialModel credentialModel = PreferenceUtils.getCredentialsModel(DashboardActivity.this);
                            try {
                                // startLatLong uses String.valueOf, so it keeps full double
                                // precision, e.g. "28.613949,77.209021".
                                jsonObject.put("startLatLong", FirstLat + "," + FirstLong);
                                jsonObject.put("startAddress", strAdd);
                                jsonObject.put("isOdOn", true);
                                jsonObject.put("userId", String.valueOf(userModel.getId()));
                                jsonObject.put("token", userModel.getToken().trim());
                                jsonObject.put("companyId", userModel.getHrmsCompanyId());
                                jsonObject.put("userName", credentialModel.getUserName());
                                jsonObject.put("password", credentialModel.getPassword());
                                jsonObject.put("companyToken", credentialModel.getCompanyToken());
                                jsonObject.put("hrmsUserId", userModel.getHrmsUserId());
                                jsonObject.put("isAttendenceByOurApp", userModel.getIsAttendenceByOurApp());
                                jsonObject.put("isAttendenceByBothOurAndHrms", userModel.getIsAttendenceByBothOurAndHrms());
                                jsonObject.put("siteId", userModel.getSiteId());
                                if (selectedVehicleId != 0) {
                                    jsonObject.put("convenseRateId", selectedVehicleId);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            progressDialog.show();
                            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    Log.d("startResponse", response.toString());
                                    // A 200 reply means the server accepted the start.
                                    // hitDashBoardApi then reads today's record back, and that
                                    // refresh is what starts the location service and shows the
                                    // start time.
                                    if (response.optInt("responseCode") == 200) {
                                        hitDashBoardApi();
                                        checkForFolloupNotification();
                                        // The origin for the nearest-client search is the start
                                        // point just sent, not a new fix.
                                        checkForNearestFollowupMeeting(FirstLat, FirstLong);
                                        tvStartLatLong.setVisibility(View.VISIBLE);
                                        tvTime.setVisibility(View.VISIBLE);
                                        ivMaps.setVisibility(View.VISIBLE);
                                        progressDialog.dismiss();

                                    } else if (response.optInt("responseCode") == 403) {
                                        DialogUtils.showAlertForOd(DashboardActivity.this, response.optString("data"), new Runnable() {
                                            @Override
                                            public void run() {
                                                Intent stopIntent = new Intent(DashboardActivity.this, LiveCurrentLocationService.class);
                                                stopIntent.putExtra("OdStatus", false);
                                                startService(stopIntent);
                                                switchOd.setChecked(false);
                                                tvStartLatLong.setVisibility(View.GONE);
                                                ivMaps.setVisibility(View.GONE);
                                                tvTime.setVisibility(View.GONE);
                                                Constants.IsODOn = false;
                                                progressDialog.dismiss();
                                            }
                                        });
                                    } else {
                                        DialogUtils.showAlert(DashboardActivity.this, response.optString("data"), new Runnable() {
                                            @Override
                                            public void run() {
                                                Intent stopIntent = new Intent(DashboardActivity.this, LiveCurrentLocationService.class);
                                                stopIntent.putExtra("OdStatus", false);
                                                startService(stopIntent);
                                                switchOd.setChecked(false);
                                                tvStartLatLong.setVisibility(View.GONE);
                                                ivMaps.setVisibility(View.GONE);
                                                tvTime.setVisibility(View.GONE);
                                                Constants.IsODOn = false;
                                                progressDialog.dismiss();
                                            }
                                        });
                                    }

                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // A network failure rolls back the same way, with a generic
                                    // message.
                                    DialogUtils.showAlertForOd(DashboardActivity.this, "Something Went Wrong !", new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent stopIntent = new Intent(DashboardActivity.this, LiveCurrentLocationService.class);
                                            stopIntent.putExtra("OdStatus", false);
                                            startService(stopIntent);
                                            switchOd.setChecked(false);
                                            tvStartLatLong.setVisibility(View.GONE);
                                            ivMaps.setVisibility(View.GONE);
                                            tvTime.setVisibility(View.GONE);
                                            Constants.IsODOn = false;
                                            progressDialog.dismiss();
                                        }
                                    });
                                }
                            });
                            rq.add(jsonObjectRequest);
                        } else {
                            DialogUtils.showAlertForOd(DashboardActivity.this, "Location not fetched Try Again ", new Runnable() {
                                @Override
                                public void run() {
                                    switchOd.setChecked(false);
                                    tvTime.setVisibility(View.GONE);
                                }
                            });
                        }
                        progressDialog.dismiss();
                    }
                }, 2000);

            }
        }, new Runnable() {
            @Override
            public void run() {
                tvStartLatLong.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
                ivMaps.setVisibility(View.GONE);
                Constants.IsODOn = false;
                switchOd.setChecked(false);

            }
        });
    }

    /**
     * Finds the assigned, still-scheduled follow-up closest to the OD start point and shows it in
     * a dialog. Each follow-up assigned to this user with status SCHEDULED or RESCHEDULED adds its
     * branch coordinates, and distance() gives metres. A parse failure, or an empty candidate
     * list, ends in the catch block, so no dialog appears.
     */
    private void checkForNearestFollowupMeeting(String frsLat, String frsLong) {
        try {
            LatLongOfFollowupsWithId.clear();
            distanceCalulated.clear();
            // Plotting and matching distance of current location with Follow up Latitude Logitude
            for (int i = 0; i < followUpModelsForDistance.size(); i++) {
                // Ids and coordinates arrive as strings and are parsed here. One bad value aborts
                // the whole search through the outer catch.
                if (Integer.parseInt(followUpModelsForDistance.get(i).getAssignToId()) == userModel.getId()) {
                    if (followUpModelsForDistance.get(i).getFolloupStatus().equals("SCHEDULED") || followUpModelsForDistance.get(i).getFolloupStatus().equals("RESCHEDULED")) {
                        LatLongOfFollowupsWithId.add(new ModelOfLatLongWithId(Integer.parseInt(followUpModelsForDistance.get(i).getFolloupId()), Double.parseDouble(followUpModelsForDistance.get(i).getBranchModel().getLat()), Double.parseDouble(followUpModelsForDistance.get(i).getBranchModel().getLon())));
                    }
                }
            }

            // Each distance runs from a branch to the OD start point, in metres.
            for (int i = 0; i < LatLongOfFollowupsWithId.size(); i++) {
                double distance = distance(LatLongOfFollowupsWithId.get(i).getLat(), LatLongOfFollowupsWithId.get(i).getLong(), Double.parseDouble(frsLat), Double.parseDouble(frsLong));
                distanceCalulated.add(new DisTanceWithCurretLatLongWithId(LatLongOfFollowupsWithId.get(i).getFollowupId(), distance));
            }
            Log.d("SizeofLatLongFollowups", String.valueOf(LatLongOfFollowupsWithId.size()));
            Log.d("SizeDistanceWithCurrentLatLong", String.valueOf(distanceCalulated.size()));
            for (int i = 0; i < distanceCalulated.size(); i++) {
                Log.d("SizeDistanceWithCurrentLatLong", String.valueOf(distanceCalulated.get(i).getDistance()));
            }
            // Sorting a copy of the distances gives the minimum. With no candidates this throws at
            // index 0, and the outer catch swallows the exception.
            Double shorterOne = findShortstDistanceBetweenAllDist(distanceCalulated);
            Log.d("shorterOne", String.valueOf(shorterOne));
            ShowDailogForNearestClient(followUpModelsForDistance, distanceCalulated, shorterOne);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes followUpModelsForDistance with this user's scheduled and rescheduled follow-ups.
     * Both date bounds are System.currentTimeMillis taken at the same moment. It is called from
     * onStart, so the list is normally filled before the user turns OD on. A network error leaves
     * the list empty after the clear below.
     */
    public void followupApiForDistanceCal() {
        if (dashboardRequestQueue == null) {
            dashboardRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        RequestQueue rq = dashboardRequestQueue;
        String url = Constants.getServiceUrl("client_communicatin/v1/get/all/communication/follow/up");
        followUpModelsForDistance.clear();
        Log.d("FollowUpUrl", Constants.getServiceUrl("client_communicatin/v1/get/all/communication/follow/up"));
        JSONObject jsonObject = new JSONObject();
        try {
            Long startTime = System.currentTimeMillis(), todateTime = System.currentTimeMillis();
            jsonObject.put("usersHrmsId", UserModel.getInstance(this).getHrmsUserId());
            jsonObject.put("hrmsCompanyId", UserModel.getInstance(this).getHrmsCompanyId());
            jsonObject.put("userId", UserModel.getInstance(this).getId());
            jsonObject.put("fromDate", startTime);
            jsonObject.put("toDate", todateTime);
            jsonObject.put("communicationFollowUpStatus", "SCHEDULE_RESCHEDULED");
            Log.d("FollowUpJson", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("ResponseFollowNew", String.valueOf(response));
                if (response.optInt("responseCode") == 200) {
                    followUpModelsForDistance.addAll(ParsingUtils.parseFollowUp(response));

                    Log.d("flSize", String.valueOf(followUpModelsForDistance.size()));

                    Log.d("FollowUpModel.size", String.valueOf(followUpModelsForDistance.size()));
                } else {
                    // A non-200 reply falls back to whatever followpList holds.
                    followUpModelsForDistance.addAll(followpList);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        rq.add(jsonObjectRequest);

    }

    /**
     * Picks the follow-up id whose distance equals the minimum; if several tie, the last one wins.
     * It then shows a navigate dialog for each follow-up with that id. The minimum is divided by
     * 1000, so 2500 m becomes "2.5000".
     */
    private void ShowDailogForNearestClient(ArrayList<FollowUpModel> followpList, ArrayList<DisTanceWithCurretLatLongWithId> distanceCalulated, Double shorterOne) {
        int distID = 0;
        for (int i = 0; i < distanceCalulated.size(); i++) {
            if (distanceCalulated.get(i).getDistance() == shorterOne) {
                distID = distanceCalulated.get(i).getFollowupId();
            }
        }
        double disMeter = shorterOne / 1000;
        String disToShow = decfor.format(disMeter);
        for (int i = 0; i < followpList.size(); i++) {
            if (Integer.parseInt(followpList.get(i).getFolloupId()) == distID) {
                Log.d("locationLat", String.valueOf(followpList.get(i).getBranchModel().getLat()));
                Log.d("locationLong", String.valueOf(followpList.get(i).getBranchModel().getLon()));
                ShowAlerDailog(Double.parseDouble(followpList.get(i).getBranchModel().getLat()), Double.parseDouble(followpList.get(i).getBranchModel().getLon()), followpList.get(i).getClientName(), disToShow, followpList.get(i).getBranchModel().getAddress());
            }
        }

    }


    /**
     * Offers to open a map at the branch coordinates through an ACTION_VIEW intent, or to close
     * the dialog with Ok. The title and the client-name label go through
     * UtilsConstant.checkUpdatableText.
     */
    private void ShowAlerDailog(final double lat, final double lon, String name, String disToshow, String strAdd) {
        Log.d("locationLat", String.valueOf(lat));
        Log.d("locationLong", String.valueOf(lon));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(UtilsConstant.Companion.checkUpdatableText("Nearest Client", this));
        builder.setMessage("From all your today's scheduled meetings (" + UtilsConstant.Companion.checkUpdatableText("Client name", this) + ":- " + name + " ) has nearest distance from your current location");
        builder.setPositiveButton("Navigate", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // The loc: query pins the exact coordinates, e.g. lat 28.61 and lon 77.2 give
                // q=loc:28.61,77.2.
                String uri = "http://maps.google.com/maps?q=loc:" + lat + "," + lon;
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                startActivity(intent);
            }
        });
        builder.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * Copies the distances into an array and sorts it in ascending order, so index 0 is the
     * smallest, e.g. [1200.5, 340.2, 980.0] gives 340.2. The caller must supply a non-empty list.
     */
    private Double findShortstDistanceBetweenAllDist(ArrayList<DisTanceWithCurretLatLongWithId> distanceCalulated) {
        Double[] arrays = new Double[distanceCalulated.size()];
        for (int i = 0; i < distanceCalulated.size(); i++) {
            arrays[i] = distanceCalulated.get(i).getDistance();
        }
        Arrays.sort(arrays);
        Log.d("DisttanceShort", String.valueOf(arrays[0]));
        return arrays[0];

    }


    /**
     * Counterpart of startOD for ending OD: confirm, wait two seconds for the fresh fix, geocode,
     * then post the end point with isOdOn false. On 200 the dashboard is refreshed and the start
     * views are hidden; hitDashBoardApi then stops the location service if the server reports OD
     * off. Any failure turns the switch back on and marks OD on. For server replies it also sends
     * OdStatus true to the service again.
     */
    private void stopOD() {
        DialogUtils.showAlertWithCancel(this, "Yes", "Are you sure you want to stop the OD", new Runnable() {
            @Override
            public void run() {
                progressDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (lat != null && lat != 0.0 && lng != null && lng != 0.0) {
                            final String lastLat = String.valueOf(lat);
                            final String lastLong = String.valueOf(lng);
                            Log.d("LastLat", lastLat);
                            Log.d("LastLong", lastLong);
                            String strAdd = "";
                            Geocoder geocoder = new Geocoder(DashboardActivity.this, Locale.getDefault());
                            try {
                                // Same reverse geocoding as startOD, so the end address may be
                                // empty.
                                List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
                                if (!addresses.isEmpty()) {
                                    strAdd = addresses.get(0).getAddressLine(0);
                                    String placeName = addresses.get(0).getFeatureName();
                                    Log.d("AddrrssOnStart", strAdd.toString());
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            RequestQueue rq = Volley.newRequestQueue(getApplicationContext());
                            String url = Constants.getServiceUrl("client_communicatin/v2/save/od/start/end/lat/long");
                            Log.d("SENDONSTART_ONEND", url);

                            final JSONObject jsonObject = new JSONObject();
                            CredentialModel credentialModel = PreferenceUtils.getCredentialsModel(DashboardActivity.this);
                            try {
                                jsonObject.put("endLatLong", lastLat + "," + lastLong);
                                jsonObject.put("endAddress", strAdd);
                                // This is the same endpoint as startOD; isOdOn false and the end
                                // keys mark the body as the close of the session.
                                jsonObject.put("isOdOn", false);
                                jsonObject.put("userId", String.valueOf(userModel.getId()));
                                jsonObject.put("token", userModel.getToken());
                                jsonObject.put("companyId", userModel.getHrmsCompanyId());
                                jsonObject.put("userName", credentialModel.getUserName());
                                jsonObject.put("password", credentialModel.getPassword());
                                jsonObject.put("companyToken", credentialModel.getCompanyToken());
                                jsonObject.put("hrmsUserId", userModel.getHrmsUserId());
                                jsonObject.put("isAttendenceByOurApp", userModel.getIsAttendenceByOurApp());
                                jsonObject.put("isAttendenceByBothOurAndHrms", userModel.getIsAttendenceByBothOurAndHrms());
                                jsonObject.put("siteId", userModel.getSiteId());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            progressDialog.show();
                            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    Log.d("endResponse", response.toString());
                                    // Only a 200 reply ends OD locally; every other outcome below
                                    // puts the screen back to OD on.
                                    if (response.optInt("responseCode") == 200) {
                                        hitDashBoardApi();
                                        tvStartLatLong.setVisibility(View.GONE);
                                        ivMaps.setVisibility(View.GONE);
                                        tvTime.setVisibility(View.GONE);
                                        Constants.IsODOn = false;
                                        progressDialog.dismiss();

                                    } else if (response.optInt("responseCode") == 403) {
                                        // For 403 and other codes, the server's text is shown and
                                        // the service is told OdStatus true, so tracking carries
                                        // on for the session that stays open.
                                        DialogUtils.showAlert(DashboardActivity.this, response.optString("data"), new Runnable() {
                                            @Override
                                            public void run() {
                                                switchOd.setChecked(true);
                                                tvStartLatLong.setVisibility(View.VISIBLE);
                                                ivMaps.setVisibility(View.VISIBLE);
                                                tvTime.setVisibility(View.VISIBLE);
                                                Constants.IsODOn = true;
                                                progressDialog.dismiss();
                                                Intent stopIntent = new Intent(DashboardActivity.this, LiveCurrentLocationService.class);
                                                stopIntent.putExtra("OdStatus", true);
                                                startService(stopIntent);
                                            }
                                        });
                                    } else {
                                        DialogUtils.showAlert(DashboardActivity.this, response.optString("data"), new Runnable() {
                                            @Override
                                            public void run() {
                                                switchOd.setChecked(true);
                                                tvStartLatLong.setVisibility(View.VISIBLE);
                                                ivMaps.setVisibility(View.VISIBLE);
                                                tvTime.setVisibility(View.VISIBLE);
                                                Constants.IsODOn = true;
                                                progressDialog.dismiss();
                                                Intent stopIntent = new Intent(DashboardActivity.this, LiveCurrentLocationService.class);
                                                stopIntent.putExtra("OdStatus", true);
                                                startService(stopIntent);
                                            }
                                        });
                                    }

                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // A network error restores the on state with a generic message
                                    // but does not message the service.
                                    DialogUtils.showAlertForOd(DashboardActivity.this, "Something Went Wrong!", new Runnable() {
                                        @Override
                                        public void run() {
                                            switchOd.setChecked(true);
                                            tvStartLatLong.setVisibility(View.VISIBLE);
                                            ivMaps.setVisibility(View.VISIBLE);
                                            tvTime.setVisibility(View.VISIBLE);
                                            Constants.IsODOn = true;
                                            progressDialog.dismiss();
                                        }
                                    });
                                }
                            });
                            rq.add(jsonObjectRequest);
                        } else {
                            // No fix: the end is never sent, so the switch and map button are
                            // shown as on again.
                            DialogUtils.showAlertForOd(DashboardActivity.this, "Location not fetched please try Again", new Runnable() {
                                @Override
                                public void run() {
                                    tvTime.setVisibility(View.VISIBLE);
                                    ivMaps.setVisibility(View.VISIBLE);
                                    switchOd.setChecked(true);
                                }

                            });
                        }
                        progressDialog.dismiss();
                    }
                }, 2000);
            }
        }, new Runnable() {
            // Declining keeps OD on and restores the start views.
            @Override
            public void run() {
                tvStartLatLong.setVisibility(View.VISIBLE);
                ivMaps.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);
                switchOd.setChecked(true);
                Constants.IsODOn = true;
            }
        });
    }


    /**
     * Brings the screen in line with the server's OD record for today; on load, this is where the
     * location service gets started. An empty data array means no OD today, so everything is reset
     * to off. Otherwise each loop pass overwrites the locals, so the last record's values win. Its
     * start point, start time and created date are saved for the map button and startOD. A session
     * started on another device disables the switch; otherwise isOdOn chooses between on with the
     * service started and off with it stopped.
     */
    private void hitDashBoardApi() {
        // Records when the dashboard was last requested, as epoch milliseconds in string form.
        PreferenceUtils.setString(this, "CurrentDate", String.valueOf(System.currentTimeMillis()));
        if (dashboardRequestQueue == null) {
            dashboardRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        RequestQueue rq = dashboardRequestQueue;
        String url = Constants.getServiceUrl("client_communicatin/get/today/od/status");
        Log.d("DASHBOARD_API", url);
        JSONObject jsonObject = new JSONObject();
        Log.d("TimeCurrent", DateTimeUtils.getDateFromMilliSec(System.currentTimeMillis()));
        try {
            // Both bounds are today's date as formatted by DateTimeUtils, which limits the reply
            // to today's records.
            jsonObject.put("fromDate", DateTimeUtils.getDateFromMilliSec(System.currentTimeMillis()));
            jsonObject.put("toDate", DateTimeUtils.getDateFromMilliSec(System.currentTimeMillis()));
            jsonObject.put("userId", String.valueOf(userModel.getId()));
            jsonObject.put("token", userModel.getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }



        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("DashBoardResponse", response.toString());

                try {
                    JSONArray jsonArray = response.getJSONArray("data");

                    if (jsonArray.length() == 0) {
                        switchOd.setChecked(false);
                        tvStartLatLong.setVisibility(View.GONE);
                        ivMaps.setVisibility(View.GONE);
                        tvTime.setVisibility(View.GONE);
                        Constants.IsODOn = false;
                        Constants.IsDataAvailabe = false;
                    } else {
                        Constants.IsDataAvailabe = true;
                        String firstLatlong = "";
                        String startTime = "";
                        String createdDate = "";
                        Boolean isOdOn = true;
                        boolean isODStartedInAnotherDevice = false;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            isOdOn = jsonObject.optBoolean("isOdOn");
                            startTime = jsonObject.optString("startTime");
                            firstLatlong = jsonObject.optString("startLatLong");
                            isODStartedInAnotherDevice = jsonObject.optBoolean("isODStartedInAnotherDevice");
                            createdDate = jsonObject.optString("createdDate");
                            Log.d("createdDateAlex", createdDate);
                            Log.d("createdDateAlexConverted", DateTimeUtils.getTimeFromMilliSec(createdDate));
                            // An empty created date keeps the previously stored value rather than
                            // blanking it.
                            if (!createdDate.isEmpty()) {
                                PreferenceUtils.setString(DashboardActivity.this, "CreatedDate", createdDate);
                            }
                            Log.d("StartTime", startTime);
                            // FirstLatLong and StartTime are written for every record, even empty
                            // ones, so the stored values always match the last record.
                            PreferenceUtils.setString(DashboardActivity.this, "FirstLatLong", firstLatlong);
                            PreferenceUtils.setString(DashboardActivity.this, "StartTime", startTime);
                        }

                        // setClickable(false) blocks further toggles for this screen's life;
                        // nothing in this class makes the switch clickable again.
                        if (isODStartedInAnotherDevice) {
                            switchOd.setClickable(false);
                            switchOd.setChecked(false);
                            DialogUtils.showAlertForOd(DashboardActivity.this, "You are not able to perform OD tasks because this user has started OD on other device", new Runnable() {

                                public void run() {
                                    // The location service is told to stop only after the user
                                    // acknowledges the alert.
                                    Intent stopIntent = new Intent(DashboardActivity.this, LiveCurrentLocationService.class);
                                    stopIntent.putExtra("OdStatus", false);
                                    startService(stopIntent);
                                    Constants.IsODOn = false;
                                }
                            });
                        } else {
                            if (isOdOn) {
                                switchOd.setChecked(true);
                                // Every refresh that finds OD on sends the start to the service
                                // again, so reopening the screen during an open session resends
                                // OdStatus true.
                                Intent startIntent = new Intent(DashboardActivity.this, LiveCurrentLocationService.class);
                                startIntent.putExtra("OdStatus", true);
                                startService(startIntent);
                                Constants.IsODOn = true;
                                tvStartLatLong.setVisibility(View.VISIBLE);
                                ivMaps.setVisibility(View.VISIBLE);
                                tvTime.setVisibility(View.VISIBLE);
                                double Firstlatitude = Double.valueOf(firstLatlong.substring(0, firstLatlong.indexOf(",")));
                                double FirstLongitude = Double.valueOf(firstLatlong.substring(firstLatlong.indexOf(",") + 1, firstLatlong.length()));
                                String startlat = decfor.format(Firstlatitude);
                                String startlng = decfor.format(FirstLongitude);
                                // The shown start time comes from the created date, not startTime.
                                // An empty value leaves the previous text in place.
                                if (!createdDate.isEmpty()) {
                                    tvTime.setText("Start Time:" + DateTimeUtils.getTimeFromMilliSec(createdDate));
                                }
                            } else {
                                switchOd.setChecked(false);
                                Constants.IsODOn = false;
                                tvStartLatLong.setVisibility(View.GONE);
                                ivMaps.setVisibility(View.GONE);
                                tvTime.setVisibility(View.GONE);
                                Intent stopIntent = new Intent(DashboardActivity.this, LiveCurrentLocationService.class);
                                stopIntent.putExtra("OdStatus", false);
                                startService(stopIntent);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        rq.add(jsonObjectRequest);
    }

    /**
     * Converts degrees to radians, e.g. 180 gives π.
     */
    private double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    /**
     * Converts radians to degrees; it is the inverse of deg2rad.
     */
    private double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }

    /**
     * Handles two request codes: 100 for location and REQUEST_READ_CONTACTS for contacts. A
     * contacts grant opens the picker with request code 1, whose result onActivityResult reads. A
     * location denial asks again while counter is 1 or 2, and otherwise points to Settings. Trace:
     * the request from onCreate leaves counter at 1, so the first denial offers a retry. The retry
     * drops it to 0, so a second denial gets the Settings message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any code other than 100 or the contacts code is ignored.
        if (requestCode != 100) {
            if (requestCode != REQUEST_READ_CONTACTS) {
                return;
            }
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 1);
            }
            return;
        }
        // Location permission denied
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // Yes asks for the permission again; No closes the screen, because the app is not used
            // without location.
            if (counter != 3 && counter >= 1) {
                DialogUtils.showAlertWithCancel(this, "Yes", "You need to give location permission to Access the App", new Runnable() {
                    @Override
                    public void run() {
                        requestCurrentLocationPermission();
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            } else {
                // When counter has reached 0, both buttons close the screen, and permission can
                // only be granted through Settings.
                DialogUtils.showAlertWithCancel(this, "Yes", "You need to give location permission through Settings to Access the App", new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }
        }
    }

    /**
     * Checks only the GPS provider. When it is off, the location settings prompt is shown. This
     * runs on every onStart.
     */
    private void locationEnabled() {
        LocationManager locManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gpsIsEnabled = locManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (!gpsIsEnabled) {
            displayLocationSettingsRequest(DashboardActivity.this);
        }
    }

    /**
     * Asks only for fine location, with request code 100, and only when it is not yet granted.
     * Each request takes one from counter.
     */
    private void requestCurrentLocationPermission() {
        boolean granted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
            counter = counter - 1;
        }
    }

    /**
     * On every start, GPS is checked again and the settings client is reconnected if one exists.
     * Data for today is refreshed through Utils, follow-ups are read again, and the
     * pending-meeting dialog is offered again. The follow-up fetch here fills the list that
     * startOD later searches for the nearest client.
     */
    @Override
    protected void onStart() {

        super.onStart();
        locationEnabled();
        // A settings client exists only after displayLocationSettingsRequest has built one; it is
        // connected again on each start.
        if (googleApiClient != null) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                googleApiClient.connect();
            }
            googleApiClient.connect();
        }
        // Both date bounds passed to Utils.hitApi are the current date, formatted by
        // getDateFromMilliSec2.
        Calendar timeInYearBack = Calendar.getInstance();
        Utils.hitApi(getApplicationContext(), this, DateTimeUtils.getDateFromMilliSec2(timeInYearBack.getTimeInMillis()), DateTimeUtils.getDateFromMilliSec2(timeInYearBack.getTimeInMillis()));
        Utils.followupApi(this);
        checkIfOnGoingMeetingIsStarted();
        followupApiForDistanceCal();
    }

    /**
     * Observes FollowupData. On every change it rebuilds timesForNotification from the follow-ups
     * that are SCHEDULED or RESCHEDULED and whose end time is not the text "null", then schedules
     * alarms for them. It is called after each accepted OD start.
     */
    private void checkForFolloupNotification() {
        PreferenceUtils.FollowupData.observe(this, new Observer<ArrayList<FollowUpModel>>() {
            @Override
            public void onChanged(ArrayList<FollowUpModel> followUpModels) {
                Log.d("FolloUpModel", followUpModels.toString());
                timesForNotification.clear();
                for (int i = 0; i < followUpModels.size(); i++) {
                    if (followUpModels.get(i).getFolloupStatus().equals("SCHEDULED") || followUpModels.get(i).getFolloupStatus().equals("RESCHEDULED")) {
                        // The end time arrives as text; the literal "null" marks a follow-up
                        // without a scheduled end, and such a follow-up is skipped.
                        if (!followUpModels.get(i).getMeetingScheduledEndDateTime().equals("null")) {
                            timesForNotification.add(followUpModels.get(i));
                        }
                        Log.d("TimesForShootNotification", timesForNotification.toString());

                    }
                }
                if (!timesForNotification.isEmpty()) {
                    hitLocalNotification(timesForNotification);
                }
            }
        });
    }

    /**
     * Sets one wake-up alarm for each follow-up whose start time, in epoch milliseconds, is now or
     * later; past meetings are skipped. The follow-up id is the PendingIntent request code. With
     * FLAG_UPDATE_CURRENT, a repeat call for the same follow-up replaces its alarm and extras
     * instead of adding a second one.
     */
    private void hitLocalNotification(ArrayList<FollowUpModel> timesForNotification) {
        Calendar calendar = Calendar.getInstance();
        Intent broadCastIntent = new Intent(this, AttendanceReminderReceiver.class);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        for (int i = 0; i < timesForNotification.size(); i++) {
            if (calendar.getTimeInMillis() <= Long.parseLong(timesForNotification.get(i).getMeetingScheduledStartDateTime())) {
                broadCastIntent.putExtra("Time", Long.parseLong(timesForNotification.get(i).getMeetingScheduledStartDateTime()));
                broadCastIntent.putExtra("clientName", timesForNotification.get(i).getClientName());
                broadCastIntent.putExtra("userName", timesForNotification.get(i).getAssignedToName());
                // The intent carries the start time, client name and assignee name for
                // AttendanceReminderReceiver. FLAG_IMMUTABLE is required for PendingIntents on
                // recent Android versions.
                PendingIntent actionIntent = PendingIntent.getBroadcast(this, Integer.parseInt(timesForNotification.get(i).getFolloupId()), broadCastIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // setAndAllowWhileIdle with RTC_WAKEUP lets the alarm fire at that wall-clock time
                // even while the device idles.
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, Long.parseLong(timesForNotification.get(i).getMeetingScheduledStartDateTime()), actionIntent);
                String ConvertedTime = DateTimeUtils.getTimeFromMilliSec(Long.parseLong(timesForNotification.get(i).getMeetingScheduledStartDateTime()));
                Log.d("FollowUpIDCreatedDash", timesForNotification.get(i).getFolloupId());

                Log.d("ConvertedTimeMainDAsh", ConvertedTime);
            }
        }
    }

    private void setAlarm(String time) {
    }

    /**
     * Builds the logout body: deviceToken holds the stored push token, and tokenDetail nests the
     * user id, as a string, and the session token.
     */
    private String getJson() {
        JSONObject payLoad = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", String.valueOf(userModel.getId()));
            jsonObject.put("token", userModel.getToken());
            payLoad.put("deviceToken", PreferenceUtils.getString(this, "FCMToken"));
            payLoad.put("tokenDetail", jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payLoad.toString();
    }

    /**
     * Calls Utils.saveAlarm only when the "isSet" flag in the "alarm" preferences is false. The
     * flag is read here but not written.
     */
    private void handleAlarm() {
        SharedPreferences sharedPreferences = getSharedPreferences("alarm", MODE_PRIVATE);
        boolean isAlarmSet = sharedPreferences.getBoolean("isSet", false);
        if (!isAlarmSet) {
            Utils.saveAlarm(this);
        }
    }

    /**
     * Posts a fixed reminder about yesterday's work details; tapping it opens this dashboard. On
     * Android O and later the channel is created first, with the same id the builder uses, because
     * a notification on a missing channel is not shown. Creating an existing channel again keeps
     * the existing one.
     */
    private void showNotifications() {
        NotificationManager mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, DashboardActivity.class), PendingIntent.FLAG_IMMUTABLE);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "watsooalarm").setVibrate(new long[]{0L, 100L, 100L, 100L, 100L, 100L}).setSound(soundUri).setSmallIcon(R.mipmap.ic_launcher).setContentTitle("Acme Reporting").setContentIntent(resultPendingIntent).setContentText("You haven't submitted your work details for yesterday.");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel("watsooalarm", "acme", importance);
            notificationChannel.setDescription("acme");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0L, 1000L, 500L, 1000L});
            notificationChannel.enableVibration(true);
            mNotifyMgr.createNotificationChannel(notificationChannel);
        }
        // Notification id 1 is fixed, so each post replaces the previous reminder.
        mNotifyMgr.notify(1, notificationBuilder.build());

    }

    /**
     * Asks the update endpoint for the latest version of this app by its label, and compares that
     * with the installed versionName. If the fetched version is newer, isForceUpdate decides the
     * prompt; it is true when the key is absent. True shows the blocking update prompt from Utils;
     * false shows an indefinite snackbar with a custom layout that links to the store.
     */
    private void forceUpdate() {
        Log.d("App_Version_Url", "https://forceupdate.example/backend");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appName", getApplicationInfo().loadLabel(this.getPackageManager()).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("VersioNobj", jsonObject.toString());
        Log.d("appName", getApplicationInfo().loadLabel(this.getPackageManager()).toString());
        VolleyRequestManager.getInstance(this).executePostJsonRequest(this, "https://forceupdate.example/backend", jsonObject, new VolleyRequestManager.OnResponseListener() {
            @Override
            public void onSuccess(JSONObject response) {
                // A missing or non-200 reply leaves the installed version unquestioned.
                if (response != null && response.optInt("responseCode") == 200) {
                    Log.d("ResponseForceUpdate", response.toString());
                    String versionName = "";
                    try {
                        // versionName stays empty if the package lookup fails, and isNewerVersion
                        // then returns false.
                        versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    JSONObject jsonObject = response.optJSONObject("data");
                    if (jsonObject != null) {
                        String appversionFetched = jsonObject.optString("appVersion");
                        if (isNewerVersion(appversionFetched, versionName)) {
                            boolean isForceUpdate = jsonObject.optBoolean("isForceUpdate", true);
                            if (isForceUpdate) {
                                Utils.updateAvailable(DashboardActivity.this, "", appversionFetched);
                            } else {
                                Snackbar snackbar = Snackbar.make(mainRelativeLayout, "", Snackbar.LENGTH_INDEFINITE);

                                View custom_view = getLayoutInflater().inflate(R.layout.custom_snackbar_view, null);

                                // The snackbar's own padding is removed, and the custom view is
                                // inserted at index 0, so it sits before the default message view.
                                Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
                                snackbarLayout.setPadding(0, 0, 0, 0);

                                TextView tvUpdate = custom_view.findViewById(R.id.updateButton);

                                TextView textView = custom_view.findViewById(R.id.tvTitle);

                                textView.setText("New version of " + getString(R.string.app_name) + "( " + appversionFetched + " ) is available. Please update");
                                tvUpdate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Utils.navigatePlayStore(DashboardActivity.this);
                                    }
                                });

                                // add the custom snack bar layout to snack bar layout
                                snackbarLayout.addView(custom_view, 0);

                                snackbar.show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                error.printStackTrace();
            }
        }, false);
    }

    /**
     * Compares versions as floats: "2.3" is newer than "2.1", but "1.10" parses to 1.1 and so
     * counts as older than "1.9". Any string that is not a single decimal number, such as "2.1.0"
     * or "", makes the result false.
     */
    private boolean isNewerVersion(String fetched, String current) {
        try {
            return Float.parseFloat(fetched) > Float.parseFloat(current);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Reads the version and the force flag from configurationModel and passes them to
     * forceUpdate(String, boolean); an empty version skips the check. configurationModel must
     * already be loaded.
     */
    private void cheackForUpdate() {
        String version = configurationModel.getApplicationVersion();
        boolean isForceUpdate = configurationModel.getIsForceUpdate();
        Log.d("VersionNo", configurationModel.getApplicationVersion());
        Log.d("ForceUpdate", String.valueOf(isForceUpdate));
        if (!version.isEmpty()) {
            forceUpdate(version, isForceUpdate);
        }
    }

    /**
     * Same float comparison, against Utils.getVersionName. Any parse failure is caught, and then
     * nothing is shown.
     */
    private void forceUpdate(String version, boolean isForceUpdate) {
        try {

            float latestVersion = Float.parseFloat(version);
            float appVersion = Float.parseFloat(Utils.getVersionName(this));
            Log.d("FVersion", String.valueOf(latestVersion));
            if (latestVersion > appVersion) {
                if (isForceUpdate) {
                    Utils.updateAvailable(this, "", version);

                } else {
                    Snackbar snackbar = Snackbar.make(mainRelativeLayout, "", Snackbar.LENGTH_INDEFINITE);
                    // setting the custom layout to snackbar layout
                    View custom_view = getLayoutInflater().inflate(R.layout.custom_snackbar_view, null);

                    Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
                    snackbarLayout.setPadding(0, 0, 0, 0);

                    TextView tvUpdate = custom_view.findViewById(R.id.updateButton);

                    TextView textView = custom_view.findViewById(R.id.tvTitle);

                    textView.setText("New version of " + getString(R.string.app_name) + "( " + version + " ) is available. Please update");
                    tvUpdate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Utils.navigatePlayStore(DashboardActivity.this);
                        }
                    });

                    // add the custom snack bar layout to snack bar layout
                    snackbarLayout.addView(custom_view, 0);

                    snackbar.show();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the JSON of id, device type and push token; it matches createPostParams field for
     * field.
     */
    private String createOdParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", UserModel.getInstance(this).getId() + "");
            jsonObject.put("deviceType", "Android");
            jsonObject.put("token", FirebaseInstanceId.getInstance().getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Binds the views and creates the progress dialog. Almost every other method uses these
     * fields, so this must run before any of them.
     */
    @Override
    public void initUI() {
        progressDialog = DialogUtils.getProgressDialog(this);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ivMenu = (ImageView) findViewById(R.id.iv_menu);
        cvToolbarNotification = (CardView) findViewById(R.id.cvToolbarNotification);
        ivAdd = (ImageView) findViewById(R.id.iv_add);
        ivMaps = (ImageView) findViewById(R.id.iv_maps);
        switchOd = findViewById(R.id.switchRepaying);
        tvStartLatLong = findViewById(R.id.tvStartLatLong);
        tvTime = findViewById(R.id.tvTime);
        tvNoOfVisit = findViewById(R.id.tvNoOfForm);
        dashBoardImage = findViewById(R.id.dashBoardImage);
        llRetry = findViewById(R.id.layout_retry);
        llContent = findViewById(R.id.ll_content);
        llprogressBar = findViewById(R.id.ll_progressBar);
        progressBar = findViewById(R.id.progressNew);
        mainRelativeLayout = findViewById(R.id.mainRelativeLayout);
    }

    /**
     * Great-circle distance in metres by the spherical law of cosines. The central angle in
     * degrees, times 60, gives nautical miles; times 1.1515, statute miles. Example: two points
     * one degree of latitude apart on one meridian give acos(cos 1°) = 1°, so 60 × 1.1515 ×
     * 1609.344 ≈ 111,190 m.
     */
    private double distance(double lat1, double lon1, double lat2, double lon2) {
        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        dist = dist * 60 * 1.1515 * 1609.344; // 1609.344 converts miles to meters
        return (dist);
    }

    /**
     * Builds the card grid from the configured tabs, in the order getConfiguration sorted them; a
     * tab id with no case adds no card. Follow Ups (99) and Expenses (100) are always added after
     * them. Orders (101) and Ledger (102) follow when the user holds a matching permission. While
     * configurationModel is null nothing happens, so setData's early call does no harm, and
     * getConfiguration calls this again once the model is loaded.
     */
    private void setupRecycler() {
        if (configurationModel != null) {
            dashboardModels = new ArrayList<>();
            Resources resources = getResources();
            for (TabsModel tabsModel : configurationModel.getTabsModels()) {
                switch (tabsModel.getId()) {
                    case 1:

                        // Each card's id must equal its tab id, because the tap handler below
                        // switches on it.
                        dashboardModels.add(new DashboardModel(1, R.drawable.outdoor_duty_card, "Outdoor Duty", resources.getString(R.string.info_outdoor_duty)));
                        break;
                    case 2:
                        dashboardModels.add(new DashboardModel(2, R.drawable.leads_card, UtilsConstant.Companion.checkUpdatableText("Leads/Clients", this), resources.getString(R.string.info_leads)));
                        Log.d("ReturnedValuee", UtilsConstant.Companion.checkUpdatableText("Leads/Clients", this));
                        break;
                    case 3:
                        dashboardModels.add(new DashboardModel(3, R.drawable.vendors_card, "Vendors", resources.getString(R.string.info_vendor)));
                        break;
                    case 4:
                        dashboardModels.add(new DashboardModel(4, R.drawable.communication_card, "Communications", resources.getString(R.string.info_communication)));
                        break;
                    case 5:
                        dashboardModels.add(new DashboardModel(5, R.drawable.report_card, "Daily Report", resources.getString(R.string.info_daily_report)));
                        break;
                    case 6:
                        dashboardModels.add(new DashboardModel(6, R.drawable.truck, "FTL Trips", resources.getString(R.string.str_adhoc_info)));
                        break;
                    case 7:
                        dashboardModels.add(new DashboardModel(7, R.drawable.ftl_dashboard, "FTL Dashboard", resources.getString(R.string.str_ftl_dashboard_info)));
                        break;
                    case 8:
                        dashboardModels.add(new DashboardModel(8, R.drawable.bid, "Bidding", resources.getString(R.string.str_bidding)));
                        break;
                    case 9:
                        dashboardModels.add(new DashboardModel(9, R.drawable.track_shipment, "Track Shipment", resources.getString(R.string.str_info_track_shipment)));
                        break;
                    case 10:
                        dashboardModels.add(new DashboardModel(10, R.drawable.service_availability, "Service Availibility", resources.getString(R.string.str_info_service_availabilty)));
                        break;
                    case 11:
                        dashboardModels.add(new DashboardModel(11, R.drawable.delivery, "PickUp Order", resources.getString(R.string.str_info_request_pickup)));
                        break;
                    case 12:
                        dashboardModels.add(new DashboardModel(12, R.drawable.ftl_dashboard, "PTL Dashboard", resources.getString(R.string.str_adhoc_info)));
                        break;
                    case 13:
                        dashboardModels.add(new DashboardModel(13, R.drawable.track_shipment, "Fixed Dashboard", resources.getString(R.string.str_info_track_shipment)));
                        break;
                    case 14:
                        dashboardModels.add(new DashboardModel(14, R.drawable.ftl_dashboard, "Adhoc Planning", resources.getString(R.string.str_info_adhoc_planning)));
                        break;
                    case 15:
                        dashboardModels.add(new DashboardModel(15, R.drawable.ftl_dashboard, "Survey", resources.getString(R.string.str_info_survey)));
                        break;
                    case 16:
                        dashboardModels.add(new DashboardModel(16, R.drawable.pnl_icon, "P&L Overview", resources.getString(R.string.str_info_pnl_overview)));
                        break;
                    case 19:
                        dashboardModels.add(new DashboardModel(19, R.drawable.amazon_icon, "Amazon Ping", resources.getString(R.string.str_info_amazon_ping)));
                        break;
                    case 20:
                        dashboardModels.add(new DashboardModel(20, R.drawable.task_managment_icon, "Task Management", resources.getString(R.string.str_info_task)));
                        break;
                    case 21:
                        dashboardModels.add(new DashboardModel(21, R.drawable.expences_icon, "Expenses", resources.getString(R.string.expenses)));
                        break;
                    case 22:
                        dashboardModels.add(new DashboardModel(22, R.drawable.ftl_dashboard, "PTL Docket Expense", "We can upload any docket expense and can get approval from authorised person"));
                        break;
                }
            }

            // Added after the configured cards, so these two always sit at the end of the grid,
            // whatever the tab order.
            dashboardModels.add(new DashboardModel(99, R.drawable.outdoor_duty_card, UtilsConstant.Companion.checkUpdatableText("Follow Ups", this), resources.getString(R.string.info_outdoor_duty)));
            dashboardModels.add(new DashboardModel(100, R.drawable.expences_icon, "Expenses", resources.getString(R.string.expenses)));

            // Permission names are trimmed and compared exactly. Any one of the listed names is
            // enough to show its card.
            if (userModel.getOrderManagmentPermissionModel() != null && userModel.getOrderManagmentPermissionModel().getPermissionDto().size() > 0) {
                for (int i = 0; i < userModel.getOrderManagmentPermissionModel().getPermissionDto().size(); i++) {

                    Log.d("Heree", userModel.getOrderManagmentPermissionModel().getPermissionDto().get(i).getSfaPermissionDto().getSfaPermissionName().trim());
                    if (userModel.getOrderManagmentPermissionModel().getPermissionDto().get(i).getSfaPermissionDto().getSfaPermissionName().trim().equals("OrderManagement") || userModel.getOrderManagmentPermissionModel().getPermissionDto().get(i).getSfaPermissionDto().getSfaPermissionName().trim().equals("View Order") || userModel.getOrderManagmentPermissionModel().getPermissionDto().get(i).getSfaPermissionDto().getSfaPermissionName().trim().equals("Create Order") || userModel.getOrderManagmentPermissionModel().getPermissionDto().get(i).getSfaPermissionDto().getSfaPermissionName().trim().equals("Update Order Status")) {
                        Log.d("Heree", userModel.getOrderManagmentPermissionModel().getPermissionDto().get(i).getSfaPermissionDto().getSfaPermissionName().trim());
                        isOrderCradViisble = true;

                    }
                    if (userModel.getOrderManagmentPermissionModel().getPermissionDto().get(i).getSfaPermissionDto().getSfaPermissionName().trim().equals("Ledger Management") || userModel.getOrderManagmentPermissionModel().getPermissionDto().get(i).getSfaPermissionDto().getSfaPermissionName().trim().equals("View Transaction") || userModel.getOrderManagmentPermissionModel().getPermissionDto().get(i).getSfaPermissionDto().getSfaPermissionName().trim().equals("Create Transaction")) {
                        isLedgerVisible = true;

                    }

                }
            }
            if (isOrderCradViisble)
                dashboardModels.add(new DashboardModel(101, R.drawable.pnl_icon, "Orders", resources.getString(R.string.orders)));
            if (isLedgerVisible)
                dashboardModels.add(new DashboardModel(102, R.drawable.ledgericon, "Ledger", resources.getString(R.string.Ledger)));


            recyclerDashboard = findViewById(R.id.recycler_dashboard);
            // Two cards per row.
            GridLayoutManager manager = new GridLayoutManager(this, 2);
            recyclerDashboard.setLayoutManager(manager);
            // Tap handler keyed by card id. Its cases must match the ids added above; an id
            // without a case does nothing.
            dashboardAdapter = new DashboardAdapter(this, dashboardModels, id -> {
                switch (id) {
                    case 1:
                        startActivity(OutdoorActivity.getIntent(this));
                        break;
                    case 2:
                        startActivity(LeadActivity.getIntent(this, 20));
                        break;
                    case 3:
                        startActivity(VendorActivity.getIntent(this, 30));
                        break;
                    case 4:
                        // Communications opens only with a network connection; otherwise an alert
                        // is shown instead.
                        if (NetworkUtils.isConnected(this)) {
                            startActivity(new Intent(this, CommunicationActivity.class));
                        } else {
                            DialogUtils.showAlertForOd(this, "Network not Available", new Runnable() {
                                @Override
                                public void run() {
                                    if (switchOd.isChecked()) {
                                        switchOd.setChecked(false);
                                    } else {
                                        if (!switchOd.isChecked()) {
                                            switchOd.setChecked(true);
                                        }
                                    }
                                }
                            });
                        }
                        break;
                    case 5:
                        startActivity(new Intent(this, DailyReportActivity.class));
                        break;
                    case 6:
                        startActivity(new Intent(this, AdhocTripListActivity.class));
                        break;
                    case 7:
                        startActivity(new Intent(this, FTLDashboardActivity.class));
                        break;
                    case 8:
                        startActivity(new Intent(this, BiddingListActivity.class));
                        break;
                    case 9:
                        startActivity(new Intent(this, TrackShipmentActivity.class));
                        break;
                    case 10:
                        startActivity(new Intent(this, CheckServiceAvailabilty.class));
                        break;
                    case 11:
                        startActivity(new Intent(this, CustomersActivity.class));
                        break;
                    case 12:
                        startActivity(new Intent(this, PTLDashboardActivity.class));
                        break;
                    case 13:
                        startActivity(new Intent(this, FixedDashboardActivity.class));
                        break;
                    case 14:
                        startActivity(new Intent(this, AdhocPlanningActivity.class));
                        break;
                    case 15:
                        // Cards 15 and 19 open the same web view screen with different mode
                        // numbers.
                        startActivity(WebViewActivity.newInstance(this, 1));
                        break;
                    case 16:
                        startActivity(new Intent(this, PNLOverviewActivity.class));
                        break;
                    case 19:
                        startActivity(WebViewActivity.newInstance(this, 3));
                        break;

                    case 20:
                        startActivity(new Intent(this, TaskManagementActivity.class));
                        break;
                    case 21:
                        startActivity(new Intent(this, ExpensesActivity.class));
                        break;
                    case 22:
                        startActivity(new Intent(this, PTLDocketExpenseActivity.class));
                        break;

                    // The follow-up screen gets the last requestLocation fix as lat and long,
                    // which is 0.0 if none has arrived, plus DashBoard as the origin.
                    case 99:
                        Intent intent = new Intent(this, FollowUpActivity.class);
                        intent.putExtra("Origin", "DashBoard");
                        intent.putExtra("lat", newLat);
                        intent.putExtra("long", newLong);
                        startActivity(intent);
                        break;
                    case 100:
                        // User info is refreshed through Utils before the expense list opens.
                        Utils.hitUserInfoApi(this);
                        Intent intent1 = new Intent(this, GetAllExpenseActivity.class);
                        intent1.putExtra("origin", "DashBoard");
                        startActivity(intent1);
                        break;
                    case 101:
                        startActivity(new Intent(this, OrdersActivity.class));
                        break;
                    case 102:
                        startActivity(new Intent(this, LedgerActivity.class));
                        break;
                }
            });
            recyclerDashboard.setAdapter(dashboardAdapter);
        }
    }

    /**
     * Routes toolbar, map, retry and switch clicks to onClick. The switch also has the change
     * listener from onCreate, which does the real start and stop work.
     */
    @Override
    public void initListener() {
        ivMenu.setImageResource(R.drawable.menu_btn);
        ivMenu.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        ivMaps.setOnClickListener(this);
        cvToolbarNotification.setOnClickListener(this);
        llRetry.setOnClickListener(this);
        switchOd.setOnClickListener(this);
    }

    /**
     * Loads the stored user and chooses between the normal start-up and a re-login. With a user
     * id, this loads the dashboard state, a location fix, the configuration, the card grid and the
     * company configuration. The push token is registered again only when it differs from the
     * stored one. An id of 0 calls hitLoginApi with the saved credentials, which repeats these
     * steps on success.
     */
    @Override
    public void setData() {
        // Must come first, because every later step in this method reads userModel.
        userModel = PreferenceUtils.getUserModel(this);
        Log.d("UserIddd", String.valueOf(userModel.getId()));
        ((TextView) findViewById(R.id.tvTitle)).setText("Dashboard");
        cvToolbarNotification.setVisibility(View.GONE);
        handleAlarm();


        if (this.userModel.getId() != 0) {
            hitDashBoardApi();
            requestLocation();
            getConfiguration();
            setupRecycler();
            getCompanyConfiguration();
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(this, new OnCompleteListener<InstanceIdResult>() {
                @Override
                public void onComplete(@NonNull Task<InstanceIdResult> task) {

                    String token = task.getResult().getToken();

                    if (!Objects.equals(PreferenceUtils.getString(DashboardActivity.this, "FCMToken"), token)) {

                        try {
                            callFCMTokenApi(DashboardActivity.this, token);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

        } else {
            try {
                hitLoginApi();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        tripCreatorDatabase = new TripCreatorDatabase(this);
        // The logo loads only when the URL is non-empty, with a fallback drawable if loading
        // fails.
        if (!userModel.getCompanyLogoUrl().isEmpty()) {
            Picasso.get().load(userModel.getCompanyLogoUrl()).error(R.drawable.ic_ny_sfa).into(dashBoardImage);
        }

    }

    /**
     * Loads this user's configuration when online. Offline, the content is hidden and the retry
     * layout shown, and tapping it calls this again. A 200 reply with tabs sorts them, rebuilds
     * the grid, checks for an update and saves the feature flags and keys. An empty tab list stops
     * with a contact-admin alert and no grid. Other codes show the server's description.
     */
    private void getConfiguration() {
        if (Utils.isNetworkAvailable(this)) {
            llRetry.setVisibility(View.GONE);
            llContent.setVisibility(View.VISIBLE);
            // The progress dialog is dismissed as soon as any reply arrives, before parsing
            // starts.
            progressDialog.show();
            new NetworkGetConnection(this, new NetworkGetConnection.GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) {
                    Log.d(TAG, "onRemoteCallComplete: " + jsonFromNet);
                    progressDialog.dismiss();

                    if (ParsingUtils.parseBaseModel(jsonFromNet).getResponseCode() == 200) {
                        configurationModel = ParsingUtils.parseConfigModel(jsonFromNet);
                        if (configurationModel.getTabsModels().size() == 0) {
                            DialogUtils.showAlert(DashboardActivity.this, "Please contact your admin", null);
                            return;
                        }
                        // Sorting uses TabsModel's natural order, and that order decides the card
                        // order in setupRecycler.
                        Collections.sort(configurationModel.getTabsModels());
                        setupRecycler();
                        forceUpdate();

                        // Flags and keys are saved only for a 200 reply with tabs. An empty tab
                        // list returns before this point, so the earlier saved values stay.
                        PreferenceUtils.setBoolean(DashboardActivity.this, "latlngupdate", configurationModel.isLatlnUpdate());
                        PreferenceUtils.setString(DashboardActivity.this, "region", configurationModel.getRegion());
                        PreferenceUtils.setBoolean(DashboardActivity.this, "latlngcreate", configurationModel.isLatlnCreate());
                        PreferenceUtils.setString(DashboardActivity.this, "googlekey", configurationModel.getGoogleKey());

                        PreferenceUtils.setString(DashboardActivity.this, "amazonPingUrl", configurationModel.getAmazonPingUrl());
                        Log.i(String.valueOf(this), "amazon " + configurationModel.getAmazonPingUrl());
                        Constants.AMAZONURL = configurationModel.getAmazonPingUrl();
                        PreferenceUtils.setBoolean(DashboardActivity.this, "ftl_create", configurationModel.isTripCreate());
                        PreferenceUtils.setBoolean(DashboardActivity.this, "show_amount", configurationModel.isShowAmount());


                    } else {
                        DialogUtils.showAlert(DashboardActivity.this, ParsingUtils.parseBaseModel(jsonFromNet).getResponseDesc(), null);
                    }
                }
            }).execute("https://sfa.example/livebackend/v1/user/specific/configuration/" + userModel.getId() + "?deviceToken=" + PreferenceUtils.getToken(this));

        } else {
            llRetry.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.GONE);
            DialogUtils.showAlert(this, getString(R.string.network_not_available), null);
        }
    }

    /**
     * Dismisses the meeting dialog whenever the screen loses focus. onStart always assigns the
     * dialog before onPause can run, so it is never null here.
     */
    @Override
    protected void onPause() {
        super.onPause();
        meetingStartConfirmationDialog.dismiss();
    }

    /**
     * Refreshes the dashboard every five seconds. The runnable reposts itself after each run, so
     * once started it repeats with no end condition.
     */
    public void scheduleSendLocation() {
        final Handler handler = new Handler();
        final int delay = 5000; //milliseconds
        handler.postDelayed(new Runnable() {
            public void run() {
                hitDashBoardApi();
                handler.postDelayed(this, delay);

            }
        }, delay);
    }

    /**
     * Each resume tries any pending trip syncs.
     */
    @Override
    protected void onResume() {
        super.onResume();

        updateApi();
    }

    /**
     * Drawer item handler. The drawer is closed before routing, so it is not left open behind the
     * new screen. Logout asks for confirmation first.
     */
    public void performNavigationClick(View v) {
        drawerLayout.closeDrawer(GravityCompat.START);
        switch (v.getId()) {
            case R.id.call_profile:
                startActivity(new Intent(this, ProfileActivity.class));
                break;

            case R.id.ll_share_company_profile:
                startActivity(new Intent(this, DynamicAddClientActivity.class).putExtra("Root", "Update"));
                break;
            case R.id.ll_leads:
                startActivity(LeadActivity.getIntent(DashboardActivity.this, 20));
                break;

            case R.id.ll_vendors:
                startActivity(VendorActivity.getIntent(DashboardActivity.this, 30));
                break;

            case R.id.ll_outdoors:
                startActivity(OutdoorActivity.getIntent(DashboardActivity.this));
                break;

            case R.id.ll_communication:
                startActivity(new Intent(this, CommunicationActivity.class));
                break;

            case R.id.ll_daily_report:
                startActivity(new Intent(this, DailyReportActivity.class));
                break;

            case R.id.ll_pod:
                startActivity(new Intent(this, UploadPodActivity.class));
                break;

            case R.id.ll_assign_pud:
                startActivity(new Intent(this, AssignDeliveryPudActivity.class));
                break;

            case R.id.ll_share:
                showShareDialog();
                break;

            case R.id.ll_remainders:
                startActivity(new Intent(this, ReminderActivity.class));
                break;

            case R.id.ll_request_gps:
                startActivity(new Intent(this, GPSRequestActivity.class));
                break;

            case R.id.ll_change_password:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.llNotification:
                startActivity(new Intent(this, FollowupNotificationActivity.class));
                break;

            case R.id.ll_logout:
                DialogUtils.showAlertWithCancel(this, "Yes", "Do you want to logout ?", new Runnable() {
                    @Override
                    public void run() {
                        LogOutCall();
                    }
                }, null);

                break;

        }
    }

    /**
     * Posts the logout body from getJson. When the call completes, it stops the location service,
     * clears the stored user, preferences and push token, and drops the in-memory user. It then
     * cancels reminder alarms for the scheduled follow-ups still in FollowupData. Finally it opens
     * login with NEW_TASK and CLEAR_TASK, so no dashboard is left in the back stack.
     */
    private void LogOutCall() {


        new NetworkPostConnection(this, new NetworkPostConnection.OnPostResponseListener() {

            @Override
            public void onRemoteCalComplete(String jsonFromNet) {
                Log.d("LogoutResponse", jsonFromNet);

                // Tracking is stopped before the stored user is cleared.
                Intent stopIntent = new Intent(DashboardActivity.this, LiveCurrentLocationService.class);
                stopIntent.putExtra("OdStatus", false);
                startService(stopIntent);

                PreferenceUtils.deleteValue(DashboardActivity.this, "USER_MODEL");
                PreferenceUtils.clearSharedPrefData(DashboardActivity.this);
                PreferenceUtils.setString(DashboardActivity.this, "FCMToken", "");
                PreferenceUtils.deleteValue(DashboardActivity.this, "FCMToken");
                UserModel.setUserModel(null);
                // LiveData delivers its current value to a new observer once the owner is active,
                // so alarms for follow-ups already loaded are cancelled without waiting for a new
                // fetch.
                PreferenceUtils.FollowupData.observe(DashboardActivity.this, new Observer<ArrayList<FollowUpModel>>() {
                    @Override
                    public void onChanged(ArrayList<FollowUpModel> followUpModels) {
                        Log.d("FolloUpModelWhileLogout", followUpModels.toString());
                        timesForNotification.clear();
                        for (int i = 0; i < followUpModels.size(); i++) {
                            if (followUpModels.get(i).getFolloupStatus().equals("SCHEDULED") || followUpModels.get(i).getFolloupStatus().equals("RESCHEDULED")) {
                                if (!followUpModels.get(i).getMeetingScheduledEndDateTime().equals("null")) {
                                    timesForNotification.add(followUpModels.get(i));
                                }
                                if (!timesForNotification.isEmpty()) {

                                    Utils.cancelAllAlarm(DashboardActivity.this, timesForNotification);
                                }
                            }
                        }
                    }
                });

                // The new task with a cleared back stack means back from login cannot return here.
                Intent intent = new Intent(DashboardActivity.this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }, getJson()).execute("https://sfa.example/livebackend/bid/v1/logout");
        Log.d("LogOutApi", "https://sfa.example/livebackend/bid/v1/logout");
    }

    /**
     * Hides the keyboard before handling any click. The map button passes the OD start point that
     * hitDashBoardApi stored; if reading it fails, an alert is shown and the screen restarts.
     */
    @Override
    public void onClick(View view) {
        Utils.hideSoftKeyboard(this);
        switch (view.getId()) {
            case R.id.iv_menu:
                drawerLayout.openDrawer(Gravity.LEFT, true);
                break;
            case R.id.cvToolbarNotification:
                startActivity(new Intent(this, FollowupNotificationActivity.class));
                break;

            case R.id.iv_maps:
                try {
                    Toast.makeText(this, "Navigate to Map", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(DashboardActivity.this, MapsActivityNew.class);
                    try {
                        // FirstLatLong holds the "lat,long" text saved from today's server record,
                        // and is empty before any record was seen.
                        String firstLatLong = PreferenceUtils.getString(this, "FirstLatLong");
                        intent.putExtra("LatLong", firstLatLong);
                    } catch (Exception e) {
                        DialogUtils.showAlertForOd(this, "Location fetching is in progress ", () -> {
                            finish();
                            startActivity(getIntent());
                        });
                    }
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;

            case R.id.layout_retry:
                getConfiguration();
                break;

        }
    }

    /**
     * Back first closes an open drawer. Otherwise leaving needs confirmation, which then runs the
     * normal back behaviour.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            DialogUtils.showAlertWithCancel(this, "Yes, Exit", "Do you want to exit?", new Runnable() {
                @Override
                public void run() {
                    DashboardActivity.super.onBackPressed();
                }
            }, null);
        }
    }

    /**
     * Clears the background flag, unregisters the GPS receiver registered in onCreate, stops the
     * shared request queue so it takes no further requests, and disconnects the settings client.
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();
        PreferenceUtils.setBoolean(this, "isAppInBackground", false);
        unregisterReceiver(gpsReciever);
        // The shared queue exists only if hitDashBoardApi or followupApiForDistanceCal has run.
        if (dashboardRequestQueue != null) {
            dashboardRequestQueue.stop();
        }
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }

    }

    /**
     * Online only; each pending flag starts its own sync in SyncUtils.
     */
    private void updateApi() {
        if (Utils.isNetworkAvailable(this)) {
            if (PreferenceUtils.getBoolean(this, "is_new_trip_sync_pending")) {
                SyncUtils.syncNewTripModel(this);
            }

            if (PreferenceUtils.getBoolean(this, "is_last_trip_sync_pending")) {
                SyncUtils.syncLastTripModel(this);
            }
        }
    }

    private String createPostParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", UserModel.getInstance(this).getId() + "");
            jsonObject.put("deviceType", "Android");
            jsonObject.put("token", FirebaseInstanceId.getInstance().getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Asks the server for the current OD and opens the outdoor screen on a 200 reply. An empty
     * reply is ignored, and parse errors are logged.
     */
    private void getCurrentOD() {
        if (Utils.isNetworkAvailable(this)) {
            new NetworkPostConnection(this, new NetworkPostConnection.OnPostResponseListener() {
                @Override
                public void onRemoteCalComplete(String jsonFromNet) {
                    try {
                        // An empty or null reply is turned into "" by getNonNullString and
                        // ignored.
                        if (Utils.getNonNullString(jsonFromNet).equals("")) {
                            return;
                        }
                        if (ParsingUtils.parseBaseModel(jsonFromNet).getResponseCode() == 200) {
                            startActivity(OutdoorActivity.getIntent(DashboardActivity.this));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, createPostParams()).execute(Constants.getServiceUrl("outwork/current_od"));
        } else {
            DialogUtils.showAlert(this, getString(R.string.network_not_available), null);
        }
    }

    /**
     * Collects a mobile number and sends the customer app's store link by SMS or a messaging app;
     * the number can also be filled from a picked contact. Only a non-blank number is accepted.
     * After sending, mobileNumber is reset to empty, so a later dialog is not prefilled with the
     * old pick.
     */
    private void showShareDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(DashboardActivity.this);
        View add_view = getLayoutInflater().inflate(R.layout.dialog_share, null);

        EditText etMobileNum = add_view.findViewById(R.id.et_mobile_number);

        builder.setView(add_view);
        AlertDialog dialog = builder.create();
        dialog.show();

        add_view.findViewById(R.id.iv_whatsapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(DashboardActivity.this);
                if (isValidMobile(etMobileNum.getText().toString()))
                {
                    onClickWhatsApp(etMobileNum.getText().toString().trim());
                    dialog.dismiss();
                    mobileNumber.setValue("");
                }
            }
        });


        add_view.findViewById(R.id.iv_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(DashboardActivity.this);
                if (isValidMobile(etMobileNum.getText().toString()))
                {
                    // smsto: opens the SMS app addressed to the trimmed number, with the store
                    // link as the message body.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("smsto:" + etMobileNum.getText().toString().trim()));
                    intent.putExtra("sms_body", "https://play.google.com/store/apps/details?id=com.galvatro.customer");
                    DashboardActivity.this.startActivity(intent);
                    dialog.dismiss();
                    mobileNumber.setValue("");
                }
            }
        });

        add_view.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(DashboardActivity.this);
                dialog.dismiss();
            }
        });

        add_view.findViewById(R.id.iv_contacts).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(DashboardActivity.this);
                // With contacts permission the picker opens at once with request code 1. Otherwise
                // the permission is requested, and the grant handler opens the picker.
                if (ActivityCompat.checkSelfPermission(DashboardActivity.this,
                        Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(intent, 1);
                } else {
                    requestContactsPermission();
                }

            }
        });

        // Older observers still point to a previous dialog's field, so they are removed before
        // this dialog's field is observed. LiveData also delivers the current value at once, which
        // is why an empty value is skipped.
        mobileNumber.removeObservers(this);
        mobileNumber.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Log.d("LiveData Observer", s + " ");
                if (etMobileNum != null && !s.isEmpty()) {
                    etMobileNum.setText(phoeNumberWithOutCountryCode("" + s));
                }
            }
        });
    }

    // method for get phone number with out country code
    public String phoeNumberWithOutCountryCode(String mobileNumber) {
        // Returns the national part of a number parsed with IN as the default region, e.g. "+91
        // 98765 43210" or "098765 43210" gives "9876543210". If parsing fails, all non-digits are
        // stripped and one leading 0 is removed. The country code is only logged.
        String onlyNumber = "";
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            Phonenumber.PhoneNumber phone = phoneUtil.parse(mobileNumber, "IN");

            int code = phone.getCountryCode();
            long number = phone.getNationalNumber();

            onlyNumber = number + "";
            Log.i("code", "code " + code);
            Log.i("code", "national number " + number);
        } catch (NumberParseException e) {
            System.err.println("NumberParseException was thrown: " + e.toString());
            String cleanPhone = mobileNumber.replaceAll("\\D", "");
            if (cleanPhone.startsWith("0")) {
                cleanPhone = cleanPhone.substring(1);
            }
            onlyNumber = cleanPhone;
        }

        return onlyNumber + "";
    }

    /**
     * Rejects only blank input, with a toast; length and digits are not checked.
     */
    private boolean isValidMobile(String s) {
        if (s.trim().isEmpty()) {
            Toast.makeText(DashboardActivity.this, "Please Enter Mobile Number", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Shares the store link with a messaging app, using a jid made of 91, the number and that
     * app's address suffix. A missing app becomes a toast, and any other failure is logged.
     */
    public void onClickWhatsApp(String mobileNumber) {
        PackageManager packageManager = this.getPackageManager();
        Intent i = new Intent(Intent.ACTION_MAIN);

        try {
            String url = "https://play.google.com/store/apps/details?id=com.galvatro.customer";
            // Throws NameNotFoundException when the messaging app is not installed, so the intent
            // is never sent in that case.
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);

            i.setAction(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_TEXT, url);
            i.putExtra("jid", "91" + mobileNumber + "@s.whatsapp.net"); //phone number without "+" prefix

            i.setPackage("com.whatsapp");

            this.startActivity(i);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two flows arrive here. A successful result with any code except 111 is taken as a contact
     * pick: the contact's id is used to query its phone numbers, and the last one found is
     * published to mobileNumber for the share dialog. Code 111 is the location-settings
     * resolution: cancelling unchecks OD and closes the screen, and accepting shows progress for
     * half a second.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode != 111) {
            //the selected contact
            final Uri uri = data.getData();
            final ContentResolver resolver = this.getContentResolver();
            Cursor cursor = resolver.query(uri, null, null, null, null);
            if (cursor.moveToFirst()) {
                String name = "";
                String number = "";
                // name holds the contact _ID, which is the filter for the phone query below.
                name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                // HAS_PHONE_NUMBER is "1" when the contact has numbers. Only then are phone rows
                // read, and the loop keeps the last one.
                if (Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)).equalsIgnoreCase("1") ? "true" : "false")) {
                    Cursor numbers = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + name, null, null);
                    while (numbers.moveToNext()) {
                        number = numbers.getString(numbers.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    }
                    numbers.close();
                }
                Log.d("cursor", "num-> " + number);
                // Publishing through LiveData lets the share dialog's observer fill its field,
                // even though this result arrives after the dialog was built.
                mobileNumber.setValue(number);
            }
            cursor.close();
        }
        // 111 is the request code that displayLocationSettingsRequest passes to
        // startResolutionForResult.
        if (requestCode == 111) {
            if (resultCode == Activity.RESULT_CANCELED) {
                switchOd.setChecked(false);
                tvTime.setVisibility(View.GONE);
                tvStartLatLong.setVisibility(View.GONE);
                finish();
            }
            if (resultCode == Activity.RESULT_OK) {
                progressDialog.show();
                // Shows progress for 500 ms and then dismisses it; no other state changes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                    }
                }, 500);


            }
        }
    }


    /**
     * Shows a short explanation when the system says one is due, then requests READ_CONTACTS in
     * either case. The result arrives in onRequestPermissionsResult under REQUEST_READ_CONTACTS.
     */
    protected void requestContactsPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(DashboardActivity.this,
                Manifest.permission.READ_CONTACTS)) {
            Toast.makeText(DashboardActivity.this, "Contacts permission is needed to pick a number", Toast.LENGTH_SHORT).show();
        }
        ActivityCompat.requestPermissions(DashboardActivity.this,
                new String[]{Manifest.permission.READ_CONTACTS},
                REQUEST_READ_CONTACTS);
    }

    /**
     * Saves the foreground check under isAppInBackground each time the screen stops; onDestroy
     * sets the key back to false.
     */
    @Override
    protected void onStop() {
        super.onStop();
        PreferenceUtils.setBoolean(this, "isAppInBackground", isAppOnForeground(this));
        isAppOnForeground(this);
    }

    /**
     * Returns true when a running process named after this package has foreground importance. A
     * null process list counts as not in the foreground.
     */
    private boolean isAppOnForeground(Context ctx) {
        ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null)
            return false;
        String packageName = ctx.getPackageName();
        for (ActivityManager.RunningAppProcessInfo runningAppProcess : runningAppProcesses) {
            if (runningAppProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && runningAppProcess.processName.equals(packageName))
                return true;
        }
        return false;
    }

    // Asks the user to turn on location when the device settings are not sufficient.
    private void displayLocationSettingsRequest(Context context) {
        // Checks whether the device settings satisfy a high-accuracy request. When they can be
        // fixed, it shows the system dialog with request code 111, which onActivityResult handles.
        // Each call builds a new settings client, so any previous one is disconnected first.
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        googleApiClient = new GoogleApiClient.Builder(context).addApi(LocationServices.API).build();
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // The 10-second interval and 5-second fastest interval describe the request being checked;
        // no updates are requested here.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        // setAlwaysShow makes the system show the dialog when a change is needed, instead of
        // offering a never-again choice.
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());

        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        Log.i(TAG, "All location settings are satisfied.");
                        break;
                    // Only this case opens a dialog; success and settings that cannot be changed
                    // are just logged.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        Log.i(TAG, "Location settings are not satisfied. Show the user a dialog to upgrade location settings ");

                        try {

                            // Show the dialog by calling startResolutionForResult(), and check the result
                            // in onActivityResult().
                            status.startResolutionForResult(DashboardActivity.this, 111);
                        } catch (IntentSender.SendIntentException e) {
                            Log.i(TAG, "PendingIntent unable to execute request.");
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Log.i(TAG, "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                        break;
                }
            }
        });
    }

    /**
     * Reports whether the active network carries a VPN. On Android M and later it checks the
     * active network's VPN transport; earlier it checks the connection state of the VPN network
     * type. No active network counts as no VPN.
     */
    private boolean checkVPNStatus() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network activeNetwork = cm.getActiveNetwork();
            NetworkCapabilities caps = cm.getNetworkCapabilities(activeNetwork);
            Log.d("VPN-SAM", "in New Android Version");
            return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
        } else {
            Log.d("VPN-SAM", "in Old Android Version");
            NetworkInfo vpnInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_VPN);
            return vpnInfo != null && vpnInfo.isConnectedOrConnecting();
        }
    }

    /**
     * Gets one fix into newLat and newLong for the follow-up card, using its own callback that
     * unregisters itself after the first result. Without permission it returns, and both values
     * stay as they were. It replaces mFusedLocationClient, which the OD callback also uses.
     */
    void requestLocation() {

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // A 600 ms interval with a 100 ms fastest interval asks for a quick first fix; the
        // callback stops after it.
        locationRequest.setInterval(600);
        locationRequest.setFastestInterval(100);
        LocationCallback newLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                Location location = locationResult.getLastLocation();
                newLat = location.getLatitude();
                newLong = location.getLongitude();
                mFusedLocationClient.removeLocationUpdates(this);
            }
        };

        mFusedLocationClient.requestLocationUpdates(locationRequest, newLocationCallback, null);
    }

    /**
     * Logs in again with the saved credentials when the stored user has no id. On a 200 reply the
     * user fields are copied into the UserModel singleton, saved and loaded back, then the same
     * start-up as setData runs, plus the key-value fetch. Offline nothing is sent, and a network
     * error shows a generic alert.
     */
    private void hitLoginApi() throws JSONException {
        String LOGIN_URL = Constants.getServiceUrl("v2/galvatro/login/hrms");
        JSONObject jsonObject = new JSONObject();
        CredentialModel credentialModel = PreferenceUtils.getCredentialsModel(this);
        // With no saved credentials the body stays empty, and the request is still sent when
        // online.
        if (credentialModel != null) {
            jsonObject.put("userName", credentialModel.getUserName());
            jsonObject.put("password", credentialModel.getPassword());
            jsonObject.put("companyToken", credentialModel.getCompanyToken());
            jsonObject.put("deviceToken", userModel.getToken());
        }
        if (Utils.isNetworkAvailable(this)) {

            RequestQueue requestQueue = Volley.newRequestQueue(this);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, LOGIN_URL, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (response.optInt("responseCode") == 200) {
                        JSONObject jsonObject1 = response.optJSONObject("data");

                        // The singleton is updated in place and saved. The field is then loaded
                        // back from preferences, so it matches exactly what was saved.
                        UserModel userModel1 = UserModel.getInstance(DashboardActivity.this);
                        if (jsonObject1 != null) {
                            userModel1.setId(jsonObject1.optInt("id"));
                            userModel1.setLtlId(jsonObject1.optInt("ftlUserId"));
                            userModel1.setName(jsonObject1.optString("name"));
                            userModel1.setRole(jsonObject1.optString("role"));
                            userModel1.setEmail(jsonObject1.optString("email"));
                            userModel1.setContactNo(jsonObject1.optString("contactNo"));
                            userModel1.setDesignation(jsonObject1.optString("designation"));
                            userModel1.setHrmsUserId(jsonObject1.optInt("hrmsUserId"));
                            userModel1.setSiteId(jsonObject1.optInt("siteId"));
                            userModel1.setHrmsCompanyId(jsonObject1.optInt("hrmsCompanyId"));
                            userModel1.setIsFirstTimeLogin(true);
                            userModel1.setIsAttendenceByBothOurAndHrms(jsonObject1.optBoolean("isAttendenceByBothOurAndHrms"));
                            userModel1.setIsAttendenceByOurApp(jsonObject1.optBoolean("isAttendenceByOurApp"));
                            userModel1.setIsFirstTimeLogin(true);
                            userModel1.setUserPhoto(jsonObject1.optString("userPhotoPath"));
                            userModel1.setCompanyLogoUrl(jsonObject1.optString("companyLogoUrl"));
                            PreferenceUtils.saveUserModel(DashboardActivity.this, userModel1);
                            userModel = PreferenceUtils.getUserModel(DashboardActivity.this);
                            // A saved user whose id is still 0 after a 200 login cannot load the
                            // dashboard, so the user is sent through logout to sign in again.
                            if (userModel != null) {
                                if (userModel.getId() != 0) {
                                    Log.d("UserIdAfterHitApi", String.valueOf(userModel.getId()));
                                    hitKeyValueApi();
                                    hitDashBoardApi();
                                    requestLocation();
                                    getConfiguration();
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        setupRecycler();
                                    }
                                    getCompanyConfiguration();
                                    FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(DashboardActivity.this, new OnCompleteListener<InstanceIdResult>() {
                                        @Override
                                        public void onComplete(@NonNull Task<InstanceIdResult> task) {

                                            String token = task.getResult().getToken();

                                            if (!Objects.equals(PreferenceUtils.getString(DashboardActivity.this, "FCMToken"), token)) {

                                                try {
                                                    callFCMTokenApi(DashboardActivity.this, token);
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    });
                                } else {
                                    DialogUtils.showAlertForOd(DashboardActivity.this, "Please Login Again To Continue", new Runnable() {
                                        @Override
                                        public void run() {
                                            LogOutCall();
                                        }
                                    });
                                }
                            }
                        }
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    DialogUtils.showAlert(DashboardActivity.this, "Something Went Wrong !", null);
                }
            });
            requestQueue.add(jsonObjectRequest);
        }
    }

    ///////// ** Key value Api **
    private void hitKeyValueApi() {
        // Fetches the company's template key-value data and saves it through PreferenceUtils. A
        // non-200 reply keeps whatever was saved before, and errors are only logged. It is called
        // from onCreate and again after a successful re-login.
        try {
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            UserModel userModel = UserModel.getInstance(this);
            String KEY_VALUE_URL = Constants.getServiceUrl("get/template/data?") + "companyId=" + userModel.getHrmsCompanyId() + "&templateTypeId=5";
            Log.d("HitKeyValueApiUrl", KEY_VALUE_URL);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, KEY_VALUE_URL, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.d("responseKeyyValue", response.toString());
                    // Gson maps the full reply into keyValueDataModel, which is saved and then
                    // read back for the log.
                    if (response.optInt("responseCode") == 200) {
                        Gson gson = new Gson();
                        keyValueDataModel keyValueDataModel1 = gson.fromJson(response.toString(), keyValueDataModel.class);
                        PreferenceUtils.saveKeyValueModel(DashboardActivity.this, keyValueDataModel1);
                        Log.d("keyValueModel", PreferenceUtils.getKeyValueModel(DashboardActivity.this).toString());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d("ErrorScheduled", error.toString());
                }
            });
            requestQueue.add(jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
