/*
 * Inflates the support layout and gives its first support text view a link movement method, so
 * link spans in that text respond to taps instead of only being drawn.
 */
package gov.pelraro.ondieh.nccdphp.cdcdentalcheck;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Support. REPORT Activity.
 *
 */
public class AboutSupportActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_support);

        TextView supportTvEmail = findViewById(R.id.tv_support_01);
        supportTvEmail.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
