/*
 * Drives the all-checklists screen end to end under Robolectric, starting from the launcher
 * through the AppFlow helpers and checking results both in built views and in ChecklistDataSource.
 * Each test resets the app session first, then creates checklists with newChecklist, which also
 * keeps the data source that the note helpers write through. setNote and completeAllElements write
 * answers straight into the database without the topic screens, and list rows are built from the
 * adapter to read what a user would see. Long-press actions go through chooseAction, which picks
 * from the chooser dialog by index.
 */
package gov.pelraro.ondieh.nccdphp.cdcdentalcheck;

import static gov.pelraro.ondieh.nccdphp.cdcdentalcheck.AppFlow.clickHandler;
import static gov.pelraro.ondieh.nccdphp.cdcdentalcheck.AppFlow.createChecklist;
import static gov.pelraro.ondieh.nccdphp.cdcdentalcheck.AppFlow.next;
import static gov.pelraro.ondieh.nccdphp.cdcdentalcheck.AppFlow.startHome;
import static gov.pelraro.ondieh.nccdphp.cdcdentalcheck.AppFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.db.ChecklistDBItem;
import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.db.ChecklistDataSource;
import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.db.UserNoteAssessmentDBItem;
import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.html.HtmlCreator;
import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.model.Element;
import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.model.ElementProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.List;

