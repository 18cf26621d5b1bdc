/*
 * Persists app settings and session objects in Android SharedPreferences, mostly in the single
 * file named by PREF_NAME, with overloads that take another file name. Strings and booleans are
 * read and written directly. User, meeting, credential, key-value and location-list objects are
 * stored as Gson JSON under fixed keys and parsed back on read. Missing keys never throw: strings
 * default to empty, booleans to false, and the single-object getters return null when nothing can
 * be parsed. The class also holds process-wide MutableLiveData fields and an ArrayAdapter that
 * other code can share.
 */
package com.galvatro.odreporting.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ArrayAdapter;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.galvatro.odreporting.GalvatroApplication;
import com.galvatro.odreporting.models.AproverListModel;
import com.galvatro.odreporting.models.CompanyWiseConfigResponseModel;
import com.galvatro.odreporting.models.FollowUpModel;
import com.galvatro.odreporting.models.GetComapnyvariferModel;
import com.galvatro.odreporting.models.NewLocationModel;
import com.galvatro.odreporting.models.SimpleIdNameModel;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.models.keyValuemodel.keyValueDataModel;
import com.galvatro.odreporting.models.requests.CredentialModel;
import com.galvatro.odreporting.models.requests.MeetingDetailsModel;
import com.galvatro.odreporting.models.testModel.Data;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class PreferenceUtils {

    /**
     * Name of the default preferences file; every method without a prefName parameter, the
     * instance field and clearSharedPrefData use it.
     */
    public static final String PREF_NAME = "WatsooSalesnewLiveVer2";


    public static final String FCMToken = "FCMToken";
    public static final String CompanyToken = "CompanyToken";

    public static final String BLOCKED_DOMAINS = "blockeddomains";
    public static final String AMAZON_PING_URL = "amazonPingUrl";
    public static final String IS_ENABLE_TRACKER_API = "isEnableTrackerApi";
    public static final String IS_APPLICATION_IN_BACKGROUND = "isAppInBackground";

    public static final String IS_LOCATION_ACCESS_ALLOWED = "is_location_service_allowed";

    public static final String IS_TRIP_ONGOING = "is_trip_ongoing";
    /**
     * SyncUtils reads IS_NEW_TRIP_SYNC_PENDING as a flag and NEW_TRIP_SYNC_PENDING as the request
     * body to post; the LAST_TRIP pair works the same way for the end-trip call, and each pair is
     * cleared only after a 200 response.
     */
    public static final String IS_NEW_TRIP_SYNC_PENDING = "is_new_trip_sync_pending";
    public static final String NEW_TRIP_SYNC_PENDING = "new_trip_sync_pending";
    public static final String IS_LAST_TRIP_SYNC_PENDING = "is_last_trip_sync_pending";
    public static final String LAST_TRIP_SYNC_PENDING = "last_trip_sync_pending";
    public static final String KEY_CURRENT_LATITUDE = "latitude";
    public static final String KEY_CURRENT_LONGITUDE = "longitude";
    public static final String KEY_CURRENT_ADDRESS = "address";
    public static final String SHOW_AMOUNT = "show_amount";

    public static final String TOKEN = "token";
    public static final String REGION = "region";

    public static final String TERM_CONDITION = "termcondition";

    public static final String GOOGLE_KEY = "googlekey";

    public static final String LAT_LNG_CREATE = "latlngcreate";
    public static final String LAT_LNG_UPDATE = "latlngupdate";

    public static final String TRIP_NO = "tripno";

    public static final String CUSTOMER_PIN = "customerpin";

    public static final String FTL_CREATE = "ftl_create";

    public static final String IS_OPEN_PNL_RECYCLER = "IS_OPEN_PNL_RECYCLER";

    public static final String IS_OPEN_TRANSACTION_RECYCLER = "IS_OPEN_TRANSACTION_RECYCLER";

    /**
     * Returns the stored string, or an empty string when the key is absent, so callers cannot tell
     * a missing key from a stored empty value.
     */
    public static String getString(Context context, String key) {
        SharedPreferences settings;
        String text;
        settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        text = settings.getString(key, "");
        return text;
    }
    /**
     * Same lookup against the named file; clearSharedPrefData does not clear such files.
     */
    public static String getString(String prefName,Context context, String key) {
        SharedPreferences settings;
        String text;
        settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        text = settings.getString(key, "");
        return text;
    }

    public static void setString(String prefName,Context context, String key, String value) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        editor = settings.edit();

        editor.putString(key, value);
        editor.apply();
    }

    /**
     * apply() updates the in-memory map at once and writes to disk in the background, so a
     * following getString in the same process already sees the new value.
     */
    public static void setString(Context context, String key, String value) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();

        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Uses the application context instead of a passed one, and commit() writes to disk
     * synchronously on the calling thread; its boolean result is ignored.
     */
    public static void setCustomerPin(String pin) {
        SharedPreferences.Editor editor = GalvatroApplication.getApplication().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(CUSTOMER_PIN, pin);
        editor.commit();
    }


    /**
     * Missing keys read as false, so flags such as the sync-pending ones default to no pending
     * work.
     */
    public static boolean getBoolean(Context context, String key) {
        SharedPreferences settings;
        boolean text;
        settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        text = settings.getBoolean(key, false);
        return text;
    }

    public static boolean getBoolean(String prefName,Context context, String key) {
        SharedPreferences settings;
        boolean text;
        settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        text = settings.getBoolean(key, false);
        return text;
    }
    public static void setBoolean(Context context, String key, boolean value) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void setBoolean(String prefName,Context context, String key, boolean value) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }


    public static final String MeetingStartTime = "MeetingStartTime";
    public static final String MeetingStartTimeLong = "MeetingStartTimeLong";
    public static final String NoOfCommVisit = "NoOfCommVisit";
    public static final String Employee_ID = "EmployeeId";

    /**
     * Removes one key from the default file; SyncUtils uses it to drop a trip body once the server
     * has accepted it.
     */
    public static void deleteValue(Context context, String key) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .remove(key)
                .apply();
    }

    /**
     * Erases every key in the default file, including the token, the stored user model and any
     * pending trip-sync data; files written through the prefName overloads are untouched.
     */
    public static void clearSharedPrefData(Context context) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .clear()
                .apply();
    }

    /**
     * Removes only the location list that saveLocationModelNew stores under the same key.
     */
    public static void clearSharedPrefLocationData(Context context) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .remove("Lat_Long")
                .apply();
    }


    /**
     * Bound when an instance is constructed, through the application object rather than a caller
     * context, so GalvatroApplication must already return its application at that point.
     */
    private SharedPreferences preferences = GalvatroApplication.getApplication().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    private SharedPreferences.Editor editor;

    /**
     * Sets SHOW_AMOUNT to true; isLogin reads back that same key, which stays false until this or
     * another write sets it.
     */
    public void storeData(){
        editor=preferences.edit();
        editor.putBoolean(SHOW_AMOUNT,true);
        editor.apply();
    }

    public boolean isLogin(){

        return preferences.getBoolean(SHOW_AMOUNT,false);

    }


    /**
     * Serializes the model to JSON under USER_MODEL in the default file, replacing any earlier
     * user model.
     */
    public static void saveUserModel(Context context, UserModel loginModel) {
        Gson gson = new Gson();
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        //Set the values
        Type type = new TypeToken<UserModel>() {
        }.getType();
        String json = gson.toJson(loginModel, type);
        editor.putString("USER_MODEL", json);
        editor.apply();
    }

    public static void saveMeetingDetailModel(Context context, MeetingDetailsModel meetingDetailsModel) {
        Gson gson = new Gson();
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        //Set the values
        Type type = new TypeToken<MeetingDetailsModel>() {
        }.getType();
        String json = gson.toJson(meetingDetailsModel, type);
        editor.putString("MEETING_MODEL", json);
        editor.apply();
    }

    /**
     * Reads USER_MODEL back; when nothing was saved, the empty default makes Gson return null, and
     * malformed JSON is caught and also ends in null, so callers must null-check.
     */
    public static UserModel getUserModel(Context context) {
        try {
            Gson gson = new Gson();
            SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

            Type type = new TypeToken<UserModel>() {
            }.getType();
            return gson.fromJson(preferences.getString("USER_MODEL", ""), type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same read pattern as getUserModel, applied to MEETING_MODEL.
     */
    public static MeetingDetailsModel getMeetingDetailModel(Context context) {

        try {
            Gson gson = new Gson();
            SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

            Type type = new TypeToken<MeetingDetailsModel>() {
            }.getType();
            return gson.fromJson(preferences.getString("MEETING_MODEL", ""), type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Stored as JSON under CREDENTIAL_MODEL in the default file, so clearSharedPrefData also
     * removes it.
     */
    public static void saveCredentialsModel(Context context, CredentialModel credentialsModel) {
        Gson gson = new Gson();
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        //Set the values
        Type type = new TypeToken<CredentialModel>() {
        }.getType();
        String json = gson.toJson(credentialsModel, type);
        editor.putString("CREDENTIAL_MODEL", json);
        editor.apply();
    }

    public static void saveKeyValueModel(Context context, keyValueDataModel keyValueModel) {
        Gson gson = new Gson();
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        //Set the values
        Type type = new TypeToken<keyValueDataModel>() {
        }.getType();
        String json = gson.toJson(keyValueModel, type);
        editor.putString("KEY_VALUE_MODEL", json);
        editor.apply();
    }

    public static CredentialModel getCredentialsModel(Context context) {
        try {
            Gson gson = new Gson();
            SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

            Type type = new TypeToken<CredentialModel>() {
            }.getType();
            return gson.fromJson(preferences.getString("CREDENTIAL_MODEL", ""), type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static keyValueDataModel getKeyValueModel(Context context) {
        try {
            Gson gson = new Gson();
            SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

            Type type = new TypeToken<keyValueDataModel>() {
            }.getType();
            return gson.fromJson(preferences.getString("KEY_VALUE_MODEL", ""), type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * These static LiveData holders live for the whole process and are shared by every caller; a
     * value set on one stays until overwritten, so a newly active observer receives the last value
     * at once.
     */
    public static MutableLiveData<String> liveData = new MutableLiveData<>();
    public static MutableLiveData<String> liveDataFOrFollowup = new MutableLiveData<>();
    public static MutableLiveData<ArrayList<FollowUpModel>> FollowupData = new MutableLiveData<>();
    public static MutableLiveData<ArrayList<FollowUpModel>> NewollowUp = new MutableLiveData<>();
    public static MutableLiveData<ArrayList<SimpleIdNameModel>> liveDataUserinfo = new MutableLiveData();

    public static MutableLiveData<ArrayList<GetComapnyvariferModel>> getMeetingWiseComapny = new MutableLiveData();

    public static MutableLiveData<ArrayList<AproverListModel>> getApproverList = new MutableLiveData();
    public static MutableLiveData<CompanyWiseConfigResponseModel> companyCofigList = new MutableLiveData();
    public static MutableLiveData<ArrayList<Data>> getExpense = new MutableLiveData();




    public static MutableLiveData<String> liveError = new MutableLiveData<>();

    public static String TRIP_ID = "id";

    /**
     * serializeSpecialFloatingPointValues lets NaN or infinite doubles in the models be written
     * instead of making Gson throw; the whole list replaces any earlier one under Lat_Long.
     */
    public static void saveLocationModelNew(Context context, ArrayList<NewLocationModel> d) {

        Gson gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();
        String json = gson.toJson(d);
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putString("Lat_Long", json);
        editor.apply();
    }

    /**
     * Returns the list saved by saveLocationModelNew. If parsing throws, the empty list created
     * first is returned. If nothing was saved, Gson returns null for the empty string and that
     * null replaces the list, so callers should handle both cases.
     */
    public static ArrayList<NewLocationModel> getLocationModelNew(Context context) {
        ArrayList<NewLocationModel> locationModels = new ArrayList<>();

        try {
            Gson gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();

            String dataStr = PreferenceUtils.getString(context, "Lat_Long");
            Type type = new TypeToken<ArrayList<NewLocationModel>>() {
            }.getType();

            locationModels = gson.fromJson(dataStr, type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return locationModels;
    }

    public static ArrayAdapter<String> adapterNewForAdapter;






    /**
     * Equivalent to getBoolean with IS_ENABLE_TRACKER_API, so the status is false until
     * setTrackerApiStatus stores true.
     */
    public static boolean getTrackerApiStatus(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(IS_ENABLE_TRACKER_API, false);
    }

    public static void setTrackerApiStatus(Context context, boolean status) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putBoolean(IS_ENABLE_TRACKER_API, status).apply();
    }
    /**
     * Thin wrapper over getString with the TOKEN key, so a missing token reads as an empty string
     * rather than null.
     */
    public static String getToken(Context context) {
        return getString(context, TOKEN);
    }

    public static void saveToken(Context context, String token) {
        setString(context, TOKEN, token);
    }


}
