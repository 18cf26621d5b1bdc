/*
 * Caches vendor records in a SQLite table keyed by an autoincrement id, with unique names and a
 * separate vendorid text column. A list of vendors is bulk-inserted on a background thread,
 * skipping any whose vendorid is already stored. A vendor added locally gets an empty vendorid and
 * is queued in TripCreatorDatabase as "V" plus its row id; addIdToSpecificRow can later set the
 * vendorid by row id. Reads return a raw cursor for one row or a list of VendorsModel for all
 * rows. Raising the schema version drops every vendor.
 */
package com.galvatro.odreporting.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import com.galvatro.odreporting.models.VendorsModel;

import java.util.ArrayList;

public class VendorDatabase extends SQLiteOpenHelper {

    private static  final String TAG= VendorDatabase.class.getName();
    /*Column Labels*/
    private static final String ID="id";
    public  static final String VENDOR_ID="vendorid";
    public static final String NAME="name";
    public static final String CONTACT_PERSON="contact_person";
    public static final String CONTACT_NO="contactno";
    public static final String ADDRESS="address";
    public static final String PAN_NO="panno";
    public static final String GST_No="gstno";

    private static final String TABLE_NAME="VENDORS";
    private static final String DATABASE_NAME="VENDORS";

    /**
     * Used for the toasts and to build TripCreatorDatabase in addVendor.
     */
    private Context context;


