/*
 * Builds a topic page with a links text view and fifteen bullet paragraphs, all at one nesting
 * level. onCreateView reads the level-one indent size, inflates the layout and makes the links
 * view's clickable spans react to taps. It then takes each bullet view in turn, copies its text
 * into a SpannableString, and attaches a LeadingMarginSpan that gives it a hanging indent. Finally
 * it puts the copy back with setText. Each bullet gets the same indent value, so changing the
 * dimen moves every bullet.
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

public class TopicsMI_09_SIP_frag extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDimension returns pixels as a float, and the int cast drops the fraction, so 24.7 px
        // becomes a 24 px margin.
        int bulletLevelOneIndent = (int) getResources().getDimension(R.dimen.bullet_mi_L1_indent);
        // With false, the fragment manager attaches the returned view to the container later.
        View rootView = inflater.inflate(R.layout.fragment_topics_mi_09__sip_frag, container, false);

        TextView textView_01 = rootView.findViewById(R.id.topic_mi_09_links);
        // Link taps are handled only in this one view; the bullet views below get no movement
        // method.
        textView_01.setMovementMethod(LinkMovementMethod.getInstance());


        TextView bullet_level1_01 = rootView.findViewById(R.id.topics_mi_09_bullet01);
        // The SpannableString constructor copies the layout text together with any spans it
        // already carries, so existing styling survives.
        SpannableString ss_bullet1 = new SpannableString(bullet_level1_01.getText());
        // Standard(0, bulletLevelOneIndent) leaves line one at margin 0 and shifts every wrapped
        // line; a bullet wrapping onto three lines with a 24 px indent starts lines two and three
        // 24 px in. The span covers the whole text, 0 to its length.
        ss_bullet1.setSpan(new LeadingMarginSpan.Standard(0, bulletLevelOneIndent), 0, bullet_level1_01.getText().length(), 0);
        // The indent shows only after this setText swaps in the spanned copy.
        bullet_level1_01.setText(ss_bullet1);

        // Each id must exist in this layout, or findViewById returns null and getText throws
        // NullPointerException.
        TextView bullet_level1_02 = rootView.findViewById(R.id.topics_mi_09_bullet02);
        SpannableString ss_bullet2 = new SpannableString(bullet_level1_02.getText());
        ss_bullet2.setSpan(new LeadingMarginSpan.Standard(0, bulletLevelOneIndent), 0, bullet_level1_02.getText().length(), 0);
        bullet_level1_02.setText(ss_bullet2);

        TextView bullet_level1_03 = rootView.findViewById(R.id.topics_mi_09_bullet03);
        SpannableString ss_bullet3 = new SpannableString(bullet_level1_03.getText());
        ss_bullet3.setSpan(new LeadingMarginSpan.Standard(0, bulletLevelOneIndent), 0, bullet_level1_03.getText().length(), 0);
        bullet_level1_03.setText(ss_bullet3);

        TextView bullet_level1_04 = rootView.findViewById(R.id.topics_mi_09_bullet04);
        SpannableString ss_bullet4 = new SpannableString(bullet_level1_04.getText());
        ss_bullet4.setSpan(new LeadingMarginSpan.Standard(0, bulletLevelOneIndent), 0, bullet_level1_04.getText().length(), 0);
        bullet_level1_04.setText(ss_bullet4);

        TextView bullet_level1_05 = rootView.findViewById(R.id.topics_mi_09_bullet05);
        SpannableString ss_bullet5 = new SpannableString(bullet_level1_05.getText());
        ss_bullet5.setSpan(new LeadingMarginSpan.Standard(0, bulletLevelOneIndent), 0, bullet_level1_05.getText().length(), 0);
        bullet_level1_05.setText(ss_bullet5);

        TextView bullet_level1_06 = rootView.findViewById(R.id.topics_mi_09_bullet06);
        SpannableString ss_bullet6 = new SpannableString(bullet_level1_06.getText());
        ss_bullet6.setSpan(new LeadingMarginSpan.Standard(0, bulletLevelOneIndent), 0, bullet_level1_06.getText().length(), 0);
        bullet_level1_06.setText(ss_bullet6);

        // Each block builds its own SpannableString from its own view, so spans never reach across
        // bullets.
        TextView bullet_level1_07 = rootView.findViewById(R.id.topics_mi_09_bullet07);
        SpannableString ss_bullet7 = new SpannableString(bullet_level1_07.getText());
        ss_bullet7.setSpan(new LeadingMarginSpan.Standard(0, bulletLevelOneIndent), 0, bullet_level1_07.getText().length(), 0);
        bullet_level1_07.setText(ss_bullet7);

        TextView bullet_level1_08 = rootView.findViewById(R.id.topics_mi_09_bullet08);
        SpannableString ss_bullet8 = new SpannableString(bullet_level1_08.getText());
        ss_bullet8.setSpan(new LeadingMarginSpan.Standard(0, bulletLevelOneIndent), 0, bullet_level1_08.getText().length(), 0);
        bullet_level1_08.setText(ss_bullet8);

        TextView bullet_level1_09 = rootView.findViewById(R.id.topics_mi_09_bullet09);
        SpannableString ss_bullet9 = new SpannableString(bullet_level1_09.getText());
        ss_bullet9.setSpan(new LeadingMarginSpan.Standard(0, bulletLevelOneIndent), 0, bullet_level1_09.getText().length(), 0);
        bullet_level1_09.setText(ss_bullet9);

        TextView bullet_level1_10 = rootView.findViewById(R.id.topics_mi_09_bullet10);
        SpannableString ss_bullet10 = new SpannableString(bullet_level1_10.getText());
        ss_bullet10.setSpan(new LeadingMarginSpan.Standard(0, bulletLevelOneIndent), 0, bullet_level1_10.getText().length(), 0);
        bullet_level1_10.setText(ss_bullet10);

        TextView bullet_level1_11 = rootView.findViewById(R.id.topics_mi_09_bullet11);
        SpannableString ss_bullet11 = new SpannableString(bullet_level1_11.getText());
        ss_bullet11.setSpan(new LeadingMarginSpan.Standard(0, bulletLevelOneIndent), 0, bullet_level1_11.getText().length(), 0);
        bullet_level1_11.setText(ss_bullet11);

        TextView bullet_level1_12 = rootView.findViewById(R.id.topics_mi_09_bullet12);
        SpannableString ss_bullet12 = new SpannableString(bullet_level1_12.getText());
        ss_bullet12.setSpan(new LeadingMarginSpan.Standard(0, bulletLevelOneIndent), 0, bullet_level1_12.getText().length(), 0);
        bullet_level1_12.setText(ss_bullet12);

        TextView bullet_level1_13 = rootView.findViewById(R.id.topics_mi_09_bullet13);
        SpannableString ss_bullet13 = new SpannableString(bullet_level1_13.getText());
        ss_bullet13.setSpan(new LeadingMarginSpan.Standard(0, bulletLevelOneIndent), 0, bullet_level1_13.getText().length(), 0);
        bullet_level1_13.setText(ss_bullet13);

        TextView bullet_level1_14 = rootView.findViewById(R.id.topics_mi_09_bullet14);
        SpannableString ss_bullet14 = new SpannableString(bullet_level1_14.getText());
        ss_bullet14.setSpan(new LeadingMarginSpan.Standard(0, bulletLevelOneIndent), 0, bullet_level1_14.getText().length(), 0);
        bullet_level1_14.setText(ss_bullet14);

        // Bullet 15 is the last one styled; a new bullet in the layout would need its own block to
        // get the indent.
        TextView bullet_level1_15 = rootView.findViewById(R.id.topics_mi_09_bullet15);
        SpannableString ss_bullet15 = new SpannableString(bullet_level1_15.getText());
        ss_bullet15.setSpan(new LeadingMarginSpan.Standard(0, bulletLevelOneIndent), 0, bullet_level1_15.getText().length(), 0);
        bullet_level1_15.setText(ss_bullet15);

        // The returned view already holds all fifteen indented bullets.
        return rootView;
    }
}
