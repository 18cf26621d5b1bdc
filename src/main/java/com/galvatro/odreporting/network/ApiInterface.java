/*
 * Declares the Retrofit endpoints the app calls, each returning a Call that the caller executes or
 * enqueues and whose reply is converted to the declared type by the Retrofit instance's
 * converters. The two order and tracking POSTs use relative paths that resolve against the
 * Retrofit base URL. The GET methods take their whole URL, query string included, from the caller
 * through @Url. The adhoc trip and attendance POSTs carry absolute URLs that replace the base URL
 * for those calls.
 */
package com.galvatro.odreporting.network;

import com.galvatro.odreporting.models.AdhocPlanningResponseModel;
import com.galvatro.odreporting.models.BranchwiseModel;
import com.galvatro.odreporting.models.ClientBranchModel;
import com.galvatro.odreporting.models.PTLBranchReportModel;
import com.galvatro.odreporting.models.PTLDashboardModel;
import com.galvatro.odreporting.models.ServiceAvailibilityModel;
import com.galvatro.odreporting.models.TrackShipment;
import com.galvatro.odreporting.models.TrackShipmentRequestModel;
import com.galvatro.odreporting.models.requests.RequestAdhocAbsentModel;
import com.galvatro.odreporting.models.requests.RequestAdhocDeclineModel;
import com.galvatro.odreporting.models.requests.RequestAdhocPresentModel;
import com.galvatro.odreporting.models.requests.RequestAdhocResetModel;
import com.galvatro.odreporting.models.requests.RequestAdhocTripEndModel;
import com.galvatro.odreporting.models.requests.RequestAdhocTripReachedModel;
import com.galvatro.odreporting.models.requests.RequestAdhocTripStartModel;
import com.galvatro.odreporting.models.requests.RequestPickUpModel;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiInterface {

    /**
     * ResponseBody leaves the reply unparsed, so the caller reads it and must close it.
     */
    @POST("orders/v2/add_order")
    Call<ResponseBody> postCreateOrder(@Body RequestPickUpModel requestPickUpModel);

    @POST("v3_common-web/get/track/docket/current/location")
    Call<ArrayList<TrackShipment>> postShipmentDetails(@Body TrackShipmentRequestModel requestPickUpModel);

    @GET
    Call<ServiceAvailibilityModel> getServiceAvailibility(@Url String urlMap);

    @GET
    Call<ClientBranchModel> getClientBranches(@Url String urlMap);

    @GET
    Call<BranchwiseModel> getBranchWiseReport(@Url String urlMap);

    @GET
    Call<PTLBranchReportModel> getPTLBranchReport(@Url String urlMap);

    @GET
    Call<PTLDashboardModel> getPTLDashboard(@Url String urlMap);

    @GET
    Call<AdhocPlanningResponseModel> getAdhocPlanning(@Url String url);

    /**
     * An absolute URL in the annotation overrides the base URL configured on the Retrofit
     * instance, for this call only.
     */
    @POST("https://staging.example/backend/app/v1/start_trip")
    Call<JSONObject> postAdhocVehicleTripStart(@Body RequestAdhocTripStartModel requestAdhocTripStartModel);

    @POST("https://staging.example/backend/app/v1/end_trip")
    Call<JSONObject> postAdhocVehicleTripEnd(@Body RequestAdhocTripEndModel requestAdhocTripEndModel);

    @POST("https://staging.example/backend/app/v1/reached_location")
    Call<JSONObject> postAdhocVehicleReachedLocation(@Body RequestAdhocTripReachedModel requestAdhocTripReachedModel);

    @POST("https://staging.example/backend/app/v1/reset_trip")
    Call<JSONObject> postAdhocVehicleReset(@Body RequestAdhocResetModel requestAdhocResetModel);

    /**
     * Present, absent and decline all post to the same path; they differ only in the request model
     * sent, so the body alone tells the server which attendance action is meant.
     */
    @POST("https://staging.example/backend/app/v1/mark_attendance")
    Call<JSONObject> postAdhocVehiclePresent(@Body RequestAdhocPresentModel requestAdhocPresentModel);

    @POST("https://staging.example/backend/app/v1/mark_attendance")
    Call<JSONObject> postAdhocVehicleAbsent(@Body RequestAdhocAbsentModel requestAdhocAbsentModel);

    @POST("https://staging.example/backend/app/v1/mark_attendance")
    Call<JSONObject> postAdhocVehicleDecline(@Body RequestAdhocDeclineModel requestAdhocDeclineModel);

    /**
     * Returning ResponseBody lets the caller stream the content itself instead of having a
     * converter parse it.
     */
    @GET
    Call<ResponseBody> getPOD(@Url String urlMap);

}
