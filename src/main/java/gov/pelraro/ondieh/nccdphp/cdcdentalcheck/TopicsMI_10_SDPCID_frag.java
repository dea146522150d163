/*
 * Builds the view for one more-info topic screen. It inflates a fixed layout, makes the links
 * label respond to taps, and gives each of nine bullet text views a hanging indent. For the
 * indent, each bullet's text is wrapped in a SpannableString carrying a LeadingMarginSpan: the
 * first line starts at zero and later lines start at the indent from the dimension resource, so
 * wrapped lines line up past the bullet. The fragment keeps no fields, so all of this is redone
 * every time the view is created.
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

public class TopicsMI_10_SDPCID_frag extends Fragment {

    /**
     * The fragment framework needs a public no-argument constructor so it can re-create this
     * fragment, for example after the device is rotated.
     */
    public TopicsMI_10_SDPCID_frag() {
    }

    /**
     * The framework calls this when it needs the view. getDimension returns pixels as a float, and
     * the cast drops the fraction, so 17.6 px becomes an indent of 17 px.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Specify L1 bullet indent
        int L1BulletIndent = (int)getResources().getDimension(R.dimen.bullet_mi_L1_indent);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_topics_mi_10__sdcpid_frag, container, false);

        TextView linksLabel = view.findViewById(R.id.topic_mi_10_links);
        // Without a LinkMovementMethod, any link spans in this label's text are drawn but do
        // nothing when tapped.
        linksLabel.setMovementMethod(LinkMovementMethod.getInstance());

        TextView txtBullet01 = view.findViewById(R.id.topics_mi_10_bullet01);
        // The span has to sit on a Spannable copy of the text the layout already set, and the copy
        // keeps any spans that text already carries.
        SpannableString ss01 = new SpannableString(txtBullet01.getText());
        // Standard(0, indent) indents only the lines after the first, across the whole text from 0
        // to its length. With an indent of 20 px, a bullet that wraps onto three lines draws line
        // one at 0 px and lines two and three at 20 px.
        ss01.setSpan(new LeadingMarginSpan.Standard(0, L1BulletIndent), 0, txtBullet01.getText().length(), 0);
        // The indent only shows once the span-bearing copy is set back on the view.
        txtBullet01.setText(ss01);

        TextView txtBullet02 = view.findViewById(R.id.topics_mi_10_bullet02);
        SpannableString ss02 = new SpannableString(txtBullet02.getText());
        ss02.setSpan(new LeadingMarginSpan.Standard(0, L1BulletIndent), 0, txtBullet02.getText().length(), 0);
        txtBullet02.setText(ss02);

        TextView txtBullet03 = view.findViewById(R.id.topics_mi_10_bullet03);
        SpannableString ss03 = new SpannableString(txtBullet03.getText());
        ss03.setSpan(new LeadingMarginSpan.Standard(0, L1BulletIndent), 0, txtBullet03.getText().length(), 0);
        txtBullet03.setText(ss03);

        TextView txtBullet04 = view.findViewById(R.id.topics_mi_10_bullet04);
        SpannableString ss04 = new SpannableString(txtBullet04.getText());
        ss04.setSpan(new LeadingMarginSpan.Standard(0, L1BulletIndent), 0, txtBullet04.getText().length(), 0);
        txtBullet04.setText(ss04);

        TextView txtBullet05 = view.findViewById(R.id.topics_mi_10_bullet05);
        SpannableString ss05 = new SpannableString(txtBullet05.getText());
        ss05.setSpan(new LeadingMarginSpan.Standard(0, L1BulletIndent), 0, txtBullet05.getText().length(), 0);
        txtBullet05.setText(ss05);

        TextView txtBullet06 = view.findViewById(R.id.topics_mi_10_bullet06);
        SpannableString ss06 = new SpannableString(txtBullet06.getText());
        ss06.setSpan(new LeadingMarginSpan.Standard(0, L1BulletIndent), 0, txtBullet06.getText().length(), 0);
        txtBullet06.setText(ss06);

        TextView txtBullet07 = view.findViewById(R.id.topics_mi_10_bullet07);
        SpannableString ss07 = new SpannableString(txtBullet07.getText());
        ss07.setSpan(new LeadingMarginSpan.Standard(0, L1BulletIndent), 0, txtBullet07.getText().length(), 0);
        txtBullet07.setText(ss07);

        TextView txtBullet08 = view.findViewById(R.id.topics_mi_10_bullet08);
        SpannableString ss08 = new SpannableString(txtBullet08.getText());
        ss08.setSpan(new LeadingMarginSpan.Standard(0, L1BulletIndent), 0, txtBullet08.getText().length(), 0);
        txtBullet08.setText(ss08);

        TextView txtBullet09 = view.findViewById(R.id.topics_mi_10_bullet09);
        SpannableString ss09 = new SpannableString(txtBullet09.getText());
        ss09.setSpan(new LeadingMarginSpan.Standard(0, L1BulletIndent), 0, txtBullet09.getText().length(), 0);
        txtBullet09.setText(ss09);

        // The fragment manager places the returned view into the container, which is why inflate
        // was called with attachToRoot set to false.
        return view;
    }
}
