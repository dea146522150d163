/*
 * Shows the elements of one topic within a section of the active checklist, grouped by letter in
 * an expandable list. The section and topic come from the SECTION_SELECTED and TOPIC_SELECTED
 * intent extras. The checklist id, facility and date come from the ChecklistInfoHandler store.
 * ElementProvider supplies the ordered letter headers and a map from letter to element, and
 * TopicsExpListAdapter shows both along with the checklist id. Only one letter group stays
 * expanded at a time, and the toolbar info button opens more detail on the topic.
 */
package gov.pelraro.ondieh.nccdphp.cdcdentalcheck;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.db.ChecklistDataSource;
import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.model.Element;
import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.model.ElementProvider;

import java.util.List;
import java.util.TreeMap;

public class TopicsActivity extends AppCompatActivity {
    List<String> headers;
    TreeMap<String, Element> dataMap;
    /**
     * Empty defaults that are replaced from the info store in onCreate.
     */
    String checklistID = "", checklistFacility = "", checklistDate = "";
    ChecklistDataSource _checklistDataSource;

    /**
     * Extra keys that callers must set when starting this screen; the topic is passed on under the
     * same key to TopicsMoreInfoActivity.
     */
    public static final String SECTION_SELECTED = "SECTION_SELECTED";
    public static final String TOPIC_SELECTED = "TOPIC_SELECTED";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topics);

        _checklistDataSource = ChecklistDataSource.getInstance(this);

        checklistID = ChecklistInfoHandler.getChecklistID(this);
        checklistFacility = ChecklistInfoHandler.getChecklistFacility(this);
        checklistDate = ChecklistInfoHandler.getChecklistDate(this);

        String displayFacility = checklistFacility;
        // Names of 21 or more characters are cut to 20 plus "...", so a 25-character name shows as
        // 23 characters; a 20-character name is shown whole.
        if (checklistFacility.length() >= 21){
            displayFacility = checklistFacility.substring(0,20) + "...";
        }

        TextView facilityNameTV = findViewById(R.id.topics_checklistFacility);
        TextView checklistDateTV = findViewById(R.id.topics_checklistDate);
        facilityNameTV.setText(displayFacility);
        checklistDateTV.setText(checklistDate);


        Intent navigatedIntent = getIntent();

        String sectionSelected = navigatedIntent.getStringExtra(SECTION_SELECTED);
        // Used inside the info button's anonymous listener, so this local must stay effectively
        // final.
        String topicSelected = navigatedIntent.getStringExtra(TOPIC_SELECTED);

        //Toolbar Inflation and Set Up
        Toolbar toolbar = findViewById(R.id.topics_toolbar);
        setSupportActionBar(toolbar);
        // Not null here because setSupportActionBar was just called with the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //Enable the back button arrow at top left
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        TextView toolbarTitle =toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(topicSelected);

        // Info Button click listener set up
        ImageButton infoButton = toolbar.findViewById(R.id.toolbar_btn_info);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent navigateToInfoIntent = new Intent(TopicsActivity.this, TopicsMoreInfoActivity.class);
                navigateToInfoIntent.putExtra(TOPIC_SELECTED, topicSelected);
                startActivity(navigateToInfoIntent);
                overridePendingTransition(R.anim.slide_in_up,R.anim.stay_in_place);
            }
        });

        //Get header list (letter list) and datamap (key = letter; value = element item)
        headers = ElementProvider.getLetterHeadersForTopic(sectionSelected,topicSelected);
        // A TreeMap keeps the letter keys in their natural sorted order.
        dataMap = ElementProvider.getLetterHeadersElementTree(sectionSelected,topicSelected);

        //New Adapter
        TopicsExpListAdapter adapter = new TopicsExpListAdapter(this,headers,dataMap, checklistID);

        //Get Expandable List View Widget
        ExpandableListView elemList = findViewById(R.id.topics_exp_LV);
        elemList.setAdapter(adapter);
        // Event handler to set the exp list view -- keep only one letter category expanded
        elemList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Starts at -1, meaning no group has been expanded yet; it holds the last expanded
            // group for the next callback.
            int prevGroup =-1;
            @Override
            public void onGroupExpand(int currentGroup) {
                // the group's row among the rows laid out before this change
                int groupRow = elemList.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(currentGroup))
                        - elemList.getFirstVisiblePosition();
                if (currentGroup!=prevGroup){
                    elemList.collapseGroup(prevGroup);
                }
                prevGroup = currentGroup;

                // getChildAt returns null when the row is off screen, so the accessibility event
                // is only sent for a visible header.
                View groupView = elemList.getChildAt(groupRow);
                if(groupView != null){
                    // A focus event on the expanded header lets screen readers move to it after
                    // the list changes.
                    groupView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            }
        });

        // Event handler for Go Back button, finish current Activity
        LinearLayout goBackLayout = findViewById(R.id.topic_go_back_view_pp);
        goBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        TextView goBackTextView = findViewById(R.id.topics_goBack_TV);
        // matches treats SECTION_2 as a regular expression; other sections keep the label from the
        // layout.
        if (sectionSelected.matches(ElementProvider.SECTION_2)){
            goBackTextView.setText(getResources().getString(R.string.topics_direct_observation));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with open() in onResume, matching the pattern the other screens use for the
        // shared data source.
        _checklistDataSource.close();
    }


    @Override
    protected void onResume() {
        super.onResume();
        _checklistDataSource.open();
    }
}
