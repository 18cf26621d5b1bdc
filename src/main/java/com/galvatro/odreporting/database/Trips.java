/*
 * Stores outdoor trip records in one SQLite table of twenty-three TEXT columns: trip details, a
 * status, sync ids and two position counters. A trip is inserted once and then updated by trip
 * number as its trip id, creator id, rapid value, position count or stop status changes. It is
 * read back as the last row (the current trip), the first row, or a list of stopped trips for
 * display. When a trip is saved with an empty creator id, insertData queues it in
 * TripCreatorDatabase; setCreatorId later stores the id and starts SenderService if the network is
 * up. Several readers fetch columns by position, so the column order in onCreate must stay as it
 * is.
 */
package com.galvatro.odreporting.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import com.galvatro.odreporting.models.OutdoorsModel;
import com.galvatro.odreporting.models.TripModel;
import com.galvatro.odreporting.service.SenderService;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.galvatro.odreporting.utils.Utils;

import java.util.ArrayList;

public class Trips extends SQLiteOpenHelper {

    public static final String TAG= Trips.class.getName();
    /**
     * Status codes kept as strings; within this class only TRACCER_HIT is compared, by
     * getCurrentTripStaus, while START and STOP below are the values written to and read from the
     * status column.
     */
    public static final String NO_COMM="0";
    public static final String TRACCER_HIT="2";
    public static final String TRIP_STOPPED="3";
    public static final String TRIP_CREATED="4";
    public static final String START_TRIP="1";

    private static final String TABLE_NAME="trips";
    private static final String DATABASE_NAME="trips";

    /**
     * Column names. onCreate declares them in the order listed, and the positional getters rely on
     * that order: tripno is column 0, status is 2 and createrid is 20.
     */
    private static final String TRIP_NO ="tripno";
    private static final String STATUS="status";
    private static final String TRIP_ID="tripid";
    private static final String RAPID="rapid";
    private static final String CONTACT_PERSON="contactperson";
    private static final String VISIT_REASON="visitreason";
    private static final String VENDOR_NAME="vendor";
    private static final String CONTACT_PERSON_DESIGNATION="contactpersondesignation";
    private static final String START_LAT="startlat";
    private static final String START_LON="startlon";
    private static final String START_ADDRESS="startaddress";
    private static final String TRAVEL_MODE="travlemode";
    private static final String CONCLUSION="conclusion";
    private static final String DEVICE_TYPE="devicetype";
    private static final String TOKEN="token";
    private static final String TRIP_START_TIME="tripstartime";
    private static final String IS_ENABLE_TRACCER_API="isenable";
    private static final String TYPE="type";
    private static final String PHONE="phone";
    private static final String RELATIONSHIP_TYPE="relationshiptype";
    private static final String CREATER_ID="createrid";
    /**
     * START and STOP are status values, not columns; setLastTripStop writes STOP and
     * getCurrentTripStaus and getAllTrips compare against it.
     */
    public static final String START="start";
    public static final String STOP="stop";
    /**
     * Column names for the two position counters; both are stored as TEXT and seeded with "0" on
     * insert.
     */
    public static final String POSITIONS_ADDED="positionadded";
    public static final String POSITIONS_DELETED="positionsdeleted";


    /**
     * Used to start SenderService, to read the tripno preference and to build TripCreatorDatabase.
     */
    private Context context;
    /**
     * Created on demand in the first insertData overload, and only when the trip arrives without a
     * creator id.
     */
    private TripCreatorDatabase tripCreatorDatabase;


    public Trips(Context context) {
        // Schema version 2; any increase drops every stored trip in onUpgrade.
        super(context,DATABASE_NAME,null,2);
        this.context=context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // There is no primary key and tripno is not unique, so every update or delete keyed on
        // tripno applies to all rows sharing that number.
        db.execSQL("CREATE TABLE "+TABLE_NAME+"("+
                TRIP_NO+" TEXT,"
                +TRIP_ID+" TEXT,"
                +STATUS+" TEXT,"
                +RAPID+" TEXT,"
                +CONTACT_PERSON +" TEXT,"
                +VISIT_REASON+" TEXT,"
                +VENDOR_NAME +" TEXT,"
                +CONTACT_PERSON_DESIGNATION+" TEXT,"
                +START_LAT+" TEXT,"
                +START_LON+" TEXT,"
                +START_ADDRESS+" TEXT,"
                +TRAVEL_MODE+" TEXT,"
                +CONCLUSION+" TEXT,"
                +DEVICE_TYPE+" TEXT,"
                +TOKEN+" TEXT,"
                +TRIP_START_TIME+" TEXT,"
                +IS_ENABLE_TRACCER_API+" TEXT,"
                +TYPE+" TEXT,"
                +PHONE+" TEXT,"
                +RELATIONSHIP_TYPE+" TEXT,"
                +CREATER_ID+" TEXT,"
                + POSITIONS_ADDED+" TEXT,"
                +POSITIONS_DELETED+ " TEXT)");
    }

