package com.galvatro.odreporting.pnloverview;

import static com.galvatro.odreporting.activity.FtlDashboardJobTest.openTile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.AppDriver;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.activity.Taps;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.galvatro.odreporting.utils.StringUtils;
import com.google.gson.JsonObject;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** P&L overview (tile 16): a card per line (PTL, FTL, FIXED, own fleet) and the total; a card's transactions. */
@RunWith(RobolectricTestRunner.class)
public class PnlJobTest {

    @Before
    public void setUp() {
        AppDriver.setUp();
        for (JsonObject e : BackendServer.store().all("financeEntries")) e.addProperty("date", System.currentTimeMillis());
    }

    static long sum(String line, String kind) {
        long sum = 0;
        for (JsonObject e : BackendServer.store().where("financeEntries", "line", line)) {
            if (e.get("kind").getAsString().equals(kind)) sum += e.get("amount").getAsLong();
        }
        return sum;
    }

    /** A text of a card as laid out in the overview's scroll view. */
    static String card(RecyclerView cards, int index, int id) {
        RecyclerView.ViewHolder card = cards.findViewHolderForAdapterPosition(index);
        return card == null ? "" : ((TextView) card.itemView.findViewById(id)).getText().toString();
    }

    /** A transaction group's row, laid out (the list sits below the screen's cards). */
    static View group(RecyclerView groups, int position) {
        groups.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        groups.layout(0, 0, 1080, groups.getMeasuredHeight());
        return groups.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the overview and shows today's cards. */
    static PNLOverviewActivity todaysOverview() throws Exception {
        PNLOverviewActivity screen = (PNLOverviewActivity) openTile("P&L Overview");
        RecyclerView cards = screen.findViewById(R.id.recycler_main);
        AppDriver.waitUntil("the week's cards", () -> "TOTAL".equals(card(cards, 4, R.id.titleForMain)));
        AppDriver.click(screen, R.id.button_today_pnl);
        AppDriver.waitUntil("today's cards", () -> cards.getAdapter().getItemCount() == 5
                && "TOTAL".equals(card(cards, 4, R.id.titleForMain)));
        return screen;
    }

    @Test
    public void overviewShowsEachLineAndThePtlCardOpensItsTransactions() throws Exception {
        PNLOverviewActivity screen = todaysOverview();
        RecyclerView cards = screen.findViewById(R.id.recycler_main);
        long ptlBilling = sum("PTL", "BILLING");
        assertEquals("PTL", card(cards, 0, R.id.titleForMain));
        assertEquals(StringUtils.getIndianNumberFormat((int) ptlBilling), card(cards, 0, R.id.billingForMain));
        assertEquals(StringUtils.getIndianNumberFormat((int) sum("PTL", "PAYMENT")), card(cards, 0, R.id.paymentsForMain));
        assertEquals(StringUtils.getIndianNumberFormat((int) sum("FIXED", "BILLING")), card(cards, 2, R.id.billingForMain));
        long total = sum("PTL", "BILLING") + sum("FTL", "BILLING") + sum("FIXED", "BILLING") + sum("OWN_FLEET", "BILLING");
        assertEquals(StringUtils.getIndianNumberFormat((int) total), card(cards, 4, R.id.billingForMain));

        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageButtonForNextFromMain).performClick();
        Activity transactions = AppDriver.follow(screen);
        assertTrue(transactions instanceof TransactionActivity);
        assertEquals(StringUtils.getIndianNumberFormat((int) ptlBilling),
                ((TextView) transactions.findViewById(R.id.cardIncome)).getText().toString());
        RecyclerView groups = transactions.findViewById(R.id.recyclerView);
        // one group per record type: the invoices, the vendor bill, the site expense
        AppDriver.waitUntil("the transactions", () -> groups.getAdapter().getItemCount() == 3);

        // the groups open folded (consolidated); clearing the box unfolds them and is remembered
        assertEquals(View.GONE, group(groups, 0).findViewById(R.id.linearLayoutInner).getVisibility());
        AppDriver.click(transactions, R.id.cbCard);
        assertFalse(PreferenceUtils.getBoolean(transactions, "IS_OPEN_TRANSACTION_RECYCLER"));
        assertEquals(View.VISIBLE, group(groups, 0).findViewById(R.id.linearLayoutInner).getVisibility());
    }

    @Test
    public void theOwnFleetCardGroupsItsTransactionsByVehicle() throws Exception {
        PNLOverviewActivity screen = todaysOverview();
        RecyclerView cards = screen.findViewById(R.id.recycler_main);
        assertEquals("OWN FLEET", card(cards, 3, R.id.titleForMain));
        cards.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.imageButtonForNextFromMain).performClick();
        Activity transactions = AppDriver.follow(screen);
        java.util.Set<String> vehicles = new java.util.HashSet<>();
        for (JsonObject e : BackendServer.store().where("financeEntries", "line", "OWN_FLEET")) vehicles.add(e.get("vehicleNumber").getAsString());
        RecyclerView groups = transactions.findViewById(R.id.recyclerView);
        AppDriver.waitUntil("the vehicles' groups", () -> groups.getAdapter().getItemCount() == vehicles.size());
    }

    @Test
    public void sharesTheOverviewAsAPdf() throws Exception {
        PNLOverviewActivity screen = todaysOverview();
        AppDriver.click(screen, R.id.iv_toolbar_search_card);
        File pdf = Taps.sharedPdf(screen);
        assertEquals("Overview.pdf", pdf.getName());
        // one page as tall as all five cards
        int height = ((RecyclerView) screen.findViewById(R.id.recycler_main)).getHeight();
        assertTrue(Taps.onePagePdf(pdf).contains("/MediaBox [0 0 " + screen.findViewById(R.id.recycler_main).getWidth() + " " + height + "]"));
    }

    @Test
    public void withoutNetworkTheOverviewAsksForIt() throws Exception {
        PNLOverviewActivity screen = todaysOverview();
        ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        AppDriver.click(screen, R.id.button_monthly_pnl);
        assertEquals("Please Check Internet Connectivity", AppDriver.alertMessage());
    }
}
