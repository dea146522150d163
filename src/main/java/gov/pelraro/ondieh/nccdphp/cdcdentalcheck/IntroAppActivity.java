package gov.pelraro.ondieh.nccdphp.cdcdentalcheck;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.BulletSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Intro screen started by HomeMainActivity for INTRO_RESULT. Its checkbox controls whether later
 * launches show it again.
 */
public class IntroAppActivity extends AppCompatActivity {
    /**
     * BulletSpan takes this gap in pixels, not dp, so the spacing differs across screen densities.
     */
    private static final int bulletGapWidth = 12;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_app);

        ActionBar actionBar = getSupportActionBar();
        // The action bar is null when the theme has none, hence the check before hiding it.
        if(actionBar != null){
            actionBar.hide();
        }

        /// Find the Views in the layout
        /*
         * Set up the Views to display bullet points
         *
         */
        // Find bullet1 TextView
        TextView bullet1 = findViewById(R.id.bullet1);
        // Create a new SpannableString from the TextView text
        SpannableString bullet1Span = new SpannableString(bullet1.getText());
        // Set the BulletSpan
        bullet1Span.setSpan(new BulletSpan(bulletGapWidth), 0, bullet1.getText().length(), 0);
        // Text with an applied span is can be applied to a TextView
        bullet1.setText(bullet1Span);

        // Find bullet2 TextView
        TextView bullet2 = findViewById(R.id.bullet2);
        // Create a new SpannableString from the TextView text
        SpannableString bullet2Span = new SpannableString(bullet2.getText());
        // Set the BulletSpan
        bullet2Span.setSpan(new BulletSpan(bulletGapWidth), 0, bullet2.getText().length(), 0);
        // Text with an applied span is can be applied to a TextView
        bullet2.setText(bullet2Span);

        // Find bullet3 TextView
        TextView bullet3 = findViewById(R.id.bullet3);
        // Create a new SpannableString from the TextView text
        SpannableString bullet3Span = new SpannableString(bullet3.getText());
        // Set the BulletSpan
        bullet3Span.setSpan(new BulletSpan(bulletGapWidth), 0, bullet3.getText().length(), 0);
        // Text with an applied span is can be applied to a TextView
        bullet3.setText(bullet3Span);

        // Find bullet4 TextView
        TextView bullet4 = findViewById(R.id.bullet4);
        // Create a new SpannableString from the TextView text
        SpannableString bullet4Span = new SpannableString(bullet4.getText());
        // Set the BulletSpan
        bullet4Span.setSpan(new BulletSpan(bulletGapWidth), 0, bullet4.getText().length(), 0);
        // Text with an applied span is can be applied to a TextView
        bullet4.setText(bullet4Span);

    }

    /**
     * Back sends the whole task to the background instead of going on to the home screen. finish
     * then removes the intro, so a later return shows the home screen, and the session flag keeps
     * the intro from reopening.
     */
    @Override
    public void onBackPressed(){
        setResult(Activity.RESULT_CANCELED);
        moveTaskToBack(true);
        finish();
    }

    public void checkBoxClick(View view){
        CheckBox chk = (CheckBox) view;
        // Store user preference to show intro on app launch
        SharedPreferences sharedPref = getSharedPreferences(HomeMainActivity.STORE, MODE_PRIVATE);
        SharedPreferences.Editor introEditor = sharedPref.edit();
        // The stored value is the inverse of the checkbox, so ticked means no intro on later
        // launches. Every click overwrites it, so the last state wins, and apply writes it
        // asynchronously.
        introEditor.putBoolean(HomeMainActivity.IS_INTRO_ON, !chk.isChecked()); // Intro on: false => No intro splash screen on app launch
        introEditor.apply();
    }
    public void getStartedTap(View view){
        // HomeMainActivity only passes this result on to super, so OK and CANCELED lead to the
        // same outcome there.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
