/*
 * Shows the first section's topics as a list and tracks which of them are fully completed for the
 * current checklist. The topic list comes from ElementProvider, and makeTreeOfCompletedTopics
 * reads each topic's element statuses into a position-keyed map that the adapter shares. onResume
 * rebuilds that map and notifies the adapter, so status changes made on other screens appear on
 * return. The data source is opened while the map is built and closed in onPause.
 */
package gov.pelraro.ondieh.nccdphp.cdcdentalcheck;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.db.ChecklistDBItem;
import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.db.ChecklistDataSource;
import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.model.Element;
import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.model.ElementProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ChecklistSect_Tab1 extends ListFragment {

    List<String> section1Listing = new ArrayList<>();
    /**
     * The adapter keeps this exact instance, so it is cleared and refilled rather than replaced.
     */
    TreeMap<Integer, String> section_1_isCompleted_Tree = new TreeMap<>();

    ChecklistDataSource _checklistDataSource;
    ChecklistSect_Adapter1 section_1_Adapter;

    String checklistID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        section1Listing = ElementProvider.getTopicsPerSection().get(ElementProvider.SECTION_1);

        checklistID = ChecklistInfoHandler.getChecklistID(getContext());
        _checklistDataSource = ChecklistDataSource.getInstance(getContext());

        // Runs before the adapter is built so the first rendering already has completion values.
        makeTreeOfCompletedTopics();

        View idView = inflater.inflate(R.layout.fragment_checklist_sect_tab1, container, false);

        // adapter for the section topics
        section_1_Adapter = new ChecklistSect_Adapter1(getContext(), R.layout.sections_item,
                R.id.sections_itemTV, section1Listing, section_1_isCompleted_Tree);

        // attach adapter to a listview
        ListView section_1_listview = idView.findViewById(R.id.section_tab1_lv);
        section_1_listview.setAdapter(section_1_Adapter);

        return idView;
    }

    private void makeTreeOfCompletedTopics() {
        // create a tree of each topic done/not-done
        section_1_isCompleted_Tree.clear();

        _checklistDataSource.open();
        // Skips index 0, the header, and the last index, the notes row; with six entries only
        // indices 1 to 4 receive a value.
        for (int i = 1; i <= section1Listing.size() - 2; i++) {
            String topic = section1Listing.get(i);
            List<String> el_letterHeaders = ElementProvider.getLetterHeadersForTopic(ElementProvider.SECTION_1, topic);
            TreeMap<String, Element> allTopics_element = ElementProvider.getLetterHeadersElementTree(ElementProvider.SECTION_1, topic);

            // Starts true, so a topic with no letter headers counts as completed; the first
            // element not marked complete makes it false and stops the scan.
            boolean isTopicCompleted = true;
            for (String letterHeader : el_letterHeaders) {
                // convert each elId to sql format
                String sql_elId = checklistID + "_" + allTopics_element.get(letterHeader).getElementIdentifier();
                // The lookup id joins the checklist id and the element identifier with an
                // underscore, for example checklist 7 and element 12 give 7_12.
                String userStatus = _checklistDataSource.getUserNoteForId(sql_elId).getIsCompletedStr();
                if (!userStatus.matches(ChecklistDBItem.COMPLETED_YES)) {
                    isTopicCompleted = false;
                    break;
                }
            }
            // add the value for each topic (index) into the tree according to user-status
            if (isTopicCompleted) {
                section_1_isCompleted_Tree.put(i, ChecklistDBItem.COMPLETED_YES);
            } else {
                section_1_isCompleted_Tree.put(i, ChecklistDBItem.COMPLETED_NO);
            }
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // The last row opens the section notes screen; other rows send their list text and this
        // section's key to the topics screen.
        if (position == section1Listing.size() - 1) {
            // last element opens the section summary notes
            Intent sectionNotesIntent = new Intent(getContext(), ChecklistSectionNotes99Activity.class);
            startActivity(sectionNotesIntent);

        } else {
            // any other position opens the selected topic
            Intent topicsIntent = new Intent(getContext(), TopicsActivity.class);
            topicsIntent.putExtra(TopicsActivity.TOPIC_SELECTED, section1Listing.get(position));
            topicsIntent.putExtra(TopicsActivity.SECTION_SELECTED, ElementProvider.SECTION_1);
            startActivity(topicsIntent);
        }
    }

    @Override
    public void onResume() {
        // This also runs right after the first onCreateView, and the rebuild reopens the data
        // source that onPause closed.
        super.onResume();
        // refresh the completed status
        makeTreeOfCompletedTopics();
        section_1_Adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        _checklistDataSource.close();
    }
}
