/*
 * Asks the backend whether service is available for a pin code and publishes the result through
 * LiveData. The instance and the API interface are created once, but every getInstance call swaps
 * in a fresh LiveData. Callers therefore go getInstance, setPinCode, getLiveData, then hitApi, and
 * observe the LiveData returned in that same sequence.
 */
package com.galvatro.odreporting.repository;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.galvatro.odreporting.models.ServiceAvailibilityModel;
import com.galvatro.odreporting.network.ApiInterface;
import com.galvatro.odreporting.network.RetrofitClientInstance;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckAvailabilityRepository {
    public static final String TAG = CheckAvailabilityRepository.class.getName();
    private static ApiInterface apiInterface;
    private static CheckAvailabilityRepository checkAvailabilityRepository;
    private static MutableLiveData<ServiceAvailibilityModel> liveData;
    private static Context context;
    /**
     * An int that is 0 until setPinCode is called, so a call made earlier asks about pin code 0.
     */
    private int pinCode;

    public static CheckAvailabilityRepository getInstance() {
        if (checkAvailabilityRepository == null) {
            checkAvailabilityRepository = new CheckAvailabilityRepository();
            apiInterface = RetrofitClientInstance.getFtlInstance().create(ApiInterface.class);

        }
        // Earlier LiveData objects stop receiving values once this runs. Only the one returned
        // after this call gets later results.
        liveData = new MutableLiveData<>();
        return checkAvailabilityRepository;
    }

    public void hitApi() {
        Call<ServiceAvailibilityModel> serviceAvailibilityCall = apiInterface.getServiceAvailibility("https://staging.example/backend/ptl-api//web/view/pin/code/" + pinCode);

        Log.i("call 47 CARepo", "https://staging.example/backend/ptl-api//web/view/pin/code/" + pinCode);

        // Capturing the current LiveData sends this response to the object that was live when the
        // request started, even if getInstance replaces the field before the reply arrives.
        final MutableLiveData<ServiceAvailibilityModel> target = liveData;

        serviceAvailibilityCall.enqueue(new Callback<ServiceAvailibilityModel>() {
            @Override
            public void onResponse(Call<ServiceAvailibilityModel> call, Response<ServiceAvailibilityModel> response) {
                Log.d(TAG, "onResponse: ");
                // A non-success response has a null body, so the observer sees null, the same as
                // on failure.
                target.setValue(response.body());
            }

            @Override
            public void onFailure(Call<ServiceAvailibilityModel> call, Throwable t) {
                Log.d(TAG, "onFailure: ");
                target.setValue(null);
            }
        });
    }

    public void setPinCode(int pinCode) {
        this.pinCode = pinCode;
    }

    public MutableLiveData<ServiceAvailibilityModel> getLiveData() {
        return liveData;
    }
}
