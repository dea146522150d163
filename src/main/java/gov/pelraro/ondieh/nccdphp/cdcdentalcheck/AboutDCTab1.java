/*
 * Inflates the Overview tab and gives its two bullet paragraphs a hanging indent, so wrapped lines
 * start past the bullet rather than under it. Both TextViews get the same span width, taken from
 * one dimension resource.
 */
package gov.pelraro.ondieh.nccdphp.cdcdentalcheck;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Tab 1.
 * <p>
 * Overview, with indented bullet paragraphs.
 *
 */
public class AboutDCTab1 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDimension returns a float in pixels for the current density. The cast truncates it,
        // so 24.75 px becomes 24.
        final int internalBulletGapWidth = (int) getResources().getDimension(R.dimen.bullet_level_1_indent);

        // Inflate the layout for this fragment
        View myView = inflater.inflate(R.layout.fragment_about_dctab1, container, false);

        TextView aboutOverviewBullet1 = myView.findViewById(R.id.aboutOver_bullet1);
        SpannableString span1= new SpannableString(aboutOverviewBullet1.getText());
        // Standard(0, gap) leaves the first line flush and indents every later line by gap. The
        // span covers the whole text, from 0 to its length.
        span1.setSpan(new LeadingMarginSpan.Standard(0, internalBulletGapWidth), 0, aboutOverviewBullet1.getText().length(), 0);
        aboutOverviewBullet1.setText(span1);

        TextView aboutOverviewBullet2 = myView.findViewById(R.id.aboutOver_bullet2);
        SpannableString span2= new SpannableString(aboutOverviewBullet2.getText());
        span2.setSpan(new LeadingMarginSpan.Standard(0, internalBulletGapWidth), 0, aboutOverviewBullet2.getText().length(), 0);
        aboutOverviewBullet2.setText(span2);

        return myView;
    }
}
