package com.galvatro.odreporting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.AppDriver;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.databinding.RowAdhocPlanningBinding;
import com.galvatro.odreporting.databinding.RowAdhocPlanningVehicleBinding;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Adhoc planning (tile "Adhoc Planning"): fixed orders by date, a vehicle's attendance, its trip, the tracker device. */
@RunWith(RobolectricTestRunner.class)
public class AdhocPlanningJobTest {

    private AdhocPlanningActivity planning;

    @Before
    public void setUp() throws Exception {
        AppDriver.setUp();
        planning = (AdhocPlanningActivity) AppDriver.tile(AppDriver.logIn(), "Adhoc Planning");
    }

    /** The row of this vehicle under the order starting at DEL4, or null while it isn't listed. */
    private RowAdhocPlanningVehicleBinding vehicle(String number) {
        View order = AppDriver.row(planning.findViewById(R.id.adhoc_recycler_view), "DEL4 Fulfilment Centre");
        if (order == null) return null;
        RowAdhocPlanningBinding row = DataBindingUtil.getBinding(order);
        View v = AppDriver.row(row.rvAdhpcPlanningVehicles, number);
        return v == null ? null : DataBindingUtil.getBinding(v);
    }

    private boolean shows(String number, java.util.function.Function<RowAdhocPlanningVehicleBinding, View> view) {
        RowAdhocPlanningVehicleBinding row = vehicle(number);
        return row != null && view.apply(row).getVisibility() == View.VISIBLE;
    }

    private static JsonObject stored(String number) {
        for (JsonElement d : BackendServer.store().byId("fixedOrders", 1).getAsJsonArray("fixedOrdersDeviceDTOList")) {
            if (number.equals(d.getAsJsonObject().get("vehicleNumber").getAsString())) return d.getAsJsonObject();
        }
        return null;
    }

    private static String status(String number) {
        return stored(number).get("vehicleReportStatus").getAsString();
    }

    private static AlertDialog shown() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void presentVehicleStartsReachesAndEndsItsTrip() throws Exception {
        AppDriver.waitUntil("today's fixed order", () -> shows("DL01AB1234", b -> b.btnPresent));
        vehicle("DL01AB1234").btnPresent.performClick();
        AppDriver.confirm();
        AppDriver.waitUntil("the start-trip button", () -> shows("DL01AB1234", b -> b.btnStartTrip));
        assertEquals("PRESENT", status("DL01AB1234"));

        vehicle("DL01AB1234").btnStartTrip.performClick();
        AppDriver.confirm();
        AppDriver.confirm();
        assertEquals("Select destination to continue", ShadowToast.getTextOfLatestToast());
        assertEquals("", stored("DL01AB1234").get("startTripTime").getAsString());

        vehicle("DL01AB1234").btnStartTrip.performClick();
        AppDriver.confirm();
        shown().getListView().performItemClick(null, 0, 0);
        AppDriver.pressAlert(DialogInterface.BUTTON_NEUTRAL);
        ImageView qr = shown().findViewById(R.id.iv_qr_code);
        assertTrue(((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth() > 0);
        AppDriver.confirm();

        vehicle("DL01AB1234").btnStartTrip.performClick();
        AppDriver.confirm();
        shown().getListView().performItemClick(null, 0, 0);
        AppDriver.confirm();
        AppDriver.waitUntil("the trip under way", () -> shows("DL01AB1234", b -> b.btnReachedDestination));
        assertEquals("Gurgaon Station", stored("DL01AB1234").get("departureLocation").getAsString());

        vehicle("DL01AB1234").btnReachedDestination.performClick();
        AppDriver.confirm();
        AppDriver.waitUntil("the trip-completed button", () -> shows("DL01AB1234", b -> b.btnTripCompleted));
        assertTrue(stored("DL01AB1234").get("onLocation").getAsBoolean());
        AppDriver.waitUntil("the tracker device deleted", () -> BackendServer.store().first("gpsDevices", "name", "DL01AB1234") == null);
        assertNotNull(BackendServer.store().first("gpsDevices", "name", "MH12CD5678"));

        vehicle("DL01AB1234").btnTripCompleted.performClick();
        AppDriver.confirm();
        AppDriver.waitUntil("the ended trip", () -> !stored("DL01AB1234").get("endTripTime").getAsString().isEmpty());
    }

    @Test
    public void declineNeedsAReasonAndResetClearsIt() throws Exception {
        AppDriver.waitUntil("today's fixed order", () -> shows("DL01AB1234", b -> b.btnDecline));
        vehicle("DL01AB1234").btnDecline.performClick();
        AppDriver.confirm();
        AlertDialog reason = shown();
        reason.findViewById(R.id.tv_yes).performClick();
        assertEquals("Please enter reason to continue", ShadowToast.getTextOfLatestToast());
        ((EditText) reason.findViewById(R.id.et_adhon_decline_reason)).setText("Driver unwell");
        reason.findViewById(R.id.tv_yes).performClick();
        AppDriver.waitUntil("the reason shown", () -> shows("DL01AB1234", b -> b.llDecline)
                && "Driver unwell".equals(vehicle("DL01AB1234").tvReason.getText().toString()));
        assertEquals("DECLINE", status("DL01AB1234"));
        assertEquals("Driver unwell", stored("DL01AB1234").get("declineReason").getAsString());

        vehicle("DL02XY9876").btnAbsent.performClick();
        AppDriver.confirm();
        AppDriver.waitUntil("the absent vehicle", () -> shows("DL02XY9876", b -> b.tvAbsent));
        assertEquals("ABSENT", status("DL02XY9876"));
        assertFalse(shows("DL02XY9876", b -> b.llDecline));

        vehicle("DL01AB1234").btnReset.performClick();
        AppDriver.confirm();
        AppDriver.waitUntil("the vehicle reset", () -> shows("DL01AB1234", b -> b.btnPresent));
        assertEquals("", status("DL01AB1234"));
        assertEquals("", stored("DL01AB1234").get("declineReason").getAsString());
    }

    @Test
    public void ordersAreListedForTheChosenDays() throws Exception {
        RecyclerView orders = planning.findViewById(R.id.adhoc_recycler_view);
        AppDriver.waitUntil("today's fixed order", () -> orders.getAdapter().getItemCount() == 1);
        // an order starting at a node that isn't the user's is not listed
        JsonObject elsewhere = BackendServer.store().byId("fixedOrders", 1).deepCopy();
        elsewhere.remove("id");
        elsewhere.getAsJsonObject("startNode").addProperty("amazonNodeId", 21);
        BackendServer.store().insert("fixedOrders", elsewhere);
        AppDriver.click(planning, R.id.btn_last_15_days);
        android.app.Dialog progress = ShadowDialog.getLatestDialog();
        AppDriver.waitUntil("yesterday's orders", () -> !progress.isShowing());
        assertEquals(0, orders.getAdapter().getItemCount());
        AppDriver.click(planning, R.id.btn_next_7_days);
        AppDriver.waitUntil("tomorrow's orders", () -> orders.getAdapter().getItemCount() == 1);
    }
}
