/*
 * Shows the privacy policy layout and enables tapping on links in five of its text views.
 */
package gov.pelraro.ondieh.nccdphp.cdcdentalcheck;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Privacy Policy. REPORT Activity.
 *
 */
public class AboutPrivacyPolicyActivity extends AppCompatActivity {

    /**
     * Space width for a bullet point.
     */
    private static final int bulletGapWidth = 12;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_privacy_policy);

        TextView tv_07 = findViewById(R.id.tv_pp_7);
        // Without LinkMovementMethod, link spans in these views are displayed but ignore taps.
        // Each view needs its own call.
        tv_07.setMovementMethod(LinkMovementMethod.getInstance());

        TextView tv_10 = findViewById(R.id.tv_pp_10);
        tv_10.setMovementMethod(LinkMovementMethod.getInstance());
        // WEB_URLS limits automatic linking to web addresses, so e-mail addresses and phone
        // numbers are not linked by this mask.
        tv_10.setAutoLinkMask(Linkify.WEB_URLS);

        TextView tv_12 = findViewById(R.id.tv_pp_12);
        tv_12.setMovementMethod(LinkMovementMethod.getInstance());

        TextView tv_08 = findViewById(R.id.tv_pp_08);
        tv_08.setMovementMethod(LinkMovementMethod.getInstance());

        TextView tv_09 = findViewById(R.id.tv_pp_09);
        tv_09.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
