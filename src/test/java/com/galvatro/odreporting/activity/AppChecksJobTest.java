package com.galvatro.odreporting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.AppDriver;
import com.galvatro.odreporting.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Share the app, the survey and ping pages, the GPS request screen, the forced-update check. */
@RunWith(RobolectricTestRunner.class)
public class AppChecksJobTest {

    @Before
    public void setUp() {
        AppDriver.setUp();
    }

    @Test
    public void shareTheAppBySms() throws Exception {
        DashboardActivity dashboard = AppDriver.logIn();
        DashboardJobTest.clickDrawer(dashboard, R.id.ll_share);
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.iv_message).performClick();
        assertEquals("Please Enter Mobile Number", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isShowing());
        ((android.widget.EditText) share.findViewById(R.id.et_mobile_number)).setText("9876543210");
        share.findViewById(R.id.iv_message).performClick();
        Intent sms = shadowOf(dashboard).getNextStartedActivity();
        assertEquals("smsto:9876543210", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("details?id="));
    }

    @Test
    public void surveyAndPingTilesOpenTheirPages() throws Exception {
        BackendServer.store().byId("users", 1).getAsJsonArray("tileIds").add(19);
        DashboardActivity dashboard = AppDriver.logIn();
        AppDriver.waitUntil("the tiles", () -> DashboardJobTest.tiles(dashboard).contains("Amazon Ping"));
        Activity survey = AppDriver.tile(dashboard, "Survey");
        assertEquals("http://staging.company.example/portal/enquiry-form",
                shadowOf((WebView) survey.findViewById(R.id.web_view)).getLastLoadedUrl());
        Activity ping = AppDriver.tile(dashboard, "Amazon Ping");
        assertEquals("http://staging.company.example/portal/amazon-ping",
                shadowOf((WebView) ping.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void gpsRequestsShowTheirRows() throws Exception {
        DashboardActivity dashboard = AppDriver.logIn();
        DashboardJobTest.clickDrawer(dashboard, R.id.ll_request_gps);
        Activity gps = AppDriver.follow(dashboard);
        RecyclerView rows = gps.findViewById(R.id.gps_request_recycler_view);
        assertEquals(5, rows.getAdapter().getItemCount());
    }

    @Test
    public void aNewerStoredVersionAsksForTheUpdate() throws Exception {
        JsonObject version = BackendServer.store().all("appVersions").get(0);
        version.addProperty("appVersion", "25.02");
        AppDriver.logIn();
        AppDriver.waitUntil("the update prompt", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.txTitle) != null);
        String text = ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txMessage)).getText().toString();
        assertTrue(text, text.contains("( 25.02 ) is available"));
    }

    @Test
    public void aThreePartStoredVersionDoesNotStopTheDashboard() throws Exception {
        BackendServer.store().all("appVersions").get(0).addProperty("appVersion", "24.19.1");
        DashboardActivity dashboard = AppDriver.logIn();
        AppDriver.waitUntil("the tiles", () -> DashboardJobTest.tiles(dashboard).contains("Survey"));
        AppDriver.settle();
        assertFalse(dashboard.isFinishing());
    }

    @Test
    public void theSameVersionAsksForNothing() throws Exception {
        DashboardActivity dashboard = AppDriver.logIn();
        AppDriver.waitUntil("the tiles", () -> DashboardJobTest.tiles(dashboard).contains("Survey"));
        AppDriver.settle();
        Dialog last = ShadowDialog.getLatestDialog();
        assertNull(last == null || !last.isShowing() ? null : last.findViewById(R.id.txTitle));
    }
}
