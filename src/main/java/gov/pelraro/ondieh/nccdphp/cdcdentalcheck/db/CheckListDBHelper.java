/*
 * Opens one process-wide SQLite database file whose two tables are built from the SQL strings in
 * ChecklistTable and UserNoteTable. ChecklistDataSource takes its writable database from the
 * shared helper returned by getInstance.
 */
package gov.pelraro.ondieh.nccdphp.cdcdentalcheck.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CheckListDBHelper extends SQLiteOpenHelper {

    public static final int DB_VERSION = 1;

    public static final String DB_FILE_NAME = "dental_checklist.db";
    private static CheckListDBHelper mInstance;
    private CheckListDBHelper(Context context) {
        super(context,DB_FILE_NAME,null, DB_VERSION);
    }

    public static CheckListDBHelper getInstance(Context context) {
        if (mInstance == null) {
            // Keeps the application context, so the cached helper does not hold on to a
            // short-lived caller context.
            mInstance = new CheckListDBHelper(context.getApplicationContext());
        }
        return mInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(ChecklistTable.SQL_CREATE_CHECKLIST);
        db.execSQL(UserNoteTable.SQL_CREATE_USER_NOTE);
    }

    /**
     * Drops both tables and rebuilds them, so every stored checklist and note is discarded
     * whenever DB_VERSION rises.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(ChecklistTable.SQL_DELETE_CHECKLIST);
        db.execSQL(UserNoteTable.SQL_DELETE_USER_NOTE);

        onCreate(db);
    }
}
