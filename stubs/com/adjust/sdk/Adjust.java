package com.adjust.sdk;

import android.util.Log;

/**
 * Stand-in for the Adjust attribution SDK (an outside ad-attribution service): it sends nothing
 * off this machine and logs each call under the tag "Adjust". No attribution server is here, so
 * getAttribution() answers null.
 */
public class Adjust {
    static final String TAG = "Adjust";

    public static void onCreate(AdjustConfig config) {
        Log.i(TAG, "onCreate " + config);
    }

    public static void onResume() {
        Log.i(TAG, "onResume");
    }

    public static void onPause() {
        Log.i(TAG, "onPause");
    }

    public static void setPushToken(String token) {
        Log.i(TAG, "setPushToken " + token);
    }

    public static void trackEvent(AdjustEvent event) {
        // A null event throws NullPointerException here, while Adjust itself rejects it with a
        // logged error.
        Log.i(TAG, "trackEvent " + event.eventToken);
    }

    public static AdjustAttribution getAttribution() {
        return null;
    }
}
