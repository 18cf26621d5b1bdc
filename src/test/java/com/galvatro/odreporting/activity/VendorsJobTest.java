package com.galvatro.odreporting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.text.InputType;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.galvatro.odreporting.AppDriver;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.database.LeadsDatabase;
import com.galvatro.odreporting.database.TripCreatorDatabase;
import com.galvatro.odreporting.database.Trips;
import com.galvatro.odreporting.database.VendorDatabase;
import com.galvatro.odreporting.service.AddClientVendorService;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Vendors: the list with its location filter (#27, #28) cached in VENDORS, create (#26), offline creates uploaded later. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class VendorsJobTest {

    @Before
    public void setUp() {
        AppDriver.setUp();
    }

    private static JsonObject stored(String table, String name) {
        for (JsonObject o : BackendServer.store().all(table)) {
            if (name.equals(o.get("name").getAsString())) return o;
        }
        return null;
    }

    @Test
    public void listFilterAndCacheVendors() throws Exception {
        DashboardActivity dashboard = AppDriver.logIn();
        AppDriver.waitFor(dashboard, "Vendors");
        AppDriver.clickText(dashboard, "Vendors");
        VendorActivity vendors = (VendorActivity) AppDriver.follow(dashboard);
        AppDriver.waitFor(vendors, "Singh Transport");
        String shown = AppDriver.screenText(vendors);
        String second = BackendServer.store().byId("vendors", 2).get("name").getAsString();
        assertTrue(shown, shown.contains(second));
        AppDriver.waitUntil("the cache", () -> new VendorDatabase(vendors).getAllVendors().size() >= 2);

        // the filter: only the vendors with a trip from Delhi to Pune
        AppDriver.click(vendors, R.id.iv_filter);
        AppDriver.waitUntil("the locations", () -> ((AutoCompleteTextView) vendors.findViewById(R.id.atv_from_location)).getAdapter() != null);
        AppDriver.choose(vendors.findViewById(R.id.atv_from_location), "Delhi");
        AppDriver.choose(vendors.findViewById(R.id.atv_to_location), "Pune");
        AppDriver.click(vendors, R.id.button_go_filter);
        AppDriver.waitUntil("the filtered list", () -> !AppDriver.shows(vendors, second));
        assertTrue(AppDriver.shows(vendors, "Singh Transport"));
        // the vendor's recent trip on its row; a vendor without a visiting card has none to open
        JsonArray trips = BackendServer.store().byId("vendors", 1).getAsJsonArray("tripLocations");
        JsonObject recent = trips.get(trips.size() - 1).getAsJsonObject();
        assertTrue(AppDriver.shows(vendors, recent.get("deviceName").getAsString()));
        assertTrue(AppDriver.shows(vendors, recent.get("vendorName").getAsString()));
        AppDriver.clickText(vendors, "Singh Transport");
        AddNewVendorActivity vendor = (AddNewVendorActivity) AppDriver.follow(vendors);
        AppDriver.click(vendor, R.id.iv_add_card);
        assertEquals("Visiting card not available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(vendor).getNextStartedActivity());
        // edit mode lets each field be typed in again
        AppDriver.click(vendor, R.id.iv_edit);
        for (int field : new int[]{R.id.et_vendor_name, R.id.et_person_name, R.id.et_address, R.id.et_pan_card_no, R.id.et_gst_no}) {
            assertEquals(InputType.TYPE_CLASS_TEXT, ((TextView) vendor.findViewById(field)).getInputType() & InputType.TYPE_MASK_CLASS);
        }
    }

    @Test
    public void createAVendor() throws Exception {
        DashboardActivity dashboard = AppDriver.logIn();
        VendorActivity vendors = AppDriver.open(VendorActivity.class, VendorActivity.getIntent(dashboard, 30));
        AppDriver.click(vendors, R.id.iv_add);
        AddNewVendorActivity form = (AddNewVendorActivity) AppDriver.follow(vendors);

        AppDriver.click(form, R.id.btn_create);
        assertEquals("Please Enter contact person name", ShadowToast.getTextOfLatestToast());
        // contact person and phone alone do not save a vendor without its name and address
        AppDriver.type(form, R.id.et_person_name, "Ramesh Yadav");
        AppDriver.type(form, R.id.et_phone_no, "9822200009");
        AppDriver.click(form, R.id.btn_create);
        AppDriver.settle();
        assertEquals("Please enter vendor name", ShadowToast.getTextOfLatestToast());
        AppDriver.type(form, R.id.et_vendor_name, "Yadav Carriers");
        AppDriver.click(form, R.id.btn_create);
        AppDriver.settle();
        assertEquals("Please enter address", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertNull(stored("vendors", ""));
        assertNull(stored("vendors", "Yadav Carriers"));

        AppDriver.type(form, R.id.et_vendor_name, "Yadav Carriers");
        AppDriver.type(form, R.id.et_person_name, "Ramesh Yadav");
        AppDriver.type(form, R.id.et_phone_no, "9822200009");
        AppDriver.type(form, R.id.et_address, "Kalamboli, Navi Mumbai");
        AppDriver.type(form, R.id.et_pan_card_no, "YADAV1234C");
        AppDriver.click(form, R.id.btn_create);
        AppDriver.waitUntil("the vendor stored", () -> form.isFinishing());
        assertEquals("Vendor Added", ShadowToast.getTextOfLatestToast());
        JsonObject v = stored("vendors", "Yadav Carriers");
        assertEquals("Ramesh Yadav", v.get("contactPerson").getAsString());
        assertEquals("YADAV1234C", v.get("panCardNumber").getAsString());
    }

    @Test
    public void vendorAndClientCreatedOfflineAreUploadedWhenTheNetworkReturns() throws Exception {
        AppDriver.logIn();
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);

        String vendorKey = new VendorDatabase(app).addVendor("Offline Movers", "Kiran Rao", "9822200010", "Hinjewadi, Pune", "", "");
        String clientKey = new LeadsDatabase(app).addClient("Offline Foods", "Asha Rao", "9811100010", "Baner, Pune", "Owner",
                "Commerce", "Pune", "Maharashtra", "411045", "", System.currentTimeMillis() + "", "client");
        // a trip with the new vendor, stored before the vendor has its server id
        new Trips(app).insertData("9", "", Trips.START, Trips.NO_COMM, "Kiran Rao", "Demo", "Offline Movers", "Owner",
                "18.5", "73.7", "Pune", "Car", "", "ANDROID", "tok", "10:00", "true", "vendor", "9822200010",
                "New Vendor", "", vendorKey);
        Cursor queued = new TripCreatorDatabase(app).getAllRows();
        assertEquals(3, queued.getCount());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AddClientVendorService.class.getName(), started.getComponent().getClassName());

        ServiceController<AddClientVendorService> service = Robolectric.buildService(AddClientVendorService.class, started).create().startCommand(0, 1);
        shadowOf(cm).setActiveNetworkInfo(online);
        // the first pass finds the server down: the failed uploads stay queued for the next pass
        BackendServer.stop();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppDriver.waitUntil("the first pass", () -> shadowOf(service.get()).isStoppedBySelf());
        assertEquals(3, new TripCreatorDatabase(app).getAllRows().getCount());
        BackendServer.start();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppDriver.waitUntil("the uploads", () -> stored("vendors", "Offline Movers") != null && stored("clients", "Offline Foods") != null);
        AppDriver.waitUntil("the queue emptied", () -> new TripCreatorDatabase(app).getAllRows().getCount() == 0);
        assertEquals("Kiran Rao", stored("vendors", "Offline Movers").get("contactPerson").getAsString());
        assertEquals("Asha Rao", stored("clients", "Offline Foods").get("contactPerson").getAsString());
        // the pass may still be on the trip's row, which went from the queue with the vendor's own
        String vendorId = stored("vendors", "Offline Movers").get("id").getAsString();
        AppDriver.waitUntil("the trip's creator id", () -> vendorId.equals(new Trips(app).getLastCurrentTrip().getCreaterId()));
        service.destroy();
        assertTrue(vendorKey.startsWith("V") && clientKey.startsWith("C"));
    }
}
