/*
 * Checks whether a six-digit pin code is serviceable. checkAvailibilty validates the bound pincode
 * text, shows progress and asks the repository to call its API. The repository's LiveData result
 * is then forwarded through a mediator while progress is hidden. setData runs from the
 * BaseViewModel constructor, so the repository, pincode and mediator exist before this
 * constructor's body assigns context.
 */
package com.galvatro.odreporting.viewmodels;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.galvatro.odreporting.models.ServiceAvailibilityModel;
import com.galvatro.odreporting.repository.CheckAvailabilityRepository;
import com.galvatro.odreporting.utils.Utils;

public class CheckServiceViewModel extends BaseViewModel {
    public static final String TAG = CheckServiceViewModel.class.getCanonicalName();
    private MediatorLiveData<ServiceAvailibilityModel> mediatorLiveData;
    public MutableLiveData<Boolean> isProgressVisible = new MutableLiveData<>();
    private CheckAvailabilityRepository repository;
    /**
     * Starts as the empty string from setData; isValid calls equals on its value, so it must not
     * be null.
     */
    private MutableLiveData<String> pincode;
    private Context context;

    public CheckServiceViewModel(@NonNull Application application) {
        super(application);
        this.context = application;
    }

    @Override
    public void setData() {
        repository = CheckAvailabilityRepository.getInstance();
        pincode = new MutableLiveData<>();
        pincode.setValue("");
        mediatorLiveData = new MediatorLiveData<>();
        // The repository's LiveData is relayed only while the mediator has an active observer.
        // Progress is cleared synchronously, while the posted result reaches observers on a later
        // main-thread pass.
        mediatorLiveData.addSource(repository.getLiveData(), new Observer<ServiceAvailibilityModel>() {
            @Override
            public void onChanged(ServiceAvailibilityModel serviceAvailibilityModel) {
                Log.d(TAG, "onChanged: ");
                mediatorLiveData.postValue(serviceAvailibilityModel);
                isProgressVisible.setValue(false);
            }
        });
    }

    public void checkAvailibilty() {
        if (isValid()){
            isProgressVisible.setValue(true);
            getData();
        }

    }

    /**
     * Checks in order and stops at the first failure with a toast: network, empty text, digits
     * only, then exactly six characters. For example "56001" passes the digit check and fails on
     * length.
     */
    private boolean isValid() {

       if (!Utils.isNetworkAvailable(getApplication().getApplicationContext())){
            Toast.makeText(context, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
            return false;
        } else if (pincode.getValue().equals("")) {
            Toast.makeText(context, "Please Enter Pin Code", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!pincode.getValue().matches("^[0-9]*$")) {
           Toast.makeText(context, "Please Enter valid Pin code", Toast.LENGTH_SHORT).show();
           return false;
        }
        else if (pincode.getValue().length()!=6)
       {
           Toast.makeText(context, "Pin code number must contain 6 digits", Toast.LENGTH_SHORT).show();
           return false;
       }
       return true;

    }

    public MutableLiveData<Boolean> getIsProgressVisible() {
        return isProgressVisible;
    }

    /**
     * Leading zeros are lost when parsing, so "012345" reaches the repository as 12345; the result
     * arrives later through the mediator.
     */
    public void getData() {
        // Parses only after isValid accepted digits-only text of exactly six characters.
        repository.setPinCode(Integer.parseInt(pincode.getValue()));
        repository.hitApi();
    }
    public MediatorLiveData<ServiceAvailibilityModel> getMediatorLiveData() {
        return mediatorLiveData;
    }
    public MutableLiveData<String> getPincode() {
        return pincode;
    }
    public void setPincode(MutableLiveData<String> pincode) {
        this.pincode = pincode;
    }
}
