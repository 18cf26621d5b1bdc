package com.galvatro.odreporting.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.util.Log;

import com.galvatro.odreporting.activity.DialogActivity;

/**
 * Registered by DashboardActivity for android.location.PROVIDERS_CHANGED. When both the GPS and
 * the network provider are off, it opens DialogActivity, which sends the user to the location
 * settings.
 */
public class GpsReceiver extends BroadcastReceiver {
    private static final String TAG = GpsReceiver.class.getSimpleName();
    private final Context context;

    public GpsReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LocationManager locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsOn = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkOn = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        Log.d(TAG, "onReceive: gps " + gpsOn + ", network " + networkOn);
        if (!gpsOn && !networkOn) {
            this.context.startActivity(new Intent(this.context, DialogActivity.class));
        }
    }
}
