/*
 * Runs an Android screen where a user either adds a new branch address for a vendor or views, and
 * optionally edits, an existing branch passed in as a parcelable. setData needs the views that
 * initUI looks up, and it loads the state list. In view mode it also fills and locks the fields
 * from the branch and loads that state's cities. State and city choices come back from dialog
 * fragments through stateSelected and citySelected. GPS fixes and map picks go through setAddress,
 * which reverse-geocodes and, while editable, overwrites state, city and address before resolving
 * the state again by name. Submitting runs isValid, then posts a create or update JSON body.
 */
package com.galvatro.odreporting.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.fragment.CitiesDialogFragement;
import com.galvatro.odreporting.fragment.StateDialogFragment;
import com.galvatro.odreporting.models.BranchModel;
import com.galvatro.odreporting.models.CityModel;
import com.galvatro.odreporting.models.StateModel;
import com.galvatro.odreporting.network.NetworkGetConnection;
import com.galvatro.odreporting.network.NetworkPostConnection;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.galvatro.odreporting.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class AddNewBranchActivity extends BaseActivity implements View.OnClickListener, CitiesDialogFragement.Cities, StateDialogFragment.StateSelected {



    /**
     * Request code for the map picker; onActivityResult matches it to read the picked coordinates
     * and address.
     */
    private static final int LOCATION_REQUEST_CODE = 12;
    private ProgressDialog progressDialog;
    private TextView tvState, tvCity, tvToolbarTitle, tvGeo;
    private LinearLayout llGeo;
    private ImageView ivMenu, ivEdit;
    private EditText etAddress, etGstNo, etPan;
    /**
     * Read from the "id" extra in initUI and sent as "vendorId" in both the create and update
     * payloads.
     */
    private String vendorId;
    /**
     * Extra key for the screen mode. The createIntent overloads store only VIEW or ADD under it,
     * and onResume, setData and createBranch compare against these two values.
     */
    public static final String MODE = "view_mode";
    public static final String VIEW = "view";
    public static final String ADD = "add";

    /**
     * Resolved state and city holding server ids for the payload. They stay null until picked or
     * matched by name, and isValid refuses to submit while either is null.
     */
    private StateModel currentStateModel;
    private CityModel currentCityModel;
    private Button btnCreate;
    private ArrayList<StateModel> stateModels = new ArrayList<>();
    private ArrayList<CityModel> cityModels = new ArrayList<>();
    private BranchModel branchModel;
    /**
     * 0.0 doubles as "no fix yet": both payload builders leave out coordinates when either value
     * is 0.0.
     */
    private Double lat = 0.0, lng = 0.0;

    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Last reverse-geocoded address line; setAddress shows it in tvGeo when a later lookup throws.
     */
    private String address = "";



    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    public static final String TAG = AddNewBranchActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three-argument createIntent adds no "branch" extra, so this is null in add mode;
        // only view-mode paths dereference it.
        branchModel = getIntent().getParcelableExtra("branch");
        setContentView(R.layout.activity_add_new_branch);
    }

    /**
     * Any mode other than VIEW becomes ADD, so a value such as "edit" opens the screen in add
     * mode.
     */
    public static Intent createIntent(String mode, String vendorId, Context context) {


        Intent intent = new Intent(context, AddNewBranchActivity.class);

        if (mode.equals(VIEW)) {
            intent.putExtra(MODE, VIEW);
        } else {
            intent.putExtra(MODE, ADD);
        }

        intent.putExtra("id", vendorId);


        return intent;


    }

    /**
     * Same as the overload above, but also carries the branch that view mode fills the form from.
     */
    public static Intent createIntent(String mode, String vendorId, BranchModel branchModel, Context context) {
        Intent intent = new Intent(context, AddNewBranchActivity.class);
        if (mode.equals(VIEW)) {
            intent.putExtra(MODE, VIEW);
        } else {
            intent.putExtra(MODE, ADD);
        }

        intent.putExtra("id", vendorId);
        intent.putExtra("branch", branchModel);

        return intent;
    }

    @Override
    public void initUI() {
        // Starts editable so that location fixes in add mode may fill city, state and address
        // through setAddress.
        isEditable = true;
        btnCreate = findViewById(R.id.btn_create);
        progressDialog = DialogUtils.getProgressDialog(this);
        tvState = findViewById(R.id.tv_state);
        tvCity = findViewById(R.id.tv_city);
        etGstNo = findViewById(R.id.et_aadhar);
        etPan = findViewById(R.id.et_pan_card_no);
        etAddress = findViewById(R.id.et_address);
        ivEdit = findViewById(R.id.iv_edit);
        vendorId = getIntent().getStringExtra("id");

        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        ivMenu = findViewById(R.id.iv_menu);
        tvToolbarTitle.setText("Add Branch");

        tvGeo = findViewById(R.id.tv_geo);
        llGeo = findViewById(R.id.ll_geo);


    }

    /**
     * Copies the stored branch into the form and sets isEditable to false, so the geocoding below
     * updates only tvGeo and never the editable fields.
     */
    private void getoViewMode() {
        isEditable = false;
        etAddress.setText(Utils.getNonNullString(branchModel.getAddress()));
        tvState.setText(Utils.getNonNullString(branchModel.getState()));
        tvCity.setText(Utils.getNonNullString(branchModel.getCity()));
        etGstNo.setText(Utils.getNonNullString(branchModel.getGst()));
        etPan.setText(Utils.getNonNullString(branchModel.getPan()));


        // Stored coordinates arrive as strings; they are parsed only when both are neither "null"
        // nor empty, so "19.07" becomes 19.07 while "null" leaves lat and lng unchanged.
        if (!branchModel.getLat().equals("null")&&!branchModel.getLon().equals("null")&&!branchModel.getLat().equals("")&&!branchModel.getLon().equals("")) {
            Log.d("BranchLat", branchModel.getLat().toString());
            Log.d("BranchLong", branchModel.getLon().toString());
            Log.d("BranchAddress", branchModel.getAddress().toString());
            lat = Double.valueOf(branchModel.getLat());

            lng = Double.valueOf(branchModel.getLon());
            setAddress();

        }
        Log.d("BranchAddress2", branchModel.getAddress().toString());
        // Runs whether or not parsing happened, so it geocodes whatever lat and lng currently
        // hold.
        setAddress();




          // Puts the stored branch address in tvGeo, replacing any geocoded line set by the
          // setAddress calls above.
          tvGeo.setText(branchModel.getAddress());


        // Only the ids are filled, which is all the payload builders read; a later getStates or
        // getCities may swap in a full model matched by name. parseInt throws
        // NumberFormatException on a non-numeric id.
        currentCityModel = new CityModel();
        currentCityModel.setId(Integer.parseInt(branchModel.getCityId()));


        currentStateModel = new StateModel();
        currentStateModel.setId(Integer.parseInt(branchModel.getStateId()));

    }

    /**
     * Switches the form between editing and read-only. Editing sets the "Update Branch" title,
     * shows the submit button, swaps the icon to close and wires the state, city and geo taps.
     * Read-only undoes each of these.
     */
    private void toggleFieldEditable(boolean isEditable1) {

        if (isEditable1) {
            isEditable = true;
            tvToolbarTitle.setText("Update Branch");
            ivEdit.setImageResource(R.drawable.close);
            btnCreate.setVisibility(View.VISIBLE);
            tvCity.setOnClickListener(this);
            tvState.setOnClickListener(this);

            // Restoring real input types lets the keyboard edit again; TYPE_NULL in the read-only
            // branch stops text entry.
            etAddress.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS);
            etPan.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            etGstNo.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

            tvGeo.setOnClickListener(this);
            if (PreferenceUtils.getBoolean(this,"latlngupdate")){
            tvGeo.setOnClickListener(this);
            }
            // A stored latitude of "null" also triggers a fresh fix. The fix callback geocodes
            // only in ADD mode, so here it just updates lat and lng for the map and payload.
            if(PreferenceUtils.getBoolean(this,"latlngcreate")||branchModel.getLat().equals("null")){
                tvGeo.setOnClickListener(this);
                requestLocation();
            }






        } else {

            tvToolbarTitle.setText("Branch Info");
            btnCreate.setVisibility(View.GONE);
            ivEdit.setImageResource(R.drawable.edit);
            tvCity.setOnClickListener(null);
            tvState.setOnClickListener(null);

            etAddress.setInputType(InputType.TYPE_NULL);
            etPan.setInputType(InputType.TYPE_NULL);
            etGstNo.setInputType(InputType.TYPE_NULL);
            tvGeo.setOnClickListener(null);
            isEditable = true;

        }
    }


    /**
     * Wires every tap target. In view mode, setData's toggleFieldEditable(false) later clears the
     * state, city and geo listeners until editing is switched on.
     */
    @Override
    public void initListener() {
        ivMenu.setOnClickListener(this);
        tvState.setOnClickListener(this);
        tvCity.setOnClickListener(this);
        findViewById(R.id.btn_create).setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        tvGeo.setOnClickListener(this);

    }

    /**
     * getStates runs first in both modes. Because it is asynchronous, its name matching runs
     * whenever the response arrives, against whatever text the state field holds then.
     */
    @Override
    public void setData() {
        getStates();

        if (getIntent().getStringExtra(MODE).equals(ADD)) {

            // In add mode the geo row and the automatic fix appear only when the "latlngcreate"
            // preference is on.
            if (PreferenceUtils.getBoolean(this,"latlngcreate")){
            requestLocation();
                llGeo.setVisibility(View.VISIBLE);
            }

        }
        // In view mode the geo row is always shown. The listener choices below are followed by
        // toggleFieldEditable(false), which removes the geo listener anyway until edit mode is
        // turned on.
        if (getIntent().getStringExtra(MODE).equals(VIEW)) {
            llGeo.setVisibility(View.VISIBLE);
            if(PreferenceUtils.getBoolean(this,"latlngupdate")){
                requestLocation();
                tvGeo.setOnClickListener(this);
            }else if(branchModel.getLon().equals("null")||branchModel.getLon().equals("null")){

            }else {
                tvGeo.setOnClickListener(null);
            }
        }


        ((TextView) findViewById(R.id.tv_address)).setText(Html.fromHtml("Address:<font color='#FF0000'>*</font>"));

        ((TextView) findViewById(R.id.tv_label_state)).setText(Html.fromHtml("State:<font color='#FF0000'>*</font>"));
        ((TextView) findViewById(R.id.tv_label_city)).setText(Html.fromHtml("City:<font color='#FF0000'>*</font>"));
        // getoViewMode must run before getCities, because getCities builds its request from
        // currentStateModel, which getoViewMode creates from the stored state id.
        if (getIntent().getStringExtra(MODE).equals(VIEW)) {
            findViewById(R.id.ll_delete).setVisibility(View.VISIBLE);
            ivEdit.setImageResource(R.drawable.edit);
            getoViewMode();
            toggleFieldEditable(false);
            getCities();
        }




    }

    /**
     * Outside view mode, with either location preference on, this re-checks location providers
     * every time the screen returns to the foreground, for example after the user comes back from
     * system settings.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if ((PreferenceUtils.getBoolean(this,"latlngcreate")) || (PreferenceUtils.getBoolean(this, "latlngupdate"))){
            if (!getIntent().getStringExtra(MODE).equals(VIEW)) {
                checkLocation();
            }
        }

    }

    /**
     * Detaches the location callback so the fused client stops delivering fixes to a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        if (mFusedLocationClient != null && locationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_menu:
                onBackPressed();
                break;
            case R.id.tv_city:
                // The city list belongs to a state, so a city cannot be picked until the state
                // field has text.
                if (tvState.getText().toString().isEmpty()) {


                    Toast.makeText(getApplicationContext(), "Please select a state", Toast.LENGTH_SHORT).show();


                } else {
                    showCityDialog();
                }
                break;
            case R.id.tv_state:
                showStateDialog();
                break;
            case R.id.btn_create:
                if (isValid())
                    createBranch();
                break;
            case R.id.tv_geo: {
                // Opens the map at the current coordinates, which are 0,0 when no fix or stored
                // location exists.
                LatLng latLng = new LatLng(lat, lng);
                startActivityForResult(new Intent(this, MyMapActivity.class).putExtra("location", latLng), LOCATION_REQUEST_CODE);
                break;

            }
            case R.id.iv_edit:
                // A visible submit button means edit mode is on, so this tap cancels: the form is
                // locked and refilled from branchModel, discarding unsaved edits.
                if (btnCreate.getVisibility() == View.VISIBLE) {
                    toggleFieldEditable(false);
                    getoViewMode();
                } else {
                    toggleFieldEditable(true);
                }
                break;


        }

    }

    /**
     * Checks the fields in order and stops at the first failure with a toast. GST and PAN are
     * optional: each is rejected only when non-empty and the Utils format check fails, so an empty
     * GST passes.
     */
    private boolean isValid() {

        if (etAddress.getText().toString().isEmpty()) {

            Toast.makeText(getApplicationContext(), "Please Enter Address", Toast.LENGTH_SHORT).show();
            return false;

        }


        // Both the resolved model and the visible text are required, since a name that matched no
        // server state leaves text on screen with a null model.
        if (currentStateModel == null || tvState.getText().toString().isEmpty()) {

            Toast.makeText(getApplicationContext(), "Please Select state", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (currentCityModel == null || tvCity.getText().toString().isEmpty()) {


            Toast.makeText(getApplicationContext(), "Please Select city", Toast.LENGTH_SHORT).show();


            return false;

        }


        if (!Utils.isValidGST(etGstNo.getText().toString()) && !etGstNo.getText().toString().isEmpty()) {

            Toast.makeText(getApplicationContext(), "Invalid GST format", Toast.LENGTH_LONG).show();
            return false;
        }


        if (!Utils.isValidPan(etPan.getText().toString()) && !etPan.getText().toString().isEmpty()) {

            Toast.makeText(getApplicationContext(), "Invalid pan no format", Toast.LENGTH_LONG).show();
            return false;

        }


        if (etAddress.getText().toString().isEmpty()) {

            Toast.makeText(getApplicationContext(), "Please enter address", Toast.LENGTH_LONG).show();


            return false;
        }


        return true;
    }

    /**
     * The dialog gets the shared cityModels list, and its choice returns through citySelected.
     */
    private void showCityDialog() {
        CitiesDialogFragement dialogFragment = new CitiesDialogFragement();
        dialogFragment.setData(this, cityModels, "Select city");
        dialogFragment.show(getSupportFragmentManager(), "select city");

    }

    private void showStateDialog() {

        StateDialogFragment dialogFragment = new StateDialogFragment();
        dialogFragment.setData(this, stateModels, "Select state");
        dialogFragment.show(getSupportFragmentManager(), "select state");

    }

    boolean isEditable = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, and the code reads extras from data without a null
        // check.
        if (resultCode == Activity.RESULT_OK) {
            // A result for ADD_CITY_REQUEST carries a CityModel, which is appended to the current
            // city list.
            if (requestCode == CitiesDialogFragement.ADD_CITY_REQUEST) {
                CityModel cityModel = data.getParcelableExtra("data");
                cityModels.add(cityModel);
            } else if (requestCode == LOCATION_REQUEST_CODE) {
                // The map screen's extra keys are "Lat" and "lang"; a missing key yields 0.0,
                // which the payloads treat as no location.
                lat = data.getDoubleExtra("Lat", 0.0);
                lng = data.getDoubleExtra("lang", 0.0);

                String address = data.getStringExtra("address");
                tvGeo.setText(address);
                // Geocodes the picked point. On success it replaces the address just shown with
                // the geocoded line and, while editable, overwrites city, state and address too.
                setAddress();
            }

        }

    }

    /**
     * Replaces stateModels with the server list. When the state field has text, it picks the first
     * state whose lowercased name contains that text; "kerala" matches "Kerala", and a fragment
     * matches whichever containing state comes first in list order. A match loads its cities. No
     * match clears both resolved models while the text stays on screen.
     */
    private void getStates() {

        progressDialog.show();

        new NetworkGetConnection(this, new NetworkGetConnection.GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) {

                stateModels.clear();
                stateModels.addAll(ParsingUtils.parseStates(jsonFromNet));
                boolean flag = false;
                if (!tvState.getText().toString().isEmpty()) {
                    for (StateModel stateModel : stateModels) {
                        if (stateModel.getName().toLowerCase().contains(tvState.getText().toString().toLowerCase())) {
                            currentStateModel = stateModel;
                            flag = true;
                            break;
                        }

                    }
                    if (flag) {

                        getCities();

                    } else {
                        currentStateModel = null;
                        currentCityModel = null;
                    }
                }
                Log.d(TAG, "onRemoteCallComplete: ");
                progressDialog.dismiss();
            }
        }).execute("https://backend.example/livebackend/v1/app/stateList");
    }

    /**
     * Needs a non-null currentStateModel, whose id is appended to the request path. It replaces
     * cityModels, then resolves the typed city with the same case-insensitive containment match as
     * getStates. When nothing matches it blanks the city field, so the user has to choose again.
     */
    private void getCities() {
        progressDialog.show();

        new NetworkGetConnection(this, new NetworkGetConnection.GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) {

                cityModels.clear();
                cityModels.addAll(ParsingUtils.parseCities(jsonFromNet));

                if (!tvCity.getText().toString().isEmpty()) {
                    boolean flag = false;
                    for (CityModel cityModel : cityModels) {
                        if (cityModel.getName().toLowerCase().contains(tvCity.getText().toString().toLowerCase())) {
                            currentCityModel = cityModel;
                            flag = true;
                            break;
                        }

                    }


                    if (!flag) {
                        tvCity.setText("");
                    }
                }
                Log.d(TAG, "onRemoteCallComplete: " + jsonFromNet);
                progressDialog.dismiss();
            }
        }).execute("https://backend.example/livebackend/v1/app/cityList/" + currentStateModel.getId());
    }

    /**
     * Called by the city dialog; stores the full model whose id goes into the payload.
     */
    @Override
    public void citySelected(CityModel cityModel) {
        Log.d(TAG, "citySelected: " + cityModel.getName());
        tvCity.setText(cityModel.getName());
        currentCityModel = cityModel;
    }

    /**
     * A new state makes the old city invalid, so the city text and model are cleared before the
     * new state's cities load.
     */
    @Override
    public void stateSelected(StateModel stateModel) {
        currentStateModel = stateModel;
        tvState.setText(stateModel.getName());

        tvCity.setText("");
        currentCityModel = null;
        getCities();


    }


    /**
     * View mode posts the update body and any other mode posts the create body, each to its own
     * endpoint. In both, the progress dialog closes first. A parsed response code of 200 shows a
     * toast and closes the screen; any other code shows the server's description in an alert.
     */
    public void createBranch() {
        if (getIntent().getStringExtra(MODE).equals(VIEW)) {
            progressDialog.show();
            new NetworkPostConnection(this, new NetworkPostConnection.OnPostResponseListener() {
                @Override
                public void onRemoteCalComplete(String result) {

                    Log.d(TAG, "onRemoteCalComplete: ");

                    progressDialog.dismiss();

                    if (ParsingUtils.parseBaseModel(result).getResponseCode() == 200) {
                        Toast.makeText(getApplicationContext(), "Branch Updated Succesfully", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        DialogUtils.showAlert(AddNewBranchActivity.this, ParsingUtils.parseBaseModel(result).getResponseDesc(), null);

                    }


                }
            }, getJSONUpdate()).execute("https://backend.example/livebackend/v1/app/updateClientAddress");


        } else {
            progressDialog.show();
            new NetworkPostConnection(this, new NetworkPostConnection.OnPostResponseListener() {
                @Override
                public void onRemoteCalComplete(String result) {


                    Log.d(TAG, "onRemoteCalComplete: ");

                    progressDialog.dismiss();

                    if (ParsingUtils.parseBaseModel(result).getResponseCode() == 200) {
                        Toast.makeText(getApplicationContext(), "Branch Crated Succesfully", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        DialogUtils.showAlert(AddNewBranchActivity.this, ParsingUtils.parseBaseModel(result).getResponseDesc(), null);

                    }

                }
            }, getJSONCreate()).execute("https://backend.example/livebackend/v1/app/saveClientAddress");

        }
    }

    /**
     * Builds the create body. PAN and GST are added only when non-empty, while state and city are
     * nested objects carrying only their ids. Coordinates go as strings, so 12.97 becomes "12.97",
     * and only when "latlngcreate" is on and both values are non-zero. Any exception is logged and
     * the partly built object is still returned.
     */
    private String getJSONCreate() {


        JSONObject jsonObject = new JSONObject();

        try {
            if (getIntent().getStringExtra(MODE).equals(VIEW)) {
                jsonObject.put("id", branchModel.getId());
            }

            if (!etPan.getText().toString().isEmpty()) {
                jsonObject.put("panNumber", etPan.getText().toString());
            }
            if (!etGstNo.getText().toString().isEmpty()) {
                jsonObject.put("gstNumber", etGstNo.getText().toString());
            }
            jsonObject.put("address", etAddress.getText().toString());

            jsonObject.put("vendorId", vendorId);

            JSONObject state = new JSONObject();
            state.put("id", currentStateModel.getId());

            jsonObject.put("state", state);


            JSONObject city = new JSONObject();
            city.put("id", currentCityModel.getId());

            jsonObject.put("city", city);

            if((PreferenceUtils.getBoolean(this,"latlngcreate"))) {
                if(lat != 0.0 && lng != 0.0) {
                    jsonObject.put("latitude", lat+"");
                    jsonObject.put("longitude", lng+"");
                }
            }

        } catch (Exception ex) {
            Log.d(TAG, "getJSON: " + ex);
        }

        return jsonObject.toString();
    }

    /**
     * Builds the update body. Unlike create, it always sends PAN and GST, so clearing a field
     * sends an empty string, and it gates coordinates on "latlngupdate". Exceptions are logged and
     * the partial JSON is returned.
     */
    private String getJSONUpdate() {


        JSONObject jsonObject = new JSONObject();

        try {


            if (getIntent().getStringExtra(MODE).equals(VIEW)) {
                jsonObject.put("id", branchModel.getId());
            }
                jsonObject.put("panNumber", etPan.getText().toString());

                jsonObject.put("gstNumber", etGstNo.getText().toString());

            jsonObject.put("address", etAddress.getText().toString());

            JSONObject vendor = new JSONObject();

            vendor.put("id", vendorId);
            jsonObject.put("vendorId", vendorId);

            JSONObject state = new JSONObject();
            state.put("id", currentStateModel.getId());

            jsonObject.put("state", state);


            JSONObject city = new JSONObject();
            city.put("id", currentCityModel.getId());

            jsonObject.put("city", city);

            if((PreferenceUtils.getBoolean(this,"latlngupdate") )) {
                if(lat != 0.0 && lng != 0.0) {
                    jsonObject.put("latitude", lat+"");
                    jsonObject.put("longitude", lng+"");
                }
            }


        } catch (Exception ex) {
            Log.d(TAG, "getJSON: " + ex);
        }

        return jsonObject.toString();
    }

    /**
     * Warns when both the GPS and network providers are off. The positive button opens the system
     * location settings and the negative one only dismisses. Exceptions from the provider checks
     * are ignored.
     */
    private void checkLocation() {

        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        try {
            boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (!gps_enabled && !network_enabled) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setMessage(getResources().getString(R.string.gps_network_not_enabled));
                dialog.setPositiveButton(getResources().getString(R.string.open_location_settings), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(myIntent);
                    }
                });
                dialog.setNegativeButton(getString(R.string.ok), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {

                    }
                });
                dialog.show();
            }
        } catch (Exception ex) {
        }


    }

    /**
     * Does nothing unless fine or coarse location permission is already granted, since no
     * permission prompt is made here. An earlier callback is removed first so that repeated calls
     * never leave two listeners. The request asks for high accuracy, every 6 seconds, and accepts
     * fixes as often as every 1 second.
     */
    void requestLocation() {


        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            Log.i(TAG, "requestLocation: ");
            if (mFusedLocationClient != null && locationCallback != null) {
                mFusedLocationClient.removeLocationUpdates(locationCallback);
            }
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(6000L);
            locationRequest.setFastestInterval(1000L);

            // Takes a single fix, then stops listening
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {


                    Location location = locationResult.getLastLocation();
                    lat = location.getLatitude();
                    lng = location.getLongitude();
                    // Only add mode geocodes the fix right away; in view mode the new coordinates
                    // are kept silently for the map and the update payload.
                    if (getIntent().getStringExtra(MODE).equals(ADD)) {
                        setAddress();
                    }
                    Log.i(TAG, "onLocationResult: " + location);


                    mFusedLocationClient.removeLocationUpdates(this);
                }
            };
            mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
        }
    }

    /**
     * Reverse-geocodes lat and lng into at most one result in the device locale, taking its first
     * address line, locality as city and admin area as state. While editable it writes these into
     * the form and calls getStates, which resolves currentStateModel again by the new state name
     * and then loads its cities. An empty result list or a lookup failure lands in the catch,
     * which shows the last stored address line.
     */
    private void setAddress() {
        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(this, Locale.getDefault());

        try {

            addresses = geocoder.getFromLocation(lat, lng, 1);
            String address1 = addresses.get(0).getAddressLine(0);
            address = address1;
            String city = addresses.get(0).getLocality();
            String state = addresses.get(0).getAdminArea();
            addresses.get(0).getCountryName();
            addresses.get(0).getPostalCode();
            addresses.get(0).getFeatureName();
            tvGeo.setText(address1);
            if (isEditable) {
                tvCity.setText(city);
                tvState.setText(state);
                etAddress.setText(address1);
                getStates();
            }
        } catch (Exception e) {
            tvGeo.setText(address);
            e.printStackTrace();
        }

    }
}
