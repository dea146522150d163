/*
 * Serves as the one shared access point that reads and writes checklist rows and per-element note
 * rows through a single writable SQLiteDatabase from CheckListDBHelper. Note rows are keyed by the
 * checklist uuid, an underscore and an element id, which ties each note to its checklist.
 * getAllChecklists loads every checklist, then looks up the note row for each element id from
 * ElementProvider. It writes a completed value back for any list whose elements are all done. The
 * database opens in the constructor, and after close, open must run before any other call.
 */
package gov.pelraro.ondieh.nccdphp.cdcdentalcheck.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.model.ElementProvider;

import java.util.ArrayList;
import java.util.Iterator;

public class ChecklistDataSource {

//Instance Vars
    private Context _context;
    /**
     * Shared by every method; open replaces it and close releases it.
     */
    private SQLiteDatabase _database;
    SQLiteOpenHelper _checklistDBHelper;
    private static ChecklistDataSource _checklistDataSourceInstance;

    /**
     * Lazily builds the one instance; later calls ignore their context argument.
     */
    public static ChecklistDataSource getInstance(Context context) {
        if(_checklistDataSourceInstance == null) {
            _checklistDataSourceInstance = new ChecklistDataSource(context);
        }
        return  _checklistDataSourceInstance;
    }

    private ChecklistDataSource(Context c) {
        _context = c;
        _checklistDBHelper = CheckListDBHelper.getInstance(c);
        // Opening here may run onCreate or onUpgrade on first use.
        _database = _checklistDBHelper.getWritableDatabase();
    }


    /**
     *
     * User Notes
     *
     */

    public UserNoteAssessmentDBItem createUserNote(UserNoteAssessmentDBItem note) {
        Log.d("apptag",note.getNoteAssessID());
        ContentValues values = note.toValues();
        // A row whose id already exists makes insert return -1 rather than throw; that result is
        // not read, and the same note object is returned either way.
        _database.insert(UserNoteTable.TABLE_USER_NOTES_AND_ASSESSM, null,
                values);

        return note;
    }

    /**
     * Never returns null: when no row has the given id, the returned note has all fields null. The
     * id is the primary key, so at most one row can match.
     */
    public UserNoteAssessmentDBItem getUserNoteForId(String noteAssessID) {
        UserNoteAssessmentDBItem userNote = new UserNoteAssessmentDBItem();
        Cursor cursor = _database.query(UserNoteTable.TABLE_USER_NOTES_AND_ASSESSM,
                UserNoteTable.ALL_COLUMNS, UserNoteTable.COLUMN_ID_NOTE_AND_ASSESSM + "=?",
                new String[]{noteAssessID}, null, null, null);

        if(cursor.moveToFirst()) {
            userNote.setNoteAssessID(cursor.getString(cursor.getColumnIndex
                    (UserNoteTable.COLUMN_ID_NOTE_AND_ASSESSM)));
            userNote.setUserNote(cursor.getString(cursor.getColumnIndex(UserNoteTable.COLUMN_USER_NOTE)));
            userNote.setIsCompletedStr(cursor.getString(cursor.getColumnIndex(UserNoteTable.COLUMN_ELEM_IS_COMPLETED)));
            userNote.setAssessment(cursor.getString(cursor.getColumnIndex(UserNoteTable.COLUMN_ASSESSMENT)));
        }
        cursor.close();

        return userNote;
    }

    public UserNoteAssessmentDBItem updateUserNoteForId(UserNoteAssessmentDBItem note) {
        String id = note.getNoteAssessID();
        ContentValues noteValues = note.toValues();
        // Only an existing row changes; with no matching id nothing is written and no row is
        // inserted.
        _database.update(UserNoteTable.TABLE_USER_NOTES_AND_ASSESSM, noteValues,
                UserNoteTable.COLUMN_ID_NOTE_AND_ASSESSM + "=?",new String[]{id});
        return note;
    }



    public long getUserNoteCount(){
        // Counts note rows across all checklists.
        return DatabaseUtils.queryNumEntries(_database, UserNoteTable.TABLE_USER_NOTES_AND_ASSESSM);
    }


    /**
     *
     *
     * Checklists
     *
     */
    public ChecklistDBItem createChecklist(ChecklistDBItem chklist) {
        ContentValues values = chklist.toValues();
        _database.insert(ChecklistTable.TABLE_CHECKLIST, null,
                values);

        return chklist;
    }


