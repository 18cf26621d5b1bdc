package com.galvatro.odreporting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.galvatro.odreporting.AppDriver;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.constants.Constants;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.BackendServer;

/** Orders (tile "Orders"): the filtered list, a status update with a photo, a new order, the invoice. */
@RunWith(RobolectricTestRunner.class)
public class OrdersJobTest {

    private DashboardActivity dashboard;

    @Before
    public void setUp() throws Exception {
        AppDriver.setUp();
        dashboard = AppDriver.logIn();
    }

    private OrdersActivity orders() throws Exception {
        OrdersActivity orders = (OrdersActivity) AppDriver.tile(dashboard, "Orders");
        AppDriver.waitUntil("the first page", () -> AppDriver.row(orders.binding.orderRecyclerView, "ORD1001") != null);
        return orders;
    }

    private static JsonObject order(String orderId) {
        return BackendServer.store().first("orders", "orderId", orderId);
    }

    @Test
    public void listsOrdersAndFiltersThemByStatus() throws Exception {
        OrdersActivity orders = orders();
        View row = AppDriver.row(orders.binding.orderRecyclerView, "ORD1001");
        assertEquals("Sharma Traders", ((TextView) row.findViewById(R.id.clientName)).getText().toString());
        assertEquals("Approved", ((TextView) row.findViewById(R.id.last_status)).getText().toString());

        AppDriver.click(orders, R.id.cv_toolbar_filter);
        AppDriver.click(orders, R.id.atvSelectStatus);
        AppDriver.pick("Packed");
        AppDriver.click(orders, R.id.tvApply);
        assertEquals("No data Available", AppDriver.awaitAlert());
        assertEquals(0, orders.getArraListOfOrdersData().size());

        AppDriver.confirm();
        AppDriver.click(orders, R.id.cv_toolbar_filter);
        AppDriver.click(orders, R.id.atvSelectStatus);
        AppDriver.pick("Approved");
        AppDriver.click(orders, R.id.tvApply);
        AppDriver.waitUntil("the approved orders", () -> orders.getArraListOfOrdersData().size() == 1);
        assertEquals("ORD1001", orders.getArraListOfOrdersData().get(0).getOrderId());
    }

    @Test
    public void pagesTheListAndFiltersItByClientAndCreator() throws Exception {
        for (int i = 0; i < 11; i++) {
            JsonObject copy = order("ORD1001").deepCopy();
            copy.remove("id");
            copy.addProperty("orderId", "ORD20" + (10 + i));
            copy.addProperty("clientName", i < 3 ? "Patil Foods" : "Sharma Traders");
            copy.addProperty("createdBy", i == 0 ? "Sunita Rao" : "Ravi Kumar");
            BackendServer.store().insert("orders", copy);
        }
        OrdersActivity orders = orders();
        // ten a page: scrolling to the end of the first page loads the second
        AppDriver.waitUntil("the second page", () -> AppDriver.row(orders.binding.orderRecyclerView, "ORD2020") != null);
        assertEquals(12, orders.getArraListOfOrdersData().size());

        AppDriver.click(orders, R.id.cv_toolbar_filter);
        AppDriver.click(orders, R.id.atvSelectClient);
        AppDriver.pick("Patil Foods");
        AppDriver.click(orders, R.id.atvSelectUser);
        AppDriver.pick("Sunita Rao");
        AppDriver.click(orders, R.id.tvApply);
        AppDriver.waitUntil("the client's orders by that creator", () -> orders.getArraListOfOrdersData().size() == 1);
        assertEquals("ORD2010", orders.getArraListOfOrdersData().get(0).getOrderId());
    }

    @Test
    public void filtersTheListByDateRangeAndOrderNumber() throws Exception {
        JsonObject older = order("ORD1001").deepCopy();
        older.remove("id");
        older.addProperty("orderId", "ORD2001");
        older.addProperty("createdAt", AppDriver.day(-6).getTimeInMillis());
        BackendServer.store().insert("orders", older);
        OrdersActivity orders = orders();
        assertEquals(2, orders.getArraListOfOrdersData().size());

        AppDriver.click(orders, R.id.cv_toolbar_filter);
        FtlDashboardJobTest.pickDate(orders, R.id.atvFromDate, AppDriver.day(-3));
        FtlDashboardJobTest.pickDate(orders, R.id.atvTodate, AppDriver.day(-4));
        assertEquals("To date must be equal or greater than from date ", AppDriver.awaitAlert());
        AppDriver.confirm();
        FtlDashboardJobTest.pickDate(orders, R.id.atvTodate, AppDriver.day(-1));
        AppDriver.click(orders, R.id.tvApply);
        AppDriver.waitUntil("the orders of those days", () -> orders.getArraListOfOrdersData().size() == 1);
        assertEquals("ORD1001", orders.getArraListOfOrdersData().get(0).getOrderId());

        AppDriver.click(orders, R.id.cv_toolbar_filter);
        AppDriver.click(orders, R.id.tvCancel);
        AppDriver.waitUntil("the whole list", () -> orders.getArraListOfOrdersData().size() == 2);
        AppDriver.click(orders, R.id.cv_toolbar_filter);
        AppDriver.click(orders, R.id.atvOrderNo);
        AppDriver.pick("ORD2001");
        AppDriver.click(orders, R.id.tvApply);
        AppDriver.waitUntil("that order", () -> orders.getArraListOfOrdersData().size() == 1);
        assertEquals("ORD2001", orders.getArraListOfOrdersData().get(0).getOrderId());
    }

