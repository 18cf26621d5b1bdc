package com.galvatro.odreporting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.AppDriver;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.fragment.ExpenseReasonDialogfragement;
import com.galvatro.odreporting.fragment.PayRealeaseFragement;
import com.galvatro.odreporting.fragment.PendingPayFragement;
import com.galvatro.odreporting.fragment.VehicleDialogFragment;
import com.galvatro.odreporting.fragment.VehicleOwnerDialogFragement;
import com.galvatro.odreporting.fragment.VehicleTypeDialogFragement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** FTL trips: the list with its tabs, calls, payment and location, trip expenses, adding a vehicle. */
@RunWith(RobolectricTestRunner.class)
public class AdhocTripJobTest {

    @Before
    public void setUp() {
        AppDriver.setUp();
    }

    private static JsonObject trip(long id) {
        return BackendServer.store().byId("adhocTrips", id);
    }

    private AdhocTripListActivity openTrips() throws Exception {
        DashboardActivity dashboard = AppDriver.logIn();
        JobScreens.clickTile(dashboard, "FTL Trips");
        AdhocTripListActivity list = (AdhocTripListActivity) AppDriver.follow(dashboard);
        AppDriver.waitUntil("the trips", () -> trips(list, PendingPayFragement.class).getAdapter().getItemCount()
                + trips(list, PayRealeaseFragement.class).getAdapter().getItemCount() > 0);
        return list;
    }

    private static RecyclerView trips(AdhocTripListActivity list, Class<? extends androidx.fragment.app.Fragment> tab) {
        return JobScreens.fragmentView(list, tab).findViewById(R.id.leads_recycler_view);
    }

    @Test
    public void tripsTileListsTheTripsAndCallsTheDriver() throws Exception {
        AdhocTripListActivity list = openTrips();
        assertEquals(0, trips(list, PendingPayFragement.class).getAdapter().getItemCount());
        View row = JobScreens.row(trips(list, PayRealeaseFragement.class), 0);
        String shown = JobScreens.text(row);
        assertTrue(shown, shown.contains("Gurpreet Singh (DL01AB1234)"));
        assertTrue(shown, shown.contains("Raju\n(9844400001)"));

        JobScreens.click(row, R.id.tv_driver_phone);
        assertEquals("Do you want to call on 9844400001", AppDriver.alertMessage());
        JobScreens.pressOk();
        Intent call = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9844400001", call.getDataString());
    }

    @Test
    public void accountantReleasesThePaymentAndUpdatesTheLocation() throws Exception {
        BackendServer.store().byId("users", 1).addProperty("role", "Accountant");
        trip(1).add("advanced", JsonNull.INSTANCE);
        AdhocTripListActivity list = openTrips();
        View row = JobScreens.row(trips(list, PendingPayFragement.class), 0);

        JobScreens.click(row, R.id.btn_release);
        View dialog = JobScreens.latestDialog();
        JobScreens.type(dialog, R.id.et_location, "40000");
        JobScreens.click(dialog, R.id.update_btn);
        assertEquals("Amount shouldn't be greater than vendor amount", ShadowToast.getTextOfLatestToast());
        JobScreens.type(dialog, R.id.et_location, "5000");
        JobScreens.click(dialog, R.id.update_btn);
        AppDriver.waitUntil("the trip under Released", () -> trips(list, PayRealeaseFragement.class).getAdapter().getItemCount() == 1);
        assertEquals(5000, trip(1).get("advanced").getAsDouble(), 0.001);
        assertEquals(0, trips(list, PendingPayFragement.class).getAdapter().getItemCount());

        row = JobScreens.row(trips(list, PayRealeaseFragement.class), 0);
        JobScreens.click(row, R.id.update_location);
        dialog = JobScreens.latestDialog();
        JobScreens.click(dialog, R.id.update_btn);
        assertEquals("Please enter last location!", ShadowToast.getTextOfLatestToast());
        JobScreens.type(dialog, R.id.et_location, "Vadodara");
        JobScreens.click(dialog, R.id.update_btn);
        AppDriver.waitUntil("the answer", () -> "Location Update Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Vadodara", trip(1).get("lastLocation").getAsString());
        assertTrue(JobScreens.text(JobScreens.row(trips(list, PayRealeaseFragement.class), 0)).contains("Vadodara"));
    }

