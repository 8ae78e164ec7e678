/*
 * Writes the install referrer under the "referrer" key of the library's preferences.
 */
package master.app.libad.report;

import android.content.Context;

/**
 * Keeps the install referrer in the library's preferences.
 */
public class ReferrerReporter {
    private final Context context;

    private ReferrerReporter(Context context) {
        this.context = context;
    }

    public static ReferrerReporter getInstance(Context context) {
        // A new wrapper per call, holding only the given context.
        return new ReferrerReporter(context);
    }

    public void setReferrer(String referrer) {
        // Overwrites any earlier referrer.
        ReportPrefs.prefs(context).edit().putString("referrer", referrer).apply();
    }
}
