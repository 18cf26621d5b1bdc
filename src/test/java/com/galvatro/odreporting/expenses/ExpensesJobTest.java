package com.galvatro.odreporting.expenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.AppDriver;
import com.galvatro.odreporting.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

/** Expense requests and own-fleet vehicle expenses (tile 21): the lists with their filters, raise a request, record a vehicle expense. */
@RunWith(RobolectricTestRunner.class)
public class ExpensesJobTest {

    @Before
    public void setUp() {
        AppDriver.setUp();
        AppDriver.device();
    }

    private static ExpensesActivity openExpenses() throws Exception {
        ExpensesActivity screen = (ExpensesActivity) AppDriver.tile(AppDriver.logIn(), 21);
        // nothing was spent today in the seed
        AppDriver.waitUntil("today's lists", () -> "No Data Found".equals(AppDriver.alertMessage()));
        return screen;
    }

    /** Opens the add form from the toolbar and picks the kind of expense. */
    private static Dialog openForm(ExpensesActivity screen, String kind) {
        AppDriver.click(screen, R.id.iv_toolbar_add_icon);
        Dialog form = ShadowDialog.getLatestDialog();
        AppDriver.choose(form.findViewById(R.id.atv_select_expense_type), kind);
        return form;
    }

    private static void today(Dialog form) {
        form.findViewById(R.id.atv_select_date_expense).performClick();
        AppDriver.pickDate(AppDriver.day(0));
    }

    private static List<JsonObject> stored(String table) {
        return BackendServer.store().all(table);
    }

    @Test
    public void yesterdaysRequestAndVehicleExpenseShowAndTheStatusFilterHidesPending() throws Exception {
        ExpensesActivity screen = openExpenses();
        AppDriver.click(screen, R.id.btn_yesterday_expenses);
        RecyclerView rows = screen.findViewById(R.id.recycler_expenses);
        AppDriver.waitUntil("yesterday's lists", () -> rows.getVisibility() == View.VISIBLE);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(AppDriver.texts(AppDriver.row(rows, "2500")).contains("Electricity"));
        assertTrue(AppDriver.texts(AppDriver.row(rows, "3200")).contains("HR55AA1111"));

        AppDriver.click(screen, R.id.btn_pending_expenses);
        assertNull(AppDriver.row(rows, "2500"));
        assertNotNull(AppDriver.row(rows, "3200"));
        AppDriver.click(screen, R.id.btn_pending_expenses);
        assertNotNull(AppDriver.row(rows, "2500"));
    }

    @Test
    public void goShowsTheCustomRangePickedInTheTwoDateFields() throws Exception {
        JsonObject older = BackendServer.store().byId("expenseRequests", 1).deepCopy();
        older.remove("id");
        older.addProperty("cost", 900.0);
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, -5);
        older.addProperty("expenseDate", day.getTimeInMillis());
        BackendServer.store().insert("expenseRequests", older);
        ExpensesActivity screen = openExpenses();

