/*
 * Looks up a shipment by AWB number. trackClick validates the bound text, raises the progress flag
 * and asks TrackShipmentRepository to call its API. The repository's result is relayed through a
 * mediator that also lowers the flag. The AWB LiveData starts empty and is read directly by
 * isValid.
 */
package com.galvatro.odreporting.viewmodels;

import android.app.Application;
import android.widget.Toast;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvatro.odreporting.GalvatroApplication;
import com.galvatro.odreporting.models.TrackShipment;
import com.galvatro.odreporting.repository.TrackShipmentRepository;
import com.galvatro.odreporting.utils.Utils;

/**
 * A plain ViewModel with a no-argument constructor, so it takes the Application from
 * GalvatroApplication instead of a constructor argument.
 */
public class TrackShipmentViewModel extends ViewModel {
    public static final String TAG = TrackShipmentViewModel.class.getCanonicalName();
    private Application context;
    private TrackShipmentRepository trackShipmentRepository;
    public MutableLiveData<String> awbMutableLiveData;
    private MediatorLiveData<TrackShipment> trackShipmentMediatorLiveData;
    public MutableLiveData<Boolean> progressVisibilityMutableLiveData;

    public TrackShipmentViewModel() {
        this.context = GalvatroApplication.getApplication();
        this.trackShipmentRepository = TrackShipmentRepository.getInstance();
        awbMutableLiveData = new MutableLiveData<>();
        trackShipmentMediatorLiveData = new MediatorLiveData<>();
        progressVisibilityMutableLiveData = new MutableLiveData<>();
        setDefaults();
    }

    /**
     * Runs once from the constructor. Besides resetting the AWB it registers the repository
     * source, which MediatorLiveData does not accept twice with a different observer.
     */
    private void setDefaults() {
        awbMutableLiveData.setValue("");
        trackShipmentMediatorLiveData.addSource(trackShipmentRepository.getTrackShipmentMutableLiveData(), trackShipmentData -> {
            trackShipmentMediatorLiveData.setValue(trackShipmentData);
            progressVisibilityMutableLiveData.setValue(false);
        });
    }

    public MediatorLiveData<TrackShipment> getTrackShipmentMediatorLiveData() {
        return trackShipmentMediatorLiveData;
    }

    public TrackShipmentRepository getTrackShipmentRepository() {
        return trackShipmentRepository;
    }

    /**
     * Checks in order and stops at the first failure with a toast: empty, letters and digits only
     * across the whole text, then network. "AB123" passes while "AB 123" or "AB-123" fail. A null
     * value would throw, so the AWB LiveData must keep a non-null string.
     */
    private boolean isValid() {
        if (awbMutableLiveData.getValue().equals("")) {
            Toast.makeText(context, "Please Enter AWB Number", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!awbMutableLiveData.getValue().matches("[a-zA-Z0-9]+")) {
            Toast.makeText(context, "Please Enter Valid AWB Number", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!Utils.isNetworkAvailable(GalvatroApplication.getApplication())){
            Toast.makeText(context, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * The flag goes up before the request and comes down only when the repository emits, through
     * the mediator set up in setDefaults.
     */
    public void trackClick() {
        if (isValid()) {
            progressVisibilityMutableLiveData.setValue(true);
            trackShipmentRepository.setAwsNumber(awbMutableLiveData.getValue());
            trackShipmentRepository.hitApi();
        }
    }
}
