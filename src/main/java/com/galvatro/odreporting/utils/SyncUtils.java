/*
 * Retries posting trip start and trip end records that were saved to preferences while they could
 * not be sent. Each sync method checks its pending flag and, when a network is available, posts
 * the stored request body. It clears the flag and body only on a 200 response; otherwise both stay
 * so a later call can retry. The singleton accessor is separate from these static methods, which
 * need no instance.
 */
package com.galvatro.odreporting.utils;

import android.content.Context;
import android.widget.Toast;

import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.network.NetworkPostConnection;

public class SyncUtils {
    private static SyncUtils syncUtils;

    private SyncUtils() {
    }

    /**
     * Creates the single instance lazily on the first call and returns that same object
     * afterwards.
     */
    public static SyncUtils getInstance() {
        if (syncUtils == null) {
            // if instance is null, initialize
            syncUtils = new SyncUtils();
        }
        return syncUtils;
    }

    /**
     * Returns without work when the flag is false or no network is available; the body is read
     * from preferences at call time and posted to outwork/create_od.
     */
    public static void syncNewTripModel(Context context) {
        boolean isTripStartSyncPending = PreferenceUtils.getBoolean(context, PreferenceUtils.IS_NEW_TRIP_SYNC_PENDING);
        if (!isTripStartSyncPending)
            return;
        if (Utils.isNetworkAvailable(context)) {
            new NetworkPostConnection(context, new NetworkPostConnection.OnPostResponseListener() {
                @Override
                public void onRemoteCalComplete(String response) {
                    // Only a 200 code clears the pending state; any other code leaves flag and
                    // body in place and shows a toast, so the next call posts the same body again.
                    if (ParsingUtils.parseBaseModel(response).getResponseCode() == 200) {
                        PreferenceUtils.setBoolean(context, PreferenceUtils.IS_NEW_TRIP_SYNC_PENDING, false);
                        PreferenceUtils.deleteValue(context, PreferenceUtils.NEW_TRIP_SYNC_PENDING);
                    } else
                        Toast.makeText(context, "Start Trip - Syncing to server failed.", Toast.LENGTH_SHORT).show();
                }
            }, PreferenceUtils.getString(context, PreferenceUtils.NEW_TRIP_SYNC_PENDING)).execute(Constants.getServiceUrl("outwork/create_od"));
        }
    }

    /**
     * Mirrors syncNewTripModel for the end-trip flag and body, posting to outwork/end_od with the
     * same clear-only-on-200 rule.
     */
    public static void syncLastTripModel(Context context) {
        boolean isTripEndSyncPending = PreferenceUtils.getBoolean(context, PreferenceUtils.IS_LAST_TRIP_SYNC_PENDING);
        if (!isTripEndSyncPending)
            return;
        if (Utils.isNetworkAvailable(context)) {
            new NetworkPostConnection(context, new NetworkPostConnection.OnPostResponseListener() {
                @Override
                public void onRemoteCalComplete(String response) {
                    if (ParsingUtils.parseBaseModel(response).getResponseCode() == 200) {
                        PreferenceUtils.setBoolean(context, PreferenceUtils.IS_LAST_TRIP_SYNC_PENDING, false);
                        PreferenceUtils.deleteValue(context, PreferenceUtils.LAST_TRIP_SYNC_PENDING);
                    } else
                        Toast.makeText(context, "Stop Trip - Syncing to server failed.", Toast.LENGTH_SHORT).show();
                }
            }, PreferenceUtils.getString(context, PreferenceUtils.LAST_TRIP_SYNC_PENDING)).execute(Constants.getServiceUrl("outwork/end_od"));
        }
    }
}
