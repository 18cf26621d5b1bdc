package com.galvatro.odreporting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.AppDriver;
import com.galvatro.odreporting.DynamicAddMeetingActivity;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.utils.DateTimeUtils;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Collections;

/** Meetings: start one from a follow-up, fill the template form, find it in the history; the rules on the way. */
@RunWith(RobolectricTestRunner.class)
public class MeetingJobTest {
    /** the seeded client's branch (Sharma Traders, New Delhi) and a place far from it (Pune) */
    private static final double[] AT_CLIENT = {28.6315, 77.2167}, FAR_AWAY = {18.5204, 73.8567};

    @Before
    public void setUp() {
        AppDriver.setUp();
        MeetingSteps.locationOn();
    }

    /** Delivers a location fix through the callback the screen (or class) registered, as the device would. */
    static void locate(Class<?> owner, Object target, double[] at) throws Exception {
        Field field = owner.getDeclaredField("locationCallback");
        field.setAccessible(true);
        Location fix = new Location("fused");
        fix.setLatitude(at[0]);
        fix.setLongitude(at[1]);
        ((LocationCallback) field.get(target)).onLocationResult(LocationResult.create(Collections.singletonList(fix)));
    }

    /** The input of the template field with this key (the row that holds its label). */
    static EditText field(Activity form, String key) {
        View label = form.getWindow().getDecorView().findViewWithTag(key);
        assertNotNull("no field " + key, label);
        return first((ViewGroup) label.getParent());
    }

