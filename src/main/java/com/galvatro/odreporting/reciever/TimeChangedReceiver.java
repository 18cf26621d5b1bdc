/*
 * Receives broadcasts and ignores them, because onReceive has an empty body.
 */
package com.galvatro.odreporting.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TimeChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }


}
