/*
 * Supplies the About pager with its pages, building a new tab fragment whenever the pager asks for
 * a position; the page count is fixed when the adapter is constructed.
 */
package gov.pelraro.ondieh.nccdphp.cdcdentalcheck;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pages of About DentalCheck: overview, how to use, documentation.
 */
public class AboutDCPagerAdapter extends FragmentPagerAdapter {

    private int _numOfTabs;

    public AboutDCPagerAdapter(FragmentManager fm, int numOfTabs) {
        // Only the page on screen is resumed; the other pages stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        _numOfTabs = numOfTabs;
    }

    @Override @NonNull
    public Fragment getItem(int position) {
        // 1 maps to the second tab, 2 to the third, and anything else, 0 included, to the first.
        switch (position) {
            case 1:
                return new AboutDCTab2();
            case 2:
                return new AboutDCTab3();
            default:
                return new AboutDCTab1();
        }
    }

    @Override
    public int getCount() {
        return _numOfTabs;
    }
}
