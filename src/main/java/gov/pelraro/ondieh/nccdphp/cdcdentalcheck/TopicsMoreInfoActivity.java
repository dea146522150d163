/*
 * Shows the detail screen for one topic. The topic string passed in the launching intent becomes
 * the toolbar title and also decides which content fragment goes into the container. That choice
 * is made by comparing the string with entries of two string-array resources, starting at index 1,
 * so index 0 of either array never selects anything. A done button in the toolbar closes the
 * activity. The fragment is added only on first creation, because after a configuration change the
 * fragment manager restores the existing one.
 */
package gov.pelraro.ondieh.nccdphp.cdcdentalcheck;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class TopicsMoreInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must run first, and it also restores any fragments saved in savedInstanceState.
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById calls below, or they find nothing.
        setContentView(R.layout.activity_topics_more_info);

        // Setup toolbar
        Toolbar topicsToolbar = findViewById(R.id.topics_toolbar);
        // From here on, this toolbar acts as the activity's action bar.
        setSupportActionBar(topicsToolbar);
        TextView toolbarTitle = topicsToolbar.findViewById(R.id.toolbar_title);
        Intent intent = getIntent();
        // The key is the constant shared with TopicsActivity. The topic must not be null, because
        // showMoreInfoContent calls equals on it.
        String topic = intent.getStringExtra(TopicsActivity.TOPIC_SELECTED);
        toolbarTitle.setText(topic);
        ImageButton dismiss_btn = topicsToolbar.findViewById(R.id.toolbar_btn_done);
        dismiss_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This closes the activity, and the user returns to the screen that launched it.
                finish();
            }
        });

        // Populate with content according to selected topic (a recreated activity keeps its fragment)
        if (savedInstanceState == null)
            showMoreInfoContent(topic);
    }

    /**
     * Checks SECTION_ONE entries 1 to 12 first and then SECTION_TWO entries 1 and 2, stopping at
     * the first match. If a string appears in both arrays, the SECTION_ONE branch wins. A topic
     * that matches nothing adds no fragment, which leaves the container empty. Each array must
     * reach every index compared before a match, or the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    private void showMoreInfoContent(String topic) {
        // Both arrays are read fresh from resources on each call.
        String[] SECTION_ONE = getResources().getStringArray(R.array.section_one);
        String[] SECTION_TWO = getResources().getStringArray(R.array.section_two);

        // For example, a topic equal to SECTION_ONE[10] fails the nine earlier tests and adds
        // TopicsMI_10_SDPCID_frag.
        if (topic.equals(SECTION_ONE[1])) {
            TopicsMI_01_AM_Frag topicsMIAMFrag = new TopicsMI_01_AM_Frag();
            // add places the fragment in the container rather than replacing anything, and commit
            // schedules the transaction to run later instead of at once.
            getSupportFragmentManager().beginTransaction().add(R.id.moreInfo_fragment_container, topicsMIAMFrag).commit();
        } else if (topic.equals(SECTION_ONE[2])) {
            TopicsMI_02_IPET_Frag topicsMI_IPET_Frag = new TopicsMI_02_IPET_Frag();
            getSupportFragmentManager().beginTransaction().add(R.id.moreInfo_fragment_container, topicsMI_IPET_Frag).commit();
        } else if (topic.equals(SECTION_ONE[3])) {
            TopicsMI_03_DHCPS_Frag topicsMI_DHCPS_Frag = new TopicsMI_03_DHCPS_Frag();
            getSupportFragmentManager().beginTransaction().add(R.id.moreInfo_fragment_container, topicsMI_DHCPS_Frag).commit();
        } else if (topic.equals(SECTION_ONE[4])) {
            TopicsMI_04_PE_Frag topicsMI_PE_Frag = new TopicsMI_04_PE_Frag();
            getSupportFragmentManager().beginTransaction().add(R.id.moreInfo_fragment_container, topicsMI_PE_Frag).commit();
        } else if (topic.equals(SECTION_ONE[5])) {
            TopicsMI_05_HH_Frag topicsMI_HH_Frag = new TopicsMI_05_HH_Frag();
            getSupportFragmentManager().beginTransaction().add(R.id.moreInfo_fragment_container, topicsMI_HH_Frag).commit();
        } else if (topic.equals(SECTION_ONE[6])) {
            TopicsMI_06_PPE_Frag topicsMI_PPE_Frag = new TopicsMI_06_PPE_Frag();
            getSupportFragmentManager().beginTransaction().add(R.id.moreInfo_fragment_container, topicsMI_PPE_Frag).commit();
        } else if (topic.equals(SECTION_ONE[7])) {
            TopicsMI_07_RHCE_frag topicsMIRHCEFrag = new TopicsMI_07_RHCE_frag();
            getSupportFragmentManager().beginTransaction().add(R.id.moreInfo_fragment_container, topicsMIRHCEFrag).commit();
        } else if (topic.equals(SECTION_ONE[8])) {
            TopicsMI_08_SS_frag topicsMISSFrag = new TopicsMI_08_SS_frag();
            getSupportFragmentManager().beginTransaction().add(R.id.moreInfo_fragment_container, topicsMISSFrag).commit();
        } else if (topic.equals(SECTION_ONE[9])) {
            TopicsMI_09_SIP_frag topicsMISIPFrag = new TopicsMI_09_SIP_frag();
            getSupportFragmentManager().beginTransaction().add(R.id.moreInfo_fragment_container, topicsMISIPFrag).commit();
        } else if (topic.equals(SECTION_ONE[10])) {
            TopicsMI_10_SDPCID_frag topicsMISDPCFrag = new TopicsMI_10_SDPCID_frag();
            getSupportFragmentManager().beginTransaction().add(R.id.moreInfo_fragment_container, topicsMISDPCFrag).commit();
        } else if (topic.equals(SECTION_ONE[11])) {
            TopicsMI_11_EIPC_frag topicsMIEIPFrag = new TopicsMI_11_EIPC_frag();
            getSupportFragmentManager().beginTransaction().add(R.id.moreInfo_fragment_container, topicsMIEIPFrag).commit();
        } else if (topic.equals(SECTION_ONE[12])) {
            TopicsMI_12_DUWQ_Frag topicsMI_DUWQ_Frag = new TopicsMI_12_DUWQ_Frag();
            getSupportFragmentManager().beginTransaction().add(R.id.moreInfo_fragment_container, topicsMI_DUWQ_Frag).commit();
        }
        else if (topic.equals(SECTION_TWO[1])) {
            TopicsMI_05_HH_Frag topicsMI_HH_Frag = new TopicsMI_05_HH_Frag();
            getSupportFragmentManager().beginTransaction().add(R.id.moreInfo_fragment_container, topicsMI_HH_Frag).commit();
        } else if (topic.equals(SECTION_TWO[2])) {
            TopicsMI_06_PPE_Frag topicsMI_PPE_Frag = new TopicsMI_06_PPE_Frag();
            getSupportFragmentManager().beginTransaction().add(R.id.moreInfo_fragment_container, topicsMI_PPE_Frag).commit();
        }
    }
}
