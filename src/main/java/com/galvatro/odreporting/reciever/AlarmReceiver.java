/*
 * Decides, on each broadcast, whether to remind the user with a notification, using the "alarm"
 * shared-preferences file as its memory between deliveries. onReceive stores the context in a
 * field before lastOpen and showNotifications read it, so those two methods are only valid when
 * called from onReceive. While the stored "ring" flag is unset, a delivery only sets the flag.
 * After that, a notification that opens DashboardActivity is posted when more than a day has
 * passed since the stored "lastopen" time.
 */
package com.galvatro.odreporting.reciever;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.activity.DashboardActivity;

public class AlarmReceiver extends BroadcastReceiver {
    private static final String NOTIFICATION_CHANNEL_ID = "galvatro alarm";

    private static final int NOTIFICATION_ID = 1;

    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        Log.d("Device Boot", "Success");
        Log.d("alarm", "control is in reciever");
        lastOpen();

    }

    private void lastOpen() {
        SharedPreferences preferences = context.getSharedPreferences("alarm", Context.MODE_PRIVATE);
        long lastOpenTime = preferences.getLong("lastopen", 0);
        long currentTime = System.currentTimeMillis();
        // This is the stored time minus now, so it is negative once time has passed since that
        // moment, and it is only logged. The decision below uses now minus the stored time.
        long result = lastOpenTime-currentTime;
        Log.d("Last open", ""+result);

        // "ring" defaults to false, so the first delivery only arms the flag. Once it is set,
        // every later delivery reaches the time check.
        if (!preferences.getBoolean("ring", false)) {
            Log.d("alarm", "not for the first time in alarm reciever");
            SharedPreferences.Editor editor = context.getSharedPreferences("alarm", Context.MODE_PRIVATE).edit();
            editor.putBoolean("ring", true);
            editor.apply();
            return;
        } else if (currentTime - lastOpenTime > 24 * 60 * 60 * 1000) {
            showNotifications();

        }
    }

    private void showNotifications() {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notificationIntent = new Intent(context, DashboardActivity.class);
        // Tapping the notification opens DashboardActivity. Request code 0 and an unchanged intent
        // let repeated alarms reuse the same PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        // Channels exist only from API 26. Creating a channel again with the same id does not
        // reset settings the user has changed on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "galvatro", importance);
            String description = "galvatro";
            notificationChannel.setDescription(description);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        // This pattern applies only below API 26. On newer versions the channel's pattern, set
        // above, is used instead.
        builder.setVibrate(new long[]{0, 100, 100, 100, 100, 100});
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.setSound(sound).setSmallIcon(R.mipmap.ic_launcher).setContentTitle("Galvatro Reporting").setContentIntent(pendingIntent).setContentText("You haven't submitted your work details for yesterday.");
        // The fixed id 1 means each new reminder replaces the previous one instead of stacking.
        notificationManager.notify(NOTIFICATION_ID, builder.build());

    }
}
