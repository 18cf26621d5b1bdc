package com.galvatro.odreporting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.DialogFragment;
import com.galvatro.odreporting.AppDriver;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.fragment.CitiesDialogFragement;
import com.galvatro.odreporting.fragment.DialogFragTermsAndCond;
import com.galvatro.odreporting.fragment.StateDialogFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Leads and clients: browse and open (#22), add for a meeting (#29-#31, #24, #36), edit (#24), the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class LeadsJobTest {

    @Before
    public void setUp() {
        AppDriver.setUp();
    }

    private static JsonObject storedClient(String name) {
        for (JsonObject c : BackendServer.store().all("clients")) {
            if (name.equals(c.get("name").getAsString())) return c;
        }
        return null;
    }

    @Test
    public void browseClientsAndOpenOne() throws Exception {
        DashboardActivity dashboard = AppDriver.logIn();
        AppDriver.waitUntil("the tiles", () -> AppDriver.shows(dashboard, "Vendors"));
        // the tile's label is renamed by the company's template (#5) once that has loaded
        AppDriver.clickText(dashboard, AppDriver.shows(dashboard, "Customers") ? "Customers" : "Leads/Clients");
        LeadActivity leads = (LeadActivity) AppDriver.follow(dashboard);
        AppDriver.waitFor(leads, "Patil Foods");
        AppDriver.type(leads, R.id.et_toolbar_search, "sharma");
        AppDriver.waitFor(leads, "Sharma Traders");

        // the communication icon of the row opens the client's meetings
        RecyclerView list = leads.findViewById(R.id.leads_recycler_view);
        list.getChildAt(0).findViewById(R.id.iv_comm).performClick();
        ViewCommunicationActivity meetings = (ViewCommunicationActivity) AppDriver.follow(leads);
        assertTrue(AppDriver.screenText(meetings).contains("Sharma Traders"));

        AppDriver.clickText(leads, "Sharma Traders");
        AddNewLeadActivity details = (AddNewLeadActivity) AppDriver.follow(leads);
        String shown = AppDriver.screenText(details);
        assertTrue(shown, shown.contains("Lead/Client Info"));
        assertTrue(shown, shown.contains("Anil Sharma"));
        assertTrue(shown, shown.contains("1 Branch"));
    }

    /** Opens the add-client form as the meeting chooser does for a new client (call type 12). */
    private AddNewLeadActivity openNewClientForm() throws Exception {
        DashboardActivity dashboard = AppDriver.logIn();
        AddNewLeadActivity form = AppDriver.open(AddNewLeadActivity.class, AddNewLeadActivity.getIntent(dashboard, 12));
        AppDriver.waitUntil("the client statuses", () -> ((android.widget.Spinner) form.findViewById(R.id.spinnerClientStatus)).getCount() > 0);
        return form;
    }

    private void fillNewClient(AddNewLeadActivity form) {
        AppDriver.type(form, R.id.et_company_name, "Kulkarni Foods");
        AppDriver.type(form, R.id.et_person_name, "Neha Kulkarni");
        AppDriver.type(form, R.id.et_phone_no, "9811100002");
        AppDriver.type(form, R.id.et_designation, "Director");
        AppDriver.type(form, R.id.et_address, "5 FC Road");
        AppDriver.type(form, R.id.et_pan_card_no, "KULKA1234F");
    }

    @Test
    public void addClientForAMeeting() throws Exception {
        AddNewLeadActivity form = openNewClientForm();
        fillNewClient(form);
        AppDriver.type(form, R.id.et_pan_card_no, "");
        AppDriver.type(form, R.id.et_email, "neha@kulkarni.example");
        ((android.widget.Spinner) form.findViewById(R.id.spinnerClientStatus)).setSelection(1);
        AppDriver.click(form, R.id.tv_state);
        AppDriver.pickInList(JobScreens.dialogOf(form, DialogFragment.class), "Maharashtra");
        AppDriver.click(form, R.id.tv_city);
        AppDriver.pickInList(JobScreens.dialogOf(form, DialogFragment.class), "Pune");
        AppDriver.click(form, R.id.btn_create);
        AppDriver.waitUntil("the client stored", () -> storedClient("Kulkarni Foods") != null);

        JsonObject c = storedClient("Kulkarni Foods");
        assertEquals(3, c.get("cityId").getAsLong());
        assertEquals(2, c.get("stateId").getAsLong());
        assertEquals(2, c.get("clientCurrentStatusId").getAsLong());
        assertEquals("neha@kulkarni.example", c.get("emailId").getAsString());
        // the meeting starts: the start time from the server, then the meeting form
        android.app.Dialog started = AppDriver.field(form, "meetingStartConfirmationDialog");
        AppDriver.waitUntil("the meeting start", started::isShowing);
        assertTrue(((android.widget.TextView) started.findViewById(R.id.tvSelectDate)).getText().toString()
                .startsWith("Meeting Start Time"));
    }

    /** The state and city pickers outlive a rotation while open: what is picked after it fills the form. */
    @Test
    public void stateAndCityPickersOutliveARotation() throws Exception {
        AddNewLeadActivity form = openNewClientForm();
        JobScreens.waitForList(form, "stateModels");
        AppDriver.click(form, R.id.tv_state);
        AddNewLeadActivity turned = AppDriver.recreate(form);
        AppDriver.pickInList(JobScreens.dialogOf(turned, StateDialogFragment.class), "Maharashtra");
        assertEquals("Maharashtra", AppDriver.text(turned, R.id.tv_state));
        JobScreens.waitForList(turned, "cityModels");
        AppDriver.click(turned, R.id.tv_city);
        AddNewLeadActivity again = AppDriver.recreate(turned);
        AppDriver.pickInList(JobScreens.dialogOf(again, CitiesDialogFragement.class), "Pune");
        assertEquals("Pune", AppDriver.text(again, R.id.tv_city));
    }

    /** The terms dialog outlives a rotation while open: the terms saved after it reach the form. */
    @Test
    public void termsDialogOutlivesARotation() throws Exception {
        AddNewLeadActivity form = openNewClientForm();
        AppDriver.click(form, R.id.tv_terms_condition);
        AddNewLeadActivity turned = AppDriver.recreate(form);
        View terms = JobScreens.dialogOf(turned, DialogFragTermsAndCond.class);
        AppDriver.click(terms, R.id.iv_edit);
        JobScreens.type(terms, R.id.et_terms_and_cond, "Payment within 7 days");
        AppDriver.click(terms, R.id.btn_add_t_and_c);
        assertTrue(AppDriver.<String>field(turned, "termCondition").contains("Payment within 7 days"));
    }

    /** The screen's process killed in the background: the statics are gone, the system restores it from its parcelled Intent. */
    private static <T extends Activity> T restoredAfterProcessDeath(T screen) throws Exception {
        for (String name : new String[]{"sIntentCallType", "leadModel"}) {
            java.lang.reflect.Field f = screen.getClass().getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, name.equals("leadModel") ? null : (Object) (-1));
        }
        Parcel parcel = Parcel.obtain();
        screen.getIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent kept = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        kept.setExtrasClassLoader(screen.getClassLoader());
        screen.setIntent(kept);
        return AppDriver.recreate(screen);
    }

    @Test
    public void theClientFormsKeepTheirModeAndClientWhenRestoredAfterTheProcessWasKilled() throws Exception {
        DashboardActivity dashboard = AppDriver.logIn();
        LeadActivity leads = AppDriver.open(LeadActivity.class, LeadActivity.getIntent(dashboard, 20));
        AppDriver.waitFor(leads, "Sharma Traders");
        AppDriver.clickText(leads, "Sharma Traders");
        AddNewLeadActivity details = (AddNewLeadActivity) AppDriver.follow(leads);
        Object status = ((Spinner) details.findViewById(R.id.spinnerClientStatus)).getSelectedItem();
        AddNewLeadActivity restored = restoredAfterProcessDeath(details);
        String shown = AppDriver.screenText(restored);
        assertTrue(shown, shown.contains("Lead/Client Info"));
        assertTrue(shown, shown.contains("Anil Sharma"));
        assertTrue(shown, shown.contains("1 Branch"));
        assertEquals(status, ((Spinner) restored.findViewById(R.id.spinnerClientStatus)).getSelectedItem());

        AddNewLeadCustmisedActivity form = AppDriver.open(AddNewLeadCustmisedActivity.class, AddNewLeadCustmisedActivity.getIntent(dashboard, 12));
        assertEquals("Add Communication Details", AppDriver.text(restoredAfterProcessDeath(form), R.id.btn_create));
    }

    @Test
    public void emptyCompanyNameIsRefused() throws Exception {
        AddNewLeadActivity form = openNewClientForm();
        AppDriver.click(form, R.id.btn_create);
        assertEquals("Please enter company name", ShadowToast.getTextOfLatestToast());
        assertEquals(2, BackendServer.store().all("clients").size());
    }

    @Test
    public void panGstAndBlockedEmailDomainsAreChecked() throws Exception {
        AddNewLeadActivity form = openNewClientForm();
        fillNewClient(form);
        AppDriver.type(form, R.id.et_pan_card_no, "");
        AppDriver.type(form, R.id.et_email, "neha@blocked.example");
        AppDriver.click(form, R.id.btn_create);
        assertEquals("blocked.example is Restricted", ShadowToast.getTextOfLatestToast());

        AppDriver.type(form, R.id.et_email, "neha.kulkarni");
        AppDriver.click(form, R.id.btn_create);
        assertEquals("Please enter valid Email Address", ShadowToast.getTextOfLatestToast());

        AppDriver.type(form, R.id.et_email, "");
        AppDriver.type(form, R.id.et_aadhar, "27ABCDE1234F");
        AppDriver.click(form, R.id.btn_create);
        assertEquals("Invalid gst format", ShadowToast.getTextOfLatestToast());

        AppDriver.type(form, R.id.et_aadhar, "27ABCDE1234F1Z5");
        AppDriver.type(form, R.id.et_pan_card_no, "ABCD1234F");
        AppDriver.click(form, R.id.btn_create);
        assertEquals("Inavalid pan no format", ShadowToast.getTextOfLatestToast());

        AppDriver.type(form, R.id.et_pan_card_no, "ABCDE1234F");
        AppDriver.click(form, R.id.btn_create);
        assertEquals("Please select State", ShadowToast.getTextOfLatestToast());
        assertNull(storedClient("Kulkarni Foods"));
    }

    @Test
    public void editAClient() throws Exception {
        DashboardActivity dashboard = AppDriver.logIn();
        LeadActivity leads = AppDriver.open(LeadActivity.class, LeadActivity.getIntent(dashboard, 20));
        AppDriver.waitFor(leads, "Patil Foods");
        AppDriver.type(leads, R.id.et_toolbar_search, "sharma");
        AppDriver.waitFor(leads, "Sharma Traders");
        AppDriver.clickText(leads, "Sharma Traders");
        AddNewLeadActivity details = (AddNewLeadActivity) AppDriver.follow(leads);
        AppDriver.click(details, R.id.iv_edit);
        AppDriver.type(details, R.id.et_person_name, "Sunil Sharma");
        AppDriver.click(details, R.id.btn_create);
        AppDriver.waitUntil("the update", details::isFinishing);
        assertEquals("Client Updated", ShadowToast.getTextOfLatestToast());
        JsonObject c = storedClient("Sharma Traders");
        assertEquals("Sunil Sharma", c.get("contactPerson").getAsString());
        assertEquals(2, BackendServer.store().all("clients").size());
    }
}
