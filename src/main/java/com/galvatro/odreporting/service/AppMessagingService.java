/*
 * Turns Firebase Cloud Messaging messages into notifications that open a screen chosen from the
 * payload. onMessageReceived sorts each message into one of three paths. The "response" path and
 * the notification-payload path both end in pushNotification, which counts up the notification id,
 * wraps the target intent in a one-shot pending intent, creates the channel on O and above and
 * posts it. The id counter is loaded from preferences in onCreate and written back on every post,
 * and new tokens are saved to preferences.
 */
package com.galvatro.odreporting.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.activity.AdhocTripListActivity;
import com.galvatro.odreporting.activity.BiddingListActivity;
import com.galvatro.odreporting.activity.DashboardActivity;
import com.galvatro.odreporting.activity.FollowUpActivity;
import com.galvatro.odreporting.activity.OrderDetailsActivity;
import com.galvatro.odreporting.activity.SplashActivity;
import com.galvatro.odreporting.activity.TrackingDetailsActivity;
import com.galvatro.odreporting.constants.Type;
import com.galvatro.odreporting.utils.LogUtils;
import com.galvatro.odreporting.utils.NotificationHelper;
import com.galvatro.odreporting.utils.PreferenceUtils;

import org.json.JSONObject;

/**
 * Handles FCM messages. A data payload with a "response" JSON string drives order pushes. Other data payloads
 * are reminders. A plain notification payload is routed by its title to the bidding, trip or splash screens.
 */
public class AppMessagingService extends FirebaseMessagingService {
    private static final String TAG = AppMessagingService.class.getCanonicalName();

    private static final String DELIVERY_CHANNEL = "com.galvatro.ltl.delivery.channel";
    private static final String DELIVERY_CHANNEL_ID = DELIVERY_CHANNEL + ".id";
    private static final String DELIVERY_CHANNEL_NAME = DELIVERY_CHANNEL + ".name";

    private static final String PICK_UP_CHANNEL = "com.galvatro.ltl.pick_up.channel";
    private static final String PICK_UP_CHANNEL_ID = PICK_UP_CHANNEL + ".id";
    private static final String PICK_UP_CHANNEL_NAME = PICK_UP_CHANNEL + ".name";

