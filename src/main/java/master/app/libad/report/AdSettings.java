/*
 * Singleton that reads the two country lists from the library's preferences file, with a fixed
 * default for each when nothing is stored.
 */
package master.app.libad.report;

import android.content.Context;

/**
 * Country lists, comma separated lowercase codes, from the library's preferences.
 */
public class AdSettings {

    private static AdSettings instance = new AdSettings();

    public static AdSettings getInstance() {
        return instance;
    }

    private AdSettings() {
    }

    public String getPrimaryCountries(Context context) {
        // Gives "us" while "primary_countries" was never written; the secondary list gives "br"
        // the same way.
        return ReportPrefs.prefs(context).getString("primary_countries", "us");
    }

    public String getSecondaryCountries(Context context) {
        return ReportPrefs.prefs(context).getString("secondary_countries", "br");
    }
}
