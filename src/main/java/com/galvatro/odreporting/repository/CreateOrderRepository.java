/*
 * Submits a pickup order built from a RequestPickUpModel and publishes the raw response text
 * through LiveData. Callers get the singleton, set the model, observe the LiveData and call
 * hitApi. A result of null stands for any failure. destroy drops the singleton, so the next
 * getInstance builds a new repository with a new LiveData.
 */
package com.galvatro.odreporting.repository;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.galvatro.odreporting.models.requests.RequestPickUpModel;
import com.galvatro.odreporting.network.ApiInterface;
import com.galvatro.odreporting.network.RetrofitClientInstance;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateOrderRepository {
    public static final String TAG = CreateOrderRepository.class.getName();
    private static CreateOrderRepository repository;
    private ApiInterface apiInterface = RetrofitClientInstance.getFtlInstance()
            .create(ApiInterface.class);
    private MutableLiveData<String> responseMutableLiveData = new MutableLiveData<>();
    /**
     * Must be set before hitApi, because it is both the request body and the value logged.
     */
    private RequestPickUpModel requestPickUpModel;

    public static CreateOrderRepository getInstance() {
        if (repository == null) {
            repository = new CreateOrderRepository();
        }
        return repository;
    }

    public MutableLiveData<String> getResponseMutableLivedata() {
        return responseMutableLiveData;
    }

    public void setRequestPickUpModel(RequestPickUpModel requestPickUpModel) {
        this.requestPickUpModel = requestPickUpModel;
    }

    public void hitApi() {
        Call<ResponseBody> pickUpResponse = apiInterface.postCreateOrder(
                requestPickUpModel);

        // request() builds the HTTP request without sending it, so the URL can be logged before
        // enqueue.
        Log.i(TAG, "hitApi: url=" + pickUpResponse.request().url().toString());
        Log.i(TAG, "hitApi: classAsParams=" + requestPickUpModel.toString());

        pickUpResponse.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A non-success response has a null body, so this throws and null is
                    // posted, as in onFailure.
                    String responseString = response.body().string();
                    Log.i(TAG, "onResponse: " + responseString);
                    // The body can be read only once. It is read into a string here, and that
                    // string is both logged and published.
                    responseMutableLiveData.setValue(responseString);
                } catch (Exception e) {
                    e.printStackTrace();
                    responseMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, "onFailure: ", t);
                responseMutableLiveData.setValue(null);
            }
        });
    }

    /**
     * Callbacks still in flight keep posting to the old instance's LiveData. Observers of the new
     * instance do not receive them.
     */
    public static void destroy() {
        if (repository != null)
            repository = null;
    }
}
