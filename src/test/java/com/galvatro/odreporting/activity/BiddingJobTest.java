package com.galvatro.odreporting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.galvatro.odreporting.AppDriver;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.fragment.ActiveBiddingFragement;
import com.galvatro.odreporting.fragment.AddImageDialog;
import com.galvatro.odreporting.fragment.VehicleDialogFragment;
import com.galvatro.odreporting.fragment.FilterPastBids;
import com.galvatro.odreporting.fragment.PastBiddingFragement;
import com.galvatro.odreporting.fragment.VehicleTypeDialogFragement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import backend.BackendServer;

/** Bidding: the requirements list and cancelling one, booking a bid, submitting a bid. */
@RunWith(RobolectricTestRunner.class)
public class BiddingJobTest {

    @Before
    public void setUp() {
        AppDriver.setUp();
    }

    private static JsonObject requirement(long id) {
        return BackendServer.store().byId("requirementDetails", id);
    }

    private BiddingListActivity openBidding() throws Exception {
        DashboardActivity dashboard = AppDriver.logIn();
        BiddingListActivity list = (BiddingListActivity) AppDriver.tile(dashboard, "Bidding");
        AppDriver.waitUntil("the requirements", () -> active(list).getAdapter() != null && active(list).getAdapter().getItemCount() > 0);
        return list;
    }

    private static RecyclerView active(BiddingListActivity list) {
        return JobScreens.fragmentView(list, ActiveBiddingFragement.class).findViewById(R.id.recycler_active);
    }

    @Test
    public void biddingTileListsTheRequirementsAndTheCreatorCancelsOne() throws Exception {
        BiddingListActivity list = openBidding();
        View row = AppDriver.row(active(list), 0);
        String shown = AppDriver.texts(row);
        assertTrue(shown, shown.contains("Sharma Traders"));
        assertTrue(shown, shown.contains("HCV 32ft"));
        assertTrue(shown, shown.contains("Bids - 2"));

        AppDriver.click(row, R.id.iv_cancel);
        assertEquals("Are you sure want to cancel requirement", AppDriver.alertMessage());
        AppDriver.confirm();
        AppDriver.waitUntil("the list without it", () -> active(list).getAdapter().getItemCount() == 0);
        assertTrue(requirement(1).get("isCancelled").getAsBoolean());
    }

    @Test
    public void theChosenBidIsBooked() throws Exception {
        BiddingListActivity list = openBidding();
        AppDriver.click(AppDriver.row(active(list), 0), R.id.btn_details);
        BidDetailsActivity details = (BidDetailsActivity) AppDriver.follow(list);
        RecyclerView bids = details.findViewById(R.id.rv_details);
        AppDriver.waitUntil("the bids", () -> bids.getAdapter() != null && bids.getAdapter().getItemCount() == 2);

        AppDriver.click(details, R.id.btn_submit);
        assertEquals("Please select a bid", AppDriver.alertMessage());
        AppDriver.confirm();
        AppDriver.row(bids, 1);
        AppDriver.clickText(bids, "Deccan Carriers");
        AppDriver.type(details, R.id.et_remarks, "Cheapest");
        AppDriver.click(details, R.id.btn_submit);
        AppDriver.waitUntil("the booking", details::isFinishing);

        JsonObject booked = requirement(1);
        assertEquals(1, booked.get("bookedById").getAsLong());
        assertEquals(2, booked.get("finalBidId").getAsLong());
        assertEquals(37500, booked.get("finalBidValue").getAsDouble(), 0.001);
        assertEquals("Cheapest", booked.get("finalRemarks").getAsString());
    }

