/*
 * Lets the user view and edit one free-text summary note for the current checklist, stored under
 * the checklist id plus the suffix _199. The note is loaded into the text view in onCreate and
 * written back both by the save handler and on every pause. The data source is opened in onCreate
 * and again in onResume, and closed in onPause after the final write.
 */
package gov.pelraro.ondieh.nccdphp.cdcdentalcheck;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.db.ChecklistDataSource;
import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.db.UserNoteAssessmentDBItem;

public class ChecklistSectionNotes199Activity extends AppCompatActivity {

    ChecklistDataSource _checklistDataSource;

    TextView notesTV;

    String checklistID;
    String itemDbId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checklist_section_notes199);

        checklistID = ChecklistInfoHandler.getChecklistID(this);
        // For checklist id 7 this gives 7_199; the same key is used for both the read and the
        // writes.
        itemDbId = checklistID + "_199";

        notesTV = findViewById(R.id.summary199_notesTV);
        notesTV.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // show keyboard on focus
                InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
                imm.showSoftInput(notesTV, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        // get data from db
        _checklistDataSource = ChecklistDataSource.getInstance(this);
        _checklistDataSource.open();
        String dbNote = _checklistDataSource.getUserNoteForId(itemDbId).getUserNote();
        // update our display based on db
        notesTV.setText(dbNote);

        Toolbar toolbar = findViewById(R.id.sect_notes_toolbar_199);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Writes the whole current text as the note; only the note varies between saves, and the other
     * two fields are always the fixed string na.
     */
    private void updateToDbNotesTV() {
        String note = notesTV.getText().toString();

        // construct DB item for update
        UserNoteAssessmentDBItem itemForUpdate = new UserNoteAssessmentDBItem(itemDbId, note,
                "na", "na");
        // update the DB
        _checklistDataSource.updateUserNoteForId(itemForUpdate);
    }

    /**
     * The View argument is not read; the toast is shown after the write call returns.
     */
    public void saveSummaryNotes199(View view) {
        updateToDbNotesTV();
        Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        _checklistDataSource.open();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The write comes before close because it needs the open data source; leaving the screen
        // therefore keeps edits even when save was not pressed.
        updateToDbNotesTV();
        _checklistDataSource.close();
    }
}
