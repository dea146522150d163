/*
 * Checks the About, Resources and Glossary screens, each reached from home through fromHome. About
 * has four entries that each open their own screen, and its first entry has a three-tab pager.
 * Each Resources button copies a bundled PDF to internal storage and then either shows a no-reader
 * toast or shares the PDF through a content URI. The Spanish locale changes which PDF and which
 * glossary address are used. The default locale is JVM-wide, so it is saved when the test object
 * is built and put back after every test.
 */
package gov.pelraro.ondieh.nccdphp.cdcdentalcheck;

import static gov.pelraro.ondieh.nccdphp.cdcdentalcheck.AppFlow.clickHandler;
import static gov.pelraro.ondieh.nccdphp.cdcdentalcheck.AppFlow.next;
import static gov.pelraro.ondieh.nccdphp.cdcdentalcheck.AppFlow.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Locale;

/** Jobs 11-13: About, Resources, Glossary. */
@RunWith(RobolectricTestRunner.class)
public class ReferenceJobsTest {

    /**
     * Captured when the test object is built, so restoreLocale can undo the switches to Spanish
     * below.
     */
    private final Locale defaultLocale = Locale.getDefault();

    @Before
    public void setUp() throws Exception {
        AppFlow.newSession();
    }

    @After
    public void restoreLocale() {
        // The default locale is shared by the whole JVM, so leaving "es" set would change the
        // results of later tests.
        Locale.setDefault(defaultLocale);
    }

    /**
     * Starts home, drops the intro intent, clicks the named handler and returns the started
     * screen, typed to whatever the caller assigns it to.
     */
    private static <T extends Activity> T fromHome(String handler) throws Exception {
        HomeMainActivity home = startHome();
        shadowOf(home).getNextStartedActivity(); // the intro
        clickHandler(home, handler);
        return next(home);
    }

    @Test
    public void aboutListsFourEntriesThatEachOpen() throws Exception {
        AboutActivity about = fromHome("about");
        ListView list = about.findViewById(R.id.about_list);
        Class<?>[] screens = {AboutDentalCheckActivity.class, AboutPrivacyPolicyActivity.class,
                AboutSupportActivity.class, AboutDisclaimerActivity.class};
        assertEquals(4, list.getAdapter().getCount());
        for (int i = 0; i < screens.length; i++) {
            // The view is null and the id equals the position, so the list's click listener picks
            // the screen by position alone.
            list.performItemClick(null, i, i);
            Activity screen = next(about);
            assertEquals(screens[i], screen.getClass());
            if (screen instanceof AboutDentalCheckActivity) {
                TabLayout tabs = screen.findViewById(R.id.tabs_about);
                assertEquals(3, tabs.getTabCount());
                assertEquals(screen.getString(R.string.documentation_title), tabs.getTabAt(2).getText());
                tabs.getTabAt(2).select();
                // Idling the main looper lets the tab selection reach the ViewPager before its
                // current item is read.
                shadowOf(Looper.getMainLooper()).idle();
                ViewPager pager = screen.findViewById(R.id.viewpager_about);
                assertEquals(2, pager.getCurrentItem());
                // Index 2 is the third tab, so its page must be an AboutDCTab3.
                assertTrue(pager.getAdapter().instantiateItem(pager, 2) instanceof AboutDCTab3);
            }
        }
    }

    @Test
    public void resourcesCopyEachPdfAndViewItOrSayNoReader() throws Exception {
        ResourcesActivity resources = fromHome("resources");
        String[] handlers = {"summaryOfInfectionPractices", "recommendationsPublished",
                "guidelinesForInfectionControl", "selectedReferences"};
        // Paired by index with handlers, and the names must match the asset file names exactly:
        // for example, "recommendationsPublished" copies AppendixB.pdf.
        String[] pdfs = {"Summary.pdf", "AppendixB.pdf", "Guidelines.pdf", "appendixC.pdf"};
        for (int i = 0; i < handlers.length; i++) {
            clickHandler(resources, handlers[i]);
            File copied = new File(resources.getFilesDir(), "shared_pdf/" + pdfs[i]);
            // The copy under filesDir/shared_pdf must have the same byte length as the asset, so a
            // partial copy fails here.
            assertEquals(resources.getAssets().open(pdfs[i]).readAllBytes().length, copied.length());
            // No app in the test package manager handles PDFs yet, so every button ends with this
            // toast and starts nothing.
            assertEquals("Device PDF Reader Not Available", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(resources).getNextStartedActivity());
        }

        // with a PDF reader installed, the PDF is shared to it through the FileProvider
        ComponentName reader = new ComponentName("org.example.reader", "org.example.reader.View");
        IntentFilter pdfFilter = new IntentFilter(Intent.ACTION_VIEW, "application/pdf");
        // An implicit startActivity only resolves to activities whose filter has CATEGORY_DEFAULT,
        // so the reader would not be found without it.
        pdfFilter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(resources.getPackageManager()).addActivityIfNotPresent(reader);
        shadowOf(resources.getPackageManager()).addIntentFilterForActivity(reader, pdfFilter);
        Locale.setDefault(new Locale("es"));
        // A fresh screen is opened after the locale switch, so this click runs under "es".
        ResourcesActivity spanish = fromHome("resources");
        clickHandler(spanish, "summaryOfInfectionPractices");
        Intent view = shadowOf(spanish).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // Under "es" the same button shares summary-spanish.pdf, not Summary.pdf, through a
        // provider whose authority is the package name.
        assertEquals("content://gov.pelraro.ondieh.nccdphp.cdcdentalcheck/shared_pdf/summary-spanish.pdf",
                view.getData().toString());
        // The read grant lets the reader open a content URI it does not own.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void glossaryOpensFromResourcesAndLoadsItsAddressOrSaysOffline() throws Exception {
        ResourcesActivity resources = fromHome("resources");
        clickHandler(resources, "glossary");
        AboutGlossaryActivity glossary = next(resources);
        // While a network is available, opening the glossary shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        // The WebView is the first child of the content frame, so the glossary screen uses it as
        // its whole layout.
        WebView webView = (WebView) ((ViewGroup) glossary.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://www.pelraro.gov/oralhealth/infectioncontrol/glossary.htm",
                shadowOf(webView).getLastLoadedUrl());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the test makes the device look offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Locale.setDefault(new Locale("es"));
        clickHandler(resources, "glossary");
        AboutGlossaryActivity offline = next(resources);
        // Offline, the toast is shown but the Spanish address is still loaded.
        assertEquals(glossary.getString(R.string.not_connected_to_internet), ShadowToast.getTextOfLatestToast());
        webView = (WebView) ((ViewGroup) offline.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://www.pelraro.gov/oralhealth/spanish/IPC-glossary-sp.html",
                shadowOf(webView).getLastLoadedUrl());
    }
}