    @Test
    public void aBidIsSubmittedOnAnOpenRequirement() throws Exception {
        BiddingListActivity list = openBidding();
        AppDriver.click(AppDriver.row(active(list), 0), R.id.btn_submit_bid);
        SubmitBidActivity submit = (SubmitBidActivity) AppDriver.follow(list);
        assertTrue(AppDriver.screenText(submit).contains("HCV 32ft"));

        AppDriver.click(submit, R.id.btnAdd);
        assertEquals("Please enter bid amount", AppDriver.alertMessage());
        AppDriver.confirm();
        AppDriver.type(submit, R.id.et_amount, "36000");
        AppDriver.type(submit, R.id.et_fleet, "Kumar Fleet");
        AppDriver.type(submit, R.id.et_phone, "9800011111");
        AppDriver.type(submit, R.id.etRemark, "Two trucks free");
        AppDriver.click(submit, R.id.btnAdd);
        AppDriver.waitUntil("the bid saved", submit::isFinishing);

        List<JsonObject> mine = BackendServer.store().where("bids", "bidById", 1L);
        assertEquals(1, mine.size());
        assertEquals(36000, mine.get(0).get("bidAmount").getAsDouble(), 0.001);
        assertEquals("Kumar Fleet", mine.get(0).get("partyName").getAsString());
        assertEquals(1, mine.get(0).get("requirementDetailsId").getAsLong());
    }

