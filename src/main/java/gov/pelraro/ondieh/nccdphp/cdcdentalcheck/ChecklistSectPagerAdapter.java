/*
 * Supplies the sections pager with its pages, creating a fresh fragment for each position asked
 * for; the page count comes from the constructor.
 */
package gov.pelraro.ondieh.nccdphp.cdcdentalcheck;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pages of the checklist sections screen: Section I and Direct Observation.
 */
public class ChecklistSectPagerAdapter extends FragmentPagerAdapter {

    private int _numOfTabs;

    public ChecklistSectPagerAdapter(FragmentManager fm, int numOfTabs) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        _numOfTabs = numOfTabs;
    }

    @Override @NonNull
    public Fragment getItem(int position) {
        // Position 1 gives the second tab; 0 and any other value give the first.
        if (position == 1) {
            return new ChecklistSect_Tab2();
        }
        return new ChecklistSect_Tab1();
    }

    @Override
    public int getCount() {
        return _numOfTabs;
    }
}
