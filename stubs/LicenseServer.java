// STAND-IN, not the app's code. The app asks a licence server to activate a key for its machine code
// (LicenseDialogFragment's confirm button, ClickHandler2) and whether this machine is activated
// (LicenseCoordinator.isActivated). The server's address and protocol are lost with the app's hidden
// strings, so this stand-in answers for it: it accepts no key and knows no activation. It makes no key
// and lets nothing pass the licence gate. the pom adds stubs/ to the sources;
// the README names it.
package app.core;

import android.content.Context;

public final class LicenseServer {
    // Asks to activate key for machineCode; the reply is the refusal the dialog shows.
    public static String activate(String machineCode, String key) {
        return "licence server stand-in (stubs/LicenseServer.java): no key is accepted";
    }

    // Whether this install holds an activation the server accepted.
    public static boolean isActivated(Context context, long now) {
        return false;
    }
}
