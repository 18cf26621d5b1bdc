package com.galvatro.odreporting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.galvatro.odreporting.AppDriver;
import com.galvatro.odreporting.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import backend.BackendServer;

/** Reminders (drawer) and daily reports (tile): list and create. */
@RunWith(RobolectricTestRunner.class)
public class ReminderJobTest {

    @Before
    public void setUp() {
        AppDriver.setUp();
    }

    /** Opens the picker that view opens and takes what it offers (today, now). */
    private static void pick(Activity activity, int view) {
        AppDriver.click(activity, view);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DialogInterface.OnClickListener) picker).onClick(picker, DialogInterface.BUTTON_POSITIVE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the finished form's result back to the list, as the system does. */
    private static void returnTo(Activity list, Activity form) {
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent,
                shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    @Test
    public void reminderCreatedFromTheDrawerShowsInTheList() throws Exception {
        DashboardActivity dashboard = AppDriver.logIn();
        DashboardJobTest.clickDrawer(dashboard, R.id.ll_remainders);
        Activity list = AppDriver.follow(dashboard);
        AppDriver.waitUntil("the seeded reminder", () -> AppDriver.screenText(list).contains("Send revised quotation"));
        AppDriver.click(list, R.id.iv_add_icon);
        Activity form = AppDriver.open(AddNewReminderActivity.class, shadowOf(list).peekNextStartedActivityForResult().intent);
        pick(form, R.id.tv_date);
        // a time earlier than now is refused, a later one taken (23:59 is later than now except in the day's last minute)
        AppDriver.click(form, R.id.et_time);
        JobScreens.pickTime(0, 0);
        assertEquals("Please select time higher than current.", ShadowToast.getTextOfLatestToast());
        AppDriver.click(form, R.id.et_time);
        JobScreens.pickTime(23, 59);
        AppDriver.type(form, R.id.et_work_description, "Call about the renewal");
        // the client chosen in the picker goes with the reminder
        JsonObject client = BackendServer.store().all("clients").get(0);
        String name = client.get("name").getAsString();
        AppDriver.waitUntil("the clients", () -> !AppDriver.<List<?>>field(form, "stringArrayList").isEmpty());
        AppDriver.click(form, R.id.tv_client);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppDriver.clickText(AppDriver.row(picker.findViewById(R.id.recycler_search), name), name);
        AppDriver.click(picker, R.id.btn_search_ok);
        assertEquals(name, AppDriver.text(form, R.id.tv_client));
        AppDriver.click(form, R.id.btn_submit);
        AppDriver.waitUntil("the reminder saved", form::isFinishing);
        assertEquals("Reminder Added Successfully", ShadowToast.getTextOfLatestToast());
        returnTo(list, form);
        AppDriver.waitUntil("the new reminder listed", () -> AppDriver.screenText(list).contains("Call about the renewal"));
        List<JsonObject> stored = BackendServer.store().where("reminders", "remarks", "Call about the renewal");
        assertEquals(1, stored.size());
        assertEquals(1, stored.get(0).get("userId").getAsLong());
        assertEquals(client.get("id").getAsLong(), stored.get(0).get("clientId").getAsLong());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(stored.get(0).get("time").getAsLong());
        assertEquals("23:59", at.get(Calendar.HOUR_OF_DAY) + ":" + at.get(Calendar.MINUTE));
    }

    @Test
    public void aTimeEarlierThanNowIsTakenOnTomorrow() {
        Activity form = AppDriver.open(AddNewReminderActivity.class, new Intent());
        AppDriver.click(form, R.id.tv_date);
        AppDriver.pickDate(AppDriver.day(1));
        AppDriver.click(form, R.id.et_time);
        JobScreens.pickTime(0, 0);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dailyReportCreatedFromTheTileShowsInTheList() throws Exception {
        DashboardActivity dashboard = AppDriver.logIn();
        Activity list = AppDriver.tile(dashboard, "Daily Report");
        AppDriver.waitUntil("the seeded report", () -> AppDriver.screenText(list).contains("Visited two clients"));
        AppDriver.click(list, R.id.iv_add);
        Activity form = AppDriver.open(AddNewDailyReportActivity.class, shadowOf(list).peekNextStartedActivityForResult().intent);
        pick(form, R.id.tv_date);
        pick(form, R.id.tv_from_time);
        AppDriver.type(form, R.id.et_work_description, "Met three dealers");
        AppDriver.click(form, R.id.btn_submit);
        AppDriver.waitUntil("the report saved", form::isFinishing);
        returnTo(list, form);
        AppDriver.waitUntil("the new report listed", () -> AppDriver.screenText(list).contains("Met three dealers"));
        assertEquals(1, BackendServer.store().where("dailyReports", "remarks", "Met three dealers").size());
    }

    @Test
    public void formsNeedTheirRequiredFields() {
        Activity reminder = AppDriver.open(AddNewReminderActivity.class, new Intent());
        AppDriver.click(reminder, R.id.btn_submit);
        assertEquals("Please enter description.", ShadowToast.getTextOfLatestToast());
        assertFalse(reminder.isFinishing());

        Activity report = AppDriver.open(AddNewDailyReportActivity.class, new Intent());
        pick(report, R.id.tv_date);
        AppDriver.click(report, R.id.btn_submit);
        assertEquals("Please enter Time.", ShadowToast.getTextOfLatestToast());
        pick(report, R.id.tv_from_time);
        AppDriver.click(report, R.id.btn_submit);
        assertEquals("Please enter description.", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());
        assertEquals(1, BackendServer.store().all("reminders").size());
        assertEquals(1, BackendServer.store().all("dailyReports").size());
    }
}
