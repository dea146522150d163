/*
 * Names the notes-and-assessments table and its columns, and builds the create and drop SQL that
 * CheckListDBHelper runs.
 */
package gov.pelraro.ondieh.nccdphp.cdcdentalcheck.db;

public class UserNoteTable {

    public static final String TABLE_USER_NOTES_AND_ASSESSM = "dentalnotesandassessments";
    //uses in DB the unique function id uuid_elementid
    public static final String COLUMN_ID_NOTE_AND_ASSESSM = "checklistIdPlusNoteAssessId";
    public static final String COLUMN_USER_NOTE = "userElemNote";
    public static final String COLUMN_ASSESSMENT = "elementAssessment";
    //stores whether the element was completed
    public static final String COLUMN_ELEM_IS_COMPLETED = "elementIsCompleted";

    /**
     * This is the projection getUserNoteForId requests; it reads columns by name, so their order
     * does not affect it.
     */
    public static final String[] ALL_COLUMNS =
            { COLUMN_ID_NOTE_AND_ASSESSM, COLUMN_USER_NOTE, COLUMN_ASSESSMENT, COLUMN_ELEM_IS_COMPLETED };


    /**
     * The composite id is the primary key, so there is one row per checklist and element pair; all
     * other columns are free text.
     */
    public static final String SQL_CREATE_USER_NOTE = "CREATE TABLE " + TABLE_USER_NOTES_AND_ASSESSM +
            "(" +
            COLUMN_ID_NOTE_AND_ASSESSM + " TEXT PRIMARY KEY," +
            COLUMN_USER_NOTE + " TEXT," +
            COLUMN_ASSESSMENT + " TEXT," +
            COLUMN_ELEM_IS_COMPLETED + " TEXT" +
            ")";

    public static final String SQL_DELETE_USER_NOTE = "DROP TABLE " + TABLE_USER_NOTES_AND_ASSESSM;


}
