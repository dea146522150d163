/*
 * Names the checklist table and its columns, and builds the SQL that CheckListDBHelper runs to
 * create and drop it.
 */
package gov.pelraro.ondieh.nccdphp.cdcdentalcheck.db;

public class ChecklistTable {

    public static final String TABLE_CHECKLIST = "dentalchecklists";
    public static final String COLUMN_ID = "uuid";
    public static final String COLUMN_FACILITY = "facility";
    public static final String COLUMN_COMPLETEDBY = "completedBy";
    public static final String COLUMN_DATELONG = "dateLong";
    public static final String COLUMN_ISCOMPLETED = "isCompleted";


    /**
     * This order fixes the projection used when reading checklists back; reads look columns up by
     * name.
     */
    public static final String[] ALL_COLUMNS =
            { COLUMN_ID, COLUMN_FACILITY, COLUMN_COMPLETEDBY, COLUMN_DATELONG, COLUMN_ISCOMPLETED };


    /**
     * uuid is the text primary key, so no two rows can share it; dateLong holds epoch milliseconds
     * and isCompleted an integer.
     */
    public static final String SQL_CREATE_CHECKLIST = "CREATE TABLE " + TABLE_CHECKLIST +
            "(" +
            COLUMN_ID + " TEXT PRIMARY KEY," +
            COLUMN_FACILITY + " TEXT," +
            COLUMN_COMPLETEDBY + " TEXT," +
            COLUMN_DATELONG + " INTEGER," +
            COLUMN_ISCOMPLETED + " INTEGER" +
            ")";

    public static final String SQL_DELETE_CHECKLIST = "DROP TABLE " + TABLE_CHECKLIST;



}
