/*
 * Opens the glossary as a web page in a full-screen WebView, choosing the Spanish or the default
 * page from the device language. A missing connection only triggers a short toast, and the page
 * load is still attempted.
 */
package gov.pelraro.ondieh.nccdphp.cdcdentalcheck;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.general.DetectInternetConnection;

import java.util.Locale;

/**
 * Glossary. REPORT Activity.
 * <p>
 * Glossary of terminology of Infection Prevention and Control management;
 */

public class AboutGlossaryActivity extends AppCompatActivity {

    /**
     * Read once when the instance is created. getLanguage returns just the language code, so a
     * Spanish locale such as es-MX also selects the Spanish page.
     */
    public String locale = Locale.getDefault().getLanguage();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_glossary);

        if (!DetectInternetConnection.checkInternetConnection(this)) {
            Toast.makeText(getApplicationContext(), R.string.not_connected_to_internet, Toast.LENGTH_SHORT).show();
        }

        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Replaces the layout set above with the WebView, so only the web page is shown.
        setContentView(webView);
        //set url based on current language setting
        if("es".equals(locale)){
            webView.loadUrl("https://www.pelraro.gov/oralhealth/spanish/IPC-glossary-sp.html");
        } else{
            webView.loadUrl("https://www.pelraro.gov/oralhealth/infectioncontrol/glossary.htm");
        }
    }
}
