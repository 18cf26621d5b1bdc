/*
 * Collects the details of an unlisted party (name, phone, address, contact person, purpose of
 * visit, designation, remarks, travel mode). It then either passes them to the
 * communication-details screen or records the start of a trip. A static call type, set by
 * getIntent before launch, chooses the header, the button label and what the button does. At
 * creation the screen asks for location permission, checks Play Services and connects a
 * GoogleApiClient whose callbacks fill lat, lng and currentAddress, which are read later when the
 * trip is saved. Text watchers enable the button only while six fields are non-empty. Saving
 * writes a row through Trips, advances a stored trip counter and marks a trip as ongoing;
 * startTripApiCall instead posts a JSON body and queues it in preferences when offline.
 */
package com.galvatro.odreporting.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.iid.FirebaseInstanceId;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.database.Trips;
import com.galvatro.odreporting.models.BaseModel;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.models.VendorsModel;
import com.galvatro.odreporting.network.NetworkPostConnection;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.galvatro.odreporting.utils.Utils;

import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One activity plays the roles of click handler, Play Services connection callback and fused
 * location listener, so every callback lands on this instance and writes the same lat, lng and
 * currentAddress fields.
 */
public class AddNewAnonymousActivity extends BaseActivity implements View.OnClickListener, Constants.IntentCallType,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    private Button btnCreate;
    private ImageView ivMenu, ivEdit;
    private int gMaxPhoneChars = 10, gMaxNameChars = 20, gMaxAddressChars = 150, panMaxChar = 10, etGSTMaxChar = 15;
    private ProgressDialog progressDialog;
    private EditText etName, etRemarks, etPhoneNo, etAddress, etContactPerson, etPurpose, etDesignation;
    /**
     * Static so the value set in getIntent reaches the instance the Intent later creates; it also
     * keeps its last value after this screen closes until the next getIntent call. -1 means no
     * type was set, and initUI then leaves the layout's own header and button text.
     */
    private static int sIntentCallType = -1;
    /**
     * Set only by the three-argument getIntent and read by gotoViewMode, which replaces a null
     * with an empty VendorsModel.
     */
    private static VendorsModel vendorsModel;
    private VendorsModel responseVendorsModel;
    private Trips trips;
    private Spinner spinnerTravelMode;

    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    /**
     * Both stay 0.0 until a fix arrives; onClick treats the pair 0.0, 0.0 as no location found.
     */
    private Double lat = 0.0, lng = 0.0;
    /**
     * Stays empty until getAddress gets a result from the geocoder, and then holds only the first
     * address line.
     */
    private String currentAddress = "";

    /**
     * The call type goes into the static field, not into the Intent extras, so the screen shows
     * whatever type was set by the latest getIntent call.
     */
    public static Intent getIntent(Context context, int callType) {
        sIntentCallType = callType;
        return new Intent(context, AddNewAnonymousActivity.class);
    }

    /**
     * Also stores the vendor whose name, phone and address gotoViewMode shows for call type 66.
     */
    public static Intent getIntent(Context context, int callType, VendorsModel model) {
        sIntentCallType = callType;
        vendorsModel = model;
        return new Intent(context, AddNewAnonymousActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initUI, initListener and setData are overrides and are not called from here.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_anonymous);
        trips = new Trips(this);
        // Asks for permission first; if neither location permission is granted yet, the client is
        // not built below and is built later from onRequestPermissionsResult once the user grants
        // it.
        checkPermission();
        // Without Play Services only a toast is shown and the screen stays open with no location
        // client, so lat and lng stay 0.0.
        if (!checkGooglePlayServices()) {
            Log.d("MyLocation", "Finishing test case since Google Play Services are not available");
            Toast.makeText(this, "Google Play Services are not available", Toast.LENGTH_SHORT).show();
        } else {
            Log.d("MyLocation", "Google Play Services available.");
            // Either fine or coarse location is enough to start the client.
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                buildGoogleApiClient();
            }
        }
    }

    /**
     * The connection completes asynchronously, and its result arrives in onConnected or
     * onConnectionFailed. The method synchronizes on the activity.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build();
        mGoogleApiClient.connect();
    }

    /**
     * Returns true only for SUCCESS. For an error the user can resolve, it also shows the
     * platform's error dialog with request code 0, and it still returns false.
     */
    private boolean checkGooglePlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(this, result, 0).show();
            }
            return false;
        }
        return true;
    }

    @Override
    public void initUI() {
        ivMenu = (ImageView) findViewById(R.id.mivMenu);
        ivEdit = (ImageView) findViewById(R.id.miv_edit);
        btnCreate = (Button) findViewById(R.id.btn_create);
        // Call types 60 to 65 come in pairs: the even member saves and starts a trip, the odd
        // member goes to communication details; 60/61 use the vendor header, 62/63 the client
        // header, and 64/65 the generic one.
        if (sIntentCallType == 60) {
            ((TextView) findViewById(R.id.m_tvHeader)).setText(R.string.label_add_anonymous_vendor);
            btnCreate.setText(R.string.label_save_and_start_trip);
        } else if (sIntentCallType == 61) {
            ((TextView) findViewById(R.id.m_tvHeader)).setText(R.string.label_add_anonymous_vendor);
            btnCreate.setText(R.string.label_add_comm_details);
        } else if (sIntentCallType == 62) {
            ((TextView) findViewById(R.id.m_tvHeader)).setText(R.string.label_add_anonymous_client);
            btnCreate.setText(R.string.label_save_and_start_trip);
        } else if (sIntentCallType == 63) {
            ((TextView) findViewById(R.id.m_tvHeader)).setText(R.string.label_add_anonymous_client);
            btnCreate.setText(R.string.label_add_comm_details);
        } else if (sIntentCallType == 64) {
            ((TextView) findViewById(R.id.m_tvHeader)).setText(R.string.label_add_anonymous);
            btnCreate.setText(R.string.label_save_and_start_trip);
        } else if (sIntentCallType == 65) {
            ((TextView) findViewById(R.id.m_tvHeader)).setText(R.string.label_add_anonymous);
            btnCreate.setText(R.string.label_add_comm_details);
        }
        // Primary-coloured text on a half-transparent button is the same look that toggleAbility
        // gives the disabled state.
        btnCreate.setTextColor(getResources().getColor(R.color.colorPrimary));
        // The button starts dimmed and disabled. toggleAbility, which the text watchers drive,
        // enables it once the fields are filled.
        btnCreate.setAlpha(0.5f);
        btnCreate.setEnabled(false);
        etName = (EditText) findViewById(R.id.et_anonymous_name);
        etRemarks = (EditText) findViewById(R.id.et_remarks);
        etPhoneNo = (EditText) findViewById(R.id.et_phone_no);
        etAddress = (EditText) findViewById(R.id.et_address);
        spinnerTravelMode = (Spinner) findViewById(R.id.spinnerTravelMode);
        etContactPerson = (EditText) findViewById(R.id.et_contact_person);
        etPurpose = (EditText) findViewById(R.id.et_purpose_visit);
        etDesignation = (EditText) findViewById(R.id.et_designation);

        // Call type 66 opens a read-only view: it makes a view, looked up by a raw numeric id,
        // visible, fills the stored vendor's name, phone and address, and hides the button until
        // the edit icon is tapped.
        if (sIntentCallType == 66) {
            findViewById(2131296946).setVisibility(View.VISIBLE);
            ivEdit.setImageResource(R.drawable.edit);
            gotoViewMode();
            toggleFieldEditable(false);
        }
        // Created once here and reused by startTripApiCall for each network request.
        progressDialog = DialogUtils.getProgressDialog(this);
    }

    /**
     * Copies the stored vendor's name, contact number and address into the three inputs through
     * Utils.getNonNullString. Setting the text fires the text watchers, which can re-enable or
     * disable the button.
     */
    private void gotoViewMode() {
        if (vendorsModel == null) {
            vendorsModel = new VendorsModel();
        }
        etName.setText(Utils.getNonNullString(vendorsModel.getName()));
        etPhoneNo.setText(Utils.getNonNullString(vendorsModel.getContactNo()));
        etAddress.setText(Utils.getNonNullString(vendorsModel.getAddress()));
    }

    /**
     * true shows the close icon and the button and gives the three fields their text and phone
     * keyboards again. false shows the edit icon, relabels the button as update for the next time
     * it shows, hides it, and sets TYPE_NULL so no soft keyboard opens. Only name, phone and
     * address change here; the other inputs stay editable.
     */
    private void toggleFieldEditable(boolean flag) {
        if (flag) {
            ivEdit.setImageResource(R.drawable.close);
            btnCreate.setVisibility(View.VISIBLE);
            etName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
            etPhoneNo.setInputType(InputType.TYPE_CLASS_PHONE);
            etAddress.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS);
        } else {
            ivEdit.setImageResource(R.drawable.edit);
            btnCreate.setText(getResources().getString(R.string.label_update));
            btnCreate.setVisibility(View.GONE);
            etName.setInputType(InputType.TYPE_NULL);
            etPhoneNo.setInputType(InputType.TYPE_NULL);
            etAddress.setInputType(InputType.TYPE_NULL);
        }
    }

    @Override
    public void initListener() {
        // Menu, edit icon and button all go to onClick, which tells them apart by view id.
        ivMenu.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        btnCreate.setOnClickListener(this);
        // All six watchers apply the same all-fields check; remarks gets no watcher, so it never
        // affects the button and may stay empty.
        etName.addTextChangedListener(new GenericTextWatcher(etName));
        etPhoneNo.addTextChangedListener(new GenericTextWatcher(etPhoneNo));
        etAddress.addTextChangedListener(new GenericTextWatcher(etAddress));
        etContactPerson.addTextChangedListener(new GenericTextWatcher(etContactPerson));
        etPurpose.addTextChangedListener(new GenericTextWatcher(etPurpose));
        etDesignation.addTextChangedListener(new GenericTextWatcher(etDesignation));
    }

    @Override
    public void setData() {
        // A fixed list of three travel modes; the spinner shows the first, "Bike", until the user
        // picks another, and the chosen string is stored with the trip unchanged.
        ArrayAdapter adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
                new String[]{"Bike", "Car", "Train"});
        spinnerTravelMode.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before any of the three actions runs.
        Utils.hideSoftKeyboard(this);
        switch (v.getId()) {
            case R.id.mivMenu:
                onBackPressed();
                break;
            case R.id.miv_edit:
                // A visible button means edit mode. Leaving edit mode hides the button first and
                // then reloads the stored vendor values, so typed changes are thrown away.
                if (btnCreate.getVisibility() == View.VISIBLE) {
                    toggleFieldEditable(false);
                    gotoViewMode();
                } else
                    toggleFieldEditable(true);
                break;
            case R.id.btn_create:
                // Odd call types go on to communication details with the typed party, as the
                // vendor screen does for 42, and start no trip.
                if (sIntentCallType == 61 || sIntentCallType == 63 || sIntentCallType == 65) {
                    Intent intent = AddNewCommunicationActivity.getIntent(this);
                    // Extras keys are name, contactperson, contactnumber and type. type is
                    // "client" only for 63, so both 61 and 65 send "vendor". finish removes this
                    // screen so Back does not return to it.
                    intent.putExtra("name", etName.getText().toString().trim());
                    intent.putExtra("contactperson", etContactPerson.getText().toString().trim());
                    intent.putExtra("contactnumber", etPhoneNo.getText().toString().trim());
                    intent.putExtra("type", sIntentCallType == 63 ? "client" : "vendor");
                    startActivity(intent);
                    finish();
                    break;
                }
                // Only a warning: the trip is still saved below with coordinates "0.0" and
                // whatever address is held, possibly empty.
                if (lat == 0.0 && lng == 0.0) {
                    Toast.makeText(this, "Location Not Found", Toast.LENGTH_SHORT).show();
                }
                // The adapter holds only String entries, so the cast holds.
                String travelMode = (String) spinnerTravelMode.getSelectedItem();
                // Every call type other than 61, 63 and 65 reaches this, including 66 after the
                // user switches to edit mode.
                createTripInLocalDatabase(
                        etPurpose.getText().toString().trim(),
                        etContactPerson.getText().toString().trim(),
                        travelMode,
                        etDesignation.getText().toString().trim(),
                        etPhoneNo.getText().toString().trim()
                );
                break;
        }
    }

    /**
     * Acts only when handed btnCreate; any other view is ignored. Enabled means white text, full
     * opacity and clickable; disabled means primary text, half opacity and not clickable.
     */
    private void toggleAbility(View dependentView, boolean shouldEnable) {
        if (dependentView.getId() == R.id.btn_create) {
            if (shouldEnable) {
                btnCreate.setTextColor(getResources().getColor(R.color.white));
                btnCreate.setAlpha(1f);
                btnCreate.setEnabled(true);
            } else {
                btnCreate.setTextColor(getResources().getColor(R.color.colorPrimary));
                btnCreate.setAlpha(0.5f);
                btnCreate.setEnabled(false);
            }
        }
    }

    /**
     * Builds the request body as a JSON string. The user id is sent as text inside a nested
     * "users" object. startLatLong joins the coordinates with a comma, for example lat 12.5 and
     * lng 77.25 give "12.5,77.25", and 0.0 and 0.0 give "0.0,0.0". tripStartTime and
     * isEnableTrackerApi are sent as strings, while type is the number 3. If the token is null,
     * org.json's put removes the "token" key instead of writing null. A JSONException stops the
     * filling, and whatever was put so far is returned.
     */
    private String getStartTripParams(String travelMode) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject userObject = new JSONObject();
            userObject.put("id", "" + UserModel.getInstance(this).getId());
            jsonObject.put("users", userObject);
            jsonObject.put("contactPerson", etContactPerson.getText().toString().trim());
            jsonObject.put("visitReason", etPurpose.getText().toString().trim());
            jsonObject.put("contactPersonDesignation", etDesignation.getText().toString().trim());
            jsonObject.put("startAddress", currentAddress);
            jsonObject.put("startLatLong", lat + "," + lng);
            jsonObject.put("travelMode", travelMode);
            jsonObject.put("conclusion", "");
            jsonObject.put("deviceType", "Android");
            jsonObject.put("token", FirebaseInstanceId.getInstance().getToken());
            jsonObject.put("tripStartTime", System.currentTimeMillis() + "");
            jsonObject.put("isEnableTrackerApi", PreferenceUtils.getTrackerApiStatus(this) + "");
            jsonObject.put("type", 3);
            jsonObject.put("phone", etPhoneNo.getText().toString().trim());
            jsonObject.put("remarks", etRemarks.getText().toString().trim());
            jsonObject.put("address", etAddress.getText().toString().trim());
            jsonObject.put("name", etName.getText().toString().trim());
            jsonObject.put("relationshipType", "Others");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    private void startTripApiCall(final String travelMode) {
        // Params are built before the network check so the same string can be queued when offline.
        String params = getStartTripParams(travelMode);
        if (Utils.isNetworkAvailable(this)) {
            progressDialog.show();
            new NetworkPostConnection(this, new NetworkPostConnection.OnPostResponseListener() {
                @Override
                public void onRemoteCalComplete(String response) {
                    DialogUtils.hideProgressDialog(progressDialog);
                    // A null or empty response counts as no connection; in that case the screen
                    // stays open so the user can retry.
                    if (Utils.getNonNullString(response).equals("")) {
                        DialogUtils.showAlert(AddNewAnonymousActivity.this, "Unable to connect to server. Please try again.", null);
                    } else {
                        BaseModel baseModel = ParsingUtils.parseBaseModel(response);
                        // On 200 the screen starts the location check service, sets the shared
                        // flag that a new trip started, and closes.
                        if (baseModel.getResponseCode() == 200) {
                            Utils.startLocationCheackService(AddNewAnonymousActivity.this);
                            Toast.makeText(AddNewAnonymousActivity.this, getString(R.string.trip_ready), Toast.LENGTH_SHORT).show();
                            Constants.DataChanges.isNewTripStarted = true;
                            finish();
                        } else {
                            // Any other code records the last-used time; 409 shows the
                            // trip-running message, and all others show the server's own
                            // description.
                            Utils.setLastUsedTime(AddNewAnonymousActivity.this);
                            if (baseModel.getResponseCode() == 409)
                                DialogUtils.showAlert(AddNewAnonymousActivity.this, getString(R.string.trip_running), null);
                            else
                                DialogUtils.showAlert(AddNewAnonymousActivity.this, baseModel.getResponseDesc(), null);
                        }
                    }
                }
            }, params).execute(Constants.getServiceUrl("outwork/create_od"));
        } else {
            // Only one offline trip can wait at a time. If the boolean key is already set, the
            // user is told a sync is pending and the screen stays open. Otherwise the params are
            // stored under new_trip_sync_pending, the boolean is set under
            // is_new_trip_sync_pending, and the screen closes as if the trip had started.
            if (PreferenceUtils.getBoolean(this, "is_new_trip_sync_pending")) {
                DialogUtils.showAlert(this, getString(R.string.sync_pending), null);
            } else {
                DialogUtils.showAlert(this, getString(R.string.sync_message), null);
                PreferenceUtils.setString(this, "new_trip_sync_pending", params);
                PreferenceUtils.setBoolean(this, "is_new_trip_sync_pending", true);
                Toast.makeText(this, getString(R.string.trip_ready), Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }


    /**
     * Checks all six required fields after any edit, whatever field the watcher was attached to,
     * so a single rule controls the button.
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
        public void afterTextChanged(Editable editable) {
            if (isEditTextFilled(etName)
                    && isEditTextFilled(etPhoneNo) && isEditTextFilled(etAddress) && isEditTextFilled(etContactPerson) && isEditTextFilled(etPurpose) && isEditTextFilled(etDesignation)) {
                // The button is toggled only when its state actually changes, so a keystroke that
                // keeps the same state does nothing.
                if (!btnCreate.isEnabled()) {
                    toggleAbility(btnCreate, true);
                }
            } else {
                if (btnCreate.isEnabled()) {
                    toggleAbility(btnCreate, false);
                }
            }
        }
    }

    /**
     * Only an empty string counts as unfilled. A field holding only spaces counts as filled, but
     * every caller trims the text, so such a value is stored or sent as empty.
     */
    private boolean isEditTextFilled(EditText editText) {
        boolean isFilled = true;
        String info = editText.getText().toString();
        if (info.equals("")) {
            isFilled = false;
        }
        return isFilled;
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * The request is built only after connecting, because getLocation passes it to
     * requestLocationUpdates: one-second intervals at balanced power accuracy. It is used only
     * when no last known location exists.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.d("ApiClientConnection", "onConnected");
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(1000);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        getLocation();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * Checks permission again because the fused API call needs it. It uses the last known fix when
     * there is one. If not, it subscribes this activity to updates, which go to onLocationChanged
     * until onStop removes them.
     */
    private void getLocation() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Location location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            if (location != null) {
                lat = location.getLatitude();
                lng = location.getLongitude();
                getAddress(lat, lng);
                Log.d("Location", "Lat->" + lat + " ,lng->" + lng);
            } else {
                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
                Log.d("CurrentTrip", "Request LocationChanged");
            }
        }
    }

    /**
     * Only API 23 and above need a runtime request. Both permissions are asked for when either is
     * missing, and both branches send the same request with code 11, whose answer comes back in
     * onRequestPermissionsResult.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                            11);
                } else {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                            11);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 11: {
                // Only the first result, fine location by request order, is checked. A denial does
                // nothing further, so no client is built and lat and lng stay 0.0.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!checkGooglePlayServices()) {
                        Log.d("MyLocation", "Finishing test case since Google Play Services are not available");
                        Toast.makeText(this, "Google Play Services are not available", Toast.LENGTH_SHORT).show();
                    } else {
                        Log.d("MyLocation", "Google Play Services available.");
                        buildGoogleApiClient();
                    }
                    // Asks again only if one of the two permissions is still not granted.
                    checkPermission();
                }
            }
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        // Each update overwrites the coordinates and runs the geocoder again, so a save uses the
        // latest fix and its address.
        if (location != null) {
            lat = location.getLatitude();
            lng = location.getLongitude();
            Log.d("Location", "Lat-> " + lat + " ,Lang-> " + lng);
            getAddress(lat, lng);
        }
    }

    /**
     * Asks the geocoder for one address and keeps only its first line in currentAddress. An empty
     * result list makes get(0) throw; that and any other exception, such as geocoder I/O failure,
     * are caught, so currentAddress keeps its earlier value.
     */
    private void getAddress(double lat, double lng) {
        try {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());

            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1); // at most one result

            String address = addresses.get(0).getAddressLine(0);
            String area = addresses.get(0).getLocality();
            String state = addresses.get(0).getAdminArea();
            String country = addresses.get(0).getCountryName();
            String postalCode = addresses.get(0).getPostalCode();
            String knownName = addresses.get(0).getFeatureName();
            currentAddress = address;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // stop location updates
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            Log.d("onLocationChanged", "Removing Location Updates");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 11, the same one used for the permission request, with RESULT_OK builds and
        // connects a new client.
        if (requestCode == 11) {
            if (resultCode == RESULT_OK) {
                buildGoogleApiClient();
            }
        }
    }

    private void createTripInLocalDatabase(String purpose, String contactPerson, String travelMode, String designation, String phoneNo) {
        // The trip number is stored as text: if it is empty it becomes "1", and otherwise it is
        // parsed and increased, so "7" becomes "8". A stored value that is not a plain integer
        // makes parseInt throw. The number is saved before the insert, so a failed insert still
        // uses one up.
        if (PreferenceUtils.getString(this, "tripno").equals(""))
            PreferenceUtils.setString(this, "tripno", "1");
        else
            PreferenceUtils.setString(this, "tripno", (Integer.parseInt(PreferenceUtils.getString(this, "tripno")) + 1) + "");

        // The arguments are positional, so their order must match insertData's parameter list. The
        // coordinates become text by concatenation, for example 12.5 becomes "12.5". "3" and
        // "Others" match type and relationshipType in getStartTripParams. The user id comes from
        // UserModel.getUserModel(), not getInstance(this).
        boolean isInserted = trips.insertData(
                PreferenceUtils.getString(this, "tripno"),
                null,
                "start",
                "0",
                contactPerson,
                purpose,
                etName.getText().toString().trim(),
                designation,
                lat + "",
                lng + "",
                currentAddress,
                travelMode,
                "",
                "Android",
                FirebaseInstanceId.getInstance().getToken(),
                System.currentTimeMillis() + "",
                "0", "3",
                phoneNo,//phone
                "Others",
                UserModel.getUserModel().getId() + ""//user id

        );
        // The ongoing flag, the last-used time and finish all happen whatever isInserted returned;
        // the result is only logged.
        PreferenceUtils.setBoolean(this, "is_trip_ongoing", true);
        Utils.setLastUsedTime(this);
        Log.d("Is inserted from others", isInserted + "");
        finish();
    }
}
