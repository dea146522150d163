/*
 * Shows the current checklist's facility and date above a two-tab pager that holds the section
 * lists. Tabs and pages are kept in step both ways: swipes update the tab through a page-change
 * listener, and taps move the pager through a tab listener. That tab listener also saves the
 * chosen tab, so the same tab is restored the next time this screen is created.
 */
package gov.pelraro.ondieh.nccdphp.cdcdentalcheck;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class ChecklistSectionsActivity extends AppCompatActivity {

    String
            checklistID = "",
            checklistFacility = "",
            checklistDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checklist_sections);

        // get checklist info
        checklistID = ChecklistInfoHandler.getChecklistID(this);
        checklistFacility = ChecklistInfoHandler.getChecklistFacility(this);
        checklistDate = ChecklistInfoHandler.getChecklistDate(this);

        String truncFacility;
        // Names of 21 or more characters are cut to the first 20 plus an ellipsis, so 25
        // characters become 23; a 20-character name is shown unchanged.
        if (checklistFacility.length() >= 21) {
            // truncate the string
            truncFacility = checklistFacility.substring(0, 20) + "...";
        } else {
            truncFacility = checklistFacility;
        }
        // update the display
        TextView infoFacility_tv = findViewById(R.id.sect_checklistFacility);
        infoFacility_tv.setText(truncFacility);
        TextView infoDate_tv = findViewById(R.id.sect_checklistDate);
        infoDate_tv.setText(checklistDate);

        final TabLayout tabLayout = findViewById(R.id.tabs_sections);

        // add tabs manually
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.section1_main_title)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.topics_direct_observation)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Find the view pager that will allow the user to swipe between fragments
        ViewPager viewPager = findViewById(R.id.viewpager_sections);
        // Create an adapter that knows which fragment should be shown on each page
        ChecklistSectPagerAdapter pagerAdapter = new ChecklistSectPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        // Set the current fragment on the ViewPager
        viewPager.setAdapter(pagerAdapter);

        // Swiping selects the matching tab through this listener; the pager adapter above was
        // given the tab count, two here, read after both tabs were added.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // The saved tab is applied before the tab listener is attached, so restoring it does not
        // call saveActiveTabToStore.
        int activeTab = ChecklistInfoHandler.getSectionsActiveTab(this);
        tabLayout.setScrollPosition(activeTab, 0f, true);
        viewPager.setCurrentItem(activeTab);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Swipes select tabs through the page listener, so they reach this callback too
                // and their tab is saved as well.
                viewPager.setCurrentItem(tab.getPosition());
                // save active tab to store
                ChecklistInfoHandler.saveActiveTabToStore(ChecklistSectionsActivity.this, tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

}
