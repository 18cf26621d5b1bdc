package com.galvatro.odreporting.activity;

import static com.galvatro.odreporting.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.AppDriver;
import com.galvatro.odreporting.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import backend.BackendServer;

/** FTL dashboard (tile 7): summary figures, performance and profit charts, employee-wise list, custom dates. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class FtlDashboardJobTest {

    @Before
    public void setUp() {
        AppDriver.setUp();
    }

    /** Logs in and taps the dashboard tile with this title; returns the screen it opens. */
    public static Activity openTile(String title) throws Exception {
        return AppDriver.tile(AppDriver.logIn(), title);
    }

    /** The text of a view in a list's row, as the list's adapter draws that row. */
    public static String cell(RecyclerView list, int row, int id) {
        return ((TextView) rowView(list, row).findViewById(id)).getText().toString();
    }

    /** A list's row as its adapter draws it (the screen may be too short to lay every row out). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static View rowView(RecyclerView list, int row) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(row));
        adapter.bindViewHolder(holder, row);
        return holder.itemView;
    }

    public static JsonObject row(String table, int id) {
        return BackendServer.store().byId(table, id);
    }

    /** Moves the seeded FTL trip and its site expense to this moment (or a given time). */
    static JsonObject tripAt(long at) {
        JsonObject trip = row("adhocTrips", 1);
        trip.addProperty("tripDate", at);
        row("financeEntries", 1).addProperty("date", at);
        return trip;
    }

    /** Picks this day in the date picker that the view opens, as a user would. */
    static void pickDate(Activity screen, int id, Calendar day) {
        AppDriver.click(screen, id);
        AppDriver.pickDate(day);
    }

    @Test
    public void summaryShowsTheTripsFiguresAndChartsThemAndEmployeesTheirs() throws Exception {
        JsonObject trip = tripAt(System.currentTimeMillis());
        long billing = trip.get("vendorTripFare").getAsLong();
        long payment = trip.get("vehicleOwnerTripFare").getAsLong();
        long tripExpense = trip.getAsJsonArray("expenses").get(0).getAsJsonObject().get("amount").getAsLong();
        long site = row("financeEntries", 1).get("amount").getAsLong();

        Activity screen = openTile("FTL Dashboard");
        assertTrue(screen instanceof FTLDashboardActivity);
        AppDriver.waitUntil("the figures", () -> !text(screen, R.id.tv_month_billing).isEmpty()
                && !text(screen, R.id.tv_quarter_billing).isEmpty());
        assertEquals(String.valueOf(billing), text(screen, R.id.tv_month_billing));
        assertEquals(String.valueOf(payment), text(screen, R.id.tv_month_payment));
        assertEquals(String.valueOf(tripExpense), text(screen, R.id.tv_month_trip_expense_value));
        assertEquals("Profit", text(screen, R.id.tv_month_profit_loss_title));
        assertEquals(String.valueOf(billing - payment - tripExpense - site), text(screen, R.id.tv_month_profit_loss_value));
        assertEquals(String.valueOf(billing), text(screen, R.id.tv_quarter_billing));

        // the charts: last period, then this one (billing, payment, P&L); six periods of profit
        BarChart performance = screen.findViewById(R.id.bar_chart1);
        BarChart profit = screen.findViewById(R.id.bar_chart2);
        AppDriver.waitUntil("the charts", () -> performance.getBarData() != null && profit.getBarData() != null);
        BarDataSet last = performance.getBarData().getDataSets().get(0);
        BarDataSet current = performance.getBarData().getDataSets().get(1);
        assertEquals(billing, (long) current.getEntries().get(0).getY());
        assertEquals(payment, (long) current.getEntries().get(1).getY());
        assertEquals(0, (long) last.getEntries().get(0).getY());
        assertEquals("100%", text(screen, R.id.tv_billing_percentage));
        assertEquals(screen.getResources().getColor(R.color.profitColor), current.getColor(0));
        assertEquals(6, profit.getBarData().getDataSets().get(0).getEntries().size());

        // employee-wise tab, then the monthly period from the filter sheet
        TabLayout tabs = screen.findViewById(R.id.tabl_dashboard_tabs);
        tabs.getTabAt(1).select();
        RecyclerView employees = screen.findViewById(R.id.emp_recycler_view);
        AppDriver.waitUntil("the employee list", () -> employees.getAdapter().getItemCount() == 1);
        assertEquals("Ravi Kumar", cell(employees, 0, R.id.tv_emp_name));
        assertEquals("Current Week", cell(employees, 0, R.id.tv_current));
        AppDriver.click(screen, R.id.card_filter);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_monthly).performClick();
        AppDriver.waitUntil("the monthly rows", () -> cell(employees, 0, R.id.tv_current).equals("Current Month"));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void customReportTakesTheDatesPicked() throws Exception {
        Calendar tripDay = AppDriver.day(-2);
        tripDay.set(Calendar.HOUR_OF_DAY, 0);
        tripDay.set(Calendar.MINUTE, 1);
        JsonObject trip = tripAt(tripDay.getTimeInMillis());
        long billing = trip.get("vendorTripFare").getAsLong();

        Activity summary = openTile("FTL Dashboard");
        AppDriver.click(summary, R.id.card_filter);
        Activity custom = AppDriver.follow(summary);
        assertTrue(custom instanceof FLTCustomReportActivity);

        // from the day before the trip to the trip's day: the trip counts, in the totals and in its branch
        pickDate(custom, R.id.tv_start_date, AppDriver.day(-3));
        pickDate(custom, R.id.tv_end_date, AppDriver.day(-2));
        AppDriver.click(custom, R.id.tv_filte_go);
        AppDriver.waitUntil("the totals", () -> text(custom, R.id.tv_month_billing).equals(String.valueOf(billing)));
        pickDate(custom, R.id.tv_site_start_date, AppDriver.day(-3));
        pickDate(custom, R.id.tv_site_end_date, AppDriver.day(-2));
        AppDriver.click(custom, R.id.tv_site_filte_go);
        RecyclerView sites = custom.findViewById(R.id.site_wise_report_recyclerview);
        AppDriver.waitUntil("the branches", () -> sites.getAdapter().getItemCount() == 3);
        assertEquals("Delhi Branch", cell(sites, 0, R.id.tv_site_name));
        assertEquals(String.valueOf(billing), cell(sites, 0, R.id.tv_month_billing));
        assertEquals("0", cell(sites, 1, R.id.tv_month_billing));

        // a range starting on the trip's day takes all of that day (the picked date keeps the time of day; the trip is at 00:01)
        TextView totals = AppDriver.field(custom, "tvMonthBilling"); // the site rows above it use the same id
        pickDate(custom, R.id.tv_start_date, AppDriver.day(-1));
        pickDate(custom, R.id.tv_end_date, AppDriver.day(-1));
        AppDriver.click(custom, R.id.tv_filte_go);
        AppDriver.waitUntil("no trip the day after", () -> totals.getText().toString().equals("0"));
        pickDate(custom, R.id.tv_start_date, AppDriver.day(-2));
        AppDriver.click(custom, R.id.tv_filte_go);
        AppDriver.waitUntil("the trip's day", () -> totals.getText().toString().equals(String.valueOf(billing)));
    }

    @Test
    public void costsAboveBillingShowALossAndSearchFiltersEmployees() throws Exception {
        JsonObject trip = tripAt(System.currentTimeMillis());
        trip.addProperty("vehicleOwnerTripFare", trip.get("vendorTripFare").getAsLong() + 500);

        Activity screen = openTile("FTL Dashboard");
        AppDriver.waitUntil("the figures", () -> !text(screen, R.id.tv_month_billing).isEmpty());
        assertEquals("Loss", text(screen, R.id.tv_month_profit_loss_title));
        assertTrue(text(screen, R.id.tv_month_profit_loss_value).startsWith("-"));

        ((TabLayout) screen.findViewById(R.id.tabl_dashboard_tabs)).getTabAt(1).select();
        RecyclerView employees = screen.findViewById(R.id.emp_recycler_view);
        AppDriver.waitUntil("the employee list", () -> employees.getAdapter().getItemCount() == 1);
        AppDriver.click(screen, R.id.card_search);
        AppDriver.type(screen, R.id.et_search_input, "sunita");
        AppDriver.settle();
        assertEquals(0, employees.getAdapter().getItemCount());
        AppDriver.type(screen, R.id.et_search_input, "RAVI");
        AppDriver.settle();
        assertEquals(1, employees.getAdapter().getItemCount());
    }
}
