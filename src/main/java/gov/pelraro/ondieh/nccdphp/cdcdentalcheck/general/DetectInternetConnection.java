/*
 * Reports whether the device has a network that is both available and connected, by asking the
 * system connectivity service through the given Context.
 */
package gov.pelraro.ondieh.nccdphp.cdcdentalcheck.general;

import android.content.Context;
import android.net.ConnectivityManager;

public class DetectInternetConnection {
    // check if the internet is enabled and connected to the internet
    public static boolean checkInternetConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // The null test comes first so the && chain stops before isAvailable or isConnected is
        // called on a missing network; each test queries getActiveNetworkInfo anew.
        return ((connectivityManager.getActiveNetworkInfo() != null) &&
                connectivityManager.getActiveNetworkInfo().isAvailable() &&
                connectivityManager.getActiveNetworkInfo().isConnected());
    }
}
