/*
 * Walks the checklist screens as a user does: the two-tab sections screen, a topic's expandable
 * elements with their radio answers and notes, the more-info screens behind the info button, and
 * the two section summary-notes screens. Each test resets the app session, creates a checklist
 * from home through AppFlow, then either follows started intents with next or builds a screen
 * straight from an intent carrying the section and topic extras. Results are checked in rebuilt
 * screens, in adapter views and in ChecklistDataSource, keyed by the checklist id and an element
 * or note suffix.
 */
package gov.pelraro.ondieh.nccdphp.cdcdentalcheck;

import static gov.pelraro.ondieh.nccdphp.cdcdentalcheck.AppFlow.clickHandler;
import static gov.pelraro.ondieh.nccdphp.cdcdentalcheck.AppFlow.createChecklist;
import static gov.pelraro.ondieh.nccdphp.cdcdentalcheck.AppFlow.next;
import static gov.pelraro.ondieh.nccdphp.cdcdentalcheck.AppFlow.startHome;
import static gov.pelraro.ondieh.nccdphp.cdcdentalcheck.AppFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.db.ChecklistDataSource;
import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.db.UserNoteAssessmentDBItem;
import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.model.ElementProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Jobs 4-7: sections, assess a topic, topic more info, section summary notes. */
@RunWith(RobolectricTestRunner.class)
public class ChecklistJobsTest {

    @Before
    public void setUp() throws Exception {
        // Clears the static singletons and intro flag that Robolectric would otherwise carry over
        // from the previous test.
        AppFlow.newSession();
    }

    private static ListView tabList(Activity sections, int id) {
        // Idles the main looper first so the tab's list is filled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return sections.findViewById(id);
    }

    private static void clickRow(ListView list, int position) {
        // Builds a fresh row from the adapter and clicks it, with the position used as both
        // position and id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static View rowCheckmark(ListView list, int position) {
        // Reads the checkmark from a freshly built row, so it reflects the adapter's current data.
        return list.getAdapter().getView(position, null, list).findViewById(R.id.section_item_isCompleted);
    }

    @Test
    public void sectionsShowBothTabsAndRememberTheChosenOne() throws Exception {
        ChecklistSectionsActivity sections =
                createChecklist(startHome(), "Riverside Family Dentistry Clinic", "");
        // A long facility name is cut to its first 20 characters plus three dots: "Riverside
        // Family Den" is exactly 20.
        assertEquals("Riverside Family Den...", text(sections, R.id.sect_checklistFacility));
        assertEquals(ChecklistInfoHandler.getChecklistDate(sections), text(sections, R.id.sect_checklistDate));

        ListView tab1 = tabList(sections, R.id.section_tab1_lv);
        String[] sectionOne = sections.getResources().getStringArray(R.array.section_one);
        // Tab one has 14 rows: index 0 is entry 0 of the section_one array, and index 13 is the
        // Summary Notes row, which opens the section one notes screen.
        assertEquals(14, tab1.getAdapter().getCount());
        assertEquals(sectionOne[0], tab1.getAdapter().getItem(0));
        assertEquals("Summary Notes", tab1.getAdapter().getItem(13));
        clickRow(tab1, 13);
        assertEquals(ChecklistSectionNotes99Activity.class, next(sections).getClass());

        TabLayout tabs = sections.findViewById(R.id.tabs_sections);
        // The second tab's list has 10 rows; its last row, index 9, opens the section two notes
        // screen.
        tabs.getTabAt(1).select();
        ListView tab2 = tabList(sections, R.id.section_tab2_lv);
        assertEquals(10, tab2.getAdapter().getCount());
        clickRow(tab2, 9);
        assertEquals(ChecklistSectionNotes199Activity.class, next(sections).getClass());

        // A new sections screen built without extras opens on tab 1 in both pager and tab bar, so
        // the chosen tab is kept rather than reset to the first.
        ChecklistSectionsActivity reopened = Robolectric.buildActivity(ChecklistSectionsActivity.class).setup().get();
        assertEquals(1, ((ViewPager) reopened.findViewById(R.id.viewpager_sections)).getCurrentItem());
        assertEquals(1, ((TabLayout) reopened.findViewById(R.id.tabs_sections)).getSelectedTabPosition());
    }

