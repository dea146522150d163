/*
 * Lists the second section's topics and marks each topic whose elements are all completed for the
 * current checklist. ElementProvider supplies the topic names, and makeTreeOfCompletedTopics
 * checks every element of each middle row against the data source, storing one completion value
 * per position in a map the adapter also holds. On each resume the map is refilled and the adapter
 * notified. Taps open either the topics screen or this section's notes screen. The data source is
 * opened by the rebuild and closed on pause.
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

public class ChecklistSect_Tab2 extends ListFragment {

    List<String> section2Listing = new ArrayList<>();
    /**
     * Held by the adapter as well, so it must be refilled in place and never reassigned.
     */
    TreeMap<Integer, String> section_2_isCompleted_Tree = new TreeMap<>();

    ChecklistDataSource _checklistDataSource;
    ChecklistSect_Adapter2 section_2_Adapter;

    String checklistID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        section2Listing = ElementProvider.getTopicsPerSection().get(ElementProvider.SECTION_2);

        checklistID = ChecklistInfoHandler.getChecklistID(getContext());
        _checklistDataSource = ChecklistDataSource.getInstance(getContext());

        // The completion map must exist before the adapter is created so the first draw shows
        // checkmarks.
        makeTreeOfCompletedTopics();

        View idView = inflater.inflate(R.layout.fragment_checklist_sect_tab2, container, false);

        section_2_Adapter = new ChecklistSect_Adapter2(getContext(), R.layout.sections_item,
                R.id.sections_itemTV, section2Listing, section_2_isCompleted_Tree);

        // attach adapter to a listview
        ListView section_2_listview = idView.findViewById(R.id.section_tab2_lv);
        section_2_listview.setAdapter(section_2_Adapter);

        return idView;
    }

    private void makeTreeOfCompletedTopics() {
        // create a tree of each topic done/not-done
        section_2_isCompleted_Tree.clear();

        _checklistDataSource.open();
        // Only the topic rows between the header and the notes row are checked: with four entries,
        // indices 1 and 2.
        for (int i = 1; i <= section2Listing.size() - 2; i++) {
            String topic = section2Listing.get(i);
            List<String> el_letterHeaders = ElementProvider.getLetterHeadersForTopic(ElementProvider.SECTION_2, topic);
            TreeMap<String, Element> allTopics_element = ElementProvider.getLetterHeadersElementTree(ElementProvider.SECTION_2, topic);

            // An empty letter-header list leaves this true; otherwise any element not marked
            // complete ends the scan early and makes the topic incomplete.
            boolean isTopicCompleted = true;
            for (String letterHeader : el_letterHeaders) {
                // convert each elId to sql format
                String sql_elId = checklistID + "_" + allTopics_element.get(letterHeader).getElementIdentifier();
                // Elements are stored under the checklist id, an underscore and the element
                // identifier, for example 3_40.
                String userStatus = _checklistDataSource.getUserNoteForId(sql_elId).getIsCompletedStr();
                if (!userStatus.matches(ChecklistDBItem.COMPLETED_YES)) {
                    isTopicCompleted = false;
                    break;
                }
            }
            // add the value for each topic (index) into the tree according to user-status
            if (isTopicCompleted) {
                section_2_isCompleted_Tree.put(i, ChecklistDBItem.COMPLETED_YES);
            } else {
                section_2_isCompleted_Tree.put(i, ChecklistDBItem.COMPLETED_NO);
            }
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // The final row goes to this section's notes screen; any other row passes its text as the
        // selected topic.
        if (position == section2Listing.size() - 1) {
            // last element opens the section summary notes
            Intent sectionNotesIntent = new Intent(getContext(), ChecklistSectionNotes199Activity.class);
            startActivity(sectionNotesIntent);

        } else {
            // any other position opens the selected topic
            Intent topicsIntent = new Intent(getContext(), TopicsActivity.class);
            topicsIntent.putExtra(TopicsActivity.TOPIC_SELECTED, section2Listing.get(position));
            topicsIntent.putExtra(TopicsActivity.SECTION_SELECTED, ElementProvider.SECTION_2);
            startActivity(topicsIntent);
        }
    }

    @Override
    public void onResume() {
        // Also runs right after the first onCreateView, so the map is built twice at start;
        // reopening the data source here pairs with the close in onPause.
        super.onResume();
        // refresh the completed status
        makeTreeOfCompletedTopics();
        section_2_Adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        _checklistDataSource.close();
    }
}