    private static EditText first(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) return (EditText) child;
            if (child instanceof ViewGroup && first((ViewGroup) child) != null) return first((ViewGroup) child);
        }
        return null;
    }

    /** From the dashboard's follow-up tile, starts today's meeting with Sharma Traders and returns its form. */
    private DynamicAddMeetingActivity startFollowUpMeeting(DashboardActivity dashboard) throws Exception {
        FollowUpActivity followUps = (FollowUpActivity) AppDriver.tile(dashboard, "Follow Ups");
        RecyclerView list = followUps.findViewById(R.id.sceduleRecylerView);
        AppDriver.waitUntil("the follow-ups", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        AppDriver.row(list, "Sharma Traders").performClick();
        AppDriver.settle();
        assertEquals("Are you sure you want to start the meeting?", AppDriver.alertMessage());
        AppDriver.confirm();
        DynamicAddMeetingActivity form = (DynamicAddMeetingActivity) AppDriver.follow(followUps);
        AppDriver.waitUntil("the meeting template", () -> form.getWindow().getDecorView().findViewWithTag("Discussion Summary") != null);
        return form;
    }

    @Test
    public void aFollowUpMeetingIsFilledInSavedAndListedInTheHistory() throws Exception {
        DashboardActivity dashboard = MeetingSteps.logInWithOdDay(true);
        DynamicAddMeetingActivity form = startFollowUpMeeting(dashboard);
        assertEquals("Anil Sharma", field(form, "Contact Person").getText().toString());
        locate(DynamicAddMeetingActivity.class, form, AT_CLIENT);
        field(form, "Discussion Summary").setText("Agreed on the monthly contract");
        AppDriver.click(form, R.id.btn_submit_dy);
        AppDriver.waitUntil("the saved meeting", () -> !MeetingSteps.all("meetings").isEmpty());
        JsonObject meeting = MeetingSteps.all("meetings").get(0);
        assertEquals(1, MeetingSteps.num(meeting, "clientId"));
        assertEquals(1, MeetingSteps.num(meeting, "clientAddressId"));
        assertEquals("Sales visit", MeetingSteps.str(meeting, "reason"));
        assertEquals(form.encodeToBase64("Agreed on the monthly contract"), MeetingSteps.str(meeting, "conclusion"));
        assertEquals("COMPLETED", MeetingSteps.str(MeetingSteps.stored("followUps", 1), "communicationFollowUpStatus"));
        AppDriver.waitUntil("the answer", () -> "Meeting created successfully".equals(AppDriver.alertMessage()));

        CommunicationActivity history = (CommunicationActivity) AppDriver.tile(dashboard, "Meetings");
        AppDriver.waitUntil("the meeting in the history", () -> {
            MeetingSteps.layOut(history.getWindow().getDecorView());
            return AppDriver.screenText(history).contains("Sharma Traders");
        });
        RecyclerView visits = history.findViewById(R.id.recycler_visit);
        AppDriver.row(visits, "Sharma Traders").findViewById(R.id.btnRout).performClick();
        Activity route = AppDriver.follow(history);
        String day = new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date(MeetingSteps.num(meeting, "createdDateTime")));
        String shown = org.robolectric.Shadows.shadowOf((android.webkit.WebView) route.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(shown, shown.contains("fromDate=" + android.net.Uri.encode(day)) && shown.contains("userId=1"));

        AppDriver.type(history, R.id.etSearchInput, "Patil");
        MeetingSteps.layOut(history.getWindow().getDecorView());
        assertFalse(AppDriver.screenText(history).contains("Sharma Traders"));
        AppDriver.type(history, R.id.etSearchInput, "");
        MeetingSteps.layOut(history.getWindow().getDecorView());
        assertTrue(AppDriver.screenText(history).contains("Sharma Traders"));

        // one user's meetings (the communication history): a colleague has none
        history.findViewById(R.id.atvUserList).performClick();
        AppDriver.settle();
        AppDriver.pick("Sunita Rao");
        AppDriver.waitUntil("the colleague's meetings", () -> {
            MeetingSteps.layOut(history.getWindow().getDecorView());
            return !AppDriver.screenText(history).contains("Sharma Traders");
        });
    }

    @Test
    public void theLocationPermissionGrantedAtTheFormsPromptLocatesTheMeeting() throws Exception {
        DashboardActivity dashboard = MeetingSteps.logInWithOdDay(true);
        String[] location = {android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION};
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).denyPermissions(location);
        DynamicAddMeetingActivity form = startFollowUpMeeting(dashboard);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(location);
        form.onRequestPermissionsResult(11, location, new int[]{0, 0});
        locate(DynamicAddMeetingActivity.class, form, AT_CLIENT);
        field(form, "Discussion Summary").setText("Agreed on the monthly contract");
        AppDriver.click(form, R.id.btn_submit_dy);
        AppDriver.waitUntil("the saved meeting", () -> !MeetingSteps.all("meetings").isEmpty());
        assertEquals(AT_CLIENT[0] + "," + AT_CLIENT[1], MeetingSteps.str(MeetingSteps.all("meetings").get(0), "latLong"));
    }

    @Test
    public void theFormRefusesAnEmptyRequiredFieldAndAPlaceFarFromTheClient() throws Exception {
        DynamicAddMeetingActivity form = startFollowUpMeeting(MeetingSteps.logInWithOdDay(true));
        locate(DynamicAddMeetingActivity.class, form, FAR_AWAY);
        AppDriver.click(form, R.id.btn_submit_dy);
        assertEquals("Field is required", String.valueOf(field(form, "Discussion Summary").getError()));

        field(form, "Discussion Summary").setText("Agreed on the monthly contract");
        AppDriver.settle();
        AppDriver.click(form, R.id.btn_submit_dy);
        AppDriver.settle();
        assertEquals("You are not near to Location of this client so you can not create this meeting", AppDriver.alertMessage());
        assertTrue(MeetingSteps.all("meetings").isEmpty());
    }

    @Test
    public void aMeetingNeedsTheOdDayOn() throws Exception {
        DashboardActivity dashboard = MeetingSteps.logInWithOdDay(false);
        CommunicationActivity meetings = (CommunicationActivity) AppDriver.tile(dashboard, "Meetings");
        AppDriver.click(meetings, R.id.ivAdd);
        assertEquals("First Start the OD from dashboard", AppDriver.alertMessage());
    }

    @Test
    public void aMeetingWithoutClientIsSavedAtTheServersStartTime() throws Exception {
        DashboardActivity dashboard = MeetingSteps.logInWithOdDay(true);
        CommunicationActivity meetings = (CommunicationActivity) AppDriver.tile(dashboard, "Meetings");
        AppDriver.click(meetings, R.id.ivAdd);
        android.app.Dialog chooser = MeetingSteps.shownDialog();
        assertNotNull(chooser);
        locate(DialogUtils.class, null, AT_CLIENT);
        long before = System.currentTimeMillis();
        chooser.findViewById(R.id.btnMeetingWithoutClient).performClick();
        AppDriver.settle();
        assertEquals("Are you sure you want to start the meeting?", AppDriver.alertMessage());
        AppDriver.confirm();
        AppDriver.waitUntil("the saved meeting", () -> !MeetingSteps.all("meetings").isEmpty());
        JsonObject meeting = MeetingSteps.all("meetings").get(0);
        assertEquals(1, MeetingSteps.num(meeting, "userId"));
        assertEquals(0, MeetingSteps.num(meeting, "clientId"));
        assertEquals(AT_CLIENT[0] + "," + AT_CLIENT[1], MeetingSteps.str(meeting, "latLong"));
        assertTrue(MeetingSteps.num(meeting, "meetingOnDateTime") >= before);
        // created now, not at a fixed date and time
        assertEquals(DateTimeUtils.getDateFromMilliSec(before), MeetingSteps.str(meeting, "createDate"));
        String time = MeetingSteps.str(meeting, "createTime");
        assertTrue(time, time.equals(DateTimeUtils.getTimeFromMilliSec(before))
                || time.equals(DateTimeUtils.getTimeFromMilliSec(System.currentTimeMillis())));
    }

    @Test
    public void aVendorVisitIsSavedThroughTheLegacyForm() throws Exception {
        DashboardActivity dashboard = MeetingSteps.logInWithOdDay(true);
        CommunicationActivity meetings = (CommunicationActivity) AppDriver.tile(dashboard, "Meetings");
        AppDriver.click(meetings, R.id.ivAdd);
        android.app.Dialog chooser = MeetingSteps.shownDialog();
        chooser.findViewById(R.id.btn_vendor).performClick();
        chooser.findViewById(R.id.btnExistingVenderNew).performClick();
        VendorActivity vendors = (VendorActivity) AppDriver.follow(meetings);
        RecyclerView list = vendors.findViewById(R.id.leads_recycler_view);
        AppDriver.waitUntil("the vendors", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        AppDriver.row(list, "Singh Transport").performClick();
        AddNewCommunicationActivity form = (AddNewCommunicationActivity) AppDriver.follow(vendors);
        View visit = form.findViewById(R.id.layout_communication_visit);
        MeetingSteps.layOut(form.getWindow().getDecorView());
        ((android.widget.Spinner) visit.findViewById(R.id.spinnerReasonOfVisit)).setSelection(1);
        MeetingSteps.layOut(form.getWindow().getDecorView());
        AppDriver.settle();
        ((EditText) visit.findViewById(R.id.et_reason_of_visit)).setText("Rate negotiation");
        visit.findViewById(R.id.tv_date_of_visit).performClick();
        AppDriver.confirm();
        visit.findViewById(R.id.tv_time_of_visit).performClick();
        AppDriver.confirm();
        ((EditText) visit.findViewById(R.id.etRemarks)).setText("Wants a yearly contract");
        visit.findViewById(R.id.iv_add_card_new).performClick();
        AppDriver.settle();
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(AppDriver.picture(form))));
        AppDriver.waitUntil("the uploaded card", () -> "Image Added ".equals(AppDriver.alertMessage()));
        AppDriver.confirm();
        assertFalse("submit needs the conclusion", form.findViewById(R.id.btn_submit).isEnabled());
        ((EditText) visit.findViewById(R.id.et_conclusion)).setText("Sending revised rates");
        assertTrue(form.findViewById(R.id.btn_submit).isEnabled());

        AppDriver.click(form, R.id.btn_submit);
        AppDriver.waitUntil("the saved meeting", () -> !MeetingSteps.all("meetings").isEmpty());
        JsonObject meeting = MeetingSteps.all("meetings").get(0);
        assertEquals(1, MeetingSteps.num(meeting, "vendorId"));
        assertEquals("Gurpreet Singh", MeetingSteps.str(meeting, "contactPerson"));
        assertEquals("Sending revised rates", MeetingSteps.str(meeting, "conclusion"));
        assertTrue(MeetingSteps.str(meeting, "visitingCardUrl"), MeetingSteps.str(meeting, "visitingCardUrl").startsWith("http"));
        AppDriver.waitUntil("the answer", () -> "Meeting created successfully".equals(AppDriver.alertMessage()));
    }

    @Test
    public void aMeetingStartedWithAClientIsOfferedAgainOnTheDashboardAndSavedWithItsPhoto() throws Exception {
        DashboardActivity dashboard = MeetingSteps.logInWithOdDay(true);
        // the last fix, as the device's location service leaves it for the client list
        PreferenceUtils.setString(dashboard, PreferenceUtils.KEY_CURRENT_LATITUDE, "" + AT_CLIENT[0]);
        PreferenceUtils.setString(dashboard, PreferenceUtils.KEY_CURRENT_LONGITUDE, "" + AT_CLIENT[1]);
        CommunicationActivity meetings = (CommunicationActivity) AppDriver.tile(dashboard, "Meetings");
        AppDriver.click(meetings, R.id.ivAdd);
        android.app.Dialog chooser = MeetingSteps.shownDialog();
        chooser.findViewById(R.id.btn_client).performClick();
        chooser.findViewById(R.id.btnExistingClientNew).performClick();
        LeadActivity clients = (LeadActivity) AppDriver.follow(meetings);
        RecyclerView list = clients.findViewById(R.id.leads_recycler_view);
        AppDriver.waitUntil("the clients", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        AppDriver.row(list, "Sharma Traders").performClick();
        BranchesActivity branches = (BranchesActivity) AppDriver.follow(clients);
        RecyclerView rows = branches.findViewById(R.id.branch_recyler);
        AppDriver.waitUntil("the branches", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        AppDriver.row(rows, 0).performClick();
        AppDriver.settle();
        assertEquals("Are you sure you want to start the meeting?", AppDriver.alertMessage());
        AppDriver.confirm();
        android.app.Dialog started = AppDriver.field(branches, "meetingStartConfirmationDialog");
        AppDriver.waitUntil("the server's start time", started::isShowing);
        String startTime = ((TextView) started.findViewById(R.id.tvSelectDate)).getText().toString();

        // the app opened again: the dashboard offers the meeting left open
        DashboardActivity again = AppDriver.open(DashboardActivity.class, new Intent());
        android.app.Dialog pending = AppDriver.field(again, "meetingStartConfirmationDialog");
        AppDriver.waitUntil("the pending meeting", pending::isShowing);
        assertEquals(startTime, ((TextView) pending.findViewById(R.id.tvSelectDate)).getText().toString());
        pending.findViewById(R.id.btnScheduleSubmit).performClick();
        DynamicAddMeetingActivity form = (DynamicAddMeetingActivity) AppDriver.follow(again);
        AppDriver.waitUntil("the meeting template", () -> form.getWindow().getDecorView().findViewWithTag("Visiting Card") != null);
        assertEquals("Anil Sharma", field(form, "Contact Person").getText().toString());

        // the visiting card from the gallery, handed back through the form's own result path
        ViewGroup card = (ViewGroup) form.getWindow().getDecorView().findViewWithTag("Visiting Card").getParent();
        View image = AppDriver.find(card, ImageView.class);
        image.performClick();
        AppDriver.settle();
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(AppDriver.picture(form))));
        AppDriver.waitUntil("the uploaded card", () -> "Image Added ".equals(AppDriver.alertMessage()));
        AppDriver.confirm();

        locate(DynamicAddMeetingActivity.class, form, AT_CLIENT);
        field(form, "Discussion Summary").setText("Wants a quote for ten trucks");
        AppDriver.click(form, R.id.btn_submit_dy);
        AppDriver.waitUntil("the saved meeting", () -> !MeetingSteps.all("meetings").isEmpty());
        JsonObject meeting = MeetingSteps.all("meetings").get(0);
        assertEquals(1, MeetingSteps.num(meeting, "clientId"));
        assertEquals(startTime, "Meeting Start Time :-" + DateTimeUtils.getTimeFromMilliSec(MeetingSteps.num(meeting, "meetingOnDateTime")));
        assertTrue(MeetingSteps.str(meeting, "visitingCardUrl"), MeetingSteps.str(meeting, "visitingCardUrl").startsWith("http"));
    }

    @Test
    public void theReasonsPickedSayWhatTheyFillIn() throws Exception {
        DynamicAddMeetingActivity form = startFollowUpMeeting(MeetingSteps.logInWithOdDay(true));
        locate(DynamicAddMeetingActivity.class, form, AT_CLIENT);
        android.widget.Spinner reason = form.findViewById(R.id.reasonOfVisit);
        reason.setSelection(1);
        MeetingSteps.layOut(form.getWindow().getDecorView());
        AppDriver.settle();
        assertEquals(reason.getSelectedItem().toString(), field(form, "Discussion Summary").getText().toString());
        reason.setSelection(2); // fills in and submits
        MeetingSteps.layOut(form.getWindow().getDecorView());
        AppDriver.waitUntil("the submitted meeting", () -> !MeetingSteps.all("meetings").isEmpty());
        JsonObject meeting = MeetingSteps.all("meetings").get(0);
        assertEquals(form.encodeToBase64(MeetingSteps.str(meeting, "reason")), MeetingSteps.str(meeting, "conclusion"));
    }

    @Test
    public void theNextMeetingPickedInTheFormBecomesAFollowUp() throws Exception {
        DynamicAddMeetingActivity form = startFollowUpMeeting(MeetingSteps.logInWithOdDay(true));
        locate(DynamicAddMeetingActivity.class, form, AT_CLIENT);
        field(form, "Discussion Summary").setText("Demo next week");
        java.util.Calendar next = java.util.Calendar.getInstance();
        next.add(java.util.Calendar.DATE, 7);
        form.findViewById(R.id.ScheduledStartDate).performClick();
        AppDriver.pickDate(next);
        JobScreens.pickTime(10, 0);
        AppDriver.click(form, R.id.btn_submit_dy);
        assertEquals("Please select 'schedule to date' also if you add schedule meeting to continue.", AppDriver.alertMessage());
        AppDriver.confirm();
        assertTrue(MeetingSteps.all("meetings").isEmpty());

        form.findViewById(R.id.ScheduledEndDate).performClick();
        AppDriver.pickDate(next);
        JobScreens.pickTime(11, 0);
        int before = MeetingSteps.all("followUps").size();
        AppDriver.click(form, R.id.btn_submit_dy);
        AppDriver.waitUntil("the next follow-up", () -> MeetingSteps.all("followUps").size() > before);
        JsonObject followUp = MeetingSteps.all("followUps").get(before);
        assertEquals(1, MeetingSteps.num(followUp, "clientId"));
        assertEquals(1, MeetingSteps.num(followUp, "assignedTo"));
        assertEquals("SCHEDULED", MeetingSteps.str(followUp, "communicationFollowUpStatus"));
        assertEquals(DateTimeUtils.getDateFromMilliSec2(next.getTimeInMillis()),
                DateTimeUtils.getDateFromMilliSec2(MeetingSteps.num(followUp, "scheduledAt")));
        java.util.Calendar from = java.util.Calendar.getInstance(), to = java.util.Calendar.getInstance();
        from.setTimeInMillis(MeetingSteps.num(followUp, "meetingScheduledStartDateTime"));
        to.setTimeInMillis(MeetingSteps.num(followUp, "meetingScheduledEndDateTime"));
        assertEquals(DateTimeUtils.getDateFromMilliSec2(next.getTimeInMillis()), DateTimeUtils.getDateFromMilliSec2(from.getTimeInMillis()));
        assertEquals(10, from.get(java.util.Calendar.HOUR_OF_DAY));
        assertEquals(11, to.get(java.util.Calendar.HOUR_OF_DAY));
        AppDriver.waitUntil("the answer", () -> "Meeting created successfully".equals(AppDriver.alertMessage()));
    }
}