    /*Without a creator id the trip is queued in the creator database under the given auto id*/
    public boolean insertData(String tripNo,String tripid,String status,String rapid,
                              String contactPerson,String visitReason,String vendorName,
                              String contactPersonDesignation,String startLat,String startLon,
                              String startAddress,String travelMode,String conclusion,
                              String deviceType,String token,String tripStartTime,
                              String isEnableTaccerApi,String type,String phone,
                              String relationShipType,String creatorId, String autoId){
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues contentValues =new ContentValues();
        contentValues.put(CREATER_ID,creatorId);
        contentValues.put(TRIP_NO,tripNo);
        contentValues.put(TRIP_ID,tripid);
        contentValues.put(STATUS,status);
        contentValues.put(RAPID,rapid);
        contentValues.put(CONTACT_PERSON,contactPerson);
        contentValues.put(VISIT_REASON,visitReason);
        contentValues.put(VENDOR_NAME,vendorName);
        contentValues.put(CONTACT_PERSON_DESIGNATION,contactPersonDesignation);
        contentValues.put(START_LAT,startLat);
        contentValues.put(START_LON,startLon);
        contentValues.put(START_ADDRESS,startAddress);
        contentValues.put(CONCLUSION,conclusion);
        contentValues.put(TRAVEL_MODE,travelMode);
        contentValues.put(DEVICE_TYPE,deviceType);
        contentValues.put(TOKEN,token);
        contentValues.put(TRIP_START_TIME,tripStartTime);
        contentValues.put(IS_ENABLE_TRACCER_API,isEnableTaccerApi);
        contentValues.put(TYPE,type);
        contentValues.put(PHONE,phone);
        contentValues.put(RELATIONSHIP_TYPE,relationShipType);
        // Both counters start at "0" so positionAdded can parse them as integers on the first
        // position.
        contentValues.put(POSITIONS_ADDED,"0");
        contentValues.put(POSITIONS_DELETED,"0");
        // insert returns the new row id, or -1 if the insert failed.
        long res=db.insert(TABLE_NAME,null,contentValues);
        if (res==-1){
            return false;
        }else {
            // equals is called on creatorId, so this overload expects a non-null value. Only the
            // empty string queues the trip; any other value skips the queue.
            if(creatorId.equals("")){
               Log.d(TAG, "insertData: cretor id not found");
               tripCreatorDatabase =new TripCreatorDatabase(context);
               // The trip number paired with autoId is read back from the last row rather than
               // taken from the tripNo argument. The creator queue's addRow then starts its own
               // service.
               tripCreatorDatabase.addRow(autoId,getLastCurrentTrip().getTripNo());
            }
            return true;
        }
    }


