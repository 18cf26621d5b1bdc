/*
 * Shows the user's ongoing trip and lets them stop it, mostly from local data. The preference flag
 * "is_trip_ongoing" is the shared state. onResume and onRefresh read it, and when it is set they
 * fill the trip card from the last trip in the local Trips store and start the location update
 * service. Stopping asks for confirmation, marks the last local trip stopped, clears the flag and
 * hides the card. The server path posts to outwork/current_od or outwork/end_od, fills the card
 * from the parsed response, and queues the end request in preferences when there is no network.
 */
package com.galvatro.odreporting.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.iid.FirebaseInstanceId;
import com.galvatro.odreporting.service.LocationUpdateServiceNew;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.activity.OutdoorActivity;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.database.Trips;
import com.galvatro.odreporting.models.BaseModel;
import com.galvatro.odreporting.models.OutdoorsModel;
import com.galvatro.odreporting.models.TripModel;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.network.NetworkPostConnection;
import com.galvatro.odreporting.utils.DateTimeUtils;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.galvatro.odreporting.utils.Utils;

import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements its own refresh, network-response and click listeners, so each callback below is
 * wired to this fragment rather than to separate objects.
 */
public class TripCurrentFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener
        , NetworkPostConnection.OnPostResponseListener, View.OnClickListener {
    private static final String TAG = "TripCurrentFragment";
    private TextView tvNoData, tvClientName, tvContactPersonName, tvStartAddress, tvStartDateTime, tvContactPersonDesignation, tvIsClient;
    private ImageView ivLocation;
    private Button btnStopTrip;
    private ProgressDialog progressDialog;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Only reset to false in onRemoteCalComplete.
     */
    private boolean isRefresh = false;
    /**
     * Filled only from a successful server response and null until then. It decides which start
     * location the map icon opens and whether getStopTripParams adds any fields.
     */
    private OutdoorsModel currentOutdoor;
    /**
     * Built once in setData and reused by every startLocationService call.
     */
    private Intent locationUpdateService;
    /**
     * Local trip store read by setOfflineScreen, stopTripOffline and the map-icon click. It is
     * created in setData, so setData must run before the first onResume reaches checkForTrip.
     */
    private Trips trips;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment host adds the view itself.
        return inflater.inflate(R.layout.fragment_current_trip, container, false);
    }

    /**
     * Returns a fragment with an empty arguments bundle; nothing here reads arguments.
     */
    public static Fragment getFragmentInstance() {
        TripCurrentFragment currentFragment = new TripCurrentFragment();
        Bundle bundle = new Bundle();
        currentFragment.setArguments(bundle);
        return currentFragment;
    }

    /**
     * Caches every view that the later methods use without null checks, so it must run before
     * initListener and before any trip data is shown.
     */
    @Override
    public void initUI(View mViewBase) {
        progressDialog = DialogUtils.getProgressDialog(getContext());
        btnStopTrip = mViewBase.findViewById(R.id.btn_stop_trip);
        tvNoData = mViewBase.findViewById(R.id.tv_no_data);
        swipeRefreshLayout = mViewBase.findViewById(R.id.swipe_refresh_layout);
        progressDialog = DialogUtils.getProgressDialog(getContext());
        tvStartDateTime = mViewBase.findViewById(R.id.tv_start_date);
        tvClientName = mViewBase.findViewById(R.id.tv_client_name);
        tvContactPersonName = mViewBase.findViewById(R.id.tv_client_contact_person);
        tvContactPersonDesignation = mViewBase.findViewById(R.id.tv_client_contact_designation);
        tvStartAddress = mViewBase.findViewById(R.id.tv_start_address);

        ivLocation = mViewBase.findViewById(R.id.iv_from_location);
        tvIsClient = mViewBase.findViewById(R.id.tv_is_client);
    }


    @Override
    public void initListener() {
        btnStopTrip.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        ivLocation.setOnClickListener(this);
    }

    @Override
    public void setData() {
        trips = new Trips(getActivity());
        locationUpdateService = new Intent(getActivity(), LocationUpdateServiceNew.class);
    }


    /**
     * With the flag set, the card is filled from the local store and location permission is
     * requested. Otherwise only the no-data text is shown, and the other views keep whatever state
     * they already had.
     */
    private void checkForTrip() {
        if (PreferenceUtils.getBoolean(getActivity(), "is_trip_ongoing")) {
            setOfflineScreen();
            checkPermission();
        } else {
            tvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("TripCurrentFrag", "onResume");
        checkForTrip();
        // One-shot signal: it is cleared before onRefresh so a newly started trip triggers exactly
        // one extra refresh. checkForTrip has already loaded local data on this same resume.
        if(Constants.DataChanges.isNewTripStarted){
            Constants.DataChanges.isNewTripStarted = false;
            onRefresh();
        }
    }

    /**
     * The flag is set before the service starts, so the fragment treats the trip as ongoing even
     * if starting fails. From Android O onward a background start needs startForegroundService.
     * This runs on every local load of an ongoing trip, so each resume or refresh with a trip asks
     * to start the service again.
     */
    private void startLocationService() {
        PreferenceUtils.setBoolean(getActivity(), "is_trip_ongoing", true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getActivity().startForegroundService(locationUpdateService);
        } else {
            getActivity().startService(locationUpdateService);
        }
    }

    /**
     * Any non-null model with a non-null isActive value counts as an active trip, whatever that
     * value is. Its id is stored as a string, e.g. id 42 becomes "42". Passing null hides the card
     * and clears the flag. Both branches use getView, so this must only be called while the view
     * exists.
     */
    public void changeTripStatus(OutdoorsModel currentOutdoor) {
        if (currentOutdoor != null && currentOutdoor.getIsActive() != null) {
            btnStopTrip.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            getView().findViewById(R.id.layout_current_trip).setVisibility(View.VISIBLE);
            PreferenceUtils.setString(getActivity(), PreferenceUtils.TRIP_ID, currentOutdoor.getId() + "");
            PreferenceUtils.setBoolean(getContext(), "is_trip_ongoing", true);
            setTripData(currentOutdoor);
            Log.d("LocationUpdate Call", "Start");
            ((OutdoorActivity) getActivity()).setBadgeCount(0, 1);
        } else {
            PreferenceUtils.setBoolean(getContext(), "is_trip_ongoing", false);
            btnStopTrip.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
            getView().findViewById(R.id.layout_current_trip).setVisibility(View.GONE);
            ((OutdoorActivity) getActivity()).setBadgeCount(0, 0);
        }
    }

    /**
     * Updates local data first, then hides the stop button and card and clears the badge.
     */
    private void stopTripScreen() {
        stopTripOffline();

        btnStopTrip.setVisibility(View.GONE);
        tvNoData.setVisibility(View.VISIBLE);
        getView().findViewById(R.id.layout_current_trip).setVisibility(View.GONE);
        ((OutdoorActivity) getActivity()).setBadgeCount(0, 0);
    }

    /**
     * Type 1 shows the client name, 2 the vendor name and 3 the anonymous name. Any other type
     * leaves the name and label from whatever was shown before.
     */
    private void setTripData(OutdoorsModel currentOutdoor) {
        String designation = Utils.getNonNullString(currentOutdoor.getContactPersonDesignation());

        if (currentOutdoor.getType() == 1) {
            setTextInTextView(tvClientName, currentOutdoor.getClientName());
            tvIsClient.setText("Client");
        } else if (currentOutdoor.getType() == 2) {
            setTextInTextView(tvClientName, currentOutdoor.getVendorName());
            tvIsClient.setText("Vendor");
        } else if (currentOutdoor.getType() == 3) {
            setTextInTextView(tvClientName, currentOutdoor.getAnonymousName());
            tvIsClient.setText("Anonymous");
        }

        // The designation line shows only when both contact person and designation are non-empty.
        // For designation "Manager" the text becomes "(Manager)"; an empty one would produce "()",
        // but that case is hidden.
        if (Utils.getNonNullString(currentOutdoor.getContactPerson()).equals("")) {
            tvContactPersonDesignation.setVisibility(View.GONE);
        } else {
            tvContactPersonDesignation.setVisibility(View.VISIBLE);
            if (!designation.isEmpty()) {
                tvContactPersonDesignation.setVisibility(View.VISIBLE);
            } else {
                tvContactPersonDesignation.setVisibility(View.GONE);
            }
            tvContactPersonDesignation.setText(String.format("(%s)", designation));
        }
        setTextInTextView(tvContactPersonName, currentOutdoor.getContactPerson());
        setTextInTextView(tvStartAddress, currentOutdoor.getStartAddress());
        setTextInTextView(tvStartDateTime,
                DateTimeUtils.getDateTimeFromMilliSec(currentOutdoor.getTripCreateDate()));
    }

    /**
     * Shows the value returned by Utils.getNAString. When that value is "NA" the text is italic.
     * Otherwise the typeface is reset to default, so a view that showed "NA" earlier does not stay
     * italic.
     */
    private void setTextInTextView(TextView textView, String name) {
        String text = Utils.getNAString(name);
        if (text.equals("NA")) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
            textView.setText(text);
        } else {
            textView.setTypeface(Typeface.DEFAULT);
            textView.setText(text);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh reads the local trip store, not the server. The spinner is stopped either here
        // or on the offline path (setOfflineScreen or changeTripStatusInOffline).
        swipeRefreshLayout.setRefreshing(true);
        if (PreferenceUtils.getBoolean(getActivity(), "is_trip_ongoing")) {
            setOfflineScreen();
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden before any action so a dialog or map app does not open over it.
        Utils.hideSoftKeyboard(getContext());
        switch (view.getId()) {
            case R.id.btn_stop_trip: {
                // Runs before the dialog and whatever the user answers, so the stop button also
                // re-requests missing location permission.
                checkPermission();
                // stopTripScreen runs only on "Yes"; cancel has no action.
                DialogUtils.showAlertWithCancel(getActivity(), "Yes", "Are you sure you want to stop the trip", new Runnable() {
                    @Override
                    public void run() {
                        stopTripScreen();
                    }
                }, null);
                break;
            }

            case R.id.iv_from_location: {
                // The toast appears only when no trip is loaded. A loaded trip without a start
                // location does nothing. An ongoing trip shown from the local store opens its
                // stored start point.
                TripModel localTrip = trips.getLastCurrentTrip();
                if (currentOutdoor != null) {
                    if (currentOutdoor.getStartLatLng() != null) {
                        Utils.gotoMaps(getContext(), currentOutdoor.getStartLatLng());
                    }
                } else if (localTrip != null) {
                    // The stored coordinates are joined as "lat,lon", e.g. 12.97 and 77.59 give
                    // "12.97,77.59".
                    Utils.gotoMaps(getContext(), localTrip.getStartLat() + "," + localTrip.getStartLon());
                } else {
                    Toast.makeText(getActivity(), "Location Not found", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    /**
     * Posts the user id and push token to outwork/current_od with this fragment as listener, so
     * the reply lands in onRemoteCalComplete. Without network it alerts and stops the spinner,
     * since no response will arrive to stop it.
     */
    private void getCurrentOD() {
        if (Utils.isNetworkAvailable(getContext())) {
            new NetworkPostConnection(getContext(), this, createPostParams()).execute(Constants.getServiceUrl("outwork/current_od"));
        } else {
            DialogUtils.showAlert(getContext(), getString(R.string.network_not_available), null);
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Values go in as strings, e.g. user id 7 becomes "7". A JSONException is only logged, and the
     * object holds whatever was added before the failure.
     */
    private String createPostParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", UserModel.getInstance(getContext()).getId() + "");
            jsonObject.put("deviceType", "Android");
            jsonObject.put("token", FirebaseInstanceId.getInstance().getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public void onRemoteCalComplete(String response) {
        try {
            // Spinner and progress dialog are cleared first, so every branch below, including
            // early returns, leaves them hidden.
            swipeRefreshLayout.setRefreshing(false);
            DialogUtils.hideProgressDialog(progressDialog);
            if (Utils.getNonNullString(response).equals("")) {
                DialogUtils.showAlert(getContext(), "Unable to connect to server. Please try again.", null);
                return;
            }

            BaseModel model = ParsingUtils.parseBaseModel(response);
            if (isRefresh) {
                isRefresh = false;
            }
            // 405 is handled as "no active trip": local trip state is cleared, the reply is still
            // checked for a newer app version, and a toast is shown. Any other non-200 code shows
            // the server's description and keeps the current screen.
            if (model.getResponseCode() != 200) {
                if (model.getResponseCode() == 405) {
                    changeTripStatus(null);

                    try{
                        JSONObject jsonServiceResponse = new JSONObject(response);
                        String newAppVersion = Utils.getNonNullString(jsonServiceResponse.optString("android_version"));
                        if (!newAppVersion.isEmpty()) {
                            forceUpdate(newAppVersion);
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(getActivity(), "Currently no active trips available.", Toast.LENGTH_SHORT).show();
                } else {
                    DialogUtils.showAlert(getContext(), model.getResponseDesc(), null);
                }
                return;
            }
            // Only a 200 reply replaces currentOutdoor. The card, flag and stored trip id then
            // follow it through changeTripStatus.
            currentOutdoor = ParsingUtils.parseCurrentOutdoor(response);
            changeTripStatus(currentOutdoor);

            // The app-version check runs after the screen update, so a failed version parse cannot
            // keep the trip from being shown.
            try{
                JSONObject jsonServiceResponse = new JSONObject(response);
                String newAppVersion = Utils.getNonNullString(jsonServiceResponse.optString("android_version"));
                if (!newAppVersion.isEmpty()) {
                    forceUpdate(newAppVersion);
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopTripApiCall() {
        // The payload is built before the network check so the online request and the queued
        // offline copy carry the same stop time and location.
        final String stopTripParams = getStopTripParams();
        if (Utils.isNetworkAvailable(getContext())) {
            progressDialog.show();
            new NetworkPostConnection(getContext(), new NetworkPostConnection.OnPostResponseListener() {
                @Override
                public void onRemoteCalComplete(String response) {
                    DialogUtils.hideProgressDialog(progressDialog);
                    if (Utils.getNonNullString(response).equals("")) {
                        DialogUtils.showAlert(getContext(), "Unable to connect to server. Please try again.", null);
                        return;
                    }
                    BaseModel model = ParsingUtils.parseBaseModel(response);
                    // On failure the trip stays on screen and the flag is unchanged, so the user
                    // can try again.
                    if (model.getResponseCode() != 200) {
                        DialogUtils.showAlert(getActivity(), model.getResponseDesc(), null);
                    } else {
                        Toast.makeText(getActivity(), "Your Trip has finished!", Toast.LENGTH_SHORT).show();
                        btnStopTrip.setVisibility(View.GONE);
                        tvNoData.setVisibility(View.GONE);
                        changeTripStatus(null);
                        PreferenceUtils.setBoolean(getContext(), "is_trip_ongoing", false);
                        // The response can arrive after the fragment has left its activity, so the
                        // history redirect is guarded.
                        if (getActivity() != null) {
                            Constants.DataChanges.isTripHistoryChanged = true;
                            ((OutdoorActivity) getActivity()).redirectToODHistory();
                        }
                    }
                }
            }, stopTripParams).execute(Constants.getServiceUrl("outwork/end_od"));
        } else {
            // Offline: keep the stop request for a later sync
            DialogUtils.showAlert(getContext(), getString(R.string.sync_message), null);
            // The stop payload is kept as a JSON string together with a pending flag. After that
            // the screen behaves as if the server had accepted the stop.
            PreferenceUtils.setString(getContext(), "last_trip_sync_pending", stopTripParams);
            PreferenceUtils.setBoolean(getContext(), "is_last_trip_sync_pending", true);
            Toast.makeText(getActivity(), "Your Trip has finished!", Toast.LENGTH_SHORT).show();
            PreferenceUtils.setBoolean(getContext(), "is_trip_ongoing", false);
            btnStopTrip.setVisibility(View.GONE);
            tvNoData.setVisibility(View.GONE);
            changeTripStatus(null);
            if (getActivity() != null) {
                Constants.DataChanges.isTripHistoryChanged = true;
                ((OutdoorActivity) getActivity()).redirectToODHistory();
            }
        }
    }

    /**
     * Uses the last latitude and longitude saved in preferences, e.g. "12.97" and "77.59" give
     * endLatLong "12.97,77.59". The stop time is the current epoch milliseconds as a string. With
     * no currentOutdoor, none of the fields are added and the result is "{}".
     */
    private String getStopTripParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            String latitude = PreferenceUtils.getString(getContext(), "latitude");
            String longitude = PreferenceUtils.getString(getContext(), "longitude");
            String address = getAddress(latitude, longitude);
            if (currentOutdoor != null) {
                jsonObject.put("id", currentOutdoor.getId());
                jsonObject.put("endLatLong", latitude + "," + longitude);
                jsonObject.put("endAddress", address);
                jsonObject.put("tripStopTime", "" + System.currentTimeMillis());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Below Android M, permissions are granted at install, so nothing is asked. From M onward, if
     * either location permission is missing, both are requested with code 11, which
     * onRequestPermissionsResult handles. The rationale check leads to the same request in both
     * branches.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 11);
                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 11);
                }
            }
        }
    }

    /**
     * Parses the stored strings and returns the first address line of the geocoder's first match.
     * Unparseable coordinates, a geocoder error or an empty result list all throw and fall into
     * the catch, which returns "".
     */
    private String getAddress(String latitude, String longitude) {
        try {
            double lat = Double.parseDouble(latitude);
            double lon = Double.parseDouble(longitude);
            Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
            List<Address> addressList = geocoder.getFromLocation(lat, lon, 1);
            String address = addressList.get(0).getAddressLine(0);
            String city = addressList.get(0).getLocality();
            String state = addressList.get(0).getAdminArea();
            String country = addressList.get(0).getCountryName();
            String postalCode = addressList.get(0).getPostalCode();
            String knownName = addressList.get(0).getFeatureName();
            return address;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //for update new app version functionality
    private void forceUpdate(String version) {
        try {
            // Both version names are compared as floats, e.g. server "2.1" against installed "2.0"
            // shows the update prompt. A version name that is not numeric throws, and no prompt is
            // shown.
            float newUpdatedVersion = Float.parseFloat(version);
            float currentVersion = Float.parseFloat(Utils.getVersionName(getActivity()));
            //if new Updated version code will be less than current version then update dialog will not come.
            if (newUpdatedVersion > currentVersion) {
                Utils.updateAvailable(getActivity(), "", version);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 11 from checkPermission is handled, and only the first result is
        // checked, which is fine location because it was listed first. A grant needs no action; a
        // denial only shows a toast.
        if (requestCode == 11) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            } else {
                Toast.makeText(getActivity(), "Location Permission not found", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows the card and stop button before reading the store. If no local trip exists, the card
     * stays visible with its previous contents and only the spinner is stopped.
     */
    private void setOfflineScreen() {
        btnStopTrip.setVisibility(View.VISIBLE);
        tvNoData.setVisibility(View.GONE);
        getView().findViewById(R.id.layout_current_trip).setVisibility(View.VISIBLE);
        TripModel tripModel = trips.getLastCurrentTrip();
        if (tripModel != null) {
            changeTripStatusInOffline(tripModel);
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }


    /**
     * Here the type is a string, "1" or "2", and any other value is shown as Anonymous. The
     * displayed name always comes from getVendorName whatever the type. The start time comes from
     * the trip's start time, not a server creation date.
     */
    private void changeTripStatusInOffline(TripModel currentOutdoor) {
        if (currentOutdoor.getType().equals("1")) {
            setTextInTextView(tvClientName, currentOutdoor.getVendorName());
            tvIsClient.setText("Client");
        } else if (currentOutdoor.getType().equals("2")) {
            setTextInTextView(tvClientName, currentOutdoor.getVendorName());
            tvIsClient.setText("Vendor");
        } else {
            setTextInTextView(tvClientName, currentOutdoor.getVendorName());
            tvIsClient.setText("Anonymous");
        }
        String designation = Utils.getNonNullString(currentOutdoor.getContactPersonDesignation());
        if (Utils.getNonNullString(currentOutdoor.getContactPerson()).equals("")) {
            tvContactPersonDesignation.setVisibility(View.GONE);
        } else {
            tvContactPersonDesignation.setVisibility(View.VISIBLE);
            if (!designation.isEmpty()) {
                tvContactPersonDesignation.setVisibility(View.VISIBLE);
            } else {
                tvContactPersonDesignation.setVisibility(View.GONE);
            }
            tvContactPersonDesignation.setText(String.format("(%s)", designation));
        }
        setTextInTextView(tvContactPersonName, currentOutdoor.getContactPerson());
        setTextInTextView(tvStartAddress, currentOutdoor.getStartAddress());
        setTextInTextView(tvStartDateTime,
                DateTimeUtils.getDateTimeFromMilliSec(currentOutdoor.getTripStartTime()));
        // Ends the refresh begun in onRefresh, then starts location tracking for the trip just
        // shown.
        swipeRefreshLayout.setRefreshing(false);
        startLocationService();
    }

    private void stopTripOffline() {
        // onRefresh runs while the flag is still true, so it reloads the card from the store
        // before setLastTripStop marks the last trip stopped.
        onRefresh();
        trips.setLastTripStop();
        String tripModel = trips.getCurrentTripStaus();
        TripModel lastTrip = trips.getLastCurrentTrip();
        // With the flag cleared, the next onResume or refresh shows the no-data state instead of
        // reloading the stopped trip.
        PreferenceUtils.setBoolean(getActivity(), "is_trip_ongoing", false);
        TripHistoryFragment.isAlive();
    }


}
