// Stand-in for Google's ads SDK, which is not served here: there is no ad server to start.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}
