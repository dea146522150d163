/*
 * Drives the launch-and-home, intro and new-checklist screens under Robolectric, always opening
 * screens through the AppFlow helpers. The home screen starts the intro first, so each test pops
 * that intent before reading what a click opened. The tests check that a new checklist is refused
 * without a facility name, and that saving one stores the checklist and its notes before the
 * sections screen opens.
 */
package gov.pelraro.ondieh.nccdphp.cdcdentalcheck;

import static gov.pelraro.ondieh.nccdphp.cdcdentalcheck.AppFlow.clickHandler;
import static gov.pelraro.ondieh.nccdphp.cdcdentalcheck.AppFlow.createChecklist;
import static gov.pelraro.ondieh.nccdphp.cdcdentalcheck.AppFlow.next;
import static gov.pelraro.ondieh.nccdphp.cdcdentalcheck.AppFlow.startHome;
import static gov.pelraro.ondieh.nccdphp.cdcdentalcheck.AppFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.db.ChecklistDataSource;
import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.model.ElementProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;

/** Jobs 1-3: launch and home, intro, new checklist. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts from the state AppFlow.newSession sets up.
        AppFlow.newSession();
    }

    @Test
    public void launcherStartsHomeWithCountEntriesAndAnalytics() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DentalCheckApplication);
        HomeMainActivity home = startHome();
        assertEquals("0", text(home, R.id.numberOfLists));
        // The "AdobeMobileCore" tag with an "action " prefix is written only by
        // MobileCore.trackAction, so this passes only if an action starting "DentalCheck opened"
        // was tracked.
        assertTrue(ShadowLog.getLogsForTag("AdobeMobileCore").stream()
                .anyMatch(log -> log.msg.startsWith("action DentalCheck opened")));

        // getNextStartedActivity removes the intent it returns, so the next(home) call below sees
        // the screen the click started rather than the intro.
        shadowOf(home).getNextStartedActivity(); // the intro
        // Paired by index with screens: for example, handler 2, "about", must open AboutActivity,
        // so a new button is added to both arrays at the same position.
        String[] handlers = {"newChecklist", "allChecklists", "about", "resources"};
        Class<?>[] screens = {NewChecklistActivity.class, AllChecklistsActivity.class,
                AboutActivity.class, ResourcesActivity.class};
        for (int i = 0; i < handlers.length; i++) {
            clickHandler(home, handlers[i]);
            assertEquals(screens[i], next(home).getClass());
        }
    }

    @Test
    public void introOpensOnceAndDontShowAgainIsKeptForTheNextSession() throws Exception {
        HomeMainActivity home = startHome();
        IntroAppActivity intro = next(home);
        // All four intro bullets must have text.
        for (int id : new int[]{R.id.bullet1, R.id.bullet2, R.id.bullet3, R.id.bullet4}) {
            assertFalse(text(intro, id).isEmpty());
        }
        // The box is ticked before the intro is closed, and the last check depends on that tick.
        clickHandler(intro, "checkBoxClick");
        clickHandler(intro, "getStartedTap");
        assertTrue(intro.isFinishing());

        // home again in the same session: no intro
        assertNull(shadowOf(startHome()).getNextStartedActivity());
        // a new session: the box was ticked, so still no intro
        DentalCheckApplication.introScreenWasSeenInSession = false;
        // With the static in-session flag cleared, only the ticked box can keep the intro from
        // starting again.
        assertNull(shadowOf(startHome()).getNextStartedActivity());
    }

    @Test
    public void newChecklistNeedsAFacilityThenSavesItsNotesAndOpensSections() throws Exception {
        // A controller is built here instead of using startHome, so home can be paused and resumed
        // at the end to redraw its count.
        ActivityController<HomeMainActivity> homeController =
                Robolectric.buildActivity(HomeMainActivity.class).setup();
        HomeMainActivity home = homeController.get();
        shadowOf(home).getNextStartedActivity(); // the intro
        clickHandler(home, "newChecklist");
        NewChecklistActivity newChecklist = next(home);
        assertEquals(new SimpleDateFormat("MM/dd/yyyy").format(new Date()),
                text(newChecklist, R.id.checklistNewDate));

        // With the facility name empty, saving shows the error, starts no screen and stores no
        // checklist.
        clickHandler(newChecklist, "newChecklistSave");
        assertEquals(View.VISIBLE, newChecklist.findViewById(R.id.newFacilityError).getVisibility());
        assertNull(shadowOf(newChecklist).getNextStartedActivity());
        ChecklistDataSource dataSource = ChecklistDataSource.getInstance(newChecklist);
        assertEquals(0, dataSource.getChecklistCount());

        ((EditText) newChecklist.findViewById(R.id.newFacilityName)).setText("Smile Dental");
        // Typing a name hides the error without a second save.
        assertEquals(View.GONE, newChecklist.findViewById(R.id.newFacilityError).getVisibility());
        clickHandler(newChecklist, "newChecklistSave");
        ChecklistSectionsActivity sections = next(newChecklist);

        dataSource.open();
        assertEquals(1, dataSource.getChecklistCount());
        // Expects one note per distinct element identifier, because the HashSet drops repeats: if
        // an identifier is listed twice, only one note is counted for it.
        assertEquals(new HashSet<>(ElementProvider.getAllElementsIdentifiers()).size(),
                dataSource.getUserNoteCount());
        assertEquals("Smile Dental", text(sections, R.id.sect_checklistFacility));
        // Pausing and resuming home makes it redraw the count, which now reads "1".
        homeController.pause().resume();
        assertEquals("1", text(home, R.id.numberOfLists));
    }
}
