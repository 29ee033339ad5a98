// Stand-in for the SMR earn-by-sharing sign-up and analytics client; neither it nor its server is
// served here. It keeps the client id and the user's name, and writes each event to the Android
// log under "SMR" in place of sending it.
package xyz.calvitra.smr;

import android.content.Context;
import android.util.Log;

import xyz.calvitra.ael.domains.Event;

public class SMR {
    private static String clientId;
    private static String userName;

    public static void initialize(Context context, String clientId, String clientSecret) {
        SMR.clientId = clientId;
    }

    public static void setUser(Context context, String name) {
        userName = name;
    }

    public static void logOnline(Context context, Event event) {
        Log.i("SMR", "client " + clientId + " user " + userName + ": event " + event.getTag() + " #" + event.getId());
    }
}
