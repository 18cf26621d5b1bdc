/*
 * Turns a received broadcast into a follow-up reminder notification. onReceive reads the meeting
 * time in milliseconds and the client name from the intent extras and passes them to
 * workFreaksNotification. That method formats the time and builds the message text.
 * sendWorkFreaksNotification then posts the message on a notification channel, with a tap action
 * that opens FollowupNotificationActivity. Every reminder uses the same notification id, so a
 * newer reminder replaces an older one that is still showing.
 */
package com.galvatro.odreporting.boardcast;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.activity.FollowupNotificationActivity;
import com.galvatro.odreporting.utils.DateTimeUtils;

public class AttendanceReminderReceiver extends BroadcastReceiver

{

    /**
     * Both the channel created on Android 8.0 and later and the notification builder use this id.
     * The two must match, or the notification is not shown on those versions.
     */
    private static final String CHANNEL_ID = ".notification_channel_id";
    private int WORKFREAKS_CHECKIN_CODE=940;
    private int WORKFREAKS_CHECKOUT_CODE=941;


    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("Alarm Receiver", "AttendanceReminderReceiver has received");

        // A missing "Time" extra falls back to 0, which is still passed on and formatted as a
        // time.
        String time = String.valueOf(intent.getLongExtra("Time", 0));

        Log.d("TimeRecieverd",String.valueOf(intent.getLongExtra("Time", 0)));

        // Always passes checkin as true. The userName extra is forwarded but does not appear in
        // the message.
        workFreaksNotification(true, context, time, intent.getStringExtra("clientName"), intent.getStringExtra("userName"));
    }

    public void workFreaksNotification(boolean checkin, Context context, String time, String clientName, String userName){
        Log.d("jkkfnj", String.valueOf(checkin));
        String notificationmsg ;
        String title;

       // The time travels as a decimal string of milliseconds. DateTimeUtils turns it into the
       // text shown after "at" in the message.
       String timeFromMilliSec = DateTimeUtils.getTimeFromMilliSec(time);

        Log.d("ConvertedTime", timeFromMilliSec);

        notificationmsg = "You have a meeting scheduled with " + clientName + " at " + timeFromMilliSec;
        title = "Followup Reminder";

             // The fixed id 9191 serves as both the notification id and the PendingIntent request
             // code, so each call updates the same notification entry.
             sendWorkFreaksNotification(context, title, notificationmsg,9191);

    }

    public void sendWorkFreaksNotification(Context context, String title, String body, int id){


        try {


            Intent intent = new Intent(context, FollowupNotificationActivity.class);
            // Android 12 (S) and later require an explicit mutability flag, so FLAG_IMMUTABLE is
            // used there. Older versions get FLAG_ONE_SHOT, which lets the tap intent fire only
            // once.
            PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_ONE_SHOT);
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist only from Android 8.0 (O). Creating one again with an existing id
            // does not duplicate it, and its description is set to the current message body.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel nChannel = new NotificationChannel(CHANNEL_ID, "FollowUpChannel", NotificationManager.IMPORTANCE_DEFAULT);
                nChannel.setDescription(body);
                nm.createNotificationChannel(nChannel);
            }
            Notification n = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic__28))
                    .setSmallIcon(R.drawable.ic__28)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                    .setAutoCancel(true)
                    .setSound(alarmSound)
                    .setContentIntent(contentIntent)
                    .build();
            // Any failure while building or posting is caught and printed, so the receiver returns
            // normally.
            nm.notify(id, n);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

}
