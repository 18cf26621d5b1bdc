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
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.AppDriver;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.databinding.RowScheduleBinding;
import com.galvatro.odreporting.fragment.DailogFragemet;
import com.galvatro.odreporting.fragment.InTransitFragment;
import com.galvatro.odreporting.fragment.ScheduledFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** PTL customer side (tile "PickUp Order", tile "Service Availibility"): customers, their history, a PUD for a pick-up. */
@RunWith(RobolectricTestRunner.class)
public class PickUpJobTest {

    private DashboardActivity dashboard;

    @Before
    public void setUp() throws Exception {
        AppDriver.setUp();
        dashboard = AppDriver.logIn();
    }

    /** The rows' pending bindings run while the app still stands, not in the next test's start. */
    @After
    public void tearDown() {
        AppDriver.settle();
    }

    private CustomersActivity customers() throws Exception {
        CustomersActivity customers = (CustomersActivity) AppDriver.tile(dashboard, "PickUp Order");
        RecyclerView list = customers.findViewById(R.id.leads_recycler_view);
        AppDriver.waitUntil("the customers", () -> AppDriver.row(list, "Sharma Traders") != null);
        return customers;
    }

    /** The pick-up request form, opened by the add button of Sharma Traders' history. */
    private RequestPickUpActivity requestForm() throws Exception {
        HistoryActivity history = history(customers());
        AppDriver.click(history, R.id.fab);
        return (RequestPickUpActivity) AppDriver.follow(history);
    }

    private HistoryActivity history(CustomersActivity customers) throws Exception {
        AppDriver.row(customers.findViewById(R.id.leads_recycler_view), "Sharma Traders").performClick();
        return (HistoryActivity) AppDriver.follow(customers);
    }

