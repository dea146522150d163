/*
 * Shows a topic page of seven bullet paragraphs, each given a hanging indent so wrapped lines
 * align under the text. onCreateView reads one indent size and inflates the layout, then copies
 * each bullet's text into a SpannableString with a LeadingMarginSpan. The first three bullets also
 * get LinkMovementMethod on the bullet view itself, since this page has no separate link view.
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

public class TopicsMI_08_SS_frag extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDimension gives float pixels and the cast truncates, so 24.7 px becomes 24.
        int bulletIndent = (int) getResources().getDimension(R.dimen.bullet_mi_L1_indent);
        // With false, the fragment manager attaches the returned view to the container.
        View rootView = inflater.inflate(R.layout.fragment_topics_mi_08__ss_frag, container, false);

        TextView bullet_01 = rootView.findViewById(R.id.topics_mi_08_bullet01);
        SpannableString ss_bullet01 = new SpannableString(bullet_01.getText());
        // Margin 0 on line one and bulletIndent on later lines; a two-line bullet starts its
        // second line bulletIndent pixels in.
        ss_bullet01.setSpan(new LeadingMarginSpan.Standard(0, bulletIndent), 0, bullet_01.getText().length(), 0);
        bullet_01.setText(ss_bullet01);
        // Setting the movement method on the bullet itself makes clickable spans in its text react
        // to taps.
        bullet_01.setMovementMethod(LinkMovementMethod.getInstance());

        TextView bullet_02 = rootView.findViewById(R.id.topics_mi_08_bullet02);
        SpannableString ss_bullet02 = new SpannableString(bullet_02.getText());
        ss_bullet02.setSpan(new LeadingMarginSpan.Standard(0, bulletIndent), 0, bullet_02.getText().length(), 0);
        bullet_02.setText(ss_bullet02);
        bullet_02.setMovementMethod(LinkMovementMethod.getInstance());

        TextView bullet_03 = rootView.findViewById(R.id.topics_mi_08_bullet03);
        SpannableString ss_bullet03 = new SpannableString(bullet_03.getText());
        ss_bullet03.setSpan(new LeadingMarginSpan.Standard(0, bulletIndent), 0, bullet_03.getText().length(), 0);
        bullet_03.setText(ss_bullet03);
        bullet_03.setMovementMethod(LinkMovementMethod.getInstance());

        TextView bullet_04 = rootView.findViewById(R.id.topics_mi_08_bullet04);
        SpannableString ss_bullet04 = new SpannableString(bullet_04.getText());
        ss_bullet04.setSpan(new LeadingMarginSpan.Standard(0, bulletIndent), 0, bullet_04.getText().length(), 0);
        // Bullets 04 to 07 receive only the indent and no movement method.
        bullet_04.setText(ss_bullet04);

        TextView bullet_05 = rootView.findViewById(R.id.topics_mi_08_bullet05);
        SpannableString ss_bullet05 = new SpannableString(bullet_05.getText());
        ss_bullet05.setSpan(new LeadingMarginSpan.Standard(0, bulletIndent), 0, bullet_05.getText().length(), 0);
        bullet_05.setText(ss_bullet05);

        TextView bullet_06 = rootView.findViewById(R.id.topics_mi_08_bullet06);
        SpannableString ss_bullet06 = new SpannableString(bullet_06.getText());
        ss_bullet06.setSpan(new LeadingMarginSpan.Standard(0, bulletIndent), 0, bullet_06.getText().length(), 0);
        bullet_06.setText(ss_bullet06);

        TextView bullet_07 = rootView.findViewById(R.id.topics_mi_08_bullet07);
        SpannableString ss_bullet07 = new SpannableString(bullet_07.getText());
        ss_bullet07.setSpan(new LeadingMarginSpan.Standard(0, bulletIndent), 0, bullet_07.getText().length(), 0);
        bullet_07.setText(ss_bullet07);

        // All seven bullets are styled before the view is returned.
        return rootView;
    }
}
