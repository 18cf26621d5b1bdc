package com.galvatro.odreporting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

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

import backend.BackendServer;

/** Expenses (tile "Expenses", id 100): add one with a photo, view its images, approve or reject as the approver. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseJobTest {

    @Before
    public void setUp() {
        AppDriver.setUp();
        AppDriver.device();
    }

    private static GetAllExpenseActivity openExpenses(DashboardActivity dashboard) throws Exception {
        GetAllExpenseActivity list = (GetAllExpenseActivity) AppDriver.tile(dashboard, 100);
        AppDriver.waitUntil("the expense list", () -> BackendServer.store() != null && !list.isFinishing()
                && ((View) list.findViewById(R.id.btnAprroveMain)).getVisibility() == View.VISIBLE);
        return list;
    }

    /** The approver's list, widened to yesterday, where the seeded expense shows. */
    private static GetAllExpenseActivity approversListFromYesterday() throws Exception {
        GetAllExpenseActivity list = openExpenses(AppDriver.logInAs("EMP002", "manager1"));
        AppDriver.click(list, R.id.atvFromDate);
        AppDriver.pickDate(AppDriver.day(-1));
        AppDriver.click(list, R.id.tvApply);
        RecyclerView rows = list.findViewById(R.id.mainRecycler);
        AppDriver.waitUntil("yesterday's expense", () -> AppDriver.row(rows, "Auto fare to client") != null);
        return list;
    }

    @Test
    public void addAnExpenseWithAPhotoAndViewIt() throws Exception {
        GetAllExpenseActivity list = openExpenses(AppDriver.logIn());
        AppDriver.click(list, R.id.ivAdd);
        AddNewExpenseActivity add = (AddNewExpenseActivity) AppDriver.follow(list);
        AppDriver.click(add, R.id.atvExpenseType);
        AppDriver.pick("Food");
        AppDriver.type(add, R.id.etAddAmount, "320");
        AppDriver.type(add, R.id.etSceduleRemark, "Lunch with client");
        AppDriver.click(add, R.id.atvDateScedule);
        AppDriver.pickDate(AppDriver.day(0));
        assertEquals(com.galvatro.odreporting.utils.DateTimeUtils.getDateFromMilliSec2(System.currentTimeMillis()),
                ((android.widget.TextView) add.findViewById(R.id.atvDateScedule)).getText().toString());
        AppDriver.click(add, R.id.tvAddMoreImage);
        AppDriver.takePhoto(add, add, "mCurrentPhotoPath");
        AppDriver.waitUntil("the photo upload", () -> "Image Added ".equals(AppDriver.alertMessage()));
        AppDriver.confirm();

        AppDriver.click(add, R.id.btnSubmitExpense);
        AppDriver.waitUntil("the saved expense", () -> " Expense Added Successfully".equals(AppDriver.alertMessage()));
        AppDriver.confirm();
        assertTrue(add.isFinishing());
        JsonObject stored = BackendServer.store().all("userExpenses").get(1);
        assertEquals(2, stored.get("hrmsExpenseTypeId").getAsInt());
        assertEquals(320.0, stored.get("amount").getAsDouble(), 0);
        assertEquals(1, stored.getAsJsonArray("files").size());

        // Back on the list, which reloads: today's expense with its photo.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        RecyclerView rows = list.findViewById(R.id.mainRecycler);
        AppDriver.waitUntil("the new row", () -> AppDriver.row(rows, "Lunch with client") != null);
        View row = AppDriver.row(rows, "Lunch with client");
        assertTrue(AppDriver.texts(row).contains("320.00 Rs"));
        row.findViewById(R.id.eyeImg).performClick();
        ViewExpenseActivity images = (ViewExpenseActivity) AppDriver.follow(list);
        assertTrue(AppDriver.screenText(images).contains("Expense Images"));
        assertEquals(1, ((RecyclerView) images.findViewById(R.id.imageRecycler)).getAdapter().getItemCount());
    }

    @Test
    public void aMeetingsExpenseIsFiledUnderTheMeetingWithoutADate() throws Exception {
        long meeting = MeetingHistoryJobTest.meeting(1, 1, 0, "Anil Sharma", System.currentTimeMillis());
        // the visits list shows the meetings of the user's OD days
        Activity history = AppDriver.tile(MeetingSteps.logInWithOdDay(true), "Meetings");
        RecyclerView cards = history.findViewById(R.id.recycler_visit);
        AppDriver.waitUntil("the meeting card", () -> AppDriver.row(cards, "Sharma Traders") != null);
        AppDriver.row(cards, "Sharma Traders").findViewById(R.id.btnAddExpense).performClick();
        AddNewExpenseActivity add = (AddNewExpenseActivity) AppDriver.follow(history);
        assertEquals(View.GONE, add.findViewById(R.id.telDateSchedule).getVisibility());
        AppDriver.click(add, R.id.atvExpenseType);
        AppDriver.pick("Food");
        AppDriver.type(add, R.id.etAddAmount, "150");
        AppDriver.click(add, R.id.btnSubmitExpense);
        AppDriver.waitUntil("the saved expense", () -> "Meeting Expense Added Successfully".equals(AppDriver.alertMessage()));
        assertEquals(meeting, BackendServer.store().all("userExpenses").get(1).get("communicationId").getAsLong());
    }

    @Test
    public void anEmptyAmountIsRefused() throws Exception {
        GetAllExpenseActivity list = openExpenses(AppDriver.logIn());
        AppDriver.click(list, R.id.ivAdd);
        AddNewExpenseActivity add = (AddNewExpenseActivity) AppDriver.follow(list);
        AppDriver.click(add, R.id.btnSubmitExpense);
        assertEquals("Select Expense Type", ShadowToast.getTextOfLatestToast());
        AppDriver.click(add, R.id.atvExpenseType);
        AppDriver.pick("Travel");
        AppDriver.click(add, R.id.btnSubmitExpense);
        assertEquals("Should not be empty", ((EditText) add.findViewById(R.id.etAddAmount)).getError().toString());
        assertEquals(1, BackendServer.store().all("userExpenses").size());
    }

    /** The approver widens the days to yesterday and approves a smaller amount than was applied. */
    @Test
    public void theApproverApprovesYesterdaysExpenseWithALowerAmount() throws Exception {
        GetAllExpenseActivity list = approversListFromYesterday();
        RecyclerView rows = list.findViewById(R.id.mainRecycler);
        View row = AppDriver.row(rows, "Auto fare to client");
        assertTrue(AppDriver.texts(row).contains("Ravi Kumar (EMP001)"));
        row.findViewById(R.id.btnAprroveNew).performClick();
        Dialog approve = ShadowDialog.getLatestDialog();
        ((EditText) approve.findViewById(R.id.etDynamicAmount)).setText("600");
        approve.findViewById(R.id.btnYess).performClick();
        assertEquals("Approved amount can't be greater than applied amount",
                ((EditText) approve.findViewById(R.id.etDynamicAmount)).getError().toString());
        ((EditText) approve.findViewById(R.id.etDynamicAmount)).setText("400");
        approve.findViewById(R.id.btnYess).performClick();
        AppDriver.waitUntil("the approval", () -> "Approved Successfully".equals(AppDriver.alertMessage()));
        JsonObject stored = BackendServer.store().all("userExpenses").get(0);
        assertEquals("APPROVED", stored.get("expenseStatus").getAsString());
        assertEquals(400.0, stored.get("amount").getAsDouble(), 0);
        assertEquals(450.0, stored.get("appliedAmount").getAsDouble(), 0);
    }

    /** The approver approves every listed expense at once; then nothing pending is left to reject. */
    @Test
    public void theApproverApprovesAllAndNothingIsLeftToReject() throws Exception {
        GetAllExpenseActivity list = approversListFromYesterday();
        RecyclerView rows = list.findViewById(R.id.mainRecycler);
        AppDriver.click(list, R.id.btnAprroveMain);
        Dialog approve = ShadowDialog.getLatestDialog();
        assertEquals("Approve All Alert", ((android.widget.TextView) approve.findViewById(R.id.tvHeader)).getText().toString());
        approve.findViewById(R.id.btnYess).performClick();
        AppDriver.waitUntil("the approval", () -> "Approved Successfully".equals(AppDriver.alertMessage()));
        JsonObject stored = BackendServer.store().all("userExpenses").get(0);
        assertEquals("APPROVED", stored.get("expenseStatus").getAsString());
        assertEquals(450.0, stored.get("amount").getAsDouble(), 0);

        AppDriver.confirm();
        AppDriver.waitUntil("the reloaded list", () -> AppDriver.row(rows, "Auto fare to client") != null
                && AppDriver.texts(AppDriver.row(rows, "Auto fare to client")).contains("APPROVED"));
        AppDriver.click(list, R.id.btnRejectMain);
        assertEquals("There is no pending record in the list for Approval/Rejection", ShadowToast.getTextOfLatestToast());
        assertEquals("APPROVED", stored.get("expenseStatus").getAsString());
    }

    /** Approve All sends only the pending expense; one rejected before stays rejected. */
    @Test
    public void approveAllLeavesARejectedExpenseRejected() throws Exception {
        JsonObject rejected = BackendServer.store().all("userExpenses").get(0).deepCopy();
        rejected.remove("id");
        rejected.addProperty("remarks", "Hotel stay");
        rejected.addProperty("expenseStatus", "REJECTED");
        rejected.addProperty("isUpdatable", false);
        BackendServer.store().insert("userExpenses", rejected);
        GetAllExpenseActivity list = approversListFromYesterday();
        AppDriver.click(list, R.id.btnAprroveMain);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYess).performClick();
        AppDriver.waitUntil("the approval", () -> "Approved Successfully".equals(AppDriver.alertMessage()));
        assertEquals("APPROVED", BackendServer.store().all("userExpenses").get(0).get("expenseStatus").getAsString());
        assertEquals("REJECTED", rejected.get("expenseStatus").getAsString());
    }

    @Test
    public void theApproverRejectsYesterdaysExpense() throws Exception {
        GetAllExpenseActivity list = approversListFromYesterday();
        RecyclerView rows = list.findViewById(R.id.mainRecycler);
        AppDriver.row(rows, "Auto fare to client").findViewById(R.id.btnRejectNew).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYess).performClick();
        AppDriver.waitUntil("the rejection", () -> "Rejected Successfully".equals(AppDriver.alertMessage()));
        JsonObject stored = BackendServer.store().all("userExpenses").get(0);
        assertEquals("REJECTED", stored.get("expenseStatus").getAsString());
        assertEquals(450.0, stored.get("amount").getAsDouble(), 0);
    }

    /** Yesterday's Travel expense shows under its type and status, and not under another type. */
    @Test
    public void theListFiltersByTypeAndStatus() throws Exception {
        GetAllExpenseActivity list = openExpenses(AppDriver.logIn());
        AppDriver.click(list, R.id.atvFromDate);
        AppDriver.pickDate(AppDriver.day(-1));
        AppDriver.click(list, R.id.atvSelectClient);
        AppDriver.pick("Travel");
        AppDriver.click(list, R.id.atvExpenseStatus);
        AppDriver.pick("PENDING");
        AppDriver.click(list, R.id.tvApply);
        RecyclerView rows = list.findViewById(R.id.mainRecycler);
        AppDriver.waitUntil("yesterday's pending travel", () -> AppDriver.row(rows, "Auto fare to client") != null);

        AppDriver.click(list, R.id.atvSelectClient);
        AppDriver.pick("Food");
        AppDriver.click(list, R.id.tvApply);
        AppDriver.waitUntil("no food expense", () -> rows.getAdapter().getItemCount() == 0);
    }
}