        AppDriver.click(screen, R.id.tvFromDateExpense);
        AppDriver.pickDate(AppDriver.day(-6));
        AppDriver.click(screen, R.id.tvToDateExpense);
        AppDriver.pickDate(AppDriver.day(-4));
        AppDriver.click(screen, R.id.btnGo);
        RecyclerView rows = screen.findViewById(R.id.recycler_expenses);
        AppDriver.waitUntil("the range's list", () -> rows.getVisibility() == View.VISIBLE && rows.getAdapter().getItemCount() == 1);
        assertNotNull(AppDriver.row(rows, "900"));
        assertNull(AppDriver.row(rows, "2500"));
    }

    /** A site expense of the FIXED platform: branch, category, employee and client picked, with a bill photo. */
    @Test
    public void raiseASiteExpenseRequestForAFixedClient() throws Exception {
        ExpensesActivity screen = openExpenses();
        Dialog form = openForm(screen, "Site Expenses");
        AppDriver.choose(form.findViewById(R.id.atv_select_platform), "FIXED");
        AppDriver.choose(form.findViewById(R.id.atv_select_branch), "Delhi Branch");
        AppDriver.choose(form.findViewById(R.id.atv_select_expenses), "Labour");
        AppDriver.choose(form.findViewById(R.id.atv_select_employee_expenses), "Ravi Kumar");
        AppDriver.choose(form.findViewById(R.id.atv_select_client_expenses), "Sharma Traders");
        today(form);
        ((EditText) form.findViewById(R.id.et_enter_amount_expenses)).setText("1200");
        CheckBox billable = form.findViewById(R.id.cb_client_billable);
        if (!billable.isChecked()) billable.performClick();
        ((EditText) form.findViewById(R.id.et_enter_client_billable)).setText("1500");
        form.findViewById(R.id.iv_add_card).performClick();
        AppDriver.takePhoto(screen, screen, "imagePathCreated");

        form.findViewById(R.id.btn_add_expenses).performClick();
        assertEquals("Please Enter Remarks", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_enter_remarks_expenses)).setText("Loading labour");
        form.findViewById(R.id.btn_add_expenses).performClick();
        AppDriver.waitUntil("the saved request", () -> "Record Successfully Added".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject saved = stored("expenseRequests").get(stored("expenseRequests").size() - 1);
        assertEquals(1200.0, saved.get("cost").getAsDouble(), 0);
        assertEquals(2, saved.get("expenseCategoryId").getAsInt());
        assertEquals(1, saved.get("branchId").getAsInt());
        assertEquals(1, saved.get("userId").getAsInt());
        assertEquals("fixed", saved.get("platformType").getAsString());
        assertEquals("SITE_EXPENSES", saved.get("expenseType").getAsString());
        assertEquals(1500.0, saved.get("clientBillingAmount").getAsDouble(), 0);
        assertTrue(saved.get("expenseImageUrl").getAsString().endsWith(".jpg"));

        // the list reloads today's requests: the new one is pending
        RecyclerView rows = screen.findViewById(R.id.recycler_expenses);
        AppDriver.waitUntil("the new row", () -> rows.getVisibility() == View.VISIBLE && AppDriver.row(rows, "1200") != null);
        assertTrue(AppDriver.texts(AppDriver.row(rows, "1200")).contains("FIXED"));
    }

    /** A site expense of the PTL platform for an employee of the branch, without a photo. */
    @Test
    public void raiseAPtlSiteExpenseRequestForAnEmployee() throws Exception {
        ExpensesActivity screen = openExpenses();
        Dialog form = openForm(screen, "Site Expenses");
        AppDriver.choose(form.findViewById(R.id.atv_select_platform), "PTL");
        AppDriver.choose(form.findViewById(R.id.atv_select_branch), "Delhi Branch");
        AppDriver.choose(form.findViewById(R.id.atv_select_expenses), "Electricity");
        AppDriver.choose(form.findViewById(R.id.atv_select_employee_expenses), "Ravi Kumar");
        today(form);
        ((EditText) form.findViewById(R.id.et_enter_amount_expenses)).setText("640");
        form.findViewById(R.id.btn_add_expenses).performClick();
        AppDriver.waitUntil("the saved request", () -> "Record Successfully Added".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject saved = stored("expenseRequests").get(stored("expenseRequests").size() - 1);
        assertEquals(1, saved.get("expenseCategoryId").getAsInt());
        assertEquals("Ravi Kumar", saved.get("userName").getAsString());
        assertEquals(1, saved.get("userId").getAsInt());
        assertEquals("ptl", saved.get("platformType").getAsString());
        assertEquals("", saved.get("expenseImageUrl").getAsString());
        RecyclerView rows = screen.findViewById(R.id.recycler_expenses);
        AppDriver.waitUntil("the new row", () -> rows.getVisibility() == View.VISIBLE && AppDriver.row(rows, "640") != null);
        assertTrue(AppDriver.texts(AppDriver.row(rows, "640")).contains("PTL"));
    }

    /** An HO expense of the FTL platform: the head-office branches and the HO categories. */
    @Test
    public void raiseAnHoExpenseRequest() throws Exception {
        ExpensesActivity screen = openExpenses();
        Dialog form = openForm(screen, "HO Expenses");
        AppDriver.choose(form.findViewById(R.id.atv_select_platform), "FTL");
        AppDriver.choose(form.findViewById(R.id.atv_select_branch), "Head Office");
        AppDriver.choose(form.findViewById(R.id.atv_select_expenses), "Office Supplies");
        today(form);
        ((EditText) form.findViewById(R.id.et_enter_amount_expenses)).setText("310");
        ((EditText) form.findViewById(R.id.et_enter_remarks_expenses)).setText("Printer paper");
        form.findViewById(R.id.btn_add_expenses).performClick();
        AppDriver.waitUntil("the saved request", () -> "Record Successfully Added".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject saved = stored("expenseRequests").get(stored("expenseRequests").size() - 1);
        assertEquals(3, saved.get("expenseCategoryId").getAsInt());
        assertEquals(3, saved.get("branchId").getAsInt());
        assertEquals("HO_EXPENSES", saved.get("expenseType").getAsString());
        assertEquals("ftl", saved.get("platformType").getAsString());
        RecyclerView rows = screen.findViewById(R.id.recycler_expenses);
        AppDriver.waitUntil("the new row", () -> rows.getVisibility() == View.VISIBLE && AppDriver.row(rows, "310") != null);
    }

    @Test
    public void aRequestWithoutBranchIsRefused() throws Exception {
        ExpensesActivity screen = openExpenses();
        Dialog form = openForm(screen, "HO Expenses");
        form.findViewById(R.id.btn_add_expenses).performClick();
        assertEquals("Please Select Platform", ShadowToast.getTextOfLatestToast());
        AppDriver.choose(form.findViewById(R.id.atv_select_platform), "FTL");
        form.findViewById(R.id.btn_add_expenses).performClick();
        assertEquals("Please Select Branch", ShadowToast.getTextOfLatestToast());
        assertEquals(1, stored("expenseRequests").size());
    }

    /** An own-fleet expense: category, then the vehicle, date and amount. */
    @Test
    public void recordAnOwnFleetVehicleExpense() throws Exception {
        ExpensesActivity screen = openExpenses();
        Dialog form = openForm(screen, "Own Fleet Expenses");
        AutoCompleteTextView costs = form.findViewById(R.id.atv_select_expenses);
        AutoCompleteTextView vehicle = form.findViewById(R.id.atv_select_employee_expenses);
        AppDriver.waitUntil("the categories", () -> AppDriver.position(costs.getAdapter(), "Fuel") >= 0);
        // the category's pick loads the own vehicles in place of the ones listed with the categories
        ListAdapter listedFirst = vehicle.getAdapter();
        AppDriver.choose(form.findViewById(R.id.atv_select_expenses), "Fuel");
        AppDriver.waitUntil("the own vehicles", () -> vehicle.getAdapter() != listedFirst);
        AppDriver.choose(form.findViewById(R.id.atv_select_employee_expenses), "MH12ZZ2222");
        ((EditText) form.findViewById(R.id.et_enter_amount_expenses)).setText("900");
        ((EditText) form.findViewById(R.id.et_enter_remarks_expenses)).setText("Toll");
        form.findViewById(R.id.btn_add_expenses).performClick();
        assertEquals("Please Enter Date", ShadowToast.getTextOfLatestToast());
        today(form);
        form.findViewById(R.id.btn_add_expenses).performClick();
        AppDriver.waitUntil("the saved vehicle expense", () -> "Record Successfully Added".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject saved = stored("vehicleExpenses").get(stored("vehicleExpenses").size() - 1);
        assertEquals(900.0, saved.get("amount").getAsDouble(), 0);
        assertEquals(2, saved.get("vehicleId").getAsInt());
        assertEquals(4, saved.get("expenseCategoryId").getAsInt());
        assertEquals(501, saved.get("userId").getAsInt());
        assertEquals("ftl", saved.get("platformType").getAsString());

        RecyclerView rows = screen.findViewById(R.id.recycler_expenses);
        AppDriver.waitUntil("the new row", () -> rows.getVisibility() == View.VISIBLE && AppDriver.row(rows, "900") != null);
        assertTrue(AppDriver.texts(AppDriver.row(rows, "900")).contains("MH12ZZ2222"));
    }
}