    @Test
    public void answersAndNotesPersistAndCompleteTheTopic() throws Exception {
        ChecklistSectionsActivity sections = createChecklist(startHome(), "Clinic", "");
        ListView tab1 = tabList(sections, R.id.section_tab1_lv);
        // Before any answer, row 2's checkmark is hidden.
        assertEquals(View.INVISIBLE, rowCheckmark(tab1, 2).getVisibility());
        clickRow(tab1, 2); // Infection Prevention Education and Training: A with 4 lines, B single
        // The intent is only peeked, so next still starts it now and the same topic can be rebuilt
        // from it later.
        Intent topicIntent = shadowOf(sections).peekNextStartedActivity();
        TopicsActivity topics = next(sections);
        ExpandableListView elements = topics.findViewById(R.id.topics_exp_LV);
        TopicsExpListAdapter adapter = (TopicsExpListAdapter) elements.getExpandableListAdapter();
        // The topic has two elements, A and B, each a group whose one child view holds its
        // answers.
        assertEquals(2, adapter.getGroupCount());

        elements.expandGroup(0);
        // Child views are built straight from the adapter with no recycled view; what they save is
        // read back later from a rebuilt screen.
        View elementA = adapter.getChildView(0, 0, true, null, elements);
        for (int line = 0; line < 4; line++) {
            TextView lineText = elementA.findViewWithTag("elem_rg_line_" + line);
            assertEquals(View.VISIBLE, lineText.getVisibility());
            assertTrue(lineText.getText().toString().startsWith((char) ('a' + line) + ". "));
            RadioGroup group = elementA.findViewWithTag("elem_rg_" + line);
            // Radio buttons are picked by child index, so reordering them in the layout would
            // break these clicks and the checks below.
            group.getChildAt(line == 3 ? 5 : 1).performClick(); // Yes, Yes, Yes, N/A
        }
        // A fifth line group exists in the view but is hidden, since A has only four lines.
        assertEquals(View.GONE, elementA.findViewWithTag("elem_rg_4").getVisibility());
        ((EditText) elementA.findViewById(R.id.topic_userNoteTV)).setText("train new staff");
        // Each element has its own save button, which stores that element's answers and note.
        elementA.findViewById(R.id.element_save_button).performClick();

        elements.expandGroup(1);
        View elementB = adapter.getChildView(1, 0, true, null, elements);
        ((RadioGroup) elementB.findViewWithTag("elem_rg_0")).getChildAt(3).performClick(); // No
        elementB.findViewById(R.id.element_save_button).performClick();

        // reopened, the topic shows its answers and note, each element marked completed
        TopicsActivity reopened = Robolectric.buildActivity(TopicsActivity.class, topicIntent).setup().get();
        ExpandableListView reopenedElements = reopened.findViewById(R.id.topics_exp_LV);
        TopicsExpListAdapter reopenedAdapter = (TopicsExpListAdapter) reopenedElements.getExpandableListAdapter();
        View shownA = reopenedAdapter.getChildView(0, 0, true, null, reopenedElements);
        assertEquals("train new staff", ((EditText) shownA.findViewById(R.id.topic_userNoteTV)).getText().toString());
        assertTrue(((RadioButton) ((RadioGroup) shownA.findViewWithTag("elem_rg_3")).getChildAt(5)).isChecked());
        View shownB = reopenedAdapter.getChildView(1, 0, true, null, reopenedElements);
        assertTrue(((RadioButton) ((RadioGroup) shownB.findViewWithTag("elem_rg_0")).getChildAt(3)).isChecked());
        // Both group headers must show their completed marks.
        for (int group = 0; group < 2; group++) {
            assertEquals(View.VISIBLE, reopenedAdapter.getGroupView(group, false, null, reopenedElements)
                    .findViewById(R.id.group_header_isCompleted).getVisibility());
        }

        // The back control finishes the topic screen; a new sections screen then marks row 2
        // completed while row 1, untouched, stays unmarked.
        reopened.findViewById(R.id.topic_go_back_view_pp).performClick();
        assertTrue(reopened.isFinishing());
        ChecklistSectionsActivity sectionsAgain = Robolectric.buildActivity(ChecklistSectionsActivity.class).setup().get();
        ListView tab1Again = tabList(sectionsAgain, R.id.section_tab1_lv);
        assertEquals(View.VISIBLE, rowCheckmark(tab1Again, 2).getVisibility());
        assertEquals(View.INVISIBLE, rowCheckmark(tab1Again, 1).getVisibility());
    }

