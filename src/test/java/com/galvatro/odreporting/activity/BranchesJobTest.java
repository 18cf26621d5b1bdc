package com.galvatro.odreporting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.DialogFragment;
import com.galvatro.odreporting.AppDriver;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.models.BranchModel;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import backend.BackendServer;

/**
 * A client's branches: list (#34), add (#33, states and cities #30/#31), from a branch start a meeting (#36) or
 * schedule a follow-up (#42); adding a city (#32).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class BranchesJobTest {

    @Before
    public void setUp() {
        AppDriver.setUp();
    }

    @Test
    public void listAndAddABranch() throws Exception {
        DashboardActivity dashboard = AppDriver.logIn();
        LeadActivity leads = AppDriver.open(LeadActivity.class, LeadActivity.getIntent(dashboard, 20));
        AppDriver.waitFor(leads, "Patil Foods");
        AppDriver.type(leads, R.id.et_toolbar_search, "sharma");
        AppDriver.waitFor(leads, "Sharma Traders");
        AppDriver.clickText(leads, "Sharma Traders");
        AddNewLeadActivity details = (AddNewLeadActivity) AppDriver.follow(leads);
        AppDriver.click(details, R.id.branches);
        BranchesActivity branches = (BranchesActivity) AppDriver.follow(details);
        AppDriver.waitUntil("the branches", () -> AppDriver.screenText(branches).contains("12 Connaught Place, New Delhi"));

        AppDriver.click(branches, R.id.iv_refresh);
        AddNewBranchActivity form = (AddNewBranchActivity) AppDriver.follow(branches);
        AppDriver.click(form, R.id.btn_create);
        assertEquals("Please Enter Address", ShadowToast.getTextOfLatestToast());

        AppDriver.type(form, R.id.et_address, "7 MG Road");
        AppDriver.click(form, R.id.tv_state);
        AppDriver.pickInList(JobScreens.dialogOf(form, DialogFragment.class), "Karnataka");
        AppDriver.click(form, R.id.tv_city);
        AppDriver.pickInList(JobScreens.dialogOf(form, DialogFragment.class), "Bengaluru");
        AppDriver.click(form, R.id.btn_create);
        AppDriver.waitUntil("the branch saved", form::isFinishing);
        JsonArray stored = BackendServer.store().byId("clients", 1).getAsJsonArray("clientBranches");
        assertEquals(2, stored.size());
        JsonObject added = stored.get(1).getAsJsonObject();
        assertEquals("7 MG Road", added.get("address").getAsString());
        assertEquals(4, added.get("cityId").getAsLong());

        BranchesActivity again = AppDriver.open(BranchesActivity.class, branches.getIntent());
        AppDriver.waitUntil("the new branch listed", () -> AppDriver.screenText(again).contains("7 MG Road"));
    }

    /** Picks Sharma Traders in the clients list the meeting chooser opens and returns its branches. */
    private static BranchesActivity branchesForAMeeting(DashboardActivity dashboard) throws Exception {
        CommunicationActivity meetings = (CommunicationActivity) AppDriver.tile(dashboard, "Meetings");
        AppDriver.click(meetings, R.id.ivAdd);
        MeetingSteps.shownDialog().findViewById(R.id.btnExistingClientNew).performClick();
        LeadActivity leads = (LeadActivity) AppDriver.follow(meetings);
        JobScreens.pickClient(leads, "Sharma Traders");
        return (BranchesActivity) AppDriver.follow(leads);
    }

    @Test
    public void startAMeetingFromABranch() throws Exception {
        MeetingSteps.locationOn();
        DashboardActivity dashboard = MeetingSteps.logInWithOdDay(true);
        // the last fix the location service stored: at the client's branch
        PreferenceUtils.setString(dashboard, PreferenceUtils.KEY_CURRENT_LATITUDE, "28.6316");
        PreferenceUtils.setString(dashboard, PreferenceUtils.KEY_CURRENT_LONGITUDE, "77.2168");
        BranchesActivity branches = branchesForAMeeting(dashboard);
        RecyclerView list = branches.findViewById(R.id.branch_recyler);
        AppDriver.waitUntil("the branches", () -> list.getAdapter().getItemCount() > 0);
        AppDriver.row(list, "Connaught Place").performClick();
        AppDriver.settle();
        assertEquals("Are you sure you want to start the meeting?", AppDriver.alertMessage());
        AppDriver.confirm();
        AppDriver.waitUntil("the server's start time", () -> MeetingSteps.shownDialog() != null
                && MeetingSteps.shownDialog().findViewById(R.id.btnScheduleSubmit) != null);
        Dialog started = MeetingSteps.shownDialog();
        String shown = ((TextView) started.findViewById(R.id.tvSelectDate)).getText().toString();
        assertEquals("Meeting Start Time :-" + PreferenceUtils.getString(branches, "MeetingStartTime"), shown);
        started.findViewById(R.id.btnScheduleSubmit).performClick();
        Intent meeting = shadowOf(branches).getNextStartedActivity();
        assertEquals(com.galvatro.odreporting.DynamicAddMeetingActivity.class.getName(), meeting.getComponent().getClassName());
        assertEquals("1", meeting.getStringExtra("client_id"));
        assertEquals("1", ((BranchModel) meeting.getParcelableExtra("branch")).getId());
        assertTrue(branches.isFinishing());
    }

    @Test
    public void aMeetingFarFromTheBranchIsRefused() throws Exception {
        MeetingSteps.locationOn();
        DashboardActivity dashboard = MeetingSteps.logInWithOdDay(true);
        PreferenceUtils.setString(dashboard, PreferenceUtils.KEY_CURRENT_LATITUDE, "18.5204");
        PreferenceUtils.setString(dashboard, PreferenceUtils.KEY_CURRENT_LONGITUDE, "73.8567");
        BranchesActivity branches = branchesForAMeeting(dashboard);
        RecyclerView list = branches.findViewById(R.id.branch_recyler);
        AppDriver.waitUntil("the branches", () -> list.getAdapter().getItemCount() > 0);
        AppDriver.row(list, "Connaught Place").performClick();
        AppDriver.settle();
        AppDriver.confirm();
        assertEquals("You are not near to Location of this client so you can not create this communication", AppDriver.alertMessage());
        assertNull(shadowOf(branches).getNextStartedActivity());
    }

    @Test
    public void scheduleAFollowUpAtABranch() throws Exception {
        DashboardActivity dashboard = AppDriver.logIn();
        LeadActivity leads = AppDriver.open(LeadActivity.class, LeadActivity.getIntent(dashboard, 20));
        RecyclerView clients = leads.findViewById(R.id.leads_recycler_view);
        AppDriver.waitUntil("the clients", () -> AppDriver.row(clients, "Sharma Traders") != null);
        AppDriver.row(clients, "Sharma Traders").findViewById(R.id.btnSchedule).performClick();
        BranchesActivity branches = (BranchesActivity) AppDriver.follow(leads);
        RecyclerView list = branches.findViewById(R.id.branch_recyler);
        AppDriver.waitUntil("the branches", () -> list.getAdapter().getItemCount() > 0);
        AppDriver.row(list, "Connaught Place").performClick();
        AppDriver.settle();
        Dialog schedule = MeetingSteps.shownDialog();
        schedule.findViewById(R.id.btnScheduleSubmit).performClick();
        assertEquals("Select date to continue", ShadowToast.getTextOfLatestToast());

        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 2);
        schedule.findViewById(R.id.atvFromDateNew).performClick();
        AppDriver.pickDate(day);
        JobScreens.pickTime(10, 0);
        schedule.findViewById(R.id.atvToDateNew).performClick();
        AppDriver.pickDate(day);
        JobScreens.pickTime(11, 30);
        ((TextView) schedule.findViewById(R.id.etSceduleRemark)).setText("Quarterly review");
        schedule.findViewById(R.id.btnScheduleSubmit).performClick();
        AppDriver.waitUntil("the follow-up saved", () -> MeetingSteps.all("followUps").stream()
                .anyMatch(f -> "Quarterly review".equals(MeetingSteps.str(f, "remarks"))));
        JsonObject saved = MeetingSteps.all("followUps").stream()
                .filter(f -> "Quarterly review".equals(MeetingSteps.str(f, "remarks"))).findFirst().get();
        assertEquals(1, MeetingSteps.num(saved, "clientId"));
        assertEquals(1, MeetingSteps.num(saved, "branchId"));
        assertEquals(1, MeetingSteps.num(saved, "assignedTo"));
        Calendar scheduled = Calendar.getInstance();
        scheduled.setTimeInMillis(MeetingSteps.num(saved, "scheduledAt"));
        assertEquals(day.get(Calendar.DAY_OF_YEAR), scheduled.get(Calendar.DAY_OF_YEAR));
        // the day of the date field at the time of day picked
        scheduled.setTimeInMillis(MeetingSteps.num(saved, "meetingScheduledStartDateTime"));
        assertEquals(day.get(Calendar.DAY_OF_YEAR), scheduled.get(Calendar.DAY_OF_YEAR));
        assertEquals(10, scheduled.get(Calendar.HOUR_OF_DAY));
        AppDriver.waitUntil("the answer", () -> "Meeting Scheduled Successfully".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void addACity() throws Exception {
        AppDriver.logIn();
        AddCityActivity form = AppDriver.open(AddCityActivity.class, new android.content.Intent());
        java.util.List<?> states = AppDriver.field(form, "stateModels");
        AppDriver.waitUntil("the states", () -> !states.isEmpty());
        AppDriver.click(form, R.id.tv_state);
        AppDriver.pickInList(JobScreens.dialogOf(form, DialogFragment.class), "Karnataka");
        AppDriver.click(form, R.id.btn_submit);
        assertEquals("Please Enter City", ShadowToast.getTextOfLatestToast());

        AppDriver.type(form, R.id.et_city, "Mysuru");
        AppDriver.click(form, R.id.btn_submit);
        AppDriver.waitUntil("the city added", () -> "City Added".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, BackendServer.store().where("cities", c -> c.get("name").getAsString().equals("Mysuru")
                && c.get("stateId").getAsLong() == 3).size());

        AppDriver.click(form, R.id.btn_submit);
        AppDriver.waitUntil("the answer", () -> AppDriver.alertMessage() != null);
        assertEquals("City already exists", AppDriver.alertMessage());
    }
}
