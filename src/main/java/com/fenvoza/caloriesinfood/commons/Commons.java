package com.fenvoza.caloriesinfood.commons;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class Commons {

    private static final String PREFERENCES = "cif_preferences";
    private static final String KEY_FIRST_RUN = "first_run";

    /**
     * True on the app's first run only; the answer is remembered from then on.
     */
    public static boolean ifFirstRun(Context context){
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        boolean firstRun = preferences.getBoolean(KEY_FIRST_RUN, true);
        if (firstRun) {
            preferences.edit().putBoolean(KEY_FIRST_RUN, false).apply();
        }
        return firstRun;
    }

    /**
     * Opens a share chooser carrying the store link of the given package.
     */
    public static void openShareIntent(Activity activity, String packageName){
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + packageName);
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
