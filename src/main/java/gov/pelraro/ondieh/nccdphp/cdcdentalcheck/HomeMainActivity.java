/*
 * Shows the home screen with the number of saved checklists and opens the intro screen at most
 * once per app session, if the stored preference allows it. The buttons start the other screens.
 * The checklist data source is opened in onCreate and onResume and closed in onPause, so the count
 * is read only while it is open. The analytics SDK extensions are registered and started in
 * onCreate. After that, onResume records an "opened" action and onPause reports a lifecycle pause.
 */
package gov.pelraro.ondieh.nccdphp.cdcdentalcheck;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.Analytics;
import com.adobe.marketing.mobile.Identity;
import com.adobe.marketing.mobile.InvalidInitException;
import com.adobe.marketing.mobile.Lifecycle;
import com.adobe.marketing.mobile.LoggingMode;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.Signal;
import com.adobe.marketing.mobile.UserProfile;

import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.db.ChecklistDataSource;

import java.util.HashMap;
import java.util.Map;

public class HomeMainActivity extends AppCompatActivity {

    TextView numberOfListsTV;
    String numberOfchecklists;
    /**
     * Shared instance from ChecklistDataSource.getInstance; its open and close calls follow this
     * activity's resume and pause.
     */
    ChecklistDataSource _checklistDataSource;

    public static final String TAG = "apptag";
    //Signifies whether the intro screen should open on app launch
    public static final String IS_INTRO_ON = "isIntroScreenOn";
    /**
     * Request code used when the intro is started for a result; onActivityResult does not branch
     * on it.
     */
    public static final int INTRO_RESULT = 3;
    /**
     * Name of the private preferences file; IntroAppActivity writes IS_INTRO_ON into the same file
     * through this constant, so both sides stay in step.
     */
    public static final String STORE = "gov.pelraro.ondieh.nccdphp.cdcdentalcheck.STORE";

    /**
     * Copy of the stored preference, read in onCreate and reused in onResume; it defaults to true,
     * so the intro shows until the user opts out.
     */
    private boolean isIntroScreenOn = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the layout is inflated with
        // it.
        setTheme(R.style.AppTheme);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_main);

        // Instantiate a shared preference object to store data
        SharedPreferences store = this.getSharedPreferences(STORE, MODE_PRIVATE);

        //Open intro splash screen
        isIntroScreenOn = store.getBoolean(IS_INTRO_ON, true);
        if (isIntroScreenOn){
            // The static session flag is set before the launch, so the same check in onResume,
            // which runs right after onCreate, does not start a second intro.
            if (DentalCheckApplication.introScreenWasSeenInSession == false){
                DentalCheckApplication.introScreenWasSeenInSession = true;
                Intent introOpenIntent = new Intent(this, IntroAppActivity.class);
                startActivityForResult(introOpenIntent, INTRO_RESULT);
            }
        }

        // Opened here so the count can be read at once; onResume opens it again and onPause closes
        // it.
        _checklistDataSource = ChecklistDataSource.getInstance(this);
        _checklistDataSource.open();
        // The count becomes text for the view, for example 3 saved checklists show as "3".
        numberOfchecklists = String.valueOf(_checklistDataSource.getChecklistCount()); //Get number of checklists
        numberOfListsTV = findViewById(R.id.numberOfLists);
        numberOfListsTV.setText(numberOfchecklists);

        //Implement the analytics and notify on start of application
        MobileCore.setApplication(getApplication());
        MobileCore.setLogLevel(LoggingMode.DEBUG);

               // Each registerExtension call can throw InvalidInitException, so all of them sit in
               // one try; configuration runs in the start callback once the core has started.
               try {
            Analytics.registerExtension();
            UserProfile.registerExtension();
            Identity.registerExtension();
            Lifecycle.registerExtension();
            Signal.registerExtension();

            MobileCore.start(new AdobeCallback() {
                @Override
                public void call(Object o) {
                    MobileCore.configureWithAppID("YOUR_ADOBE_LAUNCH_APP_ID");
                }
            });
        }

               catch(InvalidInitException invalid){};

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void newChecklist (View view){
        Intent toNewChecklistIntent = new Intent(this, NewChecklistActivity.class);
        startActivity(toNewChecklistIntent);
    }

    public void allChecklists (View view){
        Intent toAllChecklistsIntent = new Intent(this, AllChecklistsActivity.class);
        startActivity(toAllChecklistsIntent);
    }

    public void about (View view){
        Intent toAboutIntent = new Intent(this, AboutActivity.class);
        startActivity(toAboutIntent);
    }

    public void resources (View view){
        Intent toResourcesIntent = new Intent(this, ResourcesActivity.class);
        startActivity(toResourcesIntent);
    }


    @Override
    protected void onPause() {
        super.onPause();

        // Pairs with open() in onResume, so the count must not be read between here and the next
        // resume.
        _checklistDataSource.close();
        MobileCore.lifecyclePause();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // onCreate has already set the session flag on a normal launch, so this branch starts the
        // intro only if that flag is still false when the activity resumes.
        if (this.isIntroScreenOn){
            if (DentalCheckApplication.introScreenWasSeenInSession == false){
                DentalCheckApplication.introScreenWasSeenInSession = true;
                Intent introOpenIntent = new Intent(this, IntroAppActivity.class);
                startActivityForResult(introOpenIntent, INTRO_RESULT);
            }
        }
        _checklistDataSource.open();
        // Re-read on every resume, so a checklist saved in NewChecklistActivity is counted when
        // the user comes back here.
        numberOfchecklists = String.valueOf(_checklistDataSource.getChecklistCount()); //Get number of checklists
        numberOfListsTV.setText( numberOfchecklists);

        //Adobe analytics data
        Map<String, String> data = new HashMap<>();

        data.put("gov.pelraro.appname", "App Name");

         // Sent on every resume, so returning from any child screen records this action again.
         MobileCore.trackAction("DentalCheck opened", data);
    }
}
