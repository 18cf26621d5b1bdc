package com.galvatro.odreporting.service;

import android.content.Intent;

/**
 * Live location sharing while OD is on. DashboardActivity starts it with the extra "OdStatus":
 * true begins (or keeps) the periodic location posts of LocationUpdateService, whose stop path
 * runs in onDestroy; false stops the service.
 */
public class LiveCurrentLocationService extends LocationUpdateService {
    public static final String EXTRA_OD_STATUS = "OdStatus";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart delivers a null intent; tracking then resumes as before.
        if (intent != null && !intent.getBooleanExtra(EXTRA_OD_STATUS, false)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
