/*
 * Connects the app to the Adjust SDK and copies attribution data into ReportPrefs. init must run
 * first: it builds the config (sandbox in debug builds), registers a listener that stores the
 * network and tracker name whenever attribution changes, passes on the Firebase push token,
 * applies the app secret only when all its parts are valid, starts the SDK and copies any
 * attribution already known. trackEvent sends a single event token, and checkTestUser uses it to
 * report one test-user event for devices whose stored identifiers carry a marker.
 */
package master.app.libad.report;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;
import com.google.firebase.iid.FirebaseInstanceId;

import master.app.libad.common.BuildConfig;
import master.app.libad.config.AdKeys;

public class AdjustReporter {

    private static AdjustReporter instance = new AdjustReporter();

    public static AdjustReporter getInstance() {
        return instance;
    }

    private AdjustReporter() {
    }

    /**
     * Kept so that the attribution callback, which can fire after init returns, can still reach
     * ReportPrefs.
     */
    private Context context;

    public void init(Context context) {
        this.context = context;
        String appToken = AdKeys.ADJUST_APP_TOKEN;
        String environment = BuildConfig.DEBUG ? AdjustConfig.ENVIRONMENT_SANDBOX : AdjustConfig.ENVIRONMENT_PRODUCTION;
        AdjustConfig config = new AdjustConfig(this.context, appToken, environment, true);
        if (BuildConfig.DEBUG) {
            config.setLogLevel(LogLevel.VERBOSE);
        }
        config.setOnAttributionChangedListener(new OnAttributionChangedListener() {
            @Override
            public void onAttributionChanged(AdjustAttribution attribution) {
                if (BuildConfig.DEBUG) {
                    Log.d("ReportUtils", "onAttributionChanged:"+attribution.toString()+",adgroup:"+attribution.adgroup+",adid:"+attribution.adid+",campaign:"+attribution.campaign+
                            ",clickLabel:"+attribution.clickLabel+",creative:"+attribution.creative+",network:"+attribution.network+",trackerName:"+attribution.trackerName+",trackerToken:"+attribution.trackerToken);
                }
                // Each change overwrites the stored values, so the prefs always hold the most
                // recently reported attribution.
                ReportPrefs.getInstance(AdjustReporter.this.context).setNetwork(attribution.network);
                ReportPrefs.getInstance(AdjustReporter.this.context).setTrackerName(attribution.trackerName);
            }
        });

        config.setReadMobileEquipmentIdentity(false);

        String token = FirebaseInstanceId.getInstance().getToken();
        // A null or empty token is skipped rather than sent.
        if(!TextUtils.isEmpty(token)) {
            Adjust.setPushToken(token);
        }

        String secretId = AdKeys.SECRET_ID;
        String info1 = AdKeys.SECRET_INFO1;
        String info2 = AdKeys.SECRET_INFO2;
        String info3 = AdKeys.SECRET_INFO3;
        String info4 = AdKeys.SECRET_INFO4;

        if (BuildConfig.DEBUG) {
            Log.d("ReportUtils", "app secret present:"+!TextUtils.isEmpty(secretId));
        }

        // the app secret is only applied when all five parts are numeric
        if(!TextUtils.isEmpty(secretId) && !TextUtils.isEmpty(info1) && !TextUtils.isEmpty(info2)
                && !TextUtils.isEmpty(info3) && !TextUtils.isEmpty(info4) && TextUtils.isDigitsOnly(secretId) && TextUtils.isDigitsOnly(info1)
                && TextUtils.isDigitsOnly(info2) && TextUtils.isDigitsOnly(info3) && TextUtils.isDigitsOnly(info4)) {
            // isDigitsOnly rejects signs, so every parsed value is non-negative; a digit string
            // too long for a long makes parseLong throw NumberFormatException, which is not caught
            // here and leaves init.
            long secretIdLong = Long.parseLong(secretId);
            long info1IdLong = Long.parseLong(info1);
            long info2IdLong = Long.parseLong(info2);
            long info3IdLong = Long.parseLong(info3);
            long info4IdLong = Long.parseLong(info4);
            config.setAppSecret(secretIdLong, info1IdLong, info2IdLong, info3IdLong, info4IdLong);
            if (BuildConfig.DEBUG) {
                Log.d("ReportUtils", "app secret set");
            }
        }

        // onCreate takes the finished config, so every setting above has to be applied before this
        // call.
        Adjust.onCreate(config);

        // Copies the attribution known at start-up into ReportPrefs; a null result is skipped,
        // which leaves earlier stored values unchanged.
        AdjustAttribution attribution = Adjust.getAttribution();
        if (attribution != null) {
            if (BuildConfig.DEBUG) {
                Log.d("ReportUtils", "attribution:"+attribution.toString());
            }
            ReportPrefs.getInstance(context).setNetwork(attribution.network);
            ReportPrefs.getInstance(context).setTrackerName(attribution.trackerName);
        }
    }

    private static String lastToken = "";

    /**
     * Builds a new AdjustEvent with no extra parameters on each call.
     */
    public void trackEvent(String eventToken) {
        if (BuildConfig.DEBUG) {
            Log.d("ReportUtils", "eventToken:"+eventToken);
        }
        Adjust.trackEvent(new AdjustEvent(eventToken));
    }

    public void checkTestUser(Context context) {

        // Each identifier is lowercased so the marker check ignores case, e.g. "ABC-TEST123"
        // matches; the imsi is also trimmed first.
        String device = ReportPrefs.getInstance(context).getDevice().toLowerCase();
        String androidId = ReportPrefs.getInstance(context).getAndroidId().toLowerCase();
        String imei = ReportPrefs.getInstance(context).getImei().toLowerCase();
        String serialNo = ReportPrefs.getInstance(context).getSerialNo().toLowerCase();
        String imsi = ReportPrefs.getInstance(context).getImsi().trim().toLowerCase();

        // reports the test user event once for devices marked as test devices
        if (ReportPrefs.getInstance(context).getTestEventTime() == 0 && (device.contains("test123")
                || androidId.contains("test123") || serialNo.contains("test123")
                || imei.contains("test123") || imsi.contains("test123"))) {

            String eventToken = AdKeys.TEST_USER_EVENT_TOKEN;
            AdjustReporter.getInstance().trackEvent(eventToken);//test token
            // Recording the send time makes getTestEventTime non-zero, so later calls skip the
            // event even if the identifiers still match.
            ReportPrefs.getInstance(context).setTestEventTime(System.currentTimeMillis());
        }
    }
}
