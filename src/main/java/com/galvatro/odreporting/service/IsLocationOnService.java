/*
 * Checks every 15 seconds, starting at once, whether the GPS or the network location provider is
 * enabled. When both are off, it sends a broadcast with a custom action that a listener for that
 * action can act on. The timer is created in onCreate and cancelled in onDestroy.
 */
package com.galvatro.odreporting.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.IBinder;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class IsLocationOnService extends Service {
    private Timer timer;
    private final String TAG = "IsLocationOnService";
    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "oncreate started");
        timer = new Timer();
        // Timer runs its tasks on its own background thread, not the main thread.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                Log.d(TAG, "success");
                checkLocation();
            }
        },0,15*1000);
    }

    private void checkLocation() {
        LocationManager lm = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;

        // If the provider check throws, that provider counts as disabled.
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch(Exception ex) {}

        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch(Exception ex) {}

        if(!gps_enabled && !network_enabled){
           Intent intent=new Intent("com.hmkcode.android.USER_ACTION");
           sendBroadcast(intent);
        }
    }

    @Override
    public void onDestroy() {
        // Stops further checks; the timer thread would otherwise keep running after the service is
        // destroyed.
        timer.cancel();
        Log.i(TAG, "onCreate() , service stopped...");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
