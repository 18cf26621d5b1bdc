package com.galvatro.odreporting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import com.galvatro.odreporting.AppDriver;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.database.Trips;
import com.galvatro.odreporting.models.TripModel;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * The new-client forms as the visit and meeting choosers open them: AddNewLeadActivity for a visit (call type 11),
 * DynamicAddClientActivity and AddNewLeadCustmisedActivity for a meeting (12) with the map pin (MyMapActivity);
 * a photo on a client (#35) becomes its card, shown by VisitingCardActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ClientFormsJobTest {

    @Before
    public void setUp() {
        AppDriver.setUp();
        MeetingSteps.locationOn();
    }

    private static JsonObject storedClient(String name) {
        for (JsonObject c : BackendServer.store().all("clients")) {
            if (name.equals(c.get("name").getAsString())) return c;
        }
        return null;
    }

    private static void fill(Activity form, String company) {
        AppDriver.type(form, R.id.et_company_name, company);
        AppDriver.type(form, R.id.et_person_name, "Vikas Joshi");
        AppDriver.type(form, R.id.et_phone_no, "9811100007");
        AppDriver.type(form, R.id.et_designation, "Partner");
        AppDriver.type(form, R.id.et_address, "9 JM Road");
    }

    /** The "Meeting Started" dialog the new-client screens show once the server's start time is in. */
    private static Dialog meetingStarted() {
        AppDriver.waitUntil("the meeting start", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView title = d == null ? null : d.findViewById(R.id.tvScedule);
            return d.isShowing() && title != null && "Meeting Started".contentEquals(title.getText());
        });
        return ShadowDialog.getLatestDialog();
    }

    private static CommunicationActivity openMeetingChooser(DashboardActivity dashboard) throws Exception {
        CommunicationActivity meetings = (CommunicationActivity) AppDriver.tile(dashboard, "Meetings");
        AppDriver.click(meetings, R.id.ivAdd);
        assertNotNull(MeetingSteps.shownDialog());
        return meetings;
    }

    @Test
    public void aNewClientForAVisit() throws Exception {
        DashboardActivity dashboard = AppDriver.logIn();
        OutdoorActivity outdoor = OutdoorVisitJobTest.openOutdoor(dashboard);
        AppDriver.click(outdoor, R.id.iv_add);
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.btn_client).performClick();
        chooser.findViewById(R.id.btnNewClientNew).performClick();
        AddNewLeadActivity form = (AddNewLeadActivity) AppDriver.follow(outdoor);
        AppDriver.waitUntil("the client statuses", () -> ((Spinner) form.findViewById(R.id.spinnerClientStatus)).getCount() > 0);
        fill(form, "Joshi Exports");
        AppDriver.click(form, R.id.btn_create);
        assertEquals("Please select State", ShadowToast.getTextOfLatestToast());

        AppDriver.click(form, R.id.tv_state);
        AppDriver.pickInList(JobScreens.dialogOf(form, DialogFragment.class), "Maharashtra");
        AppDriver.click(form, R.id.tv_city);
        AppDriver.pickInList(JobScreens.dialogOf(form, DialogFragment.class), "Pune");
        AppDriver.click(form, R.id.btn_create);
        AppDriver.waitUntil("the visit details", () -> MeetingSteps.shownDialog() != null
                && MeetingSteps.shownDialog().findViewById(R.id.et_visit_purpose) != null);
        Dialog reason = MeetingSteps.shownDialog();
        assertEquals("Vikas Joshi", ((TextView) reason.findViewById(R.id.et_meeting_person)).getText().toString());
        ((TextView) reason.findViewById(R.id.et_visit_purpose)).setText("First visit");
        reason.findViewById(R.id.btn_submit).performClick();
        assertTrue(form.isFinishing());

        JsonObject client = storedClient("Joshi Exports");
        assertEquals(3, client.get("cityId").getAsLong());
        TripModel trip = new Trips(form).getLastCurrentTrip();
        assertEquals("Joshi Exports", trip.getVendorName());
        assertEquals("New Client", trip.getRelationShipType());
        assertEquals(client.get("id").getAsString(), trip.getCreaterId());
    }

    /** Without network the form only asks for data: its local store (saveLeadLocally) has no caller. */
    @Test
    public void withoutNetworkTheFormAsksForData() throws Exception {
        DashboardActivity dashboard = AppDriver.logIn();
        AddNewLeadActivity form = AppDriver.open(AddNewLeadActivity.class, AddNewLeadActivity.getIntent(dashboard, 10));
        AppDriver.waitUntil("the client statuses", () -> ((Spinner) form.findViewById(R.id.spinnerClientStatus)).getCount() > 0);
        fill(form, "Kale Textiles");
        AppDriver.click(form, R.id.tv_state);
        AppDriver.pickInList(JobScreens.dialogOf(form, DialogFragment.class), "Maharashtra");
        AppDriver.click(form, R.id.tv_city);
        AppDriver.pickInList(JobScreens.dialogOf(form, DialogFragment.class), "Pune");
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) form.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        AppDriver.click(form, R.id.btn_create);
        assertEquals("Please Turn on your data", ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing() && storedClient("Kale Textiles") == null);
    }

    /** Call type 10 (add a lead): no screen in the tree opens it, so the test starts it as its getIntent builds it. */
    @Test
    public void aNewLead() throws Exception {
        DashboardActivity dashboard = AppDriver.logIn();
        AddNewLeadActivity form = AppDriver.open(AddNewLeadActivity.class, AddNewLeadActivity.getIntent(dashboard, 10));
        AppDriver.waitUntil("the client statuses", () -> ((Spinner) form.findViewById(R.id.spinnerClientStatus)).getCount() > 0);
        assertEquals("Add Lead", ((TextView) form.findViewById(R.id.btn_create)).getText().toString());
        fill(form, "Kale Textiles");
        AppDriver.click(form, R.id.tv_state);
        AppDriver.pickInList(JobScreens.dialogOf(form, DialogFragment.class), "Maharashtra");
        AppDriver.click(form, R.id.tv_city);
        AppDriver.pickInList(JobScreens.dialogOf(form, DialogFragment.class), "Pune");
        AppDriver.click(form, R.id.btn_create);
        AppDriver.waitUntil("the lead saved", form::isFinishing);
        assertEquals("Client Created", ShadowToast.getTextOfLatestToast());
        assertEquals("Vikas Joshi", storedClient("Kale Textiles").get("contactPerson").getAsString());
    }

    @Test
    public void aNewClientThroughTheCompanysClientFormWithAMapPin() throws Exception {
        DashboardActivity dashboard = MeetingSteps.logInWithOdDay(true);
        CommunicationActivity meetings = openMeetingChooser(dashboard);
        MeetingSteps.shownDialog().findViewById(R.id.btnNewClientNew).performClick();
        DynamicAddClientActivity form = (DynamicAddClientActivity) AppDriver.follow(meetings);
        AppDriver.waitUntil("the client form", () -> {
            MeetingSteps.layOut(form.getWindow().getDecorView());
            return form.findViewById(R.id.CompanyName) != null;
        });
        AppDriver.click(form, R.id.btnCreateDynamic);
        assertEquals("Please enter company name", AppDriver.alertMessage());

        AppDriver.type(form, R.id.CompanyName, "Desai Agro");
        AppDriver.type(form, R.id.ContactPerson, "Kavita Desai");
        AppDriver.type(form, R.id.PhoneNo, "9811100008");
        AppDriver.type(form, R.id.Address, "3 Station Road");
        AppDriver.click(form, R.id.State);
        AppDriver.pickInList(JobScreens.dialogOf(form, DialogFragment.class), "Maharashtra");
        AppDriver.click(form, R.id.City);
        AppDriver.pickInList(JobScreens.dialogOf(form, DialogFragment.class), "Pune");
        // the pin: a tap on the map, then OK hands the point back
        AppDriver.click(form, R.id.GPSAddress);
        JobScreens.pickFor(form, map -> {
            ((MyMapActivity) map).setPick(new LatLng(18.5310, 73.8446));
            map.findViewById(R.id.btn_ok).performClick();
        });
        assertEquals("18.531,73.8446", ((TextView) form.findViewById(R.id.GPSAddress)).getText().toString());

        AppDriver.click(form, R.id.btnCreateDynamic);
        Dialog started = meetingStarted();
        JsonObject client = storedClient("Desai Agro");
        assertEquals("Kavita Desai", client.get("contactPerson").getAsString());
        assertEquals(2, client.get("stateId").getAsLong());
        assertEquals("18.531", client.get("latitude").getAsString());
        started.findViewById(R.id.btnScheduleSubmit).performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(com.galvatro.odreporting.DynamicAddMeetingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(client.get("id").getAsString(), next.getStringExtra("client_id"));

        LeadActivity leads = AppDriver.open(LeadActivity.class, LeadActivity.getIntent(dashboard, 20));
        AppDriver.waitFor(leads, "Desai Agro");
    }

    @Test
    public void theDrawersCompanyProfileIsSavedThroughTheClientForm() throws Exception {
        DynamicAddClientActivity form = companyProfile(R.id.CompanyName);
        assertEquals("Company Profile", ((TextView) form.findViewById(R.id.tv_toolbar_title)).getText().toString());
        AppDriver.type(form, R.id.CompanyName, "Acme Logistics");
        AppDriver.type(form, R.id.ContactPerson, "Ravi Kumar");
        AppDriver.type(form, R.id.PhoneNo, "9811100009");
        saveInPune(form);
        assertEquals("Profile Updated", ShadowToast.getTextOfLatestToast());
        assertEquals("Ravi Kumar", storedClient("Acme Logistics").get("contactPerson").getAsString());
    }

    /** Logs in and opens the drawer's company profile, the client form, once the given field is laid out. */
    private static DynamicAddClientActivity companyProfile(int field) throws Exception {
        DashboardActivity dashboard = AppDriver.logIn();
        DashboardJobTest.clickDrawer(dashboard, R.id.ll_share_company_profile);
        DynamicAddClientActivity form = (DynamicAddClientActivity) AppDriver.follow(dashboard);
        AppDriver.waitUntil("the client form", () -> {
            MeetingSteps.layOut(form.getWindow().getDecorView());
            return form.findViewById(field) != null;
        });
        return form;
    }

    /** Picks Maharashtra / Pune and saves the company profile. */
    private static void saveInPune(DynamicAddClientActivity form) throws Exception {
        AppDriver.click(form, R.id.State);
        AppDriver.pickInList(JobScreens.dialogOf(form, DialogFragment.class), "Maharashtra");
        AppDriver.click(form, R.id.City);
        AppDriver.pickInList(JobScreens.dialogOf(form, DialogFragment.class), "Pune");
        AppDriver.click(form, R.id.btnCreateDynamic);
        AppDriver.waitUntil("the profile saved", form::isFinishing);
    }

    @Test
    public void theClientFormsDropDownOffersItsOptionsAndSavesTheChoice() throws Exception {
        // the company's client form with a Type of industry drop-down
        BackendServer.store().byId("templates", 3).getAsJsonArray("templateDateForAindroid").get(1).getAsJsonObject()
                .getAsJsonObject("children").getAsJsonArray("column1").add(JsonParser.parseString("{\"id\": 60, "
                        + "\"uid\": \"e8c8cd92-2022-4e3b-a495-afa6a27843f97\", \"label\": \"Type of industry\", \"compName\": \"Select\", "
                        + "\"inputType\": \"Select\", \"isRequired\": false, \"isHidden\": false, \"options\": [\"Textiles\", \"Agro\"]}"));
        DynamicAddClientActivity form = companyProfile(R.id.TypeOfIndustry);
        ((Spinner) form.findViewById(R.id.TypeOfIndustry)).setSelection(1);
        AppDriver.type(form, R.id.CompanyName, "Acme Logistics");
        saveInPune(form);
        assertEquals("Agro", storedClient("Acme Logistics").get("typeOfIndustry").getAsString());
    }

    @Test
    public void aNewClientThroughTheCustomisedForm() throws Exception {
        DashboardActivity dashboard = MeetingSteps.logInWithOdDay(true);
        // the company whose users get the customised form (the log-in stores the company code typed)
        PreferenceUtils.setString(dashboard, "CompanyToken", "SAMPLE CORPORATION");
        CommunicationActivity meetings = openMeetingChooser(dashboard);
        Dialog chooser = MeetingSteps.shownDialog();
        chooser.findViewById(R.id.btn_client).performClick();
        chooser.findViewById(R.id.btnNewClientNew).performClick();
        AddNewLeadCustmisedActivity form = (AddNewLeadCustmisedActivity) AppDriver.follow(meetings);
        AppDriver.waitUntil("the client statuses", () -> ((Spinner) form.findViewById(R.id.spinnerClientStatus)).getCount() > 0);
        AppDriver.click(form, R.id.btn_create);
        assertEquals("Please enter company name", ShadowToast.getTextOfLatestToast());

        fill(form, "Rane Logistics");
        AppDriver.click(form, R.id.tv_state);
        AppDriver.pickInList(JobScreens.dialogOf(form, DialogFragment.class), "Maharashtra");
        AppDriver.click(form, R.id.tv_city);
        AppDriver.pickInList(JobScreens.dialogOf(form, DialogFragment.class), "Pune");
        AppDriver.click(form, R.id.btn_create);
        meetingStarted();
        JsonObject client = storedClient("Rane Logistics");
        assertEquals("Vikas Joshi", client.get("contactPerson").getAsString());
        assertEquals(3, client.get("cityId").getAsLong());
    }

    @Test
    public void aPhotoOnAClientIsUploadedAndShownAsItsCard() throws Exception {
        DashboardActivity dashboard = AppDriver.logIn();
        LeadActivity leads = AppDriver.open(LeadActivity.class, LeadActivity.getIntent(dashboard, 20));
        AppDriver.waitFor(leads, "Sharma Traders");
        AppDriver.clickText(leads, "Sharma Traders");
        AddNewLeadActivity details = (AddNewLeadActivity) AppDriver.follow(leads);
        AppDriver.click(details, R.id.iv_edit);

        // the camera: the screen names the file, the camera app fills it and answers OK
        com.galvatro.odreporting.AppDriver.device();
        AppDriver.click(details, R.id.iv_add_card_new);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent camera = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        String path = Uri.parse(AppDriver.field(details, "mCurrentPhotoPath")).getPath();
        java.nio.file.Files.copy(AppDriver.picture(details).toPath(), new java.io.File(path).toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        shadowOf(details).receiveResult(camera, Activity.RESULT_OK, null);
        AppDriver.waitUntil("the upload", () -> "Image Added ".equals(AppDriver.alertMessage()));

        AppDriver.click(details, R.id.btn_create);
        AppDriver.waitUntil("the update", details::isFinishing);
        String card = storedClient("Sharma Traders").get("visitingCardUrl").getAsString();
        assertTrue(card, card.contains("/images/"));

        LeadActivity again = AppDriver.open(LeadActivity.class, LeadActivity.getIntent(dashboard, 20));
        AppDriver.waitFor(again, "Sharma Traders");
        AppDriver.clickText(again, "Sharma Traders");
        AddNewLeadActivity view = (AddNewLeadActivity) AppDriver.follow(again);
        AppDriver.click(view, R.id.tv_call_visiting_card);
        VisitingCardActivity viewer = (VisitingCardActivity) AppDriver.follow(view);
        assertEquals(card, viewer.getIntent().getStringExtra("visitingcard"));
        ImageView image = viewer.findViewById(R.id.imageview1);
        AppDriver.waitUntil("the card image", () -> image.getDrawable() != null);
    }
}
