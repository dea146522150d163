/*
 * Shows a topic page and gives each of its six bullet paragraphs a hanging indent, so wrapped
 * lines sit under the text and not under the bullet mark. onCreateView reads one indent size and
 * inflates the layout. It enables link taps in one text view, then rebuilds each bullet's text as
 * a SpannableString carrying a LeadingMarginSpan.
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

public class TopicsMI_05_HH_Frag extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDimension returns pixels as a float and the cast truncates, so a resolved 24.7 px
        // becomes a 24 px margin.
        int bulletIndent = (int) getResources().getDimension(R.dimen.bullet_mi_L1_indent);
        // With false, the fragment manager attaches the returned view to the container.
        View rootView = inflater.inflate(R.layout.fragment_topics_mi_05__hh_, container, false);
        TextView textView = rootView.findViewById(R.id.topics_mi_05_link_01);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        TextView bullet_01 = rootView.findViewById(R.id.topics_mi_05_bullet01);
        SpannableString ss_bullet01 = new SpannableString(bullet_01.getText());
        // Standard(0, bulletIndent) leaves line one at margin 0 and shifts every wrapped line; a
        // three-line bullet has lines two and three starting bulletIndent pixels in.
        ss_bullet01.setSpan(new LeadingMarginSpan.Standard(0, bulletIndent), 0, bullet_01.getText().length(), 0);
        bullet_01.setText(ss_bullet01);

        // Each id must exist in this layout, or findViewById returns null and getText throws
        // NullPointerException.
        TextView bullet_02 = rootView.findViewById(R.id.topics_mi_05_bullet02);
        SpannableString ss_bullet02 = new SpannableString(bullet_02.getText());
        ss_bullet02.setSpan(new LeadingMarginSpan.Standard(0, bulletIndent), 0, bullet_02.getText().length(), 0);
        bullet_02.setText(ss_bullet02);

        TextView bullet_03 = rootView.findViewById(R.id.topics_mi_05_bullet03);
        SpannableString ss_bullet03 = new SpannableString(bullet_03.getText());
        ss_bullet03.setSpan(new LeadingMarginSpan.Standard(0, bulletIndent), 0, bullet_03.getText().length(), 0);
        bullet_03.setText(ss_bullet03);

        TextView bullet_04 = rootView.findViewById(R.id.topics_mi_05_bullet04);
        SpannableString ss_bullet04 = new SpannableString(bullet_04.getText());
        ss_bullet04.setSpan(new LeadingMarginSpan.Standard(0, bulletIndent), 0, bullet_04.getText().length(), 0);
        bullet_04.setText(ss_bullet04);

        TextView bullet_05 = rootView.findViewById(R.id.topics_mi_05_bullet05);
        SpannableString ss_bullet05 = new SpannableString(bullet_05.getText());
        ss_bullet05.setSpan(new LeadingMarginSpan.Standard(0, bulletIndent), 0, bullet_05.getText().length(), 0);
        bullet_05.setText(ss_bullet05);

        TextView bullet_06 = rootView.findViewById(R.id.topics_mi_05_bullet06);
        SpannableString ss_bullet06 = new SpannableString(bullet_06.getText());
        ss_bullet06.setSpan(new LeadingMarginSpan.Standard(0, bulletIndent), 0, bullet_06.getText().length(), 0);
        bullet_06.setText(ss_bullet06);
        return rootView;
    }
}
