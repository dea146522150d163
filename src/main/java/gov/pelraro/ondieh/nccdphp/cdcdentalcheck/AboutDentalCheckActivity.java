package gov.pelraro.ondieh.nccdphp.cdcdentalcheck;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * About Dental Check. CONTAINER, TABLAYOUT Activity.
 * <p>
 * 1. Overview;
 * 2. How to use;
 * 3. Documentation.
 *
 */
public class AboutDentalCheckActivity extends AppCompatActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_dental_check);

        // Get the Tab Control within activity
        TabLayout tabLayout = findViewById(R.id.tabs_about);
        // Definer the interface
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.overview_title)));
        // Tab order must match the page order of AboutDCPagerAdapter, because tabs and pages are
        // linked only by position.
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.howtouse_title)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.documentation_title)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Enable swipe behaviour
        // Get the ViewPager within activity
        final ViewPager viewPager = findViewById(R.id.viewpager_about);
        // Create an adapter to link it with Fragments
        final AboutDCPagerAdapter pagerAdapter = new AboutDCPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        // The page count passed above comes from the tab count, so adding a tab here also adds a
        // page.
        viewPager.setAdapter(pagerAdapter);
        // Add a listener that will be notified when the current page changes.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Add a listener that knows the ViewPager and
        // handles tab events.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab taps move the pager, and the page change listener moves the tab on swipes,
                // which keeps both in step either way.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            // Tapping the tab that is already selected does nothing.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

    }

}
