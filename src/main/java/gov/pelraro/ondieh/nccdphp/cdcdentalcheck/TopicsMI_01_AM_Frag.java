/*
 * Builds the view for one topics page and gives each of its five bullet paragraphs a hanging
 * indent. Each bullet keeps the wording set in the layout, copied into a SpannableString that
 * carries a LeadingMarginSpan, so wrapped lines line up after the bullet mark. No state is kept
 * between calls; each call inflates and formats a fresh view.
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
 * The MI 01 AM fragment for the <em>topics</em> screens.
 */
public class TopicsMI_01_AM_Frag extends Fragment {

    /**
     * The layout is inflated with attachToRoot false because the fragment host adds the returned
     * view to container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        //read the indent from dim XML
        int one_L1_indent =
                (int) getResources().getDimension(R.dimen.bullet_mi_L1_indent);

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_topics_mi_01__am_,
                container, false);

        //process view content and set the indentation
        TextView bullet01 = view.findViewById(R.id.topics_mi_01_bullet01);
        // The text is read back from the view so the layout stays the only source of the wording;
        // the SpannableString copy keeps any spans it already has.
        CharSequence bullet01str = bullet01.getText();
        SpannableString bullet01Span = new SpannableString(bullet01str);
        // First-line margin 0 and rest-line margin one_L1_indent make the hanging indent; if the
        // dimension resolves to 24.7 px, the int cast gives 24, so wrapped lines start 24 px in.
        bullet01Span.setSpan(
                new LeadingMarginSpan.Standard(0, one_L1_indent),
                0, bullet01str.length(), 0
        );
        // The margin only shows once the spanned copy replaces the plain text.
        bullet01.setText(bullet01Span);

        // The same three steps repeat for each remaining bullet, changing only the view id.
        TextView bullet02 = view.findViewById(R.id.topics_mi_01_bullet02);
        CharSequence bullet02str = bullet02.getText();
        SpannableString bullet02Span = new SpannableString(bullet02str);
        bullet02Span.setSpan(
                new LeadingMarginSpan.Standard(0, one_L1_indent),
                0, bullet02str.length(), 0
        );
        bullet02.setText(bullet02Span);

        TextView bullet03 = view.findViewById(R.id.topics_mi_01_bullet03);
        CharSequence bullet03str = bullet03.getText();
        SpannableString bullet03Span = new SpannableString(bullet03str);
        bullet03Span.setSpan(
                new LeadingMarginSpan.Standard(0, one_L1_indent),
                0, bullet03str.length(), 0
        );
        bullet03.setText(bullet03Span);

        TextView bullet04 = view.findViewById(R.id.topics_mi_01_bullet04);
        CharSequence bullet04str = bullet04.getText();
        SpannableString bullet04Span = new SpannableString(bullet04str);
        bullet04Span.setSpan(
                new LeadingMarginSpan.Standard(0, one_L1_indent),
                0, bullet04str.length(), 0
        );
        bullet04.setText(bullet04Span);

        TextView bullet05 = view.findViewById(R.id.topics_mi_01_bullet05);
        CharSequence bullet05str = bullet05.getText();
        SpannableString bullet05Span = new SpannableString(bullet05str);
        bullet05Span.setSpan(
                new LeadingMarginSpan.Standard(0, one_L1_indent),
                0, bullet05str.length(), 0
        );
        bullet05.setText(bullet05Span);

        return view;
    }
}
