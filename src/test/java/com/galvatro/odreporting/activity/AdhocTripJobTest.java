package com.galvatro.odreporting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.galvatro.odreporting.AppDriver;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.fragment.AddImageDialog;
import com.galvatro.odreporting.fragment.DialogFragTermsAndCond;
import com.galvatro.odreporting.fragment.ExpenseReasonDialogfragement;
import com.galvatro.odreporting.fragment.PayRealeaseFragement;
import com.galvatro.odreporting.fragment.PendingPayFragement;
import com.galvatro.odreporting.fragment.VehicleDialogFragment;
import com.galvatro.odreporting.fragment.VehicleOwnerDialogFragement;
import com.galvatro.odreporting.fragment.VehicleTypeDialogFragement;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Calendar;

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
        AdhocTripListActivity list = (AdhocTripListActivity) AppDriver.tile(dashboard, "FTL Trips");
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
        View row = AppDriver.row(trips(list, PayRealeaseFragement.class), 0);
        String shown = AppDriver.texts(row);
        assertTrue(shown, shown.contains("Gurpreet Singh (DL01AB1234)"));
        assertTrue(shown, shown.contains("Raju\n(9844400001)"));

        AppDriver.click(row, R.id.tv_driver_phone);
        assertEquals("Do you want to call on 9844400001", AppDriver.alertMessage());
        AppDriver.confirm();
        Intent call = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9844400001", call.getDataString());
    }

    @Test
    public void accountantReleasesThePaymentAndUpdatesTheLocation() throws Exception {
        BackendServer.store().byId("users", 1).addProperty("role", "Accountant");
        trip(1).add("advanced", JsonNull.INSTANCE);
        AdhocTripListActivity list = openTrips();
        View row = AppDriver.row(trips(list, PendingPayFragement.class), 0);

        AppDriver.click(row, R.id.btn_release);
        View dialog = JobScreens.latestDialog();
        JobScreens.type(dialog, R.id.et_location, "40000");
        AppDriver.click(dialog, R.id.update_btn);
        assertEquals("Amount shouldn't be greater than vendor amount", ShadowToast.getTextOfLatestToast());
        JobScreens.type(dialog, R.id.et_location, "5000");
        AppDriver.click(dialog, R.id.update_btn);
        AppDriver.waitUntil("the trip under Released", () -> trips(list, PayRealeaseFragement.class).getAdapter().getItemCount() == 1);
        assertEquals(5000, trip(1).get("advanced").getAsDouble(), 0.001);
        assertEquals(0, trips(list, PendingPayFragement.class).getAdapter().getItemCount());

        row = AppDriver.row(trips(list, PayRealeaseFragement.class), 0);
        AppDriver.click(row, R.id.update_location);
        dialog = JobScreens.latestDialog();
        AppDriver.click(dialog, R.id.update_btn);
        assertEquals("Please enter last location!", ShadowToast.getTextOfLatestToast());
        JobScreens.type(dialog, R.id.et_location, "Vadodara");
        AppDriver.click(dialog, R.id.update_btn);
        AppDriver.waitUntil("the answer", () -> "Location Update Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Vadodara", trip(1).get("lastLocation").getAsString());
        assertTrue(AppDriver.texts(AppDriver.row(trips(list, PayRealeaseFragement.class), 0)).contains("Vadodara"));
    }

    /** A release amount typed with a comma is refused with a message, not a crash. */
    @Test
    public void aReleaseAmountWithACommaIsRefused() throws Exception {
        BackendServer.store().byId("users", 1).addProperty("role", "Accountant");
        trip(1).add("advanced", JsonNull.INSTANCE);
        AdhocTripListActivity list = openTrips();
        AppDriver.click(AppDriver.row(trips(list, PendingPayFragement.class), 0), R.id.btn_release);
        View dialog = JobScreens.latestDialog();
        JobScreens.type(dialog, R.id.et_location, "5,000");
        AppDriver.click(dialog, R.id.update_btn);
        assertEquals("Please enter a valid Amount", ShadowToast.getTextOfLatestToast());
        assertTrue(trip(1).get("advanced").isJsonNull());
    }

    @Test
    public void expenseIsAddedFromTheTripDetails() throws Exception {
        // the trip's earlier expense was billed to the client
        double billedBefore = trip(1).getAsJsonArray("expenses").get(0).getAsJsonObject().get("amount").getAsDouble();
        trip(1).addProperty("isClientBillableAmount", billedBefore);
        AdhocTripListActivity list = openTrips();
        AppDriver.row(trips(list, PayRealeaseFragement.class), 0).performClick();
        AddAdhocTripActivity details = (AddAdhocTripActivity) AppDriver.follow(list);
        AppDriver.click(details, R.id.fab_add_adhoc_expense);
        AddAdhocTripExpensesActivity expenses = (AddAdhocTripExpensesActivity) AppDriver.follow(details);

        AppDriver.type(expenses, R.id.et_amount, "750");
        AppDriver.click(expenses, R.id.tv_select_date);
        Calendar spentOn = AppDriver.day(-2);
        AppDriver.pickDate(spentOn);
        AppDriver.click(expenses, R.id.btn_save);
        assertEquals("Select Reason of Expense", ShadowToast.getTextOfLatestToast());

        JobScreens.waitForList(expenses, "reasonModelList");
        AppDriver.click(expenses, R.id.ll_expense);
        AppDriver.pickInList(JobScreens.dialogOf(expenses, ExpenseReasonDialogfragement.class), "Loading");
        AppDriver.click(expenses, R.id.client_balance_checkbox);
        AppDriver.click(expenses, R.id.btn_save);
        AppDriver.waitUntil("the answer", () -> "Expense saved successfully".equals(AppDriver.alertMessage()));
        AppDriver.confirm();
        assertTrue(expenses.isFinishing());
        shadowOf(details).receiveResult(expenses.getIntent(), shadowOf(expenses).getResultCode(), null);
        RecyclerView spent = details.findViewById(R.id.expense_recycler_view);
        AppDriver.waitUntil("the trip's expenses refreshed", () -> spent.getAdapter().getItemCount() == 2);
        // added to what the trip's earlier expense billed
        assertEquals(billedBefore + 750, trip(1).get("isClientBillableAmount").getAsDouble(), 0.001);
        assertEquals(0, trip(1).get("vendorBillableAmount").getAsDouble(), 0.001);
        JsonObject saved = trip(1).getAsJsonArray("expenses").get(1).getAsJsonObject();
        assertEquals(2, saved.get("expensesCategoryId").getAsLong());
        assertEquals(750, saved.get("amount").getAsDouble(), 0.001);
        assertEquals(String.format("%tF", spentOn), String.format("%tF", saved.get("expenseDate").getAsLong()));
    }

    /** The expense screen comes back after its process was killed in the background: the expense still reaches its trip. */
    @Test
    public void expenseScreenOutlivesItsProcess() throws Exception {
        AdhocTripListActivity list = openTrips();
        AppDriver.row(trips(list, PayRealeaseFragement.class), 0).performClick();
        AddAdhocTripActivity details = (AddAdhocTripActivity) AppDriver.follow(list);
        AppDriver.click(details, R.id.fab_add_adhoc_expense);
        AddAdhocTripExpensesActivity expenses = (AddAdhocTripExpensesActivity) AppDriver.follow(details);
        // a new process starts without the screen's static trip
        Field trip = AddAdhocTripExpensesActivity.class.getDeclaredField("adhocTripModel");
        trip.setAccessible(true);
        trip.set(null, null);
        AddAdhocTripExpensesActivity restored = AppDriver.recreate(expenses);

        JobScreens.waitForList(restored, "reasonModelList");
        AppDriver.click(restored, R.id.ll_expense);
        AppDriver.pickInList(JobScreens.dialogOf(restored, ExpenseReasonDialogfragement.class), "Loading");
        AppDriver.type(restored, R.id.et_amount, "300");
        AppDriver.click(restored, R.id.btn_save);
        AppDriver.waitUntil("the answer", () -> "Expense saved successfully".equals(AppDriver.alertMessage()));
        assertEquals(2, trip(1).getAsJsonArray("expenses").size());
    }

    @Test
    public void vehicleIsAddedFromTheVehiclePicker() throws Exception {
        AdhocTripListActivity list = openTrips();
        AppDriver.click(list, R.id.fab_add_adhoc_trip);
        AddAdhocTripActivity add = (AddAdhocTripActivity) AppDriver.follow(list);
        AppDriver.click(add, R.id.ll_vehicle);
        AppDriver.click(JobScreens.dialogOf(add, VehicleDialogFragment.class), R.id.btn_new);
        AddVehicleActivity vehicle = (AddVehicleActivity) AppDriver.follow(add);

        AppDriver.click(vehicle, R.id.btn_submit);
        assertEquals("Please Enter Vehicle No", AppDriver.alertMessage());
        AppDriver.confirm();
        AppDriver.type(vehicle, R.id.et_vehicle_no, "GJ05EF9012");
        JobScreens.waitForList(vehicle, "vehicleCatogaryModels");
        AppDriver.click(vehicle, R.id.ll_vehicle_type);
        AppDriver.pickInList(JobScreens.dialogOf(vehicle, VehicleTypeDialogFragement.class), "HCV 32ft(Diesel)");
        JobScreens.waitForList(vehicle, "vehicleOwnerList");
        AppDriver.click(vehicle, R.id.et_owner_name);
        AppDriver.pickInList(JobScreens.dialogOf(vehicle, VehicleOwnerDialogFragement.class), "Deccan Carriers");
        AppDriver.click(vehicle, R.id.btn_submit);
        AppDriver.waitUntil("the vehicle saved", vehicle::isFinishing);

        JsonObject saved = BackendServer.store().first("ftlVehicles", "name", "GJ05EF9012");
        assertNotNull(saved);
        assertEquals(2, saved.get("categoryId").getAsLong());
        assertEquals(2, saved.get("ownerId").getAsLong());
        assertFalse(saved.get("isOwnVehicle").getAsBoolean());
    }

    /** Types the start of a name and picks the first suggestion the field drops down. */
    private static void suggest(Activity screen, int id, String typed) throws Exception {
        AutoCompleteTextView field = screen.findViewById(id);
        AppDriver.waitUntil("the names offered", () -> field.getAdapter() != null);
        field.setText(typed);
        AppDriver.step();
        // The host window never gets focus here, so the list is dropped down as the focused field would.
        field.showDropDown();
        AppDriver.waitUntil("the suggestions", field::isPopupShowing);
        Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        ListView list = ((android.widget.ListPopupWindow) popup.get(field)).getListView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 2000);
        list.performItemClick(list.getChildAt(0), 0, 0);
        AppDriver.step();
    }

    private static AddImageDialog photoDialog(AddAdhocTripActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof AddImageDialog) return (AddImageDialog) f;
        }
        return null;
    }

    /** Opens the new-trip form from the list's add button, without the static arguments of an earlier test's trip from a bid. */
    private AddAdhocTripActivity newTrip() throws Exception {
        AdhocTripListActivity list = openTrips();
        AddAdhocTripActivity.getIntent(list, false, null, "", false, 0, "", "");
        AppDriver.click(list, R.id.fab_add_adhoc_trip);
        AddAdhocTripActivity add = (AddAdhocTripActivity) AppDriver.follow(list);
        return add;
    }

    @Test
    public void aDoubleTapOnAVehicleInThePickerChoosesIt() throws Exception {
        AddAdhocTripActivity add = newTrip();
        AppDriver.click(add, R.id.ll_vehicle);
        View vehicles = JobScreens.dialogOf(add, VehicleDialogFragment.class);
        JobScreens.type(vehicles, R.id.search, "mh12");
        AppDriver.waitUntil("the vehicle", () -> AppDriver.row((RecyclerView) vehicles.findViewById(R.id.list), "MH12CD5678") != null);
        View row = AppDriver.row((RecyclerView) vehicles.findViewById(R.id.list), "MH12CD5678");
        // the second tap comes before the list is laid out again
        row.performClick();
        row.performClick();
        AppDriver.click(vehicles, R.id.ok_button);
        assertEquals("MH12CD5678", AppDriver.text(add, R.id.tv_vehicle_name));
    }

    /** Fills the new-trip form: cities, a vehicle found by search, the client, amounts, broker and driver from the suggestions. */
    private static void fillTrip(AddAdhocTripActivity add) throws Exception {
        AppDriver.click(add, R.id.tv_from);
        AppDriver.pickInList(JobScreens.dialogView(add, "select city"), "New Delhi");
        AppDriver.click(add, R.id.tv_to);
        AppDriver.pickInList(JobScreens.dialogView(add, "select city"), "Pune");
        AppDriver.click(add, R.id.ll_vehicle);
        View vehicles = JobScreens.dialogOf(add, VehicleDialogFragment.class);
        JobScreens.type(vehicles, R.id.search, "mh12");
        AppDriver.pickInList(vehicles, "MH12CD5678");
        AppDriver.click(add, R.id.ll_client);
        JobScreens.pickFor(add, leads -> JobScreens.pickClient(leads, "Sharma Traders"));
        AppDriver.type(add, R.id.et_client_amount, "50000");
        AppDriver.type(add, R.id.et_vendor_amount, "40000");
        AppDriver.type(add, R.id.et_vendor_advance, "10000");
        assertEquals("30000", AppDriver.text(add, R.id.tv_due_amount));
        suggest(add, R.id.et_vendor_name, "Mo");
        suggest(add, R.id.et_driver_name, "Ra");
    }

    @Test
    public void tripIsCreatedFromTheAddTripButton() throws Exception {
        AppDriver.device();
        AdhocTripListActivity list = openTrips();
        // A device starts in a fresh process: the trip screen's static arguments left by an earlier test (a trip from a bid) go.
        AddAdhocTripActivity.getIntent(list, false, null, "", false, 0, "", "");
        AppDriver.click(list, R.id.fab_add_adhoc_trip);
        AddAdhocTripActivity add = (AddAdhocTripActivity) AppDriver.follow(list);
        JobScreens.waitForList(add, "cityModels");
        AppDriver.click(add, R.id.btn_save);
        assertEquals("Please select from city", ShadowToast.getTextOfLatestToast());

        fillTrip(add);
        assertEquals("Mohan Broker 9833300001 Raju 9844400001", AppDriver.text(add, R.id.et_vendor_name) + " " + AppDriver.text(add, R.id.et_vendor_phone)
                + " " + AppDriver.text(add, R.id.et_driver_name) + " " + AppDriver.text(add, R.id.et_driver_phone));

        AppDriver.click(add, R.id.tv_add_docket);
        JobScreens.pickFor(add, docket -> {
            AppDriver.click(docket, R.id.tv_save);
            assertEquals("Please enter docket number!", ShadowToast.getTextOfLatestToast());
            AppDriver.type(docket, R.id.et_docket, "DKT2001");
            AppDriver.click(docket, R.id.tv_save);
        });
        AppDriver.click(add, R.id.tv_terms_condition);
        View terms = JobScreens.dialogOf(add, DialogFragTermsAndCond.class);
        AppDriver.click(terms, R.id.iv_edit);
        JobScreens.type(terms, R.id.et_terms_and_cond, "Payment within 7 days");
        AppDriver.click(terms, R.id.btn_add_t_and_c);

        AppDriver.click(add, R.id.btn_save);
        assertEquals("An Confirmation mail will send to anil@sharma.example", AppDriver.alertMessage());
        AppDriver.confirm();
        AppDriver.click(JobScreens.latestDialog(), R.id.btn_save);
        AppDriver.waitUntil("the photo dialog", () -> photoDialog(add) != null);
        View photo = photoDialog(add).getDialog().getWindow().getDecorView();
        AppDriver.click(photo, R.id.tv_ok);
        assertEquals("Please add a image", ShadowToast.getTextOfLatestToast());
        AppDriver.click(photo, R.id.iv_add_card);
        AppDriver.takePhoto(add, photoDialog(add), "mCurrentPhotoPath");
        AppDriver.click(photo, R.id.tv_ok);
        AppDriver.waitUntil("the expenses question", () -> "ADHOC trip added successfully.\nDo you want to add expenses?".equals(AppDriver.alertMessage()));
        AppDriver.pressAlert(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(add.isFinishing());

        JsonObject saved = trip(2);
        assertEquals(2, saved.get("deviceId").getAsLong());
        assertEquals(1, saved.get("vendorId").getAsLong());
        assertEquals("New Delhi-Pune", saved.get("tripFrom").getAsString() + "-" + saved.get("tripTo").getAsString());
        assertEquals(10000, saved.get("advanceOwnerFare").getAsDouble(), 0.001);
        assertEquals("DKT2001", saved.getAsJsonArray("docket").get(0).getAsJsonObject().get("docketNo").getAsString());
        assertTrue(saved.get("term_condition").getAsString().contains("Payment within 7 days"));
        assertFalse(saved.get("thcImageUrl").getAsString().isEmpty());

        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        AppDriver.waitUntil("the new trip", () -> trips(list, PendingPayFragement.class).getAdapter().getItemCount() == 1);
        assertTrue(AppDriver.texts(AppDriver.row(trips(list, PendingPayFragement.class), 0)).contains("MH12CD5678"));
    }

    /** The new trip's photo dialog outlives rotations, one while the camera is open: the photo taken is uploaded. */
    @Test
    public void photoDialogOutlivesARotationDuringTheCamera() throws Exception {
        AppDriver.device();
        AddAdhocTripActivity add = newTrip();
        JobScreens.waitForList(add, "cityModels");
        fillTrip(add);
        AppDriver.click(add, R.id.tv_add_docket);
        JobScreens.pickFor(add, docket -> {
            AppDriver.type(docket, R.id.et_docket, "DKT2001");
            AppDriver.click(docket, R.id.tv_save);
        });
        AppDriver.click(add, R.id.btn_save);
        AppDriver.confirm();
        AppDriver.click(JobScreens.latestDialog(), R.id.btn_save);
        AppDriver.waitUntil("the photo dialog", () -> photoDialog(add) != null);
        AppDriver.click(JobScreens.dialogOf(add, AddImageDialog.class), R.id.iv_add_card);
        AppDriver.chooseItem(0);
        Intent camera = shadowOf(add).getNextStartedActivityForResult().intent;
        AddAdhocTripActivity turned = AppDriver.recreate(add);
        AppDriver.jpeg(new File(AppDriver.<String>field(photoDialog(turned), "mCurrentPhotoPath").replaceFirst("^file:", "")));
        shadowOf(turned).receiveResult(camera, Activity.RESULT_OK, null);
        AddAdhocTripActivity again = AppDriver.recreate(turned);
        AppDriver.click(JobScreens.dialogOf(again, AddImageDialog.class), R.id.tv_ok);
        AppDriver.waitUntil("the expenses question", () -> "ADHOC trip added successfully.\nDo you want to add expenses?".equals(AppDriver.alertMessage()));
        assertFalse(trip(2).get("thcImageUrl").getAsString().isEmpty());
    }

    @Test
    public void tripDetailsTakeANewThcPhoto() throws Exception {
        AdhocTripListActivity list = openTrips();
        AppDriver.row(trips(list, PayRealeaseFragement.class), 0).performClick();
        AddAdhocTripActivity details = (AddAdhocTripActivity) AppDriver.follow(list);
        assertTrue(AppDriver.screenText(details).contains("AWB1001"));
        AppDriver.click(details, R.id.iv_edit_thc);
        AppDriver.takePhoto(details, details, "imagePath");
        AppDriver.click(details, R.id.tv_update_card);
        AppDriver.waitUntil("the THC photo stored", () -> !trip(1).get("thcImageUrl").getAsString().isEmpty());
    }

    @Test
    public void podsOpenFromTheTripCard() throws Exception {
        JsonArray pods = new JsonArray();
        JsonObject pod = new JsonObject();
        pod.addProperty("url", "/uploads/pod_dkt1001.jpg");
        pod.addProperty("docketNo", "DKT1001");
        pods.add(pod);
        trip(1).add("podImages", pods);
        AdhocTripListActivity list = openTrips();
        AppDriver.click(AppDriver.row(trips(list, PayRealeaseFragement.class), 0), R.id.ll_complete_trip);
        PODlistActivity screen = (PODlistActivity) AppDriver.follow(list);
        assertEquals("PODs", AppDriver.text(screen, R.id.tv_page_title));
        View row = AppDriver.row(screen.findViewById(R.id.rv_dockets), 0);
        assertTrue(AppDriver.texts(row).contains("DKT1001"));
        row.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals("/uploads/pod_dkt1001.jpg", open.getStringExtra("visitingcard"));
    }

    @Test
    public void tripsAreFilteredByDaysAndSearched() throws Exception {
        AdhocTripListActivity list = openTrips();
        RecyclerView released = trips(list, PayRealeaseFragement.class);
        AppDriver.click(list, R.id.toolbar_to_cal);
        assertEquals("Please Select First From Date!", ShadowToast.getTextOfLatestToast());
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -1);
        AppDriver.click(list, R.id.toolbar_from_cal);
        AppDriver.pickDate(from);
        AppDriver.click(list, R.id.toolbar_to_cal);
        AppDriver.pickDate(Calendar.getInstance());
        AppDriver.waitUntil("no trip in the last day", () -> released.getAdapter().getItemCount() == 0);
        from.add(Calendar.DAY_OF_MONTH, -2);
        AppDriver.click(list, R.id.toolbar_from_cal);
        AppDriver.pickDate(from);
        AppDriver.click(list, R.id.toolbar_to_cal);
        AppDriver.pickDate(Calendar.getInstance());
        AppDriver.waitUntil("the trip of two days ago", () -> released.getAdapter().getItemCount() == 1);

        ((com.google.android.material.tabs.TabLayout) list.findViewById(R.id.tabl_dashboard_tabs)).getTabAt(1).select();
        AppDriver.click(list, R.id.iv_search);
        AppDriver.type(list, R.id.etSearchInput, "jaipur");
        assertEquals(1, released.getAdapter().getItemCount());
        AppDriver.type(list, R.id.etSearchInput, "pune");
        assertEquals(0, released.getAdapter().getItemCount());
        AppDriver.click(list, R.id.iv_close_search);
        assertEquals(1, released.getAdapter().getItemCount());
    }

    @Test
    public void tripCardShowsItsTermsAndCallsTheBroker() throws Exception {
        trip(1).addProperty("term_condition", "<p>Payment within <b>7 days</b></p>");
        AdhocTripListActivity list = openTrips();
        View row = AppDriver.row(trips(list, PayRealeaseFragement.class), 0);
        AppDriver.click(row, R.id.tv_term_cond);
        Fragment tab = null;
        for (Fragment f : list.getSupportFragmentManager().getFragments()) if (f instanceof PayRealeaseFragement) tab = f;
        DialogFragTermsAndCond dialog = (DialogFragTermsAndCond) tab.getChildFragmentManager().findFragmentByTag("");
        View terms = dialog.getDialog().getWindow().getDecorView();
        assertEquals("Payment within 7 days", ((TextView) terms.findViewById(R.id.tv_term_cond)).getText().toString().trim());
        assertEquals(View.GONE, terms.findViewById(R.id.btn_add_t_and_c).getVisibility());
        dialog.dismiss();
        AppDriver.step();

        AppDriver.click(row, R.id.tv_broker_phone);
        assertEquals("Do you want to call on 9833300001", AppDriver.alertMessage());
        AppDriver.confirm();
        assertEquals("tel:9833300001", shadowOf(list).getNextStartedActivity().getDataString());
    }

    @Test
    public void tripFormRefusesWrongAmountsPhonesAndRepeatedDockets() throws Exception {
        AddAdhocTripActivity add = newTrip();
        JobScreens.waitForList(add, "cityModels");
        fillTrip(add);
        AppDriver.type(add, R.id.et_vendor_advance, "45000");
        assertEquals("Advance amount should be less than total vendor amount!", ShadowToast.getTextOfLatestToast());
        assertEquals("", AppDriver.text(add, R.id.tv_due_amount));
        AppDriver.click(add, R.id.btn_save);
        assertEquals("Advance amount can not be greater than Vendor Amount.", ShadowToast.getTextOfLatestToast());
        AppDriver.type(add, R.id.et_vendor_advance, "10000");
        AppDriver.type(add, R.id.et_vendor_amount, "60000");
        AppDriver.click(add, R.id.btn_save);
        assertEquals("Vendor amount can not be greater than Client Amount.", ShadowToast.getTextOfLatestToast());
        AppDriver.type(add, R.id.et_vendor_amount, "40000");
        AppDriver.type(add, R.id.et_driver_phone, "98444");
        AppDriver.click(add, R.id.btn_save);
        assertEquals("Please Enter Valid Phone no", ShadowToast.getTextOfLatestToast());
        AppDriver.type(add, R.id.et_driver_phone, "9844400001");
        AppDriver.click(add, R.id.btn_save);
        assertEquals("Please add at least one docket!", ShadowToast.getTextOfLatestToast());

        for (int i = 0; i < 2; i++) {
            AppDriver.click(add, R.id.tv_add_docket);
            JobScreens.pickFor(add, docket -> {
                AppDriver.type(docket, R.id.et_docket, "DKT2001");
                AppDriver.click(docket, R.id.tv_save);
            });
        }
        assertEquals("Cannot save similar dockets", ShadowToast.getTextOfLatestToast());
        assertEquals("1", AppDriver.text(add, R.id.tv_docket_count));
    }
}
