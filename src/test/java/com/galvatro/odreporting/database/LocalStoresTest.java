package com.galvatro.odreporting.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import org.robolectric.RuntimeEnvironment;

import com.galvatro.odreporting.models.LocationModel;
import com.galvatro.odreporting.models.TripModel;
import com.galvatro.odreporting.models.VendorsModel;
import com.galvatro.odreporting.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The SQLite stores that queue GPS fixes, OD trips and offline vendors until they are sent. */
@RunWith(RobolectricTestRunner.class)
public class LocalStoresTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void positionsAreBufferedOncePerTimestampAndRemovedAfterSending() {
        Positions positions = new Positions(context);
        assertTrue(positions.insertData("T1", "1000", "28.61", "77.20"));
        assertTrue(positions.insertData("T1", "2000", "28.62", "77.21"));
        assertFalse("same timestamp twice", positions.insertData("T1", "1000", "0", "0"));
        assertEquals(2, positions.numberOfRows());

        LocationModel first = positions.retrieveAndDelete();
        assertEquals("1000", first.getTimeStamp());
        assertEquals("28.61", first.getLat());
        assertEquals("77.20", first.getLon());
        assertEquals("retrieve alone deletes nothing", 2, positions.numberOfRows());
        assertTrue(positions.deleteRow(first.getTimeStamp()));
        assertFalse(positions.deleteRow("1000"));
        assertEquals("2000", positions.retrieveAndDelete().getTimeStamp());
    }

    @Test
    public void tripWithoutCreatorIsQueuedAndFollowsItsStatus() {
        Trips trips = new Trips(context);
        assertNull(trips.getLastCurrentTrip());
        assertEquals(Trips.START, trips.getCurrentTripStaus());

        assertTrue(trips.insertData("7", "", Trips.START, Trips.NO_COMM, "Asha", "Demo", "Acme", "Buyer",
                "28.6", "77.2", "Delhi", "Car", "", "ANDROID", "tok", "10:00", "true", "client", "999",
                "client", "", "C5"));
        TripModel trip = trips.getLastCurrentTrip();
        assertEquals("7", trip.getTripNo());
        assertEquals("Acme", trip.getVendorName());

        Cursor queued = new TripCreatorDatabase(context).getAllRows();
        assertTrue(queued.moveToFirst());
        assertEquals("C5", queued.getString(queued.getColumnIndex(TripCreatorDatabase.AUTO_ID)));
        assertEquals("7", queued.getString(queued.getColumnIndex(TripCreatorDatabase.TRIP_ID)));
        queued.close();

        trips.assignTripId("551", "7");
        trips.updateTripStatus("7", Trips.TRACCER_HIT);
        assertEquals("551", trips.getFirstRowInTable().getTripId());
        assertEquals(Trips.TRACCER_HIT, trips.getFirstRowInTable().getRapid());

        PreferenceUtils.setString(context, "tripno", "7");
        trips.setLastTripStop();
        assertEquals(Trips.STOP, trips.getCurrentTripStaus());
    }

    @Test
    public void offlineVendorGetsItsServerIdLater() {
        VendorDatabase vendors = new VendorDatabase(context);
        String autoId = vendors.addVendor("Ravi Transport", "Ravi", "98100", "Pune", "27AAAPL1234C1ZV", "AAAPL1234C");
        assertEquals("V1", autoId);
        assertEquals("V-1", vendors.addVendor("Ravi Transport", "x", "1", "x", "", ""));

        vendors.addIdToSpecificRow("345", 1);
        ArrayList<VendorsModel> all = vendors.getAllVendors();
        assertEquals(1, all.size());
        assertEquals("345", all.get(0).getId());
        assertEquals("AAAPL1234C", all.get(0).getPanCardNumber());

        vendors.deleteSpecificRow(1);
        assertTrue(vendors.getAllVendors().isEmpty());
    }
}