    @Test
    public void openElementsEachSaveTheirOwnAnswersNotesAndCompletion() throws Exception {
        ChecklistSectionsActivity sections = createChecklist(startHome(), "Clinic", "");
        String id = ChecklistInfoHandler.getChecklistID(sections);
        // Topic index 3 of section one holds elements 8, 9 and 10 in groups 0 to 2.
        String topic = sections.getResources().getStringArray(R.array.section_one)[3]; // A 8, B 9 (2 lines), C 10
        Intent intent = new Intent().putExtra(TopicsActivity.SECTION_SELECTED, ElementProvider.SECTION_1)
                .putExtra(TopicsActivity.TOPIC_SELECTED, topic);
        // Built directly from an intent with the section and topic extras instead of through the
        // sections screen.
        TopicsActivity topics = Robolectric.buildActivity(TopicsActivity.class, intent).setup().get();
        ExpandableListView list = topics.findViewById(R.id.topics_exp_LV);
        TopicsExpListAdapter adapter = (TopicsExpListAdapter) list.getExpandableListAdapter();
        list.expandGroup(0);
        View[] views = new View[3];
        // All three views are built and given notes while only group 0 is expanded.
        for (int group = 0; group < 3; group++) { // C's view is built last
            views[group] = adapter.getChildView(group, 0, true, null, list);
            ((EditText) views[group].findViewById(R.id.topic_userNoteTV)).setText("note " + group);
        }
        ((RadioGroup) views[0].findViewWithTag("elem_rg_0")).getChildAt(3).performClick(); // A: No
        // B's two lines are answered Yes and only B's save button is clicked; the group is then
        // collapsed.
        for (int line = 0; line < 2; line++) {
            ((RadioGroup) views[1].findViewWithTag("elem_rg_" + line)).getChildAt(1).performClick(); // B: Yes
        }
        views[1].findViewById(R.id.element_save_button).performClick();
        list.collapseGroup(0);

        ChecklistDataSource dataSource = ChecklistDataSource.getInstance(topics);
        dataSource.open();
        // Expected after collapsing: A keeps No, its note and completion without its own save; B
        // keeps note and completion with an empty element-level answer, its answers being per
        // line; C, built last, keeps nothing.
        String[][] expected = {{"8", "No", "note 0", "completed_yes"}, {"9", "", "note 1", "completed_yes"},
                {"10", "", "", ""}};
        for (String[] element : expected) {
            // Each lookup id is the checklist id, an underscore and the element number.
            UserNoteAssessmentDBItem saved = dataSource.getUserNoteForId(id + "_" + element[0]);
            assertEquals(element[1], saved.getAssessment());
            assertEquals(element[2], saved.getUserNote());
            assertEquals(element[3], saved.getIsCompletedStr());
        }
    }

