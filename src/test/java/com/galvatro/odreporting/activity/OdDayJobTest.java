package com.galvatro.odreporting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.galvatro.odreporting.AppDriver;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.service.LiveCurrentLocationService;
import com.google.android.gms.location.LocationResult;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;

/** The OD day: the dashboard switch starts it (vehicle medium, confirm, GPS fix) and stops it; the start on the map. */
@RunWith(RobolectricTestRunner.class)
public class OdDayJobTest {

    @Before
    public void setUp() {
        AppDriver.setUp();
    }

    /** Delivers a GPS fix through the dashboard's own location callback, as Play services would. */
    static void fix(double lat, double lng) throws Exception {
        Location l = new Location("fused");
        l.setLatitude(lat);
        l.setLongitude(lng);
        Field f = DashboardActivity.class.getDeclaredField("locationCallback");
        f.setAccessible(true);
        ((com.google.android.gms.location.LocationCallback) f.get(null))
                .onLocationResult(LocationResult.create(Collections.singletonList(l)));
    }

    /** Clicks a button of the dialog shown last. */
    static void press(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        AppDriver.settle();
    }

    static SwitchCompat flip(DashboardActivity dashboard) {
        SwitchCompat sw = dashboard.findViewById(R.id.switchRepaying);
        sw.setPressed(true);
        sw.performClick();
        sw.setPressed(false);
        return sw;
    }

    static int rates(DashboardActivity dashboard) throws Exception {
        Field f = DashboardActivity.class.getDeclaredField("transposrtData");
        f.setAccessible(true);
        return ((List<?>) f.get(dashboard)).size();
    }

    static List<JsonObject> odRecords() {
        return BackendServer.store().where("odRecords", "userId", 1L);
    }

    /** Logs in and starts the OD by the switch, choosing the "Car" rate; returns the dashboard. */
    static DashboardActivity startOd() throws Exception {
        DashboardActivity dashboard = AppDriver.logIn();
        AppDriver.waitUntil("the conveyance rates", () -> {
            try {
                return rates(dashboard) == 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        flip(dashboard);
        Dialog chooser = ShadowDialog.getLatestDialog();
        RadioGroup group = chooser.findViewById(R.id.vehicleRadioGrp);
        assertEquals(2, group.getChildCount());
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton b = (RadioButton) group.getChildAt(i);
            if (b.getText().toString().equals("Car")) b.setChecked(true);
        }
        chooser.findViewById(R.id.btnOk).performClick();
        assertEquals("Are you sure you want to start the OD", AppDriver.alertMessage());
        press(android.R.id.button1);
        fix(28.6139, 77.2090);
        AppDriver.waitUntil("the OD start", () -> dashboard.findViewById(R.id.tvTime).getVisibility() == View.VISIBLE
                && ((TextView) dashboard.findViewById(R.id.tvTime)).getText().toString().startsWith("Start Time:"));
        return dashboard;
    }

    @Test
    public void switchStartsAndStopsTheOdDay() throws Exception {
        DashboardActivity dashboard = startOd();
        List<JsonObject> recs = odRecords();
        assertEquals(1, recs.size());
        assertEquals("28.6139,77.209", recs.get(0).get("startLatLong").getAsString());
        assertEquals(2, recs.get(0).get("convenseRateId").getAsLong());
        assertTrue(recs.get(0).get("isOdOn").getAsBoolean());
        assertTrue(((SwitchCompat) dashboard.findViewById(R.id.switchRepaying)).isChecked());
        // the switch says what it does
        assertEquals("OD day: start / end", ((SwitchCompat) dashboard.findViewById(R.id.switchRepaying)).getText().toString());
        Intent live = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LiveCurrentLocationService.class.getName(), live.getComponent().getClassName());
        assertTrue(live.getBooleanExtra("OdStatus", false));

        flip(dashboard);
        assertEquals("Are you sure you want to stop the OD", AppDriver.alertMessage());
        press(android.R.id.button1);
        fix(28.62, 77.22);
        AppDriver.waitUntil("the OD stop", () -> !odRecords().get(0).get("isOdOn").getAsBoolean()
                && dashboard.findViewById(R.id.tvTime).getVisibility() == View.GONE);
        assertEquals("28.62,77.22", odRecords().get(0).get("endLatLong").getAsString());
        AppDriver.waitUntil("the live-location stop", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            return next != null && !next.getBooleanExtra("OdStatus", true);
        });
    }