    private static RecyclerView listOf(HistoryActivity history, Class<? extends Fragment> tab) {
        for (Fragment f : history.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f) && f.getView() != null) return AppDriver.find(f.getView(), RecyclerView.class);
        }
        return null;
    }

    @Test
    public void addsACustomerByCode() throws Exception {
        CustomersActivity customers = customers();
        AppDriver.click(customers, R.id.iv_add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.update_btn).performClick();
        assertEquals("Please enter Customer code", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.et_location)).setText("PTF002");
        dialog.findViewById(R.id.update_btn).performClick();
        RecyclerView list = customers.findViewById(R.id.leads_recycler_view);
        AppDriver.waitUntil("the added customer", () -> AppDriver.row(list, "Patil Foods") != null);
        boolean linked = false;
        for (JsonElement u : BackendServer.store().first("ptlCustomers", "clientCode", "PTF002").getAsJsonArray("userIds")) {
            linked |= u.getAsLong() == 1;
        }
        assertTrue(linked);

        AppDriver.click(customers, R.id.iv_add);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_location)).setText("NOPE99");
        dialog.findViewById(R.id.update_btn).performClick();
        assertEquals("No customer with code NOPE99", AppDriver.awaitAlert());
    }

    @Test
    public void showsACustomersHistoryByTab() throws Exception {
        HistoryActivity history = history(customers());
        AppDriver.waitUntil("the scheduled pick-ups", () -> {
            RecyclerView list = listOf(history, ScheduledFragment.class);
            return list != null && AppDriver.row(list, "ORD-1001") != null;
        });
        AppDriver.waitUntil("the pick-ups in transit", () -> {
            RecyclerView list = listOf(history, InTransitFragment.class);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 1;
        });
        assertEquals(1, listOf(history, ScheduledFragment.class).getAdapter().getItemCount());
        AppDriver.waitUntil("the delivered pick-ups", () -> {
            RecyclerView list = listOf(history, com.galvatro.odreporting.fragment.DeliveredFragment.class);
            return list != null && list.getAdapter() != null;
        });
        assertEquals(0, listOf(history, com.galvatro.odreporting.fragment.DeliveredFragment.class).getAdapter().getItemCount());
    }

    @Test
    public void pagesTheScheduledPickUpsAndFiltersThemByBranch() throws Exception {
        // a second branch of the customer, with more than a page (20) of scheduled pick-ups
        JsonObject customer = BackendServer.store().first("ptlCustomers", "clientCode", "SHT001");
        JsonObject okhla = customer.getAsJsonArray("branches").get(0).getAsJsonObject().deepCopy();
        okhla.addProperty("id", 3);
        okhla.addProperty("name", "Sharma Traders Okhla");
        customer.getAsJsonArray("branches").add(okhla);
        for (int i = 0; i < 21; i++) {
            JsonObject copy = BackendServer.store().first("ptlOrders", "orderNumber", "ORD-1001").deepCopy();
            copy.remove("id");
            copy.addProperty("orderNumber", "ORD-" + (2001 + i));
            copy.getAsJsonObject("clientBranch").addProperty("id", 3);
            BackendServer.store().insert("ptlOrders", copy);
        }
        HistoryActivity history = history(customers());
        AppDriver.waitUntil("the first page", () -> {
            RecyclerView list = listOf(history, ScheduledFragment.class);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 20;
        });
        RecyclerView list = listOf(history, ScheduledFragment.class);
        AppDriver.row(list, 0);
        list.scrollBy(0, 100_000);
        AppDriver.waitUntil("the rest", () -> list.getAdapter().getItemCount() == 22);

        AppDriver.waitUntil("the branches", () -> AppDriver.field(history, "clientBranchModel") != null);
        shadowOf(history).clickMenuItem(R.id.filter);
        AppDriver.settle();
        pickBranch(((com.galvatro.odreporting.fragment.DailogFragemet) AppDriver.field(history, "dailogFragemet")).getView(), "Sharma Traders CP");
        AppDriver.waitUntil("the branch's pick-ups", () -> {
            RecyclerView shown = listOf(history, ScheduledFragment.class);
            return shown.getAdapter().getItemCount() == 1 && AppDriver.row(shown, "ORD-1001") != null;
        });
    }

    /** The branch picker shown when the screen rotates comes back with the customer's branches. */
    @Test
    public void theBranchPickerOutlivesARotation() throws Exception {
        HistoryActivity history = history(customers());
        AppDriver.waitUntil("the branches", () -> AppDriver.field(history, "clientBranchModel") != null);
        shadowOf(history).clickMenuItem(R.id.filter);
        AppDriver.settle();
        HistoryActivity turned = AppDriver.recreate(history);
        DailogFragemet picker = (DailogFragemet) turned.getSupportFragmentManager().findFragmentByTag("Select Vehicle");
        assertNotNull(AppDriver.row(AppDriver.find(picker.getView(), RecyclerView.class), "Sharma Traders CP"));
    }

    /** Taps the branch's row in the branch picker (dailoglayout_mvvm), then its OK button. */
    private static void pickBranch(View picker, String branch) {
        View row = AppDriver.row(AppDriver.find(picker, RecyclerView.class), branch);
        assertNotNull("no branch row", row);
        ((ViewGroup) row).getChildAt(0).performClick();
        ((ViewGroup) picker).getChildAt(4).performClick();
    }

    private static boolean shownAlert(String message) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            android.widget.TextView text = d.isShowing() ? d.findViewById(android.R.id.message) : null;
            if (text != null && message.equals(text.getText().toString())) return true;
        }
        return false;
    }

    @Test
    public void assignsAPudToAScheduledPickUp() throws Exception {
        HistoryActivity history = history(customers());
        AppDriver.waitUntil("the scheduled pick-ups", () -> {
            RecyclerView list = listOf(history, ScheduledFragment.class);
            return list != null && AppDriver.row(list, "ORD-1001") != null;
        });
        View row = AppDriver.row(listOf(history, ScheduledFragment.class), "ORD-1001");
        RowScheduleBinding binding = DataBindingUtil.getBinding(row);
        binding.btnAssignPud.performClick();
        Intent pick = shadowOf(history).peekNextStartedActivityForResult().intent;
        PudsActivity puds = (PudsActivity) AppDriver.follow(history);
        RecyclerView list = puds.findViewById(R.id.pud_recyler);
        AppDriver.waitUntil("the PUD staff", () -> AppDriver.row(list, "Mahesh (PUD)") != null);

        AppDriver.click(puds, R.id.btn_assign);
        assertEquals("Please select PUD to assign.", AppDriver.alertMessage());
        AppDriver.row(list, "Mahesh (PUD)").performClick();
        AppDriver.click(puds, R.id.btn_assign);
        shadowOf(history).receiveResult(pick, shadowOf(puds).getResultCode(), shadowOf(puds).getResultIntent());

        // the answer's alert, under the progress dialog of the list's reload
        AppDriver.waitUntil("the answer", () -> shownAlert("Pickup assigned to Mahesh (PUD)"));
        JsonObject order = BackendServer.store().first("ptlOrders", "orderNumber", "ORD-1001");
        assertEquals(2, order.get("pickupAssignedToId").getAsInt());
    }

    @Test
    public void assignsADocketsDeliveryToAPud() throws Exception {
        dashboard.findViewById(R.id.ll_assign_pud).performClick();
        AssignDeliveryPudActivity assign = (AssignDeliveryPudActivity) AppDriver.follow(dashboard);
        AppDriver.click(assign, R.id.btn_assign_pud);
        assertEquals("Please enter a valid docket number", AppDriver.alertMessage());
        AppDriver.confirm();

        assignToKishan(assign, "DKT2001");

        assertEquals("Delivery assigned to Kishan (PUD)", AppDriver.awaitAlert());
        JsonObject docket = BackendServer.store().byId("ptlOrders", 2).getAsJsonArray("dockets").get(0).getAsJsonObject();
        assertEquals(1, docket.get("deliveryAssignedByPoId").getAsInt());
    }

    /** Types the docket, picks Kishan among the PUD staff and hands the pick back to the assign screen. */
    private static void assignToKishan(AssignDeliveryPudActivity assign, String docket) throws Exception {
        AppDriver.type(assign, R.id.et_pud_docket_number, docket);
        AppDriver.click(assign, R.id.btn_assign_pud);
        Intent pick = shadowOf(assign).peekNextStartedActivityForResult().intent;
        PudsActivity puds = (PudsActivity) AppDriver.follow(assign);
        RecyclerView list = puds.findViewById(R.id.pud_recyler);
        AppDriver.waitUntil("the PUD staff", () -> AppDriver.row(list, "Kishan (PUD)") != null);
        AppDriver.row(list, "Kishan (PUD)").performClick();
        AppDriver.click(puds, R.id.btn_assign);
        shadowOf(assign).receiveResult(pick, shadowOf(puds).getResultCode(), shadowOf(puds).getResultIntent());
    }

    @Test
    public void anUnknownDocketKeepsTheAssignScreenOpen() throws Exception {
        dashboard.findViewById(R.id.ll_assign_pud).performClick();
        AssignDeliveryPudActivity assign = (AssignDeliveryPudActivity) AppDriver.follow(dashboard);
        assignToKishan(assign, "DKT9999");
        assertEquals("Docket not found", AppDriver.awaitAlert());
        AppDriver.confirm();
        assertFalse(assign.isFinishing());
    }

    @Test
    public void tracksADocket() throws Exception {
        // a delivery push's details screen tracks its docket; once it is closed, the track screen opens nothing by itself
        TrackingDetailsActivity pushed = AppDriver.open(TrackingDetailsActivity.class,
                new Intent(dashboard, TrackingDetailsActivity.class).putExtra("extra_push_order_number", "DKT2001"));
        AppDriver.waitUntil("the pushed docket", () -> AppDriver.screenText(pushed).contains("DKT2001"));
        AppDriver.<org.robolectric.android.controller.ActivityController<?>>field(shadowOf(pushed), "controller").pause().stop().destroy();
        Activity track = AppDriver.tile(dashboard, "Track Shipment");
        AppDriver.settle();
        assertNull("the pushed docket opened again", shadowOf(track).peekNextStartedActivity());
        com.galvatro.odreporting.viewmodels.TrackShipmentViewModel model = new androidx.lifecycle.ViewModelProvider(
                (androidx.fragment.app.FragmentActivity) track).get(com.galvatro.odreporting.viewmodels.TrackShipmentViewModel.class);
        AppDriver.find(track.getWindow().getDecorView(), EditText.class).setText("DKT2001");
        assertEquals("DKT2001", model.awbMutableLiveData.getValue());
        model.trackClick();
        AppDriver.waitUntil("the tracking details", () -> shadowOf(track).peekNextStartedActivity() != null);
        Activity details = AppDriver.follow(track);
        assertTrue(details instanceof TrackingDetailsActivity);
        String shown = AppDriver.screenText(details);
        assertTrue(shown, shown.contains("DKT2001"));
    }

    @Test
    public void looksUpADocketsPod() throws Exception {
        dashboard.findViewById(R.id.ll_pod).performClick();
        UploadPodActivity pod = (UploadPodActivity) AppDriver.follow(dashboard);
        AppDriver.click(pod, R.id.btn_upload_pod);
        assertEquals("Please enter a valid docket number", AppDriver.alertMessage());
        AppDriver.confirm();
        AppDriver.type(pod, R.id.et_bar_code, "DKT2001");
        AppDriver.click(pod, R.id.btn_upload_pod);
        AppDriver.waitUntil("the answer", () -> "No POD found".equals(ShadowToast.getTextOfLatestToast()));

        // the delivery's POD picture, uploaded as the app uploads its pictures, then kept with the docket
        String[] answer = new String[1];
        new com.galvatro.odreporting.network.UploadFileTask(pod, com.galvatro.odreporting.constants.Constants.getServiceUrl(
                "client_communicatin/v1/get/user/expense/file/url"), AppDriver.picture(pod).getPath(), new java.util.Hashtable<>(),
                "file", "image", result -> answer[0] = result).execute();
        AppDriver.waitUntil("the upload", () -> answer[0] != null);
        String url = new org.json.JSONObject(answer[0]).getString("data");
        BackendServer.store().byId("ptlOrders", 2).getAsJsonArray("dockets").get(0).getAsJsonObject().getAsJsonArray("podImages").add(url);
        android.widget.ImageView shown = pod.findViewById(R.id.uplopad_pod);
        assertNull(shown.getDrawable());
        AppDriver.click(pod, R.id.btn_upload_pod);
        AppDriver.waitUntil("the POD picture", () -> shown.getDrawable() != null);
    }

    @Test
    public void checksServiceAvailabilityOfAPinCode() throws Exception {
        Activity check = AppDriver.tile(dashboard, "Service Availibility");
        EditText pin = AppDriver.find(check.getWindow().getDecorView(), com.google.android.material.textfield.TextInputEditText.class);
        Button button = AppDriver.find(check.getWindow().getDecorView(), Button.class);
        button.performClick();
        assertEquals("Please Enter Pin Code", ShadowToast.getTextOfLatestToast());
        pin.setText("1100");
        button.performClick();
        assertEquals("Pin code number must contain 6 digits", ShadowToast.getTextOfLatestToast());
        pin.setText("11000100000");
        button.performClick();
        assertEquals("Pin code number must contain 6 digits", ShadowToast.getTextOfLatestToast());

        pin.setText("110001");
        button.performClick();
        AppDriver.waitUntil("the answer", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.cross) != null);
        com.galvatro.odreporting.databinding.PinCodeDialogBinding answer = DataBindingUtil.findBinding(
                ShadowDialog.getLatestDialog().findViewById(R.id.cross));
        assertEquals("Available", answer.getAvail());
        assertEquals("No Extra charges", answer.getCharges());

        ShadowDialog.getLatestDialog().findViewById(R.id.cross).performClick();
        pin.setText("999999");
        button.performClick();
        assertEquals("Pin code not found", AppDriver.awaitAlert());
    }

    @Test
    public void requestsAPickUpForTheCustomer() throws Exception {
        RequestPickUpActivity request = requestForm();
        Object form = DataBindingUtil.findBinding(request.findViewById(R.id.pin));
        com.galvatro.odreporting.viewmodels.RequestPickUpViewModel model = new androidx.lifecycle.ViewModelProvider(request)
                .get(com.galvatro.odreporting.viewmodels.RequestPickUpViewModel.class);
        AppDriver.waitUntil("the customer's branches", () -> String.valueOf(model.getClientDisplayName().get()).contains("Sharma Traders"));
        ((View) AppDriver.field(form, "mboundView11")).performClick(); // the pick-up time
        AppDriver.settle();
        android.app.TimePickerDialog time = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof android.app.TimePickerDialog) time = (android.app.TimePickerDialog) d;
        time.updateTime(15, 30);
        time.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // the branch picker lists the customer's branches; the one picked goes with the request
        ((View) AppDriver.field(form, "mboundView5")).performClick();
        AppDriver.settle();
        pickBranch(request.getSupportFragmentManager().findFragmentByTag("Select Vehicle").getView(), "Sharma Traders CP");

        Button send = AppDriver.field(form, "mboundView15");
        ((EditText) AppDriver.field(form, "mboundView7")).setText("110001");
        ((EditText) AppDriver.field(form, "mboundView8")).setText("110001");
        send.performClick();
        assertEquals("From Pincode and To pin Code Must be diffrent", ShadowToast.getTextOfLatestToast());

        ((EditText) AppDriver.field(form, "mboundView8")).setText("411004");
        ((EditText) AppDriver.field(form, "mboundView9")).setText("Anil Sharma");
        ((EditText) AppDriver.field(form, "mboundView10")).setText("98111");
        send.performClick();
        assertEquals("Phone No Must have 10 digits", ShadowToast.getTextOfLatestToast());

        ((EditText) AppDriver.field(form, "mboundView10")).setText("9811100001");
        ((EditText) AppDriver.field(form, "mboundView12")).setText("45");
        ((EditText) AppDriver.field(form, "mboundView14")).setText("3");
        send.performClick();
        assertEquals("Pickup requested successfully", AppDriver.awaitAlert());
        AppDriver.confirm();
        assertTrue(request.isFinishing());

        JsonObject stored = null;
        for (JsonObject o : BackendServer.store().all("ptlOrders")) if (o.has("requestFrom")
                && "mobile".equals(o.get("requestFrom").getAsString())) stored = o;
        assertNotNull(stored);
        assertEquals("SHT001", stored.get("clientCode").getAsString());
        assertEquals("45", stored.get("toalActualWeight").getAsString());
        assertEquals("15:30", stored.get("expectedPickupTime").getAsString());
        assertEquals(1, stored.getAsJsonObject("clientBranch").get("id").getAsInt());
    }

    @Test
    public void tracksADocketOfAnOrderInTransit() throws Exception {
        HistoryActivity history = history(customers());
        AppDriver.waitUntil("the pick-ups in transit", () -> {
            RecyclerView list = listOf(history, InTransitFragment.class);
            return list != null && AppDriver.row(list, "ORD-1002") != null;
        });
        RowScheduleBinding row = DataBindingUtil.getBinding(AppDriver.row(listOf(history, InTransitFragment.class), "ORD-1002"));
        row.track.performClick();
        AppDriver.settle();
        View dockets = null;
        for (Fragment tab : history.getSupportFragmentManager().getFragments()) {
            if (!(tab instanceof InTransitFragment)) continue;
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof androidx.fragment.app.DialogFragment) dockets = ((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        assertNotNull(dockets);
        Button ok = (Button) ((ViewGroup) dockets.findViewById(R.id.searchview).getParent()).getChildAt(4);
        ok.performClick();
        assertEquals("Please select a docket number!", ShadowToast.getTextOfLatestToast());

        View docket = AppDriver.row(AppDriver.find(dockets, RecyclerView.class), "DKT2001");
        ((ViewGroup) docket).getChildAt(0).performClick();
        ok.performClick();
        Activity track = AppDriver.follow(history);
        assertTrue(track instanceof TrackShipmentActivity);
        AppDriver.waitUntil("the tracking details", () -> shadowOf(track).peekNextStartedActivity() != null);
        String shown = AppDriver.screenText(AppDriver.follow(track));
        assertTrue(shown, shown.contains("DKT2001") && shown.contains("IN_TRANSIT"));
    }

    @Test
    public void addsANewConsignorToThePickUpRequest() throws Exception {
        RequestPickUpActivity request = requestForm();
        AppDriver.click(request, R.id.btn_add_consigner);
        Intent asked = shadowOf(request).peekNextStartedActivityForResult().intent;
        AddConsignerActivity add = (AddConsignerActivity) AppDriver.follow(request);
        AppDriver.click(add, R.id.btn_add);
        assertEquals("Please enter From Name", ShadowToast.getTextOfLatestToast());
        AppDriver.click(add, R.id.tv_pick_city);
        assertEquals("Please Select First From State.", ShadowToast.getTextOfLatestToast());

        AppDriver.click(add, R.id.tv_pick_name);
        View names = JobScreens.dialogOf(add, com.galvatro.odreporting.fragment.FragmentConsigneeNameSpinner.class);
        JobScreens.type(names, R.id.search, "Ravi Kumar");
        AppDriver.waitUntil("no consignor of that name", () -> names.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        AppDriver.click(names, R.id.ok_button);
        AppDriver.type(add, R.id.et_pick_contact, "9822200009");
        AppDriver.type(add, R.id.et_pick_address, "7 MG Road");
        JobScreens.waitForList(add, "stateList");
        AppDriver.click(add, R.id.tv_pick_state);
        AppDriver.clickText(JobScreens.dialogOf(add, com.galvatro.odreporting.fragment.FragmentDialogStateSpinner.class), "Maharashtra");
        JobScreens.waitForList(add, "pickUpCityList");
        AppDriver.click(add, R.id.tv_pick_city);
        AppDriver.clickText(JobScreens.dialogOf(add, com.galvatro.odreporting.fragment.FragmentDialogStateSpinner.class), "Pune");
        JobScreens.waitForList(add, "pickUpPincodeList");
        AppDriver.click(add, R.id.tv_pick_pincode);
        AppDriver.clickText(JobScreens.dialogOf(add, com.galvatro.odreporting.fragment.FragmentDialogPincodeSpinner.class), "411004");
        AppDriver.click(add, R.id.btn_add);
        AppDriver.waitUntil("the consignor saved", add::isFinishing);
        shadowOf(request).receiveResult(asked, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());

        JsonObject saved = BackendServer.store().first("consignors", "fromContactPersonName", "Ravi Kumar");
        assertEquals("7 MG Road", saved.get("fromAddress").getAsString());
        assertEquals(3, saved.get("pinCodeId").getAsInt());
        assertEquals(1, saved.get("clientId").getAsInt());
        com.galvatro.odreporting.viewmodels.RequestPickUpViewModel form = new androidx.lifecycle.ViewModelProvider(request)
                .get(com.galvatro.odreporting.viewmodels.RequestPickUpViewModel.class);
        assertEquals("Ravi Kumar", form.getRequestPickUpModel().getContactPersonName());
        assertEquals("9822200009", form.getRequestPickUpModel().getContactPersonMobile());
        assertEquals("411004", form.getRequestPickUpModel().getFromPincode());
    }

    @Test
    public void theStatePickerTakesASearchAfterARotation() throws Exception {
        RequestPickUpActivity request = requestForm();
        AppDriver.click(request, R.id.btn_add_consigner);
        Intent asked = shadowOf(request).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<AddConsignerActivity> add =
                org.robolectric.Robolectric.buildActivity(AddConsignerActivity.class, asked).setup();
        JobScreens.waitForList(add.get(), "stateList");
        AppDriver.click(add.get(), R.id.tv_pick_state);
        AppDriver.step();
        // the rotation: the system keeps the state, ends the screen and builds it anew from that state
        android.os.Bundle state = new android.os.Bundle();
        add.pause().saveInstanceState(state).stop().destroy();
        AddConsignerActivity rotated = org.robolectric.Robolectric.buildActivity(AddConsignerActivity.class, asked).setup(state).get();
        View states = JobScreens.dialogOf(rotated, com.galvatro.odreporting.fragment.FragmentDialogStateSpinner.class);
        JobScreens.type(states, R.id.search, "Maha");
        AppDriver.step();
        assertTrue(states.isShown());
    }

    @Test
    public void picksAnExistingConsignorWithoutCreatingOne() throws Exception {
        RequestPickUpActivity request = requestForm();
        AppDriver.click(request, R.id.btn_add_consigner);
        AddConsignerActivity add = (AddConsignerActivity) AppDriver.follow(request);
        AppDriver.click(add, R.id.tv_pick_name);
        View names = JobScreens.dialogOf(add, com.galvatro.odreporting.fragment.FragmentConsigneeNameSpinner.class);
        JobScreens.type(names, R.id.search, "anil");
        RecyclerView found = names.findViewById(R.id.list);
        AppDriver.waitUntil("the consignors named so", () -> AppDriver.row(found, "Anil Sharma") != null);
        AppDriver.row(found, "Anil Sharma").performClick();
        AppDriver.click(names, R.id.ok_button);
        assertEquals("12 Connaught Place", ((EditText) add.findViewById(R.id.et_pick_address)).getText().toString());
        assertEquals("110001", ((android.widget.TextView) add.findViewById(R.id.tv_pick_pincode)).getText().toString());

        int consignors = BackendServer.store().all("consignors").size();
        AppDriver.click(add, R.id.btn_add);
        assertTrue(add.isFinishing());
        assertEquals("1", shadowOf(add).getResultIntent().getStringExtra("ID"));
        assertEquals(consignors, BackendServer.store().all("consignors").size());
    }

    @Test
    public void searchMatchesNameAddressPhoneOrCode() throws Exception {
        CustomersActivity customers = customers();
        RecyclerView list = customers.findViewById(R.id.leads_recycler_view);
        AppDriver.click(customers, R.id.iv_filter);
        AppDriver.type(customers, R.id.et_search_input, "CONNAUGHT");
        assertEquals(1, list.getAdapter().getItemCount());
        AppDriver.type(customers, R.id.et_search_input, "pune");
        assertEquals(0, list.getAdapter().getItemCount());
        AppDriver.type(customers, R.id.et_search_input, "sht0");
        assertEquals(1, list.getAdapter().getItemCount());
        AppDriver.type(customers, R.id.et_search_input, "");
        assertNotNull(AppDriver.row(list, "Sharma Traders"));
    }
}
