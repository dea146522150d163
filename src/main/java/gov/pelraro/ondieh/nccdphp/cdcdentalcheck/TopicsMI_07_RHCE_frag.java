/*
 * Builds a topic page whose bullets sit at two nesting depths, giving each bullet paragraph a
 * hanging indent sized for its depth. onCreateView reads a level-one and a level-three indent,
 * inflates the layout and makes one text view's links respond to taps. It then copies each
 * bullet's text into a SpannableString, adds a LeadingMarginSpan with the matching indent and sets
 * it back. Bullets 01, 02 and 06 to 10 get the level-one indent, and bullets 03 to 05 get the
 * level-three indent.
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

public class TopicsMI_07_RHCE_frag extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both sizes come back as float pixels and the casts truncate them, for example 36.5 px
        // becomes 36.
        int bulletLevelOneIndent = (int) getResources().getDimension(R.dimen.bullet_mi_L1_indent);
        int bulletLevelThreeIndent = (int) getResources().getDimension(R.dimen.bullet_mi_L3_indent);
        // With false, the fragment manager attaches the returned view to the container.
        View rootView = inflater.inflate(R.layout.fragment_topics_mi_07__rhce_frag, container, false);

        TextView textView_01 = rootView.findViewById(R.id.topic_mi_07_link_01);
        // LinkMovementMethod lets clickable spans in this view react to taps.
        textView_01.setMovementMethod(LinkMovementMethod.getInstance());

        TextView bullet_level1_01 = rootView.findViewById(R.id.topics_mi_07_bullet01);
        SpannableString ss_bullet1 = new SpannableString(bullet_level1_01.getText());
        // First-line margin 0 with rest margin bulletLevelOneIndent creates the hanging indent
        // across the whole text range.
        ss_bullet1.setSpan(new LeadingMarginSpan.Standard(0, bulletLevelOneIndent), 0, bullet_level1_01.getText().length(), 0);
        bullet_level1_01.setText(ss_bullet1);

        TextView bullet_level1_02 = rootView.findViewById(R.id.topics_mi_07_bullet02);
        SpannableString ss_bullet2 = new SpannableString(bullet_level1_02.getText());
        ss_bullet2.setSpan(new LeadingMarginSpan.Standard(0, bulletLevelOneIndent), 0, bullet_level1_02.getText().length(), 0);
        bullet_level1_02.setText(ss_bullet2);

        // Ids keep counting, 03 to 05, while the indent switches to the deeper level; which dimen
        // a block passes decides the depth.
        TextView bullet_level3_01 = rootView.findViewById(R.id.topics_mi_07_bullet03);
        SpannableString ss_bullet3 = new SpannableString(bullet_level3_01.getText());
        // With a level-three indent of 48 px, a wrapped line of this bullet starts 48 px in while
        // its first line stays at 0.
        ss_bullet3.setSpan(new LeadingMarginSpan.Standard(0, bulletLevelThreeIndent), 0, bullet_level3_01.getText().length(), 0);
        bullet_level3_01.setText(ss_bullet3);

        TextView bullet_level3_02 = rootView.findViewById(R.id.topics_mi_07_bullet04);
        SpannableString ss_bullet4 = new SpannableString(bullet_level3_02.getText());
        ss_bullet4.setSpan(new LeadingMarginSpan.Standard(0, bulletLevelThreeIndent), 0, bullet_level3_02.getText().length(), 0);
        bullet_level3_02.setText(ss_bullet4);

        TextView bullet_level3_03 = rootView.findViewById(R.id.topics_mi_07_bullet05);
        SpannableString ss_bullet5 = new SpannableString(bullet_level3_03.getText());
        ss_bullet5.setSpan(new LeadingMarginSpan.Standard(0, bulletLevelThreeIndent), 0, bullet_level3_03.getText().length(), 0);
        bullet_level3_03.setText(ss_bullet5);

        // Back to the level-one indent for ids 06 to 10.
        TextView bullet_level1_03 = rootView.findViewById(R.id.topics_mi_07_bullet06);
        SpannableString ss_bullet6 = new SpannableString(bullet_level1_03.getText());
        ss_bullet6.setSpan(new LeadingMarginSpan.Standard(0, bulletLevelOneIndent), 0, bullet_level1_03.getText().length(), 0);
        bullet_level1_03.setText(ss_bullet6);

        TextView bullet_level1_04 = rootView.findViewById(R.id.topics_mi_07_bullet07);
        SpannableString ss_bullet7 = new SpannableString(bullet_level1_04.getText());
        ss_bullet7.setSpan(new LeadingMarginSpan.Standard(0, bulletLevelOneIndent), 0, bullet_level1_04.getText().length(), 0);
        bullet_level1_04.setText(ss_bullet7);

        TextView bullet_level1_05 = rootView.findViewById(R.id.topics_mi_07_bullet08);
        SpannableString ss_bullet8 = new SpannableString(bullet_level1_05.getText());
        ss_bullet8.setSpan(new LeadingMarginSpan.Standard(0, bulletLevelOneIndent), 0, bullet_level1_05.getText().length(), 0);
        bullet_level1_05.setText(ss_bullet8);

        TextView bullet_level1_06 = rootView.findViewById(R.id.topics_mi_07_bullet09);
        SpannableString ss_bullet9 = new SpannableString(bullet_level1_06.getText());
        ss_bullet9.setSpan(new LeadingMarginSpan.Standard(0, bulletLevelOneIndent), 0, bullet_level1_06.getText().length(), 0);
        bullet_level1_06.setText(ss_bullet9);

        TextView bullet_level1_07 = rootView.findViewById(R.id.topics_mi_07_bullet10);
        SpannableString ss_bullet10 = new SpannableString(bullet_level1_07.getText());
        ss_bullet10.setSpan(new LeadingMarginSpan.Standard(0, bulletLevelOneIndent), 0, bullet_level1_07.getText().length(), 0);
        bullet_level1_07.setText(ss_bullet10);

        // Every bullet is styled before the view is handed back.
        return rootView;
    }
}