    public void setCreatorId(String tripNo,String creatorId){
        Log.d(TAG, "setCreatorId: "+tripNo);
        Log.d(TAG, "setCreatorId: "+creatorId);
        SQLiteDatabase sqLiteDatabase=this.getWritableDatabase();
        ContentValues contentValues =new ContentValues();
        contentValues.put(CREATER_ID,creatorId);
        // Every row carrying this trip number gets the creator id; if none matches, nothing
        // changes and nothing reports it.
        String selection= TRIP_NO +" = ?";
        sqLiteDatabase.update(TABLE_NAME,contentValues,selection,new String[]{tripNo});
        // SenderService is started only when the network is reported available; otherwise the
        // creator id is just stored.
        if (Utils.isNetworkAvailable(context)){
            Log.d(TAG, "setCreatorId: sender service stated from trips database class");
            Intent intent =new Intent(context, SenderService.class);
            // From Android O, startForegroundService is required to start a service while the app
            // may be in the background, and the service must then call startForeground promptly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }
    }

    public boolean insertData(String tripNo,String tripid,String status,String rapid,
                              String contactPerson,String visitReason,String vendorName,
                              String contactPersonDesignation,String startLat,String startLon,
                              String startAddress,String travelMode,String conclusion,
                              String deviceType,String token,String tripStartTime,
                              String isEnableTaccerApi,String type,String phone,
                              String relationShipType,String creatorId){
        // Same insert as the overload above, but it never touches TripCreatorDatabase, so an empty
        // or null creatorId is stored as given without queueing.
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues contentValues =new ContentValues();
        contentValues.put(CREATER_ID,creatorId);
        contentValues.put(TRIP_NO,tripNo);
        contentValues.put(TRIP_ID,tripid);
        contentValues.put(STATUS,status);
        contentValues.put(RAPID,rapid);
        contentValues.put(CONTACT_PERSON,contactPerson);
        contentValues.put(VISIT_REASON,visitReason);
        contentValues.put(VENDOR_NAME,vendorName);
        contentValues.put(CONTACT_PERSON_DESIGNATION,contactPersonDesignation);
        contentValues.put(START_LAT,startLat);
        contentValues.put(START_LON,startLon);
        contentValues.put(START_ADDRESS,startAddress);
        contentValues.put(CONCLUSION,conclusion);
        contentValues.put(TRAVEL_MODE,travelMode);
        contentValues.put(DEVICE_TYPE,deviceType);
        contentValues.put(TOKEN,token);
        contentValues.put(TRIP_START_TIME,tripStartTime);
        contentValues.put(IS_ENABLE_TRACCER_API,isEnableTaccerApi);
        contentValues.put(TYPE,type);
        contentValues.put(PHONE,phone);
        contentValues.put(RELATIONSHIP_TYPE,relationShipType);
        contentValues.put(POSITIONS_ADDED,"0");
        contentValues.put(POSITIONS_DELETED,"0");
        long res=db.insert(TABLE_NAME,null,contentValues);
        // A failed insert, which returns -1, is reported as false.
        if (res==-1){
            return false;
        }else {
            return true;
        }
    }


    /*Returns the last trip in the table, or null when the table is empty*/
    public TripModel getLastCurrentTrip(){
        TripModel tripModel=new TripModel();
        SQLiteDatabase sqLiteDatabase=this.getReadableDatabase();
        // numberOfRows opens its own readable handle. For an empty table the method returns before
        // any query, so callers must check for null.
        if(numberOfRows()==0){
            return null;
        }else {
            // There is no ORDER BY; the last row of this plain scan is typically the highest
            // rowid, the most recent insert.
            Cursor c=sqLiteDatabase.rawQuery("select * from "+TABLE_NAME,null);
            if (c!=null){
               if (c.moveToLast()){
                   // Fields are read by position 0 to 20 in onCreate order; the two position
                   // counters at 21 and 22 are not copied into the model.
                   tripModel.setTripNo(c.getString(0));
                   tripModel.setTripId(c.getString(1));
                   tripModel.setStatus(c.getString(2));
                   tripModel.setRapid(c.getString(3));
                   tripModel.setContactPerson(c.getString(4));
                   tripModel.setVisitReason(c.getString(5));
                   tripModel.setVendorName(c.getString(6));
                   tripModel.setContactPersonDesignation(c.getString(7));
                   tripModel.setStartLat(c.getString(8));
                   tripModel.setStartLon(c.getString(9));
                   tripModel.setStartAddress(c.getString(10));
                   tripModel.setTravelMode(c.getString(11));
                   tripModel.setConclusion(c.getString(12));
                   tripModel.setDeviceType(c.getString(13));
                   tripModel.setToken(c.getString(14));
                   tripModel.setTripStartTime(c.getString(15));
                   tripModel.setIsEnableTaccerApi(c.getString(16));
                   tripModel.setType(c.getString(17));
                   tripModel.setPhone(c.getString(18));
                   tripModel.setRelationShipType(c.getString(19));
                   tripModel.setCreaterId(c.getString(20));
               }
                c.close();
            }
            // If the cursor is null or moveToLast fails, the model comes back with no fields set
            // instead of null.
            return tripModel;
        }
   }

    public void setLastTripStop(){
        SQLiteDatabase sqLiteDatabase=this.getWritableDatabase();
        ContentValues contentValues =new ContentValues();
        // The trip to stop is the one named by the stored "tripno" preference, not the last row,
        // so every row carrying that stored number is marked STOP.
        contentValues.put(STATUS,STOP);
        String selection= TRIP_NO +" = ?";
        sqLiteDatabase.update(TABLE_NAME,contentValues,selection,new String[]{PreferenceUtils.getString(context,"tripno")});

    }

    public void assignTripId(String tripId,String tripNo){
        Log.d("trip id assigned",tripId);
        Log.d("assigned to trip no",tripNo);
        SQLiteDatabase sqLiteDatabase=this.getWritableDatabase();
        ContentValues contentValues =new ContentValues();
        // Sets tripid on every row whose tripno matches; no match leaves the table unchanged.
        contentValues.put(TRIP_ID,tripId);
        String selection= TRIP_NO +" = ?";
        Log.d(TAG, "assignTripId: "+tripId);
        sqLiteDatabase.update(TABLE_NAME,contentValues,selection,new String[]{tripNo});
    }

    public void positionAdded(String tripNo){
        SQLiteDatabase sqLiteDatabase=this.getReadableDatabase();
        // The count is read from the last row but written to the rows matching tripNo, so tripNo
        // should name the latest trip. Example: the last row holds "4", so the rows with tripNo
        // get "5".
        Cursor cursor=sqLiteDatabase.rawQuery("select * from "+TABLE_NAME,null);
        int PositionNo=0;
        // moveToLast runs before the row check; on an empty table it returns false and the count
        // stays 0.
        cursor.moveToLast();
        if(numberOfRows()!=0){
            // Integer.parseInt throws NumberFormatException if the stored counter is not a number;
            // insertData seeds it with "0".
            PositionNo=Integer.parseInt(cursor.getString(cursor.getColumnIndex(POSITIONS_ADDED)));

        }
        cursor.close();
        ContentValues contentValues =new ContentValues();
        // The expression groups from the left, as integer addition and then string conversion, so
        // a count of 4 becomes "5", not "41".
        contentValues.put(POSITIONS_ADDED,PositionNo+1+"");
        String selection= TRIP_NO +" = ?";
        // The write goes through the handle from getReadableDatabase, which is normally writable.
        sqLiteDatabase.update(TABLE_NAME,contentValues,selection,new String[]{tripNo});
        Log.d("position no",PositionNo+1+"");

    }

    //Status of the latest trip: "stop" or "2" if stored, otherwise "start"
    public String getCurrentTripStaus(){
        SQLiteDatabase sqLiteDatabase=this.getReadableDatabase();
        Cursor cursor=sqLiteDatabase.rawQuery("select * from "+TABLE_NAME,null);
        if(numberOfRows()==0){
            cursor.close();
            // An empty table reports START, the same answer as a last row whose status is neither
            // STOP nor TRACCER_HIT.
            return START;
        }else {
            cursor.moveToLast();
            // Column 2 is the status. The comparisons are exact, so a value such as "Stop" falls
            // through to START.
            if(cursor.getString(2).equals(STOP)){
                cursor.close();
                return STOP;
            }else if(cursor.getString(2).equals(TRACCER_HIT)){
                cursor.close();
                return TRACCER_HIT;
            }else {
                cursor.close();
                return START;
            }
        }
    }

    //GET FIRST ROW IN TABLE
    public TripModel getFirstRowInTable(){
        TripModel tripModel=new TripModel();
        SQLiteDatabase sqLiteDatabase=this.getReadableDatabase();
        // Unlike getLastCurrentTrip, an empty table yields an empty TripModel here, never null.
        Cursor c=sqLiteDatabase.rawQuery("select * from "+TABLE_NAME,null);
        if (c!=null){
            if (c.moveToFirst()){
                // The trip number and trip id are found by column name; the remaining fields use
                // positions 2 to 20 and so depend on onCreate's order.
                tripModel.setTripNo(c.getString(c.getColumnIndex(TRIP_NO)));
                tripModel.setTripId(c.getString(c.getColumnIndex(TRIP_ID)));
                tripModel.setStatus(c.getString(2));
                tripModel.setRapid(c.getString(3));
                tripModel.setContactPerson(c.getString(4));
                tripModel.setVisitReason(c.getString(5));
                tripModel.setVendorName(c.getString(6));
                tripModel.setContactPersonDesignation(c.getString(7));
                tripModel.setStartLat(c.getString(8));
                tripModel.setStartLon(c.getString(9));
                tripModel.setStartAddress(c.getString(10));
                tripModel.setTravelMode(c.getString(11));
                tripModel.setConclusion(c.getString(12));
                tripModel.setDeviceType(c.getString(13));
                tripModel.setToken(c.getString(14));
                tripModel.setTripStartTime(c.getString(15));
                tripModel.setIsEnableTaccerApi(c.getString(16));
                tripModel.setType(c.getString(17));
                tripModel.setPhone(c.getString(18));
                tripModel.setRelationShipType(c.getString(19));
                tripModel.setCreaterId(c.getString(20));
            }
            c.close();
        }
        return tripModel;
    }

    /*Stores the given status in the rapid column of the trip*/
    public void updateTripStatus(String tripNo,String status){
        SQLiteDatabase sqLiteDatabase=this.getWritableDatabase();
        ContentValues contentValues =new ContentValues();
        // Only the rapid column changes; the status column is untouched, so getCurrentTripStaus
        // and getAllTrips do not see this value.
        contentValues.put(RAPID,status);
        String selection= TRIP_NO +" = ?";
        sqLiteDatabase.update(TABLE_NAME,contentValues,selection,new String[]{tripNo});
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version increase drops every stored trip and rebuilds an empty table through
        // onCreate; no rows are migrated.
        if (oldVersion<newVersion){
            Log.d(TAG, "onUpgrade: ");
            db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
            onCreate(db);
        }
    }

    public int numberOfRows(){
        // queryNumEntries runs a COUNT(*) over the whole table, and the long result is narrowed to
        // int.
        int numRows=(int)DatabaseUtils.queryNumEntries(this.getReadableDatabase(),TABLE_NAME);
        Log.d("rows in trips",numRows+"");
        return numRows;
    }

    public ArrayList<OutdoorsModel> getAllTrips(){
        // Only rows whose status is exactly STOP are returned, in table order, and each is marked
        // as syncing.
        ArrayList<OutdoorsModel> outdoors=new ArrayList<>();
        SQLiteDatabase sqLiteDatabase=this.getReadableDatabase();
        Cursor c=sqLiteDatabase.rawQuery("select * from "+TABLE_NAME,null);
        if (c!=null){
            if (c.moveToFirst()){
                while (!c.isAfterLast()){
                    // The status is compared by calling equals on it, so each row is expected to
                    // hold a non-null status.
                    if(c.getString(c.getColumnIndex(STATUS)).equals(STOP)){
                        OutdoorsModel model=new OutdoorsModel();
                        model.setSyncing(true);
                        // The vendor column supplies the name in every case. Type "1" puts it in
                        // the client name, "2" in the vendor name, and any other value in the
                        // anonymous name with type 3.
                        String type=c.getString(c.getColumnIndex(TYPE));
                        if(type.equals("1")){
                            model.setType(1);
                            model.setClientName(c.getString(c.getColumnIndex(VENDOR_NAME)));
                        }else if(type.equals("2")){
                            model.setType(2);
                            model.setVendorName(c.getString(c.getColumnIndex(VENDOR_NAME)));
                        }else {
                            model.setType(3);
                            model.setAnonymousName(c.getString(c.getColumnIndex(VENDOR_NAME)));
                        }
                        // The phone column is exposed as the contact number; the other fields copy
                        // their columns directly.
                        model.setContactNo(c.getString(c.getColumnIndex(PHONE)));
                        model.setContactPerson(c.getString(c.getColumnIndex(CONTACT_PERSON)));
                        model.setContactPersonDesignation(c.getString(c.getColumnIndex(CONTACT_PERSON_DESIGNATION)));
                        model.setStartAddress(c.getString(c.getColumnIndex(START_ADDRESS)));
                        model.setTripCreateDate(c.getString(c.getColumnIndex(TRIP_START_TIME)));
                        model.setTravelMode(c.getString(c.getColumnIndex(TRAVEL_MODE)));
                        outdoors.add(model);
                    }
                    c.moveToNext();
                }
            }
            c.close();
        }
        return outdoors;
    }

    public boolean deleteTopRow(String tripNo){
        // The argument is matched against tripno wherever the row sits, so every matching row is
        // removed. The result is true only if at least one row was deleted.
        SQLiteDatabase db=this.getWritableDatabase();
        // This line is logged before the delete runs, whatever the delete's result.
        Log.d("rows deleted from trip","success");
        return db.delete(TABLE_NAME,TRIP_NO + " = ? ",new String[] {tripNo})>0;
    }

}
