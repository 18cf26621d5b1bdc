/*
 * Turns server responses, given as JSON text or as parsed org.json objects, into the app's model
 * objects, with one static method for each response shape. Most methods take the "data" member of
 * the top-level object, walk its array, and copy named keys into a new model. They use the lenient
 * opt* getters, which give empty text, 0, false or NaN for a missing key, and return the list they
 * built. Most parse failures are caught and printed, so a caller usually gets an empty or partly
 * filled list or a default model; a few methods return null and a few let exceptions through.
 * Nested arrays such as trip expenses and dockets go through private helpers, and the expense
 * response is mapped with Gson.
 */
package com.galvatro.odreporting.utils;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.galvatro.odreporting.models.AdhocExpenseModel;
import com.galvatro.odreporting.models.AdhocTripModel;
import com.galvatro.odreporting.models.AproverListModel;
import com.galvatro.odreporting.models.BaseModel;
import com.galvatro.odreporting.models.BidModel;
import com.galvatro.odreporting.models.BranchModel;
import com.galvatro.odreporting.models.CityModel;
import com.galvatro.odreporting.models.ClientModel;
import com.galvatro.odreporting.models.ClientStatusIdNameModel;
import com.galvatro.odreporting.models.CommunicationModel;
import com.galvatro.odreporting.models.ConfigurationModel;
import com.galvatro.odreporting.models.ConsigneeModel;
import com.galvatro.odreporting.models.CustomerModel;
import com.galvatro.odreporting.models.DailyReportModel;
import com.galvatro.odreporting.models.DashboardReportModel;
import com.galvatro.odreporting.models.DocketModel;
import com.galvatro.odreporting.models.DriverSearchModel;
import com.galvatro.odreporting.models.EmpWiseModel;
import com.galvatro.odreporting.models.ExpenseCategoryModel;
import com.galvatro.odreporting.models.FixedEmpWiseModel;
import com.galvatro.odreporting.models.FollowUpModel;
import com.galvatro.odreporting.models.GetComapnyvariferModel;
import com.galvatro.odreporting.models.HistoryModel;
import com.galvatro.odreporting.models.LeadModel;
import com.galvatro.odreporting.models.OutdoorsModel;
import com.galvatro.odreporting.models.Performance;
import com.galvatro.odreporting.models.PincodeModel;
import com.galvatro.odreporting.models.PodModel;
import com.galvatro.odreporting.models.ProfitPerformance;
import com.galvatro.odreporting.models.PudModel;
import com.galvatro.odreporting.models.ReminderModel;
import com.galvatro.odreporting.models.RequirementModel;
import com.galvatro.odreporting.models.StateModel;
import com.galvatro.odreporting.models.TabsModel;
import com.galvatro.odreporting.models.TireModel;
import com.galvatro.odreporting.models.VehicleCatogaryModel;
import com.galvatro.odreporting.models.VehicleModel;
import com.galvatro.odreporting.models.VendorModel;
import com.galvatro.odreporting.models.VendorsModel;
import com.galvatro.odreporting.models.testModel.Data;
import com.galvatro.odreporting.models.testModel.EXpenseClassModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and no fields, so callers use it without creating an instance;
 * parseConfigModel is the one method that writes outside its returned object, through
 * ConfigurationModel's static blocked-domain accessor.
 */
public class ParsingUtils {
    /**
     * Builds sender-side ConsigneeModel entries from the "from..." keys of each element of "data";
     * parseConsigneeList fills the same model type from the "to..." keys.
     */
    public static ArrayList<ConsigneeModel> parseConsignorList(String response) {

        ArrayList<ConsigneeModel> models = new ArrayList<>();

        try {

            JSONArray jsonArray = new JSONObject(response).optJSONArray("data");

            // A response without a "data" array returns the empty list at once instead of failing
            // on length() below.
            if (jsonArray == null) return models;

            for (int i = 0; i < jsonArray.length(); i++) {

                // optJSONObject gives null for a slot that isn't an object; the setter calls below
                // then throw, and the catch keeps the entries built before that slot.
                JSONObject jsonObject = jsonArray.optJSONObject(i);

                ConsigneeModel model = new ConsigneeModel();
                model.setId(jsonObject.optString("id"));
                model.setName(jsonObject.optString("fromContactPersonName"));
                model.setPhone(jsonObject.optString("fromcontactphone"));
                model.setAddress(jsonObject.optString("fromAddress"));

                // City, pin code and state are nested objects, and each is copied only when
                // present, so a missing one leaves that pair of id and name fields at the model's
                // defaults.
                if (jsonObject.optJSONObject("fromCity") != null) {
                    JSONObject jsonObject1 = jsonObject.optJSONObject("fromCity");
                    model.setCityId(jsonObject1.optString("id"));
                    model.setCity(jsonObject1.optString("cityName"));
                }

                if (jsonObject.optJSONObject("fromPinCodes") != null) {
                    JSONObject jsonObject1 = jsonObject.optJSONObject("fromPinCodes");
                    model.setPincodeId(jsonObject1.optString("id"));
                    model.setPincode(jsonObject1.optString("pinCode"));

                }

                if (jsonObject.optJSONObject("fromState") != null) {
                    JSONObject jsonObject1 = jsonObject.optJSONObject("fromState");
                    model.setStateId(jsonObject1.optString("id"));
                    model.setState(jsonObject1.optString("stateName"));
                }

                models.add(model);
            }

        } catch (Exception e) {
            // Any failure, including malformed JSON text, is printed and swallowed; the caller
            // gets the entries added before it.
            e.printStackTrace();
        }

        return models;
    }

