/*
 * Caches OD history records in a local SQLite table. addHistory inserts each OutdoorsModel whose
 * id is not already stored, and getODs reads all rows back into new OutdoorsModel objects. A model
 * has three possible name fields, and they share one CLIENT_NAME column. The CLIENT_TYPE column
 * records which field the name came from, so getODs can put it back in the matching field.
 */
package com.galvatro.odreporting.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.galvatro.odreporting.models.OutdoorsModel;

import java.util.ArrayList;

/**
 * Local cache of OD history in table ODHistory of database "Galvatro", opened with schema version 2.
 */
public class ODsDatabase extends SQLiteOpenHelper {


    private static final String DATABASE_NAME = "Galvatro";
    private static final String TABLE_NAME = "ODHistory";

    public static final String TAG = ODsDatabase.class.getName();

    private static final String CLIENT_NAME = "clientname";
    private static final String START_ADDRESS = "startaddress";
    private static final String START_DATE = "startdate";
    private static final String END_ADDRESS = "endaddress";
    private static final String END_DATE = "enddate";
    private static final String CONTACT_NO = "contactno";
    private static final String DISTANCE = "distance";

    private static final String TRAVEL_MODE = "travelmode";

    private static final String ID = "id";

    private static final String CONTACT_PERSON_DESIGNATION = "contactpersondesignation";
    private static final String CONTACT_PERSON = "contactperson";

    private static final String CLIENT_TYPE = "clienttype";


    /**
     * Lets a caller pick the database name, cursor factory and version instead of the defaults
     * used by the single-argument constructor.
     */
    public ODsDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public ODsDatabase(Context context) {
        super(context, DATABASE_NAME, null, 2);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {

        // ID is a text primary key holding the model's own id, so insert rejects a second row with
        // the same id.
        db.execSQL("CREATE TABLE " + TABLE_NAME + "(" +
                ID + " TEXT PRIMARY KEY," +
                CLIENT_NAME + " TEXT," +
                CONTACT_NO + " TEXT," +
                CONTACT_PERSON_DESIGNATION + " TEXT," +
                START_ADDRESS + " TEXT," +
                START_DATE + " TEXT," +
                END_DATE + " TEXT," +
                END_ADDRESS + " TEXT," +
                DISTANCE + " TEXT," +
                CONTACT_PERSON + " TEXT," +
                TRAVEL_MODE + " TEXT," +
                CLIENT_TYPE + " TEXT)"
        );

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

        // Any version increase drops the cached history and recreates an empty table with the
        // onCreate columns. The rows come back only when addHistory is called again.
        if (i < i1) {

            Log.d(TAG, "onUpgrade: ");

            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

            String query = "CREATE TABLE " + TABLE_NAME + "(" +
                    ID + " TEXT PRIMARY KEY," +
                    CLIENT_NAME + " TEXT," +
                    CONTACT_NO + " TEXT," +
                    CONTACT_PERSON_DESIGNATION + " TEXT," +
                    START_ADDRESS + " TEXT," +
                    START_DATE + " TEXT," +
                    END_DATE + " TEXT," +
                    END_ADDRESS + " TEXT," +
                    DISTANCE + " TEXT," +
                    CONTACT_PERSON + " TEXT," +
                    TRAVEL_MODE + " TEXT," +
                    CLIENT_TYPE + " TEXT)";

            sqLiteDatabase.execSQL(query);

        }

    }


    /**
     * Runs on the calling thread, unlike LeadsDatabase.addClients, so it blocks until every model
     * has been checked and inserted.
     */
    public void addHistory(ArrayList<OutdoorsModel> outdoorsModels) {

        int present = 0, added = 0;

        SQLiteDatabase db = this.getReadableDatabase();

        for (OutdoorsModel outdoorsModel : outdoorsModels) {

            String query = "SELECT " + ID + " FROM " + TABLE_NAME + " WHERE " + ID + "=?";


            Log.d(TAG, "addHistory: " + query);

            // The id is looked up first so that existing rows are counted as present instead of
            // failing on the primary key. For example, a list of four with one already cached logs
            // present:1 and added:3.
            Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(outdoorsModel.getId())});


            if (cursor.getCount() > 0) {

                present++;

            } else {



                ContentValues cv = new ContentValues();

                cv.put(ID, outdoorsModel.getId());

                // Type 1 stores the client name, type 2 the vendor name, and any other value the
                // anonymous name, all in the same column.
                if (outdoorsModel.getType() == 1) {

                    cv.put(CLIENT_NAME, outdoorsModel.getClientName());

                } else if (outdoorsModel.getType() == 2) {

                    cv.put(CLIENT_NAME, outdoorsModel.getVendorName());

                } else {

                    cv.put(CLIENT_NAME, outdoorsModel.getAnonymousName());

                }

                cv.put(CONTACT_NO, outdoorsModel.getContactNo());
                cv.put(CONTACT_PERSON_DESIGNATION, outdoorsModel.getContactPersonDesignation());
                cv.put(START_ADDRESS, outdoorsModel.getStartAddress());
                // START_DATE holds the trip creation date and END_DATE the OD end date-time, as
                // given by the model.
                cv.put(START_DATE, outdoorsModel.getTripCreateDate());
                cv.put(END_ADDRESS, outdoorsModel.getEndAddress());
                cv.put(END_DATE, outdoorsModel.getOdEndDateTime());
                cv.put(DISTANCE, outdoorsModel.getDistance());
                cv.put(CONTACT_PERSON, outdoorsModel.getContactPerson());
                // The type is saved as text (2 becomes "2"), which getODs compares and parses
                // back.
                cv.put(CLIENT_TYPE, outdoorsModel.getType() + "");
                cv.put(TRAVEL_MODE, outdoorsModel.getTravelMode());


                long count = db.insert(TABLE_NAME, null, cv);

                if (count != -1) {

                    added++;

                }


            }

            cursor.close();

        }