    @Test
    public void elementNotesAreItalicAndElement8sNoteLinksItsAddress() throws Exception {
        createChecklist(startHome(), "Clinic", "");
        String[] sectionOne = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.section_one);
        String[] sectionTwo = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.section_two);
        // Element 8 is group 0 of topic 3 in section one; element 158 is group 2 of topic 8 in
        // section two.
        String[][] elements = {{ElementProvider.SECTION_1, sectionOne[3], "0"}, // element 8
                {ElementProvider.SECTION_2, sectionTwo[8], "2"}}; // element 158: two italic parts
        for (String[] element : elements) {
            Intent intent = new Intent().putExtra(TopicsActivity.SECTION_SELECTED, element[0])
                    .putExtra(TopicsActivity.TOPIC_SELECTED, element[1]);
            TopicsActivity topics = Robolectric.buildActivity(TopicsActivity.class, intent).setup().get();
            ExpandableListView list = topics.findViewById(R.id.topics_exp_LV);
            // The note view comes from a child view the adapter builds for the given group.
            TextView note = list.getExpandableListAdapter()
                    .getChildView(Integer.parseInt(element[2]), 0, true, null, list).findViewById(R.id.element_note);
            assertEquals(View.VISIBLE, note.getVisibility());
            Spanned text = (Spanned) note.getText();
            StyleSpan[] italics = text.getSpans(0, text.length(), StyleSpan.class);
            // In both notes the first italic span starts at character 5; element 8's note has one
            // italic span and element 158's has two.
            assertEquals(5, text.getSpanStart(italics[0]));
            assertEquals(element == elements[0] ? 1 : 2, italics.length);
            // Only element 8's note has a link, and the linked text equals the address it points
            // to; element 158's note has none.
            URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
            if (element == elements[0]) {
                String address = "https://www.osha.gov/Publications/osha3186.pdf";
                assertEquals(address, links[0].getURL());
                assertEquals(address, text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
            } else {
                assertEquals(0, links.length);
            }
        }
    }

    /**
     * The density qualifier fixes how the indent dimension converts to pixels for the bullet check
     * at the end.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void infoButtonOpensEachTopicsMoreInfoAndDoneClosesIt() throws Exception {
        createChecklist(startHome(), "Clinic", "");
        String[] sectionOne = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.section_one);
        String[] sectionTwo = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.section_two);
        // Twelve more-info fragments, one for each of section one's topics 1 to 12, in array
        // order.
        Class<?>[] fragments = {TopicsMI_01_AM_Frag.class, TopicsMI_02_IPET_Frag.class,
                TopicsMI_03_DHCPS_Frag.class, TopicsMI_04_PE_Frag.class, TopicsMI_05_HH_Frag.class,
                TopicsMI_06_PPE_Frag.class, TopicsMI_07_RHCE_frag.class, TopicsMI_08_SS_frag.class,
                TopicsMI_09_SIP_frag.class, TopicsMI_10_SDPCID_frag.class, TopicsMI_11_EIPC_frag.class,
                TopicsMI_12_DUWQ_Frag.class};
        // Topics 1 to 12 come from section one and 13 to 20 are section two's topics 1 to 8; the
        // section extra is each array's entry 0. For i = 13 the topic is sectionTwo[1] and the
        // expected index is 13 - 12 + 3 = 4, TopicsMI_05_HH_Frag.
        for (int i = 1; i <= 20; i++) {
            boolean inSectionOne = i <= 12;
            String topic = inSectionOne ? sectionOne[i] : sectionTwo[i - 12];
            Intent intent = new Intent()
                    .putExtra(TopicsActivity.SECTION_SELECTED, inSectionOne ? sectionOne[0] : sectionTwo[0])
                    .putExtra(TopicsActivity.TOPIC_SELECTED, topic);
            // section II's topics 1-8 share section I's topics 5-12
            Class<?> expected = fragments[inSectionOne ? i - 1 : i - 12 + 3];
            TopicsActivity topics = Robolectric.buildActivity(TopicsActivity.class, intent).setup().get();
            // The info button starts the more-info screen; its title must equal the topic, its
            // container must hold the expected fragment, and Done must finish it.
            topics.findViewById(R.id.toolbar_btn_info).performClick();
            TopicsMoreInfoActivity moreInfo = next(topics);
            assertEquals(topic, text(moreInfo, R.id.toolbar_title));
            assertEquals(expected, moreInfo.getSupportFragmentManager()
                    .findFragmentById(R.id.moreInfo_fragment_container).getClass());
            moreInfo.findViewById(R.id.toolbar_btn_done).performClick();
            assertTrue(moreInfo.isFinishing());
        }

        // turned, the screen keeps its one fragment; bullets hang by the indent's pixels
        Intent intent = new Intent().putExtra(TopicsActivity.TOPIC_SELECTED, sectionOne[1]);
        // Recreating stands for a rotation; exactly one fragment must remain, so the fragment must
        // not be added a second time on recreation.
        TopicsMoreInfoActivity turned = Robolectric.buildActivity(TopicsMoreInfoActivity.class, intent)
                .setup().recreate().get();
        assertEquals(1, turned.getSupportFragmentManager().getFragments().size());
        Spanned bullet = (Spanned) ((TextView) turned.findViewById(R.id.topics_mi_01_bullet01)).getText();
        // The first bullet's leading margin equals the indent dimension cut to whole pixels.
        assertEquals((int) turned.getResources().getDimension(R.dimen.bullet_mi_L1_indent),
                bullet.getSpans(0, bullet.length(), LeadingMarginSpan.class)[0].getLeadingMargin(false));
    }

    @Test
    public void sectionNotesSaveWithAToastAndWhenLeaving() throws Exception {
        ChecklistSectionsActivity sections = createChecklist(startHome(), "Clinic", "");
        String checklistId = ChecklistInfoHandler.getChecklistID(sections);
        // Both notes screens are driven in turn; screen class, note view, onClick handler and id
        // suffix are paired by index.
        Class<?>[] screens = {ChecklistSectionNotes99Activity.class, ChecklistSectionNotes199Activity.class};
        int[] noteViews = {R.id.summary99_notesTV, R.id.summary199_notesTV};
        String[] handlers = {"saveSummaryNotes99", "saveSummaryNotes199"};
        String[] ids = {"_99", "_199"};
        for (int i = 0; i < 2; i++) {
            @SuppressWarnings("unchecked")
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity((Class<? extends Activity>) screens[i]).setup();
            Activity notes = controller.get();
            ((EditText) notes.findViewById(noteViews[i])).setText("first");
            // The save handler must show a Saved toast and store the note under the checklist id
            // plus its suffix.
            clickHandler(notes, handlers[i]);
            assertEquals("Saved", ShadowToast.getTextOfLatestToast());
            ChecklistDataSource dataSource = ChecklistDataSource.getInstance(notes);
            dataSource.open();
            UserNoteAssessmentDBItem saved = dataSource.getUserNoteForId(checklistId + ids[i]);
            assertEquals("first", saved.getUserNote());

            ((EditText) notes.findViewById(noteViews[i])).setText("on leaving");
            // New text is typed but not saved with the button; pausing must store it, as the
            // rebuilt screen shows.
            controller.pause();
            Activity reopened = Robolectric.buildActivity((Class<? extends Activity>) screens[i]).setup().get();
            assertEquals("on leaving", text(reopened, noteViews[i]));
        }
    }
}