    @Test
    public void aRequirementIsCreatedForAClient() throws Exception {
        BiddingListActivity list = openBidding();
        AppDriver.click(list, R.id.iv_add);
        AddBidActivity add = (AddBidActivity) AppDriver.follow(list);
        AppDriver.click(add, R.id.iv_add);
        assertEquals("Please Select a client", AppDriver.alertMessage());
        AppDriver.confirm();
        AppDriver.click(add, R.id.ll_client);
        JobScreens.pickFor(add, leads -> JobScreens.pickClient(leads, "Sharma Traders"));
        AppDriver.click(add, R.id.iv_add);
        JobScreens.pickFor(add, screen -> {
            AddRequirementActivity req = (AddRequirementActivity) screen;
            Calendar tomorrow = Calendar.getInstance();
            tomorrow.add(Calendar.DAY_OF_MONTH, 1);
            AppDriver.click(req, R.id.tv_for);
            AppDriver.pickDate(tomorrow);
            JobScreens.pickTime(10, 30);
            AppDriver.click(req, R.id.tv_from);
            AppDriver.pickInList(JobScreens.dialogView(req, "select city"), "Mumbai");
            AppDriver.click(req, R.id.tv_to);
            AppDriver.pickInList(JobScreens.dialogView(req, "select city"), "Pune");
            JobScreens.waitForList(req, "vehicleCatogaryModels");
            AppDriver.click(req, R.id.tv_vehicle_type);
            AppDriver.pickInList(JobScreens.dialogOf(req, VehicleTypeDialogFragement.class), "LCV 14ft(Diesel)");
            AppDriver.type(req, R.id.et_min_weight, "3");
            AppDriver.type(req, R.id.et_weight, "4");
            AppDriver.type(req, R.id.et_amount, "15000");
            AppDriver.type(req, R.id.et_client_amount, "18000");
            AppDriver.click(req, R.id.btn_add);
        });
        AppDriver.click(add, R.id.btn_submit);
        AppDriver.waitUntil("the requirement saved", add::isFinishing);

        List<JsonObject> rows = BackendServer.store().where("requirementDetails", "requirementId", 2L);
        assertEquals(1, rows.size());
        JsonObject row = rows.get(0);
        assertEquals(1, row.get("clientId").getAsLong());
        assertEquals(1, row.get("vehicleTypeId").getAsLong());
        assertEquals(4, row.get("weight").getAsDouble(), 0.001);
        assertEquals(15000, row.get("initialBidValue").getAsDouble(), 0.001);
        Calendar when = Calendar.getInstance();
        when.setTimeInMillis(row.get("forDateTime").getAsLong());
        assertEquals(10, when.get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void noBidIsTakenAfterTheDeadline() throws Exception {
        requirement(1).addProperty("bidAcceptedByDateTime", System.currentTimeMillis() - 60_000);
        BiddingListActivity list = openBidding();
        AppDriver.click(AppDriver.row(active(list), 0), R.id.btn_submit_bid);
        assertEquals("You can't Submit more Bid", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, org.robolectric.Shadows.shadowOf(list).getNextStartedActivity());
    }

    private static RecyclerView past(BiddingListActivity list) {
        return JobScreens.fragmentView(list, PastBiddingFragement.class).findViewById(R.id.recycler_past);
    }

    private static BidDetailsActivity openBids(BiddingListActivity list, View button, int count) throws Exception {
        button.performClick();
        BidDetailsActivity details = (BidDetailsActivity) AppDriver.follow(list);
        RecyclerView bids = details.findViewById(R.id.rv_details);
        AppDriver.waitUntil("the bids", () -> bids.getAdapter() != null && bids.getAdapter().getItemCount() == count);
        return details;
    }

    private static void filter(BiddingListActivity list, int choice) {
        AppDriver.click(list, R.id.cv_toolbar_filter);
        View dialog = JobScreens.dialogOf(list, FilterPastBids.class);
        AppDriver.click(dialog, choice);
        AppDriver.click(dialog, R.id.tv_ok);
    }

    @Test
    public void pastRequirementsAreFilteredAndTheCreatorCancelsTheBooking() throws Exception {
        JsonObject booked = requirement(1);
        booked.addProperty("bookedById", 2);
        booked.addProperty("bookedByName", "Sunita Rao");
        booked.addProperty("finalBidId", 2);
        booked.addProperty("finalBidValue", 37500);
        booked.addProperty("selectedBidBidderId", 102);
        booked.addProperty("rewardedTo", "Deccan Carriers");
        DashboardActivity dashboard = AppDriver.logIn();
        BiddingListActivity list = (BiddingListActivity) AppDriver.tile(dashboard, "Bidding");
        AppDriver.waitUntil("the past requirements", () -> past(list).getAdapter().getItemCount() == 1);
        assertEquals(0, active(list).getAdapter().getItemCount());
        ((com.google.android.material.tabs.TabLayout) list.findViewById(R.id.bidding_tab)).getTabAt(1).select();
        AppDriver.step();

        filter(list, R.id.closed_by_me);
        assertEquals(0, past(list).getAdapter().getItemCount());
        filter(list, R.id.my_bids);
        View row = AppDriver.row(past(list), 0);
        AppDriver.click(row, R.id.ll_blue);
        String shown = AppDriver.texts(AppDriver.row(past(list), 0));
        assertTrue(shown, shown.contains("Sunita Rao") && shown.contains("Deccan Carriers") && shown.contains("37500"));

        BidDetailsActivity details = openBids(list, AppDriver.row(past(list), 0).findViewById(R.id.btn_details), 2);
        AppDriver.row(details.findViewById(R.id.rv_details), 1);
        AppDriver.type(details, R.id.et_remarks, "Truck broke down");
        AppDriver.click(details, R.id.btn_submit);
        AppDriver.waitUntil("the booking cancelled", details::isFinishing);
        assertFalse(requirement(1).has("bookedById"));
        assertEquals("Truck broke down", requirement(1).get("cancelRemarks").getAsString());
    }

    @Test
    public void aBidderWithdrawsTheirBids() throws Exception {
        requirement(1).addProperty("createdById", 2);
        BackendServer.store().byId("bids", 1).addProperty("bidById", 1);
        JsonObject second = BackendServer.store().byId("bids", 1).deepCopy();
        second.remove("id");
        second.addProperty("bidAmount", 38000);
        BackendServer.store().insert("bids", second);
        BiddingListActivity list = openBidding();
        BidDetailsActivity details = openBids(list, AppDriver.row(active(list), 0).findViewById(R.id.btn_details), 2);
        RecyclerView bids = details.findViewById(R.id.rv_details);
        assertEquals("Cancel All", ((android.widget.Button) details.findViewById(R.id.btn_submit)).getText().toString());

        AppDriver.click(AppDriver.row(bids, 0), R.id.iv_cancel);
        assertEquals("Are you sure want to cancel Your Bid", AppDriver.alertMessage());
        AppDriver.confirm();
        AppDriver.waitUntil("one bid left", () -> bids.getAdapter().getItemCount() == 1);
        AppDriver.click(details, R.id.btn_submit);
        assertEquals("Are you sure want to delete All your Bids", AppDriver.alertMessage());
        AppDriver.confirm();
        AppDriver.waitUntil("no bids left", () -> details.findViewById(R.id.tv_no_bid).getVisibility() == View.VISIBLE);
        assertTrue(BackendServer.store().byId("bids", 1).get("isCancelled").getAsBoolean());
        assertTrue(second.get("isCancelled").getAsBoolean());
        assertFalse(BackendServer.store().byId("bids", 2).get("isCancelled").getAsBoolean());
    }

    @Test
    public void aTripIsCreatedFromTheBookedRequirement() throws Exception {
        requirement(1).addProperty("forDateTime", System.currentTimeMillis() - 86_400_000L);
        BiddingListActivity list = openBidding();
        BidDetailsActivity details = openBids(list, AppDriver.row(active(list), 0).findViewById(R.id.btn_details), 2);
        AppDriver.row(details.findViewById(R.id.rv_details), 1);
        AppDriver.clickText(details.findViewById(R.id.rv_details), "Deccan Carriers");
        AppDriver.click(details, R.id.btn_submit);
        AppDriver.waitUntil("the booking", details::isFinishing);
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(list);
        AppDriver.waitUntil("the booked requirement", () -> past(list).getAdapter().getItemCount() == 1);

        AppDriver.click(AppDriver.row(past(list), 0), R.id.ll_blue);
        AppDriver.click(AppDriver.row(past(list), 0), R.id.btn_request_for_advance);
        AddAdhocTripActivity trip = (AddAdhocTripActivity) AppDriver.follow(list);
        String shown = AppDriver.screenText(trip);
        assertTrue(shown, shown.contains("Sharma Traders") && shown.contains("New Delhi") && shown.contains("48000")
                && shown.contains("37500") && shown.contains("Rahul Joshi"));
        AppDriver.click(trip, R.id.ll_vehicle);
        View vehicles = JobScreens.dialogOf(trip, VehicleDialogFragment.class);
        JobScreens.type(vehicles, R.id.search, "MH12");
        AppDriver.pickInList(vehicles, "MH12CD5678");
        AppDriver.type(trip, R.id.et_vendor_advance, "5000");
        AppDriver.type(trip, R.id.et_driver_name, "Suresh");
        AppDriver.type(trip, R.id.et_driver_phone, "9855500001");
        AppDriver.click(trip, R.id.btn_save);
        assertEquals("Please add at least one docket!", ShadowToast.getTextOfLatestToast());
        AppDriver.click(trip, R.id.tv_add_docket);
        JobScreens.pickFor(trip, docket -> {
            AppDriver.type(docket, R.id.et_docket, "DKT3001");
            AppDriver.click(docket, R.id.tv_save);
        });
        AppDriver.click(trip, R.id.btn_save);
        AppDriver.confirm();
        AppDriver.click(JobScreens.latestDialog(), R.id.btn_save);
        AppDriver.waitUntil("the trip saved", () -> !BackendServer.store().where("adhocTrips", "requirementId", 1L).isEmpty());
        // the server stores the trip before the screen has its answer and offers the THC photo
        AppDriver.waitUntil("the THC photo dialog", () -> trip.getSupportFragmentManager().getFragments().stream()
                .anyMatch(AddImageDialog.class::isInstance));
        AppDriver.click(JobScreens.dialogOf(trip, AddImageDialog.class), R.id.tv_cancel);
        assertEquals("ADHOC trip added successfully.\nDo you want to add expenses?", AppDriver.alertMessage());
        AppDriver.pressAlert(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(trip.isFinishing());

        JsonObject saved = BackendServer.store().where("adhocTrips", "requirementId", 1L).get(0);
        assertEquals(1, saved.get("vendorId").getAsLong());
        assertEquals(37500, saved.get("vehicleOwnerTripFare").getAsDouble(), 0.001);
        assertEquals("Rahul Joshi", saved.get("vendorBrokerName").getAsString());
        assertEquals(2, saved.getAsJsonArray("docket").get(0).getAsJsonObject().getAsJsonObject("toCity").get("id").getAsLong());
        assertEquals("created", requirement(1).get("adhocTrip").getAsString());
    }

    @Test
    public void aRequirementBookedMeanwhileIsNotBookedAgain() throws Exception {
        BiddingListActivity list = openBidding();
        BidDetailsActivity details = openBids(list, AppDriver.row(active(list), 0).findViewById(R.id.btn_details), 2);
        requirement(1).addProperty("bookedById", 2);
        AppDriver.row(details.findViewById(R.id.rv_details), 1);
        AppDriver.clickText(details.findViewById(R.id.rv_details), "Deccan Carriers");
        AppDriver.click(details, R.id.btn_submit);
        AppDriver.waitUntil("the refusal", () -> "Requirement already booked".equals(AppDriver.alertMessage()));
        assertFalse(details.isFinishing());
        assertFalse(requirement(1).has("finalBidId"));
    }
}
