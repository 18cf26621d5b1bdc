/*
 * Stores lead and client records in a local SQLite table and links new entries to the trip creator
 * database. Rows from the server arrive through addClients, which inserts them on a background
 * thread and skips any whose lead id is already stored. getAllLeads reads every row back as
 * LeadModel objects. A record entered on the device goes through addClient, which inserts it with
 * an empty lead id, finds its autoincrement id and registers a prefixed key with
 * TripCreatorDatabase. addIdToSpecificRow later writes the server lead id onto that row.
 */
package com.galvatro.odreporting.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import com.galvatro.odreporting.models.LeadModel;

import java.util.ArrayList;

public class LeadsDatabase extends SQLiteOpenHelper {


    private static final String TAG = com.galvatro.odreporting.database.LeadsDatabase.class.getName();

    private static final String DATABASE_NAME = "LEADS";
    private static final String TABLE_NAME = "LEADS";
    /**
     * Kept from the constructor for the Toasts and for the TripCreatorDatabase created in
     * addClient.
     */
    private Context context;

    public static final String NAME = "name";
    private static final String ID = "id";
    public static final String LEAD_ID = "leadid";
    public static final String CONTACT_PERSON = "contact_person";
    public static final String CONTACT_NO = "contactno";
    public static final String ADDRESS = "address";
    public static final String DESIGNATION = "designation";
    public static final String TYPE_OF_INDUSTRY = "typeofindustry";
    public static final String CITY = "city";
    public static final String STATE = "state";
    public static final String PINCODE = "pincode";
    public static final String WEBSITE = "website";
    public static final String REMARK = "remark";
    public static final String CREATED_AT = "createdat";

    public LeadsDatabase(Context context) {
        // Opens at schema version 2; a device holding an older version runs onUpgrade on first
        // open.
        super(context, DATABASE_NAME, null, 2);

        this.context = context;

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // NAME is declared unique, so inserting a second row with the same name makes insert
        // return -1, which addClient reports to the user. ID is the first column, so column index
        // 0 is the autoincrement id.
        db.execSQL("CREATE TABLE " + TABLE_NAME + "(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + NAME + " TEXT unique," + LEAD_ID + " TEXT," + CONTACT_PERSON + " TEXT," + CONTACT_NO + " TEXT," + ADDRESS + " TEXT," + DESIGNATION + " TEXT," + TYPE_OF_INDUSTRY + " TEXT," + CITY + " TEXT," + STATE + " TEXT," + PINCODE + " TEXT," + WEBSITE + " TEXT,"+ REMARK + " TEXT,"+ CREATED_AT + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

        // Any version increase drops the table and recreates it with the same columns as onCreate,
        // so all stored leads are lost. Both CREATE statements must be changed together.
        if (i < i1) {

            Log.d(TAG, "onUpgrade: ");

            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS LEADS");
            String query = "CREATE TABLE " + TABLE_NAME + "(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + NAME + " TEXT unique," + LEAD_ID + " TEXT," + CONTACT_PERSON + " TEXT," + CONTACT_NO + " TEXT," + ADDRESS + " TEXT," + DESIGNATION + " TEXT," + TYPE_OF_INDUSTRY + " TEXT," + CITY + " TEXT," + STATE + " TEXT," + PINCODE + " TEXT," + WEBSITE + " TEXT,"+ REMARK + " TEXT,"+ CREATED_AT + " TEXT)";

            sqLiteDatabase.execSQL(query);


        }


    }


    /**
     * Returns the open cursor unread; the caller must move it to a row and close it.
     */
    public Cursor getSpecificRow(int id) {

        Log.d(TAG, "getSpecificRow: " + id);

        String query = "SELECT * FROM " + TABLE_NAME + " WHERE " + ID + "=" + id;


        Cursor c = this.getReadableDatabase().rawQuery(query, null);


        return c;

    }


    public ArrayList<LeadModel> getAllLeads() {

        ArrayList<LeadModel> leadModelArrayList = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor res = db.rawQuery("select * from " + TABLE_NAME, null);


        // On an empty table moveToFirst is false, so an empty list is returned. Columns are looked
        // up by name, so their order in the table does not matter here.
        if (res != null) {

            if (res.moveToFirst()) {

                while (!res.isAfterLast()) {


                    LeadModel leadModel = new LeadModel();

                    leadModel.setAutoId(res.getInt(res.getColumnIndex(ID)));
                    leadModel.setId(res.getString(res.getColumnIndex(LEAD_ID)));
                    leadModel.setName(res.getString(res.getColumnIndex(NAME)));
                    leadModel.setContactPerson(res.getString(res.getColumnIndex(CONTACT_PERSON)));
                    leadModel.setContactNo(res.getString(res.getColumnIndex(CONTACT_NO)));
                    leadModel.setDesignation(res.getString(res.getColumnIndex(DESIGNATION)));
                    leadModel.setTypeOfIndustry(res.getString(res.getColumnIndex(TYPE_OF_INDUSTRY)));
                    leadModel.setAddress(res.getString(res.getColumnIndex(ADDRESS)));
                    leadModel.setCity(res.getString(res.getColumnIndex(CITY)));
                    leadModel.setState(res.getString(res.getColumnIndex(STATE)));
                    leadModel.setPinCode(res.getString(res.getColumnIndex(PINCODE)));
                    leadModel.setWebsite(res.getString(res.getColumnIndex(WEBSITE)));
                    leadModel.setCreatedAt(res.getString(res.getColumnIndex(CREATED_AT)));

                    leadModelArrayList.add(leadModel);


                    res.moveToNext();

                }

            }

            res.close();

        }

        Log.d(TAG, "getAllLeads: " + leadModelArrayList.size());

        return leadModelArrayList;

    }


