/*
 * Drains locally stored trips and GPS positions to remote services one request at a time, from a
 * sticky service that is kept in the foreground on Android 8 and later. Each start command runs
 * startSyncingData. It reads the first trip and the next position, then dispatches on the trip's
 * status code: "0" sends the position to the tracker, "2" creates the outdoor duty, "4" fetches
 * its server id, and "1" streams positions. Each request's callback updates the databases and
 * calls startSyncingData again, so the chain continues until rows run out, the network drops or a
 * request fails and stopSelf ends it. The busy flag, tripModel, locationModel and temp are shared
 * across these steps, and the static isAlive lets other code resume the chain.
 */
package com.galvatro.odreporting.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.iid.FirebaseInstanceId;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.database.Positions;
import com.galvatro.odreporting.database.Trips;
import com.galvatro.odreporting.fragment.TripHistoryFragment;
import com.galvatro.odreporting.models.BaseModel;
import com.galvatro.odreporting.models.LocationModel;
import com.galvatro.odreporting.models.OutdoorsModel;
import com.galvatro.odreporting.models.TripModel;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.network.NetworkPostConnection;
import com.galvatro.odreporting.utils.DateTimeUtils;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.galvatro.odreporting.utils.Utils;

import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SenderService extends Service {

    public static final String TAG = "SenderService";
    private static final String CHANNEL_ID = "channel_01";
    /**
     * The same id is used by notify and startForeground, so both refer to one notification.
     */
    private static final int NOTIFICATION_ID = 12345678;
    /**
     * Last position sent on the status "1" path; when the next position has a different trip
     * number, the earlier trip is ended at this position. Cleared after a trip row is deleted.
     */
    LocationModel temp = null;
    /**
     * Set while a request started by the sync chain is pending; onStartCommand skips syncing while
     * it is true, and request callbacks reset it before re-entering startSyncingData.
     */
    private boolean busy = false;
    private UserModel userModel;
    private LocationModel locationModel;
    private Positions positions;
    private Trips trips;
    private Intent intent;
    private NotificationManager mNotificationManager;
    /**
     * First trip row, reloaded on every pass of the sync loop and read by the request callbacks
     * and by startSyncingWhenIdAvial.
     */
    TripModel tripModel;
    /**
     * Holds the running instance from onCreate until onDestroy, and null otherwise;
     * startSyncingWhenIdAvial casts it back to SenderService.
     */
    public static Object isAlive;
    static boolean isWaiting;
    private int tripID = -1;


    @Override
    public void onCreate() {

        super.onCreate();
        isAlive = this;
        Log.d("Lifecycle", "oncreate");
        trips = new Trips(this);
        positions = new Positions(this);
        userModel = PreferenceUtils.getUserModel(this);

        mNotificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
        // On Android 8 and later, a channel must exist before notifications posted to it can show;
        // getNotification uses the same CHANNEL_ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(mChannel);
            // If the service is already in the foreground, its notification is reposted under the
            // same id.
            if (serviceIsRunningInForeground(this)) {
                mNotificationManager.notify(NOTIFICATION_ID, getNotification());
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Puts the service in the foreground with the ongoing notification, as Android 8 and
            // later require for services started in the foreground.
            startForeground(NOTIFICATION_ID, getNotification());
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service; returning null refuses every bind request.
        return null;
    }

    /**
     * Scans the running services for an entry with this class's name and reports whether it is
     * flagged foreground; returns false when no entry matches.
     */
    public boolean serviceIsRunningInForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(
                Integer.MAX_VALUE)) {
            if (getClass().getName().equals(service.service.getClassName())) {
                if (service.foreground) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Legacy start callback that only logs; syncing is driven from onStartCommand.
     */
    @Override
    public void onStart(Intent intent, int startid) {
        super.onStart(intent, startid);
        Log.d("Lifecycle", "onstart");

    }

    /**
     * Runs one step of the sync chain. It returns after stopping the service, after starting a
     * request whose callback calls back here, or after asking the server to end the current trip.
     */
    private void startSyncingData() {
        // In both network branches the service stops when neither table has rows; when trips
        // remain but positions are used up, the loop is skipped and the trip-ending check below
        // still runs.
        if (Utils.isNetworkAvailable(this)) {

            if (!Utils.isNetworkAvailable(this)) {
                stopSelf();
                return;
            } else if ((trips.numberOfRows() == 0 && positions.numberOfRows() == 0)) {

                stopSelf();
                return;
            }

        } else {

            if ((trips.numberOfRows() == 0 && positions.numberOfRows() == 0)) {

                stopSelf();
                return;
            }
        }

        // Dispatch on the stored trip's sync status
        while (trips.numberOfRows() != 0 && positions.numberOfRows() != 0) {
            // Losing the network mid-chain ends the service, and the remaining rows wait for the
            // next start command.
            if (!Utils.isNetworkAvailable(this)) {

                stopSelf();
                return;
            }

            tripModel = trips.getFirstRowInTable();
            // locationModel stays set after the loop and is reused by the trip-ending check below.
            locationModel = positions.retrieveAndDelete();
            // A change of trip number between the last sent position and this one means the
            // earlier trip is over. That trip is ended at its last position before any status
            // branch runs.
            if (temp != null) {
                if (!temp.getTripNo().equals(locationModel.getTripNo())) {
                    busy = true;
                    stopTrip(temp);
                    break;
                }
            }
            // Status "0" sends this position to the tracker, then marks the trip "2". A new trip
            // thus moves "0" → "2" → "4" → "1". A status matching none of the four branches keeps
            // the loop going with another position.
            if (tripModel.getRapid().equals("0")) {
                busy = true;
                hitTraccer();
                break;
            }
            // Status "2" creates the outdoor duty on the server; a 200 or 409 reply moves the trip
            // to "4".
            if (tripModel.getRapid().equals("2")) {
                busy = true;
                createOdApi();
                break;
            }
            // Status "4" fetches the current outdoor duty to learn its server id, then moves the
            // trip to "1".
            if (tripModel.getRapid().equals("4")) {
                busy = true;
                getCurrentOd();
                break;
            }

            // Status "1" streams this position to the tracker; the callback deletes the position
            // and loops again.
            if (tripModel.getRapid().equals("1")) {
                busy = true;
                sendDataToTraccar();
                break;
            }
        }

        // Once positions are used up and no request is pending, a trip whose stored status is
        // "stop" and that has a server trip id is ended at the last position read.
        if (trips.numberOfRows() != 0 && !busy && locationModel != null) {
            if (positions.numberOfRows() == 0) {
                if (trips.getCurrentTripStaus().equals("stop")) {
                    if (tripModel.getTripId() != null) {
                        stopTrip(locationModel);

                    }
                }
            }
        }
        Log.d(TAG, "start syn data");
    }

    /**
     * Sends the position read in this step to the tracker URL with an empty body. The trip
     * advances to "2" on any completion, whatever the response says.
     */
    private void hitTraccer() {
        Log.d(TAG, "hitTraccer: tripNo" + tripModel.getTripNo());

        new NetworkPostConnection(SenderService.this, new NetworkPostConnection.OnPostResponseListener() {
            @Override
            public void onRemoteCalComplete(String result) {
                updateTripTraccerSuccess();

            }
        }, "").execute(getLocationUrl(locationModel.getLat(), locationModel.getLon(), locationModel.getTimeStamp()));
    }

    /**
     * Marking the trip "2" makes the next step create the outdoor duty.
     */
    private void updateTripTraccerSuccess() {
        trips.updateTripStatus(tripModel.getTripNo(), "2");
        busy = false;
        startSyncingData();
    }

    /**
     * Ends the trip on the server, using the given position as its end point. Only a 200 reply
     * deletes the trip row; any other code stops the service and keeps the row for a later run.
     * When offline, no request is sent.
     */
    private void stopTrip(LocationModel locationModel) {
        Log.d(TAG, "stopTrip: tripno" + tripModel.getTripNo());
        busy = true;

        if (Utils.isNetworkAvailable(this)) {
            new NetworkPostConnection(SenderService.this, new NetworkPostConnection.OnPostResponseListener() {
                @Override
                public void onRemoteCalComplete(String result) {
                    BaseModel baseModel = ParsingUtils.parseBaseModel(result);
                    if (baseModel.getResponseCode() == 200) {
                        deleteRowInTrips();
                    } else {
                        busy = false;
                        stopSelf();
                    }
                }
            }, getStopTripParams(locationModel)).execute(Constants.getServiceUrl("outwork/end_od"));
        }
        Log.d("trip id", tripModel.getTripId() + "");
    }


    /**
     * Deletes the finished trip by its trip number. temp is cleared so that the next trip's first
     * position is not compared with the old trip's last one.
     */
    private void deleteRowInTrips() {

        trips.deleteTopRow(tripModel.getTripNo());
        busy = false;
        if (trips.numberOfRows() == 0) {
            stopSelf();
        } else {
            temp = null;
            startSyncingData();
        }

        TripHistoryFragment.isAlive();

    }

    /**
     * Reverse-geocodes to the first address line of the best match. Any failure, such as
     * unparsable coordinates, a geocoder error or no match (get(0) on an empty list), is caught
     * and yields an empty string.
     */
    private String getAddress(String lat, String lng) {
        String addresslocation = "";
        try {
            double mLatitude = Double.parseDouble(lat);
            double mLongitude = Double.parseDouble(lng);

            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(mLatitude, mLongitude, 1);

            addresslocation = addresses.get(0).getAddressLine(0);

        } catch (Exception e) {
            e.printStackTrace();
        }


        return addresslocation;
    }


    /**
     * Builds the end_od body; for example, lat "12.5" and lon "77.1" give endLatLong "12.5,77.1".
     * The id is the server trip id from tripModel.
     */
    private String getStopTripParams(LocationModel locationModel) {
        JSONObject jsonObject = new JSONObject();
        try {
            String address = getAddress(locationModel.getLat(), locationModel.getLon());
            if (locationModel != null) {
                jsonObject.put("id", tripModel.getTripId());
                jsonObject.put("endLatLong", locationModel.getLat() + "," + locationModel.getLon());
                jsonObject.put("endAddress", address);
                jsonObject.put("tripStopTime", "" + locationModel.getTimeStamp());
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Status "1" path; when no position was read, no request is made.
     */
    private void sendDataToTraccar() {

        Log.d(TAG, "sendDataToTraccar: tripno" + tripModel.getTripNo());
        if (locationModel != null) {
            busy = true;
            saveAndCallLocationApi(locationModel.getLat(), locationModel.getLon(), locationModel.getTimeStamp());
        }

    }

    /**
     * Stores the latest coordinates in preferences, then sends them only when the location
     * preference is on and the network is up. Otherwise the chain ends.
     */
    private void saveAndCallLocationApi(String latitude, String longititude, String timeStamp) {
        Log.d(TAG, "saveAndCallLocationApi");
        PreferenceUtils.setString(this, "latitude", "" + latitude);
        PreferenceUtils.setString(this, "longitude", "" + longititude);


        if (PreferenceUtils.getBoolean(this, "is_location_service_allowed")) {
            if (Utils.isNetworkAvailable(this)) {

                updateLocationApiCall(latitude, longititude, "" + timeStamp);
                return;
            }
        }
        busy = false;
        stopSelf();
    }

    /**
     * The response is not inspected: any completion deletes the position and continues the chain.
     */
    private void updateLocationApiCall(final String latitude, final String longititude, final String timeStamp) {
        Log.d("Send data", "success" + DateTimeUtils.getTimeFromMilliSec(timeStamp));

        new NetworkPostConnection(this, new NetworkPostConnection.OnPostResponseListener() {
            @Override
            public void onRemoteCalComplete(String result) {

                deleteRow();

            }

        }, "").execute(getLocationUrl(latitude, longititude, timeStamp));
    }

    /**
     * Builds the tracker URL as query parameters. The device id is the user id with a fixed
     * prefix, and speed, bearing, altitude, accuracy and battery are fixed. For user 7, timestamp
     * 1000, lat 12.5 and lon 77.1 it yields
     * ...?id=AndGalvatro_7&timestamp=1000&lat=12.5&lon=77.1&speed=0.0... It returns an empty
     * string when no user is stored.
     */
    private String getLocationUrl(String latitude, String longititude, String timeStamp) {
        String locationUrl = "";
        if (userModel != null) {
            locationUrl = ("http://gps.tracker.example:5055/?id=AndGalvatro_" + userModel.getId() + "&timestamp=" + timeStamp +
                    "&lat=" + latitude + "&lon=" + longititude + "&speed=0.0&bearing=0.0&altitude=190.10000610351563&accuracy=24.143999099731445&batt=82.0");
            Log.d("Test", locationUrl);
        } else {
            Log.d("Location Update", "User Not Found");
        }
        return locationUrl;
    }


    /**
     * Remembers this position in temp for the trip-change check, deletes it by timestamp and
     * continues the chain.
     */
    private void deleteRow() {
        temp = locationModel;
        if (positions.numberOfRows() != 0) {
            positions.deleteRow(locationModel.getTimeStamp());
        }
        busy = false;
        startSyncingData();
    }


    /**
     * Creates the outdoor duty for the current trip; an empty creator id ends the chain without
     * sending a request.
     */
    private void createOdApi() {
        Log.d(TAG, "createOdApi: tripno "+tripModel.getTripNo());
        if (tripModel.getCreaterId().equals("")) {
            Log.d(TAG, "createOdApi: id not found");
            stopSelf();
            return;
        } else if (Utils.isNetworkAvailable(this)) {
            new NetworkPostConnection(SenderService.this, new NetworkPostConnection.OnPostResponseListener() {
                @Override
                public void onRemoteCalComplete(String result) {
                    BaseModel baseModel = ParsingUtils.parseBaseModel(result);
                    // A 409 reply is handled like 200, so the trip still advances to "4".
                    if (baseModel.getResponseCode() == 200) {
                        updateTripTOCreated();
                    } else if (baseModel.getResponseCode() == 409) {
                        updateTripTOCreated();
                    } else {
                        stopSelf();
                    }
                }
            }, getRequestJson(tripModel)).execute(Constants.getServiceUrl("outwork/create_od"));

            Log.i(String.valueOf(this), "current_OD " + Constants.getServiceUrl("outwork/create_od"));

        }
    }

    /**
     * Asks the server for the user's current outdoor duty. On 200 it stores that duty's id as the
     * trip id and marks the trip "1"; any other code ends the chain.
     */
    private void getCurrentOd() {
        Log.d(TAG, "getCurrentOd: tripno"+tripModel.getTripNo());
        if (Utils.isNetworkAvailable(this)) {
            new NetworkPostConnection(SenderService.this, new NetworkPostConnection.OnPostResponseListener() {
                @Override
                public void onRemoteCalComplete(String result) {
                    BaseModel baseModel = ParsingUtils.parseBaseModel(result);
                    if (baseModel.getResponseCode() == 200) {
                        OutdoorsModel outdoorsModel = ParsingUtils.parseCurrentOutdoor(result);
                        updateTripToStarted(outdoorsModel.getId());

                    } else {
                        busy = false;
                        stopSelf();
                    }
                }
            }, createPostParams()).execute(Constants.getServiceUrl("outwork/current_od"));

        }
    }


    /**
     * Body for current_od: the user id, the device type and the Firebase messaging token.
     */
    private String createPostParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", "" + UserModel.getInstance(this).getId());
            jsonObject.put("deviceType", "Android");
            jsonObject.put("token", FirebaseInstanceId.getInstance().getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();

    }

    /**
     * Maps the relationship type into the payload. "Existing Client" and "New Client" put the
     * creator id under client with type 1, "Existing Vendor" and "New Vendor" put it under vendor
     * with type 2, and "Others" sends type 3 plus name. vendorName is added only for "New Client",
     * and any other type gets neither object nor type.
     */
    private String getRequestJson(TripModel tripModel) {
        JSONObject jsonObject = new JSONObject();
        try {

            JSONObject userObj = new JSONObject();
            userObj.put("id", "" + UserModel.getInstance(this).getId());
            jsonObject.put("users", userObj);

            JSONObject clientObj = new JSONObject();
            clientObj.put("id", tripModel.getCreaterId());
            if (tripModel.getRelationShipType().equals("Existing Client") || tripModel.getRelationShipType().equals("New Client")) {
                jsonObject.put("client", clientObj);
            }
            if (tripModel.getRelationShipType().equals("Existing Vendor") || tripModel.getRelationShipType().equals("New Vendor")) {
                jsonObject.put("vendor", clientObj);
            }

            jsonObject.put("contactPerson", tripModel.getContactPerson());
            jsonObject.put("visitReason", tripModel.getVisitReason());
            if (tripModel.getRelationShipType().equals("New Client")) {
                jsonObject.put("vendorName", tripModel.getVendorName());
            }
            jsonObject.put("contactPersonDesignation", tripModel.getContactPersonDesignation());
            jsonObject.put("startAddress", tripModel.getStartAddress());
            jsonObject.put("startLatLong", tripModel.getStartLat() + "," + tripModel.getStartLon());
            jsonObject.put("travelMode", tripModel.getTravelMode());
            jsonObject.put("conclusion", "");
            jsonObject.put("deviceType", "Android");
            jsonObject.put("token", FirebaseInstanceId.getInstance().getToken());

            jsonObject.put("tripStartTime", "" + tripModel.getTripStartTime());
            jsonObject.put("isEnableTrackerApi", "true");
            if (tripModel.getRelationShipType().equals("Existing Client") || tripModel.getRelationShipType().equals("New Client")) {
                jsonObject.put("type", 1);
            }
            if (tripModel.getRelationShipType().equals("Existing Vendor") || tripModel.getRelationShipType().equals("New Vendor")) {
                jsonObject.put("type", 2);
            }
            if (tripModel.getRelationShipType().equals("Others")) {
                jsonObject.put("type", 3);
                jsonObject.put("name", tripModel.getVendorName());
            }
            jsonObject.put("phone", tripModel.getPhone());
            jsonObject.put("relationshipType", tripModel.getRelationShipType());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Posting to the main looper runs the sync on the main thread after onStartCommand
        // returns. The busy check keeps a repeated start from launching a second chain while a
        // request is pending.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!busy) {
                    startSyncingData();
                }
            }
        });

        // START_STICKY asks the system to recreate the service after it is killed, which resumes
        // syncing from the stored rows.
        return Service.START_STICKY;
    }

    /**
     * Storing the server id lets stopTrip send it as the trip id later.
     */
    private void updateTripToStarted(int id) {
        Log.d(TAG, "updateTripToStarted: tripno" + tripModel.getTripNo());
        trips.updateTripStatus(tripModel.getTripNo(), "1");
        trips.assignTripId("" + id, tripModel.getTripNo());
        busy = false;
        startSyncingData();

    }

    /**
     * Marking the trip "4" makes the next step fetch its server id.
     */
    private void updateTripTOCreated() {

        trips.updateTripStatus(tripModel.getTripNo(), "4");
        startSyncingData();

    }


    /**
     * Ongoing, alert-once notification shown while the service runs in the foreground.
     */
    private Notification getNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this).
                setContentText("Sharing location").
                setContentTitle(getString(R.string.app_name)).
                setOngoing(true).
                setPriority(Notification.PRIORITY_HIGH).
                setSmallIcon(R.mipmap.ic_launcher).
                setTicker("Sharing location").
                setWhen(System.currentTimeMillis()).setOnlyAlertOnce(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ID);
        }
        return builder.build();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);

        Log.e(SenderService.TAG, "onTaskRemoved");
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.e(SenderService.TAG, "onUnbind");

        return super.onUnbind(intent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // With isAlive cleared, startSyncingWhenIdAvial does nothing until the service is created
        // again.
        isAlive = null;
        Log.d(TAG, "onDestroy: ");

    }

    /**
     * Resumes a live chain once a creator id arrives. When the current trip's creator id contains
     * oldId as text (so 5 also matches "15"), it is replaced with createrId and syncing restarts;
     * with no live instance nothing happens.
     */
    public static void startSyncingWhenIdAvial(String createrId, int oldId) {

        if (isAlive != null) {
            if (((SenderService) isAlive).tripModel.getCreaterId().contains(oldId + "")) {
                ((SenderService) isAlive).tripModel.setCreaterId(createrId);
                ((SenderService) isAlive).startSyncingData();
                isWaiting = false;
            }
        }
    }
}
