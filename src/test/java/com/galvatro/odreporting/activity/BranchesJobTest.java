package com.galvatro.odreporting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvatro.odreporting.AppDriver;
import com.galvatro.odreporting.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** A client's branches: list (#34), add (#33, states and cities #30/#31); adding a city (#32). */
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
        JobSteps.waitFor(leads, "Patil Foods");
        AppDriver.type(leads, R.id.et_toolbar_search, "sharma");
        JobSteps.waitFor(leads, "Sharma Traders");
        JobSteps.clickText(leads, "Sharma Traders");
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
        JobSteps.pickFromListDialog(form, true, "Karnataka");
        AppDriver.click(form, R.id.tv_city);
        JobSteps.pickFromListDialog(form, false, "Bengaluru");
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

    @Test
    public void addACity() throws Exception {
        AppDriver.logIn();
        AddCityActivity form = AppDriver.open(AddCityActivity.class, new android.content.Intent());
        JobSteps.pickFromListDialog(form, true, "Karnataka");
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
