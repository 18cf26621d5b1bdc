/*
 * Shows a list of vendors and lets the user pick one, either to start a visit trip, log a
 * communication or edit the vendor. Vendors come from a POST request. The result is sorted and
 * copied into a local vendor database, which is read back instead when there is no network. Two
 * lists are kept. vendorList backs the adapter, and tempVendorList keeps the full set so a name
 * search can narrow the list and then restore it. A second request fills the from/to autocomplete
 * fields used to filter the list. A static call type, set through getIntent before launch, decides
 * what a row tap does. Location from the fused provider, plus a geocoded address, is stored into
 * the local Trips table when a trip is recorded.
 */
package com.galvatro.odreporting.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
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
import androidx.core.content.PermissionChecker;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.iid.FirebaseInstanceId;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.VendorsRecyclerAdapter;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.database.Trips;
import com.galvatro.odreporting.database.VendorDatabase;
import com.galvatro.odreporting.models.BaseModel;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.models.VendorsModel;
import com.galvatro.odreporting.network.NetworkPostConnection;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.galvatro.odreporting.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VendorActivity extends BaseActivity implements View.OnClickListener, VendorsRecyclerAdapter.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, NetworkPostConnection.OnPostResponseListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener, Constants.IntentCallType {
    /**
     * Set by getIntent, not carried in the Intent. It is read by setData, the row callbacks and
     * the response handler. The value 30 shows the add layout and the vendors title. The value 31
     * opens the trip dialog, and 32 opens the communication screen. Any other value, including the
     * initial -1, falls through to the edit screen. Being static, it holds whatever the most
     * recent getIntent call stored.
     */
    private static int sIntentCallType = -1;
    private static final String TAG = LeadActivity.class.getCanonicalName();
    private ImageView ivMenu, ivSearch, ivAdd;
    private TextView tvToolbarTitle;
    private View searchBar;
    private RecyclerView leadsRecyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * vendorList is the exact object handed to the adapter, so it is always changed in place with
     * clear/addAll. tempVendorList holds the last full load, so search can filter it and
     * resetSearch can copy it back.
     */
    private ArrayList<VendorsModel> vendorList, tempVendorList;
    private VendorsRecyclerAdapter mAdapter;
    private EditText etSearchInput;
    /**
     * vendorJsonObject is the vendor-list request body and may carry fromLocation/toLocation keys
     * between calls. fromToLocationObject is only ever created empty in this class and is sent
     * as-is.
     */
    private JSONObject vendorJsonObject,fromToLocationObject;
    private VendorDatabase vendorDatabase;
    private Trips trips;
    private ProgressDialog progressDialog;
    /**
     * Both start at 0.0 and are replaced by the last known location or by location updates. The
     * trip dialog treats a zero in either one as "Location Not Found".
     */
    private Double lat = 0.0, lng = 0.0;
    /**
     * Stays empty until a geocode succeeds, and keeps its previous value when a lookup fails.
     */
    private String currentAddress = "";
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    private AutoCompleteTextView atvFromLocation, atvToLocation;
    /**
     * Becomes true only when an entry is picked from the to-location dropdown, and nothing here
     * sets it back to false. After the first pick, the filter checks depend only on both text
     * fields being non-empty.
     */
    private Boolean selectedLocation = false;
    /**
     * Written by the dropdown item listeners. The filter requests read the field text directly
     * rather than these values.
     */
    private String fromLocation = null, toLocation = null;
    /**
     * Entries are appended on each successful location response. Callers re-fetch only while
     * fromLocationList is empty, which keeps duplicates out.
     */
    private ArrayList<String> fromLocationList;
    private ArrayList<String> toLocationList;
    private Button go;

    /**
     * Stores the call type in the static field and returns a plain Intent. The value applies to
     * the next VendorActivity that is created, and a second call before launch overwrites it.
     */
    public static Intent getIntent(Context context, int id) {
        sIntentCallType = id;
        return new Intent(context, VendorActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendors);
        trips = new Trips(this);
        // The permission request is asynchronous. If location access is not yet granted, the
        // client is not built here but later, in onRequestPermissionsResult.
        checkPermission();
        if (!checkGooglePlayServices()) {
            Log.d("MyLocation", "Finishing test case since Google Play Services are not available");
            Toast.makeText(this, "Google Play Services are not available", Toast.LENGTH_SHORT).show();
        } else {
            Log.d("MyLocation", "Google Play Services available.");
            // Either fine or coarse access is enough to start the location client.
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PermissionChecker.PERMISSION_GRANTED) {
                buildGoogleApiClient();
            }
        }

    }

    /**
     * connect() returns at once. onConnected starts the location lookup when the connection
     * succeeds, and onConnectionFailed only logs.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
    }

    private boolean checkGooglePlayServices() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        /*
          Check if Google Play Services are installed on the device.
         */

        int result = googleApiAvailability.isGooglePlayServicesAvailable(this);
        // Any result other than SUCCESS returns false. A system error dialog (request code 0) is
        // shown first only when the platform says the user can resolve the problem.
        if (result != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(result)) {
                googleApiAvailability.getErrorDialog(this, result,
                        0).show();
            }
            return false;
        }
        return true;
    }

    /**
     * Looks up the views and creates the location lists and both request bodies. setData and the
     * location response callback dereference these, so this must run before them.
     */
    @Override
    public void initUI() {
        leadsRecyclerView = findViewById(R.id.leads_recycler_view);
        ivMenu = findViewById(R.id.iv_menu);
        tvToolbarTitle = findViewById(R.id.tv_header_title);
        ivAdd = findViewById(R.id.iv_add);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        findViewById(R.id.iv_search_toggle).setVisibility(View.VISIBLE);
        searchBar = findViewById(R.id.searchBar);
        etSearchInput = findViewById(R.id.et_search_input);
        ivSearch = findViewById(R.id.iv_search);
        atvFromLocation = findViewById(R.id.atv_from_location);
        atvToLocation = findViewById(R.id.atv_to_location);
        go = findViewById(R.id.button_go_filter);
        fromLocationList = new ArrayList<>();
        toLocationList = new ArrayList<>();
        vendorJsonObject = new JSONObject();
        fromToLocationObject=new JSONObject();
    }

    /**
     * Creates both vendor lists and the shared progress dialog. setData builds the adapter on
     * vendorList and every request shows progressDialog, so this must run before setData.
     */
    @Override
    public void initListener() {
        tempVendorList = new ArrayList<>();
        vendorList = new ArrayList<>();
        ivAdd.setOnClickListener(this);
        ivMenu.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        findViewById(R.id.iv_filter).setOnClickListener(this);
        progressDialog = DialogUtils.getProgressDialog(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        go.setOnClickListener(this);

        etSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Each change rescans the full list. Emptying the field, including the setText("")
            // calls used to close the search bar, restores the full list through resetSearch.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0)
                searchLeadList(etSearchInput.getText().toString());
                else
                    resetSearch();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Gaining focus also pops up the soft keyboard. Losing focus does nothing here.
        etSearchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etSearchInput.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(etSearchInput, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    /**
     * Matching is a case-insensitive substring test on the name over tempVendorList. For example,
     * "road" keeps "CITY ROAD LINES" and drops "Metro Cabs". The result replaces vendorList's
     * contents in place so the adapter's reference stays valid.
     */
    private void searchLeadList(String searchString) {
        ArrayList<VendorsModel> tempList = new ArrayList<>();
        for (int i = 0; i < tempVendorList.size(); i++) {
            if (tempVendorList.get(i).getName().toLowerCase().contains(searchString.toLowerCase()))
                tempList.add(tempVendorList.get(i));
        }
        vendorList.clear();
        vendorList.addAll(tempList);
        mAdapter.notifyDataSetChanged();
    }

    private void resetSearch() {
        vendorList.clear();
        vendorList.addAll(tempVendorList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Relies on the views from initUI and on the lists and progress dialog from initListener. The
     * adapter is built, unfiltered, before any request is sent so that responses can notify it.
     */
    @Override
    public void setData() {
        vendorDatabase = new VendorDatabase(this);
        // Call type 30 gets the vendors title and the add layout, and any other type gets the
        // select-vendor title. The call type also decides row taps in onViewSelected.
        if (sIntentCallType == 30) {
            tvToolbarTitle.setText(R.string.text_vendors);
            findViewById(R.id.layout_add).setVisibility(View.VISIBLE);
        } else
            tvToolbarTitle.setText(R.string.label_select_vendor);
        setRecyclerAdapter(false);
        // When online, the vendor list and the location suggestions are requested one after the
        // other, each with its own callback. When offline, the cached vendors are loaded instead.
        if (Utils.isNetworkAvailable(this))
            try {
                getVendorListApiCall(vendorJsonObject.toString());
                getVendorFromToLocation(fromToLocationObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        else
            getDataFromLocalDB();
    }


    /**
     * The database read runs off the UI thread. Only the list updates and the adapter notification
     * are posted back to it.
     */
    private void getDataFromLocalDB() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Loads from the database only when nothing is in vendorList yet, so a list
                // already received from the server is not replaced by cached rows.
                if (vendorList.isEmpty()) {
                    final List<VendorsModel> localVendors = new ArrayList<>(vendorDatabase.getAllVendors());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            vendorList.clear();
                            vendorList.addAll(localVendors);
                            // The full copy is refreshed too, so the name search also works on
                            // cached data.
                            tempVendorList.clear();
                            tempVendorList.addAll(vendorList);
                            mAdapter.notifyDataSetChanged();
                            Log.d(TAG, "length of local database:" + vendorList.size());
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden on every click before dispatching.
        Utils.hideSoftKeyboard(this);
        switch (v.getId()) {
            case R.id.iv_menu:
                onBackPressed();
                break;

            case R.id.iv_add:
                // Opens the add-vendor screen with call type 40. onActivityResult refreshes the
                // list when a result with code 40 comes back OK.
                Intent intent = AddNewVendorActivity.getIntent(this, 40);
                startActivity(intent);
                break;

            // The filter icon and the search icon both open or close the same search bar.
            case R.id.iv_filter:
                toggleSearchBarVisibility();
                break;
            case R.id.iv_search:
                toggleSearchBarVisibility();
                break;
            case R.id.button_go_filter:
                callVendorListWithRecentDetail();
                break;
        }
    }

    /**
     * The filter keys are written into vendorJsonObject and stay there. onRestart re-sends them only
     * while both location fields are still filled. The adapter is rebuilt with true to show the
     * filtered view's extra marker.
     */
    private void callVendorListWithRecentDetail() {
        try {
            // Picking a to-location sets selectedLocation, but both fields must also hold text at
            // the moment Go is pressed.
            if (selectedLocation && !atvFromLocation.getText().toString().equals("") && !atvToLocation.getText().toString().equals("")) {
                vendorJsonObject.put("fromLocation", atvFromLocation.getText());
                vendorJsonObject.put("toLocation", atvToLocation.getText());
                getVendorListApiCall(vendorJsonObject.toString());
                // The adapter is replaced after the request starts. The response fills vendorList
                // in place, so the new adapter still receives the data.
                setRecyclerAdapter(true);
            } else {
                Toast.makeText(this, "Please, select Location", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Closing clears the input, and the TextWatcher then restores the full list. Opening only
     * shows the bar and focuses the input.
     */
    private void toggleSearchBarVisibility() {
        if (searchBar.getVisibility() == View.GONE) {
            searchBar.setVisibility(View.VISIBLE);
            etSearchInput.requestFocus();
        } else {
            Utils.hideSoftKeyboard(this);
            etSearchInput.clearFocus();
            etSearchInput.setText("");
            searchBar.setVisibility(View.GONE);
        }
    }

    /**
     * Same as the closing half of the toggle, but applied whatever the bar's current state.
     */
    private void clearSearch() {
        Utils.hideSoftKeyboard(this);
        etSearchInput.clearFocus();
        etSearchInput.setText("");
        searchBar.setVisibility(View.GONE);
    }


    /**
     * Each call installs a new layout manager and a new adapter. Both share vendorList, so later
     * in-place changes still show up.
     */
    private void setRecyclerAdapter(Boolean toShowRisingStar) {
        leadsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new VendorsRecyclerAdapter(this, vendorList, this, toShowRisingStar);
        leadsRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onBackPressed() {
        // While the search bar is open, Back restores the full list and closes the bar. Only a
        // Back press with the bar closed leaves the screen.
        if (searchBar.getVisibility() == View.VISIBLE) {
            resetSearch();
            toggleSearchBarVisibility();
        } else
            super.onBackPressed();
    }

    /**
     * POSTs the given body to the vendor list endpoint. An empty result gives a connection alert,
     * and a response code other than 200 shows the server's description. On success, both lists
     * are replaced and sorted, the adapter is notified and the rows are written to the local
     * database. The refresh spinner is stopped on both the online and the offline path.
     */
    public void getVendorListApiCall(String jsonRequest) throws JSONException {

        if (Utils.isNetworkAvailable(this)) {
            progressDialog.show();
            new NetworkPostConnection(this, new NetworkPostConnection.OnPostResponseListener() {
                @Override
                public void onRemoteCalComplete(String result) {
                    try {
                        swipeRefreshLayout.setRefreshing(false);
                        DialogUtils.hideProgressDialog(progressDialog);
                        System.out.println("resVendorList: " + result);

                        if (Utils.getNonNullString(result).equals(""))
                            DialogUtils.showAlert(VendorActivity.this, "Unable to connect to server. Please try again.", null);
                        else {
                            BaseModel baseModel = ParsingUtils.parseBaseModel(result);
                            if (baseModel.getResponseCode() != 200)
                                DialogUtils.showAlert(VendorActivity.this, baseModel.getResponseDesc(), null);
                            else {
                                // Both lists are rebuilt from the same parsed result.
                                List<VendorsModel> leadList = ParsingUtils.parseVendorArray(VendorActivity.this, result);
                                vendorList.clear();
                                tempVendorList.clear();
                                vendorList.addAll(leadList);
                                // vendorList is sorted before the adapter is notified and before
                                // the database write, so both see the sorted order. tempVendorList
                                // is sorted after.
                                Collections.sort(vendorList);
                                tempVendorList.addAll(leadList);
                                mAdapter.notifyDataSetChanged();
                                // Whatever came back is written to the cache, so a filtered result
                                // is stored as well.
                                vendorDatabase.addVendors(vendorList);
                                Collections.sort(tempVendorList);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, jsonRequest).execute(Constants.getServiceUrl("v2/watsoo/fetchVehicleOwnerList"));
        } else {
            swipeRefreshLayout.setRefreshing(false);
            DialogUtils.showAlert(this, getString(R.string.network_not_available), null);
        }
    }
    /**
     * POSTs an empty body to the location filter endpoint and reads string arrays
     * data.fromLocations and data.toLocations into the two suggestion lists. The dropdown adapters
     * and listeners are attached after any non-empty response, including one whose code is not
     * 200, using whatever the lists then hold.
     */
    private void getVendorFromToLocation(String jsonRequest) throws JSONException {
        if (Utils.isNetworkAvailable(this)) {
            progressDialog.show();
            new NetworkPostConnection(this, new NetworkPostConnection.OnPostResponseListener() {
                @Override
                public void onRemoteCalComplete(String result) {
                    try {
                        swipeRefreshLayout.setRefreshing(false);
                        DialogUtils.hideProgressDialog(progressDialog);
                        System.out.println("resVendorFromTo: " + result);
                        if (Utils.getNonNullString(result).equals(""))
                            DialogUtils.showAlert(VendorActivity.this, "Unable to connect to server. Please try again.", null);
                        else {
                            JSONObject jObject = new JSONObject(result);
                            int code = jObject.optInt("responseCode");
                            if (code == 200) {
                                JSONObject dataObject = jObject.optJSONObject("data");
                                if (dataObject != null) {
                                    JSONArray getArray = dataObject.optJSONArray("fromLocations");
                                    if (getArray != null) {
                                        for (int l = 0; l < getArray.length(); l++) {
                                            // Each element is cast to String. A non-string element
                                            // throws, the outer catch swallows it, and the
                                            // adapters below are not attached for that response.
                                            String value = (String) getArray.opt(l);
                                            fromLocationList.add(value);
                                        }
                                    }
                                    JSONArray nextArray = dataObject.optJSONArray("toLocations");
                                    if (nextArray != null) {
                                        for (int l = 0; l < nextArray.length(); l++) {
                                            String value = (String) nextArray.opt(l);
                                            toLocationList.add(value);
                                        }
                                    }
                                }
                            }
                            ArrayAdapter<String> fromadapter = new ArrayAdapter<String>(VendorActivity.this,
                                    android.R.layout.simple_dropdown_item_1line, fromLocationList);
                            ArrayAdapter<String> toadapter = new ArrayAdapter<String>(VendorActivity.this,
                                    android.R.layout.simple_dropdown_item_1line, toLocationList);
                            atvFromLocation.setAdapter(fromadapter);
                            atvToLocation.setAdapter(toadapter);
                            // Suggestions appear after a single typed character.
                            atvFromLocation.setThreshold(1);
                            atvToLocation.setThreshold(1);
                            // Records the picked from-location. Picking from this field alone does
                            // not set selectedLocation.
                            atvFromLocation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    fromLocation = null;
                                    fromLocation = parent.getItemAtPosition(position).toString();
                                }
                            });
                            // Picking a to-location is the only step that sets selectedLocation.
                            atvToLocation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    toLocation = null;
                                    toLocation = parent.getItemAtPosition(position).toString();
                                    selectedLocation = true;
                                }
                            });
                            // showDropDown runs on every focus change, whether focus is gained or
                            // lost.
                            atvFromLocation.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                @Override
                                public void onFocusChange(View v, boolean hasFocus) {
                                    atvFromLocation.showDropDown();
                                }
                            });
                            atvToLocation.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                @Override
                                public void onFocusChange(View v, boolean hasFocus) {
                                    atvToLocation.showDropDown();
                                }
                            });

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, jsonRequest).execute(Constants.getServiceUrl("v1/get/trip/location/filter"));
        } else
            DialogUtils.showAlert(this, getString(R.string.network_not_available), null);
    }


    /**
     * On return, a complete from/to selection re-sends the filter. Otherwise the filter keys are
     * removed from vendorJsonObject before it goes out. The search bar is closed
     * afterwards in every case.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (Utils.isNetworkAvailable(this))
            try {
                if (selectedLocation && !atvFromLocation.getText().toString().equals("") && !atvToLocation.getText().toString().equals("")) {
                    vendorJsonObject.put("fromLocation", atvFromLocation.getText());
                    vendorJsonObject.put("toLocation", atvToLocation.getText());
                    getVendorListApiCall(vendorJsonObject.toString());
                } else {
                    vendorJsonObject.remove("fromLocation");
                    vendorJsonObject.remove("toLocation");
                    getVendorListApiCall(vendorJsonObject.toString());
                    // Location suggestions are re-requested only if none were ever loaded.
                    if (fromLocationList.size() == 0) {
                        getVendorFromToLocation(fromToLocationObject.toString());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        else
            getDataFromLocalDB();
        // Runs in every case, online or offline, so a restarted screen always opens with the
        // search bar closed and the full list.
        clearSearch();
    }


    @Override
    public void onViewSelected(final int position) {
        // Positions index vendorList, which holds only the visible (possibly searched) rows, so
        // each position matches the row tapped. Call type 31 opens the trip dialog, prefilled with
        // the vendor's contact person and number.
        if (sIntentCallType == 31)
            showNewTripReasonInfo(this, position, vendorList.get(position).getContactPerson(), vendorList.get(position).getContactNo());
        else if (sIntentCallType == 32) {
            // Call type 32 passes the vendor's id, name, address and contact details to the
            // communication screen as string extras, then closes this screen.
            Intent intent = com.galvatro.odreporting.activity.AddNewCommunicationActivity.getIntent(this);
            intent.putExtra("vendor_id", vendorList.get(position).getId() + "");
            intent.putExtra("name", vendorList.get(position).getName() + "");
            intent.putExtra("office_address", Utils.getNonNullString(vendorList.get(position).getAddress()));
            intent.putExtra("contactperson", vendorList.get(position).getContactPerson());
            intent.putExtra("contactnumber", vendorList.get(position).getContactNo());
            intent.putExtra("type", "vendor");
            startActivity(intent);
            finish();
        } else {
            // Any other call type opens the vendor's edit screen with type 43 and the selected
            // model.
            Intent intent = AddNewVendorActivity.getIntent(this, 43, vendorList.get(position));
            startActivity(intent);
        }
    }

    @Override
    public void onCallInitiated(int position, String phoneNo) {
        // In the trip mode the call button opens the trip dialog instead, and phoneNo is not used.
        if (sIntentCallType == 31)
            showNewTripReasonInfo(this, position, vendorList.get(position).getContactPerson(), vendorList.get(position).getContactNo());
        else if (sIntentCallType == 32) {
            // Without CALL_PHONE, permission is requested with code 21 and no call is placed on
            // this tap. The code-21 result handler only reads the answer, so the user has to tap
            // again.
            if (ActivityCompat.checkSelfPermission(VendorActivity.this,
                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                ActivityCompat.requestPermissions(VendorActivity.this, new String[]{Manifest.permission.CALL_PHONE},
                        21);
            else
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:".concat(phoneNo))));
            com.galvatro.odreporting.activity.AddNewCommunicationActivity.getIntent(this);
        } else {
            if (ActivityCompat.checkSelfPermission(VendorActivity.this,
                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                ActivityCompat.requestPermissions(VendorActivity.this, new String[]{Manifest.permission.CALL_PHONE},
                        21);
            else
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:".concat(phoneNo))));
        }
    }

    @Override
    public void onRefresh() {
        // Clears any active search first so the full list is shown while the reload runs.
        if (searchBar.getVisibility() == View.VISIBLE)
            resetSearch();
        try {
            setRecyclerAdapter(false);
            mAdapter.notifyDataSetChanged();
            // Emptying both fields also means a later onRestart fails its filter check and strips
            // the filter keys from vendorJsonObject.
            atvFromLocation.setText("");
            atvToLocation.setText("");
            Utils.hideSoftKeyboard(VendorActivity.this);
            atvToLocation.clearFocus();
            atvFromLocation.clearFocus();
            // A new empty body is sent instead of vendorJsonObject, so stored filter keys are not
            // included in this refresh.
            getVendorListApiCall(new JSONObject().toString());
            if (fromLocationList.size() == 0) {
                getVendorFromToLocation(fromToLocationObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Online, POSTs the trip request. A 409 response means a trip is already running. On 200 the
     * last-used time is stored, the location service is started, the new-trip flag is raised and
     * the screen closes. Offline, a single pending request is kept in preferences. If one is
     * already waiting, this call only shows an alert and keeps the screen open.
     */
    private void createODTripApiCall(int position, String purposeOfVisit, String meetingPerson, String travelMode, String designation, String contactNo) {
        String jsonRequest = getRequestJson(position, purposeOfVisit, meetingPerson, travelMode, designation, contactNo);
        if (Utils.isNetworkAvailable(this)) {
            progressDialog.show();
            new NetworkPostConnection(this, new NetworkPostConnection.OnPostResponseListener() {
                @Override
                public void onRemoteCalComplete(String result) {
                    DialogUtils.hideProgressDialog(progressDialog);
                    if (Utils.getNonNullString(result).equals(""))
                        DialogUtils.showAlert(VendorActivity.this, getString(R.string.server_conn_failed), null);
                    else {
                        BaseModel baseModel = ParsingUtils.parseBaseModel(result);
                        if (baseModel.getResponseCode() != 200) {
                            if (baseModel.getResponseCode() == 409)
                                DialogUtils.showAlert(VendorActivity.this, getString(R.string.trip_running), null);
                            else
                                DialogUtils.showAlert(VendorActivity.this, baseModel.getResponseDesc(), null);
                        } else {
                            Utils.setLastUsedTime(VendorActivity.this);
                            Utils.startLocationCheackService(VendorActivity.this);
                            Toast.makeText(VendorActivity.this, getString(R.string.trip_ready), Toast.LENGTH_SHORT).show();
                            Constants.DataChanges.isNewTripStarted = true;
                            finish();

                        }
                    }
                }
            }, jsonRequest).execute(Constants.getServiceUrl("outwork/create_od"));
        } else {
            if (PreferenceUtils.getBoolean(VendorActivity.this, "is_new_trip_sync_pending"))
                DialogUtils.showAlert(this, getString(R.string.sync_pending), null);
            else {
                DialogUtils.showAlert(this, getString(R.string.sync_message), null);
                PreferenceUtils.setString(this, "new_trip_sync_pending", jsonRequest);
                PreferenceUtils.setBoolean(VendorActivity.this, "is_new_trip_sync_pending", true);
                Toast.makeText(this, getString(R.string.trip_ready), Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Builds the trip body for the vendor at this position in vendorList. The start point is
     * "lat,lng", for example 12.9 and 77.6 give "12.9,77.6", or "0.0,0.0" before any fix. If a put
     * throws, the fields added so far are still returned.
     */
    private String getRequestJson(int position, String purposeOfVisit, String meetingPerson, String travelMode, String designation, String contactNo) {
        VendorsModel vendorsModel = vendorList.get(position);
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject objectUser = new JSONObject();
            objectUser.put("id", "" + UserModel.getInstance(this).getId());
            jsonObject.put("users", objectUser);

            JSONObject objectVendor = new JSONObject();
            objectVendor.put("id", vendorsModel.getId());
            jsonObject.put("vendor", objectVendor);

            JSONObject objectLead = new JSONObject();
            objectLead.put("id", "");

            jsonObject.put("contactPersonDesignation", designation);
            jsonObject.put("contactPerson", meetingPerson);
            jsonObject.put("visitReason", purposeOfVisit);
            jsonObject.put("vendorName", vendorsModel.getName());
            jsonObject.put("startAddress", currentAddress);
            jsonObject.put("startLatLong", lat + "," + lng);
            jsonObject.put("travelMode", travelMode);
            jsonObject.put("conclusion", "");
            jsonObject.put("deviceType", "Android");
            jsonObject.put("token", FirebaseInstanceId.getInstance().getToken());
            jsonObject.put("tripStartTime", System.currentTimeMillis() + "");
            jsonObject.put("isEnableTrackerApi", PreferenceUtils.getTrackerApiStatus(this) + "");
            jsonObject.put("type", 2);
            jsonObject.put("phone", contactNo);
            jsonObject.put("relationshipType", "Existing Vendor");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }


    /**
     * Handles a trip-creation response. An empty result gives a connection alert, a 409 response
     * reports a running trip, and other non-200 codes show the server's description. On 200 a
     * toast is shown, the new-trip flag is raised only for call type 31, and the screen closes.
     */
    @Override
    public void onRemoteCalComplete(String result) {
        Log.d("CreateTrip", "Response=> " + result);
        DialogUtils.hideProgressDialog(progressDialog);
        if (Utils.getNonNullString(result).equals(""))
            DialogUtils.showAlert(this, "Unable to connect to server. Please try again.", null);
        else {
            BaseModel baseModel = ParsingUtils.parseBaseModel(result);
            if (baseModel.getResponseCode() != 200) {
                if (baseModel.getResponseCode() == 409)
                    DialogUtils.showAlert(this, "You have already running an trip!", null);
                else
                    DialogUtils.showAlert(this, baseModel.getResponseDesc(), null);
            } else {
                Toast.makeText(this, getString(R.string.trip_started), Toast.LENGTH_SHORT).show();
                if (sIntentCallType == 31)
                    Constants.DataChanges.isNewTripStarted = true;
                finish();
            }
        }
    }

    /**
     * Only logged. Without a connection, lat and lng stay at 0.0 and currentAddress stays empty.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.d("LeadTrip", "ConnectionFailed " + connectionResult);
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * On API 23 and above, both location permissions are requested with code 11 whenever either
     * one is missing. Below that, no runtime request is made.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (ContextCompat.checkSelfPermission(this,
                    android.Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {

                // Permission is not granted
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION},
                            11);
                } else {
                    ActivityCompat.requestPermissions(this,
                            new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION},
                            11);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results follow the requested order, fine first and coarse second.
        switch (requestCode) {
            case 11:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                        || (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED))) {
                    if (!checkGooglePlayServices()) {
                        Log.d("MyLocation", "Finishing test case since Google Play Services are not available");
                        Toast.makeText(this, "Google Play Services are not available", Toast.LENGTH_SHORT).show();
                    } else {
                        Log.d("MyLocation", "Google Play Services available.");
                        if (mGoogleApiClient == null)
                            buildGoogleApiClient();
                    }
                    // When fine access was granted, asks again if the other location permission
                    // is still missing. With both granted this does nothing.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                        checkPermission();
                }
                return;
            // The call-permission answer is read, but no call is placed from here.
            case 21:
                if (grantResults.length > 0) {
                    int call_permission = grantResults[0];
                }
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.d("ApiClientConnection", "onConnected");
        // Asks for updates every second at balanced power accuracy. The request is used only when
        // no last known location exists.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(1000);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        getLocation();
    }

    /**
     * A cached last location is used once, and no updates are requested. If there is none, updates
     * are requested with this activity as the listener, and onLocationChanged then keeps the
     * coordinates current.
     */
    private void getLocation() {

        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PermissionChecker.PERMISSION_GRANTED) {

            Location mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            if (mLastLocation != null) {
                lat = mLastLocation.getLatitude();
                lng = mLastLocation.getLongitude();
                getAddress(lat, lng);
                Log.d("Location", "Lat->" + lat + " ,lng->" + lng);
            } else {
                LocationServices.FusedLocationApi.requestLocationUpdates
                        (mGoogleApiClient, mLocationRequest, this);
                Log.d("CurrentTrip", "Request LocationChanged");
            }
        }
    }

    @Override
    public void onLocationChanged(Location mLastLocation) {
        // Every update overwrites both coordinates and geocodes the address again.
        if (mLastLocation != null) {
            lat = mLastLocation.getLatitude();
            lng = mLastLocation.getLongitude();
            Log.d("Location", "Lat-> " + lat + " ,Lang-> " + lng);
            getAddress(lat, lng);
        }
    }

    /**
     * Geocoder runs synchronously on the calling thread and asks for at most one result, and only
     * its first address line is kept. An empty result throws when index 0 is read, the catch
     * swallows it, and currentAddress keeps its previous value.
     */
    private void getAddress(double latitude, double longitude) {
        try {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            final String address = addresses.get(0).getAddressLine(0);
            final String city = addresses.get(0).getLocality();
            final String state = addresses.get(0).getAdminArea();
            final String country = addresses.get(0).getCountryName();
            final String postalCode = addresses.get(0).getPostalCode();
            final String knownName = addresses.get(0).getFeatureName();
            currentAddress = address;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Updates are removed only while the client is connected. lat and lng keep their last
        // values after this.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            Log.d("onLocationChanged", "Removing Location Updates");
        }
    }

    @Override
    protected void onDestroy() {
        // Disconnects before the superclass teardown.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 11 builds the location client on RESULT_OK. Request code 40 with RESULT_OK
        // reloads the full list through onRefresh.
        if (requestCode == 11) {
            if (resultCode == RESULT_OK) {
                buildGoogleApiClient();
            }
        } else if (requestCode == 40 && resultCode == RESULT_OK) {
            onRefresh();
        }
    }

    /**
     * Shows a non-cancelable dialog. Submitting or tapping close are the only ways out, and close
     * also finishes the activity. Purpose and meeting person are required, while designation and
     * contact number may be blank. Travel mode is chosen from three fixed options. A valid submit
     * records the trip in the local Trips table.
     */
    public void showNewTripReasonInfo(Context context, int position, String contactPerson, String contactNo) {
        if (context == null)
            return;
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_reason_new_trip);
            if (dialog.getWindow() != null) {
                Window window = dialog.getWindow();
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            Button btnSubmit = dialog.findViewById(R.id.btn_submit);
            final EditText etVisitPurpose = dialog.findViewById(R.id.et_visit_purpose);
            final EditText etMeetingPerson = dialog.findViewById(R.id.et_meeting_person);
            final Spinner spinnerTravelMode = dialog.findViewById(R.id.spinnerTravelMode);
            final EditText et_designation = dialog.findViewById(R.id.et_designation);
            final EditText etContactNo = dialog.findViewById(R.id.et_contact_no);
            etContactNo.setText(Utils.getNonNullString(contactNo));
            etMeetingPerson.setText(Utils.getNonNullString(contactPerson));
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item,
                    new String[]{"Bike", "Car", "Train"});
            spinnerTravelMode.setAdapter(adapter);


            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (etVisitPurpose.getText().toString().trim().isEmpty())
                        Toast.makeText(context, "Please enter purpose of visit", Toast.LENGTH_SHORT).show();
                    else if (etMeetingPerson.getText().toString().trim().isEmpty())
                        Toast.makeText(context, "Please enter contact person to meet", Toast.LENGTH_SHORT).show();

                    else {
                        // For example, lat 0.0 before any fix takes the second branch. The trip is
                        // still recorded, and a "Location Not Found" toast is added.
                        if (lat != 0 && lng != 0) {
                            String tripType = (String) spinnerTravelMode.getSelectedItem();
                            Utils.hideSoftKeyboard(VendorActivity.this);
                            createTripInLocalDatabase(position, etVisitPurpose.getText().toString().trim(), etMeetingPerson.getText().toString().trim(), tripType, et_designation.getText().toString().trim(), etContactNo.getText().toString().trim());
                        } else {
                            String tripType = (String) spinnerTravelMode.getSelectedItem();
                            Utils.hideSoftKeyboard(VendorActivity.this);
                            createTripInLocalDatabase(position, etVisitPurpose.getText().toString().trim(), etMeetingPerson.getText().toString().trim(), tripType, et_designation.getText().toString().trim(), etContactNo.getText().toString().trim());
                            Toast.makeText(VendorActivity.this, "Location Not Found", Toast.LENGTH_SHORT).show();
                        }
                        // createTripInLocalDatabase has already called finish, and the dialog is
                        // dismissed afterwards.
                        dialog.dismiss();
                    }
                }
            });
            dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the next trip number from preferences. An empty value starts at "1", otherwise the
     * stored number is parsed and incremented. The row is inserted with that number, status
     * "start", the current coordinates and address, the vendor id and "V" followed by the vendor's
     * auto id, then the screen closes.
     */
    private void createTripInLocalDatabase(final int i, final String purpose, final String contactPerson, final String tripType, final String designation, final String contactNo) {
        VendorsModel vendorsModel = vendorList.get(i);
        if (PreferenceUtils.getString(VendorActivity.this, "tripno").equals(""))
            PreferenceUtils.setString(VendorActivity.this, "tripno", "1");
        else {
            // For example, a stored "7" is parsed, incremented and saved back as "8".
            int number = Integer.parseInt(PreferenceUtils.getString(VendorActivity.this, "tripno")) + 1;
            PreferenceUtils.setString(VendorActivity.this, "tripno", "" + number);
        }
        boolean isInserted = trips.insertData(PreferenceUtils.getString(VendorActivity.this, "tripno"),
                null, "start", "0",
                contactPerson, purpose,
                vendorsModel.getName(),
                designation, lat + "", lng + "", currentAddress, tripType, "", "Android", FirebaseInstanceId.getInstance().getToken(),
                System.currentTimeMillis() + "", "0", "2", contactNo, "Existing Vendor", vendorsModel.getId(), "V" + vendorsModel.getAutoID());

        // The ongoing-trip flag and last-used time are set whatever insertData returned.
        PreferenceUtils.setBoolean(VendorActivity.this, "is_trip_ongoing", true);
        Utils.setLastUsedTime(VendorActivity.this);
        Log.d("Is inserted from vendor", isInserted + "");
        finish();
    }
}
