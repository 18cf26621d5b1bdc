/*
 * Logs and shows a short toast for every broadcast it gets, and on the boot-completed action calls
 * Utils.saveAlarm with the context.
 */
package com.galvatro.odreporting.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.galvatro.odreporting.utils.Utils;

public class DeviceBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("Device Boot", "Success");
        Toast.makeText(context,"Boot complete",Toast.LENGTH_SHORT).show();
        // Other actions delivered here only log and toast. They do not save the alarm.
        if(intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)){
            Log.d("alarm", "saving alarm");
            Utils.saveAlarm(context);
        }
    }
}
