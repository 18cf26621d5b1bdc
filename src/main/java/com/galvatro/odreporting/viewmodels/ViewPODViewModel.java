/*
 * Fetches a JSON result for an AWB and saves bitmaps as JPEG files. setAwb hands the number to
 * ViewPODRepository and triggers its API at once, and the repository's JSONObject is relayed
 * through a mediator. createDirectoryAndSaveFile writes an image under a Galvatro folder while
 * toggling showDailog.
 */
package com.galvatro.odreporting.viewmodels;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.galvatro.odreporting.repository.ViewPODRepository;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;

public class ViewPODViewModel extends BaseViewModel {
    public static final String TAG = ViewPODViewModel.class.getCanonicalName();
    private MediatorLiveData<JSONObject> mediatorLiveData;


    public ViewPODViewModel(@NonNull Application application) {
        super(application);

    }

    @Override
    public void setData() {
       // setData runs inside the BaseViewModel constructor, before this class's field
       // initializers. showDailog and repository are declared without initializers, so the values
       // assigned here survive; giving them initializers would replace what is assigned here.
       showDailog = new MutableLiveData<>();
        Log.d(TAG, "setData: ");
        repository = ViewPODRepository.getInstance();
        mediatorLiveData = new MediatorLiveData<>();
        mediatorLiveData.addSource(repository.getLiveData(), new Observer<JSONObject>() {
            @Override
            public void onChanged(JSONObject o) {
                Log.d(TAG, "onChanged: ");
                mediatorLiveData.postValue(o);
            }
        });
    }

    public MediatorLiveData<JSONObject> getMediatorLiveData() {
        return mediatorLiveData;
    }

    private ViewPODRepository repository;
   private  String awb;
   private MutableLiveData<Boolean> showDailog;

    /**
     * Each call starts a new request, even for an unchanged number; the result arrives later
     * through the mediator.
     */
    public void setAwb(String awb) {
        this.awb = awb;
        repository.setAwb(awb);
        repository.hitApi();

    }

    public MutableLiveData<Boolean> getShowDailog() {
        return showDailog;
    }

    /**
     * Returns whether the JPEG was written. setValue must be called on the main thread, and
     * observers see true and then false from this same call.
     */
    public boolean createDirectoryAndSaveFile(Bitmap imageToSave, String filePathAndName) {
        boolean saved = false;
        showDailog.setValue(true);
        File direct = new File(Environment.getExternalStorageDirectory() + "/Galvatro");

        if (!direct.exists()) {
            File wallpaperDirectory = new File("/sdcard/Galvatro/");
            wallpaperDirectory.mkdirs();
        }

        // Any existing file with the same name is deleted first; the stream is closed by
        // try-with-resources.
        File file = new File(new File("/sdcard/Galvatro/"), filePathAndName);
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG quality. If compression or the stream fails, saved
            // stays false and the dialog flag is still lowered below.
            saved = imageToSave.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
        showDailog.setValue(false);
        return saved;
    }

}
