/*
 * Buffers location fixes for a trip in a local table until they are processed one at a time.
 * insertData adds a fix keyed by its timestamp. retrieveAndDelete returns the first stored row
 * without removing it, and deleteRow removes that row afterwards by the same timestamp.
 * numberOfRows tells how many fixes are still waiting.
 */
package com.galvatro.odreporting.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.galvatro.odreporting.models.LocationModel;

public class Positions extends SQLiteOpenHelper {


    public static final String TAG = com.galvatro.odreporting.database.Positions.class.getName();

    private static final String DATABASE_NAME = "positions";
    public static final String TABLE_NAME = "positions";
    private Context context;


    public static final String TRIP_NO = "tripno";
    public static final String TIMESTAMP = "timestamp";
    public static final String LATITUDE = "lat";
    public static final String LONGITUDE = "lon";


    public Positions(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public Positions(Context context) {
        super(context, DATABASE_NAME, null, 2);

        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // TIMESTAMP is the primary key, so two fixes with the same timestamp cannot both be
        // stored, even for different trips.
        db.execSQL("CREATE TABLE " + TABLE_NAME + "(" + TRIP_NO + " TEXT," + TIMESTAMP + " TEXT PRIMARY KEY," + LATITUDE + " TEXT," + LONGITUDE + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

        // A version increase drops all buffered positions and recreates the table empty.
        if (i < i1) {

            Log.d(TAG, "onUpgrade: ");

            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

            String query = "CREATE TABLE " + TABLE_NAME + "(" + TRIP_NO + " TEXT," + TIMESTAMP + " TEXT PRIMARY KEY," + LATITUDE + " TEXT," + LONGITUDE + " TEXT)";


            sqLiteDatabase.execSQL(query);

        }


    }


    /**
     * Returns false when the insert fails, for example when the timestamp is already stored.
     */
    public boolean insertData(String tripNo, String timeStamp, String latitude, String longitude) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put(TRIP_NO, tripNo);
        contentValues.put(TIMESTAMP, timeStamp);
        contentValues.put(LATITUDE, latitude);
        contentValues.put(LONGITUDE, longitude);

        long result = db.insert(TABLE_NAME, null, contentValues);

        return result != -1;
    }


    /**
     * Reads columns by index, which relies on the CREATE order tripno, timestamp, lat, lon. On an
     * empty table the returned model has no fields set. Without an ORDER BY, SQLite does not
     * guarantee which row comes first.
     */
    public LocationModel retrieveAndDelete() {

        LocationModel locationModel = new LocationModel();

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor res = db.rawQuery("select * from " + TABLE_NAME, null);

        if (res != null && res.moveToFirst()) {

            locationModel.setTripNo(res.getString(0));
            locationModel.setTimeStamp(res.getString(1));
            locationModel.setLat(res.getString(2));
            locationModel.setLon(res.getString(3));

        }

        res.close();

        return locationModel;
    }

    public boolean deleteRow(String timeStamp) {
        Log.d("position row deleted", "success");

        SQLiteDatabase db = this.getWritableDatabase();

        // Returns true only when at least one row matched the timestamp.
        long rows = db.delete(TABLE_NAME, TIMESTAMP + " = ? ", new String[]{timeStamp});

        return rows > 0;

    }

    public int numberOfRows(){
        SQLiteDatabase db = this.getReadableDatabase();
        // Counts all rows across every trip, not just those of one trip.
        int numRows = (int) DatabaseUtils.queryNumEntries(db, TABLE_NAME);

        Log.d("rows in positions", numRows+"");

        return numRows;
    }

}
