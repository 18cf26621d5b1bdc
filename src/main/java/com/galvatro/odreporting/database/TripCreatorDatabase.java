/*
 * Keeps a one-table SQLite queue of text pairs, an auto id and a trip id. addRow inserts a pair
 * and, when the insert succeeds, starts AddClientVendorService. getAllRows returns a cursor over
 * every pair, and deleteRow removes the rows whose auto id matches. Any upgrade to a higher
 * version drops the table and recreates it empty, so queued rows do not survive a version bump.
 */
package com.galvatro.odreporting.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.galvatro.odreporting.service.AddClientVendorService;

public class TripCreatorDatabase extends SQLiteOpenHelper {

    /*Columns*/
    public  static final String AUTO_ID="autoid";
    public  static final String TRIP_ID="tripid";

    public static final String CLIENT_INITIALS="C";
    public static final String VENDOR_INITIALS="D";

    /**
     * Kept so that addRow can start AddClientVendorService after each successful insert.
     */
    private Context context;
    private static final String DATABASE_NAME="TripCreatorDatabase";
    private static final String TABLE_NAME="TripCreatorDatabase";
    private static final String TAG=TripCreatorDatabase.class.getCanonicalName();

    /*===================================================================
    Database Creation,Upgrade,Drop etc.
    ====================================================================*/

    public TripCreatorDatabase(Context context) {
        // Schema version 2 is passed to the helper; raising it sends existing installs through
        // onUpgrade, which discards the queue.
        super(context,DATABASE_NAME,null,2);
        this.context=context;
    }


   @Override
    public void onCreate(SQLiteDatabase db) {
        // Both columns are plain TEXT with no key or uniqueness, so the same auto id can be queued
        // more than once, and deleteRow then removes every copy.
        db.execSQL("CREATE TABLE "+TABLE_NAME+"("
                +AUTO_ID+" TEXT,"
                +TRIP_ID+" TEXT)");
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion<newVersion){
            Log.d(TAG, "onUpgrade: ");
            db.execSQL("DROP TABLE IF EXISTS "+ TABLE_NAME);
            db.execSQL("CREATE TABLE "+TABLE_NAME+"("
                    +AUTO_ID+" TEXT,"
                    +TRIP_ID+" TEXT)");
        }
    }

    /*===================================================================
    Custom functions
    ====================================================================*/
    public void addRow(String autoId,String tripid){
        // The insert goes through the handle from getReadableDatabase, which SQLiteOpenHelper
        // normally opens writable when it can.
        SQLiteDatabase db=this.getReadableDatabase();
        ContentValues contentValues =new ContentValues();
        contentValues.put(AUTO_ID,autoId);
        contentValues.put(TRIP_ID,tripid);
        // insert returns -1 on failure; in that case nothing is logged and the service is not
        // started.
        long res=db.insert(TABLE_NAME,null,contentValues);
        if (res!=-1){
            Log.d(TAG, "added id"+autoId);
            Log.d(TAG, "added tripid"+ tripid);
            // send data to service
            Intent intent=new Intent(context, AddClientVendorService.class);
            // The intent names only the service class and carries no extras.
            context.startService(intent);
        }
    }



    public Cursor getAllRows(){
        SQLiteDatabase db =this.getReadableDatabase();
        // The caller owns the returned cursor and must close it.
        return db.rawQuery("select * from "+ TABLE_NAME,null);
    }


    public void deleteRow(String vendorId){
        Log.d(TAG, "deleteRow: "+vendorId);
        SQLiteDatabase db=this.getWritableDatabase();
        db.delete(TABLE_NAME,AUTO_ID + " = ? ",new String[] {vendorId});
        // Closing the helper's shared handle is not permanent: the next getReadableDatabase or
        // getWritableDatabase call reopens it.
        db.close();
    }


}
