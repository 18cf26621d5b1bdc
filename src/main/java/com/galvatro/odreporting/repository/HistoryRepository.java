/*
 * Loads one page of order history for a customer and hands the parsed JSON to a listener supplied
 * to the constructor. Unlike the other repositories it is not a singleton: each search builds a
 * new object with all its query values and then calls hitApi. Every failure path reports an empty
 * JSONObject, so listeners treat an object with no keys as no data.
 */
package com.galvatro.odreporting.repository;

import android.net.Uri;
import android.util.Log;

import com.galvatro.odreporting.network.ApiInterface;
import com.galvatro.odreporting.network.RetrofitClientInstance;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryRepository {
    private static final String TAG = HistoryRepository.class.getName();
    /**
     * The field is static, so every construction replaces the interface shared by all instances.
     */
    private static ApiInterface apiInterface;
    private String filter;
    private OnSuccessListener onSuccessListener;
    private JSONObject jsonResponse;
    private String customerCode;
    private String historyType;
    private String pageNo;
    private String startDate;
    private String endDate;
    private String searchKey;

    public HistoryRepository(String filter, String customerCode
            , String historyType, String pageNo, String startDate
            , String endDate, String searchKey, OnSuccessListener onSuccessListener) {
        this.filter = filter;
        apiInterface = RetrofitClientInstance.getFtlInstance().create(ApiInterface.class);
        this.onSuccessListener = onSuccessListener;
        this.customerCode = customerCode;
        this.historyType = historyType;
        this.pageNo = pageNo;
        this.startDate = startDate;
        this.endDate = endDate;
        this.searchKey = searchKey;
    }

    public void hitApi() {
        // The page size is fixed at 20. All parts except the search text are joined without encoding, and a null argument
        // appears as the text "null".
        String url = "https://staging.example/backend/ptl-api//orders/search/filtered/mobile/order/history/"
                + historyType + "/" + customerCode + "/?page=" + pageNo + "&size=20"
                + "&fromDate=" + startDate + "&toDate=" + endDate + "&search=" + Uri.encode(searchKey)
                + "&branch=" + filter;
        Log.i(TAG, "hitApi: url=" + url);
        Call<ResponseBody> historyCall = apiInterface.getPOD(url);

        historyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body, such as from a non-success response, or text that is not valid
                    // JSON, throws here and falls through to the empty-object path.
                    jsonResponse = new JSONObject(response.body().string());
                    Log.i(TAG, "onResponse: " + jsonResponse.toString());
                    onSuccessListener.onResponseReceived(jsonResponse);
                } catch (Exception e) {
                    // If onResponseReceived itself throws inside the try block, this catch calls
                    // the listener a second time, now with an empty object.
                    onSuccessListener.onResponseReceived(new JSONObject());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, "onFailure: ", t);
                // Network errors reach the listener in the same shape as parse errors, so the
                // listener cannot tell them apart.
                onSuccessListener.onResponseReceived(new JSONObject());
            }
        });
    }

    /**
     * The listener is called on each path that hitApi takes to finish.
     */
    public interface OnSuccessListener {
        void onResponseReceived(JSONObject jsonObject);
    }
}
