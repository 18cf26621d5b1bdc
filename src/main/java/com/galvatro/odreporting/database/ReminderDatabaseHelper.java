/*
 * Opens a reminders table in its own SQLite database through one shared helper. getInstance
 * creates the helper once from the application context and opens a static database handle with
 * write-ahead logging, so later calls reuse both. The column names come from
 * TablesInternal.ReminderTable. A DatabaseCallback can be stored with setDatabaseCallback.
 */
package com.galvatro.odreporting.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class ReminderDatabaseHelper extends SQLiteOpenHelper {

    private static final String TAG = "ReminderDatabase >>>>>";

    private static final String DATABASE_NAME = "GALVATRO_SALES_DATABASE";
    private static final String REMINDER_TABLE_NAME = "REMINDER_TABLE";


    private static final int DATABASE_VERSION = 1;
    private static ReminderDatabaseHelper sInstance;
    private static SQLiteDatabase db;
    private DatabaseCallback databaseCallback;
    private static final String INTEGER_TYPE = " INTEGER";
    private static final String TEXT_TYPE = " TEXT";
    private static final String COMMA_SEP = ",";
    private final static String PRIMARY_KEY = " PRIMARY KEY";


    /**
     * Synchronized so that concurrent first calls still create a single instance. Using the
     * application context keeps the singleton from holding an Activity. If opening for writing
     * throws, it falls back to a readable handle.
     */
    public static synchronized ReminderDatabaseHelper getInstance(Context context) {

        if (sInstance == null) {
            sInstance = new ReminderDatabaseHelper(context.getApplicationContext());
        }

        if (db == null) {
            try {
                db = sInstance.getWritableDatabase();
            }catch (Exception e) {
                db = sInstance.getReadableDatabase();
            }
            db.enableWriteAheadLogging();
        }

        return sInstance;
    }

    public ReminderDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public interface DatabaseCallback {
        void onDataInsertCallback(String from);
    }

    public void setDatabaseCallback(DatabaseCallback databaseCallback) {
        this.databaseCallback = databaseCallback;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A failure here is only logged, which leaves the database without the reminder table.
        try {
            db.execSQL(createMessageTable());
        } catch (Exception e) {
            Log.e(TAG, "===== Exception in onCreate ======");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Any version change, up or down, drops the table and recreates it empty through onCreate.
        if (i1 != i) {
            try {
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + REMINDER_TABLE_NAME);

                Log.d(TAG," On upgrade is called");

                onCreate(sqLiteDatabase);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private String createMessageTable() {
        // The id column is INTEGER PRIMARY KEY, which SQLite uses as the row id and fills in
        // automatically when no value is given.
        String createMessage = "Create table " + REMINDER_TABLE_NAME + "(" +
                TablesInternal.ReminderTable.id + INTEGER_TYPE + PRIMARY_KEY + COMMA_SEP +
                TablesInternal.ReminderTable.reminderId + INTEGER_TYPE + COMMA_SEP +
                TablesInternal.ReminderTable.reminderDateTime + TEXT_TYPE + COMMA_SEP +
                TablesInternal.ReminderTable.description + TEXT_TYPE + COMMA_SEP +
                TablesInternal.ReminderTable.status + TEXT_TYPE + COMMA_SEP +
                TablesInternal.ReminderTable.createdDateTime + TEXT_TYPE + ")";

        Log.d("=createMessageTable=", createMessage);

        return createMessage;
    }
}