    @Test
    public void mapIconShowsTheOdStartPoint() throws Exception {
        DashboardActivity dashboard = startOd();
        AppDriver.click(dashboard, R.id.iv_maps);
        Intent next = shadowOf(dashboard).peekNextStartedActivity();
        assertEquals(MapsActivityNew.class.getName(), next.getComponent().getClassName());
        MapsActivityNew map = (MapsActivityNew) AppDriver.follow(dashboard);
        assertEquals(28.6139, map.getOnlyLat(), 1e-9);
        assertEquals(77.209, map.getOnlyLong(), 1e-9);
    }

    @Test
    public void cancellingTheVehicleChoiceLeavesTheSwitchOff() throws Exception {
        DashboardActivity dashboard = AppDriver.logIn();
        AppDriver.waitUntil("the conveyance rates", () -> {
            try {
                return rates(dashboard) == 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        SwitchCompat sw = flip(dashboard);
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.btnOk).performClick();
        assertTrue("no medium chosen yet", chooser.isShowing());
        chooser.findViewById(R.id.imgCancel).performClick();
        assertFalse(sw.isChecked());
        assertTrue(odRecords().isEmpty());
    }

    @Test
    public void a403AnswerShowsItsMessageAndResetsTheSwitch() throws Exception {
        // The day was started on another device: the server refuses with 403 and says why.
        JsonObject other = new JsonObject();
        other.addProperty("userId", 1L);
        other.addProperty("token", "other-device");
        other.addProperty("isOdOn", true);
        other.addProperty("startLatLong", "1.0,1.0");
        other.addProperty("createdDate", 0L);
        BackendServer.store().insert("odRecords", other);
        DashboardActivity dashboard = AppDriver.logIn();
        AppDriver.waitUntil("the conveyance rates", () -> {
            try {
                return rates(dashboard) == 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        flip(dashboard);
        Dialog chooser = ShadowDialog.getLatestDialog();
        ((RadioButton) ((RadioGroup) chooser.findViewById(R.id.vehicleRadioGrp)).getChildAt(0)).setChecked(true);
        chooser.findViewById(R.id.btnOk).performClick();
        press(android.R.id.button1);
        fix(28.6, 77.2);
        AppDriver.waitUntil("the refusal", () -> "OD is already started on another device".equals(AppDriver.alertMessage()));
        press(android.R.id.button1);
        assertFalse(((SwitchCompat) dashboard.findViewById(R.id.switchRepaying)).isChecked());
        assertEquals(1, odRecords().size());
    }

    @Test
    public void conveyanceReportShowsTheDaysDistanceAndAmount() throws Exception {
        DashboardActivity dashboard = startOd();
        flip(dashboard);
        press(android.R.id.button1);
        fix(28.70, 77.30);
        AppDriver.waitUntil("the OD stop", () -> !odRecords().get(0).get("isOdOn").getAsBoolean());

        CommunicationActivity comm = (CommunicationActivity) AppDriver.tile(dashboard, "Meetings");
        Object client = AppDriver.field(comm, "clientFragment");
        View visit = ((com.galvatro.odreporting.fragment.CommunicationClientFragment) client).getVisitFragment().getView();
        TextView distance = visit.findViewById(R.id.tvDistance), amount = visit.findViewById(R.id.tvAmount);
        AppDriver.waitUntil("the OD distance", () -> distance.getText().toString().endsWith(" km")
                && !distance.getText().toString().startsWith("0.0"));
        double km = Double.parseDouble(distance.getText().toString().replace(" km", ""));
        double inr = Double.parseDouble(amount.getText().toString().replace(" INR", ""));
        assertTrue("a day's trip of some km: " + km, km > 5 && km < 20);
        assertEquals("the Car rate, 8 per km", km * 8.0, inr, 0.05);
    }
}
