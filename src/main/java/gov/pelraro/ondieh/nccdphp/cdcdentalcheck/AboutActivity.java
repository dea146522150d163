/*
 * Shows a menu of four About headings, read from string resources, in a ListView and opens a
 * separate activity for the tapped row. The click handler picks the screen by row position, so the
 * order in which headings are added and the cases in the switch must change together.
 */
package gov.pelraro.ondieh.nccdphp.cdcdentalcheck;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * About. CONTAINER Activity.
 * <p>
 * 1. About Dental Check;
 * 2. Privacy Policy;
 * 3. Support;
 * 4. Disclaimer;
 *
 */
public class AboutActivity extends AppCompatActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        //AdapterView list
        // Construct the data source
        ArrayList<String> listHeadings = new ArrayList<String>();
        // Insertion order fixes each heading's position. Index 0 to 3 here must stay aligned with
        // the switch cases below, or a tap will open the wrong screen.
        listHeadings.add(getResources().getString(R.string.about_dentalcheck_title));
        listHeadings.add(getResources().getString(R.string.privacypolicy_title));
        listHeadings.add(getResources().getString(R.string.support_title));
        listHeadings.add(getResources().getString(R.string.disclaimer_title));
        // Create the adapter to convert the array to views
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, listHeadings);
        // Attach the adapter to a ListView
        ListView listViewAbout = findViewById(R.id.about_list);
        // simple_list_item_1 shows each string in a single TextView, so the rows show the headings
        // exactly as read from resources.
        listViewAbout.setAdapter(arrayAdapter);
        // ListView Item Click Listener
        listViewAbout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Maps the row position to its target screen. A position outside 0 to 3 matches no
                // case, and the tap does nothing. Each branch starts a new activity on top of this
                // one, so Back returns to this list.
                switch (position) {
                    case 0:
                        Intent aboutDentalCheckIntent = new Intent(AboutActivity.this, AboutDentalCheckActivity.class);
                        startActivity(aboutDentalCheckIntent);
                        break;
                    case 1:
                        Intent privacyPolicyIntent = new Intent(AboutActivity.this, AboutPrivacyPolicyActivity.class);
                        startActivity(privacyPolicyIntent);
                        break;
                    case 2:
                        Intent supportIntent = new Intent(AboutActivity.this, AboutSupportActivity.class);
                        startActivity(supportIntent);
                        break;
                    case 3:
                        Intent disclaimerIntent = new Intent(AboutActivity.this, AboutDisclaimerActivity.class);
                        startActivity(disclaimerIntent);
                        break;
                }
            }
        });
    }
}
