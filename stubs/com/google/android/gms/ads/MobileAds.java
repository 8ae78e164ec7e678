package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Google Mobile Ads (an outside ad service): no ad server is reached. Its AdView
 * loads any request that has a unit id and shows a plain solid placeholder.
 */
public class MobileAds {

    public static void initialize(Context context, String applicationId) {
        Log.i("Ads", "initialize " + applicationId);
    }
}
