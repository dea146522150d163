/*
 * Lists the saved checklists and lets the user open, print or delete one. The list is reloaded
 * from the data source on every resume, and the data source is closed on pause. A tap makes the
 * checklist the active one in the shared preferences and opens the sections screen. A long press
 * offers print, which renders the checklist's HTML in a WebView for the print manager, or delete,
 * which goes through AllChecklistsDeleteConfirmFrag.
 */
package gov.pelraro.ondieh.nccdphp.cdcdentalcheck;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.ListFragment;

import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.db.ChecklistDBItem;
import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.db.ChecklistDataSource;
import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.html.HtmlCreator;

import java.util.ArrayList;

/**
 * All saved checklists, newest first. A tap reopens a checklist;
 * a long press offers to print or delete it.
 */
public class AllChecklistsFragment extends ListFragment {

    /**
     * Set in onViewCreated, opened by refreshChecklistsLV and closed in onPause.
     */
    ChecklistDataSource _checklistDataSource;
    ArrayList<ChecklistDBItem> _allChecklists = new ArrayList<>();
    WebView _printWebView; // kept until its page is handed to the print manager

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        _checklistDataSource = ChecklistDataSource.getInstance(getContext());

        // Returning true consumes the long press, so it is not also handled as a tap that would
        // open the checklist.
        getListView().setOnItemLongClickListener((parent, itemView, position, id) -> {
            ChecklistDBItem checklist = _allChecklists.get(position);
            String[] actions = {getString(R.string.print), getString(R.string.delete)};
            new AlertDialog.Builder(requireContext())
                    .setTitle(checklist.getFacility())
                    .setItems(actions, (dialog, which) -> {
                        // Index 0 is the first entry of actions, Print; 1 is Delete.
                        if (which == 0) {
                            printChecklist(checklist);
                        } else {
                            confirmDelete(checklist);
                        }
                    })
                    .show();
            return true;
        });
    }

    /**
     * Reloads the checklists from the database into the list.
     */
    public void refreshChecklistsLV() {
        // Opened here because onPause closes it and onResume calls this method.
        _checklistDataSource.open();
        _allChecklists = _checklistDataSource.getAllChecklists();
        // The adapter gets the same list object as _allChecklists, so a position in the view is
        // also a valid index into the field.
        setListAdapter(new AllChecklistsArrayAdapter(getContext(), R.layout.allchecklists_item,
                R.id.all_item_facility, _allChecklists));
    }

    @Override
    public void onListItemClick(@NonNull ListView l, @NonNull View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // make the selected checklist the active one and open its sections
        ChecklistDBItem checklist = _allChecklists.get(position);
        // Writes the id, facility and date under the keys that the sections screens read the
        // active checklist from; completedBy is passed but not stored.
        ChecklistInfoHandler.saveToStore(getContext(), checklist.getUuid(), checklist.getFacility(),
                checklist.getDateFormattedStr(), checklist.getCompletedBy());
        startActivity(new Intent(getContext(), ChecklistSectionsActivity.class));
    }

    private void confirmDelete(ChecklistDBItem checklist) {
        Bundle args = new Bundle();
        args.putString(AllChecklistsActivity.CHECKLIST_ID, checklist.getUuid());
        args.putString(AllChecklistsDeleteConfirmFrag.CHECKLIST_FACILITY, checklist.getFacility());
        AllChecklistsDeleteConfirmFrag confirmFrag = new AllChecklistsDeleteConfirmFrag();
        confirmFrag.setArguments(args);
        confirmFrag.show(getFragmentManager(), "deleteConfirm");
    }

    /**
     * Lays the checklist's HTML out in a WebView and hands it to the print manager,
     * which prints it or saves it as a PDF.
     */
    private void printChecklist(ChecklistDBItem checklist) {
        Context context = requireContext();
        String html = new HtmlCreator(context, checklist.getUuid(), checklist.getFacility(),
                checklist.getDateFormattedStr(), checklist.getCompletedBy()).makeHtmlChecklist();
        // For facility "Northside Clinic" the job is the app name, a space, then "Northside
        // Clinic"; the same name titles the print document.
        String jobName = getString(R.string.app_name) + " " + checklist.getFacility();

        WebView webView = new WebView(context);
        // Printing starts from onPageFinished, so the print adapter is created only once the HTML
        // has loaded.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                PrintManager printManager = (PrintManager) requireActivity()
                        .getSystemService(Context.PRINT_SERVICE);
                // Default attributes leave paper size and the other choices to the system print
                // dialog.
                printManager.print(jobName, view.createPrintDocumentAdapter(jobName),
                        new PrintAttributes.Builder().build());
                // Dropping the reference lets the WebView be collected once the print job holds
                // its adapter.
                _printWebView = null;
            }
        });
        // the fonts the page names were copied into the files folder
        webView.loadDataWithBaseURL("file://" + context.getFilesDir() + "/", html,
                "text/html", "UTF-8", null);
        // The field keeps the WebView reachable while it loads; held only by a local, it could be
        // collected before onPageFinished runs.
        _printWebView = webView;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshChecklistsLV();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the open in refreshChecklistsLV.
        _checklistDataSource.close();
    }
}
