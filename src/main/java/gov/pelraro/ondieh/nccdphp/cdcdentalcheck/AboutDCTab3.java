/*
 * Inflates the Documentation tab's layout unchanged, so all of its content comes from
 * fragment_about_dctab3.
 */
package gov.pelraro.ondieh.nccdphp.cdcdentalcheck;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Tab 3.
 * <p>
 * Documentation.
 *
 */
public class AboutDCTab3 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View myView = inflater.inflate(R.layout.fragment_about_dctab3, container, false);

        // The view is returned unattached because inflate was given attachToRoot false. The
        // fragment manager adds it to the container.
        return myView;
    }
}
