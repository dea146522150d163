/*
 * Carries one note row for a single element of a checklist: a composite id, a free-text note, an
 * assessment string and a completion string. toValues maps the four fields to UserNoteTable
 * columns. ChecklistDataSource fills the object back from a cursor through the setters.
 */
package gov.pelraro.ondieh.nccdphp.cdcdentalcheck.db;

import android.content.ContentValues;

public class UserNoteAssessmentDBItem {

    private String noteAssessID;
    private String userNote;
    private String assessment;
    private String isCompletedStr;
    /**
     * Fixed strings available for the assessment field; nothing in the table limits the column to
     * them.
     */
    public static final String ASSESSMENT_YES = "Yes";
    public static final String ASSESSMENT_NO = "No";
    public static final String ASSESSMENT_N_A = "N/A";

    /**
     * Takes the completion string before the assessment, the reverse of the column order in
     * toValues; swapping the two at a call site stores each one in the other's column.
     */
    public UserNoteAssessmentDBItem(String noteAssessID, String userNote, String isCompletedStr, String assessment) {
        this.noteAssessID = noteAssessID;
        this.userNote = userNote;
        this.assessment = assessment;
        this.isCompletedStr = isCompletedStr;
    }

    /**
     * Leaves the assessment and the completion string null, and toValues then writes both as SQL
     * NULL.
     */
    public UserNoteAssessmentDBItem(String noteAssessID, String userNote) {
        super();
        this.noteAssessID = noteAssessID;
        this.userNote = userNote;
    }

    public UserNoteAssessmentDBItem() {
        super();
    }

    public String getNoteAssessID() {
        return noteAssessID;
    }

    public void setNoteAssessID(String noteAssessID) {
        this.noteAssessID = noteAssessID;
    }

    public String getUserNote() {
        return userNote;
    }

    public void setUserNote(String userNote) {
        this.userNote = userNote;
    }

    public String getIsCompletedStr() {
        return isCompletedStr;
    }

    public void setIsCompletedStr(String isCompletedStr) {
        this.isCompletedStr = isCompletedStr;
    }

    public String getAssessment() {
        return assessment;
    }

    public void setAssessment(String assessment) {
        this.assessment = assessment;
    }

    public ContentValues toValues() {
        ContentValues values = new ContentValues();
        values.put(UserNoteTable.COLUMN_ID_NOTE_AND_ASSESSM, noteAssessID);
        values.put(UserNoteTable.COLUMN_USER_NOTE, userNote);
        values.put(UserNoteTable.COLUMN_ASSESSMENT, assessment);
        values.put(UserNoteTable.COLUMN_ELEM_IS_COMPLETED, isCompletedStr);
        return values;
    }

    @Override
    public String toString() {
        return "UserNoteAssessmentDBItem{" +
                "noteAssessID='" + noteAssessID + '\'' +
                ", userNote='" + userNote + '\'' +
                ", isCompletedStr='" + isCompletedStr + '\'' +
                ", assessment='" + assessment + '\'' +
                '}';
    }
}
