package com.galvatro.odreporting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;

import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.AppDriver;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.boardcast.AttendanceReminderReceiver;
import com.galvatro.odreporting.models.FollowUpModel;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.galvatro.odreporting.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

import backend.BackendServer;
import com.google.gson.JsonObject;



/** Follow-ups: the list from the dashboard tile, cancel, reschedule, re-assign, the reminders. */
@RunWith(RobolectricTestRunner.class)
public class FollowUpJobTest {

    @Before
    public void setUp() {
        AppDriver.setUp();
        MeetingSteps.locationOn();
    }

    private FollowUpActivity openFollowUps() throws Exception {
        DashboardActivity dashboard = AppDriver.logIn();
        FollowUpActivity followUps = (FollowUpActivity) AppDriver.tile(dashboard, "Follow Ups");
        RecyclerView list = followUps.findViewById(R.id.sceduleRecylerView);
        AppDriver.waitUntil("the follow-ups", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return followUps;
    }

    private Dialog openRowDialog(FollowUpActivity followUps, String client, int button) {
        RecyclerView list = followUps.findViewById(R.id.sceduleRecylerView);
        AppDriver.row(list, client).findViewById(button).performClick();
        AppDriver.settle();
        Dialog dialog = MeetingSteps.shownDialog();
        assertNotNull(dialog);
        return dialog;
    }

    @Test
    public void cancelAFollowUpFromTheList() throws Exception {
        FollowUpActivity followUps = openFollowUps();
        MeetingSteps.layOut(followUps.getWindow().getDecorView());
        assertTrue(AppDriver.screenText(followUps).contains("Sharma Traders"));
        Dialog dialog = openRowDialog(followUps, "Sharma Traders", R.id.btnCancel);
        ((EditText) dialog.findViewById(R.id.etSceduleRemark)).setText("Client is travelling");
        dialog.findViewById(R.id.btnScheduleSubmit).performClick();
        AppDriver.waitUntil("the cancel", () -> "CANCELLED".equals(MeetingSteps.str(MeetingSteps.stored("followUps", 1), "communicationFollowUpStatus")));
        assertEquals("Client is travelling", MeetingSteps.str(MeetingSteps.stored("followUps", 1), "updatedRemarks"));
        AppDriver.waitUntil("the dialog to close", () -> !dialog.isShowing());
    }

    @Test
    public void cancelWithoutARemarkIsRefused() throws Exception {
        FollowUpActivity followUps = openFollowUps();
        Dialog dialog = openRowDialog(followUps, "Sharma Traders", R.id.btnCancel);
        dialog.findViewById(R.id.btnScheduleSubmit).performClick();
        AppDriver.settle();
        assertEquals("Please fill the remark", String.valueOf(((EditText) dialog.findViewById(R.id.etSceduleRemark)).getError()));
        assertEquals("SCHEDULED", MeetingSteps.str(MeetingSteps.stored("followUps", 1), "communicationFollowUpStatus"));
    }

    @Test
    public void rescheduleAFollowUp() throws Exception {
        FollowUpActivity followUps = openFollowUps();
        Dialog dialog = openRowDialog(followUps, "Sharma Traders", R.id.btnResedule);
        Calendar day = AppDriver.day(3);
        dialog.findViewById(R.id.atvFromDateNew).performClick();
        AppDriver.pickDate(day);
        JobScreens.pickTime(15, 0);
        dialog.findViewById(R.id.atvToDateNew).performClick();
        AppDriver.pickDate(day);
        JobScreens.pickTime(16, 0);
        ((EditText) dialog.findViewById(R.id.etSceduleRemark)).setText("Moved to next week");
        dialog.findViewById(R.id.btnScheduleSubmit).performClick();
        AppDriver.waitUntil("the reschedule", () -> "RESCHEDULED".equals(MeetingSteps.str(MeetingSteps.stored("followUps", 1), "communicationFollowUpStatus")));
        assertEquals("Moved to next week", MeetingSteps.str(MeetingSteps.stored("followUps", 1), "updatedRemarks"));
        // the day picked at the time of day picked
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(MeetingSteps.num(MeetingSteps.stored("followUps", 1), "meetingScheduledStartDateTime"));
        assertEquals(day.get(Calendar.DAY_OF_YEAR), start.get(Calendar.DAY_OF_YEAR));
        assertEquals(15, start.get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void reassignAFollowUpToAColleague() throws Exception {
        FollowUpActivity followUps = openFollowUps();
        Dialog dialog = openRowDialog(followUps, "Sharma Traders", R.id.reAssineImageButton);
        dialog.findViewById(R.id.btnScheduleSubmit).performClick();
        AppDriver.settle();
        assertEquals(1, MeetingSteps.num(MeetingSteps.stored("followUps", 1), "assignedTo"));
        dialog.findViewById(R.id.atvUserListSchedule).performClick();
        AppDriver.settle();
        AppDriver.pick("Sunita Rao");
        dialog.findViewById(R.id.btnScheduleSubmit).performClick();
        AppDriver.waitUntil("the re-assignment", () -> MeetingSteps.num(MeetingSteps.stored("followUps", 1), "assignedTo") == 2);
        assertEquals(1, MeetingSteps.num(MeetingSteps.stored("followUps", 1), "lastAssignedTo"));
    }

    @Test
    public void theListFollowsItsDaysClientAndStatusFilters() throws Exception {
        FollowUpActivity followUps = openFollowUps();
        RecyclerView list = followUps.findViewById(R.id.sceduleRecylerView);
        AppDriver.click(followUps, R.id.iv_toolbar_filter_icon);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -1);
        AppDriver.click(followUps, R.id.atvTodate);
        AppDriver.pickDate(day);
        assertEquals("To date must be equal or greater than from date ", AppDriver.alertMessage());
        AppDriver.confirm();
        day.add(Calendar.DATE, 4);
        AppDriver.click(followUps, R.id.atvTodate);
        AppDriver.pickDate(day);
        AppDriver.click(followUps, R.id.atvSelectClient);
        AppDriver.pick("Patil Foods");
        AppDriver.click(followUps, R.id.tvApply);
        AppDriver.waitUntil("Patil Foods' follow-up only", () -> {
            MeetingSteps.layOut(followUps.getWindow().getDecorView());
            String shown = AppDriver.texts(list);
            return shown.contains("Patil Foods") && !shown.contains("Sharma Traders");
        });

        AppDriver.click(followUps, R.id.atvSelectStatus);
        AppDriver.pick("CANCELLED");
        AppDriver.click(followUps, R.id.tvApply);
        AppDriver.waitUntil("no cancelled follow-up", () -> {
            MeetingSteps.layOut(followUps.getWindow().getDecorView());
            return !AppDriver.texts(list).contains("Patil Foods");
        });
    }

    @Test
    public void theNotificationsScreenListsTodaysFollowUps() throws Exception {
        DashboardActivity dashboard = AppDriver.logIn();
        dashboard.findViewById(R.id.llNotification).performClick();
        FollowupNotificationActivity notifications = (FollowupNotificationActivity) AppDriver.follow(dashboard);
        AppDriver.waitUntil("today's follow-ups", () -> {
            MeetingSteps.layOut(notifications.getWindow().getDecorView());
            return AppDriver.screenText(notifications).contains("Ravi Kumar( EMP001 )");
        });

        // a follow-up of today cancelled from the user's details; the screen, opened again, loads at once and on
        // resume, and counts each follow-up once
        notifications.findViewById(R.id.btnDetails).performClick();
        FollowUpActivity details = (FollowUpActivity) AppDriver.follow(notifications);
        RecyclerView list = details.findViewById(R.id.sceduleRecylerView);
        AppDriver.waitUntil("the user's follow-ups", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        Dialog dialog = openRowDialog(details, "Sharma Traders", R.id.btnCancel);
        ((EditText) dialog.findViewById(R.id.etSceduleRemark)).setText("Client is travelling");
        dialog.findViewById(R.id.btnScheduleSubmit).performClick();
        AppDriver.waitUntil("the cancel", () -> "CANCELLED".equals(MeetingSteps.str(MeetingSteps.stored("followUps", 1), "communicationFollowUpStatus")));
        dashboard.findViewById(R.id.llNotification).performClick();
        FollowupNotificationActivity again = (FollowupNotificationActivity) AppDriver.follow(dashboard);
        AppDriver.waitUntil("the counts", () -> {
            MeetingSteps.layOut(again.getWindow().getDecorView());
            return !AppDriver.text(again, R.id.tvCancelledData).equals("0");
        });
        AppDriver.settle();
        MeetingSteps.layOut(again.getWindow().getDecorView());
        assertEquals("1", AppDriver.text(again, R.id.tvCancelledData));
        assertEquals("1", AppDriver.text(again, R.id.tvTotal));
    }

    /** The intent of the alarm set for the given time, once it is set. */
    private static Intent reminderAt(ShadowAlarmManager alarms, long at) {
        ShadowAlarmManager.ScheduledAlarm[] alarm = new ShadowAlarmManager.ScheduledAlarm[1];
        AppDriver.waitUntil("the alarm at " + at, () -> {
            for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
                if (a.getTriggerAtMs() == at) alarm[0] = a;
            }
            return alarm[0] != null;
        });
        return shadowOf(alarm[0].operation).getSavedIntent();
    }

    @Test
    public void startingTheOdDaySetsAnAlarmPerComingFollowUpAndTheAlarmShowsTheReminder() throws Exception {
        Calendar soon = Calendar.getInstance();
        soon.add(Calendar.MINUTE, 30);
        if (soon.get(Calendar.DAY_OF_YEAR) != Calendar.getInstance().get(Calendar.DAY_OF_YEAR)) soon.add(Calendar.MINUTE, -29);
        JsonObject demo = new JsonObject();
        demo.addProperty("clientId", 2);
        demo.addProperty("branchId", 2);
        demo.addProperty("createdBy", 2);
        demo.addProperty("assignedTo", 1);
        demo.addProperty("hrmsCompanyId", 1);
        demo.addProperty("communicationFollowUpStatus", "SCHEDULED");
        demo.addProperty("commCompletionStatus", "PENDING");
        demo.addProperty("scheduledAt", soon.getTimeInMillis());
        demo.addProperty("meetingScheduledStartDateTime", soon.getTimeInMillis());
        demo.addProperty("meetingScheduledEndDateTime", soon.getTimeInMillis() + 3600_000L);
        demo.addProperty("remarks", "Product demo");
        demo.addProperty("createdAt", System.currentTimeMillis());
        BackendServer.store().insert("followUps", demo);
        DashboardActivity dashboard = MeetingSteps.logInWithOdDay(false);

        // the OD switch, the vehicle, the confirmation and the location fix, as the user and the device give them
        SwitchCompat od = dashboard.findViewById(R.id.switchRepaying);
        od.setPressed(true);
        od.setChecked(true);
        od.setPressed(false);
        AppDriver.settle();
        Dialog vehicles = MeetingSteps.shownDialog();
        RadioGroup medium = vehicles.findViewById(R.id.vehicleRadioGrp);
        medium.getChildAt(0).performClick();
        vehicles.findViewById(R.id.btnOk).performClick();
        AppDriver.settle();
        AppDriver.confirm();
        MeetingJobTest.locate(DashboardActivity.class, null, new double[]{28.6315, 77.2167});

        Context app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm[] alarm = new ShadowAlarmManager.ScheduledAlarm[1];
        AppDriver.waitUntil("the alarm at the demo's start", () -> {
            for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
                if (a.getTriggerAtMs() == soon.getTimeInMillis()) alarm[0] = a;
            }
            return alarm[0] != null;
        });
        Intent fired = shadowOf(alarm[0].operation).getSavedIntent();
        assertEquals("Patil Foods", fired.getStringExtra("clientName"));

        // moved earlier, the reminder is set again with the new time: by a meeting screen from the refreshed list while
        // the dashboard is away, then by the dashboard when it comes back
        org.robolectric.android.controller.ActivityController<?> screen = AppDriver.field(shadowOf(dashboard), "controller");
        screen.pause().stop();
        long moved = (soon.getTimeInMillis() + System.currentTimeMillis()) / 2;
        demo.addProperty("communicationFollowUpStatus", "RESCHEDULED");
        demo.addProperty("meetingScheduledStartDateTime", moved);
        Utils.followupApi(app);
        java.util.ArrayList<FollowUpModel> refreshed = new java.util.ArrayList<>();
        AppDriver.waitUntil("the refreshed follow-ups", () -> {
            refreshed.clear();
            for (FollowUpModel f : PreferenceUtils.FollowupData.getValue())
                if (String.valueOf(moved).equals(f.getMeetingScheduledStartDateTime())) refreshed.add(f);
            return !refreshed.isEmpty();
        });
        Utils.hitLocalNotification(app, refreshed);
        assertEquals(moved, reminderAt(alarms, moved).getLongExtra("Time", 0));
        long again = (moved + System.currentTimeMillis()) / 2;
        demo.addProperty("meetingScheduledStartDateTime", again);
        screen.restart().start().resume();
        assertEquals(again, reminderAt(alarms, again).getLongExtra("Time", 0));

        new AttendanceReminderReceiver().onReceive(app, fired);
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(9191);
        assertEquals("Followup Reminder", shown.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(shown.extras.getString(Notification.EXTRA_TEXT).startsWith("You have a meeting scheduled with Patil Foods at "));
    }
}