    public void addClients(final ArrayList<LeadModel> leadModels) {

        // The work runs on a new thread, so the method returns before any row is written. Callers
        // cannot count on the rows being present right after the call.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {


                int present = 0, added = 0;

                SQLiteDatabase db = getReadableDatabase();

                for (LeadModel leadModel : leadModels) {

                    // Existence is checked by the server lead id, not by the local ID. For
                    // example, five models of which two are already stored log present:2 and
                    // added:3. An insert rejected by the unique name is counted in neither total.
                    String query = "SELECT " + ID + " FROM " + TABLE_NAME + " WHERE " + LEAD_ID + "=?";


                    Cursor c = db.rawQuery(query, new String[]{String.valueOf(leadModel.getId())});

                    if (c.getCount() > 0) {

                        present++;

                    } else {

                        ContentValues cv = new ContentValues();

                        cv.put(LEAD_ID, leadModel.getId());
                        cv.put(NAME, leadModel.getName());
                        cv.put(CONTACT_PERSON, leadModel.getContactPerson());
                        cv.put(CONTACT_NO, leadModel.getContactNo());
                        cv.put(ADDRESS, leadModel.getAddress());
                        cv.put(DESIGNATION, leadModel.getDesignation());
                        cv.put(TYPE_OF_INDUSTRY, leadModel.getTypeOfIndustry());
                        cv.put(CITY, leadModel.getCity());
                        cv.put(STATE, leadModel.getState());
                        cv.put(PINCODE, leadModel.getPinCode());
                        cv.put(WEBSITE, leadModel.getWebsite());
                        cv.put(WEBSITE, leadModel.getWebsite());
                        cv.put(CREATED_AT, leadModel.getCreatedAt());

                        long count = db.insert(TABLE_NAME, null, cv);

                        if (count != -1) {

                            added++;

                        }


                    }

                    // Closed on every iteration so that one cursor per model does not stay open.
                    c.close();

                }

                Log.d(TAG, "present:" + present);
                Log.d(TAG, "added:" + added);


            }
        });

        thread.start();

    }


    /**
     * Must run on a thread with a Looper, such as the main thread, because it shows a Toast in
     * both outcomes. The type argument must be non-null, since it is compared with equals.
     */
    public String addClient(String name, String contactPerson, String contactNo, String address, String designation, String typeOfIndustry, String city, String state, String pincode, String website, String createdAt, String type) {


        SQLiteDatabase db = this.getReadableDatabase();

        ContentValues contentValues = new ContentValues();
        // An empty lead id marks a record not yet known to the server; addIdToSpecificRow fills it
        // in later.
        contentValues.put(LEAD_ID, "");
        contentValues.put(NAME, name);
        contentValues.put(CONTACT_PERSON, contactPerson);
        contentValues.put(CONTACT_NO, contactNo);
        contentValues.put(ADDRESS, address);
        contentValues.put(DESIGNATION, designation);
        contentValues.put(TYPE_OF_INDUSTRY, typeOfIndustry);
        contentValues.put(CITY, city);
        contentValues.put(STATE, state);
        contentValues.put(PINCODE, pincode);
        contentValues.put(WEBSITE, website);
        contentValues.put(WEBSITE, website);
        contentValues.put(CREATED_AT, createdAt);

        long result = db.insert(TABLE_NAME, null, contentValues);

        int id = -1;

        if (result != -1) {

            TripCreatorDatabase tripCreatorDatabase = new TripCreatorDatabase(context);

            // The newest row by descending ID is the row just inserted, as long as no other insert
            // ran in between. getInt(0) reads ID because it is the first column.
            Cursor c = db.rawQuery("select * from " + TABLE_NAME + " order by " + ID + " DESC limit 1", null);

            if (c != null && c.moveToFirst()) {

                id = c.getInt(0);

                Log.d(TAG, "addClient: last client added id" + id);

                // The trip creator key is the id prefixed with C for type "client" and with V for
                // any other type; for example, id 17 gives "C17" or "V17".
                if (type.equals("client")) {

                    tripCreatorDatabase.addRow("C" + id, "");

                } else {

                    tripCreatorDatabase.addRow("V" + id, "");

                }

            }

            if (c != null) {
                c.close();
            }


            Toast.makeText(context, "Client Added", Toast.LENGTH_SHORT).show();

        } else {

            Toast.makeText(context, "Client With the same name already exist", Toast.LENGTH_LONG).show();

        }

        // Returns "C" plus the new id, for example "C17". When the insert failed, id stays -1 and
        // the result is "C-1".
        return "C" + id;

    }


    /**
     * Deletes by the local autoincrement ID and then closes the database; the next helper call
     * reopens it.
     */
    public void deleteSpecificRow(int id) {

        Log.d(TAG, "deleteRow: " + id);


        SQLiteDatabase db = this.getWritableDatabase();

        if (db.delete(TABLE_NAME, ID + " = ? ", new String[]{"" + id}) >= -1) {

            Log.d(TAG, "deleteSpecificRow: success");

        }

        db.close();

    }


    /**
     * Matches the row by local ID and overwrites only its LEAD_ID column, replacing the empty
     * value set by addClient.
     */
    public void addIdToSpecificRow(String leadId, int id) {

        Log.d(TAG, "addIdToSpecificRow: " + leadId);
        Log.d(TAG, "addIdToSpecificRow: " + id);


        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put(LEAD_ID, leadId + "");

        db.update(TABLE_NAME, cv, ID + "=" + id, null);

    }

}
