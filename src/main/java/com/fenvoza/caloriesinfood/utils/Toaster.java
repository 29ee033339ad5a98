/*
 * Shows a long toast, but only while AppConfig.DEBUG is true; otherwise the call does nothing.
 */
package com.fenvoza.caloriesinfood.utils;

import android.content.Context;
import android.widget.Toast;

import com.fenvoza.caloriesinfood.config.AppConfig;

public class Toaster {

    public static void showMessage(Context context, String message){
        if(AppConfig.DEBUG) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }
}