    private static final String BID_CHANNEL = "com.galvatro.ltl.bid.channel";
    private static final String BID_CHANNEL_ID = BID_CHANNEL + ".id";
    private static final String BID_CHANNEL_NAME = BID_CHANNEL + ".name";
    /**
     * Request code bases for pick-up and delivery pushes; every other route uses 0.
     */
    public static final int REQUEST_PICK_UP_LAUNCH = 2731;
    public static final int REQUEST_DELIVERY_LAUNCH = 2732;
    /**
     * Preference key under which the notification counter is stored.
     */
    private static final String NOTIFICATION_ID = "notification_id";
    private NotificationManager notificationManager;
    /**
     * Incremented before each notify, so ids start at 1 and a new notification never replaces an
     * earlier one. It is kept in the preferences, so a recreated service carries on from it.
     */
    private int notificationId;

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String savedId = PreferenceUtils.getString(this, NOTIFICATION_ID);
        // A missing or empty saved value starts the counter at 0; a stored value that is not
        // numeric makes parseInt throw.
        notificationId = TextUtils.isEmpty(savedId) ? 0 : Integer.parseInt(savedId);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        LogUtils.d(TAG, "onNewToken: " + token);
        // The token is only logged and stored here.
        PreferenceUtils.saveToken(this, token);
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        RemoteMessage.Notification notification;
        try {
            if (remoteMessage.getData().containsKey("response")) {
                // The "response" value must be a JSON object string; a parse failure is caught
                // below and no notification is shown.
                JSONObject jsonObject = new JSONObject(remoteMessage.getData().get("response"));
                LogUtils.logInfo(TAG, "onMessageReceived: " + jsonObject.toString());
                sendNotification(jsonObject);
            } else if (remoteMessage.getNotification() == null && !remoteMessage.getData().isEmpty()) {
                // A data-only message without "response": a meeting reminder opens the follow-ups, any other title
                // the dashboard.
                String title = remoteMessage.getData().get("title");
                new NotificationHelper(this).sendHighPriorityNotification(title, remoteMessage.getData().get("message"),
                        "Meeting reminder".equals(title) ? FollowUpActivity.class : DashboardActivity.class);
            } else {
                notification = remoteMessage.getNotification();
                LogUtils.logInfo(TAG, "onMessageReceived: " + notification.toString());
                sendNotification(notification.getBody(), notification.getTitle());
                // The bids are refreshed whenever a BiddingListActivity is held in its static
                // field, whatever the title was.
                if (BiddingListActivity.appCompatActivity != null)
                    ((BiddingListActivity) BiddingListActivity.appCompatActivity).getAllBids();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendNotification(String notificationBody, String notificationTitle) {
        // A null title is logged and dropped. Titles containing one of the bid phrases open the
        // bidding list, the two exact FTL titles open the trip list on the matching tab, and any
        // other title opens the splash screen with the title as an extra.
        if (notificationTitle == null) {
            LogUtils.logError(TAG, "null title in notification");
            return;
        }
        Intent intent;

        if (notificationTitle.contains("Bid Required") || notificationTitle.contains("Bid Submitted") || notificationTitle.contains("Bid Finalized") || notificationTitle.contains("Congratulations!!"))
            intent = new Intent(this, BiddingListActivity.class);
        else if (notificationTitle.equals("FTL Pending"))
            intent = new Intent(this, AdhocTripListActivity.class).putExtra("Tab", "Pending");
        else if (notificationTitle.equals("FTL Released"))
            intent = new Intent(this, AdhocTripListActivity.class).putExtra("Tab", "Released");
        else
            intent = new Intent(this, SplashActivity.class).putExtra("notification", notificationTitle);
        // Always uses the bid channel and request code 0, so these pending intents differ only by
        // the notification id added to that code.
        pushNotification(0, intent, BID_CHANNEL_ID, BID_CHANNEL_NAME, notificationTitle, notificationBody);
    }

    public void sendNotification(JSONObject jsonObject) {
        Intent intent = new Intent();
        try {
            int requestCode = 0;

            // The opt getters turn absent keys into an empty string or 0, so a payload missing
            // fields still produces a notification.
            String title = jsonObject.optString("title");
            String message = jsonObject.optString("message");
            int pushType = jsonObject.optInt("push_type");
            String orderNumber = jsonObject.optString("order-number");

            // Generic channel used for the dashboard route, when the push type matches neither
            // assigned type.
            String channelId = "com.galvatro.ltl.channel_id";
            String channelName = "com.galvatro.ltl.channel_name";

            // an order number without a push type is treated as a pick-up push
            if (!TextUtils.isEmpty(orderNumber))
                if (pushType == 0)
                    pushType = Type.Push.PICK_UP_ASSIGNED;

            // For example, an order number "123" with no push_type becomes a pick-up push and
            // opens the order details with request code 2731 plus the new notification id.
            if (pushType == Type.Push.PICK_UP_ASSIGNED) {
                intent = new Intent(this, OrderDetailsActivity.class);
                intent.putExtra("extra_from_push", true);
                intent.putExtra("extra_push_type", pushType);
                intent.putExtra("extra_push_order_number", orderNumber);
                requestCode = REQUEST_PICK_UP_LAUNCH;
                channelId = PICK_UP_CHANNEL_ID;
                channelName = PICK_UP_CHANNEL_NAME;
            } else if (pushType == Type.Push.DELIVERY_ASSIGNED) {
                intent = new Intent(this, TrackingDetailsActivity.class);
                intent.putExtra("extra_from_push", true);
                intent.putExtra("extra_push_type", pushType);
                intent.putExtra("extra_push_order_number", orderNumber);
                requestCode = REQUEST_DELIVERY_LAUNCH;
                channelId = DELIVERY_CHANNEL_ID;
                channelName = DELIVERY_CHANNEL_NAME;
            } else {
                intent = new Intent(this, DashboardActivity.class);
            }

            pushNotification(requestCode, intent, channelId, channelName, title, message);

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void pushNotification(int requestCode, Intent intent, String channelId, String channelName, String title, String message) {
        notificationId++;
        // Saved on every post, so a recreated service starts after the last id used.
        PreferenceUtils.setString(this, NOTIFICATION_ID, String.valueOf(notificationId));
        // The notification id never repeats, and each screen always gets the same requestCode, so
        // their sum gives every notification of a screen its own pending intent with its own
        // extras. FLAG_ONE_SHOT lets the pending intent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode + notificationId, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists updates its name and description, so the
            // description follows the latest message posted on that channel.
            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setDescription(message);
            notificationManager.createNotificationChannel(mChannel);
        }

        // NotificationCompat takes the channel id on every API level; below O it is ignored.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);
        // Posting under a fresh id keeps earlier notifications visible; setAutoCancel removes this
        // one when it is tapped.
        notificationManager.notify(notificationId, notificationBuilder.build());

    }
}
