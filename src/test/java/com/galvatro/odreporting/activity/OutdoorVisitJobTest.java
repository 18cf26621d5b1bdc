package com.galvatro.odreporting.activity;

import static com.galvatro.odreporting.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.AppDriver;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.database.Positions;
import com.galvatro.odreporting.database.Trips;
import com.galvatro.odreporting.fragment.TripCurrentFragment;
import com.galvatro.odreporting.fragment.TripHistoryFragment;
import com.galvatro.odreporting.models.TripModel;
import com.galvatro.odreporting.models.VendorsModel;
import com.galvatro.odreporting.service.LocationUpdateServiceNew;
import com.galvatro.odreporting.service.SenderService;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import backend.BackendServer;

/**
 * Outdoor visits: the tracker ping, starting a visit through the chooser (anonymous party), the current visit and the
 * GPS points the services store and upload (create_od, current_od, positions, end_od), then the history.
 */
@RunWith(RobolectricTestRunner.class)
public class OutdoorVisitJobTest {

    @Before
    public void setUp() {
        AppDriver.setUp();
    }

    static Location at(double lat, double lng) {
        Location l = new Location("fused");
        l.setLatitude(lat);
        l.setLongitude(lng);
        return l;
    }

    static <T extends Fragment> T fragment(OutdoorActivity outdoor, Class<T> type) {
        for (Fragment f : outdoor.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Opens Outdoor Duty from the dashboard; its location fix sends the tracker ping (#21). */
    static OutdoorActivity openOutdoor(DashboardActivity dashboard) throws Exception {
        OutdoorActivity outdoor = (OutdoorActivity) AppDriver.tile(dashboard, "Outdoor Duty");
        ((LocationCallback) AppDriver.field(outdoor, "locationCallback"))
                .onLocationResult(LocationResult.create(Collections.singletonList(at(28.50, 77.10))));
        // this screen's own ping answer (the stored tracker status may be left from an earlier visit)
        AppDriver.waitUntil("the tracker ping", () -> {
            try {
                return (Boolean) AppDriver.field(outdoor, "isEligibleForOd") && PreferenceUtils.getTrackerApiStatus(outdoor);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        return outdoor;
    }

    /** The FAB, the chooser's anonymous option, the form filled, "save and start". */
    static AddNewAnonymousActivity fillAnonymousVisit(OutdoorActivity outdoor) throws Exception {
        AppDriver.click(outdoor, R.id.iv_add);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_anonymous).performClick();
        AddNewAnonymousActivity form = (AddNewAnonymousActivity) AppDriver.follow(outdoor);
        form.onLocationChanged(at(28.51, 77.11));
        typeAnonymousParty(form);
        return form;
    }

    /** The six fields the create button waits for. */
    static void typeAnonymousParty(AddNewAnonymousActivity form) {
        AppDriver.type(form, R.id.et_anonymous_name, "Sharma Traders");
        AppDriver.type(form, R.id.et_phone_no, "9811122233");
        AppDriver.type(form, R.id.et_address, "Karol Bagh");
        AppDriver.type(form, R.id.et_contact_person, "Mr Sharma");
        AppDriver.type(form, R.id.et_purpose_visit, "Demo");
        AppDriver.type(form, R.id.et_designation, "Owner");
    }

    @Test
    public void startAVisitAndSeeItAsTheCurrentOne() throws Exception {
        DashboardActivity dashboard = AppDriver.logIn();
        OutdoorActivity outdoor = openOutdoor(dashboard);
        assertEquals(1, BackendServer.store().where("trackerPositions", "deviceId", "AndGalvatro_1").size());

        AddNewAnonymousActivity form = fillAnonymousVisit(outdoor);
        AppDriver.click(form, R.id.btn_create);
        assertTrue(form.isFinishing());
        TripModel trip = new Trips(form).getLastCurrentTrip();
        assertEquals("Mr Sharma", trip.getContactPerson());
        assertEquals("28.51", trip.getStartLat());
        assertTrue(PreferenceUtils.getBoolean(form, "is_trip_ongoing"));

        // Back on Outdoor Duty the current visit shows the stored trip and its GPS service starts.
        OutdoorActivity again = openOutdoor(dashboard);
        View current = fragment(again, TripCurrentFragment.class).getView();
        assertEquals("Sharma Traders", text(current, R.id.tv_client_name));
        assertEquals("Anonymous", text(current, R.id.tv_is_client));
        assertEquals(View.VISIBLE, current.findViewById(R.id.btn_stop_trip).getVisibility());
        assertNotNull(startedService(LocationUpdateServiceNew.class));
        // Its start point opens in maps.
        AppDriver.click(current, R.id.iv_from_location);
        Intent map = shadowOf(again).getNextStartedActivity();
        assertNotNull("no map opened", map);
        assertEquals("http://maps.google.com/maps?q=loc:28.51,77.11", map.getDataString());

        // A second visit is refused while this one runs.
        AppDriver.click(again, R.id.iv_add);
        assertEquals("Trip is already running", AppDriver.alertMessage());
    }

    @Test
    public void theFormNeedsEveryRequiredField() throws Exception {
        DashboardActivity dashboard = AppDriver.logIn();
        AddNewAnonymousActivity form = fillAnonymousVisit(openOutdoor(dashboard));
        Button create = form.findViewById(R.id.btn_create);
        assertTrue(create.isEnabled());
        AppDriver.type(form, R.id.et_designation, "");
        assertFalse("designation is required", create.isEnabled());
    }

    @Test
    public void theAnonymousFormStartsDisabledAndItsEditModeTakesText() throws Exception {
        AppDriver.logIn();
        Application app = RuntimeEnvironment.getApplication();
        Button create = AppDriver.open(AddNewAnonymousActivity.class, AddNewAnonymousActivity.getIntent(app, 64)).findViewById(R.id.btn_create);
        assertFalse("nothing typed yet", create.isEnabled());

        AddNewAnonymousActivity view = AppDriver.open(AddNewAnonymousActivity.class, AddNewAnonymousActivity.getIntent(app, 66, new VendorsModel()));
        AppDriver.click(view, R.id.miv_edit);
        for (int field : new int[]{R.id.et_anonymous_name, R.id.et_address}) {
            assertEquals(InputType.TYPE_CLASS_TEXT, ((TextView) view.findViewById(field)).getInputType() & InputType.TYPE_MASK_CLASS);
        }
    }

    @Test
    public void anAnonymousClientGoesOnToCommunicationDetails() throws Exception {
        AppDriver.logIn();
        Application app = RuntimeEnvironment.getApplication();
        AddNewAnonymousActivity form = AppDriver.open(AddNewAnonymousActivity.class, AddNewAnonymousActivity.getIntent(app, 63));
        assertEquals(app.getString(R.string.label_add_comm_details), text(form, R.id.btn_create));
        typeAnonymousParty(form);
        AppDriver.click(form, R.id.btn_create);
        assertTrue(form.isFinishing());
        assertEquals(0, new Trips(form).numberOfRows());
        assertFalse("no trip started", PreferenceUtils.getBoolean(form, "is_trip_ongoing"));
        AddNewCommunicationActivity details = (AddNewCommunicationActivity) AppDriver.follow(form);
        assertEquals("Sharma Traders", text(details, R.id.tv_details_label));
        assertEquals("Mr Sharma", details.getIntent().getStringExtra("contactperson"));
        assertEquals("9811122233", details.getIntent().getStringExtra("contactnumber"));
        assertEquals("client", details.getIntent().getStringExtra("type"));
    }

    static Intent startedService(Class<?> type) {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(type.getName())) return i;
        }
        return null;
    }

    @Test
    public void gpsPointsAreStoredAndUploadedAndTheStopIsSent() throws Exception {
        DashboardActivity dashboard = AppDriver.logIn();
        OutdoorActivity outdoor = openOutdoor(dashboard);
        AppDriver.click(fillAnonymousVisit(outdoor), R.id.btn_create);
        OutdoorActivity again = (OutdoorActivity) AppDriver.tile(dashboard, "Outdoor Duty");
        assertNotNull(startedService(LocationUpdateServiceNew.class));

        // The location service stores each fix as a position and hands over to the sender.
        LocationUpdateServiceNew tracker = Robolectric.buildService(LocationUpdateServiceNew.class).create().get();
        tracker.onLocationChanged(at(28.55, 77.15));
        Positions positions = new Positions(again);
        assertEquals(1, positions.numberOfRows());
        assertNotNull(startedService(SenderService.class));

        // The sender: tracker hit, create_od (#15), current_od (#16) for the trip id, then the position upload.
        ServiceController<SenderService> sender = Robolectric.buildService(SenderService.class).create().startCommand(0, 1);
        AppDriver.waitUntil("the upload", () -> positions.numberOfRows() == 0);
        List<JsonObject> trips = BackendServer.store().where("trips", "userId", 1L);
        assertEquals(1, trips.size());
        JsonObject trip = trips.get(0);
        assertEquals("Mr Sharma", trip.get("contactPerson").getAsString());
        assertEquals("Sharma Traders", trip.get("name").getAsString());
        assertEquals(3, trip.get("type").getAsInt());
        assertEquals("28.51,77.11", trip.get("startLatLong").getAsString());
        assertEquals(String.valueOf(trip.get("id").getAsLong()), new Trips(again).getFirstRowInTable().getTripId());
        // The point went to the tracker twice: the sender's first hit, then the position upload.
        assertEquals(2, BackendServer.store().where("trackerPositions", p -> p.get("lat").getAsDouble() == 28.55).size());

        // Stop the visit on the current tab; the sender then ends it on the server (#17) with the last point.
        View current = fragment(again, TripCurrentFragment.class).getView();
        current.findViewById(R.id.btn_stop_trip).performClick();
        assertEquals("Are you sure you want to stop the trip", AppDriver.alertMessage());
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        AppDriver.settle();
        assertFalse(PreferenceUtils.getBoolean(again, "is_trip_ongoing"));
        sender.startCommand(0, 2);
        AppDriver.waitUntil("the end of the trip", () -> !trip.get("isActive").getAsBoolean());
        assertEquals("28.55,77.15", trip.get("endLatLong").getAsString());

        // The ended visit shows in the history tab.
        RecyclerView history = fragment(again, TripHistoryFragment.class).getView().findViewById(R.id.recycler_trip_history);
        AppDriver.waitUntil("the history", () -> history.getAdapter().getItemCount() == 1);
        assertEquals("Sharma Traders", text(AppDriver.row(history, 0), R.id.tv_client_name));
    }

    @Test
    public void historyListsEndedVisitsUpdatesTheConclusionAndKeepsACacheForOffline() throws Exception {
        JsonObject ended = new JsonObject();
        ended.addProperty("userId", 1L);
        ended.addProperty("type", 3);
        ended.addProperty("name", "Gupta Stores");
        ended.addProperty("contactPerson", "Mr Gupta");
        ended.addProperty("contactPersonDesignation", "Owner");
        ended.addProperty("visitReason", "Order");
        ended.addProperty("phone", "9811100000");
        ended.addProperty("travelMode", "Car");
        ended.addProperty("km", "4.2");
        ended.addProperty("isActive", false);
        ended.addProperty("createDate", System.currentTimeMillis() - 7_200_000L);
        ended.addProperty("odEndDateTime", System.currentTimeMillis() - 3_600_000L);
        long id = BackendServer.store().insert("trips", ended).get("id").getAsLong();

        DashboardActivity dashboard = AppDriver.logIn();
        OutdoorActivity outdoor = (OutdoorActivity) AppDriver.tile(dashboard, "Outdoor Duty");
        RecyclerView history = fragment(outdoor, TripHistoryFragment.class).getView().findViewById(R.id.recycler_trip_history);
        AppDriver.waitUntil("the history", () -> history.getAdapter().getItemCount() == 1);
        history.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        history.layout(0, 0, 1080, 1920);
        View row = history.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Gupta Stores", text(row, R.id.tv_client_name));
        assertEquals("Others", text(row, R.id.tv_isClient));
        assertEquals("4.2 km", text(row, R.id.tv_total_distance));

        // The conclusion dialog: empty conclusion is refused, a filled one is stored (#19).
        row.performClick();
        android.app.Dialog edit = ShadowDialog.getLatestDialog();
        edit.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please enter conclusion", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((TextView) edit.findViewById(R.id.et_conclusion)).setText("Order booked");
        edit.findViewById(R.id.btn_submit).performClick();
        AppDriver.waitUntil("the conclusion", () -> "Order booked".equals(
                BackendServer.store().byId("trips", id).get("conclusion").getAsString()));

        // Offline, the history comes from the ODHistory cache.
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        OutdoorActivity offline = (OutdoorActivity) AppDriver.tile(dashboard, "Outdoor Duty");
        RecyclerView cached = fragment(offline, TripHistoryFragment.class).getView().findViewById(R.id.recycler_trip_history);
        AppDriver.waitUntil("the cached history", () -> cached.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aVisitStartedOfflineWaitsInTheTripsTableAndIsSentWhenOnline() throws Exception {
        DashboardActivity dashboard = AppDriver.logIn();
        OutdoorActivity outdoor = openOutdoor(dashboard);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);

        // Offline the form still starts the visit: it is kept in the trips table, and fixes only pile up.
        AppDriver.click(fillAnonymousVisit(outdoor), R.id.btn_create);
        assertTrue(PreferenceUtils.getBoolean(outdoor, "is_trip_ongoing"));
        LocationUpdateServiceNew tracker = Robolectric.buildService(LocationUpdateServiceNew.class).create().get();
        startedService(SenderService.class);
        tracker.onLocationChanged(at(28.55, 77.15));
        assertEquals(1, new Positions(outdoor).numberOfRows());
        assertNull("offline, nothing hands over to the sender", startedService(SenderService.class));
        Robolectric.buildService(SenderService.class).create().startCommand(0, 1);
        AppDriver.settle();
        assertEquals(1, new Trips(outdoor).numberOfRows());
        assertTrue(BackendServer.store().where("trips", "userId", 1L).isEmpty());

        // Back online, the next fix hands over to the sender, which creates the visit on the server.
        shadowOf(cm).setActiveNetworkInfo(online);
        tracker.onLocationChanged(at(28.56, 77.16));
        assertNotNull(startedService(SenderService.class));
        Robolectric.buildService(SenderService.class).create().startCommand(0, 2);
        AppDriver.waitUntil("the queued visit", () -> BackendServer.store().where("trips", "userId", 1L).size() == 1
                && new Positions(outdoor).numberOfRows() == 0);
        assertEquals("Mr Sharma", BackendServer.store().where("trips", "userId", 1L).get(0).get("contactPerson").getAsString());
    }

    @Test
    public void startAndStopQueuedOfflineAreSentWhenTheDashboardResumes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long started = System.currentTimeMillis() - 600_000L;
        PreferenceUtils.setString(app, "new_trip_sync_pending", "{\"id\":\"501\",\"users\":{\"id\":\"1\"},\"vendor\":{\"id\":\"1\"},"
                + "\"contactPerson\":\"Mr Rao\",\"visitReason\":\"Rates\",\"startLatLong\":\"28.5,77.1\",\"travelMode\":\"Bike\","
                + "\"deviceType\":\"Android\",\"tripStartTime\":\"" + started + "\",\"type\":2,\"relationshipType\":\"Existing Vendor\"}");
        PreferenceUtils.setBoolean(app, "is_new_trip_sync_pending", true);
        PreferenceUtils.setString(app, "last_trip_sync_pending", "{\"id\":501,\"endLatLong\":\"28.6,77.2\",\"endAddress\":\"\","
                + "\"tripStopTime\":\"" + (started + 300_000L) + "\"}");
        PreferenceUtils.setBoolean(app, "is_last_trip_sync_pending", true);

        AppDriver.logIn();
        AppDriver.waitUntil("the queued stop", () -> !PreferenceUtils.getBoolean(app, "is_last_trip_sync_pending"));
        assertFalse(PreferenceUtils.getBoolean(app, "is_new_trip_sync_pending"));
        JsonObject trip = BackendServer.store().byId("trips", 501);
        assertEquals("Mr Rao", trip.get("contactPerson").getAsString());
        assertFalse(trip.get("isActive").getAsBoolean());
        assertEquals("28.6,77.2", trip.get("endLatLong").getAsString());
        assertEquals("", PreferenceUtils.getString(app, "new_trip_sync_pending"));
    }

    @Test
    public void startAVisitToAnExistingVendor() throws Exception {
        DashboardActivity dashboard = AppDriver.logIn();
        OutdoorActivity outdoor = openOutdoor(dashboard);
        AppDriver.click(outdoor, R.id.iv_add);
        android.app.Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.btn_vendor).performClick();
        chooser.findViewById(R.id.btnExistingVenderNew).performClick();
        VendorActivity vendors = (VendorActivity) AppDriver.follow(outdoor);
        RecyclerView list = vendors.findViewById(R.id.leads_recycler_view);
        AppDriver.waitUntil("the vendor list", () -> AppDriver.row(list, "Singh Transport") != null);
        AppDriver.row(list, "Singh Transport").performClick();

        // The reason dialog: the purpose is required; the contact person comes from the vendor.
        android.app.Dialog reason = ShadowDialog.getLatestDialog();
        assertEquals("Gurpreet Singh", ((TextView) reason.findViewById(R.id.et_meeting_person)).getText().toString());
        reason.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please enter purpose of visit", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((TextView) reason.findViewById(R.id.et_visit_purpose)).setText("Rate talks");
        reason.findViewById(R.id.btn_submit).performClick();
        assertTrue(vendors.isFinishing());
        TripModel trip = new Trips(vendors).getLastCurrentTrip();
        assertEquals("Singh Transport", trip.getVendorName());
        assertEquals("Existing Vendor", trip.getRelationShipType());
        assertEquals("1", trip.getCreaterId());
        assertTrue(PreferenceUtils.getBoolean(vendors, "is_trip_ongoing"));
    }

    /** The chooser's new-party button for this kind (vendor or client tab), then the form it opens. */
    static Activity newParty(OutdoorActivity outdoor, int tab, int button) throws ClassNotFoundException {
        AppDriver.click(outdoor, R.id.iv_add);
        android.app.Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(tab).performClick();
        chooser.findViewById(button).performClick();
        return AppDriver.follow(outdoor);
    }

    /** The trip-reason dialog shown after the party is stored: purpose filled, submitted. */
    static void giveReason(String purpose) {
        AppDriver.waitUntil("the reason dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.et_visit_purpose) != null
                && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog reason = ShadowDialog.getLatestDialog();
        ((TextView) reason.findViewById(R.id.et_visit_purpose)).setText(purpose);
        reason.findViewById(R.id.btn_submit).performClick();
        AppDriver.settle();
    }

    @Test
    public void startAVisitToANewVendor() throws Exception {
        DashboardActivity dashboard = AppDriver.logIn();
        AddNewVendorActivity form = (AddNewVendorActivity) newParty(openOutdoor(dashboard), R.id.btn_vendor, R.id.btnNewVendorNew);
        AppDriver.type(form, R.id.et_vendor_name, "Yadav Carriers");
        AppDriver.type(form, R.id.et_person_name, "Ramesh Yadav");
        AppDriver.type(form, R.id.et_phone_no, "9822200009");
        AppDriver.type(form, R.id.et_address, "Kalamboli, Navi Mumbai");
        AppDriver.type(form, R.id.et_pan_card_no, "YADAV1234C");
        AppDriver.click(form, R.id.btn_create);
        giveReason("Rate talks");
        assertTrue(form.isFinishing());
        JsonObject vendor = BackendServer.store().where("vendors", v -> "Yadav Carriers".equals(v.get("name").getAsString())).get(0);
        TripModel trip = new Trips(form).getLastCurrentTrip();
        assertEquals("Yadav Carriers", trip.getVendorName());
        assertEquals("Ramesh Yadav", trip.getContactPerson());
        assertEquals("New Vendor", trip.getRelationShipType());
        assertEquals(vendor.get("id").getAsString(), trip.getCreaterId());
        assertTrue(PreferenceUtils.getBoolean(form, "is_trip_ongoing"));
    }

    @Test
    public void startAVisitToAnExistingClient() throws Exception {
        DashboardActivity dashboard = AppDriver.logIn();
        LeadActivity clients = (LeadActivity) newParty(openOutdoor(dashboard), R.id.btn_client, R.id.btnExistingClientNew);
        RecyclerView list = clients.findViewById(R.id.leads_recycler_view);
        AppDriver.waitUntil("the client list", () -> AppDriver.row(list, "Patil Foods") != null);
        AppDriver.row(list, "Patil Foods").performClick();
        assertEquals("Meera Patil", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_meeting_person)).getText().toString());
        giveReason("Quarterly review");
        assertTrue(clients.isFinishing());
        TripModel trip = new Trips(clients).getLastCurrentTrip();
        assertEquals("Patil Foods", trip.getVendorName());
        assertEquals("Existing Client", trip.getRelationShipType());
        assertEquals(BackendServer.store().where("clients", "name", "Patil Foods").get(0).get("id").getAsString(), trip.getCreaterId());
        assertTrue(PreferenceUtils.getBoolean(clients, "is_trip_ongoing"));
    }
}