        Log.d(TAG, "present:" + present);
        Log.d(TAG, "added:" + added);

    }


    public ArrayList<OutdoorsModel> getODs() {

        ArrayList<OutdoorsModel> outdoorsModels = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor res = db.rawQuery("select * from " + TABLE_NAME, null);


        // An empty table gives an empty list.
        if (res != null) {

            if (res.moveToFirst()) {

                while (!res.isAfterLast()) {

                    OutdoorsModel outdoorsModel = new OutdoorsModel();

                    String clientType = res.getString(res.getColumnIndex(CLIENT_TYPE));

                    // Reverses the mapping in addHistory: "1" fills the client name, "2" the
                    // vendor name and any other value the anonymous name. For example, "3" sets
                    // the anonymous name and type 3. Integer.valueOf relies on the integer text
                    // that addHistory writes.
                    if (clientType.equals("1")) {

                        outdoorsModel.setClientName(res.getString(res.getColumnIndex(CLIENT_NAME)));

                    } else if (clientType.equals("2")) {

                        outdoorsModel.setVendorName(res.getString(res.getColumnIndex(CLIENT_NAME)));

                    } else {

                        outdoorsModel.setAnonymousName(res.getString(res.getColumnIndex(CLIENT_NAME)));

                    }


                    outdoorsModel.setType(Integer.valueOf(clientType));
                    outdoorsModel.setContactNo(res.getString(res.getColumnIndex(CONTACT_NO)));
                    outdoorsModel.setContactPerson(res.getString(res.getColumnIndex(CONTACT_PERSON)));
                    outdoorsModel.setContactPersonDesignation(res.getString(res.getColumnIndex(CONTACT_PERSON_DESIGNATION)));
                    outdoorsModel.setStartAddress(res.getString(res.getColumnIndex(START_ADDRESS)));
                    outdoorsModel.setEndAddress(res.getString(res.getColumnIndex(END_ADDRESS)));
                    outdoorsModel.setOdEndDateTime(res.getString(res.getColumnIndex(END_DATE)));
                    outdoorsModel.setDistance(res.getString(res.getColumnIndex(DISTANCE)));
                    outdoorsModel.setTripCreateDate(res.getString(res.getColumnIndex(START_DATE)));
                    outdoorsModel.setTravelMode(res.getString(res.getColumnIndex(TRAVEL_MODE)));

                    outdoorsModels.add(outdoorsModel);

                    res.moveToNext();

                }

            }

            res.close();

        }

        return outdoorsModels;

    }

}
