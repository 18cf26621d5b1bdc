/*
 * Looks up a shipment by the number set with setAwsNumber and reports the result on one of two
 * LiveData objects. The data LiveData belongs to the repository. The error LiveData is supplied by
 * the caller through its setter and must be set before hitApi, because every error path posts true
 * to it. The singleton and its LTL API interface are created together, and setRepositoryToNull
 * drops the instance so the next getInstance starts fresh.
 */
package com.galvatro.odreporting.repository;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.galvatro.odreporting.models.TrackShipment;
import com.galvatro.odreporting.models.TrackShipmentRequestModel;
import com.galvatro.odreporting.network.ApiInterface;
import com.galvatro.odreporting.network.RetrofitClientInstance;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrackShipmentRepository {
    public static final String TAG = TrackShipmentRepository.class.getName();
    private static TrackShipmentRepository trackShipmentRepository;
    private static ApiInterface apiInterface;
    private MutableLiveData<TrackShipment> trackShipmentMutableLiveData = new MutableLiveData<>();
    /**
     * Null until setOnErrorTrackShipmentMutableLiveData is called. The getter returns whatever the
     * caller supplied.
     */
    private MutableLiveData<Boolean> onErrorTrackShipmentMutableLiveData;
    private String awsNumber;

    public static TrackShipmentRepository getInstance() {
        if (trackShipmentRepository == null) {
            trackShipmentRepository = new TrackShipmentRepository();
            apiInterface = RetrofitClientInstance.getLtlInstance().create(ApiInterface.class);
        }

        return trackShipmentRepository;
    }

    public MutableLiveData<TrackShipment> getTrackShipmentMutableLiveData() {
        return trackShipmentMutableLiveData;
    }

    public void hitApi() {
        try {
            // The request body holds only the number set through setAwsNumber, which is null if
            // the setter was never called.
            TrackShipmentRequestModel shipmentRequestModel = new TrackShipmentRequestModel(awsNumber);

            Call<ArrayList<TrackShipment>> trackShipmentCall = apiInterface.postShipmentDetails(shipmentRequestModel);
            trackShipmentCall.enqueue(new Callback<ArrayList<TrackShipment>>() {
                @Override
                public void onResponse(Call<ArrayList<TrackShipment>> call, Response<ArrayList<TrackShipment>> response) {
                    Log.d(TAG, "onResponse: " + response);
                    Log.d(TAG, "onCall: " + call);
                    boolean value = true;
                    if (response != null) {
                        if (response.body() != null) {
                            // Only the first entry of the returned list is published. For example,
                            // a list of three shipments shows the first one.
                            if (response.body().size() > 0) {
                                trackShipmentMutableLiveData.postValue(response.body().get(0));
                            } else {
                                // A null response, a null body or an empty list each post true to
                                // the error LiveData, with no value going to the data LiveData.
                                onErrorTrackShipmentMutableLiveData.postValue(value);
                            }
                        } else {
                            onErrorTrackShipmentMutableLiveData.postValue(value);
                        }
                    } else {
                        onErrorTrackShipmentMutableLiveData.postValue(value);
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<TrackShipment>> call, Throwable t) {
                    onErrorTrackShipmentMutableLiveData.postValue(true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getAwsNumber() {
        return awsNumber;
    }

    public void setAwsNumber(String awsNumber) {
        this.awsNumber = awsNumber;
    }

    /**
     * Only the static reference is cleared. This instance and its LiveData objects stay usable by
     * callers that still hold them.
     */
    public void setRepositoryToNull() {
        trackShipmentRepository = null;
    }

    public MutableLiveData<Boolean> getOnErrorTrackShipmentMutableLiveData() {
        return onErrorTrackShipmentMutableLiveData;
    }

    public void setOnErrorTrackShipmentMutableLiveData(MutableLiveData<Boolean> onErrorTrackShipmentMutableLiveData) {
        this.onErrorTrackShipmentMutableLiveData = onErrorTrackShipmentMutableLiveData;
    }
}
