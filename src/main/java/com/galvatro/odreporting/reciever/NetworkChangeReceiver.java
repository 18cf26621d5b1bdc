package com.galvatro.odreporting.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.galvatro.odreporting.utils.NetworkUtils;

/**
 * Class to listen when the network or internet connectivity is changed.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Log.e("CHANGED", "YES");
        // Runs on every connectivity change. Any result of this call is not used here.
        NetworkUtils.getConnectivityStatusString(context);
    }
}