    @Test
    public void updatesTheStatusWithACourierRemarkAndAPhoto() throws Exception {
        OrdersActivity orders = orders();
        AppDriver.row(orders.binding.orderRecyclerView, "ORD1001").findViewById(R.id.imgEditIcon).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertFalse("an approved order can't go back", menu.getMenu().findItem(R.id.approved).isEnabled());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.dispatched));
        Dialog status = ShadowDialog.getLatestDialog();

        status.findViewById(R.id.btnUpdate).performClick();
        assertEquals("Courier details is required", ((TextView) status.findViewById(R.id.atvCouierRemark)).getError().toString());

        status.findViewById(R.id.atvUploadFile).performClick();
        AppDriver.chooseItem(1);
        Intent pick = shadowOf(orders).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = AppDriver.picture(orders);
        shadowOf(orders).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals("File uploaded", AppDriver.awaitAlert());
        AppDriver.confirm();
        assertEquals(1, ((RecyclerView) status.findViewById(R.id.fileRecycler)).getAdapter().getItemCount());

        ((AutoCompleteTextView) status.findViewById(R.id.atvCouierRemark)).setText("BlueDart AWB 778812");
        status.findViewById(R.id.btnUpdate).performClick();
        assertEquals("Order status updated to Dispatched", AppDriver.awaitAlert());
        AppDriver.confirm();
        assertFalse(status.isShowing());
        AppDriver.waitUntil("the reloaded list", () -> orders.getArraListOfOrdersData().size() == 1
                && orders.getArraListOfOrdersData().get(0).getOrderStatus().getName().equals("Dispatched"));

        JsonObject stored = order("ORD1001");
        assertEquals(4, stored.get("orderStatusId").getAsInt());
        JsonObject step = stored.getAsJsonArray("trail").get(2).getAsJsonObject();
        assertEquals("BlueDart AWB 778812", step.get("remarks").getAsString());
        assertTrue(step.get("images").getAsString().endsWith(".jpg"));
    }

    @Test
    public void createsAnOrderForAClient() throws Exception {
        OrdersActivity orders = orders();
        AppDriver.click(orders, R.id.btnCreateOrder);
        CreateNewOrderActivity create = (CreateNewOrderActivity) AppDriver.follow(orders);
        AppDriver.waitUntil("clients, products and states", () -> !create.getArrayOfClient().isEmpty()
                && !create.getArrayOfProducts().isEmpty() && !create.getArrayofStateModel().isEmpty());

        AppDriver.click(create, R.id.btnAddOrder);
        assertEquals("Client name is required", ShadowToast.getTextOfLatestToast());

        AppDriver.click(create, R.id.atvSelectState);
        AppDriver.pick("Delhi");
        AppDriver.click(create, R.id.etSelectClient);
        AppDriver.pick("Sharma Traders");
        AppDriver.click(create, R.id.atvSelectBranch);
        AppDriver.pick("12 Connaught Place, New Delhi");
        AppDriver.click(create, R.id.etSelectProduct);
        AppDriver.pick("Packing Box (L)");
        AppDriver.type(create, R.id.etSelectQuantity, "4");
        AppDriver.click(create, R.id.btnAddOrder);
        AppDriver.waitUntil("the priced row", () -> create.getOrderListAdded().size() == 1);
        String unit = String.valueOf(create.getOrderListAdded().get(0).getPrize());
        String total = ((TextView) create.findViewById(R.id.grand_total)).getText().toString();
        assertEquals(4 * Double.parseDouble(BackendServer.store().byId("clientPrices", 1).get("price").getAsString()),
                Double.parseDouble(total), 0.001);

        AppDriver.click(create, R.id.btnSaveOrder);
        String message = AppDriver.awaitAlert();
        assertTrue(message, message.matches("Order ORD\\d+ created successfully"));
        AppDriver.confirm();
        assertTrue(Constants.isOrderCreated);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(orders);
        AppDriver.waitUntil("the list with the new order", () -> orders.getArraListOfOrdersData().size() == 2);
        assertEquals(message.split(" ")[1], orders.getArraListOfOrdersData().get(0).getOrderId());

        JsonObject stored = order(message.split(" ")[1]);
        assertEquals("Sharma Traders", stored.get("clientName").getAsString());
        assertEquals("Ravi Kumar", stored.get("createdBy").getAsString());
        assertEquals(Double.parseDouble(total), stored.get("totalPrice").getAsDouble(), 0.001);

        // the invoice's unit price is the one the order was made at
        AppDriver.row(orders.binding.orderRecyclerView, message.split(" ")[1]).performClick();
        OrderInvoiceActivity invoice = (OrderInvoiceActivity) AppDriver.follow(orders);
        AppDriver.waitUntil("the order", () -> invoice.getArrayOfProductDetails().size() == 1);
        assertEquals(unit, unitPrice(invoice));
    }

    private static String unitPrice(OrderInvoiceActivity invoice) {
        return ((TextView) AppDriver.row(invoice.binding.productListRecycler, 0).findViewById(R.id.tvPrize)).getText().toString();
    }

    @Test
    public void invoiceShowsTheOrder() throws Exception {
        OrdersActivity orders = orders();
        AppDriver.row(orders.binding.orderRecyclerView, "ORD1001").performClick();
        OrderInvoiceActivity invoice = (OrderInvoiceActivity) AppDriver.follow(orders);
        AppDriver.waitUntil("the order", () -> invoice.getArrayOfProductDetails().size() == 1);
        assertEquals("ORD1001", ((TextView) invoice.findViewById(R.id.orderId)).getText().toString());
        assertEquals("Sharma Traders", ((TextView) invoice.findViewById(R.id.clientName)).getText().toString());
        assertEquals("Approved", ((TextView) invoice.findViewById(R.id.lastStatus)).getText().toString());

        assertNotNull(AppDriver.row(invoice.binding.productListRecycler, "Packing Box (L)"));
        JsonObject line = order("ORD1001").getAsJsonArray("products").get(0).getAsJsonObject();
        assertEquals(String.valueOf(line.get("totalPrice").getAsDouble() / line.get("numberOfQuantity").getAsInt()), unitPrice(invoice));

        invoice.binding.toolBarOrdersInvoice.ivTootlbarShareIcon.performClick();
        File pdf = Taps.sharedPdf(invoice);
        assertEquals("ORD1001.pdf", pdf.getName());
        assertTrue(Taps.onePagePdf(pdf).contains("/MediaBox [0 0 " + invoice.binding.mainCard.getWidth() + " "));
    }

    @Test
    public void aPickUpPushOpensTheOrderNumber() throws Exception {
        com.galvatro.odreporting.service.AppMessagingService service =
                org.robolectric.Robolectric.setupService(com.galvatro.odreporting.service.AppMessagingService.class);
        service.sendNotification(new org.json.JSONObject()
                .put("title", "Pick-up").put("message", "New pick-up").put("order-number", "ORD-1001"));
        android.app.NotificationManager manager = dashboard.getSystemService(android.app.NotificationManager.class);
        android.app.Notification shown = shadowOf(manager).getAllNotifications().get(0);
        Intent opened = shadowOf(shown.contentIntent).getSavedIntent();
        OrderDetailsActivity details = AppDriver.open(OrderDetailsActivity.class, opened);
        assertEquals("ORD-1001", ((TextView) details.findViewById(R.id.tv_order_number)).getText().toString());
        assertNull(AppDriver.alertMessage());
    }

    @Test
    public void aDeliveredOrderOffersNoFurtherStatus() throws Exception {
        OrdersActivity orders = orders();
        order("ORD1001").addProperty("orderStatusId", 5);
        orders.onRefresh();
        AppDriver.waitUntil("the delivered order", () -> orders.getArraListOfOrdersData().size() == 1
                && orders.getArraListOfOrdersData().get(0).getOrderStatus().getId() == 5);
        AppDriver.row(orders.binding.orderRecyclerView, "ORD1001").findViewById(R.id.imgEditIcon).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        for (int id : new int[]{R.id.created, R.id.approved, R.id.packed, R.id.dispatched, R.id.delivered, R.id.cancelled, R.id.rejected}) {
            assertFalse(menu.getMenu().findItem(id).isEnabled());
        }
    }

    @Test
    public void aQuantityAboveTheAllowedLimitIsRefused() throws Exception {
        OrdersActivity orders = orders();
        AppDriver.click(orders, R.id.btnCreateOrder);
        CreateNewOrderActivity create = (CreateNewOrderActivity) AppDriver.follow(orders);
        AppDriver.waitUntil("clients, products and states", () -> !create.getArrayOfClient().isEmpty()
                && !create.getArrayOfProducts().isEmpty() && !create.getArrayofStateModel().isEmpty());
        AppDriver.click(create, R.id.atvSelectState);
        AppDriver.pick("Delhi");
        AppDriver.click(create, R.id.etSelectClient);
        AppDriver.pick("Sharma Traders");
        AppDriver.click(create, R.id.atvSelectBranch);
        AppDriver.pick("12 Connaught Place, New Delhi");
        AppDriver.click(create, R.id.etSelectProduct);
        AppDriver.pick("Packing Box (L)");
        JsonObject box = BackendServer.store().byId("products", 1);
        int limit = Math.min(box.get("currentQuantity").getAsInt(), box.get("allowOrderTillQuantity").getAsInt());
        AppDriver.type(create, R.id.etSelectQuantity, String.valueOf(limit + 1));
        AppDriver.click(create, R.id.btnAddOrder);
        assertEquals("You can add up to " + limit, AppDriver.alertMessage());
        assertTrue(create.getOrderListAdded().isEmpty());
    }
}
