/*
 * Wraps the runtime permission check and request for this app. hasPermission reports whether the
 * permission is granted. askForPermission requests it only when it is not granted, showing a
 * message through Toaster first if the system says a rationale is due.
 */
package com.fenvoza.caloriesinfood.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionUtil {

    /**
     * Sent with every request; the activity's onRequestPermissionsResult receives it to match the
     * answer.
     */
    public static int REQUEST_CODE = 2222;

    private PermissionUtil(){

    }

    public static boolean hasPermission(Context context, String permission){
        boolean state = false;
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            state = true;
        }

        return state;
    }

    public static void askForPermission(Activity context, String permission){
        // When the permission is already granted, nothing is requested and no callback follows.
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(context, permission)) {
                // Show an explanation to the user, then request the permission.
                Toaster.showMessage(context, "This app needs storage permission to operate properly.");
                // Both branches request the permission, so the rationale case differs only by the
                // message. Toaster shows that message only while AppConfig.DEBUG is true.
                ActivityCompat.requestPermissions(context, new String[]{permission}, REQUEST_CODE);
            } else {

                // No explanation needed, we can request the permission.

                ActivityCompat.requestPermissions(context, new String[]{permission}, REQUEST_CODE);
            }
        }
    }
}
