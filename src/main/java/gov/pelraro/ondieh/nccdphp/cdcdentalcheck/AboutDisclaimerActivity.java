/*
 * Shows the disclaimer layout and makes links inside one of its text views respond to taps.
 */
package gov.pelraro.ondieh.nccdphp.cdcdentalcheck;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Disclaimer. REPORT Activity.
 *
 */
public class AboutDisclaimerActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_disclaimer);

        TextView aboutTvEmail = findViewById(R.id.tv_pp_02);
        // LinkMovementMethod lets link spans already in the text react to touches. Without it, the
        // links render but cannot be tapped.
        aboutTvEmail.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
