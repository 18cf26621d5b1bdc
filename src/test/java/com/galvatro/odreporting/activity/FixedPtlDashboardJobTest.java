package com.galvatro.odreporting.activity;

import static com.galvatro.odreporting.activity.FtlDashboardJobTest.cell;
import static com.galvatro.odreporting.activity.FtlDashboardJobTest.openTile;
import static com.galvatro.odreporting.activity.FtlDashboardJobTest.row;
import static com.galvatro.odreporting.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.AppDriver;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.utils.DateTimeUtils;
import com.galvatro.odreporting.utils.Utils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import backend.BackendServer;

/** Fixed (piece-based) dashboard (tile 13) with its branch / employee report, PTL dashboard (tile 12) with its branch report. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class FixedPtlDashboardJobTest {

    @Before
    public void setUp() {
        AppDriver.setUp();
    }

    /** The seeded piece-based entries (billing, salary, vehicle hire, conveyance) fall at this moment. */
    static void fixedEntriesNow() {
        for (JsonObject e : BackendServer.store().where("financeEntries", "line", "FIXED")) {
            e.addProperty("date", System.currentTimeMillis());
        }
    }

    static long amount(String line, String kind) {
        long sum = 0;
        for (JsonObject e : BackendServer.store().where("financeEntries", "line", line)) {
            if (e.get("kind").getAsString().equals(kind)) sum += e.get("amount").getAsLong();
        }
        return sum;
    }

    @Test
    public void fixedDashboardShowsTodaysFiguresAndItsReportsPerBranchAndEmployee() throws Exception {
        fixedEntriesNow();
        row("users", 1).getAsJsonArray("tileIds").add(13); // the seeded user lacks this tile
        long billing = amount("FIXED", "BILLING"), payment = amount("FIXED", "PAYMENT");

        Activity screen = openTile("Fixed Dashboard");
        assertTrue(screen instanceof FixedDashboardActivity);
        AppDriver.waitUntil("today's figures", () -> text(screen, R.id.billing).equals(String.valueOf(billing)));
        assertEquals(String.valueOf(payment), text(screen, R.id.payment));
        assertEquals(String.valueOf(billing - payment), text(screen, R.id.aproxProffitAndLoss));
        // yesterday (ButterKnife's binding) holds nothing; the "last mile" kind neither
        AppDriver.click(screen, R.id.Yesterdaybutton);
        AppDriver.waitUntil("yesterday's figures", () -> text(screen, R.id.billing).equals("0"));
        AppDriver.click(screen, R.id.todaybutton);
        AppDriver.waitUntil("today again", () -> text(screen, R.id.billing).equals(String.valueOf(billing)));
        // the month preset starts on the month's first day, also after a start date was picked
        AppDriver.click(screen, R.id.tv_start_date);
        AppDriver.pickDate(AppDriver.day(AppDriver.day(0).get(Calendar.DAY_OF_MONTH) == 2 ? 0 : -1));
        AppDriver.click(screen, R.id.monthbutton);
        assertEquals(DateTimeUtils.getDateFromMilliSec(Utils.getMonthDate()), text(screen, R.id.tv_start_date));
        AppDriver.click(screen, R.id.todaybutton);
        AppDriver.click(screen, R.id.lastmilebutton);
        AppDriver.waitUntil("no last-mile figures", () -> text(screen, R.id.billing).equals("0"));

        // a last-mile vehicle hire on the same day: the reports' "all" counts it, their "fixed" does not
        JsonObject hire = row("financeEntries", 9).deepCopy();
        hire.remove("id");
        hire.addProperty("usedIn", "LASTMILE");
        BackendServer.store().insert("financeEntries", hire);
        long lastMile = hire.get("amount").getAsLong();

        AppDriver.click(screen, R.id.iv_graph);
        Activity report = AppDriver.follow(screen);
        assertTrue(report instanceof FixedBEReportActivity);
        // a kind before the dates: the screen asks for the date filter first
        AppDriver.click(report, R.id.fixed_button);
        assertEquals("Please select Date filter First", ShadowToast.getTextOfLatestToast());
        AppDriver.click(report, R.id.tv_filte_go);
        RecyclerView branches = report.findViewById(R.id.recyclerview);
        AppDriver.waitUntil("the branches", () -> branches.getAdapter().getItemCount() == 3);
        assertEquals("Delhi Branch", cell(branches, 0, R.id.branchname));
        assertEquals(String.valueOf(billing), cell(branches, 0, R.id.billing));
        ((TabLayout) report.findViewById(R.id.tabl_dashboard_tabs)).getTabAt(1).select();
        RecyclerView clients = report.findViewById(R.id.emp_recycler_view);
        AppDriver.waitUntil("the employees' clients", () -> clients.getAdapter().getItemCount() > 0);
        assertEquals("Sharma Traders", cell(clients, 0, R.id.tv_emp_name));
        assertEquals(String.valueOf(payment + lastMile), cell(branches, 0, R.id.payment));
        AppDriver.click(report, R.id.fixed_button);
        AppDriver.waitUntil("the fixed kind only", () -> cell(branches, 0, R.id.payment).equals(String.valueOf(payment))
                && cell(clients, 0, R.id.tv_total_vendor_billing_value).equals(String.valueOf((double) payment)));
    }

    @Test
    public void ptlDashboardCountsTheDaysPickupsAndItsBranchReportEachBranchs() throws Exception {
        JsonObject order = row("ptlOrders", 1);
        order.addProperty("createdAt", System.currentTimeMillis());

        Activity screen = openTile("PTL Dashboard");
        assertTrue(screen instanceof PTLDashboardActivity);
        AppDriver.waitUntil("today's pickups", () -> text(screen, R.id.pickupGenerated).equals("1"));
        assertEquals("0", text(screen, R.id.pickupDone));
        AppDriver.click(screen, R.id.Yesterdaybutton);
        AppDriver.waitUntil("yesterday's pickups", () -> text(screen, R.id.pickupGenerated).equals("0"));

        AppDriver.click(screen, R.id.iv_graph);
        Activity report = AppDriver.follow(screen);
        assertTrue(report instanceof PTLBranchReportActivity);
        RecyclerView branches = report.findViewById(R.id.emp_recycler_view);
        AppDriver.waitUntil("the branches", () -> branches.getAdapter().getItemCount() == 3);
        assertEquals("Delhi Branch", cell(branches, 0, R.id.tv_emp_name));
        assertEquals("Pune Branch", cell(branches, 1, R.id.tv_emp_name));
    }
}