    public VendorDatabase(Context context) {
        // Schema version 2; an increase rebuilds the table empty.
        super(context,DATABASE_NAME,null,2);
        this.context=context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The name column is UNIQUE, so inserting a second vendor with the same name makes insert
        // return -1, which addVendor reports as a duplicate.
        db.execSQL("CREATE TABLE "+TABLE_NAME+"("
                +ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
                +NAME+" TEXT unique,"
                +VENDOR_ID+" TEXT,"
                +CONTACT_PERSON+" TEXT,"
                +CONTACT_NO+" TEXT,"
                +ADDRESS+" TEXT,"
                +PAN_NO+" TEXT,"
                +GST_No+" TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // This is logged on every upgrade call; the table is rebuilt only when the version
        // increases.
        Log.d(TAG, "onUpgrade: ");
        if (oldVersion<newVersion){
            Log.d(TAG, "onUpgrade: ");
            db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
            db.execSQL("CREATE TABLE "+TABLE_NAME+"("
                    +ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
                    +NAME+" TEXT unique,"
                    +VENDOR_ID+" TEXT,"
                    +CONTACT_PERSON+" TEXT,"
                    +CONTACT_NO+" TEXT,"
                    +ADDRESS+" TEXT,"
                    +PAN_NO+" TEXT,"
                    +GST_No+" TEXT)");
        }
    }

    public Cursor getSpecificRow(int id){
        Log.d(TAG, "getSpecificRow: "+id);
        SQLiteDatabase db=this.getReadableDatabase();
        // The int id is joined into the SQL text, so no quoting is needed. The caller must close
        // the returned cursor.
        return db.rawQuery("SELECT * FROM "+TABLE_NAME+" WHERE "+ID+"="+id,null);
    }

    public ArrayList<VendorsModel> getAllVendors(){
        // Vendors are returned in table order; an empty table gives an empty list, not null.
        ArrayList<VendorsModel> vendorsModels=new ArrayList<>();
        SQLiteDatabase db =this.getReadableDatabase();
        Cursor c=db.rawQuery("select * from "+TABLE_NAME,null);
        if (c!=null){
            if (c.moveToFirst()){
                while (!c.isAfterLast()){
                    VendorsModel vendorsModel=new VendorsModel();
                            // The autoID field takes the integer row key and the id field takes
                            // the vendorid text, which stays empty for a vendor added locally
                            // until addIdToSpecificRow sets it.
                            vendorsModel.setAutoID(c.getInt(c.getColumnIndex(ID)));
                            vendorsModel.setId(c.getString(c.getColumnIndex(VENDOR_ID)));
                            vendorsModel.setName(c.getString(c.getColumnIndex(NAME)));
                            vendorsModel.setContactPerson(c.getString(c.getColumnIndex(CONTACT_PERSON)));
                            vendorsModel.setContactNo(c.getString(c.getColumnIndex(CONTACT_NO)));
                            vendorsModel.setAddress(c.getString(c.getColumnIndex(ADDRESS)));
                            vendorsModel.setGstNumber(c.getString(c.getColumnIndex(GST_No)));
                            vendorsModel.setPanCardNumber(c.getString(c.getColumnIndex(PAN_NO)));
                    vendorsModels.add(vendorsModel);
                    c.moveToNext();
                }
            }
            c.close();
        }
        Log.d(TAG, "getAllVendors: "+vendorsModels.size());
        return vendorsModels;

    }

    /**
     * The method returns at once and the inserts run on a new thread, so a getAllVendors call made
     * right after may not see them yet.
     */
    public void addVendors(final ArrayList<VendorsModel> vendorsModels){
        new Thread(new Runnable() {
            @Override
            public void run() {

                SQLiteDatabase db=getReadableDatabase();
                int rowInserted=0;
                int rowsPresent=0;
                for (VendorsModel vendorsModel:vendorsModels){
                    // Duplicates are detected by vendorid alone; a vendor whose vendorid is
                    // already stored is counted as present and skipped.
                    Cursor cursor=db.rawQuery("SELECT "+ID+" FROM "+TABLE_NAME+" WHERE "+VENDOR_ID+"=?",new String[]{String.valueOf(vendorsModel.getId())});
                    if (cursor.getCount()>0){
                        rowsPresent=rowsPresent+1;
                    }else{
                        ContentValues contentValues=new ContentValues();
                        contentValues.put(VENDOR_ID,vendorsModel.getId());
                        contentValues.put(NAME,vendorsModel.getName());
                        contentValues.put(CONTACT_PERSON,vendorsModel.getContactPerson());
                        contentValues.put(CONTACT_NO,vendorsModel.getContactNo());
                        contentValues.put(ADDRESS,vendorsModel.getAddress());
                        contentValues.put(GST_No,vendorsModel.getGstNumber());
                        contentValues.put(PAN_NO,vendorsModel.getPanCardNumber());
                        // A new vendorid whose name is already stored still breaks the UNIQUE name
                        // rule, so insert returns -1 and the vendor is simply not counted.
                        long res= db.insert(TABLE_NAME,null,contentValues);
                        if (res!=-1){
                            rowInserted=rowInserted+1;
                        }
                    }
                    // Each lookup cursor is closed before the next vendor, so only one is open at
                    // a time.
                    cursor.close();
                }
                Log.d(TAG, "present:"+rowsPresent);
                Log.d(TAG, "added:"+rowInserted);

            }
        }).start();

    }

    public String addVendor(String vendorName,String vendorContactPerson,String vendorContactNo,String vendorAddress,String vendorGstNumber,String vendorPanCardNumber){
        SQLiteDatabase db=this.getReadableDatabase();
        ContentValues contentValues =new ContentValues();
        // The vendorid starts empty; addIdToSpecificRow can set it later using the row id.
        contentValues.put(VENDOR_ID,"");
        contentValues.put(NAME,vendorName);
        contentValues.put(CONTACT_PERSON,vendorContactPerson);
        contentValues.put(CONTACT_NO,vendorContactNo);
        contentValues.put(ADDRESS,vendorAddress);
        contentValues.put(GST_No,vendorGstNumber);
        contentValues.put(PAN_NO,vendorPanCardNumber);
        // Returns -1 when the name already exists or the insert fails for another reason.
        long res=db.insert(TABLE_NAME,null,contentValues);
        int autoId=-1;
        if (res!=-1){
            TripCreatorDatabase tripCreatorDatabase=new TripCreatorDatabase(context);
            // Reads back the highest id. Another insert may land in between, so the id itself is
            // taken from insert.
            Cursor cursor=db.rawQuery("select * from "+TABLE_NAME+" order by "+ID+" DESC limit 1",null);
            if (cursor!=null){
                if (cursor.moveToFirst()){
                    // For an INTEGER PRIMARY KEY the row id returned by insert equals id.
                    autoId= (int) res;
                    Log.d(TAG, "addVendor: last vendor added id"+autoId);
                    // The row is queued under the prefix "V" with an empty trip id; for example,
                    // row id 12 is queued as "V12".
                    tripCreatorDatabase.addRow("V"+autoId,"");
                }
                cursor.close();
            }
            // Toast.makeText needs a thread with a Looper, so this method should be called on such
            // a thread, usually the main one.
            Toast.makeText(context,"Vendor Added",Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(context,"Vendor With the same name already exist",Toast.LENGTH_LONG).show();
        }
        // If the insert failed, autoId is still -1 and the result is "V-1", the only failure
        // signal the caller gets.
        return "V"+autoId;
    }

    public void deleteSpecificRow(int id){
        Log.d(TAG, "deleteRow: "+id);
        SQLiteDatabase db=this.getWritableDatabase();
        // delete returns the number of rows removed, which is never negative, so the success line
        // is logged even when no row matched.
        int is=db.delete(TABLE_NAME,ID + " = ? ",new String[] {id+""});
        if(is>=-1){
            Log.d(TAG, "deleteSpecificRow: success");
        }
    }

    public void addIdToSpecificRow(String vendorId,int id){
        Log.d(TAG, "addIdToSpecificRow: "+vendorId);
        Log.d(TAG, "addIdToSpecificRow: "+id);
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        // String concatenation turns a null vendorId into the text "null".
        contentValues.put(VENDOR_ID,vendorId+"");
        // The int id is joined into the where clause; if no row has that id, nothing changes.
        db.update(TABLE_NAME,contentValues,ID+"="+id,null);
    }


}