    /**
     * Reads pin code rows, keeping the id, the code and three flags; a missing flag reads as false
     * through optBoolean.
     */
    public static ArrayList<PincodeModel> parsePincodeList(String response) {

        ArrayList<PincodeModel> models = new ArrayList<>();

        try {
            // There is no null check here: a missing "data" array throws on length() inside the
            // try, and the method returns an empty list.
            JSONArray jsonArray = new JSONObject(response).optJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.optJSONObject(i);
                PincodeModel model = new PincodeModel();
                model.setId(jsonObject.optString("id"));
                model.setPincode(jsonObject.optString("pinCode"));
                // The key spellings, such as "withInDelieveryArea" and the all-lowercase
                // "isserviceable", must match the server exactly, because optBoolean gives false
                // for any key it doesn't find.
                model.setWithInDeliveryArea(jsonObject.optBoolean("withInDelieveryArea"));
                model.setActive(jsonObject.optBoolean("isActive"));
                model.setServiceable(jsonObject.optBoolean("isserviceable"));
                models.add(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return models;

    }

    /**
     * Fills StateModel objects with each city's numeric id and its "cityName".
     */
    public static ArrayList<StateModel> parseCityList(String response) {

        ArrayList<StateModel> models = new ArrayList<>();

        try {

            JSONArray jsonArray = new JSONObject(response).optJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.optJSONObject(i);
                StateModel model = new StateModel();
                // Integer.valueOf on the id text turns "42" into 42. It throws
                // NumberFormatException when the id is missing (optString gives "") or not
                // numeric, such as "12a"; the catch then ends the loop and returns the cities read
                // before it.
                model.setId(Integer.valueOf(jsonObject.optString("id")));
                model.setName(jsonObject.optString("cityName"));
                models.add(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return models;
    }

    /**
     * Takes an already parsed response whose "data" object holds "communicationFollowUpDTOList",
     * and builds one FollowUpModel per entry through the long positional constructor below.
     */
    public static ArrayList<FollowUpModel> parseFollowUp(JSONObject jsons) {
        ArrayList<FollowUpModel> models = new ArrayList<>();
        // data is read outside the try but first used inside it, so a missing "data" object throws
        // within the try and yields an empty list.
        JSONObject data = jsons.optJSONObject("data");
        try {
            JSONArray jsonArray = data.optJSONArray("communicationFollowUpDTOList");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                JSONObject clientModel = jsonObject.optJSONObject("client");

                // The creator and assignee objects are required. If either is absent, the reads
                // below throw, the outer catch ends the loop, and only the follow-ups before this
                // entry are returned.
                JSONObject cratedByUser = jsonObject.optJSONObject("cretedByUser");
                String createdby = cratedByUser.optString("name");
                String createdbyId = cratedByUser.optString("id");
                String createdbyEmp = cratedByUser.optString("empCode");

                // Autoboxed from optBoolean, so it is never null; a missing flag becomes false.
                Boolean isReAssignedButtonShow = jsonObject.optBoolean("isReAssignedButtonShow");

                JSONObject assignedToUser = jsonObject.optJSONObject("assignedToUser");

                String assignedby = assignedToUser.optString("name");
                String assignedbyid = assignedToUser.optString("id");
                String assignedbyEmp = assignedToUser.optString("empCode");


                // The last-assignee fields stay empty text when "lastAssignedToUser" is absent;
                // the inner try keeps a failure here from dropping the whole follow-up.
                String lastAssignedby = "";
                String lastAssignedbyid = "";
                String lastAssignedbyEmp = "";

                try {

                    if (jsonObject.optJSONObject("lastAssignedToUser") != null) {

                        JSONObject lastAssignedToUser = jsonObject.optJSONObject("lastAssignedToUser");

                        lastAssignedby = lastAssignedToUser.optString("name");
                        lastAssignedbyid = lastAssignedToUser.optString("id");
                        lastAssignedbyEmp = lastAssignedToUser.optString("empCode");

                    }
                } catch (Exception e) {

                    e.printStackTrace();

                }


                // Same pattern for the re-assigning user.
                String reAssignedBy = "";
                String reAssignedByid = "";
                String reAssignedByEmp = "";

                try {

                    if (jsonObject.optJSONObject("reAssignedByUser") != null) {

                        JSONObject reAssignedByUser = jsonObject.optJSONObject("reAssignedByUser");

                        reAssignedBy = reAssignedByUser.optString("name");
                        reAssignedByid = reAssignedByUser.optString("id");
                        reAssignedByEmp = reAssignedByUser.optString("empCode");

                    }
                } catch (Exception e) {

                    e.printStackTrace();

                }

                String name = clientModel.optString("name");
                String status = jsonObject.optString("communicationFollowUpStatus");
                String nextFollowUp = jsonObject.optString("scheduledAt");
                String reSchedule = jsonObject.optString("reScheduledDate");
                String remark;

                // When the raw remark isn't the text "null" and Utils.isBase64 accepts the trimmed
                // remark, the model stores the result of Utils.decodeBase64 on it. Otherwise the
                // untrimmed raw text is kept, including the text "null" itself.
                if (!jsonObject.optString("remarks").equals("null") && Utils.isBase64(jsonObject.optString("remarks").trim())) {
                    remark = Utils.decodeBase64(jsonObject.optString("remarks").trim());
                } else {
                    remark = jsonObject.optString("remarks");
                }
                String updateremark = jsonObject.optString("updatedRemarks");
                String commCompletionStatus = jsonObject.optString("commCompletionStatus");
                String StartDate = jsonObject.optString("meetingScheduledStartDateTime");
                String endDate = jsonObject.optString("meetingScheduledEndDateTime");
                String clientId = jsonObject.optString("clientId");
                String branchId = jsonObject.optString("branchId");
                String person = clientModel.optString("contactPerson");
                String contact = clientModel.optString("contactNo");

                String followUpId = jsonObject.optString("id");
                // The branch starts empty and stays empty when "branch" is absent, so the model is
                // always given a non-null BranchModel. The branch name is stored through
                // setAddress, and the latitude comes from the key spelled "lattitude".
                BranchModel branch = new BranchModel();

                if (jsonObject.optJSONObject("branch") != null) {
                    JSONObject branchJson = jsonObject.optJSONObject("branch");

                    if (branchJson != null) {
                        branch.setLat(branchJson.optString("lattitude"));
                        branch.setLon(branchJson.optString("longitude"));
                        branch.setId(branchJson.optString("id"));
                        branch.setAddress(branchJson.optString("name"));
                    }
                }

                // The 28 arguments are positional and mostly strings, so a swap would still
                // compile. The creator's employee code comes after the update remark, and the
                // completion status and meeting start and end sit between the last-assignee and
                // re-assigner triples.
                models.add(new FollowUpModel(followUpId, name, status, remark, nextFollowUp, reSchedule,
                        createdby, createdbyId, clientId, branchId, person, contact, branch, updateremark, createdbyEmp, assignedby, assignedbyid, assignedbyEmp, isReAssignedButtonShow, lastAssignedby, lastAssignedbyid,
                        lastAssignedbyEmp, commCompletionStatus, StartDate, endDate, reAssignedBy, reAssignedByid, reAssignedByEmp));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return models;

    }

    /**
     * Returns the data list of the EXpenseClassModel that Gson builds from the response text, so
     * what the caller receives follows how Data maps the JSON.
     */
    public static ArrayList<Data> parseExpense(JSONObject jsons) {

        EXpenseClassModel expenseClassModel;
        Gson gson = new Gson();
        // The object is turned back into text because Gson.fromJson is given a JSON string here,
        // not an org.json object.
        expenseClassModel = gson.fromJson(jsons.toString(), EXpenseClassModel.class);

        // Logs the response code and the full response body under the ExpenseDebug tag.
        Log.d("ExpenseDebug", String.valueOf(expenseClassModel.getResponseCode()));
        Log.d("ExpenseDebug", jsons.toString());
        ArrayList<Data> models = new ArrayList<>();

        // This part has no try, so a missing "data" array throws NullPointerException to the
        // caller on length().
        JSONArray jsonArray = jsons.optJSONArray("data");
        for (int i = 0; i < jsonArray.length(); i++) {

            JSONObject jsonObject = jsonArray.optJSONObject(i);
            int id = jsonObject.optInt("id");
            int userId = jsonObject.optInt("userId");
            String date = jsonObject.optString("expenseDate");
            String createdAt = jsonObject.optString("createdAt");
            String communicationId = jsonObject.optString("communicationId");
            String remarks = jsonObject.optString("remarks");
            String amount = jsonObject.optString("amount");
            JSONObject expenseObject = jsonObject.optJSONObject("hrmsExpenseTypeDto");
            String expenseId = expenseObject.optString("id");
            String expenseName = expenseObject.optString("hrmsExpenseName");
            JSONArray expenseFilesArray = jsonObject.optJSONArray("userFileExpenseDto");
        }
        return expenseClassModel.getData();
    }

    /**
     * Builds one GetComapnyvariferModel per element of "data" from its id, its company id and its
     * meeting-wise flag; missing numbers read as 0 and a missing flag reads as false.
     */
    public static ArrayList<GetComapnyvariferModel> pareseMeetingWise(JSONObject jsons) {

        ArrayList<GetComapnyvariferModel> companySettingApprovalModels = new ArrayList<>();
        // There is no try in this method, so any exception reaches the caller.
        JSONArray jsonArray = jsons.optJSONArray("data");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            int id = jsonObject.optInt("id");
            int hrmsCompanyId = jsonObject.optInt("hrmsCompanyId");
            boolean ismeetingwise = jsonObject.optBoolean("isMeetingWise");
            GetComapnyvariferModel model = new GetComapnyvariferModel(id, hrmsCompanyId, ismeetingwise);
            companySettingApprovalModels.add(model);
        }
        return companySettingApprovalModels;
    }


    /**
     * Collects only the id of each element's nested "user" object. Elements without a user object
     * are skipped, so the result can be shorter than "data".
     */
    public static ArrayList<AproverListModel> parseApproverList(JSONObject jsons) {
        ArrayList<AproverListModel> approverListModels = new ArrayList<>();
        JSONArray jsonArray = jsons.optJSONArray("data");
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                // The element itself is fetched with optJSONObject and used directly, so a slot
                // that isn't an object throws and ends the loop inside the try.
                JSONObject jsonObject = jsonArray.optJSONObject(i).optJSONObject("user");
                if (jsonObject != null) {
                    int id = jsonObject.optInt("id");
                    approverListModels.add(new AproverListModel(id));

                }

            }
            // Logs the collected models and their count under the ApproverListModel tag.
            Log.d("ApproverListModel", String.valueOf(approverListModels.toString()));
            Log.d("ApproverListModel", String.valueOf(approverListModels.size()));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return approverListModels;
    }

    /**
     * Follows parseCityList but takes the name from "stateName"; the same NumberFormatException
     * rule applies to a missing or non-numeric id.
     */
    public static ArrayList<StateModel> parseStateList(String response) {

        ArrayList<StateModel> models = new ArrayList<>();

        try {
            JSONArray jsonArray = new JSONObject(response).optJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.optJSONObject(i);
                StateModel model = new StateModel();
                model.setId(Integer.valueOf(jsonObject.optString("id")));
                model.setName(jsonObject.optString("stateName"));
                models.add(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return models;

    }

    /**
     * Mirrors parseConsignorList for the receiving side. Person, phone and address come from
     * "toPerson", "toContactPersonPhone" and "toAddress", and the nested city, pin code and state
     * come from "toCity", "toPinCodes" and "toState".
     */
    public static ArrayList<ConsigneeModel> parseConsigneeList(String response) {

        ArrayList<ConsigneeModel> models = new ArrayList<>();

        try {

            JSONArray jsonArray = new JSONObject(response).optJSONArray("data");

            if (jsonArray == null) return models;

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.optJSONObject(i);

                ConsigneeModel model = new ConsigneeModel();
                model.setId(jsonObject.optString("id"));
                model.setName(jsonObject.optString("toPerson"));
                model.setPhone(jsonObject.optString("toContactPersonPhone"));
                model.setAddress(jsonObject.optString("toAddress"));

                if (jsonObject.optJSONObject("toCity") != null){
                    JSONObject jsonObject1 = jsonObject.optJSONObject("toCity");
                    model.setCityId(jsonObject1.optString("id"));
                    model.setCity(jsonObject1.optString("cityName"));
                }

                if (jsonObject.optJSONObject("toPinCodes") != null){
                    JSONObject jsonObject1 = jsonObject.optJSONObject("toPinCodes");
                    model.setPincodeId(jsonObject1.optString("id"));
                    model.setPincode(jsonObject1.optString("pinCode"));

                }

                if (jsonObject.optJSONObject("toState") != null){
                    JSONObject jsonObject1 = jsonObject.optJSONObject("toState");
                    model.setStateId(jsonObject1.optString("id"));
                    model.setState(jsonObject1.optString("stateName"));
                }

                models.add(model);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return models;
    }

    /**
     * Finds "orderList" and hands it to parseOrderJson; when the key is absent or isn't an array,
     * the caller gets a new empty list.
     */
    public static ArrayList<HistoryModel> parseHistoryJson(JSONObject jsonObject) {

        ArrayList<HistoryModel> tripModels;

        JSONArray jsonArray = jsonObject.optJSONArray("orderList");

        if (jsonArray != null) {
            tripModels = parseOrderJson(jsonArray);
        } else {
            tripModels = new ArrayList<>();
        }

        return tripModels;

    }

    /**
     * Turns each order into a HistoryModel. A slot that isn't an object still adds an empty model,
     * so the result holds one model per array slot unless an exception stops the loop first.
     */
    public static ArrayList<HistoryModel> parseOrderJson(JSONArray jsonArray) {

        ArrayList<HistoryModel> models = new ArrayList<>();

        if (jsonArray != null) {
            try {
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jsonObject = jsonArray.optJSONObject(i);

                    HistoryModel model = new HistoryModel();

                    if (jsonObject != null) {

                        model.setId(jsonObject.optLong("id"));
                        model.setOrderNumber(jsonObject.optString("orderNumber"));

                        // The branch and pin code lookups have their own try, so a failure there
                        // leaves only those fields unset while the rest of the order is still
                        // read.
                        try {

                            //For Branch Name
                            if (jsonObject.optJSONObject("branch") != null)
                                model.setBranchName(jsonObject.optJSONObject("branch").optString("branchName"));

                            //for pinCode
                            if (jsonObject.optJSONObject("fromPincodeId") != null)
                                model.setFromPinCode(jsonObject.optJSONObject("fromPincodeId").optString("pinCode"));

                            if (jsonObject.optJSONObject("toPincodeId") != null)
                                model.setToPinCode(jsonObject.optJSONObject("toPincodeId").optString("pinCode"));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The pickup time and the creation time below are read as longs, which
                        // give 0 when missing.
                        model.setPickUpDateTime(jsonObject.optLong("expectedPickupDate"));
                        model.setContactPerson(jsonObject.optString("contactPersonName"));
                        model.setContactPersonMobile(jsonObject.optString("contactPersonMobile"));

                        // The weight keys keep the server's spellings "toalActualWeight" and
                        // "totalValumaticWeight"; optString gives empty text if either is absent.
                        model.setApproxWeight(jsonObject.optString("toalActualWeight"));
                        model.setVolumetricWeight(jsonObject.optString("totalValumaticWeight"));

                        // has() only tests that the key exists; the pickup person's name and
                        // number are then read from its value as an object.
                        if (jsonObject.has("pickupAssignedTo")) {
                            model.setPodName(jsonObject.optJSONObject("pickupAssignedTo").optString("name"));
                            model.setPodNumber(jsonObject.optJSONObject("pickupAssignedTo").optString("contactNumber"));
                        }

                        // When "totalPackets" is absent, the packet count keeps the model's
                        // default; parseDocketJson sets empty text in that case.
                        if (jsonObject.has("totalPackets"))
                            model.setNoOfPackets(jsonObject.optString("totalPackets"));

                        // Docket numbers are gathered into their own list; a missing "dockets" key
                        // gives an empty list rather than null.
                        JSONArray dockets = jsonObject.optJSONArray("dockets");
                        ArrayList<String> docketList = new ArrayList<>();
                        if (dockets != null) {
                            for (int j = 0; j < dockets.length(); j++) {
                                docketList.add(dockets.optJSONObject(j).optString("docketNumber"));
                            }
                        }

                        model.setCreatedDate(jsonObject.optLong("createdAt"));
                        model.setDocketList(docketList);

                    }

                    models.add(model);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return models;

    }

    /**
     * Fills the same HistoryModel as parseOrderJson, but from docket records. The id comes from
     * "docketId", the order number field holds "docketNumber", the destination pin code comes from
     * "toPinCodes", and the contact comes from the receiver keys.
     */
    public static ArrayList<HistoryModel> parseDocketJson(JSONArray jsonArray) {

        ArrayList<HistoryModel> models = new ArrayList<>();

        if (jsonArray != null) {
            try {
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jsonObject = jsonArray.optJSONObject(i);

                    HistoryModel model = new HistoryModel();


                    if (jsonObject != null) {

                        // A non-object slot still adds an empty model below, which keeps the
                        // one-model-per-slot rule of parseOrderJson.
                        model.setId(jsonObject.optLong("docketId"));
                        model.setOrderNumber(jsonObject.optString("docketNumber"));

                        try {
                            //For Branch Name
                            if (jsonObject.optJSONObject("branch") != null)
                                model.setBranchName(jsonObject.optJSONObject("branch").optString("branchName"));

                            //for pinCode
                            if (jsonObject.optJSONObject("fromPincodeId") != null)
                                model.setFromPinCode(jsonObject.optJSONObject("fromPincodeId").optString("pinCode"));

                            if (jsonObject.optJSONObject("toPinCodes") != null)
                                model.setToPinCode(jsonObject.optJSONObject("toPinCodes").optString("pinCode"));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        model.setPickUpDateTime(jsonObject.optLong("expectedPickupDate"));
                        model.setContactPerson(jsonObject.optString("toContactPerson"));
                        model.setContactPersonMobile(jsonObject.optString("toContactPersonPhone"));

                        model.setApproxWeight(jsonObject.optString("toalActualWeight"));
                        model.setVolumetricWeight(jsonObject.optString("totalValumaticWeight"));

                        if (jsonObject.has("pickupAssignedTo")) {
                            model.setPodName(jsonObject.optJSONObject("pickupAssignedTo").optString("name"));
                            model.setPodNumber(jsonObject.optJSONObject("pickupAssignedTo").optString("contactNumber"));
                        }

                        // Sets empty text when the count is absent, so every docket model has its
                        // packet count set.
                        if (jsonObject.has("totalPackets"))
                            model.setNoOfPackets(jsonObject.optString("totalPackets"));
                        else model.setNoOfPackets("");

                        JSONArray dockets = jsonObject.optJSONArray("dockets");
                        ArrayList<String> docketList = new ArrayList<>();
                        if (dockets != null) {
                            for (int j = 0; j < dockets.length(); j++) {
                                docketList.add(dockets.optJSONObject(j).optString("docketNumber"));
                            }
                        }

                        model.setCreatedDate(jsonObject.optLong("createdAt"));
                        model.setDocketList(docketList);

                    }

                    models.add(model);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return models;

    }

    /**
     * Reads only the response code and the description. On unparsable text the returned model
     * keeps its constructor defaults, and a missing code reads as 0.
     */
    public static BaseModel parseBaseModel(String response) {

        BaseModel model = new BaseModel();


        try {

            JSONObject jsonObject = new JSONObject(response);

            int responseCode = jsonObject.optInt("responseCode");
            String desc = jsonObject.optString("responseDescription");

            model.setResponseCode(responseCode);
            model.setResponseDesc(desc);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }


    /**
     * Builds DriverSearchModel entries from id, name, "contactNo" and a status flag; only
     * JSONException is caught here.
     */
    public static ArrayList<DriverSearchModel> parseDriverList(String response) {

        ArrayList<DriverSearchModel> models = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONObject(response).optJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.optJSONObject(i);
                DriverSearchModel model = new DriverSearchModel();
                model.setId(jsonObject.optString("id"));
                model.setName(jsonObject.optString("name"));
                model.setPhone(jsonObject.optString("contactNo"));
                model.setStatus(jsonObject.optBoolean("status"));
                models.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return models;

    }

    /**
     * Unlike most parsers in this class, it uses the strict get* calls for the array, for each
     * element and for both "status" flags. A missing one throws JSONException, which ends the loop
     * and returns the types read so far.
     */
    public static ArrayList<VehicleCatogaryModel> fetchAllVehicleTypes(String response) {

        ArrayList<VehicleCatogaryModel> models = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONObject(response).getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                VehicleCatogaryModel model = new VehicleCatogaryModel();
                TireModel tireModel = new TireModel();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                model.setId(jsonObject.optLong("id"));
                model.setTireTypeId(jsonObject.optString("tireTypeId"));
                // Each vehicle type carries a nested "tire" object, copied into its own TireModel;
                // the diameters and the width come from optDouble and are NaN when absent.
                JSONObject tireObj = jsonObject.optJSONObject("tire");
                tireModel.setId(tireObj.optLong("id"));
                tireModel.setCompany(tireObj.optString("company"));
                tireModel.setOverallDiameter(tireObj.optDouble("overallDiameter"));
                tireModel.setRimDiameter(tireObj.optDouble("rimDiameter"));
                tireModel.setSectionWidth(tireObj.optDouble("sectionWidth"));
                tireModel.setStatus(tireObj.getBoolean("status"));
                model.setTireModel(tireModel);
                model.setName(jsonObject.optString("name"));
                // Capacities, dimensions and mileage are doubles (NaN when missing), the service
                // duration is a long, and the tire count is an int (both 0 when missing).
                model.setEngineCapacity(jsonObject.optDouble("engineCapacity"));
                model.setLoadingCapacity(jsonObject.optDouble("loadingCapacity"));
                model.setVehicleLength(jsonObject.optDouble("vehicleLength"));
                model.setVehicleBreadth(jsonObject.optDouble("vehicleBreadth"));
                model.setMileage(jsonObject.optDouble("mileage"));
                model.setFuelType(jsonObject.optString("fuelType"));
                model.setServiceDuration(jsonObject.optLong("serviceDuration"));
                model.setNoOfTire(jsonObject.optInt("noOfTire"));
                model.setStatus(jsonObject.getBoolean("status"));
                models.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return models;

    }

    /**
     * Reads one trip from the "data" object. Fares and balances are kept as the server's text, so
     * 1500.5 stays "1500.5"; parseAdhocTripList converts the same fields through optInt.
     */
    public static AdhocTripModel parseAdhocTrip(String response) {

        AdhocTripModel model = new AdhocTripModel();
        try {
            JSONObject jsonObject = new JSONObject(response).optJSONObject("data");
            model.setTripId(jsonObject.optString("id"));
            model.setDeviceId(jsonObject.optString("deviceId"));
            model.setDeviceName(jsonObject.optString("deviceName"));
            model.setDeviceType(jsonObject.optString("deviceType"));
            model.setDeviceOwnerName(jsonObject.optString("deviceOwnerName"));
            model.setVendorId(jsonObject.optString("vendorId"));
            model.setVendorName(jsonObject.optString("vendorName"));
            model.setTripFrom(jsonObject.optString("tripFrom"));
            model.setTripTo(jsonObject.optString("tripTo"));
            model.setRequestedBy(jsonObject.optString("requestedBy"));

            model.setVendorTripFare(jsonObject.optString("vendorTripFare"));
            model.setVehicleOwnerTripFare(jsonObject.optString("vehicleOwnerTripFare"));
            model.setTripDate(jsonObject.optString("tripDate"));
            model.setCreatedAt(jsonObject.optString("createdAt"));
            model.setStatus(jsonObject.optString("status"));
            model.setAdvanceOwnerFare(jsonObject.optString("advanceOwnerFare"));
            model.setOwnerBalance(jsonObject.optString("ownerBalance"));
            // The "advanced" key is stored through setReleased here; parseAdhocTripList stores it
            // through both setReleased and setAdvanced.
            model.setReleased(jsonObject.optString("advanced"));
            model.setRemarks(jsonObject.optString("remarks"));
            model.setTripType(jsonObject.optString("tripType"));
            // Expense rows go through parseExpenseList, which returns an empty list when
            // "adhocExpenseDTOs" is absent.
            model.setExpenseList(parseExpenseList(jsonObject.optJSONArray("adhocExpenseDTOs")));
            model.setDuplicateTrip(jsonObject.optBoolean("isDuplicateTrip"));
            model.setUserId(jsonObject.optString("userId"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return model;

    }

    /**
     * Takes an array that has already been extracted and builds each category from id, name, type
     * and status through the constructor; a null array throws inside the try and gives an empty
     * list.
     */
    public static ArrayList<ExpenseCategoryModel> parseExpenseCategoryList(JSONArray jsonArray) {
        ArrayList<ExpenseCategoryModel> expenseCategoryModels = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                ExpenseCategoryModel expenseCategoryModel = new ExpenseCategoryModel(jsonObject.optString("id"), jsonObject.optString("name"), jsonObject.optString("type"), jsonObject.optBoolean("status"));
                expenseCategoryModels.add(expenseCategoryModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return expenseCategoryModels;
    }

    /**
     * Uses getJSONArray, so a response without a "data" array logs a JSONException and returns an
     * empty list; the vehicle count reads as 0 when missing.
     */
    public static ArrayList<VendorModel> parseVendorData(String response) {

        ArrayList<VendorModel> models = new ArrayList<>();

        try {
            JSONArray array = new JSONObject(response).getJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                VendorModel vendor = new VendorModel();
                vendor.setId(jsonObject.optString("id"));
                vendor.setName(jsonObject.optString("name"));
                vendor.setContactNumber(jsonObject.optString("contactNo"));
                vendor.setNoOfVehicle(jsonObject.optInt("noOfVehicle"));
                vendor.setContactPerson(jsonObject.optString("contactPerson"));
                vendor.setPanCardNumber(jsonObject.optString("panCardNumber"));
                vendor.setGstNumber(jsonObject.optString("gstNumber"));
                vendor.setAddress(jsonObject.optString("address"));
                models.add(vendor);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return models;
    }

    public static ArrayList<VehicleModel> parseAllVehicles(String response) {

        ArrayList<VehicleModel> vehicleModels = new ArrayList<>();

        try {
            JSONArray array = new JSONObject(response).getJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                // Passes nine strings to the VehicleModel constructor, in this parameter order:
                // id, name, phone, model, category id, category, agreement id, owner id and vendor
                // name.
                VehicleModel model = new VehicleModel(jsonObject.optString("id"),
                        jsonObject.optString("name"),
                        jsonObject.optString("phone"),
                        jsonObject.optString("model"),
                        jsonObject.optString("categoryId"),
                        jsonObject.optString("category"),
                        jsonObject.optString("agreementId"),
                        jsonObject.optString("ownerId"),
                        jsonObject.optString("vendorName"));
                vehicleModels.add(model);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return vehicleModels;

    }

    /**
     * Builds ClientModel entries with a creation time read as a long and a strictly read status
     * flag.
     */
    public static ArrayList<ClientModel> parseAllClients(String response) {

        ArrayList<ClientModel> models = new ArrayList<>();

        try {
            JSONArray jsonArray = new JSONObject(response).getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ClientModel clientModel = new ClientModel();
                clientModel.setId(jsonObject.optString("id"));
                clientModel.setName(jsonObject.optString("name"));
                clientModel.setContactNo(jsonObject.optString("contactNo"));
                clientModel.setContactPerson(jsonObject.optString("contactPerson"));
                clientModel.setPanCardNumber(jsonObject.optString("panCardNumber"));
                clientModel.setGstNumber(jsonObject.optString("gstNumber"));
                clientModel.setAddress(jsonObject.optString("address"));
                clientModel.setCreatedAt(jsonObject.optLong("createdAt"));
                // getBoolean throws when "status" is missing or isn't a boolean value, which ends
                // the loop and returns the clients read before it.
                clientModel.setStatus(jsonObject.getBoolean("status"));
                clientModel.setAmountPaid(jsonObject.optString("amountPaid"));
                // "tripReportDTO" is kept as text, so a nested object arrives as its JSON string.
                clientModel.setTripReportDTO(jsonObject.optString("tripReportDTO"));
                models.add(clientModel);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return models;
    }

    /**
     * Builds trip list entries with more fields than parseAdhocTrip, including the owner phone,
     * dockets, driver and broker details, contact statuses and POD images.
     */
    public static ArrayList<AdhocTripModel> parseAdhocTripList(String response) {

        ArrayList<AdhocTripModel> models = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONObject(response).optJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                AdhocTripModel model = new AdhocTripModel();

                model.setTripId(jsonObject.optString("id"));
                model.setDeviceId(jsonObject.optString("deviceId"));
                model.setDeviceName(jsonObject.optString("deviceName"));
                model.setDeviceType(jsonObject.optString("deviceType"));
                model.setDeviceOwnerName(jsonObject.optString("deviceOwnerName"));
                model.setDeviceOwnerPhone(jsonObject.optString("deviceOwnerPhone"));
                model.setVendorId(jsonObject.optString("vendorId"));
                model.setVendorName(jsonObject.optString("vendorName"));
                model.setTripFrom(jsonObject.optString("tripFrom"));
                model.setTripTo(jsonObject.optString("tripTo"));
                model.setRequestedBy(jsonObject.optString("requestedBy"));
                // Money fields pass through optInt and then become text, so a fare of 1500.75
                // becomes "1500" and a missing fare becomes "0".
                model.setVendorTripFare(jsonObject.optInt("vendorTripFare") + "");
                model.setVehicleOwnerTripFare(jsonObject.optInt("vehicleOwnerTripFare") + "");
                model.setTripDate(jsonObject.optString("tripDate"));
                model.setCreatedAt(jsonObject.optString("createdAt"));
                model.setStatus(jsonObject.optString("status"));
                model.setAdvanceOwnerFare(jsonObject.optInt("advanceOwnerFare") + "");
                model.setReleased(jsonObject.optString("advanced"));
                model.setOwnerBalance(jsonObject.optInt("ownerBalance") + "");
                model.setTripType(jsonObject.optString("tripType"));
                model.setExpenseList(parseExpenseList(jsonObject.optJSONArray("adhocExpenseDTOs")));
                model.setDocketNo(jsonObject.optString("docketNo"));
                model.setAwbNo(jsonObject.optString("awbNo"));
                model.setVendorBrokerName(jsonObject.optString("vendorBrokerName"));
                model.setVendorBrokerPhone(jsonObject.optString("vendorBrokerNo"));
                model.setDriverName(jsonObject.optString("driverName"));
                model.setDriverNo(jsonObject.optString("driverNo"));
                model.setLastLocation(jsonObject.optString("lastLocation"));
                model.setAdvanced(jsonObject.optString("advanced"));
                model.setUserName(jsonObject.optString("userName"));
                model.setUserId(jsonObject.optString("userId"));

                // The trip's dockets come from the key "docket" through parseDocketList, which
                // returns an empty list when the key is absent.
                model.setDocketList(parseDocketList(jsonObject.optJSONArray("docket")));

                model.setTermCondition(jsonObject.optString("term_condition"));
                model.setEmail(jsonObject.optString("emailId"));
                model.setCardUrl(jsonObject.optString("thcImageUrl"));

                // Contact statuses are ints and read as 0 when the server leaves them out.
                model.setVendorContactStatus(jsonObject.optInt("vendorContactStatus"));
                model.setDriverContactStatus(jsonObject.optInt("driverContactStatus"));

                ArrayList<PodModel> podModels = new ArrayList<>();

                // "tripPODImages" is looked up again on each use. A trip without it gets an empty
                // POD list.
                for (int j = 0; jsonObject.optJSONArray("tripPODImages") != null && j < jsonObject.optJSONArray("tripPODImages").length(); j++) {
                    // Each POD image keeps its url and the docket number it belongs to.
                    PodModel o = new PodModel();
                    o.setUrl(jsonObject.optJSONArray("tripPODImages").optJSONObject(j).optString("url"));
                    o.setDocket(jsonObject.optJSONArray("tripPODImages").optJSONObject(j).optString("docketNo"));
                    podModels.add(o);
                }
                model.setRemarks(jsonObject.optString("remarks"));
                model.setPods(podModels);
                models.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return models;
    }

    /**
     * Shared by both adhoc trip parsers. A null array makes length() throw inside the try, so an
     * absent expense key yields an empty list, and a failure partway through keeps the rows before
     * it.
     */
    private static ArrayList<AdhocExpenseModel> parseExpenseList(JSONArray jsonArray) {

        ArrayList<AdhocExpenseModel> models = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                AdhocExpenseModel model = new AdhocExpenseModel();
                model.setId(jsonObject.optString("id"));
                model.setAdhocTripId(jsonObject.optString("adhocTripId"));
                model.setTripId(jsonObject.optString("tripId"));
                // "adhocTripDTO" is kept as text, so a nested trip object is stored as its JSON
                // string rather than parsed.
                model.setAdhocTripDTO(jsonObject.optString("adhocTripDTO"));
                model.setExpenseCategoryName(jsonObject.optString("expensesCategoryName"));
                model.setExpensesCategoryId(jsonObject.optString("expensesCategoryId"));
                model.setStatus(jsonObject.optString("status"));
                model.setAmount(jsonObject.optString("amount"));

                models.add(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return models;
    }

    /**
     * Reads each docket's number and, when present, the ids and names of its from and to cities;
     * like parseExpenseList, it returns an empty list for a null array.
     */
    private static ArrayList<DocketModel> parseDocketList(JSONArray array) {

        ArrayList<DocketModel> models = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.optJSONObject(i);
                DocketModel model = new DocketModel();
                model.setDocketNo(jsonObject.optString("docketNo"));
                JSONObject fromCity = jsonObject.optJSONObject("fromCity");
                if (fromCity != null) {
                    model.setFromId(fromCity.optString("id"));
                    model.setFrom(fromCity.optString("name"));
                }

                JSONObject toCity = jsonObject.optJSONObject("toCity");
                if (toCity != null) {
                    model.setToId(toCity.optString("id"));
                    model.setTo(toCity.optString("name"));
                }
                models.add(model);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return models;
    }

    /**
     * Returns null, not an empty model, when the response isn't valid JSON, because the parse
     * throws before the model is created; callers must check for null.
     */
    public static LeadModel parseLeadModel(String response) {
        LeadModel model = null;

        try {
            // Unlike parseLeadArray, this method reads no branches, images, status lists, or state
            // and city ids.
            JSONObject jsonObject = new JSONObject(response).optJSONObject("data");
            model = new LeadModel();
            model.setId(jsonObject.optString("id"));
            model.setName(jsonObject.optString("name"));
            model.setContactNo(jsonObject.optString("contactNo"));
            model.setContactPerson(jsonObject.optString("contactPerson"));
            model.setPanCardNumber(jsonObject.optString("panCardNumber"));
            model.setGstNumber(jsonObject.optString("gstNumber"));
            model.setAddress(jsonObject.optString("address"));
            model.setBalance(jsonObject.optString("balance"));
            model.setTotalInvoiceBalance(jsonObject.optString("totalInvoicesBalance"));
            model.setDueInvoiceBalance(jsonObject.optString("dueInvoicesBalance"));
            model.setCreatedAt(jsonObject.optString("createdAt"));
            model.setStatus(jsonObject.optString("status"));
            model.setAmountPaid(jsonObject.optString("amountPaid"));

            model.setTripReportDTO(jsonObject.optString("tripReportDTO"));
            model.setInvoice(jsonObject.optString("invoice"));
            model.setInvoices(jsonObject.optString("invoices"));
            model.setType(jsonObject.optString("type"));
            model.setNoOfVehicle(jsonObject.optString("noOfVehicles"));
            model.setOperationalExpenses(jsonObject.optString("operationalExpense"));
            model.setNonOperationalExpenses(jsonObject.optString("nonOperationalExpense"));
            model.setVendorPercentage(jsonObject.optString("vendorPercentage"));
            model.setDesignation(jsonObject.optString("designation"));
            model.setTypeOfIndustry(jsonObject.optString("typeOfIndustry"));
            model.setCity(jsonObject.optString("city"));
            model.setState(jsonObject.optString("state"));
            model.setPinCode(jsonObject.optString("pinCode"));
            model.setWebsite(jsonObject.optString("website"));
            model.setRemark(jsonObject.optString("remark"));
            model.setDeviceType(jsonObject.optString("deviceType"));


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return model;
    }

    /**
     * Builds the full lead list from "data": status choices, visiting card images, state and city
     * ids, client branches and all the plain fields.
     */
    public static List<LeadModel> parseLeadArray(String response) {

        List<LeadModel> models = new ArrayList<>();
        try {
            JSONArray array = new JSONObject(response).optJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.optJSONObject(i);
                // The current status and the list of possible statuses are merged below into one
                // list, with the current status first.
                JSONObject clientCurrentStatus = jsonObject.optJSONObject("clientCurrentStatus");
                JSONArray clientPossibleStatusList = jsonObject.optJSONArray("clientPossibleStatusList");
                LeadModel model = new LeadModel();

                ArrayList<ClientStatusIdNameModel> clientStatusIdNameModelArrayList = new ArrayList<>();

                // With a current status of id 3 and possible statuses 4 and 5, the list holds
                // three entries in the order 3, 4, 5. Without a current status, the status text is
                // "NA" and only 4 and 5 are listed.
                if (clientCurrentStatus != null) {


                    model.setClientStatus(clientCurrentStatus.optString("statusName"));

                    model.setClientStatusId(clientCurrentStatus.optString("id"));

                    clientStatusIdNameModelArrayList.add(new ClientStatusIdNameModel(clientCurrentStatus.optInt("id"), clientCurrentStatus.optString("statusName")));

                } else {
                    model.setClientStatus("NA");
                }

                // The merged list is handed to the model only when the possible-status array
                // exists; otherwise the model's list stays unset even when a current status was
                // found.
                if (clientPossibleStatusList != null && clientPossibleStatusList.length() >= 0) {


                    for (int j = 0; j < clientPossibleStatusList.length(); j++) {

                        JSONObject individualObject = clientPossibleStatusList.optJSONObject(j);

                        clientStatusIdNameModelArrayList.add(new ClientStatusIdNameModel(individualObject.optInt("id"), individualObject.optString("statusName")));
                    }

                    model.setClientStatusIdNameModels(clientStatusIdNameModelArrayList);

                    Log.d("clienTPosiiblelIst", String.valueOf(model.getclientStatusIdNameModels().toString()));
                    Log.d("clienTPosiiblelIst", String.valueOf(model.getclientStatusIdNameModels().size()));

                }


                // The plain fields below are copied as text, and the update and mail-edit flags
                // are booleans that default to false.
                model.setId(jsonObject.optString("id"));
                model.setName(jsonObject.optString("name"));
                model.setContactNo(jsonObject.optString("contactNo"));
                model.setContactPerson(jsonObject.optString("contactPerson"));
                model.setPanCardNumber(jsonObject.optString("panCardNumber"));
                model.setGstNumber(jsonObject.optString("gstNumber"));
                model.setAddress(jsonObject.optString("address"));
                model.setBalance(jsonObject.optString("balance"));
                model.setTotalInvoiceBalance(jsonObject.optString("totalInvoicesBalance"));
                model.setDueInvoiceBalance(jsonObject.optString("dueInvoicesBalance"));
                model.setCreatedAt(jsonObject.optString("createdAt"));
                model.setStatus(jsonObject.optString("status"));
                model.setAmountPaid(jsonObject.optString("amountPaid"));
                model.setTripReportDTO(jsonObject.optString("tripReportDTO"));
                model.setInvoice(jsonObject.optString("invoice"));
                model.setInvoices(jsonObject.optString("invoices"));
                model.setType(jsonObject.optString("type"));
                model.setNoOfVehicle(jsonObject.optString("noOfVehicles"));
                model.setOperationalExpenses(jsonObject.optString("operationalExpense"));
                model.setNonOperationalExpenses(jsonObject.optString("nonOperationalExpense"));
                model.setVendorPercentage(jsonObject.optString("vendorPercentage"));
                model.setDesignation(jsonObject.optString("designation"));
                model.setTypeOfIndustry(jsonObject.optString("typeOfIndustry"));
                model.setCity(jsonObject.optString("city"));
                model.setState(jsonObject.optString("state"));
                model.setPinCode(jsonObject.optString("pinCode"));
                model.setWebsite(jsonObject.optString("website"));
                model.setIsClientUpdatable(jsonObject.optBoolean("isClientUpdatable"));
                model.setRemark(jsonObject.optString("remark"));
                model.setDeviceType(jsonObject.optString("deviceType"));
                model.setBusinessExperience(jsonObject.optString("businessExperience"));
                model.setMailEdit(jsonObject.optBoolean("isMailEdit"));
                // Passing null as the fallback makes an absent key return null, which leaves the
                // image list unset; the text "null" is skipped as well.
                String images = jsonObject.optString("visitingCardUrl", null);

                // Several card images arrive joined by " , ", a comma with a space on each side.
                // "a.jpg , b.jpg" becomes a two-item list, while "a.jpg,b.jpg" stays one item
                // because the separator must include the spaces.
                if (images != null && !images.equals("null"))
                    if (images.contains(" , ")) {

                        List<String> listOfString = Arrays.asList(images.split(" , "));

                        ArrayList<String> imageList = new ArrayList<>(listOfString);

                        Log.d("listOfString", String.valueOf(imageList.size()));
                        model.setImageList(imageList);
                    } else {
                        ArrayList<String> imageList = new ArrayList<>();
                        imageList.add(jsonObject.optString("visitingCardUrl", null));
                        model.setImageList(imageList);
                    }
                // The joined text is also kept whole as the visiting card URL.
                model.setVisitingCardUrl(jsonObject.optString("visitingCardUrl", null));

                // State and city ids come from the nested "stateId" and "cityId" objects; the flat
                // "state" and "city" keys above are read as separate text.
                if (jsonObject.optJSONObject("stateId") != null)
                    model.setStateId(jsonObject.optJSONObject("stateId").optString("id"));

                if (jsonObject.optJSONObject("cityId") != null)
                    model.setCityId(jsonObject.optJSONObject("cityId").optString("id"));

                // Each branch must carry "state" and "city" objects. If either is missing, the
                // read throws, the outer catch stops the loop, and only the leads before this one
                // are returned.
                JSONArray branchArray = jsonObject.optJSONArray("clientBranches");
                ArrayList<BranchModel> branchModels = new ArrayList<>();

                if (branchArray != null) {

                    for (int j = 0; j < branchArray.length(); j++) {
                        BranchModel o = new BranchModel();
                        JSONObject branchObj = branchArray.optJSONObject(j);
                        o.setLat(branchObj.optString("latitude"));
                        o.setLon(branchObj.optString("longitude"));
                        o.setId(branchObj.optString("id"));
                        o.setName(branchObj.optString("name"));
                        o.setPan(branchObj.optString("panNumber"));
                        o.setGst(branchObj.optString("gstNumber"));
                        o.setAddress(branchObj.optString("address"));
                        o.setState(branchObj.optJSONObject("state").optString("name"));
                        o.setStateId(branchObj.optJSONObject("state").optString("id"));
                        o.setCity(branchObj.optJSONObject("city").optString("name"));
                        o.setCityId(branchObj.optJSONObject("city").optString("id"));
                        o.setLat(branchObj.optString("latitude"));
                        o.setLon(branchObj.optString("longitude"));
                        branchModels.add(o);
                    }

                    // A lead is added to the result only inside this block, so only leads that
                    // carry a "clientBranches" array appear; the terms, email and bid-end fields
                    // are likewise set only for those leads.
                    model.setBranchModels(branchModels);

                    model.setTermCondition(jsonObject.optString("term_condition"));
                    model.setEmail(jsonObject.optString("emailId"));
                    model.setBidEndHrs(jsonObject.optString("bidEndHrs"));
                    model.setBidEndTimeEditable(jsonObject.optBoolean("isBidEndTimeEditable"));

                    models.add(model);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return models;
    }


    /**
     * Builds PudModel entries from id, name and contact number through the constructor; a missing
     * "data" array ends in the catch with an empty list.
     */
    public static ArrayList<PudModel> parsePuds(String response) {
        ArrayList<PudModel> models = new ArrayList<>();

        try {

            JSONArray jsonArray = new JSONObject(response).optJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                PudModel model = new PudModel(jsonObject.optLong("id"), jsonObject.optString("name"), jsonObject.optString("contactNumber"));
                models.add(model);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        return models;
    }


    /**
     * Reads one client into a LeadModel that is always returned non-null. Its branch parsing
     * matches parseLeadArray but also reads the "isDefaultBranch" flag.
     */
    public static LeadModel parseClient(String response) {

        LeadModel model = new LeadModel();

        try {
            JSONObject jsonObject = new JSONObject(response).optJSONObject("data");
            model.setId(jsonObject.optString("id"));
            model.setName(jsonObject.optString("name"));
            model.setContactNo(jsonObject.optString("contactNo"));
            model.setContactPerson(jsonObject.optString("contactPerson"));
            model.setPanCardNumber(jsonObject.optString("panCardNumber"));
            model.setGstNumber(jsonObject.optString("gstNumber"));
            model.setAddress(jsonObject.optString("address"));
            model.setBalance(jsonObject.optString("balance"));
            model.setTotalInvoiceBalance(jsonObject.optString("totalInvoicesBalance"));
            model.setDueInvoiceBalance(jsonObject.optString("dueInvoicesBalance"));
            model.setCreatedAt(jsonObject.optString("createdAt"));
            model.setStatus(jsonObject.optString("status"));
            model.setAmountPaid(jsonObject.optString("amountPaid"));
            model.setTripReportDTO(jsonObject.optString("tripReportDTO"));
            model.setInvoice(jsonObject.optString("invoice"));
            model.setInvoices(jsonObject.optString("invoices"));
            model.setType(jsonObject.optString("type"));
            model.setNoOfVehicle(jsonObject.optString("noOfVehicles"));
            model.setOperationalExpenses(jsonObject.optString("operationalExpense"));
            model.setNonOperationalExpenses(jsonObject.optString("nonOperationalExpense"));
            model.setVendorPercentage(jsonObject.optString("vendorPercentage"));
            model.setDesignation(jsonObject.optString("designation"));
            model.setTypeOfIndustry(jsonObject.optString("typeOfIndustry"));
            model.setCity(jsonObject.optString("city"));
            model.setState(jsonObject.optString("state"));
            model.setPinCode(jsonObject.optString("pinCode"));
            model.setWebsite(jsonObject.optString("website"));
            model.setRemark(jsonObject.optString("remark"));
            model.setDeviceType(jsonObject.optString("deviceType"));

            if (jsonObject.optJSONObject("stateId") != null)
                model.setStateId(jsonObject.optJSONObject("stateId").optString("id"));

            if (jsonObject.optJSONObject("cityId") != null)
                model.setCityId(jsonObject.optJSONObject("cityId").optString("id"));

            // The branch list is set on the model only after the loop finishes, so a JSONException
            // partway through leaves the model without branches but keeps the fields read above.
            JSONArray branchArray = jsonObject.optJSONArray("clientBranches");
            ArrayList<BranchModel> branchModels = new ArrayList<>();


            for (int j = 0; j < branchArray.length(); j++) {
                BranchModel o = new BranchModel();
                JSONObject branchObj = branchArray.optJSONObject(j);
                o.setLat(branchObj.optString("latitude"));
                o.setLon(branchObj.optString("longitude"));
                o.setId(branchObj.optString("id"));
                o.setName(branchObj.optString("name"));
                o.setPan(branchObj.optString("panNumber"));
                o.setGst(branchObj.optString("gstNumber"));
                o.setAddress(branchObj.optString("address"));
                o.setState(branchObj.optJSONObject("state").optString("name"));
                o.setStateId(branchObj.optJSONObject("state").optString("id"));
                o.setCity(branchObj.optJSONObject("city").optString("name"));
                o.setCityId(branchObj.optJSONObject("city").optString("id"));
                o.setLat(branchObj.optString("latitude"));
                o.setLon(branchObj.optString("longitude"));
                o.setDefault(branchObj.optBoolean("isDefaultBranch"));
                branchModels.add(o);
            }

            model.setBranchModels(branchModels);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return model;
    }

    /**
     * Like parseLeadModel, returns null when the response isn't valid JSON, since the model is
     * created only after parsing succeeds.
     */
    public static VendorsModel parseVendorsModel(String response) {
        VendorsModel model = null;

        try {
            JSONObject jsonObject = new JSONObject(response).optJSONObject("data");
            model = new VendorsModel();
            model.setId(jsonObject.optString("id"));
            model.setName(jsonObject.optString("name"));
            model.setContactNo(jsonObject.optString("contactNo"));
            model.setContactPerson(jsonObject.optString("contactPerson"));
            model.setPanCardNumber(jsonObject.optString("panCardNumber"));
            model.setGstNumber(jsonObject.optString("gstNumber"));
            model.setAddress(jsonObject.optString("address"));
            model.setBalance(jsonObject.optString("balance"));
            model.setTotalInvoiceBalance(jsonObject.optString("totalInvoicesBalance"));
            model.setDueInvoiceBalance(jsonObject.optString("dueInvoicesBalance"));
            model.setCreatedAt(jsonObject.optString("createdAt"));
            model.setStatus(jsonObject.optString("status"));
            model.setInvoice(jsonObject.optString("invoice"));
            model.setType(jsonObject.optString("type"));
            model.setDeviceType(jsonObject.optString("deviceType"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return model;
    }

    /**
     * The only parser here that talks to the user: when "data" is an empty array, it shows a "No
     * Data Found" alert through DialogUtils with the given context and returns the empty list.
     */
    public static List<VendorsModel> parseVendorArray(Context context, String response) {
        List<VendorsModel> models = new ArrayList<>();
        try {
            JSONArray array = new JSONObject(response).optJSONArray("data");

            // A missing "data" key throws on length() and is caught, so no alert appears in that
            // case; only a present but empty array triggers the alert.
            if (array.length() != 0)
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.optJSONObject(i);
                    VendorsModel vendorsModel = new VendorsModel();

                    vendorsModel.setId(jsonObject.optString("id"));
                    vendorsModel.setName(jsonObject.optString("name"));
                    vendorsModel.setContactNo(jsonObject.optString("contactNo"));
                    vendorsModel.setBalance(jsonObject.optString("balance"));
                    vendorsModel.setDueInvoiceBalance(jsonObject.optString("dueInvoicesBalance"));
                    vendorsModel.setTotalInvoiceBalance(jsonObject.optString("totalInvoicesBalance"));
                    vendorsModel.setContactPerson(jsonObject.optString("contactPerson"));
                    vendorsModel.setPanCardNumber(jsonObject.optString("panCardNumber"));
                    vendorsModel.setGstNumber(jsonObject.optString("gstNumber"));
                    vendorsModel.setAddress(jsonObject.optString("address"));
                    vendorsModel.setInvoice(jsonObject.optString("invoice"));
                    vendorsModel.setType(jsonObject.optString("type"));
                    vendorsModel.setDeviceType(jsonObject.optString("deviceType"));
                    vendorsModel.setCreatedAt(jsonObject.optString("createdAt"));
                    vendorsModel.setStatus(jsonObject.optString("status"));
                    vendorsModel.setVisitingCardUrl(jsonObject.optString("visitingCardUrl"));
                    // "recentTripDto" is kept as text, like the other DTO fields in this class.
                    vendorsModel.setRecentTripDto(jsonObject.optString("recentTripDto"));
                    models.add(vendorsModel);
                }
            else DialogUtils.showAlert(context, "No Data Found", null);

        } catch (Exception e) {
            e.printStackTrace();
        }


        return models;
    }

    //Outdoors

    public static ArrayList<OutdoorsModel> parseOutdoorHistory(String response) {

        // Builds outdoor visit records from "data". Each record names a client, a vendor or an
        // anonymous contact, and the type set below tells which one.
        ArrayList<OutdoorsModel> models = new ArrayList<>();

        try {

            JSONArray jsonArray = new JSONObject(response).optJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                OutdoorsModel model = new OutdoorsModel();

                // Ids read with optInt are 0 when missing, and the latitude-longitude pairs are
                // kept as the server's text.
                model.setId(jsonObject.optInt("id"));
                model.setUserId(jsonObject.optInt("userId"));
                model.setContactPerson(jsonObject.optString("contactPerson"));
                model.setContactPersonDesignation(jsonObject.optString("contactPersonDesignation"));
                model.setVisitReason(jsonObject.optString("visitReason"));
                model.setStartAddress(jsonObject.optString("startAddress"));
                model.setStartLatLng(jsonObject.optString("startLatLong"));
                model.setEndAddress(jsonObject.optString("endAddress"));
                model.setEndLatLng(jsonObject.optString("endLatLong"));
                model.setDistance(jsonObject.optString("km"));
                model.setTravelMode(jsonObject.optString("travelMode"));
                model.setIsActive(jsonObject.optString("isActive"));
                model.setConclusion(jsonObject.optString("conclusion"));
                model.setCreateBy(jsonObject.optString("createBy"));
                model.setTripCreateDate(jsonObject.optString("createDate"));
                model.setOdEndDateTime(jsonObject.optString("odEndDateTime"));

                model.setVendorId(jsonObject.optInt("vendorId"));
                model.setVendorName(jsonObject.optString("vendorName"));
                model.setVendorCreationDateTime(jsonObject.optString("vendorCreationDateTime"));
                model.setVendorDesignation(jsonObject.optString("vendorDesignation"));


                model.setClientId(jsonObject.optInt("clientId"));
                model.setClientName(jsonObject.optString("clientName"));
                model.setClientCreationDateTime(jsonObject.optString("clientCreationDateTime"));
                model.setClientDesignation(jsonObject.optString("clientDesignation"));

                // The "name", "address", "phone" and "remarks" keys describe the anonymous contact
                // when neither a client nor a vendor is set.
                model.setAnonymousName(jsonObject.optString("name"));
                model.setAnonymousAddress(jsonObject.optString("address"));
                model.setContactNo(jsonObject.optString("phone"));
                model.setAnonymousRemark(jsonObject.optString("remarks"));
                model.setType(jsonObject.optInt("type"));

                // A missing or zero type is inferred: a client name gives 1, otherwise a vendor
                // name gives 2, otherwise 3. A record with clientName "" and vendorName "V"
                // becomes type 2, and a nonzero type sent by the server is kept.
                if (model.getType() == 0) {
                    if (model.getClientName() != null && !model.getClientName().isEmpty())
                        model.setType(1);
                    else if (model.getVendorName() != null && !model.getVendorName().isEmpty())
                        model.setType(2);
                    else model.setType(3);
                }
                models.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return models;

    }

    /**
     * Reads the single ongoing visit from the "data" object into one OutdoorsModel. Unlike
     * parseOutdoorHistory, it leaves a zero type as 0 and doesn't read "odEndDateTime".
     */
    public static OutdoorsModel parseCurrentOutdoor(String response) {


        OutdoorsModel model = new OutdoorsModel();

        try {

            // On a JSONException the partly filled model is still returned, never null.
            JSONObject jsonObject = new JSONObject(response).optJSONObject("data");

            model.setId(jsonObject.optInt("id"));
            model.setUserId(jsonObject.optInt("userId"));
            model.setContactPerson(jsonObject.optString("contactPerson"));
            model.setVisitReason(jsonObject.optString("visitReason"));
            model.setStartAddress(jsonObject.optString("startAddress"));
            model.setStartLatLng(jsonObject.optString("startLatLong"));
            model.setEndAddress(jsonObject.optString("endAddress"));
            model.setEndLatLng(jsonObject.optString("endLatLong"));
            model.setDistance(jsonObject.optString("km"));
            model.setTravelMode(jsonObject.optString("travelMode"));
            model.setIsActive(jsonObject.optString("isActive"));
            model.setConclusion(jsonObject.optString("conclusion"));
            model.setCreateBy(jsonObject.optString("createBy"));
            model.setTripCreateDate(jsonObject.optString("createDate"));

            model.setVendorId(jsonObject.optInt("vendorId"));
            model.setVendorName(jsonObject.optString("vendorName"));
            model.setVendorCreationDateTime(jsonObject.optString("vendorCreationDateTime"));
            model.setVendorDesignation(jsonObject.optString("vendorDesignation"));


            model.setClientId(jsonObject.optInt("clientId"));
            model.setClientName(jsonObject.optString("clientName"));
            model.setClientCreationDateTime(jsonObject.optString("clientCreationDateTime"));
            model.setClientDesignation(jsonObject.optString("clientDesignation"));
            model.setContactPersonDesignation(jsonObject.optString("contactPersonDesignation"));

            model.setAnonymousName(jsonObject.optString("name"));
            model.setAnonymousAddress(jsonObject.optString("address"));
            model.setContactNo(jsonObject.optString("phone"));
            model.setAnonymousRemark(jsonObject.optString("remarks"));
            model.setType(jsonObject.optInt("type"));


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return model;
    }

    /**
     * Reads "data.meetingList" into CommunicationModel entries. It decodes remarks and
     * conclusions, attaches the raw master and data arrays for contacts other than "Default", and
     * adds the header list, visiting card images and the client's current status.
     */
    public static ArrayList<CommunicationModel> parseCommunicationHistoryModel(String response) {
        ArrayList<CommunicationModel> models = new ArrayList<>();

        try {
            JSONObject jsondata = new JSONObject(response).optJSONObject("data");
            ArrayList<JSONObject> masterListBackup = new ArrayList<>();
            ArrayList<JSONObject> labelarray = new ArrayList<>();
            JSONArray jsonArray = jsondata.optJSONArray("meetingList");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                CommunicationModel model = new CommunicationModel();

                model.setId(jsonObject.optString("id"));
                model.setMode(jsonObject.optString("mode"));
                model.setContactPerson(jsonObject.optString("contactPerson"));
                model.setContactPersonNo(jsonObject.optString("contactPersonNo"));
                model.setReason(jsonObject.optString("reason"));
                model.setCreateDate(jsonObject.optString("createDate"));
                model.setCreateTime(jsonObject.optString("createTime"));

                // Remarks and the conclusion are each passed through Utils.decodeBase64 when
                // Utils.isBase64 accepts the trimmed text; otherwise the raw text is stored.
                // Unlike parseFollowUp, there is no separate check for the text "null".
                if (Utils.isBase64(jsonObject.optString("remarks").trim()))
                    model.setRemarks(Utils.decodeBase64(jsonObject.optString("remarks").toString().trim()));
                else model.setRemarks(jsonObject.optString("remarks"));

                if (Utils.isBase64(jsonObject.optString("conclusion").trim()))
                    model.setConclusion(Utils.decodeBase64(jsonObject.optString("conclusion").toString().trim()));
                else model.setConclusion(jsonObject.optString("conclusion"));

                model.setVisitPlace(jsonObject.optString("visitPlace"));
                model.setUsersId(jsonObject.optString("usersId"));
                model.setIsActive(jsonObject.optString("isActive"));
                model.setUserName(jsonObject.optString("userName"));
                model.setLatLong(jsonObject.optString("latLong"));
                model.setClientName(jsonObject.optString("clientName"));
                model.setClientType(jsonObject.optString("clientType"));
                model.setVendorName(jsonObject.optString("vendorName"));
                model.setVisitingCard(jsonObject.optString("visitingCardUrl"));
                // The creator name and id reuse the "userName" and "usersId" keys that were
                // already stored above.
                model.setCreatedBy(jsonObject.optString("userName"));
                model.setCreatedById(jsonObject.optString("usersId"));
                model.setDistanceFare(jsonObject.optString("distanceFare"));

                model.setMeetingDistance(jsonObject.optString("meetingDistance"));
                model.setCreatedDateTime(jsonObject.optString("createdDateTime"));
                // The total expense and fare amount comes from the key "clientTotalExpenseAmount".
                model.setTotalExpenseAndFareAmount(jsonObject.optString("clientTotalExpenseAmount"));
                model.setCommunicationId(jsonObject.optString("communicationId"));
                model.setMeetingOnDateTime(jsonObject.optString("meetingOnDateTime"));
                model.setMeetingOffDateTime(jsonObject.optString("meetingOffDateTime"));
                model.setMeetingDuration(jsonObject.optString("meetingDuration"));
                model.setStartAddress(jsonObject.optString("startAddress"));
                model.setAddress(jsonObject.optString("address"));
                model.setEmpCode(jsonObject.optString("empCode"));

                // The "meetingMasterJson" and "jsonData" arrays are attached only when the stored
                // contact person isn't exactly "Default".
                if (!model.getContactPerson().equals("Default")) {
                    if (jsonObject.optJSONArray("meetingMasterJson") != null) {
                        JSONArray jsonArrayTemp = jsonObject.optJSONArray("meetingMasterJson");

                        for (int j = 0; j < jsonArrayTemp.length(); j++) {
                            // Elements are also collected into masterListBackup across all
                            // meetings, and its running size is logged.
                            masterListBackup.add(jsonArrayTemp.optJSONObject(j));
                        }

                        Log.d("masterListtttt", String.valueOf(masterListBackup.size()));
                        model.setMasterList(jsonArrayTemp);
                    }
                    if (jsonObject.optJSONArray("jsonData") != null) {
                        JSONArray jsonArray1 = jsonObject.optJSONArray("jsonData");
                        for (int jP = 0; jP < jsonArray1.length(); jP++) {
                            labelarray.add(jsonArray1.optJSONObject(jP));
                        }
                        model.setJsonDataList(jsonArray1);
                    }
                }
                // The top-level "headerList" array is parsed again from the full response for
                // every meeting, so each model gets the same header content; a failure here only
                // skips the header.
                try {
                    JSONObject jsonObject1 = new JSONObject(response).optJSONObject("data");
                    model.setHeaderList(jsonObject1.optJSONArray("headerList"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String images = jsonObject.optString("visitingCardUrl");

                // Image splitting works as in parseLeadArray: "a.jpg , b.jpg" gives two items and
                // the text "null" leaves the list unset. An absent key gives empty text, which
                // becomes a one-item list holding "".
                if (!images.equals("null")) {
                    if (images.contains(" , ")) {
                        List<String> listOfString = Arrays.asList(images.split(" , "));
                        ArrayList<String> imageList = new ArrayList<>(listOfString);
                        Log.d("listOfString", String.valueOf(imageList.size()));
                        model.setImageList(imageList);
                    } else {
                        ArrayList<String> imageList = new ArrayList<>();
                        imageList.add(jsonObject.optString("visitingCardUrl"));
                        model.setImageList(imageList);
                    }
                }

                // A meeting without a "clientCurrentStatus" object gets the status text "NA".
                if (jsonObject.optJSONObject("clientCurrentStatus") != null)
                    model.setClientStatus(jsonObject.optJSONObject("clientCurrentStatus").optString("statusName"));
                else model.setClientStatus("NA");

                models.add(model);


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return models;
    }

    /**
     * Unlike the other list parsers, this returns null, not a partial list, on a JSONException, so
     * callers must handle null. Ids come from optInt, so a missing id reads as 0 instead of
     * failing as in parseStateList.
     */
    public static ArrayList<StateModel> parseStates(String response) {

        ArrayList<StateModel> models = new ArrayList<>();

        try {

            JSONArray jsonArray = new JSONObject(response).optJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.optJSONObject(i);

                StateModel model = new StateModel();


                model.setId(jsonObject.optInt("id"));
                model.setName(jsonObject.optString("name"));
                model.setStateCode(jsonObject.optString("stateCode"));

                models.add(model);
            }


        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return models;
    }

    /**
     * The reminder text is read from "remarks" into the description, and the client id comes from
     * the key spelled "cliendId"; a missing key gives empty text.
     */
    public static ArrayList<ReminderModel> parseReminderList(String response) {

        ArrayList<ReminderModel> models = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONObject(response).optJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.optJSONObject(i);
                ReminderModel model = new ReminderModel();
                model.setId(jsonObject.optString("id"));
                model.setIsActive(jsonObject.optString("isActive"));
                model.setDescription(jsonObject.optString("remarks"));
                model.setDate(jsonObject.optString("date"));
                model.setTime(jsonObject.optString("time"));
                model.setClientId(jsonObject.optString("cliendId"));
                model.setUserId(jsonObject.optString("userId"));
                model.setUserName(jsonObject.optString("userName"));
                model.setClientName(jsonObject.optString("clientName"));
                models.add(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return models;
    }


    /**
     * Copies each report's fields as text; the user field holds whatever "users" contains, and a
     * nested value arrives as its JSON text.
     */
    public static ArrayList<DailyReportModel> parseDailyReportList(String response) {

        ArrayList<DailyReportModel> models = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONObject(response).optJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.optJSONObject(i);
                DailyReportModel model = new DailyReportModel();
                model.setId(jsonObject.optString("id"));
                model.setUser(jsonObject.optString("users"));
                model.setIsActive(jsonObject.optString("isActive"));
                model.setCreatedBy(jsonObject.optString("createBy"));
                model.setCreateDateTime(jsonObject.optString("createDateTime"));
                model.setEndDateTime(jsonObject.optString("endDateTime"));
                model.setRemark(jsonObject.optString("remarks"));
                model.setTime(jsonObject.optString("time"));
                model.setDate(jsonObject.optString("date"));
                model.setUserName(jsonObject.optString("userName"));

                models.add(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return models;


    }


    /**
     * Builds CityModel objects and reads the id with optInt, so a non-numeric id becomes 0 instead
     * of ending the parse as it does in parseCityList.
     */
    public static ArrayList<CityModel> parseCities(String response) {

        ArrayList<CityModel> models = new ArrayList<>();

        try {
            JSONArray jsonArray = new JSONObject(response).optJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.optJSONObject(i);

                CityModel model = new CityModel();

                model.setId(jsonObject.optInt("id"));
                model.setName(jsonObject.optString("name"));

                models.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return models;

    }

    /**
     * Cities here sit one level deeper, in the "cities" array of the "data" object.
     */
    public static ArrayList<CityModel> parseBidCity(String response) {

        ArrayList<CityModel> models = new ArrayList<>();

        try {
            JSONObject jsonObject1 = new JSONObject(response).optJSONObject("data");
            JSONArray jsonArray = jsonObject1.optJSONArray("cities");

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.optJSONObject(i);

                CityModel model = new CityModel();

                model.setId(jsonObject.optInt("id"));
                model.setName(jsonObject.optString("name"));

                models.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return models;

    }


    /**
     * Returns an empty list when the "data" object or the "requirementDetails" array is missing.
     * Every field is copied as text except the numeric id and the mail-edit flag.
     */
    public static ArrayList<RequirementModel> parseRequirementModel(String response) {

        ArrayList<RequirementModel> models = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response).optJSONObject("data");


            if (jsonObject != null) {


                JSONArray jsonArray = jsonObject.optJSONArray("requirementDetails");

                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                        RequirementModel model = new RequirementModel();
                        model.setId(jsonObject1.optInt("id"));
                        model.setRequirementId(jsonObject1.optString("requirementId"));
                        model.setCreatedById(jsonObject1.optString("createdById"));
                        model.setCreatedByName(jsonObject1.optString("createdByName"));
                        model.setFromCityId(jsonObject1.optString("fromCityId"));
                        model.setFromCityName(jsonObject1.optString("fromCityName"));
                        model.setToCityId(jsonObject1.optString("toCityId"));
                        model.setToCityName(jsonObject1.optString("toCityName"));
                        model.setBookedById(jsonObject1.optString("bookedById"));
                        model.setBookedByName(jsonObject1.optString("bookedByName"));
                        model.setInitialBidValue(jsonObject1.optString("initialBidValue"));
                        model.setFinalBidValue(jsonObject1.optString("finalBidValue"));
                        model.setLeastBidValue(jsonObject1.optString("leastBidValue"));
                        model.setIsCancelled(jsonObject1.optString("isCancelled"));
                        model.setIsCancelled(jsonObject1.optString("isCancelled"));
                        model.setRemarks(jsonObject1.optString("remarks"));
                        model.setVehicleTypeId(jsonObject1.optString("vehicleTypeId"));
                        model.setVehicleTypeName(jsonObject1.optString("vehicleTypeName"));
                        model.setMinGuananteeWeight(jsonObject1.optString("minGuananteeWeight"));
                        model.setWeight(jsonObject1.optString("weight"));
                        model.setForDateTime(jsonObject1.optString("forDateTime"));
                        model.setFinalRemarks(jsonObject1.optString("finalRemarks"));
                        model.setCancelRemarks(jsonObject1.optString("cancelRemarks"));
                        model.setCancelAt(jsonObject1.optString("cancelAt"));
                        model.setClientId(jsonObject1.optString("clientId"));
                        model.setClientName(jsonObject1.optString("clientName"));
                        model.setClientAmount(jsonObject1.optString("clientAmount"));
                        model.setRequirementTripId(jsonObject1.optString("requirementTripId"));
                        model.setCancelledById(jsonObject1.optString("cancelledById"));
                        model.setFinalBidId(jsonObject1.optString("finalBidId"));
                        model.setCreatedAt(jsonObject1.optString("createdAt"));
                        model.setFinalBidDateAndTime(jsonObject1.optString("finalBidDateAndTime"));
                        model.setTotalBids(jsonObject1.optString("totalBids"));
                        model.setStatus(jsonObject1.optString("status"));
                        model.setVendorBrokerName(jsonObject1.optString("vendorBrokerName"));
                        model.setVendorBrokerNo(jsonObject1.optString("vendorBrokerNo"));
                        model.setTermCondition(jsonObject1.optString("term_condition"));
                        model.setEmail(jsonObject1.optString("email"));
                        model.setVendorAmount(jsonObject1.optString("vendorAmount"));
                        model.setMailEdit(jsonObject1.optBoolean("isMailEdit"));
                        // The accepted time comes from "bidAcceptedByDateTime" and the rewarded
                        // party from "rewardedTo".
                        model.setBidAcceptedDateTime(jsonObject1.optString("bidAcceptedByDateTime"));
                        model.setSelectedBidBidderId(jsonObject1.optString("selectedBidBidderId"));
                        model.setAdhocTrip(jsonObject1.optString("adhocTrip"));
                        model.setRewardedTO(jsonObject1.optString("rewardedTo"));
                        models.add(model);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return models;
    }

    /**
     * Reads "data.bidDetails" and marks the bid whose id matches selectedId. Id 42 matches
     * selectedId "42" because the id is turned into its decimal text; a null or unmatched
     * selectedId leaves every bid unselected.
     */
    public static ArrayList<BidModel> parseDeatilsOfBids(String response, String selectedId) {
        ArrayList<BidModel> models = new ArrayList<>();

        try {
            JSONArray jsonArray = new JSONObject(response).optJSONObject("data").optJSONArray("bidDetails");

            for (int i = 0; i < jsonArray.length(); i++) {
                BidModel model = new BidModel();
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                model.setId(jsonObject.optInt("id"));
                model.setBidById(jsonObject.optInt("bidById"));
                model.setBidByName(jsonObject.optString("bidByName"));
                model.setBidAmount(jsonObject.optString("bidAmount"));
                model.setVehicleTypeId(jsonObject.optString("vehicleTypeId"));
                model.setVehicleTypeName(jsonObject.optString("vehicleTypeName"));
                model.setPartyName(jsonObject.optString("partyName"));
                model.setPartyPhone(jsonObject.optString("partyPhone"));
                model.setRemarks(jsonObject.optString("remarks"));
                // The creation time is a long, 0 when missing, and the requirement id comes from
                // "requirementDetailsId".
                model.setCreatedAt(jsonObject.optLong("createdAt"));
                model.setRequirementId(jsonObject.optInt("requirementDetailsId"));
                if (String.valueOf(model.getId()).equals(selectedId)) model.setSelected(true);
                models.add(model);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return models;
    }


    /**
     * Reads the "clients" array inside "data.ftl", keeping only id and name. Any failure is
     * swallowed without printing, and the list holds whatever was read before it.
     */
    public static ArrayList<ClientModel> parseClientSIngleApi(String responseJson) {

        ArrayList<ClientModel> clients = new ArrayList<>();

        try {

            JSONObject jsonObject = new JSONObject(responseJson).optJSONObject("data").optJSONObject("ftl");

            JSONArray jsonArray = jsonObject.optJSONArray("clients");

            for (int i = 0; i < jsonArray.length(); i++) {

                ClientModel model = new ClientModel();
                JSONObject jsonObject1 = jsonArray.optJSONObject(i);

                model.setId(jsonObject1.optString("id"));
                model.setName(jsonObject1.optString("name"));
                clients.add(model);

            }

        } catch (Exception e) {

        }

        return clients;
    }


    /**
     * Reads the "vehicles" array from the same "data.ftl" object, using the no-argument
     * VehicleModel constructor and setters. This includes the owner name and phone, which
     * parseAllVehicles doesn't read.
     */
    public static ArrayList<VehicleModel> parseVehicleInSingleApi(String response) {

        ArrayList<VehicleModel> vehicles = new ArrayList<>();


        try {

            JSONObject jsonObject = new JSONObject(response).optJSONObject("data").optJSONObject("ftl");

            JSONArray jsonArray = jsonObject.optJSONArray("vehicles");

            for (int i = 0; i < jsonArray.length(); i++) {

                VehicleModel vehicle = new VehicleModel();
                JSONObject jsonObject1 = jsonArray.optJSONObject(i);

                vehicle.setId(jsonObject1.optString("id"));
                vehicle.setName(jsonObject1.optString("name"));
                vehicle.setModel(jsonObject1.optString("model"));
                vehicle.setCategory(jsonObject1.optString("category"));

                vehicle.setOwnerName(jsonObject1.optString("ownerName"));
                vehicle.setOwnerPhone(jsonObject1.optString("ownerPhone"));
                vehicles.add(vehicle);

            }

        } catch (Exception e) {

        }


        return vehicles;
    }

    /**
     * Reads "data.ftl.cities" into CityModel entries with an int id (0 when missing); failures are
     * swallowed silently.
     */
    public static ArrayList<CityModel> parseAllCitiesInSingleApi(String response) {

        ArrayList<CityModel> cities = new ArrayList<>();

        try {

            JSONObject jsonObject = new JSONObject(response).optJSONObject("data").optJSONObject("ftl");

            JSONArray jsonArray = jsonObject.optJSONArray("cities");

            for (int i = 0; i < jsonArray.length(); i++) {

                CityModel model = new CityModel();

                JSONObject jsonObject1 = jsonArray.optJSONObject(i);

                model.setId(jsonObject1.optInt("id"));
                model.setName(jsonObject1.optString("name"));

                cities.add(model);

            }

        } catch (Exception e) {

        }

        return cities;
    }

    /**
     * Returns display strings of the form name(mobile), so vendorName "X" with vendorMobile "123"
     * gives "X(123)". It returns null on any failure, including a missing "data", "ftl" or
     * "vendors" level, and an empty array when the vendors array is empty.
     */
    public static String[] parseVendorSuggetions(String response) {
        String arr[] = null;

        try {
            JSONArray jsonArray = new JSONObject(response).optJSONObject("data").optJSONObject("ftl").optJSONArray("vendors");

            // The result is sized to the JSON array, so every slot is filled by the loop.
            arr = new String[jsonArray.length()];

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                arr[i] = jsonObject.optString("vendorName") + "(" + jsonObject.optString("vendorMobile") + ")";
            }
            return arr;
        } catch (Exception e) {

            return null;
        }

    }

    /**
     * Follows parseVendorSuggetions for "drivers", joining name and contact number: name "D" with
     * contactNo "456" gives "D(456)", and any failure returns null.
     */
    public static String[] parseDriverSuggetion(String response) {

        String arr[] = null;

        try {
            JSONArray jsonArray = new JSONObject(response).optJSONObject("data").optJSONObject("ftl").optJSONArray("drivers");
            arr = new String[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                arr[i] = jsonObject.optString("name") + "(" + jsonObject.optString("contactNo") + ")";
            }
            return arr;
        } catch (Exception e) {
            return null;
        }


    }


    /**
     * Builds one dashboard row per site from "branchName" plus the amounts in its nested "report"
     * object. Elements that aren't objects are skipped, and a site without a report keeps its name
     * with the amounts at their defaults.
     */
    public static ArrayList<DashboardReportModel> parseSiteDashboardData(String response) {

        ArrayList<DashboardReportModel> models = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONObject(response).optJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.optJSONObject(i);

                if (jsonObject != null) {
                    DashboardReportModel model = new DashboardReportModel();

                    model.setSiteName(jsonObject.optString("branchName"));

                    JSONObject reportObject = jsonObject.optJSONObject("report");

                    if (reportObject != null) {

                        // Amounts are read as longs, so a fractional value is truncated (1200.9
                        // becomes 1200) and a missing one reads as 0.
                        model.setBilling(reportObject.optLong("billing"));
                        model.setPayment(reportObject.optLong("payment"));

                        model.setTripExpense(reportObject.optLong("tripExpenses"));
                        model.setTripExpenseClient(reportObject.optLong("tripExpensesClient"));
                        model.setTripExpenseVendor(reportObject.optLong("tripExpensesVendor"));

                        model.setSiteExpense(reportObject.optLong("siteExpenses"));

                        model.setHoExpense(reportObject.optLong("hoExpenses"));

                    }

                    models.add(model);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return models;
    }

    /**
     * Reads the same amount keys as parseSiteDashboardData, but straight from the "data" object,
     * giving one overall total; a missing "data" object leaves a default model.
     */
    public static DashboardReportModel parseDashboardData(String response) {

        DashboardReportModel model = new DashboardReportModel();
        try {
            JSONObject jsonObject = new JSONObject(response).optJSONObject("data");

            if (jsonObject != null) {

                model.setBilling(jsonObject.optLong("billing"));
                model.setPayment(jsonObject.optLong("payment"));

                model.setTripExpense(jsonObject.optLong("tripExpenses"));
                model.setTripExpenseClient(jsonObject.optLong("tripExpensesClient"));
                model.setTripExpenseVendor(jsonObject.optLong("tripExpensesVendor"));

                model.setSiteExpense(jsonObject.optLong("siteExpenses"));

                model.setHoExpense(jsonObject.optLong("hoExpenses"));

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return model;
    }


    /**
     * Copies the current and last values of billing, payment, profit and loss from an object that
     * has already been extracted; a null object gives a default Performance rather than null.
     */
    public static Performance parsePerformanceData(JSONObject jsonObject) {

        Performance performance = new Performance();

        try {

            if (jsonObject != null) {

                performance.setType(jsonObject.optString("type"));

                performance.setCurrentBilling(jsonObject.optLong("currentBilling"));
                performance.setLastBilling(jsonObject.optLong("lastBilling"));

                performance.setCurrentPayment(jsonObject.optLong("currentPayment"));
                performance.setLastPayment(jsonObject.optLong("lastPayment"));

                performance.setCurrentProfit(jsonObject.optLong("currentProfit"));
                performance.setLastProfit(jsonObject.optLong("lastProfit"));

                performance.setCurrentLoss(jsonObject.optLong("currentLoss"));
                performance.setLastLoss(jsonObject.optLong("lastLoss"));

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return performance;
    }

    /**
     * Turns the "values" object into two parallel lists, with the keys as x names and their long
     * values as y values, paired by index.
     */
    public static ProfitPerformance parseProfitPerformanceData(JSONObject jsonObject) {

        ProfitPerformance performance = new ProfitPerformance();

        try {


            ArrayList<String> xList = new ArrayList<>();
            ArrayList<Long> yList = new ArrayList<>();

            if (jsonObject != null) {

                performance.setType(jsonObject.optString("type"));

                JSONObject valueObject = jsonObject.optJSONObject("values");

                if (valueObject != null) {

                    Iterator<String> iterator = valueObject.keys();

                    while (iterator.hasNext()) {

                        try {

                            String key = iterator.next();

                            // optLong gives 0 for a value that isn't a number, so the key still
                            // appears with a y of 0 and the two lists stay the same length.
                            Long value = valueObject.optLong(key);

                            xList.add(key);
                            yList.add(value);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }

            }
            // Both lists are reversed together, so the pairs stay aligned: keys read as "a", "b",
            // "c" with values 1, 2, 3 come out as "c", "b", "a" and 3, 2, 1. With no "values"
            // object, both lists are set empty.
            Collections.reverse(xList);
            Collections.reverse(yList);
            performance.setxNames(xList);
            performance.setyValue(yList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return performance;
    }


    /**
     * Builds one row per employee with current and previous client billing, vendor billing and
     * profit or loss from the nested "report" object, keeping the percentage as text. The keys
     * "proffitAndLossCurrent" and "proffitAndLossPrevious" keep the server's spelling.
     */
    public static ArrayList<EmpWiseModel> parseEmpWiseReportData(String response) {

        ArrayList<EmpWiseModel> models = new ArrayList<>();

        try {

            JSONArray jsonArray = new JSONObject(response).optJSONArray("data");

            if (jsonArray != null) {

                for (int i = 0; i < jsonArray.length(); i++) {

                    EmpWiseModel model = new EmpWiseModel();

                    JSONObject jsonObject = jsonArray.optJSONObject(i);

                    model.setEmpName(jsonObject.optString("employeeName"));

                    JSONObject reportObject = jsonObject.optJSONObject("report");

                    if (reportObject != null) {

                        model.setClientBillingCurrent(reportObject.optLong("totalClientBillingCurrent"));
                        model.setVendorBillingCurrent(reportObject.optLong("totalVendorBillingCurrent"));
                        model.setProfitLossCurrent(reportObject.optLong("proffitAndLossCurrent"));

                        model.setClientBillingLast(reportObject.optLong("totalClientBillingPrevious"));
                        model.setVendorBillingLast(reportObject.optLong("totalVendorBillingPrevious"));
                        model.setProfitLossLast(reportObject.optLong("proffitAndLossPrevious"));

                        model.setProfitLossPercentage(reportObject.optString("profitAndLossPercentage"));

                    }

                    models.add(model);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return models;
    }

    /**
     * Flattens employees and their clients into one list with one model per client. Two employees
     * with three clients and one client give four models, and an employee without a "clients"
     * array adds none.
     */
    public static ArrayList<FixedEmpWiseModel> fixedparseEmpWiseReportData(String response) {

        ArrayList<FixedEmpWiseModel> models = new ArrayList<>();

        try {

            JSONArray jsonArray = new JSONObject(response).optJSONArray("data");

            if (jsonArray != null) {

                for (int i = 0; i < jsonArray.length(); i++) {


                    JSONObject jsonObject = jsonArray.optJSONObject(i);


                    JSONArray clients = jsonObject.optJSONArray("clients");


                    if (clients != null) {

                        for (int j = 0; j < clients.length(); j++) {

                            FixedEmpWiseModel model = new FixedEmpWiseModel();

                            JSONObject object = clients.optJSONObject(j);

                            // The employee's name, not an id, is stored through setEmpId and
                            // repeated on every client row of that employee.
                            model.setEmpId(jsonObject.optString("employeeName"));

                            model.setClientName(object.optString("clientName"));
                            // These amounts are doubles and read as NaN when missing.
                            model.setBilling(object.optDouble("billing"));
                            model.setPayments(object.optDouble("payments"));
                            model.setSalary(object.optDouble("salary"));
                            model.setConvence(object.optDouble("convence"));
                            model.setOtherExpenses(object.optDouble("otherExpenses"));
                            model.setBasicDifference(object.optDouble("basicDifference"));
                            models.add(model);
                        }

                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return models;
    }

    /**
     * Reads app configuration from "data": the tab list, the version and update flags, region, map
     * key, ping URL, terms and feature flags, and then the blocked domains.
     */
    public static ConfigurationModel parseConfigModel(String response) {

        ConfigurationModel configurationModel = new ConfigurationModel();

        try {

            JSONObject jsonObject = new JSONObject(response).optJSONObject("data");

            ArrayList<TabsModel> tabsModels = new ArrayList<>();

            JSONArray jsonArray = jsonObject.optJSONArray("configuration");

            // Each configuration entry becomes a tab with its id and name, kept in server order.
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject object = jsonArray.optJSONObject(i);

                TabsModel model = new TabsModel();
                model.setId(object.optInt("id"));
                model.setTitle(object.optString("name"));
                tabsModels.add(model);

            }

            configurationModel.setTabsModels(tabsModels);
            // The version comes from the key spelled "applicatioVersion".
            configurationModel.setApplicationVersion(jsonObject.optString("applicatioVersion"));
            // Force update defaults to true when the key is missing, while the other flags here
            // default to false.
            configurationModel.setIsForceUpdate(jsonObject.optBoolean("isForceUpdate", true));
            configurationModel.setLatlnUpdate(jsonObject.optBoolean("latLongUpdate"));
            configurationModel.setRegion(jsonObject.optString("region"));
            configurationModel.setLatlnCreate(jsonObject.optBoolean("latLongCreated"));
            configurationModel.setGoogleKey(jsonObject.optString("googleMapApiKey"));
            configurationModel.setAmazonPingUrl(jsonObject.optString("amazonPingUrl"));
            configurationModel.setTermsConditon(jsonObject.optString("term_condition"));
            configurationModel.setTripCreate(jsonObject.optBoolean("isCreateFTLTrip"));
            configurationModel.setShowAmount(jsonObject.optBoolean("showAmount"));

            // Blocked domain names go through the static ConfigurationModel.getBlockedDomains()
            // rather than the returned instance, and nothing here clears that list first.
            JSONArray domains = jsonObject.optJSONArray("blockedDomain");

            for (int i = 0; i < domains.length(); i++) {

                JSONObject object = domains.optJSONObject(i);
                ConfigurationModel.getBlockedDomains().add(object.optString("name"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return configurationModel;
    }

    /**
     * Has no try: a missing "data" array, or a customer without a "branch" object, throws to the
     * caller. The company name becomes the model's name.
     */
    public static ArrayList<CustomerModel> parseCustomers(JSONObject jsonObject) {
        ArrayList<CustomerModel> models = new ArrayList<>();
        JSONArray jsonArray = jsonObject.optJSONArray("data");

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject1 = jsonArray.optJSONObject(i);
            CustomerModel model = new CustomerModel();
            model.setId(jsonObject1.optString("id"));
            model.setName(jsonObject1.optString("companyName"));
            model.setAddress(jsonObject1.optString("address"));
            model.setPhone(jsonObject1.optString("phoneNo"));
            model.setClientCode(jsonObject1.optString("clientCode"));
            model.setBranchId(jsonObject1.optJSONObject("branch").optString("id"));
            models.add(model);
        }

        return models;
    }

    /**
     * Tests whether the whole text has Base64 form: groups of four characters from A–Z, a–z, 0–9,
     * + and /, where the last group may end in one or two = signs. "abcd" and "abc=" pass, while
     * "abc", "ab=c" and empty text fail.
     */
    public static boolean checkForEncode(String value) {
        String regex = "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(value);
        // The ^ and $ anchors make find() act as a match on the whole text, so text with a leading
        // or inner space fails.
        if (matcher.find()) return true;
        else return false;
    }
}
