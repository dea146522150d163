/*
 * Builds a topic page from its layout and gives fifteen bullet paragraphs a hanging indent, so
 * wrapped lines line up under the text rather than the bullet mark. onCreateView reads one indent
 * size, inflates the layout and makes one text view's links respond to taps. It then runs the same
 * copy, span and set steps on each bullet view in turn. All bullets share the single bulletIndent
 * value, so changing the dimen moves them together.
 */
package gov.pelraro.ondieh.nccdphp.cdcdentalcheck;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class TopicsMI_06_PPE_Frag extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDimension returns pixels as a float and the cast drops the fraction, so 24.7 px
        // becomes 24.
        int bulletIndent = (int) getResources().getDimension(R.dimen.bullet_mi_L1_indent);
        // With false, the view is only returned, and the fragment manager attaches it to the
        // container.
        View rootView = inflater.inflate(R.layout.fragment_topics_mi_06__ppe_, container, false);
        TextView textView_01 = rootView.findViewById(R.id.topic_mi_06_link_01);
        // LinkMovementMethod makes clickable spans in this text view react to taps.
        textView_01.setMovementMethod(LinkMovementMethod.getInstance());
        TextView bullet_01 = rootView.findViewById(R.id.topics_mi_06_bullet01);
        // The SpannableString constructor copies the layout text along with any spans it already
        // holds, so adding the indent keeps existing styling.
        SpannableString ss_bullet01 = new SpannableString(bullet_01.getText());
        // The span runs from 0 to the full text length with first-line margin 0 and rest margin
        // bulletIndent; with a 24 px indent, a bullet that wraps onto three lines starts lines two
        // and three 24 px in.
        ss_bullet01.setSpan(new LeadingMarginSpan.Standard(0, bulletIndent), 0, bullet_01.getText().length(), 0);
        // The indent appears only once the spanned copy replaces the layout text here.
        bullet_01.setText(ss_bullet01);

        TextView bullet_02 = rootView.findViewById(R.id.topics_mi_06_bullet02);
        SpannableString ss_bullet02 = new SpannableString(bullet_02.getText());
        ss_bullet02.setSpan(new LeadingMarginSpan.Standard(0, bulletIndent), 0, bullet_02.getText().length(), 0);
        bullet_02.setText(ss_bullet02);

        // Each id must exist in this layout, or findViewById returns null and getText throws
        // NullPointerException.
        TextView bullet_04 = rootView.findViewById(R.id.topics_mi_06_bullet04);
        SpannableString ss_bullet04 = new SpannableString(bullet_04.getText());
        ss_bullet04.setSpan(new LeadingMarginSpan.Standard(0, bulletIndent), 0, bullet_04.getText().length(), 0);
        bullet_04.setText(ss_bullet04);

        TextView bullet_05 = rootView.findViewById(R.id.topics_mi_06_bullet05);
        SpannableString ss_bullet05 = new SpannableString(bullet_05.getText());
        ss_bullet05.setSpan(new LeadingMarginSpan.Standard(0, bulletIndent), 0, bullet_05.getText().length(), 0);
        bullet_05.setText(ss_bullet05);

        TextView bullet_06 = rootView.findViewById(R.id.topics_mi_06_bullet06);
        SpannableString ss_bullet06 = new SpannableString(bullet_06.getText());
        ss_bullet06.setSpan(new LeadingMarginSpan.Standard(0, bulletIndent), 0, bullet_06.getText().length(), 0);
        bullet_06.setText(ss_bullet06);

        TextView bullet_07 = rootView.findViewById(R.id.topics_mi_06_bullet07);
        SpannableString ss_bullet07 = new SpannableString(bullet_07.getText());
        ss_bullet07.setSpan(new LeadingMarginSpan.Standard(0, bulletIndent), 0, bullet_07.getText().length(), 0);
        bullet_07.setText(ss_bullet07);

        TextView bullet_08 = rootView.findViewById(R.id.topics_mi_06_bullet08);
        SpannableString ss_bullet08 = new SpannableString(bullet_08.getText());
        ss_bullet08.setSpan(new LeadingMarginSpan.Standard(0, bulletIndent), 0, bullet_08.getText().length(), 0);
        bullet_08.setText(ss_bullet08);

        // Each block builds its own SpannableString from its own view's text, so span ranges never
        // cross between bullets.
        TextView bullet_09 = rootView.findViewById(R.id.topics_mi_06_bullet09);
        SpannableString ss_bullet09 = new SpannableString(bullet_09.getText());
        ss_bullet09.setSpan(new LeadingMarginSpan.Standard(0, bulletIndent), 0, bullet_09.getText().length(), 0);
        bullet_09.setText(ss_bullet09);

        TextView bullet_10 = rootView.findViewById(R.id.topics_mi_06_bullet10);
        SpannableString ss_bullet10 = new SpannableString(bullet_10.getText());
        ss_bullet10.setSpan(new LeadingMarginSpan.Standard(0, bulletIndent), 0, bullet_10.getText().length(), 0);
        bullet_10.setText(ss_bullet10);

        TextView bullet_11 = rootView.findViewById(R.id.topics_mi_06_bullet11);
        SpannableString ss_bullet11 = new SpannableString(bullet_11.getText());
        ss_bullet11.setSpan(new LeadingMarginSpan.Standard(0, bulletIndent), 0, bullet_11.getText().length(), 0);
        bullet_11.setText(ss_bullet11);

        TextView bullet_12 = rootView.findViewById(R.id.topics_mi_06_bullet12);
        SpannableString ss_bullet12 = new SpannableString(bullet_12.getText());
        ss_bullet12.setSpan(new LeadingMarginSpan.Standard(0, bulletIndent), 0, bullet_12.getText().length(), 0);
        bullet_12.setText(ss_bullet12);

        TextView bullet_13 = rootView.findViewById(R.id.topics_mi_06_bullet13);
        SpannableString ss_bullet13 = new SpannableString(bullet_13.getText());
        ss_bullet13.setSpan(new LeadingMarginSpan.Standard(0, bulletIndent), 0, bullet_13.getText().length(), 0);
        bullet_13.setText(ss_bullet13);

        TextView bullet_14 = rootView.findViewById(R.id.topics_mi_06_bullet14);
        SpannableString ss_bullet14 = new SpannableString(bullet_14.getText());
        ss_bullet14.setSpan(new LeadingMarginSpan.Standard(0, bulletIndent), 0, bullet_14.getText().length(), 0);
        bullet_14.setText(ss_bullet14);

        TextView bullet_15 = rootView.findViewById(R.id.topics_mi_06_bullet15);
        SpannableString ss_bullet15 = new SpannableString(bullet_15.getText());
        ss_bullet15.setSpan(new LeadingMarginSpan.Standard(0, bulletIndent), 0, bullet_15.getText().length(), 0);
        bullet_15.setText(ss_bullet15);

        // A new bullet in the layout gets no hanging indent unless it is given a block like this
        // one with its own id.
        TextView bullet_16 = rootView.findViewById(R.id.topics_mi_06_bullet16);
        SpannableString ss_bullet16 = new SpannableString(bullet_16.getText());
        ss_bullet16.setSpan(new LeadingMarginSpan.Standard(0, bulletIndent), 0, bullet_16.getText().length(), 0);
        bullet_16.setText(ss_bullet16);

        // The styling is applied before the fragment shows the returned view.
        return rootView;
    }
}
