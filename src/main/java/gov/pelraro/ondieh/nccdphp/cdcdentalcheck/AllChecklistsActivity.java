package gov.pelraro.ondieh.nccdphp.cdcdentalcheck;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * All Checklists Activity.
 *
 */

public class AllChecklistsActivity extends AppCompatActivity
        implements AllChecklistsDeleteConfirmFrag.ChecklistDeleteListener {

    /**
     * Key name for a checklist id; its text is the same as the constant's name.
     */
    public final static String CHECKLIST_ID = "CHECKLIST_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_checklists);

        /*Save as Last Selected Tab*/
        ChecklistInfoHandler.saveActiveTabToStore(this, 0);
    }

    /**
     * Callback called when a checklist has been deleted;
     * refreshes the checklists list.
     *
     * @param checklistFacility facility of the deleted checklist
     */
    @Override
    public void checklistWasDeleted(String checklistFacility) {
        // The fragment is looked up by its layout id; if it is not attached the result is null and
        // nothing is refreshed.
        AllChecklistsFragment allChecklistsFragment = (AllChecklistsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_allchecklists);
        if (allChecklistsFragment != null) {
            allChecklistsFragment.refreshChecklistsLV();
        }
    }

}
