package gov.pelraro.ondieh.nccdphp.cdcdentalcheck;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps its context for the classes that have none of their own
 * (ElementProvider, HtmlTemplate) and whether the intro screen was seen in this session.
 */
public class DentalCheckApplication extends Application {

    private static Context _context;

    //Set once the intro screen has opened in this run of the app
    public static boolean introScreenWasSeenInSession = false;

    @Override
    public void onCreate() {
        super.onCreate();
        _context = getApplicationContext();
    }

    public static Context getContext() {
        return _context;
    }
}
