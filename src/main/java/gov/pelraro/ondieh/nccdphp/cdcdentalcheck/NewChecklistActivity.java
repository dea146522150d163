/*
 * Collects a facility name and a "completed by" name for a new checklist. The checklist is stamped
 * with the time the screen opened. On save it checks that the facility name is not empty, stores
 * the checklist plus one blank user note per element, and moves on to the sections screen. The
 * data source is fetched in onCreate, opened in onResume and again just before writing, and closed
 * in onPause. The checklist id, facility, date and author are also written through
 * ChecklistInfoHandler, so later screens such as TopicsActivity read them from that store rather
 * than from intent extras.
 */
package gov.pelraro.ondieh.nccdphp.cdcdentalcheck;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.db.ChecklistDBItem;
import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.db.ChecklistDataSource;
import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.db.UserNoteAssessmentDBItem;
import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.model.ElementProvider;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class NewChecklistActivity extends AppCompatActivity {

    /**
     * The checklist date formatted as month/day/year; it is shown on screen and saved to the info
     * store.
     */
    String checklistDateDisplay;
    /**
     * Creation time in milliseconds since the epoch, captured once when the screen is created, not
     * at save time.
     */
    long checklist_unix_time;
    EditText facilityName, completedBy;
    ChecklistDataSource _checklistDataSource;
    TextView facilityNameError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_checklist);

        _checklistDataSource = ChecklistDataSource.getInstance(this);

        completedBy = findViewById (R.id.newCompletedBy);
        TextView checklistDateTV = findViewById(R.id.checklistNewDate);

        //Setting the checklist date.
        Calendar cal = Calendar.getInstance();
        // Because the time is taken here, a screen opened just before midnight and saved after it
        // keeps the earlier day.
        checklist_unix_time = cal.getTimeInMillis();
        Date todayDate = new Date(checklist_unix_time);
        // Pattern gives a two-digit month and day and a four-digit year, using the device's
        // default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        checklistDateDisplay = sdf.format(todayDate);
        checklistDateTV.setText(checklistDateDisplay);

        facilityName = findViewById(R.id.newFacilityName);

        facilityNameError = findViewById(R.id.newFacilityError);

        //Show keyboard on facilityName focus
        facilityName.setOnFocusChangeListener((view, isFocused)->
        {
            // Focus alone does not always bring up the soft keyboard, so it is requested
            // explicitly when the field gains focus.
            if(isFocused){
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(facilityName,InputMethodManager.SHOW_IMPLICIT);
            }
        });

        //Show keyboard on completedBy focus
        completedBy.setOnFocusChangeListener((view, isFocused)->
        {
            if(isFocused){
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(completedBy,InputMethodManager.SHOW_IMPLICIT);
            }
        });

        /*
        **  Required Field Validation
        */
        //Dismiss Error Message when the user input text into the field
        facilityName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit, including deleting text, hides the error; it shows again only when the
                // next save fails validation.
                facilityNameError.setVisibility(View.GONE); //Hide the error Message
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    public void newChecklistSave (View view){
        //Required Field Validation
        //If the field if empty, show error message onscreen and in accessibility mode
        if (facilityName.getText().toString().matches("")){
            facilityNameError.setVisibility(View.VISIBLE);
            facilityNameError.announceForAccessibility(facilityNameError.getText()); //Safe for a11y
        }
        else { //Fields are Valid
            //Prevent saving the same checklist twice
            Button submitButton = (Button) view;
            // Disabling the button stops a second tap from creating a duplicate checklist; nothing
            // in this class enables it again.
            submitButton.setEnabled(false);
            //Data to be saved in the checklist object.
            String checklistID = UUID.randomUUID().toString();
            String savedFacility = facilityName.getText().toString();
            String savedCompletedBy = completedBy.getText().toString();

            //Creating object of checklist.
            ChecklistDBItem newChecklist = new ChecklistDBItem(checklistID, savedFacility, savedCompletedBy, checklist_unix_time, 0);

            // Opened again before writing, since the create calls below need an open source.
            _checklistDataSource.open();
            _checklistDataSource.createChecklist(newChecklist);

            //Creating user note for each question.
            List<String> elemArray = ElementProvider.getAllElementsIdentifiers();

            // One note is created per element id from ElementProvider, so the note count equals
            // the element count.
            for (String elemId: elemArray){
                // Note ids join the checklist id and the element id with an underscore, for
                // example checklist "abc" and element "E1" give "abc_E1".
                String noteID = checklistID + "_" + elemId;
                // Each note starts with three empty strings.
                UserNoteAssessmentDBItem item = new UserNoteAssessmentDBItem(noteID, "", "", "");
                _checklistDataSource.createUserNote(item);
            }


            //Store the checklist info to shared preferences
            //Navigate to ChecklistSectionsActivity
            ChecklistInfoHandler.saveToStore(this, checklistID, savedFacility, checklistDateDisplay, savedCompletedBy);
            // The active tab is reset to 0, so the sections screen opens on its first tab for a
            // new checklist.
            ChecklistInfoHandler.saveActiveTabToStore(this, 0);
            Intent navigateToSectionsIntent = new Intent(this, ChecklistSectionsActivity.class);
            startActivity(navigateToSectionsIntent);

        }
    }


    @Override
    protected void onPause() {
        super.onPause();

        // Paired with open() in onResume, so writes should not happen while the activity is
        // paused.
        _checklistDataSource.close();

    }


    @Override
    protected void onResume() {
        super.onResume();
        _checklistDataSource.open();
    }
}
