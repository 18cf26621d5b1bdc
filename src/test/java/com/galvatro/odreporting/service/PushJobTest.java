package com.galvatro.odreporting.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvatro.odreporting.AppDriver;
import com.galvatro.odreporting.activity.AdhocTripListActivity;
import com.galvatro.odreporting.activity.BiddingListActivity;
import com.galvatro.odreporting.activity.DashboardActivity;
import com.galvatro.odreporting.activity.FollowUpActivity;
import com.galvatro.odreporting.activity.OrderDetailsActivity;
import com.galvatro.odreporting.activity.SplashActivity;
import com.galvatro.odreporting.activity.TrackingDetailsActivity;
import com.galvatro.odreporting.reciever.AlarmReceiver;
import com.galvatro.odreporting.reciever.DeviceBootReceiver;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

import backend.BackendServer;

/** Push messages open their screens; a new push token is stored and sent; the daily alarm. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    private Context app;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        AppDriver.setUp();
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Delivers a message as Firebase hands it over (data pairs, or a notification title and body): its broadcast
     * processor starts the service that the manifest registers for messaging events, which routes it.
     */
    private void deliver(String title, String body, String... data) throws Exception {
        Bundle bundle = new Bundle();
        if (title != null) {
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.n.title", title);
            bundle.putString("gcm.n.body", body);
        }
        for (int i = 0; i < data.length; i += 2) bundle.putString(data[i], data[i + 1]);
        List<Notification> before = shadowOf(notifications).getAllNotifications();
        new FcmBroadcastProcessor(app).process(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND).putExtras(bundle));
        AppDriver.waitUntil("the service started", () -> shadowOf((Application) app).peekNextStartedService() != null);
        Intent started = shadowOf((Application) app).getNextStartedService();
        Robolectric.buildService(Class.forName(started.getComponent().getClassName()).asSubclass(Service.class), started)
                .create().startCommand(0, 1);
        // a notification that was not there before
        AppDriver.waitUntil("the notification", () -> !before.containsAll(shadowOf(notifications).getAllNotifications()));
    }

    /** The screen that the notification posted last opens. */
    private Intent opened() {
        List<Notification> all = shadowOf(notifications).getAllNotifications();
        assertTrue("no notification", !all.isEmpty());
        Notification last = java.util.Collections.max(all, java.util.Comparator.comparingLong(n -> n.when));
        return shadowOf(last.contentIntent).getSavedIntent();
    }

    private void assertOpens(Class<?> screen) throws InterruptedException {
        assertEquals(screen.getName(), opened().getComponent().getClassName());
        // the next message comes later: notifications numbered and stamped by the wall clock (NotificationCompat's
        // "when") don't replace or tie with this one
        Thread.sleep(2);
    }

    @Test
    public void appMessagesOpenTheirScreens() throws Exception {
        deliver(null, null, "response", "{\"title\":\"Pick up\",\"message\":\"Order ready\",\"order-number\":\"ORD-7\"}");
        assertOpens(OrderDetailsActivity.class);
        assertEquals("ORD-7", opened().getStringExtra("extra_push_order_number"));
        assertTrue(shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).isImmutable());
        deliver(null, null, "response", "{\"title\":\"Out for delivery\",\"push_type\":2,\"order-number\":\"ORD-8\"}");
        assertOpens(TrackingDetailsActivity.class);
        deliver(null, null, "response", "{\"title\":\"Hello\",\"message\":\"Hi\"}");
        assertOpens(DashboardActivity.class);
        deliver("New Bid Required", "Delhi to Pune");
        assertOpens(BiddingListActivity.class);
        deliver("FTL Pending", "Trip 12 to approve");
        assertOpens(AdhocTripListActivity.class);
        assertEquals("Pending", opened().getStringExtra("Tab"));
        deliver("Holiday", "Office closed");
        assertOpens(SplashActivity.class);
        // data messages without a response are reminders
        deliver(null, null, "title", "Meeting reminder", "message", "Meet Sharma at 4");
        assertOpens(FollowUpActivity.class);
        deliver(null, null, "title", "Target", "message", "Ten visits");
        assertOpens(DashboardActivity.class);
    }

    @Test
    public void twoOrderPushesToNewServicesEachOpenTheirOwnOrder() throws Exception {
        // deliver starts a new service for each message, as the system does between messages
        deliver(null, null, "response", "{\"title\":\"Pick up\",\"order-number\":\"ORD-1\"}");
        deliver(null, null, "response", "{\"title\":\"Pick up\",\"order-number\":\"ORD-2\"}");
        java.util.Set<String> orders = new java.util.HashSet<>();
        for (Notification n : shadowOf(notifications).getAllNotifications())
            orders.add(shadowOf(n.contentIntent).getSavedIntent().getStringExtra("extra_push_order_number"));
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("ORD-1", "ORD-2")), orders);
    }

    @Test
    public void aNewTokenIsStoredAndSent() throws Exception {
        Robolectric.buildService(AppMessagingService.class).create().get().onNewToken("push-token-2");
        AppDriver.logIn();
        JsonObject user = BackendServer.store().byId("users", 1);
        AppDriver.waitUntil("the tokens sent", () -> user.has("deviceToken")
                && !BackendServer.store().all("deviceTokens").isEmpty());
        assertEquals("push-token-2", user.get("deviceToken").getAsString());
        JsonObject sent = BackendServer.store().all("deviceTokens").get(0);
        assertEquals("ANDROID", sent.get("deviceType").getAsString());
        assertTrue(sent.get("token").getAsString().length() > 0);
    }

    @Test
    public void theDashboardSetsTheDailyAlarmWhichRemindsAfterADayAway() throws Exception {
        AppDriver.logIn();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());

        // the first ring only arms it; later ones remind when the app was last opened over a day ago
        app.getSharedPreferences("alarm", Context.MODE_PRIVATE).edit()
                .putLong("lastopen", System.currentTimeMillis() - 2 * AlarmManager.INTERVAL_DAY).commit();
        new AlarmReceiver().onReceive(app, fired);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        new AlarmReceiver().onReceive(app, fired);
        assertEquals("You haven't submitted your work details for yesterday.",
                shadowOf(notifications).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT));
        assertOpens(DashboardActivity.class);

        notifications.cancelAll();
        app.getSharedPreferences("alarm", Context.MODE_PRIVATE).edit().putLong("lastopen", System.currentTimeMillis()).commit();
        new AlarmReceiver().onReceive(app, fired);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void aBootSetsTheDailyAlarmAgain() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        new DeviceBootReceiver().onReceive(app, new Intent(Intent.ACTION_TIME_CHANGED));
        assertEquals(null, alarms.peekNextScheduledAlarm());
        new DeviceBootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(AlarmManager.INTERVAL_DAY, alarms.peekNextScheduledAlarm().getIntervalMs());
        assertTrue(app.getSharedPreferences("alarm", Context.MODE_PRIVATE).getBoolean("isSet", false));
    }
}
