package com.galvatro.odreporting.service;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.network.NetworkPostConnection;
import com.galvatro.odreporting.utils.DateTimeUtils;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.galvatro.odreporting.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationUpdateService extends Service implements GoogleApiClient.OnConnectionFailedListener,
        LocationListener,
        GoogleApiClient.ConnectionCallbacks,
        NetworkPostConnection.OnPostResponseListener {

    /**
     * Desired interval for location updates. Inexact. Updates may be more or less frequent.
     */
    private static final long INTERVAL = 30000;

    /**
     * The fastest rate for active location updates. Updates will never be more frequent
     * than this value.
     */
    private static final long FASTEST_INTERVAL = 30000;

    private UserModel userModel;

    private Location mLastLocation;

    private GoogleApiClient mGoogleApiClient;

    private LocationRequest mLocationRequest;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("service", "onCreate");
        buildGoogleApiClient();
        createLocationRequest();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("Service", "onStartCommand");
        userModel = PreferenceUtils.getUserModel(LocationUpdateService.this);
        if(!mGoogleApiClient.isConnected()){
            mGoogleApiClient.connect();
        }
        return START_STICKY;
    }

    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addOnConnectionFailedListener(this)
                .addConnectionCallbacks(this)
                .addApi(LocationServices.API)
                .build();
    }

    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.d("service", "onConnectionFailed");
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.d("service", "onConnected");
        startLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    private void startLocationUpdates() {
        try {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Log.d("service", "checkSelfPermission");
                return;
            }
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
            Log.d("service", "startLocationUpdates");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkDisplacement() {
        Location lastLocation = new Location("last_location");
        Location currentLocation = new Location("current_location");
        String oldLat = PreferenceUtils.getString(LocationUpdateService.this, "latitude");
        String oldLon = PreferenceUtils.getString(LocationUpdateService.this, "longitude");
        saveAndCallLocationApi(String.valueOf(mLastLocation.getLatitude()),
                String.valueOf(mLastLocation.getLongitude()));
    }

    private void saveAndCallLocationApi(String currentLatitude, String currentLongitude) {
        Log.d("service", "saveAndCallLocationApi");
        PreferenceUtils.setString(LocationUpdateService.this, "latitude", currentLatitude);
        PreferenceUtils.setString(LocationUpdateService.this, "longitude", currentLongitude);
        updateLocationApiCall(currentLatitude, currentLongitude);
    }

    protected void stopLocationUpdates() {
        if (mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }
    }

    private void updateLocationApiCall(String latitude, String longitude) {
        Log.d("service", "updateLocationApiCall");
        Log.d("test", latitude);
        NetworkPostConnection connection = new NetworkPostConnection(this, "");
        connection.execute(getLocationUrl(latitude, longitude));
    }

    private String getLocationUrl(String latitude, String longitude) {
        String url = "";
        if (userModel != null) {
            url = "http://tracking.example:5055/?id=AndGalvatro_" + userModel.getId() + "&timestamp=" + DateTimeUtils.getCurrentTimeInUTC(System.currentTimeMillis()) + "&lat=" + latitude + "&lon=" + longitude + "&speed=0.0&bearing=0.0&altitude=190.10000610351563&accuracy=24.143999099731445&batt=82.0";
            Log.d("Url", url);
        } else {
            Log.d("Location Update", "User Not Found");
        }
        return url;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("service", "onDestroy");
        if (mGoogleApiClient != null) {
            stopLocationUpdates();
        }
    }

    @Override
    public void onRemoteCalComplete(String result) {
        Log.d("LocationUpdateResponse", "" + result);

        Intent locIntent = new Intent("KEY_UPDATE_LOCATION_TIME");
        LocalBroadcastManager.getInstance(LocationUpdateService.this).sendBroadcast(locIntent);

        if(!PreferenceUtils.getTrackerApiStatus(LocationUpdateService.this)){
            updateTrackerStatusCallApi();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        Log.d("service", "onDestroy");
        mLastLocation = location;
        if (mLastLocation != null) {
            checkDisplacement();
            Log.d("service", mLastLocation.getLatitude() + "   " + mLastLocation.getLongitude());
        }
    }

    private void updateTrackerStatusCallApi(){
        if(Utils.isNetworkAvailable(LocationUpdateService.this)) {
            NetworkPostConnection connection = new NetworkPostConnection(LocationUpdateService.this,
                    new NetworkPostConnection.OnPostResponseListener() {
                        @Override
                        public void onRemoteCalComplete(String result) {
                            PreferenceUtils.setTrackerApiStatus(LocationUpdateService.this, true);
                        }
                    }, createPostParams());

            connection.execute(Constants.getServiceUrl("outwork/update_od"));
        }
    }

    private String createPostParams(){
        JSONObject object = new JSONObject();
        try {
            object.put("id", PreferenceUtils.getString(LocationUpdateService.this, PreferenceUtils.TRIP_ID));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object.toString();
    }


}
