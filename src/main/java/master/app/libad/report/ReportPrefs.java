/*
 * Wraps the "libad" preferences file, which AdSettings and ReferrerReporter also reach through
 * prefs(), so all three read and write one store. Setters use apply, which updates memory at once
 * and writes to disk later. The device getters read Build and Settings.Secure, and
 * TelephonyManager only when telephony() allows it.
 */
package master.app.libad.report;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * The library's SharedPreferences, and the device identifiers the reports use. No getter returns
 * null: "" stands for what the device does not give.
 */
public class ReportPrefs {
    /**
     * Tests open the same name directly to read stored values.
     */
    static final String NAME = "libad";

    private final Context context;
    private final SharedPreferences prefs;

    private ReportPrefs(Context context) {
        // The application context keeps the wrapper from holding on to an activity.
        this.context = context.getApplicationContext();
        this.prefs = this.context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Cheap: the framework keeps one SharedPreferences per name.
     */
    public static ReportPrefs getInstance(Context context) {
        return new ReportPrefs(context);
    }

    /**
     * Package-private shortcut that AdSettings and ReferrerReporter use for the raw preferences.
     */
    static SharedPreferences prefs(Context context) {
        return getInstance(context).prefs;
    }

    public void setNetwork(String network) {
        prefs.edit().putString("network", network).apply();
    }

    public void setTrackerName(String trackerName) {
        prefs.edit().putString("tracker_name", trackerName).apply();
    }

    public long getTestEventTime() {
        // 0 means no test event has been recorded yet.
        return prefs.getLong("test_event_time", 0);
    }

    public void setTestEventTime(long time) {
        prefs.edit().putLong("test_event_time", time).apply();
    }

    public String getDevice() {
        return orEmpty(Build.DEVICE);
    }

    public String getAndroidId() {
        return orEmpty(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public String getSerialNo() {
        return orEmpty(Build.SERIAL);
    }

    public String getImei() {
        TelephonyManager tm = telephony();
        return tm == null ? "" : orEmpty(tm.getDeviceId());
    }

    public String getImsi() {
        TelephonyManager tm = telephony();
        return tm == null ? "" : orEmpty(tm.getSubscriberId());
    }

    /**
     * Null unless the app holds READ_PHONE_STATE; from API 29 on, ordinary apps may not read the
     * ids at all.
     */
    private TelephonyManager telephony() {
        // Worked case: on API 28 with the permission granted the manager comes back; on API 29
        // null comes back before the permission is looked at, so getImei and getImsi give "".
        if (Build.VERSION.SDK_INT >= 29 || context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
