package com.galvatro.odreporting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.AppDriver;
import com.galvatro.odreporting.R;
import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** FTL dashboard (tile 7): summary figures, performance and profit charts, employee-wise list, custom dates. */
@RunWith(RobolectricTestRunner.class)
public class FtlDashboardJobTest {

    @Before
    public void setUp() {
        AppDriver.setUp();
    }

    /** Logs in and taps the dashboard tile with this title; returns the screen it opens. */
    static Activity openTile(String title) throws Exception {
        DashboardActivity dashboard = AppDriver.logIn();
        RecyclerView tiles = dashboard.findViewById(R.id.recycler_dashboard);
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            tiles.scrollToPosition(i);
            AppDriver.settle();
            for (int c = 0; c < tiles.getChildCount(); c++) {
                View row = tiles.getChildAt(c);
                TextView label = row.findViewById(R.id.tv_dashboard);
                if (title.contentEquals(label.getText())) {
                    row.findViewById(R.id.ll_viewgroup).performClick();
                    return AppDriver.follow(dashboard);
                }
            }
        }
        throw new AssertionError("no tile " + title);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The seeded FTL trip and its site expense fall today, so every period of the reports holds them. */
    static JsonObject tripOfToday() {
        long now = System.currentTimeMillis();
        JsonObject trip = BackendServer.store().byId("adhocTrips", 1);
        trip.addProperty("tripDate", now);
        BackendServer.store().byId("financeEntries", 1).addProperty("date", now);
        return trip;
    }

    @Test
    public void summaryShowsTheTripsFiguresAndChartsThemAndEmployeesTheirs() throws Exception {
        JsonObject trip = tripOfToday();
        long billing = trip.get("vendorTripFare").getAsLong();
        long payment = trip.get("vehicleOwnerTripFare").getAsLong();
        long tripExpense = trip.getAsJsonArray("expenses").get(0).getAsJsonObject().get("amount").getAsLong();
        long site = BackendServer.store().byId("financeEntries", 1).get("amount").getAsLong();

        Activity screen = openTile("FTL Dashboard");
        assertTrue(screen instanceof FTLDashboardActivity);
        AppDriver.waitUntil("the month figures", () -> !text(screen, R.id.tv_month_billing).isEmpty()
                && !text(screen, R.id.tv_quarter_billing).isEmpty());
        assertEquals(String.valueOf(billing), text(screen, R.id.tv_month_billing));
        assertEquals(String.valueOf(payment), text(screen, R.id.tv_month_payment));
        assertEquals(String.valueOf(tripExpense), text(screen, R.id.tv_month_trip_expense_value));
        assertEquals("Profit", text(screen, R.id.tv_month_profit_loss_title));
        assertEquals(String.valueOf(billing - payment - tripExpense - site), text(screen, R.id.tv_month_profit_loss_value));
        assertEquals(String.valueOf(billing), text(screen, R.id.tv_quarter_billing));

        BarChart performance = screen.findViewById(R.id.bar_chart1);
        BarChart profit = screen.findViewById(R.id.bar_chart2);
        AppDriver.waitUntil("the charts", () -> performance.getBarData() != null && profit.getBarData() != null);
        // last period first, this one second: billing, payment, P&L
        assertEquals(2, performance.getBarData().getDataSets().size());
        assertEquals(billing, (long) performance.getBarData().getDataSets().get(1).getEntries().get(0).getY());
        assertEquals(payment, (long) performance.getBarData().getDataSets().get(1).getEntries().get(1).getY());
        assertEquals(0, (long) performance.getBarData().getDataSets().get(0).getEntries().get(0).getY());
        assertEquals("100%", text(screen, R.id.tv_billing_percentage));
        assertEquals(6, profit.getBarData().getDataSets().get(0).getEntries().size());

        RecyclerView employees = screen.findViewById(R.id.emp_recycler_view);
        AppDriver.waitUntil("the employee list", () -> employees.getAdapter().getItemCount() > 0);
        assertTrue(AppDriver.screenText(screen), AppDriver.screenText(screen).contains("Ravi Kumar"));
    }
}