    public ChecklistDBItem updateChecklist(ChecklistDBItem chklist) {
        String id = chklist.getUuid();
        ContentValues values = chklist.toValues();
        _database.update(ChecklistTable.TABLE_CHECKLIST, values,
                ChecklistTable.COLUMN_ID + "=?",new String[]{id});
        return chklist;
    }

    /*
        gets the total # of entries for all
     */
    public long getChecklistCount(){
        return DatabaseUtils.queryNumEntries(_database, ChecklistTable.TABLE_CHECKLIST);
    }

    /*
        gets all checklist entries in db
     */
    public ArrayList<ChecklistDBItem> getAllChecklists() {
        ArrayList<ChecklistDBItem> items = new ArrayList<>();
        // Newest first: rows are sorted by the epoch-millisecond date, largest value first.
        Cursor cursor = _database.query(ChecklistTable.TABLE_CHECKLIST,
                ChecklistTable.ALL_COLUMNS, null, null, null, null, ChecklistTable.COLUMN_DATELONG + " DESC");

        while(cursor.moveToNext()) {
            ChecklistDBItem item = new ChecklistDBItem();
            item.setUuid(cursor.getString(cursor.getColumnIndex
                    (ChecklistTable.COLUMN_ID)));
            item.setFacility(cursor.getString(cursor.getColumnIndex
                    (ChecklistTable.COLUMN_FACILITY)));
            item.setCompletedBy(cursor.getString(cursor.getColumnIndex
                    (ChecklistTable.COLUMN_COMPLETEDBY)));
            item.setDateLong(cursor.getLong(cursor.getColumnIndex
                    (ChecklistTable.COLUMN_DATELONG)));
            item.setIsCompletedInt(cursor.getInt(cursor.getColumnIndex
                    (ChecklistTable.COLUMN_ISCOMPLETED)));

            items.add(item);
        }
        cursor.close();

        //check each checklist to see if it has a backing UserNoteAssessment entry for each element
        //if has backing io entries then mark complete
        Iterator<ChecklistDBItem> itr = items.iterator();
        while(itr.hasNext()) {
            ChecklistDBItem checklistItem = itr.next();
            //102 marks a checklist as complete
            if(checklistItem.getIsCompletedInt() == ElementProvider.UNIQUE_ELEMENTS_FOR_CHECKLIST_COMPLETE) {
                continue;
            }
            String checklistUuid = checklistItem.getUuid();
            // Starts true and is cleared at the first element without a completed note, so an
            // empty element id list marks the checklist complete.
            boolean isAllElementsCompletedForList = true;

            //check to make sure have completed entries for elements
            ArrayList<String> elementIds =  ElementProvider.getAllElementsIdsForChecklistComplete();
            Iterator<String> elemIter = elementIds.iterator();
            while(elemIter.hasNext()) {
                String elementId = elemIter.next();
                // Example: uuid abc and element 7 give the note id abc_7.
                String userNoteIdStr = checklistUuid + "_" + elementId;
                UserNoteAssessmentDBItem item = getUserNoteForId(userNoteIdStr);
                // matches takes a regular expression, but COMPLETED_YES has no special characters,
                // so this acts as a whole-string equality test.
                if(!item.getIsCompletedStr().matches (ChecklistDBItem.COMPLETED_YES)) {
                    isAllElementsCompletedForList = false;
                    break;
                }
            }
            //so if all elements are completed for this list, then mark it as COMPLETED now
            if(isAllElementsCompletedForList) {
                checklistItem.setIsCompletedInt(ElementProvider.UNIQUE_ELEMENTS_FOR_CHECKLIST_COMPLETE);
                // Writing the value back lets later calls skip this list at the check above; the
                // item in the returned list is already updated in memory.
                updateChecklist(checklistItem);

            }
        }

        return items;
    }

    /*
    delete checklist for passed uuid
     */
    public void deleteChecklistById(String checklistId) {
        // Only the checklist row is removed; note rows whose id starts with this uuid stay in
        // their table.
        _database.delete(ChecklistTable.TABLE_CHECKLIST,
                ChecklistTable.COLUMN_ID + "=?",new String[]{checklistId});
    }

    /**
     * Needed after close; getWritableDatabase hands back the helper's cached connection while it
     * is still open.
     */
    public void open() {
        _database = _checklistDBHelper.getWritableDatabase();
    }

    public void close() {
        // Closes the connection shared by every user of this singleton, so calls made before open
        // would hit a closed database.
        _database.close();
    }
}
