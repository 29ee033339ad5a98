/*
 * Shows a short toast for the given message, with no debug gate.
 */
package xyz.calvitra.ael.commons.utils;

import android.content.Context;
import android.widget.Toast;

public class UIUtils {

    public static void showToast(Context context, String message){
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
