// Stand-in for the Adobe Mobile SDK (not served by the registry here): only the members
// HomeMainActivity calls; it logs what it is given instead of sending it to Adobe.
package com.adobe.marketing.mobile;

import android.app.Application;
import android.util.Log;

import java.util.Map;

public class MobileCore {
    private static final String TAG = "AdobeMobileCore";

    public static void setApplication(Application application) {
        Log.d(TAG, "application " + application.getPackageName());
    }

    public static void setLogLevel(LoggingMode mode) {
        Log.d(TAG, "log level " + mode);
    }

    static void registerExtension(String name) {
        Log.d(TAG, "extension " + name);
    }

    public static void start(AdobeCallback callback) {
        Log.d(TAG, "start");
        callback.call(null);
    }

    public static void configureWithAppID(String appId) {
        Log.d(TAG, "app id " + appId);
    }

    public static void lifecyclePause() {
        Log.d(TAG, "lifecycle pause");
    }

    public static void trackAction(String action, Map<String, String> contextData) {
        Log.d(TAG, "action " + action + " " + contextData);
    }
}
