// Stand-in for the Adobe Mobile SDK (not served by the registry here): only the members
// HomeMainActivity calls; it logs what it is given instead of sending it to Adobe.
package com.adobe.marketing.mobile;

public class Signal {
    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension("Signal");
    }
}
