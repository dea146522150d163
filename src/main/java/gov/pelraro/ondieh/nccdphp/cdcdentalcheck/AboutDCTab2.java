/*
 * Inflates the How to use tab and applies the same hanging indent to its eleven paragraphs. Each
 * TextView's text is copied into a SpannableString, given a LeadingMarginSpan over its full
 * length, and set back. Lookups, span setup and setText run as separate passes over the same
 * eleven views, so a new paragraph needs matching lines in each pass.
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
 * Tab 2.
 * <p>
 * How to use, with indented paragraphs.
 *
 */
public class AboutDCTab2 extends Fragment {



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Converted once and shared by all eleven spans. The cast drops the fractional pixel, so
        // 16.5 becomes 16.
        final int internalBulletGapWidth = (int) getResources().getDimension(R.dimen.bullet_level_1_indent);

        // Inflate the layout for this fragment
        View myView = inflater.inflate(R.layout.fragment_about_dctab2, container, false);

        // Every id must exist in fragment_about_dctab2. A missing view gives null, and the getText
        // call below then throws.
        TextView tvHowTo01 = myView.findViewById(R.id.aboutHow_01);
        TextView tvHowTo02 = myView.findViewById(R.id.aboutHow_02);
        TextView tvHowTo03 = myView.findViewById(R.id.aboutHow_03);
        TextView tvHowTo04 = myView.findViewById(R.id.aboutHow_04);
        TextView tvHowTo05 = myView.findViewById(R.id.aboutHow_05);
        TextView tvHowTo06 = myView.findViewById(R.id.aboutHow_06);
        TextView tvHowTo07 = myView.findViewById(R.id.aboutHow_07);
        TextView tvHowTo08 = myView.findViewById(R.id.aboutHow_08);
        TextView tvHowTo09 = myView.findViewById(R.id.aboutHow_09);
        TextView tvHowTo10 = myView.findViewById(R.id.aboutHow_10);
        TextView tvHowTo11 = myView.findViewById(R.id.aboutHow_11);

        // The layout text is copied into a SpannableString, which accepts spans, so the margin
        // span can be attached before the text is set back.
        SpannableString span1= new SpannableString(tvHowTo01.getText());
        SpannableString span2= new SpannableString(tvHowTo02.getText());
        SpannableString span3= new SpannableString(tvHowTo03.getText());
        SpannableString span4= new SpannableString(tvHowTo04.getText());
        SpannableString span5= new SpannableString(tvHowTo05.getText());
        SpannableString span6= new SpannableString(tvHowTo06.getText());
        SpannableString span7= new SpannableString(tvHowTo07.getText());
        SpannableString span8= new SpannableString(tvHowTo08.getText());
        SpannableString span9= new SpannableString(tvHowTo09.getText());
        SpannableString span10= new SpannableString(tvHowTo10.getText());
        SpannableString span11= new SpannableString(tvHowTo11.getText());

        // The first line keeps indent 0, and wrapped lines are indented by the gap. The end index
        // is the view's text length, which equals the copy's length, so each span covers its whole
        // paragraph.
        span1.setSpan(new LeadingMarginSpan.Standard(0, internalBulletGapWidth), 0, tvHowTo01.getText().length(), 0);
        span2.setSpan(new LeadingMarginSpan.Standard(0, internalBulletGapWidth), 0, tvHowTo02.getText().length(), 0);
        span3.setSpan(new LeadingMarginSpan.Standard(0, internalBulletGapWidth), 0, tvHowTo03.getText().length(), 0);
        span4.setSpan(new LeadingMarginSpan.Standard(0, internalBulletGapWidth), 0, tvHowTo04.getText().length(), 0);
        span5.setSpan(new LeadingMarginSpan.Standard(0, internalBulletGapWidth), 0, tvHowTo05.getText().length(), 0);
        span6.setSpan(new LeadingMarginSpan.Standard(0, internalBulletGapWidth), 0, tvHowTo06.getText().length(), 0);
        span7.setSpan(new LeadingMarginSpan.Standard(0, internalBulletGapWidth), 0, tvHowTo07.getText().length(), 0);
        span8.setSpan(new LeadingMarginSpan.Standard(0, internalBulletGapWidth), 0, tvHowTo08.getText().length(), 0);
        span9.setSpan(new LeadingMarginSpan.Standard(0, internalBulletGapWidth), 0, tvHowTo09.getText().length(), 0);
        span10.setSpan(new LeadingMarginSpan.Standard(0, internalBulletGapWidth), 0, tvHowTo10.getText().length(), 0);
        span11.setSpan(new LeadingMarginSpan.Standard(0, internalBulletGapWidth), 0, tvHowTo11.getText().length(), 0);

        // Setting the spanned copy replaces the plain text. Without this pass the spans would
        // exist only on the copies, and nothing would change on screen.
        tvHowTo01.setText(span1);
        tvHowTo02.setText(span2);
        tvHowTo03.setText(span3);
        tvHowTo04.setText(span4);
        tvHowTo05.setText(span5);
        tvHowTo06.setText(span6);
        tvHowTo07.setText(span7);
        tvHowTo08.setText(span8);
        tvHowTo09.setText(span9);
        tvHowTo10.setText(span10);
        tvHowTo11.setText(span11);

        return myView;
    }
}
