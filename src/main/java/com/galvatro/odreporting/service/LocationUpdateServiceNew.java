package com.galvatro.odreporting.service;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.database.Positions;
import com.galvatro.odreporting.database.Trips;
import com.galvatro.odreporting.models.TripModel;
import com.galvatro.odreporting.reciever.NetworkChangeReceiver;
import com.galvatro.odreporting.utils.NetworkUtils;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.galvatro.odreporting.utils.Utils;

public class LocationUpdateServiceNew extends Service implements GoogleApiClient.OnConnectionFailedListener,
        LocationListener,
        GoogleApiClient.ConnectionCallbacks {

    /**
     * Desired interval for location updates. Inexact. Updates may be more or less frequent.
     */
    private static final long INTERVAL = 10000;

    /**
     * The fastest rate for active location updates. Updates will never be more frequent
     * than this value.
     */
    private static final long FASTEST_INTERVAL = 10000;

    public static final String TAG = "LocationUpdateService";

    private Location mLastLocation;

    private GoogleApiClient mGoogleApiClient;

    private LocationRequest mLocationRequest;
    private Trips trips;

    private static final int NOTIFICATION_ID = 12345678;
    private static final String CHANNEL_ID = "channel_01";

    private NotificationManager mNotificationManager;
    private boolean busy = false;
    private boolean toSend = true;
    Intent senderService;
    TripModel tripModel;
    private Positions positions;

    private NetworkChangeReceiver networkChangeReceiver;

    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void onCreate() {
        super.onCreate();
        trips = new Trips(this);
        positions=new Positions(this);


        Log.e(TAG, "onCreate");
        buildGoogleApiClient();
        createLocationRequest();
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(mChannel);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(NOTIFICATION_ID, getNotification());
        }
    }


    private void registerReciever() {
        IntentFilter networkIntentFilter = new IntentFilter();
        networkIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkIntentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);

        networkChangeReceiver = new NetworkChangeReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int connectivityType = NetworkUtils.getConnectivityStatusString(context);
                Log.d("Internet", "" + connectivityType);
                // Start sending stored positions once mobile data or wifi is available
                if (connectivityType == NetworkUtils.TYPE_MOBILE || connectivityType == NetworkUtils.TYPE_WIFI) {
                    senderService = new Intent(context, SenderService.class);
                    context.startService(senderService);
                }

            }
        };
        registerReceiver(networkChangeReceiver, networkIntentFilter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "onStartCommand");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(NOTIFICATION_ID, getNotification());
        }
        if (!mGoogleApiClient.isConnected()) {
            mGoogleApiClient.connect();
        } else {
            startLocationUpdates();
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

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Log.e(TAG, "onBind: ");
        return null;
    }

    private Notification getNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setContentText("Sharing location")
                .setContentTitle(getString(R.string.app_name))
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker("Sharing location")
                .setWhen(System.currentTimeMillis())
                .setOnlyAlertOnce(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            builder.setChannelId(CHANNEL_ID);

        return builder.build();
    }

    // Trigger new location updates at interval
    private void startLocationUpdates() {
        // Can we access the user's current location?
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Log.e(TAG, "startLocationUpdate");
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        Log.d(LocationUpdateServiceNew.TAG, "onLocationChanged: ");
        mLastLocation = location;
        Toast.makeText(this,"Location Update"+mLastLocation.getLatitude()+" "+mLastLocation.getLongitude(),Toast.LENGTH_SHORT).show();
        if (PreferenceUtils.getBoolean(this,"is_trip_ongoing")) {
            busy = true;
            insertRow(location);
            PreferenceUtils.setString(this, "latitude", location.getLatitude() + "");
            PreferenceUtils.setString(this, "longitude", location.getLongitude() + "");
            if (serviceIsRunningInForeground(this))
                mNotificationManager.notify(NOTIFICATION_ID, getNotification());
        } else {
            if (Utils.isNetworkAvailable(this))
                startService(senderService=new Intent(this, SenderService.class));
            stopLocationUpdates();
        }
    }

    private void insertRow(Location location) {
        String tripNo=PreferenceUtils.getString(this, "tripno");
        boolean  is_inserted= positions.insertData(  tripNo,System.currentTimeMillis()+"",location.getLatitude()+"", location.getLongitude()+"");
        Log.d("IS inserted",""+is_inserted);
        Log.d("inserted data",""+tripNo);
        busy = false;
        tripModel = trips.getLastCurrentTrip();
        trips.positionAdded(tripModel.getTripNo());
        if (Utils.isNetworkAvailable(this))
            startService(senderService=new Intent(this, SenderService.class));

    }


    public boolean serviceIsRunningInForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(
                Integer.MAX_VALUE)) {
            if (getClass().getName().equals(service.service.getClassName())) {
                if (service.foreground) {
                    return true;
                }

            }
        }
        return false;
    }


    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.e(TAG, "onConnectionFailed");
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.e(TAG, "onConnected");
        startLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onDestroy() {
        stopLocationUpdates();
        mGoogleApiClient.disconnect();
        super.onDestroy();
        Log.e(TAG, "onDestroy");
        if (networkChangeReceiver != null) {
            unregisterReceiver(networkChangeReceiver);
        }

    }


    protected void stopLocationUpdates() {
        if (mGoogleApiClient.isConnected()) {
            Log.d(TAG, "stopLocationUpdated");
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }
        stopForeground(true);
        mNotificationManager.cancel(NOTIFICATION_ID);
        mNotificationManager.cancelAll();
    }

}