    @Test
    public void expenseIsAddedFromTheTripDetails() throws Exception {
        AdhocTripListActivity list = openTrips();
        JobScreens.row(trips(list, PayRealeaseFragement.class), 0).performClick();
        AddAdhocTripActivity details = (AddAdhocTripActivity) AppDriver.follow(list);
        JobScreens.tap(details, R.id.fab_add_adhoc_expense);
        AddAdhocTripExpensesActivity expenses = (AddAdhocTripExpensesActivity) AppDriver.follow(details);

        AppDriver.type(expenses, R.id.et_amount, "750");
        JobScreens.tap(expenses, R.id.btn_save);
        assertEquals("Select Reason of Expense", ShadowToast.getTextOfLatestToast());

        JobScreens.waitForList(expenses, "reasonModelList");
        JobScreens.tap(expenses, R.id.ll_expense);
        JobScreens.pick(JobScreens.dialogOf(expenses, ExpenseReasonDialogfragement.class), "Loading");
        JobScreens.tap(expenses, R.id.btn_save);
        AppDriver.waitUntil("the answer", () -> "Expense saved successfully".equals(AppDriver.alertMessage()));
        JobScreens.pressOk();
        assertTrue(expenses.isFinishing());
        JsonObject saved = trip(1).getAsJsonArray("expenses").get(1).getAsJsonObject();
        assertEquals(2, saved.get("expensesCategoryId").getAsLong());
        assertEquals(750, saved.get("amount").getAsDouble(), 0.001);
    }

    @Test
    public void vehicleIsAddedFromTheVehiclePicker() throws Exception {
        AdhocTripListActivity list = openTrips();
        JobScreens.tap(list, R.id.fab_add_adhoc_trip);
        AddAdhocTripActivity add = (AddAdhocTripActivity) AppDriver.follow(list);
        JobScreens.tap(add, R.id.ll_vehicle);
        JobScreens.click(JobScreens.dialogOf(add, VehicleDialogFragment.class), R.id.btn_new);
        AddVehicleActivity vehicle = (AddVehicleActivity) AppDriver.follow(add);

        JobScreens.tap(vehicle, R.id.btn_submit);
        assertEquals("Please Enter Vehicle No", AppDriver.alertMessage());
        JobScreens.pressOk();
        AppDriver.type(vehicle, R.id.et_vehicle_no, "GJ05EF9012");
        JobScreens.waitForList(vehicle, "vehicleCatogaryModels");
        JobScreens.tap(vehicle, R.id.ll_vehicle_type);
        JobScreens.pick(JobScreens.dialogOf(vehicle, VehicleTypeDialogFragement.class), "HCV 32ft(Diesel)");
        JobScreens.waitForList(vehicle, "vehicleOwnerList");
        JobScreens.tap(vehicle, R.id.et_owner_name);
        JobScreens.pick(JobScreens.dialogOf(vehicle, VehicleOwnerDialogFragement.class), "Deccan Carriers");
        JobScreens.tap(vehicle, R.id.btn_submit);
        AppDriver.waitUntil("the vehicle saved", vehicle::isFinishing);

        JsonObject saved = BackendServer.store().first("ftlVehicles", "name", "GJ05EF9012");
        assertNotNull(saved);
        assertEquals(2, saved.get("categoryId").getAsLong());
        assertEquals(2, saved.get("ownerId").getAsLong());
        assertFalse(saved.get("isOwnVehicle").getAsBoolean());
    }
}

