package com.galvatro.odreporting.reciever;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.galvatro.odreporting.utils.DialogUtils;

/**
 * Connectivity receiver for DashboardActivity. When the active network runs through a VPN it
 * shows the same "turn off the VPN" alert as the dashboard and closes the screen on OK.
 */
public class VPNReceiver extends BroadcastReceiver {
    private final Context context;

    public VPNReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            DialogUtils.showAlertForOd(this.context, "Please turn off the VPN to continue", () -> {
                if (this.context instanceof Activity)
                    ((Activity) this.context).finish();
            });
        }
    }
}
