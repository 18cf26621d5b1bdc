package com.galvatro.odreporting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.AppDriver;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The dashboard's tiles and drawer, log out, change password, view profile. */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobTest {

    @Before
    public void setUp() {
        AppDriver.setUp();
    }

    static JsonObject storedUser() {
        return BackendServer.store().byId("users", 1);
    }

    /** The titles of the dashboard's tiles, in order (each scrolled into view). */
    static String tiles(DashboardActivity dashboard) {
        RecyclerView recycler = dashboard.findViewById(R.id.recycler_dashboard);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            out.append(out.length() == 0 ? "" : ", ").append(((TextView) AppDriver.row(recycler, i).findViewById(R.id.tv_dashboard)).getText());
        }
        return out.toString();
    }

    /** The network workers of all Volley request queues running. */
    static int volleyWorkers() {
        int workers = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof com.android.volley.NetworkDispatcher && thread.isAlive()) workers++;
        }
        return workers;
    }

    /** Opens the drawer and clicks its entry with the given id. */
    static void clickDrawer(DashboardActivity dashboard, int id) {
        AppDriver.click(dashboard, R.id.iv_menu);
        AppDriver.click(dashboard, id);
        AppDriver.settle();
    }

    @Test
    public void dashboardShowsTheTilesAndDrawerTheConfigurationGrants() throws Exception {
        JsonArray granted = new JsonArray();
        granted.add(5);
        granted.add(15);
        granted.add(1);
        storedUser().add("tileIds", granted);
        DashboardActivity dashboard = AppDriver.logIn();
        AppDriver.waitUntil("the tiles", () -> tiles(dashboard).contains("Survey"));
        // sorted by id, then the fixed Follow Ups and Expenses, then Orders and Ledger by the user's permissions
        assertEquals("Outdoor Duty, Daily Report, Survey, Follow Ups, Expenses, Orders, Ledger", tiles(dashboard));
        int[] entries = {R.id.ll_daily_report, R.id.ll_remainders, R.id.ll_request_gps, R.id.ll_share, R.id.ll_change_password, R.id.ll_logout};
        StringBuilder drawer = new StringBuilder();
        for (int id : entries) drawer.append(((TextView) ((ViewGroup) dashboard.findViewById(id)).getChildAt(0)).getText()).append(", ");
        assertEquals("Daily report, Reminders, Request GPS, Share app, Change password, Logout, ", drawer.toString());
        assertEquals("Profile", ((TextView) dashboard.findViewById(R.id.call_profile)).getText().toString());
    }

    @Test
    public void comingBackToTheDashboardStartsNoNewRequestQueues() throws Exception {
        DashboardActivity dashboard = AppDriver.logIn();
        org.robolectric.android.controller.ActivityController<?> screen = AppDriver.field(shadowOf(dashboard), "controller");
        screen.pause().stop().restart().start().resume();
        AppDriver.settle();
        int workers = volleyWorkers();
        for (int i = 0; i < 3; i++) {
            screen.pause().stop().restart().start().resume();
            AppDriver.settle();
        }
        assertEquals(workers, volleyWorkers());
    }

    @Test
    public void noGrantedTileAsksForTheAdmin() throws Exception {
        storedUser().add("tileIds", new JsonArray());
        AppDriver.logIn();
        AppDriver.waitUntil("the alert", () -> AppDriver.alertMessage() != null);
        assertEquals("Please contact your admin", AppDriver.alertMessage());
    }

    @Test
    public void logOutDropsTheSessionAndOpensLogIn() throws Exception {
        DashboardActivity dashboard = AppDriver.logIn();
        AppDriver.waitUntil("the token sent", () -> !BackendServer.store().all("deviceTokens").isEmpty());
        clickDrawer(dashboard, R.id.ll_logout);
        assertEquals("Do you want to logout ?", AppDriver.alertMessage());
        AppDriver.confirm();
        AppDriver.waitUntil("the log-in screen", () -> shadowOf(dashboard).peekNextStartedActivity() != null);
        Activity login = AppDriver.follow(dashboard);
        assertTrue(login instanceof LoginActivity);
        assertNull(PreferenceUtils.getUserModel(login));
        // the next user, without a restart, gets only their own tiles (EMP002 has no order or ledger permission)
        DashboardActivity next = AppDriver.logInAs("EMP002", "manager1");
        AppDriver.waitUntil("the tiles", () -> tiles(next).contains("Expenses"));
        assertFalse(tiles(next), tiles(next).contains("Orders") || tiles(next).contains("Ledger"));
    }

    @Test
    public void changePasswordStoresTheNewOne() throws Exception {
        DashboardActivity dashboard = AppDriver.logIn();
        clickDrawer(dashboard, R.id.ll_change_password);
        Activity change = AppDriver.follow(dashboard);
        AppDriver.type(change, R.id.et_old_password, AppDriver.PASSWORD);
        AppDriver.type(change, R.id.et_new_password, "newpass9");
        AppDriver.type(change, R.id.et_confirm_password, "newpass9");
        AppDriver.click(change, R.id.btn_create);
        AppDriver.waitUntil("the answer", change::isFinishing);
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass9", storedUser().get("password").getAsString());
    }

    @Test
    public void changePasswordChecksItsFieldsAndTheOldPassword() throws Exception {
        DashboardActivity dashboard = AppDriver.logIn();
        clickDrawer(dashboard, R.id.ll_change_password);
        Activity change = AppDriver.follow(dashboard);
        AppDriver.click(change, R.id.btn_create);
        assertEquals("Please Enter Old Password", ShadowToast.getTextOfLatestToast());
        AppDriver.type(change, R.id.et_old_password, "wrong");
        AppDriver.type(change, R.id.et_new_password, "newpass9");
        AppDriver.type(change, R.id.et_confirm_password, "newpass8");
        AppDriver.click(change, R.id.btn_create);
        assertEquals("Please enter same password", ShadowToast.getTextOfLatestToast());
        AppDriver.type(change, R.id.et_confirm_password, "newpass9");
        AppDriver.click(change, R.id.btn_create);
        AppDriver.waitUntil("the alert", () -> AppDriver.alertMessage() != null);
        assertEquals("Old password is incorrect", AppDriver.alertMessage());
        assertFalse(change.isFinishing());
        assertEquals(AppDriver.PASSWORD, storedUser().get("password").getAsString());
    }

    @Test
    public void profileShowsTheSignedInUser() throws Exception {
        DashboardActivity dashboard = AppDriver.logIn();
        clickDrawer(dashboard, R.id.call_profile);
        Activity profile = AppDriver.follow(dashboard);
        String screen = AppDriver.screenText(profile);
        assertTrue(screen, screen.contains("Ravi Kumar"));
        assertTrue(screen, screen.contains("ravi@acme.example"));
        assertTrue(screen, screen.contains(AppDriver.USER));
        AppDriver.click(profile, R.id.userPhoto);
        assertEquals(storedUser().get("userPhotoPath").getAsString(),
                AppDriver.follow(profile).getIntent().getStringExtra("imageUrl"));
    }

    @Test
    public void locationTurnedOffSendsTheUserToTheSettings() throws Exception {
        DashboardActivity dashboard = AppDriver.logIn();
        while (shadowOf(dashboard).getNextStartedActivity() != null) ;
        ShadowLocationManager location = shadowOf((LocationManager) dashboard.getSystemService(Context.LOCATION_SERVICE));
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        dashboard.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        AppDriver.settle();
        assertNull(shadowOf(dashboard).getNextStartedActivity());

        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        dashboard.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        AppDriver.settle();
        Activity prompt = AppDriver.follow(dashboard);
        assertTrue(prompt instanceof DialogActivity);
        AppDriver.click(prompt, R.id.ok);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(prompt).getNextStartedActivity().getAction());
    }
}
