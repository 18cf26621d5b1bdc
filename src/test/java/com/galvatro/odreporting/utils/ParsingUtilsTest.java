package com.galvatro.odreporting.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galvatro.odreporting.models.BaseModel;
import com.galvatro.odreporting.models.ConfigurationModel;
import com.galvatro.odreporting.models.OutdoorsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Server answers turned into the app's models. */
@RunWith(RobolectricTestRunner.class)
public class ParsingUtilsTest {

    @Test
    public void configurationGivesTilesFlagsAndBlockedDomains() {
        ConfigurationModel.getBlockedDomains().clear();
        ConfigurationModel model = ParsingUtils.parseConfigModel("{\"responseCode\":200,\"data\":{"
                + "\"configuration\":[{\"id\":1,\"name\":\"Outdoor Duty\"},{\"id\":4,\"name\":\"Leads\"}],"
                + "\"applicatioVersion\":\"24.19\",\"latLongUpdate\":true,\"showAmount\":true,"
                + "\"blockedDomain\":[{\"name\":\"gmail.com\"}]}}");
        assertEquals(2, model.getTabsModels().size());
        assertEquals(4, model.getTabsModels().get(1).getId());
        assertEquals("24.19", model.getApplicationVersion());
        assertTrue("force update unless the server says no", model.getIsForceUpdate());
        assertTrue(model.isLatlnUpdate());
        assertFalse(model.isLatlnCreate());
        assertTrue(model.isShowAmount());
        assertEquals("gmail.com", ConfigurationModel.getBlockedDomains().get(0));
    }

    @Test
    public void baseModelAndBrokenAnswers() {
        BaseModel ok = ParsingUtils.parseBaseModel("{\"responseCode\":403,\"responseDescription\":\"Already started\"}");
        assertEquals(403, ok.getResponseCode());
        assertEquals("Already started", ok.getResponseDesc());
        assertEquals(0, ParsingUtils.parseBaseModel("<html>").getResponseCode());
        assertNull("not JSON", ParsingUtils.parseStates("oops"));
        assertTrue(ParsingUtils.checkForEncode("bWVldGluZw=="));
        assertFalse(ParsingUtils.checkForEncode("met client"));
    }

    @Test
    public void outdoorHistoryInfersThePartyType() {
        ArrayList<OutdoorsModel> visits = ParsingUtils.parseOutdoorHistory("{\"data\":["
                + "{\"id\":1,\"clientName\":\"Acme\",\"km\":\"4.5\"},"
                + "{\"id\":2,\"vendorName\":\"Ravi\"},"
                + "{\"id\":3,\"name\":\"Walk-in\",\"type\":0},"
                + "{\"id\":4,\"type\":2,\"clientName\":\"Acme\"}]}");
        assertEquals(4, visits.size());
        assertEquals(1, visits.get(0).getType());
        assertEquals("4.5", visits.get(0).getDistance());
        assertEquals(2, visits.get(1).getType());
        assertEquals(3, visits.get(2).getType());
        assertEquals("sent type kept", 2, visits.get(3).getType());
    }

    @Test
    public void listsKeepEntriesThatLackAnOptionalPart() throws Exception {
        // a trip not yet delivered has no POD pictures; a lead may have no visiting card
        assertEquals(2, ParsingUtils.parseAdhocTripList("{\"data\":[{\"id\":1,\"tripDate\":\"100\",\"adhocExpenseDTOs\":[]},"
                + "{\"id\":2,\"tripDate\":\"200\",\"adhocExpenseDTOs\":[],\"tripPODImages\":[{\"url\":\"a.jpg\",\"docketNo\":\"D1\"}]}]}").size());
        assertEquals(2, ParsingUtils.parseLeadArray("{\"data\":[{\"id\":1,\"name\":\"Acme\",\"clientBranches\":[]},"
                + "{\"id\":2,\"name\":\"Ravi\",\"clientBranches\":[],\"visitingCardUrl\":\"a.jpg\"}]}").size());
        assertEquals("3", ParsingUtils.parseDocketJson(new org.json.JSONArray("[{\"docketNumber\":\"D1\",\"totalPackets\":3}]"))
                .get(0).getNoOfPackets());
    }
}
