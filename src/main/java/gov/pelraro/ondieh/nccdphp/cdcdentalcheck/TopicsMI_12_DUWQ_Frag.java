/*
 * Inflates the layout for one more-info topic and enables tapping of links in its links label. It
 * gives four bullet text views a hanging indent, so that wrapped lines start at the indent
 * dimension while each first line stays at the left edge.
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

public class TopicsMI_12_DUWQ_Frag extends Fragment {

    /**
     * A public no-argument constructor lets the framework re-create the fragment after the
     * activity is recreated.
     */
    public TopicsMI_12_DUWQ_Frag() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Specify L1 bullet indent
        int L1BulletIndent = (int)getResources().getDimension(R.dimen.bullet_mi_L1_indent);

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_topics_mi_12__duwq_, container, false);

        TextView linksLabel = view.findViewById(R.id.topic_mi_12_links);
        // Taps on links in this label do nothing unless a LinkMovementMethod is set.
        linksLabel.setMovementMethod(LinkMovementMethod.getInstance());

        TextView txtBullet01 = view.findViewById(R.id.topics_mi_12_bullet01);
        SpannableString ss01 = new SpannableString(txtBullet01.getText());
        // With an indent of 16 px, the second and later lines of this bullet start 16 px in, and
        // the first line starts at 0.
        ss01.setSpan(new LeadingMarginSpan.Standard(0, L1BulletIndent), 0, txtBullet01.getText().length(), 0);
        txtBullet01.setText(ss01);

        TextView txtBullet02 = view.findViewById(R.id.topics_mi_12_bullet02);
        SpannableString ss02 = new SpannableString(txtBullet02.getText());
        ss02.setSpan(new LeadingMarginSpan.Standard(0, L1BulletIndent), 0, txtBullet02.getText().length(), 0);
        txtBullet02.setText(ss02);

        TextView txtBullet03 = view.findViewById(R.id.topics_mi_12_bullet03);
        SpannableString ss03 = new SpannableString(txtBullet03.getText());
        ss03.setSpan(new LeadingMarginSpan.Standard(0, L1BulletIndent), 0, txtBullet03.getText().length(), 0);
        txtBullet03.setText(ss03);

        TextView txtBullet04 = view.findViewById(R.id.topics_mi_12_bullet04);
        SpannableString ss04 = new SpannableString(txtBullet04.getText());
        ss04.setSpan(new LeadingMarginSpan.Standard(0, L1BulletIndent), 0, txtBullet04.getText().length(), 0);
        txtBullet04.setText(ss04);

        // The fragment manager attaches the returned view to the container.
        return view;
    }
}