/** Jobs 8-10: all checklists, delete, print; and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class AllChecklistsJobsTest {

    /**
     * Set by newChecklist and used by setNote and completeAllElements, so a checklist must be
     * created before any note is written.
     */
    private ChecklistDataSource dataSource;

    @Before
    public void setUp() throws Exception {
        // Robolectric keeps static fields between tests, so the data source and helper singletons
        // and the intro flag are cleared here; otherwise a previous test's database handle or
        // intro state would carry over.
        AppFlow.newSession();
    }

    /** Creates a checklist from the app's start; returns its id. */
    private String newChecklist(HomeMainActivity home, String facility, String completedBy) throws Exception {
        // Runs the full home, new checklist, save flow; the id is then read back from
        // ChecklistInfoHandler, where the saved checklist became the active one.
        ChecklistSectionsActivity sections = createChecklist(home, facility, completedBy);
        dataSource = ChecklistDataSource.getInstance(sections);
        return ChecklistInfoHandler.getChecklistID(sections);
    }

    private void setNote(String noteId, String assessment, String completed, String note) {
        // The source is opened before every write, since nothing else in these helpers opens it.
        dataSource.open();
        // Note ids are the checklist id, an underscore and an element id, such as the id followed
        // by _158. The item takes note, completion and assessment in that order, unlike the order
        // of setNote's parameters.
        dataSource.updateUserNoteForId(new UserNoteAssessmentDBItem(noteId, note, completed, assessment));
    }

    private void completeAllElements(String checklistId) {
        // Each id that ElementProvider counts toward completion gets Yes, completed_yes and an
        // empty note.
        for (String elementId : ElementProvider.getAllElementsIdsForChecklistComplete()) {
            setNote(checklistId + "_" + elementId, "Yes", "completed_yes", "");
        }
    }

    private static AllChecklistsFragment listFragment(AllChecklistsActivity all) {
        // Pending main-looper work runs first so the fragment and its list are in place before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();
        return (AllChecklistsFragment) all.getSupportFragmentManager().findFragmentById(R.id.fragment_allchecklists);
    }

    private static View row(ListView list, int position) {
        // Builds a fresh row with no recycled view, so a row's texts and icons can be read without
        // laying out the ListView.
        return list.getAdapter().getView(position, null, list);
    }

    /** Long-presses a row and picks an action: 0 print, 1 delete. */
    private static void chooseAction(ListView list, int position, int action) {
        // Calls the long-click listener directly; the chooser it shows is then fetched as the
        // latest dialog.
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, position), position, position);
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicking item 0 or 1 of the dialog's list chooses print or delete; idling afterwards
        // runs whatever the choice posted.
        chooser.getListView().performItemClick(null, action, action);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listShowsNewestFirstWithCompletedIconAndReopensAChecklist() throws Exception {
        HomeMainActivity home = startHome();
        // The older checklist is created first and a short pause gives the two distinct creation
        // times; only the older one is then completed, so list order and completed icon point
        // opposite ways and each check means something.
        String olderId = newChecklist(home, "Older Clinic", "Ann");
        Thread.sleep(5);
        newChecklist(home, "Newer Clinic", "Bob");
        completeAllElements(olderId);

        clickHandler(home, "allChecklists");
        AllChecklistsActivity all = next(home);
        ListView list = listFragment(all).getListView();
        // Row 0 is the newer checklist with its completed icon invisible; row 1 is the older,
        // completed one with the icon visible.
        assertEquals(2, list.getAdapter().getCount());
        View newer = row(list, 0);
        assertEquals("Newer Clinic", ((TextView) newer.findViewById(R.id.all_item_facility)).getText().toString());
        assertEquals(View.INVISIBLE, newer.findViewById(R.id.all_item_isCompleted).getVisibility());
        View older = row(list, 1);
        assertEquals("Older Clinic", ((TextView) older.findViewById(R.id.all_item_facility)).getText().toString());
        assertEquals(View.VISIBLE, older.findViewById(R.id.all_item_isCompleted).getVisibility());

        // Tapping the older row reopens it: the sections screen must hold it as the active
        // checklist, and the first tab's row at position 1 shows as completed.
        list.performItemClick(older, 1, 1);
        ChecklistSectionsActivity sections = next(all);
        assertEquals(olderId, ChecklistInfoHandler.getChecklistID(sections));
        assertEquals("Older Clinic", text(sections, R.id.sect_checklistFacility));
        shadowOf(Looper.getMainLooper()).idle();
        ListView tab1 = sections.findViewById(R.id.section_tab1_lv);
        assertEquals(View.VISIBLE, row(tab1, 1).findViewById(R.id.section_item_isCompleted).getVisibility());
    }

    @Test
    public void checklistIsMarkedCompletedOnceEveryElementIsAnsweredAndStaysSo() throws Exception {
        String id = newChecklist(startHome(), "Clinic", "");
        // The id list's size must match the declared unique count, so the list holds no id twice.
        assertEquals(ElementProvider.UNIQUE_ELEMENTS_FOR_CHECKLIST_COMPLETE,
                ElementProvider.getAllElementsIdsForChecklistComplete().size()); // no id twice
        completeAllElements(id);
        // After every element is answered, element 158 is cleared, leaving one short, so the
        // checklist must still read 0.
        setNote(id + "_158", "", "", "");
        List<ChecklistDBItem> checklists = dataSource.getAllChecklists();
        assertEquals(0, checklists.get(0).getIsCompletedInt());

        // lines of an element (6_0...) need not be answered: the element itself counts
        setNote(id + "_158", "No", "completed_yes", "");
        // Answering 158 again, with No and without any of its line answers, makes the checklist
        // read 102.
        assertEquals(102, dataSource.getAllChecklists().get(0).getIsCompletedInt());
        // stored: later changes to a note do not undo it
        setNote(id + "_158", "", "", "");
        // Clearing the answer afterwards leaves 102 in place, so the stored value is not lowered
        // again.
        assertEquals(102, dataSource.getAllChecklists().get(0).getIsCompletedInt());
    }

    @Test
    public void deleteAsksFirstAndRefreshesTheList() throws Exception {
        // A kept controller lets the home screen be paused and resumed at the end to reread its
        // checklist count.
        ActivityController<HomeMainActivity> homeController =
                Robolectric.buildActivity(HomeMainActivity.class).setup();
        HomeMainActivity home = homeController.get();
        newChecklist(home, "Keep Clinic", "");
        Thread.sleep(5);
        newChecklist(home, "Gone Clinic", "");
        clickHandler(home, "allChecklists");
        AllChecklistsActivity all = next(home);
        AllChecklistsFragment fragment = listFragment(all);

        // Deletes row 0, the newer checklist, twice: first cancelled with the negative button,
        // which must keep both, then confirmed with the positive button. Only the second pass
        // removes a checklist, leaving one.
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            chooseAction(fragment.getListView(), 0, 1);
            // The confirmation is a dialog fragment found by its deleteConfirm tag; its
            // AlertDialog buttons are clicked directly.
            AllChecklistsDeleteConfirmFrag confirm = (AllChecklistsDeleteConfirmFrag)
                    all.getSupportFragmentManager().findFragmentByTag("deleteConfirm");
            ((AlertDialog) confirm.getDialog()).getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        dataSource.open();
        // Both the database and the already-shown list must drop to one, so the fragment's adapter
        // has to refresh after the delete, not only the database.
        assertEquals(1, dataSource.getChecklistCount());
        ListView list = fragment.getListView();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Keep Clinic", ((TextView) row(list, 0).findViewById(R.id.all_item_facility)).getText().toString());
        // Pausing and resuming home makes it show the new count of 1.
        homeController.pause().resume();
        assertEquals("1", text(home, R.id.numberOfLists));
    }

    @Test
    public void printPutsTheReportInAWebViewForThePrintManager() throws Exception {
        HomeMainActivity home = startHome();
        // The facility and completer contain an ampersand and an apostrophe, so the report must
        // write them as HTML entities.
        String id = newChecklist(home, "Print & Co", "Dr. O'Neil");
        // Section summary notes live under the checklist id with the suffixes _99 and _199; both
        // texts must appear in the report.
        setNote(id + "_99", "na", "na", "policies reviewed");
        setNote(id + "_199", "na", "na", "observed two rooms");
        clickHandler(home, "allChecklists");
        AllChecklistsActivity all = next(home);
        AllChecklistsFragment fragment = listFragment(all);

        // Action 0 prints row 0; the fragment keeps the web view in _printWebView while the page
        // loads.
        chooseAction(fragment.getListView(), 0, 0);
        WebView webView = fragment._printWebView;
        assertNotNull(webView);
        // The report reaches the web view through loadDataWithBaseURL; the shadow keeps the last
        // call's data and base URL.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(webView).getLastLoadDataWithBaseURL();
        String html = page.data;
        assertTrue(html.contains("Print &amp; Co"));
        assertTrue(html.contains("Dr. O&#39;Neil"));
        assertTrue(html.contains(ChecklistInfoHandler.getChecklistDate(all)));
        assertTrue(html.contains(ElementProvider.SECTION_1.toUpperCase()));
        assertTrue(html.contains(ElementProvider.SECTION_2.toUpperCase()));
        for (String section : new String[]{ElementProvider.SECTION_1, ElementProvider.SECTION_2}) {
            List<String> topics = ElementProvider.getTopicsPerSection().get(section);
            // The first and last entries of each section's topic list are skipped; only the topics
            // between them are expected as third-level headings.
            for (String topic : topics.subList(1, topics.size() - 1)) {
                assertTrue(topic, html.contains("<h3>" + topic + "</h3>"));
            }
        }
        assertTrue(html.contains("policies reviewed"));
        assertTrue(html.contains("observed two rooms"));
        for (String font : new String[]{"LatoRegular.ttf", "RobotoSlabRegular.ttf"}) {
            // Each font asset must be copied into the app's files directory at its full length.
            assertEquals((long) all.getAssets().open(font).readAllBytes().length, new File(all.getFilesDir(), font).length());
        }

        // Finishing the page load passes it to the print manager and clears _printWebView.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, page.baseUrl);
        assertNull(fragment._printWebView);
        // Robolectric has no print service: PrintManager.print says so when called
        assertTrue(ShadowLog.getLogsForTag("PrintManager").stream()
                .anyMatch(log -> log.msg.contains("android.software.print")));
    }

    @Test
    public void htmlRowsForAnElementWithoutAndWithLines() throws Exception {
        String id = newChecklist(startHome(), "Clinic", "Ann");
        // Topic index 2 of section one has element A with lines and element B without; both are
        // fetched by letter from the topic's element tree.
        String topic = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.section_one)[2];
        Element withLines = ElementProvider.getLetterHeadersElementTree(ElementProvider.SECTION_1, topic).get("A");
        Element single = ElementProvider.getLetterHeadersElementTree(ElementProvider.SECTION_1, topic).get("B");
        // B's note contains markup, which the report must escape rather than render.
        setNote(id + "_" + single.getElementIdentifier(), "No", "completed_yes", "<i>ask</i>");
        String[] answers = {"Yes", "No", "N/A", "Yes"};
        for (int line = 0; line < answers.length; line++) {
            // Each line of A is saved under its own id: the element id, an underscore and the line
            // index, with answers Yes, No, N/A, Yes.
            setNote(id + "_" + withLines.getElementIdentifier() + "_" + line, answers[line], "completed_yes", "");
        }

        AppFlow.newSession(); // the report is the first to open the data source
        String html = new HtmlCreator(RuntimeEnvironment.getApplication(), id, "Clinic", "12/01/2026", "Ann")
                .makeHtmlChecklist();
        // An element without lines becomes one finishing row: bold letter and description, its
        // answer, then the escaped note.
        assertTrue(html.contains("<tr class=\"elFinish\"><td><b>B.</b> " + single.getElementDescription()
                + " </td><td class=\"checkbox\">No</td><td class=\"userInput\">&lt;i&gt;ask&lt;/i&gt;</td></tr>"));
        String[] lines = withLines.getElementLines();
        for (int line = 0; line < lines.length; line++) {
            // An element with lines gives one inset row per line, each with its own answer and an
            // empty note cell.
            assertTrue(html.contains("<tr class=\"elInset\"><td>" + lines[line]
                    + "</td><td class=\"checkbox\">" + answers[line] + "</td><td></td></tr>"));
        }
        // its note closes the element, with "Note:" in bold
        assertTrue(html.contains("<tr class=\"elFinish\"><td>" + withLines.getElementNote()
                .replace("Note:", "<br><b>Note:</b>") + "</td><td></td><td></td></tr>"));
    }
}
