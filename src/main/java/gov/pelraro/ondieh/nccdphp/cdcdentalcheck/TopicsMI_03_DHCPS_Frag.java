/*
 * Inflates one topics page and applies a hanging indent to six bullet paragraphs, taking the
 * indent width from a shared dimension resource. Each bullet's layout text is copied into a
 * SpannableString carrying a LeadingMarginSpan and set back on its view. The first two bullets
 * handled also get a link movement method, so links in their text open when tapped instead of
 * showing as inert styled text. Each call builds a fresh view and keeps no state.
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

/**
 * The MI 3 DHCPS fragment for the <em>topics</em> screens.
 */
public class TopicsMI_03_DHCPS_Frag extends Fragment {

    /**
     * The indent is resolved once per call, before inflation, and shared by every bullet below.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        //read the indent from dim XML
        int one_L1_indent =
                (int) getResources().getDimension(R.dimen.bullet_mi_L1_indent);

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_topics_mi_03__dhcps_,
                container, false);


        //Define indentation
        TextView bullet01 = view.findViewById(R.id.topics_mi_03_bullet01);
        // Copying the layout text into a SpannableString keeps its existing spans, including any
        // link spans the movement method below relies on.
        CharSequence bullet01str = bullet01.getText();
        SpannableString bullet01Span = new SpannableString(bullet01str);
        // The span covers the whole text with first-line margin 0 and rest-line margin
        // one_L1_indent; a 20.9 px dimension becomes 20 px after the cast.
        bullet01Span.setSpan(
                new LeadingMarginSpan.Standard(0, one_L1_indent),
                0, bullet01str.length(), 0
        );
        bullet01.setText(bullet01Span);
        // setMovementMethod lets taps reach the URL spans in this text; without it links render
        // but do nothing.
        bullet01.setMovementMethod(LinkMovementMethod.getInstance());

        TextView bullet03 = view.findViewById(R.id.topics_mi_03_bullet03);
        CharSequence bullet03str = bullet03.getText();
        SpannableString bullet03Span = new SpannableString(bullet03str);
        bullet03Span.setSpan(
                new LeadingMarginSpan.Standard(0, one_L1_indent),
                0, bullet03str.length(), 0
        );
        bullet03.setText(bullet03Span);
        // Links in this bullet become tappable the same way.
        bullet03.setMovementMethod(LinkMovementMethod.getInstance());

        // From here the bullets are only indented and get no movement method, so any link text in
        // them would not respond to taps.
        TextView bullet04 = view.findViewById(R.id.topics_mi_03_bullet04);
        CharSequence bullet04str = bullet04.getText();
        SpannableString bullet04Span = new SpannableString(bullet04str);
        bullet04Span.setSpan(
                new LeadingMarginSpan.Standard(0, one_L1_indent),
                0, bullet04str.length(), 0
        );
        bullet04.setText(bullet04Span);

        TextView bullet05 = view.findViewById(R.id.topics_mi_03_bullet05);
        CharSequence bullet05str = bullet05.getText();
        SpannableString bullet05Span = new SpannableString(bullet05str);
        bullet05Span.setSpan(
                new LeadingMarginSpan.Standard(0, one_L1_indent),
                0, bullet05str.length(), 0
        );
        bullet05.setText(bullet05Span);

        TextView bullet06 = view.findViewById(R.id.topics_mi_03_bullet06);
        CharSequence bullet06str = bullet06.getText();
        SpannableString bullet06Span = new SpannableString(bullet06str);
        bullet06Span.setSpan(
                new LeadingMarginSpan.Standard(0, one_L1_indent),
                0, bullet06str.length(), 0
        );
        bullet06.setText(bullet06Span);

        TextView bullet07 = view.findViewById(R.id.topics_mi_03_bullet07);
        CharSequence bullet07str = bullet07.getText();
        SpannableString bullet07Span = new SpannableString(bullet07str);
        bullet07Span.setSpan(
                new LeadingMarginSpan.Standard(0, one_L1_indent),
                0, bullet07str.length(), 0
        );
        bullet07.setText(bullet07Span);

        // The host attaches the returned view, since it was inflated unattached.
        return view;
    }
}
