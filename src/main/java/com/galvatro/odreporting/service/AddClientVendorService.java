/*
 * Uploads locally stored clients and vendors to the server when connectivity returns, and copies
 * the server ids they get onto pending trip creator rows. A broadcast receiver registered in
 * onCreate starts a background thread that runs addDataToServer. That method walks the trip
 * creator table and resolves each autoid to a lead or vendor row. When that row has no server id
 * yet, it posts the row from a worker thread and blocks on join. Each worker stores its cursor in
 * a shared field and waits on it until the response callback notifies, so one row finishes before
 * the next is read. On Android O and above the service runs in the foreground with an ongoing
 * notification.
 */
package com.galvatro.odreporting.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.database.LeadsDatabase;
import com.galvatro.odreporting.database.TripCreatorDatabase;
import com.galvatro.odreporting.database.Trips;
import com.galvatro.odreporting.database.VendorDatabase;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.network.NetworkPostConnection;
import com.galvatro.odreporting.reciever.NetworkChangeReceiver;
import com.galvatro.odreporting.utils.NetworkUtils;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class AddClientVendorService extends Service {
    private static final String CHANNEL_ID = "channel_01";
    private static final int NOTIFICATION_ID = 12345678;
    /**
     * Shared between addDataToServer and the upload threads. Each upload thread assigns
     * leadsCursor or vendorCursor, and its response callback reads the same field for the row id
     * at column 0 and uses it as the lock to notify the waiting thread.
     */
    private Cursor tripCretorCursor,vendorCursor,leadsCursor;
    private LeadsDatabase leadsDatabase;
    private VendorDatabase vendorDatabase;
    private TripCreatorDatabase tripCreatorDatabase;
    private Trips trips;
    private NotificationManager mNotificationManager;
    private String TAG = AddClientVendorService.class.getCanonicalName();
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private NetworkChangeReceiver networkChangeReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        /*
         * Creates channel if api is greater than equal to 26
         * */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(mChannel);

            /*
             * Creates notifiation as service is running in the foreground
             * */
            if (serviceIsRunningInForeground(this)) {
                // Posts here only when ActivityManager already reports this class as a foreground
                // service; the startForeground call below posts the notification on O and above in
                // every case.
                mNotificationManager.notify(NOTIFICATION_ID, getNotification());
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Uses the same id as notify above, so the one notification is replaced rather than
            // shown twice.
            startForeground(NOTIFICATION_ID, getNotification());
        }

        tripCreatorDatabase = new TripCreatorDatabase(AddClientVendorService.this);
        vendorDatabase = new VendorDatabase(AddClientVendorService.this);
        // Either system broadcast, a connectivity change or a Wi-Fi state change, wakes the
        // receiver below; the receiver itself decides whether a usable connection exists.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        leadsDatabase = new LeadsDatabase(this);
        trips = new Trips(this);

        // uploads pending clients and vendors once a mobile or wifi connection is available
        networkChangeReceiver = new NetworkChangeReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int status = NetworkUtils.getConnectivityStatusString(context);
                Log.d("Internet", status + "status changed in client");
                // Each qualifying broadcast starts a new thread. addDataToServer is synchronized,
                // so a second thread waits for the running pass to end and then makes its own pass
                // over whatever rows remain.
                if (status == NetworkUtils.TYPE_MOBILE || status == NetworkUtils.TYPE_WIFI) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            addDataToServer();
                        }
                    }).start();
                }
            }
        };
        registerReceiver(networkChangeReceiver ,intentFilter);
    }

    /*
     * Returns true if service is running in foreground, false otherwise
     * */
    public boolean serviceIsRunningInForeground(Context context) {
        // Matches running services by the runtime class name; returns false both when the service
        // is listed without the foreground flag and when it is not listed at all.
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

    /*
     * Returns notification
     * */
    private Notification getNotification() {

        // The channel id is added below only on O and above, where onCreate has created that
        // channel. setOnlyAlertOnce keeps a repeated notify with this id from sounding again.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setContentText("Sharing location")
                .setContentTitle(getString(R.string.app_name))
                .setOngoing(true).setPriority(Notification.PRIORITY_HIGH)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker("Sharing location")
                .setWhen(System.currentTimeMillis())
                .setOnlyAlertOnce(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            builder.setChannelId(CHANNEL_ID);
        return builder.build();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; onCreate then
        // registers the receiver again. The start intent is not read.
        return START_STICKY;
    }


    /**
     * For each trip creator row, an autoid containing "C" is looked up in the leads table and
     * anything else in the vendor table. An empty server id means the record is not uploaded yet,
     * so it is posted now and the id it gets is used. The server id is written onto the trip and
     * the row deleted. A failed upload keeps the row for the next pass; after a 403 the row is
     * deleted along with its record.
     */
    private synchronized void addDataToServer() {
        // Checked once before querying and again before each row, so a connection lost mid-pass
        // leaves the remaining rows for a later broadcast.
        if (Utils.isNetworkAvailable(AddClientVendorService.this)){
            Log.d(TAG, "addDataToServer: ");
            tripCretorCursor = tripCreatorDatabase.getAllRows();
            if (tripCretorCursor != null && tripCretorCursor.moveToFirst()) {
                while (!tripCretorCursor.isAfterLast() && Utils.isNetworkAvailable(AddClientVendorService.this)) {
                    String autoId = tripCretorCursor.getString(tripCretorCursor.getColumnIndex("autoid"));
                    Log.d(TAG, "addDataToServer: tripcretor autoid"+ autoId);
                    // The lookup returns column 2 of the matching lead or vendor row, and an empty
                    // string there marks a record that has not been uploaded.
                    String id =autoId.contains("C")?getIdByAutoIdClient(autoId): getIdByAutoIdVendor(autoId);
                    Log.d(TAG, "addDataToServer: "+ id);
                    // An autoid with neither "C" nor "V" is looked up among vendors but is never
                    // uploaded. Its id stays empty, so its row is deleted below without a trip
                    // update.
                    if (id.equals("")) {
                        if (autoId.contains("C")) {
                            HitApiForClient hitApi = new HitApiForClient(autoId);
                            // Starting the worker and then joining it makes the upload synchronous
                            // for this thread; addedId is read only after the worker has come back
                            // from its wait.
                            hitApi.start();
                            try {
                                hitApi.join();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // Stays null when the response code was neither 200 nor 403.
                            id = hitApi.addedId;
                        }else if (autoId.contains("V")) {
                            HitApiForVendor hitApi = new HitApiForVendor(autoId);
                            hitApi.start();
                            try {
                                hitApi.join();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            id = hitApi.addedId;
                        }
                    }
                    // A failed upload leaves id null, so the row stays for the next pass. A 403
                    // leaves it empty: the record is gone, so the row goes without a trip update.
                    if (id != null && !id.equals("")) {
                        // Column 1 is the key passed to trips.setCreatorId; when it is empty, no
                        // trip is updated, but the row is still deleted below.
                        if (!tripCretorCursor.getString(1).equals("")) {
                            trips.setCreatorId(tripCretorCursor.getString(1), id); //Update creator id in trips
                        }
                    }
                    if (id != null) {
                        tripCreatorDatabase.deleteRow(tripCretorCursor.getString(tripCretorCursor.getColumnIndex("autoid")));
                    }
                    tripCretorCursor.moveToNext();
                }
                // The loop also ends when the network drops. In that case isAfterLast is false,
                // and the service keeps running for the next broadcast.
                if (tripCretorCursor.isAfterLast()) {
                    this.stopSelf();
                }
            }
            if (tripCretorCursor != null) {
                // Closed whether or not the cursor had any rows.
                tripCretorCursor.close();
            }
        }
    }



    @Override
    public void onDestroy() {
        // Pairs with registerReceiver in onCreate. A pass already running on its own thread is not
        // interrupted by this.
        unregisterReceiver(networkChangeReceiver);
        super.onDestroy();
    }

    /**
     * Moves the cursor to its first row and logs the first two columns.
     */
    void hitApi(Cursor cursor){
       cursor.moveToFirst();
        Log.d(TAG, "hitApi: "+ cursor.getString(0));
        Log.d(TAG, "hitApi: "+ cursor.getString(1));
    }

    /**
     * Parses the text after the first 'C', or otherwise after the first 'V', as the local row id;
     * for example "C15" gives 15 and "AV7" gives 7. With neither letter, indexOf returns -1 and
     * the whole string is parsed. A suffix that is not an int throws NumberFormatException.
     */
    int returnId(String id){
        if (id.contains("C")){
            int i = id.indexOf('C');
            return Integer.parseInt(id.substring(i+1));
        }else{
            int i = id.indexOf('V');
            return Integer.parseInt(id.substring(i+1));

        }

    }

    /**
     * Builds the lead upload body from the cursor's current row, so the cursor must already be
     * positioned on a row. userId is sent as a string. If a put throws JSONException, the keys
     * added before it are still returned.
     */
    private String createPostParams(Cursor cursor) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", "" + UserModel.getInstance(this).getId());
            object.put("name", cursor.getString(cursor.getColumnIndex("name")));
            object.put("contactPerson", cursor.getString(cursor.getColumnIndex("contact_person")));
            object.put("contactNo", cursor.getString(cursor.getColumnIndex("contactno")));
            object.put("address", cursor.getString(cursor.getColumnIndex("address")));
            object.put("designation", cursor.getString(cursor.getColumnIndex("designation")));
            object.put("typeOfIndustry", cursor.getString(cursor.getColumnIndex("typeofindustry")));
            object.put("city", cursor.getString(cursor.getColumnIndex("city")));
            object.put("state", cursor.getString(cursor.getColumnIndex("state")));
            object.put("pinCode", cursor.getString(cursor.getColumnIndex("pincode")));
            object.put("website", cursor.getString(cursor.getColumnIndex("website")));
            object.put("remark", cursor.getString(cursor.getColumnIndex("remark")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
    /**
     * Vendor counterpart of createPostParams. It sends the shared contact fields plus PAN and GST
     * numbers instead of the lead's address details and remark.
     */
    private String createPostParamsVebdor(Cursor cursor) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", "" + UserModel.getInstance(this).getId());
            object.put("name", cursor.getString(cursor.getColumnIndex("name")));
            object.put("contactPerson", cursor.getString(cursor.getColumnIndex("contact_person")));
            object.put("contactNo", cursor.getString(cursor.getColumnIndex("contactno")));
            object.put("address", cursor.getString(cursor.getColumnIndex("address")));
            object.put("panCardNumber", cursor.getString(cursor.getColumnIndex("panno")));
            object.put("gstNumber", cursor.getString(cursor.getColumnIndex("gstno")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * Looks up the lead row whose id returnId derives from autoId and returns its column 2. The
     * cursor is closed in finally even when the read throws.
     */
    String  getIdByAutoIdClient(String autoId){
        Cursor cursor=leadsDatabase.getSpecificRow(returnId(autoId));
        try {
            cursor.moveToFirst();
            return   cursor.getString(2);
        } finally {
            cursor.close();
        }
    }
    /**
     * Same lookup as getIdByAutoIdClient, against the vendor table.
     */
    String  getIdByAutoIdVendor(String autoId){
        Cursor cursor=vendorDatabase.getSpecificRow(returnId(autoId));
        try {
            cursor.moveToFirst();
            return   cursor.getString(2);
        } finally {
            cursor.close();
        }
    }

    /**
     * Uploads one lead on its own thread and keeps that thread blocked until the response callback
     * runs. As a result, join in addDataToServer returns only after addedId has been settled.
     */
    class HitApiForClient extends Thread implements NetworkPostConnection.OnPostResponseListener{

        String id;
        Cursor cursor;
        int rowId=-1;
        String addedId;
        HitApiForClient(String id){
            this.id =id;
        }
        @Override
        public void run() {
            // Assigns the shared leadsCursor field, which the callback reads for the row id at
            // column 0.
            leadsCursor = leadsDatabase.getSpecificRow(returnId(id));
            leadsCursor.moveToFirst();
            NetworkPostConnection networkPostConnection = new NetworkPostConnection(AddClientVendorService.this, this, createPostParams(leadsCursor));
            try {
                // execute runs while this thread holds the cursor's lock, and wait releases it.
                // The callback's notifyAll therefore cannot get the lock before this thread is
                // waiting.
                synchronized (leadsCursor) {
                    networkPostConnection.execute(Constants.getServiceUrl("v2/watsoo/saveVendorDetails"));
                    leadsCursor.wait();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Closed only after the callback has notified, because the callback reads column 0
            // from this cursor.
            leadsCursor.close();
        }

        @Override
        public void onRemoteCalComplete(String output) {

            // 200 stores the returned server id on the lead row. 403 deletes the lead row and
            // leaves addedId empty. Any other code leaves the row unchanged and addedId null.
            if (ParsingUtils.parseBaseModel(output).getResponseCode() == 200) {
                try {
                    JSONObject jsonObject = new JSONObject(output);
                    addedId =jsonObject.optJSONObject("data").optString("id");
                    Log.d(TAG, "onRemoteCalComplete: "+addedId);
                    leadsDatabase.addIdToSpecificRow(addedId,leadsCursor.getInt(0));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else if (ParsingUtils.parseBaseModel(output).getResponseCode() == 403) {
                leadsDatabase.deleteSpecificRow(leadsCursor.getInt(0));
                addedId = "";
            }
            // Notifies for every response code, so the upload thread always resumes; without this,
            // the join in addDataToServer would block indefinitely.
            synchronized (leadsCursor) {
                leadsCursor.notifyAll();
            }
        }
    }

    /**
     * Mirrors HitApiForClient for vendor rows, with vendorCursor as both the row source and the
     * lock.
     */
    class HitApiForVendor extends Thread implements NetworkPostConnection.OnPostResponseListener{

        String id;
        Cursor cursor;
        int rowId=-1;
        String addedId;
        HitApiForVendor(String id){
            this.id =id;
        }
        @Override
        public void run() {
            vendorCursor = vendorDatabase.getSpecificRow(returnId(id));
            vendorCursor.moveToFirst();
            NetworkPostConnection networkPostConnection = new NetworkPostConnection(AddClientVendorService.this, this, createPostParamsVebdor(vendorCursor));
            try {
                // Same handshake as the client upload: the lock is held across execute and
                // released by wait.
                synchronized (vendorCursor) {
                    networkPostConnection.execute(Constants.getServiceUrl("v2/watsoo/saveVehicleOwnerDetail"));
                    vendorCursor.wait();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            vendorCursor.close();
        }

        @Override
        public void onRemoteCalComplete(String output) {

            // 200 stores the server id on the vendor row. 403 deletes the row and leaves addedId
            // empty. Other codes change nothing.
            if (ParsingUtils.parseBaseModel(output).getResponseCode() == 200) {
                try {
                    JSONObject jsonObject = new JSONObject(output);
                    addedId =jsonObject.optJSONObject("data").optString("id");
                    Log.d(TAG, "onRemoteCalComplete: "+addedId);
                    vendorDatabase.addIdToSpecificRow(addedId,vendorCursor.getInt(0));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else if (ParsingUtils.parseBaseModel(output).getResponseCode() == 403) {
                vendorDatabase.deleteSpecificRow(vendorCursor.getInt(0));
                addedId = "";
            }
            // Reached on every response code, so the vendor upload thread and its joiner never
            // stay blocked.
            synchronized (vendorCursor) {
                vendorCursor.notifyAll();
            }
        }
    }
}
