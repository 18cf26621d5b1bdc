package com.galvatro.odreporting.activity;

import static com.galvatro.odreporting.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galvatro.odreporting.AppDriver;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.ledger.LedgerTrailAdapter;
import com.galvatro.odreporting.models.ledgerModel.paymentsModel.PaymentTrailDTO;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** Ledger (tile "Ledger"): client ledgers with search, a ledger's trail, a new transaction, the statement. */
@RunWith(RobolectricTestRunner.class)
public class LedgerJobTest {

    private LedgerActivity ledgers;

    @Before
    public void setUp() throws Exception {
        AppDriver.setUp();
        ledgers = (LedgerActivity) AppDriver.tile(AppDriver.logIn(), "Ledger");
        AppDriver.waitUntil("the ledgers", () -> ledgers.getArrayOfLedgerData().size() == 2);
    }

    private LedgerViewActivity open(String client) throws Exception {
        AppDriver.row(ledgers.binding.ledgerRecyclerView, client).performClick();
        LedgerViewActivity view = (LedgerViewActivity) AppDriver.follow(ledgers);
        AppDriver.waitUntil("the trail", () -> client.equals(text(view, R.id.clientNameLedger)));
        return view;
    }

    @Test
    public void searchesTheClientLedgers() {
        assertNotNull(AppDriver.row(ledgers.binding.ledgerRecyclerView, "Sharma Traders"));
        ledgers.binding.tvToolBarLedger.ivToolbarSearchIcon.performClick();
        ledgers.binding.searchbar.etToolbarSearch.setText("PATIL");
        assertEquals(1, ledgers.getArrayOfLedgerData().size());
        assertEquals("Patil Foods", ledgers.getArrayOfLedgerData().get(0).getClientName());
        ledgers.binding.searchbar.etToolbarSearch.setText("");
        assertEquals(2, ledgers.getArrayOfLedgerData().size());
    }

    @Test
    public void addsACreditToAClientsLedger() throws Exception {
        LedgerViewActivity view = open("Sharma Traders");
        assertEquals("8500.Cr", text(view, R.id.tvCurrentBalance));
        assertEquals("TXN10001", text(view, R.id.lastTransactionId));
        assertEquals(1, view.getArrayOfPaymentTrailDTO().size());

        AppDriver.click(view, R.id.btnCreateNew);
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.atvAmount)).setText("2000");
        form.findViewById(R.id.btnCreateLedger).performClick();
        assertEquals("OrderId id required", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.atvSelectOrder).performClick();
        AppDriver.pick("ORD1001");
        ((EditText) form.findViewById(R.id.atvRemark)).setText("Cheque 4411");
        form.findViewById(R.id.btnCreateLedger).performClick();
        assertEquals("Transaction created successfully", AppDriver.awaitAlert());
        AppDriver.confirm();
        AppDriver.waitUntil("the new balance", () -> "10500.Cr".equals(text(view, R.id.tvCurrentBalance)));
        assertEquals(2, view.getArrayOfPaymentTrailDTO().size());

        List<JsonObject> stored = BackendServer.store().where("ledgerTransactions", "clientId", 1L);
        JsonObject added = stored.get(stored.size() - 1);
        assertEquals(2000.0, added.get("creditAmount").getAsDouble(), 0.001);
        assertEquals("ORD1001", added.get("orderId").getAsString());
        assertEquals("Cheque 4411", added.get("remark").getAsString());
    }

    @Test
    public void aDebitLowersTheBalanceBelowZero() throws Exception {
        LedgerViewActivity view = open("Patil Foods");
        assertEquals("0.Cr", text(view, R.id.tvCurrentBalance));
        AppDriver.click(view, R.id.btnCreateNew);
        Dialog form = ShadowDialog.getLatestDialog();
        ((android.widget.RadioGroup) form.findViewById(R.id.rgDebitCredit)).check(R.id.rbDebit);
        ((TextView) form.findViewById(R.id.atvSelectOrder)).setText("ORD1001");
        ((EditText) form.findViewById(R.id.atvAmount)).setText("750");
        form.findViewById(R.id.btnCreateLedger).performClick();
        AppDriver.awaitAlert();
        AppDriver.confirm();
        AppDriver.waitUntil("the new balance", () -> "750.Dr".equals(text(view, R.id.tvCurrentBalance)));
        assertEquals(-750.0, BackendServer.store().first("ledgerAccounts", "clientId", 2L).get("currentBalance").getAsDouble(), 0.001);
    }

    @Test
    public void aRowReusedForATransactionWithoutAmountShowsNone() throws Exception {
        LedgerViewActivity view = open("Sharma Traders");
        ArrayList<PaymentTrailDTO> rows = new ArrayList<>(view.getArrayOfPaymentTrailDTO());
        PaymentTrailDTO credit = rows.get(0);
        rows.add(new PaymentTrailDTO(credit.getClientId(), credit.getCreatedDate(), null, null, 0, null, "Opening entry", "TXN0"));
        LedgerTrailAdapter adapter = new LedgerTrailAdapter(view, rows);
        LedgerTrailAdapter.MyViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(view), 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        assertEquals("", holder.getBinding().amount.getText().toString());
    }

    @Test
    public void sharesTheStatementAsAPdf() throws Exception {
        LedgerViewActivity view = open("Sharma Traders");
        AppDriver.click(view, R.id.btnExport);
        java.io.File pdf = Taps.sharedPdf(view);
        // named after the ledger's last transaction
        assertEquals(text(view, R.id.lastTransactionId) + ".pdf", pdf.getName());
        Taps.onePagePdf(pdf);
    }

    @Test
    public void theLastOrderOfALedgerOpensItsInvoice() throws Exception {
        AppDriver.row(ledgers.binding.ledgerRecyclerView, "Sharma Traders").findViewById(R.id.orderIdLedger).performClick();
        OrderInvoiceActivity invoice = (OrderInvoiceActivity) AppDriver.follow(ledgers);
        AppDriver.waitUntil("the invoice", () -> "ORD1001".equals(text(invoice, R.id.orderId)));
        assertNull(AppDriver.alertMessage());
    }
}
