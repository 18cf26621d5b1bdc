/*
 * Fetches the branches of one customer and publishes them through a single LiveData that lasts as
 * long as the singleton. Callers set the customer code and then call hitApi. The request URL
 * carries the session token read from PreferenceUtils. Results arrive with postValue, so observers
 * get them on the main thread.
 */
package com.galvatro.odreporting.repository;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.galvatro.odreporting.GalvatroApplication;
import com.galvatro.odreporting.models.ClientBranchModel;
import com.galvatro.odreporting.network.ApiInterface;
import com.galvatro.odreporting.network.RetrofitClientInstance;
import com.galvatro.odreporting.utils.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientBranchRepository {
    public static final String TAG = ClientBranchRepository.class.getName();
    private static ClientBranchRepository clientBranchRepository;
    /**
     * Built once, when the singleton is first constructed, from the LTL Retrofit instance.
     */
    private ApiInterface apiInterface = RetrofitClientInstance.getLtlInstance().create(ApiInterface.class);
    /**
     * This same object is returned by every call to the getter, so observers registered before
     * hitApi still see its results.
     */
    private MutableLiveData<ClientBranchModel> clientBranchModelMutableLiveData = new MutableLiveData<>();
    private String customerCode;

    public static ClientBranchRepository getInstance() {
        if (clientBranchRepository == null) {
            clientBranchRepository = new ClientBranchRepository();
        }
        return clientBranchRepository;
    }

    public MutableLiveData<ClientBranchModel> getClientBranchModelMutableLiveData() {
        return clientBranchModelMutableLiveData;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void hitApi() {
        // The customer code is concatenated without encoding. If it was never set, the path ends
        // in the text "null".
        String url = "https://staging.example/backend/ptl-api//v1_web/find/client/branches/" + customerCode
                + "?token=" + PreferenceUtils.getToken(GalvatroApplication.getApplication());
        // the token is left out of the log
        Log.i(TAG, "hitApi: url=" + url.substring(0, url.lastIndexOf("?token=")));

        Call<ClientBranchModel> clientBranchModelCall = apiInterface.getClientBranches(url);

        clientBranchModelCall.enqueue(new Callback<ClientBranchModel>() {
            @Override
            public void onResponse(Call<ClientBranchModel> call, Response<ClientBranchModel> response) {
                Log.d(TAG, "onResponse: " + String.valueOf(response.body()));
                // A non-success response yields a null body, which observers receive the same way
                // as a failure. If several posts land before the main thread runs, only the last
                // one is delivered.
                clientBranchModelMutableLiveData.postValue(response.body());
            }

            @Override
            public void onFailure(Call<ClientBranchModel> call, Throwable t) {
                Log.e(TAG, "onFailure: ", t);
                clientBranchModelMutableLiveData.postValue(null);
            }
        });
    }
}
