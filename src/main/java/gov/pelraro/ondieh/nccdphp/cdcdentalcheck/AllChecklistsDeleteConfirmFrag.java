/*
 * Shows a yes/no dialog that names a checklist's facility; on yes it opens the data source,
 * deletes the row by its id and reports the facility to the host activity, which must implement
 * ChecklistDeleteListener or the cast fails. Both values come from the arguments bundle that
 * AllChecklistsFragment fills before showing it.
 */
package gov.pelraro.ondieh.nccdphp.cdcdentalcheck;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.db.ChecklistDataSource;

/**
 * Asks to confirm the deletion of the checklist whose id comes under
 * {@link AllChecklistsActivity#CHECKLIST_ID}; on yes deletes it and tells the activity.
 */
public class AllChecklistsDeleteConfirmFrag extends DialogFragment {

    /**
     * Argument key for the facility name, which is put into the message and passed back to the
     * listener; the id travels under AllChecklistsActivity.CHECKLIST_ID.
     */
    public static final String CHECKLIST_FACILITY = "CHECKLIST_FACILITY";

    /**
     * Implemented by the activity that shows this dialog.
     */
    public interface ChecklistDeleteListener {
        void checklistWasDeleted(String checklistFacility);
    }

    @Override @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String checklistId = getArguments().getString(AllChecklistsActivity.CHECKLIST_ID);
        String checklistFacility = getArguments().getString(CHECKLIST_FACILITY);

        return new AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.delete_confirm, checklistFacility))
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    ChecklistDataSource checklistDataSource = ChecklistDataSource.getInstance(getContext());
                    // Opened before deleting; the row to remove is matched by the checklist's id,
                    // not by its facility name.
                    checklistDataSource.open();
                    checklistDataSource.deleteChecklistById(checklistId);
                    ((ChecklistDeleteListener) requireActivity()).checklistWasDeleted(checklistFacility);
                })
                .setNegativeButton(R.string.no, null)
                .create();
    }
}
