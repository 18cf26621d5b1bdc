package com.galvatro.odreporting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.galvatro.odreporting.AppDriver;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.fragment.ClientTelephonicFragment;
import com.galvatro.odreporting.fragment.CommunicationClientFragment;
import com.galvatro.odreporting.fragment.CommunicationVendorFragment;
import com.galvatro.odreporting.fragment.VendorTelephonicFragment;
import com.galvatro.odreporting.fragment.VendorVisitFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import backend.BackendServer;

/** Meeting history: the client telephonic tab, the vendor tab's visits and calls, their days and search. */
@RunWith(RobolectricTestRunner.class)
public class MeetingHistoryJobTest {
    private static final long DAY = 24 * 3600_000L;

    @Before
    public void setUp() {
        AppDriver.setUp();
    }

    /** A meeting of the seeded user as the create calls store it (mode 1 a visit, 0 a call); its id. */
    static long meeting(int mode, long clientId, long vendorId, String contact, long at) {
        JsonObject m = new JsonObject();
        m.addProperty("userId", 1);
        m.addProperty("hrmsCompanyId", 1);
        m.addProperty("mode", mode);
        m.addProperty("clientId", clientId);
        m.addProperty("vendorId", vendorId);
        m.addProperty("contactPerson", contact);
        m.addProperty("reason", "Rates");
        m.addProperty("createdDateTime", at);
        m.addProperty("meetingOnDateTime", at);
        m.addProperty("meetingOffDateTime", at);
        m.addProperty("isActive", true);
        return BackendServer.store().insert("meetings", m).get("id").getAsLong();
    }

    private static <T extends Fragment> T page(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static <T extends Fragment> T tab(CommunicationActivity history, Class<T> type) {
        for (Fragment f : history.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static boolean shows(Fragment f, String text) {
        MeetingSteps.layOut(f.requireActivity().getWindow().getDecorView());
        MeetingSteps.layOut(f.requireView());
        return AppDriver.texts(f.requireView()).contains(text);
    }

    @Test
    public void theTelephonicAndVendorTabsListTheirMeetingsOfTheChosenDays() throws Exception {
        long now = System.currentTimeMillis();
        meeting(0, 1, 0, "Anil Sharma", now);
        meeting(1, 0, 1, "Gurpreet Singh", now);
        meeting(0, 0, 1, "Harjeet Kaur", now);
        meeting(1, 0, 1, "Manjit Gill", now - 62 * DAY);
        DashboardActivity dashboard = AppDriver.logIn();
        CommunicationActivity history = (CommunicationActivity) AppDriver.tile(dashboard, "Meetings");

        CommunicationClientFragment clients = tab(history, CommunicationClientFragment.class);
        ((TabLayout) clients.requireView().findViewById(R.id.communicate_tab)).getTabAt(1).select();
        ClientTelephonicFragment clientCalls = page(clients, ClientTelephonicFragment.class);
        AppDriver.waitUntil("the client's call", () -> shows(clientCalls, "Anil Sharma"));
        assertTrue(shows(clientCalls, "Sharma Traders"));
        assertFalse(shows(clientCalls, "Harjeet Kaur"));

        ((BottomNavigationView) history.findViewById(R.id.bottm_bar)).setSelectedItemId(R.id.menu_item_vendor);
        AppDriver.settle();
        assertEquals("Vendor Meetings", ((android.widget.TextView) history.findViewById(R.id.tvToolbarTitle)).getText().toString());
        CommunicationVendorFragment vendors = tab(history, CommunicationVendorFragment.class);
        VendorVisitFragment visits = page(vendors, VendorVisitFragment.class);
        AppDriver.waitUntil("the vendor visit", () -> shows(visits, "Gurpreet Singh"));
        assertTrue(shows(visits, "Singh Transport"));
        assertFalse("a call is no visit", shows(visits, "Harjeet Kaur"));
        assertFalse("older than this month", shows(visits, "Manjit Gill"));

        // the days: a to-date before the from-date is refused, an earlier from-date brings the older visit
        Calendar before = Calendar.getInstance();
        before.add(Calendar.DATE, -70);
        visits.requireView().findViewById(R.id.todate).performClick();
        AppDriver.pickDate(before);
        assertEquals("To date must be greater than from date ", AppDriver.alertMessage());
        AppDriver.confirm();
        visits.requireView().findViewById(R.id.fromDate).performClick();
        AppDriver.pickDate(before);
        AppDriver.waitUntil("the older visit", () -> shows(visits, "Manjit Gill"));

        // the search filters the vendor visits shown
        AppDriver.type(history, R.id.etSearchInput, "Manjit");
        assertTrue(shows(visits, "Manjit Gill"));
        assertFalse(shows(visits, "Gurpreet Singh"));
        AppDriver.type(history, R.id.etSearchInput, "");

        ((TabLayout) vendors.requireView().findViewById(R.id.communicate_tab)).getTabAt(1).select();
        VendorTelephonicFragment calls = page(vendors, VendorTelephonicFragment.class);
        AppDriver.waitUntil("the vendor call", () -> shows(calls, "Harjeet Kaur"));
        assertFalse(shows(calls, "Gurpreet Singh"));
        assertEquals(View.GONE, calls.requireView().findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void todayIsAcceptedAsTheFromDateOfTheCalls() throws Exception {
        CommunicationActivity history = (CommunicationActivity) AppDriver.tile(AppDriver.logIn(), "Meetings");
        CommunicationClientFragment clients = tab(history, CommunicationClientFragment.class);
        ((TabLayout) clients.requireView().findViewById(R.id.communicate_tab)).getTabAt(1).select();
        View calls = page(clients, ClientTelephonicFragment.class).requireView();
        calls.findViewById(R.id.fromDate).performClick();
        AppDriver.pickDate(AppDriver.day(0));
        assertNull("no alert", AppDriver.alertMessage());
        assertEquals(AppDriver.text(calls, R.id.todate), AppDriver.text(calls, R.id.fromDate));
    }
}
