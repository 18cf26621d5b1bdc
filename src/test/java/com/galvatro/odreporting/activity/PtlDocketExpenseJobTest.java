package com.galvatro.odreporting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.AppDriver;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.barcode.BarcodeScannerActivity;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

/** PTL docket expenses (tile 22): add one for a scanned docket; the approver approves one with remarks. */
@RunWith(RobolectricTestRunner.class)
public class PtlDocketExpenseJobTest {

    @Before
    public void setUp() {
        AppDriver.setUp();
        AppDriver.device();
    }

    private static PTLDocketExpenseActivity openDocketExpenses(DashboardActivity dashboard) throws Exception {
        PTLDocketExpenseActivity list = (PTLDocketExpenseActivity) AppDriver.tile(dashboard, 22);
        RecyclerView rows = list.findViewById(R.id.ptlDocketRecycler);
        AppDriver.waitUntil("the docket expenses", () -> rows.getVisibility() == View.VISIBLE);
        return list;
    }

    @Test
    public void addAnExpenseForAScannedDocket() throws Exception {
        PTLDocketExpenseActivity list = openDocketExpenses(AppDriver.logIn());
        AppDriver.click(list, R.id.ivAddPtlDocketExpense);
        AddPTLDocketExpenseActivity add = (AddPTLDocketExpenseActivity) AppDriver.follow(list);
        AutoCompleteTextView heads = add.findViewById(R.id.tv_select_expenses);
        AppDriver.waitUntil("the charge heads", () -> heads.getAdapter() != null && heads.getAdapter().getCount() == 2);

        AppDriver.click(add, R.id.iv_barcode);
        Intent scan = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(BarcodeScannerActivity.class.getName(), scan.getComponent().getClassName());
        BarcodeScannerActivity scanner = AppDriver.open(BarcodeScannerActivity.class, scan);
        Barcode read = new Barcode();
        read.displayValue = "DKT2002";
        // the detector's processor hands the first barcode read to the screen, which returns it
        java.lang.reflect.Method onBarcode = BarcodeScannerActivity.class.getDeclaredMethod("onBarcode", Barcode.class);
        onBarcode.setAccessible(true);
        onBarcode.invoke(scanner, read);
        assertTrue(scanner.isFinishing());
        shadowOf(add).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("DKT2002", ((EditText) add.findViewById(R.id.et_docketNo)).getText().toString());

        // the drop-down's choice, as the list the text view shows would report it
        ListView dropDown = new ListView(add);
        dropDown.setAdapter(heads.getAdapter());
        heads.getOnItemClickListener().onItemClick(dropDown, null, 1, 1);
        heads.setText("Detention Charges");
        AppDriver.type(add, R.id.et_clientAmount, "700");
        AppDriver.type(add, R.id.et_vendorAmount, "450");
        AppDriver.type(add, R.id.et_remark, "Held 6 hours");
        AppDriver.click(add, R.id.btnAdd);
        AppDriver.waitUntil("the save", add::isFinishing);

        List<JsonObject> charges = BackendServer.store().all("docketCharges");
        JsonObject saved = charges.get(charges.size() - 1);
        assertEquals("DKT2002", saved.get("referenceNumber").getAsString());
        assertEquals(2, saved.get("agreementChargeMasterId").getAsInt());
        assertEquals(700.0, saved.get("clientAmount").getAsDouble(), 0);
        assertEquals(501, saved.get("userId").getAsInt());

        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        assertEquals("Record Added Successfully", ShadowToast.getTextOfLatestToast());
        RecyclerView rows = list.findViewById(R.id.ptlDocketRecycler);
        AppDriver.waitUntil("the new row", () -> AppDriver.row(rows, "DKT2002") != null);
        // not an approver: no approve or reject button
        assertFalse(AppDriver.row(rows, "DKT2002").findViewById(R.id.btnApprove).isShown());
        assertFalse(AppDriver.row(rows, "DKT2002").findViewById(R.id.btnReject).isShown());
    }

    /** An empty docket number is refused, and so is a charge head typed without choosing it from the drop-down. */
    @Test
    public void anEmptyDocketNumberIsRefused() throws Exception {
        PTLDocketExpenseActivity list = openDocketExpenses(AppDriver.logIn());
        AppDriver.click(list, R.id.ivAddPtlDocketExpense);
        AddPTLDocketExpenseActivity add = (AddPTLDocketExpenseActivity) AppDriver.follow(list);
        AppDriver.click(add, R.id.btnAdd);
        assertEquals("Please Enter Docket No.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, BackendServer.store().all("docketCharges").size());

        AutoCompleteTextView heads = add.findViewById(R.id.tv_select_expenses);
        AppDriver.waitUntil("the charge heads", () -> heads.getAdapter() != null && heads.getAdapter().getCount() == 2);
        AppDriver.type(add, R.id.et_docketNo, "DKT2002");
        heads.setText("Detention Charges");
        AppDriver.type(add, R.id.et_clientAmount, "700");
        AppDriver.type(add, R.id.et_vendorAmount, "450");
        AppDriver.click(add, R.id.btnAdd);
        assertEquals("Please Select Expense Type", ShadowToast.getTextOfLatestToast());
        AppDriver.settle();
        assertFalse(add.isFinishing());
        assertEquals(1, BackendServer.store().all("docketCharges").size());
    }

    /** The branch manager approves the seeded charge; remarks are required. */
    @Test
    public void theApproverApprovesWithRemarks() throws Exception {
        JsonObject manager = BackendServer.store().byId("users", 2);
        JsonArray tiles = manager.getAsJsonArray("tileIds");
        tiles.add(22);
        PTLDocketExpenseActivity list = openDocketExpenses(AppDriver.logInAs("EMP002", "manager1"));
        RecyclerView rows = list.findViewById(R.id.ptlDocketRecycler);
        View row = AppDriver.row(rows, "DKT2001");
        assertNotNull(row);
        assertEquals(View.VISIBLE, row.findViewById(R.id.clButton).getVisibility());
        row.findViewById(R.id.btnApprove).performClick();
        Dialog remarks = ShadowDialog.getLatestDialog();
        remarks.findViewById(R.id.submit).performClick();
        assertEquals("Please Enter Remarks", ShadowToast.getTextOfLatestToast());
        ((EditText) remarks.findViewById(R.id.editTextTextMultiLine)).setText("Verified with gate log");
        remarks.findViewById(R.id.submit).performClick();
        JsonObject charge = BackendServer.store().byId("docketCharges", 1);
        AppDriver.waitUntil("the approval", () -> "APPROVED".equals(charge.get("status").getAsString()));
        assertEquals("Verified with gate log", charge.get("approverRemarks").getAsString());
        AppDriver.waitUntil("the reloaded list", () -> rows.getVisibility() == View.VISIBLE
                && AppDriver.row(rows, "DKT2001") != null
                && AppDriver.row(rows, "DKT2001").findViewById(R.id.clButton).getVisibility() == View.GONE);
        assertTrue(AppDriver.texts(AppDriver.row(rows, "DKT2001")).contains("Verified with gate log"));
    }
}
