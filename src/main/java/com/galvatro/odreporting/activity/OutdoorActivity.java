/*
 * Hosts the outdoor-duty screen: a two-tab pager of current and past trips, plus a location switch
 * that streams fused location fixes to a tracking endpoint. Each fix from requestLocation goes to
 * updateLocationApiCall, whose network reply makes the user eligible to start a trip and, on a
 * "200" reply, records tracker status and stops the updates. checkLocation, reached from the add
 * button, allows the new-trip dialog only with an enabled provider, that eligibility flag and no
 * trip recorded in the "is_trip_ongoing" preference. onResume uses the same preference to pick the
 * tab. The getIntent overloads write trip state into static fields, so it is shared by every
 * instance of the activity.
 */
package com.galvatro.odreporting.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.tabs.TabLayout;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.TabFragmentPagerAdapter;
import com.galvatro.odreporting.fragment.TripCurrentFragment;
import com.galvatro.odreporting.fragment.TripHistoryFragment;
import com.galvatro.odreporting.fragment.TripPendingFragment;
import com.galvatro.odreporting.models.NewTripModel;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.network.NetworkPostStatusCode;
import com.galvatro.odreporting.utils.DateTimeUtils;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.galvatro.odreporting.utils.Utils;

public class OutdoorActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = OutdoorActivity.class.getSimpleName();
    private ImageView ivMenu, ivAdd;
    private TextView tvBadgeCurrentOD,  tvBadgeODHistory, tvBadgePendingOD;
    /**
     * Static, so the last value passed to a getIntent overload lasts for the process and is seen
     * by every instance; it is not carried in the Intent.
     */
    private static boolean hasNewTripStarted;
    private static NewTripModel tripModel;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Stays false until the first reply from the location update call arrives; until then
     * checkLocation shows a wait toast instead of the new-trip dialog.
     */
    private boolean isEligibleForOd = false;
    private ProgressDialog progressDialog;
    private Fragment tripHistoryFragment;
    static final String ACTION = "com.hmkcode.android.USER_ACTION";
    private Intent OdLocation;
    /**
     * Both fields start at 0.0: the initializer of lng first assigns 0.0 to lat and then takes
     * that value.
     */
    private Double lat, lng = lat = 0.0;
    /**
     * Switch the user controls for location streaming; requestLocation does nothing while it is
     * false, and toggleLocationAccess copies it into the "is_location_service_allowed" preference.
     */
    private boolean accessLocation = true;
    private ImageView ivLocation;
    private CardView cvLocation;
    /**
     * Set from each reply of the location call and persisted through
     * PreferenceUtils.setTrackerApiStatus.
     */
    private boolean isEnableTrackerApi=false;
    /**
     * Client, request and callback are replaced together on each requestLocation;
     * stopLocationUpdates needs the current client and callback pair to unregister.
     */
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;

    public static Intent getIntent(Context context) {
        return new Intent(context, OutdoorActivity.class);
    }

    /**
     * Leaves tripModel alone, so a trip stored by an earlier three-argument call stays in place.
     */
    public static Intent getIntent(Context context, boolean isNewTripStarted) {
        hasNewTripStarted = isNewTripStarted;
        return new Intent(context, OutdoorActivity.class);
    }

    public static Intent getIntent(Context context, boolean isNewTripStarted, NewTripModel trip) {
        hasNewTripStarted = isNewTripStarted;
        tripModel = trip;
        return new Intent(context, OutdoorActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_outdoor);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * On API 23 and above, asks for both location permissions with request code 11 unless both are
     * already granted, in which case it starts updates; below API 23 permissions are granted at
     * install, so it goes straight to requestLocation.
     */
    private void checkPermission() {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                if (PreferenceUtils.getBoolean(this, "is_trip_ongoing")) {
                   requestLocation();
                } else
                    requestLocation();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 11);
            }

        }else {
            // Below API 23, clears the in-memory tracker flag when no trip is ongoing; the
            // preference is not written here.
            if (!PreferenceUtils.getBoolean(this, "is_trip_ongoing")) {
                isEnableTrackerApi=false;
            }
            requestLocation();
        }
    }

    @Override
    public void initUI() {

        viewPager = (ViewPager) findViewById(R.id.viewpager_dashboard);
        tabLayout = (TabLayout) findViewById(R.id.tabl_dashboard_tabs);

        progressDialog = DialogUtils.getProgressDialog(this);
        findViewById(R.id.fl_left).setVisibility(View.VISIBLE);
        cvLocation = findViewById(R.id.cv_location);
        ivMenu = (ImageView) findViewById(R.id.iv_menu);
        ivAdd = (ImageView) findViewById(R.id.iv_add);
        ivLocation = (ImageView) findViewById(R.id.iv_location);
        ivLocation.setImageResource(R.drawable.placeholder);
        // Applies the starting accessLocation value to the card colour and the preference, so the
        // stored flag matches the UI from the first display.
        toggleLocationAccess();
    }

    @Override
    public void initListener() {

        ivMenu.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        ivLocation.setOnClickListener(this);
    }

    @Override
    public void setData() {

        ((TextView) findViewById(R.id.tv_page_title)).setText("Outdoor Duty");
        // Creates the fragments and badge views that setBadgeCount and redirectToODHistory use
        // later.
        setUpTabLayoutWithViewPager();

        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
        // Selected and unselected text are both white, so only the indicator marks the active tab.
        tabLayout.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.white));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Utils.hideSoftKeyboard(OutdoorActivity.this);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }


    @Override
    protected void onResume() {
        // Runs before super.onResume. Together with stopLocationUpdates in onStop, updates restart
        // each time the screen returns to the foreground, as long as permission is held and
        // accessLocation is true.
        checkPermission();
        super.onResume();

        // Shows the Current OD tab while a trip is ongoing, otherwise the OD History tab.
        if (PreferenceUtils.getBoolean(this, "is_trip_ongoing"))
            redirectToCurrentOD();
        else
            redirectToODHistory();

    }

    public void redirectToCurrentOD() {
        if (viewPager.getCurrentItem() != 0)
            viewPager.setCurrentItem(0, true);
    }

    public void redirectToODHistory() {
        try {
            // The history refresh runs only when the pager actually moves to page 1, so coming
            // back to a screen already on that tab does not reload it.
            if (viewPager.getCurrentItem() != 1) {
                viewPager.setCurrentItem(1, true);
                // tripHistoryFragment stays null until setUpTabLayoutWithViewPager has run.
                if (tripHistoryFragment !=null) {
                    ((TripHistoryFragment) tripHistoryFragment).updateDataHistory();
                }
            }
        } catch (Exception e) {
            // Any exception from paging or the refresh is printed and swallowed rather than passed
            // up to onResume.
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {

        Utils.hideSoftKeyboard(this);
        switch (v.getId()) {

            case R.id.iv_menu:
                onBackPressed();
                break;


            case R.id.iv_add:
                gotoCreateNewTrip();
                break;

            case R.id.iv_location:
                // The flag is flipped before toggleLocationAccess, which reads it, and before
                // requestLocation, which returns early while it is false; switching off also
                // unregisters the running callback.
                if (accessLocation) {
                    accessLocation = false;
                    toggleLocationAccess();
                    stopLocationUpdates();
                } else {
                    accessLocation = true;
                    toggleLocationAccess();
                    requestLocation();
                }
                break;
        }
    }

    /**
     * Green card and a true preference when streaming is allowed, red card and false otherwise.
     */
    private void toggleLocationAccess() {
        if (accessLocation) {
            cvLocation.setCardBackgroundColor(Color.GREEN);
            PreferenceUtils.setBoolean(this, "is_location_service_allowed", true);
        } else {
            cvLocation.setCardBackgroundColor(Color.RED);
            PreferenceUtils.setBoolean(this, "is_location_service_allowed", false);
        }
    }

    /**
     * Starting a trip always goes through the checks in checkLocation rather than opening the
     * dialog directly.
     */
    private void gotoCreateNewTrip() {
       checkLocation();
    }

    private void setUpTabLayoutWithViewPager() {

        Fragment tripCurrentFragment = TripCurrentFragment.getFragmentInstance();
        tripHistoryFragment = TripHistoryFragment.getFragmentInstance();
        TripPendingFragment.getFragmentInstance();


        TabFragmentPagerAdapter tabFragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), OutdoorActivity.this);
        tabFragmentPagerAdapter.addFragment(tripCurrentFragment, "Current OD");
        tabFragmentPagerAdapter.addFragment(tripHistoryFragment, "OD History");

        viewPager.setAdapter(tabFragmentPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // With only two pages, this keeps both fragments in memory instead of letting the pager
        // destroy the hidden one.
        viewPager.setOffscreenPageLimit(2);

        // The bound 2 matches the two addFragment calls above; adding a tab means raising it and
        // looking up that tab's badge below.
        for (int i = 0; i < 2; i++) {
            tabLayout.getTabAt(i).setCustomView(tabFragmentPagerAdapter.getTabView(i));
        }

        // Badge lookups must follow setCustomView, because they read tv_badge_tab from the custom
        // views just installed.
        tvBadgeCurrentOD = (TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_badge_tab);
        tvBadgeODHistory = (TextView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tv_badge_tab);

    }


    /**
     * pos 0 drives the Current OD badge and pos 1 the OD History badge. A count of 0 hides the
     * badge, and any other count, negatives included, is shown as text; for example count 3 shows
     * "3". pos values below 0 or above 2 are ignored.
     */
    public void setBadgeCount(int pos, int count) {
        if (pos == 0) {
            if (count != 0) {
                tvBadgeCurrentOD.setVisibility(View.VISIBLE);
                tvBadgeCurrentOD.setText(count + "");
            } else
                tvBadgeCurrentOD.setVisibility(View.GONE);
        } else if (pos == 1) {
            if (count != 0) {
                tvBadgeODHistory.setVisibility(View.VISIBLE);
                tvBadgeODHistory.setText(count + "");
            } else
                tvBadgeODHistory.setVisibility(View.GONE);
        } else if (pos == 2) {
            if (count != 0) {
                tvBadgePendingOD.setVisibility(View.VISIBLE);
                tvBadgePendingOD.setText(count + "");
            } else
                tvBadgePendingOD.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Decides what the add button does. With no enabled provider it shows a dialog that links to
     * location settings; before any server reply it shows a wait toast; otherwise it opens the
     * new-trip dialog, or an alert if "is_trip_ongoing" is already set.
     */
    private void checkLocation() {

        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;
        // A provider whose check throws counts as disabled; if both checks throw, both flags stay
        // false and the settings dialog appears.
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        if (!gps_enabled && !network_enabled) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getResources().getString(R.string.gps_network_not_enabled));
            builder.setPositiveButton(getResources().getString(R.string.open_location_settings), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Only opens the system settings screen; nothing here checks again on return,
                    // so the add button has to be pressed again.
                    Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(myIntent);
                }
            });
            builder.setNegativeButton(getString(R.string.Cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.show();
        } else if (!isEligibleForOd) {

            Toast.makeText(getApplicationContext(), "Please wait while we fetch your location", Toast.LENGTH_SHORT).show();

        } else {
            if (!PreferenceUtils.getBoolean(OutdoorActivity.this, "is_trip_ongoing"))
                DialogUtils.showNewTripSelectionInfo(OutdoorActivity.this, true);
            else
                DialogUtils.showAlert(OutdoorActivity.this, "Trip is already running", null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11 is the same request code that checkPermission passes to requestPermissions.
        if (requestCode == 11) {
            if (resultCode == Activity.RESULT_OK) {
                // Calls checkPermission again only when both location permissions are still denied
                // after an OK result.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    checkPermission();


                }
            }

        }

    }

    /**
     * Sends one fix to the tracking endpoint. Any reply, whatever its status, makes the user
     * eligible to start a trip. Only "200" turns tracker status on and stops updates, so a success
     * ends streaming until requestLocation runs again, for example on the next onResume or a
     * toggle.
     */
    private void updateLocationApiCall(String lat, String lng) {

        NetworkPostStatusCode networkCall = new NetworkPostStatusCode(this, new NetworkPostStatusCode.GetJSONListener() {
            @Override
            public void onRemoteCalComplete(String result) {
                Log.d("Response=>", result);
                isEligibleForOd = true;

                if (result.equals("200")) {
                    isEnableTrackerApi=true;
                    PreferenceUtils.setTrackerApiStatus(OutdoorActivity.this, isEnableTrackerApi);
                    stopLocationUpdates();
                } else {
                    isEnableTrackerApi=false;
                    PreferenceUtils.setTrackerApiStatus(OutdoorActivity.this,isEnableTrackerApi);
                }


            }
        }, "");
        networkCall.execute(getLocationUrl(lat, lng));

    }

    /**
     * Builds a query-string URL from the stored user's id, the current UTC time from DateTimeUtils
     * and the given coordinates; speed, bearing, altitude, accuracy and battery are fixed
     * literals, not readings. Returns an empty string when no user model is stored.
     */
    private String getLocationUrl(String lat, String lng) {
        UserModel model = PreferenceUtils.getUserModel(OutdoorActivity.this);
        String locationUpdateUrl = "";
        if (model != null) {

            locationUpdateUrl = "http://tracker.example:5055/?id=AndGalvatro_" + model.getId() + "&timestamp=" + DateTimeUtils.getCurrentTimeInUTC(System.currentTimeMillis()) + "&lat=" + lat + "&lon=" + lng + "&speed=0.0&bearing=0.0&altitude=190.10000610351563&accuracy=24.143999099731445&batt=82.0";

        } else {
            Log.d("Location Update ", "User Not Found");
        }

        return locationUpdateUrl;

    }

    private void getLocation() {

        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
        }

    }



    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with checkPermission in onResume, so no location callback runs while the activity
        // is stopped.
        stopLocationUpdates();
    }

    /**
     * Returns without registering when neither location permission is granted or when the user has
     * switched streaming off.
     */
    void requestLocation() {

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        if (!accessLocation) {
            return;
        }
        // Removes the previous callback first; the fields below are overwritten next, and after
        // that an earlier registration could no longer be removed through them.
        stopLocationUpdates();

        Log.i(TAG, "requestLocation: ");
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Asks for a fix about every 6 s but accepts fixes as often as every 1 s when they are
        // available.
        locationRequest.setInterval(6*1000);
        locationRequest.setFastestInterval(1*1000);

         locationCallback=  new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // getLastLocation gives the newest fix in the result; lat and lng keep it for the
                // activity.
                Location location = locationResult.getLastLocation();
                lat = location.getLatitude();
                lng = location.getLongitude();
                Log.i(TAG, "onLocationResult: "+location);
                // Each fix triggers a separate network call until a "200" reply stops the updates.
                updateLocationApiCall(""+String.valueOf(lat), ""+String.valueOf(lng));

            }
        };

        // Start LocationUpdates Request
        mFusedLocationClient.requestLocationUpdates(locationRequest,
                locationCallback,
                null /* Looper */);

    }
    /**
     * Does nothing until requestLocation has set both the client and the callback, so onStop and
     * onClick can call it before any request was made.
     */
    private void stopLocationUpdates() {
        if (mFusedLocationClient != null && locationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

}
