/*
 * Fetches the proof-of-delivery images for one airway bill as JSON and publishes them through
 * LiveData. The instance and the API interface are created once, but every getInstance call
 * installs a new MediatorLiveData. Callers therefore get the instance, set the airway bill, take
 * getLiveData and call hitApi in that order. Results go only to the LiveData that was current when
 * hitApi ran.
 */
package com.galvatro.odreporting.repository;

import android.util.Log;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.galvatro.odreporting.network.ApiInterface;
import com.galvatro.odreporting.network.RetrofitClientInstance;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewPODRepository {
    public static final String TAG = ViewPODRepository.class.getName();
    private static ViewPODRepository repository;
    private static ApiInterface apiInterface;
    private  String awb;
    private static MutableLiveData<JSONObject> liveData;

    public static ViewPODRepository getInstance() {
        if (repository == null) {
            repository = new ViewPODRepository();
            apiInterface = RetrofitClientInstance.getFtlInstance().create(ApiInterface.class);
        }
        // The field is typed MutableLiveData but holds a MediatorLiveData. Observers of an earlier
        // object get nothing from later calls.
        liveData = new MediatorLiveData<>();
        return repository;
    }

    public void hitApi(){
        Log.d(TAG, "hitApi: ");
        // The airway bill is appended without encoding. If it was never set, the path ends in
        // "null".
        Call<ResponseBody> responseBodyCall = apiInterface.getPOD("https://staging.example/backend/ptl-api//mobile/v1/getPODImages/"+awb);
        final MutableLiveData<JSONObject> target = liveData;

        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body or text that is not valid JSON throws here, and nothing is
                    // posted, so observers get no value.
                    JSONObject object=new JSONObject(response.body().string());
                    target.postValue(object);
                    Log.d(TAG, "onResponse: "+object.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }

                Log.d(TAG, "onResponse: ");
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure nothing is posted, so observers see the same silence as a
                // parse error.
                Log.d(TAG, "onFailure: ");
            }
        });
    }

    public void setAwb(String awb) {
        this.awb = awb;
    }

    public MutableLiveData<JSONObject> getLiveData() {
        return liveData;
    }
}
