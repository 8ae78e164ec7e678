/*
 * Decides whether the device is in one of the configured country lists by asking a JSON lookup
 * service for its country code. fetchCountryCode does a blocking GET with 15-second connect and
 * read timeouts, joins the response lines and reads the countryCode field, returning an empty
 * string on any failure. isInUnitedStates and isInBrazil each fetch the code again, fall back to a
 * fixed code when none comes back, and test it as a case-insensitive substring of the list from
 * AdSettings. Because of the network call, these methods belong on a background thread.
 */
package master.app.libad.device;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import master.app.libad.common.BuildConfig;
import master.app.libad.report.AdSettings;

public class CountryChecker {
    private static final String tag = CountryChecker.class.getSimpleName();

    /**
     * Where fetchCountryCode asks; a run or test on a closed machine points it at a local server.
     */
    public static String lookupUrl = "http://ip-api.com/json";

    private Context context;

    private static CountryChecker instance = null;

    private CountryChecker(Context context) {
        this.context = context;
    }

    /**
     * The first caller's Context is kept for the life of the process; later calls ignore their
     * argument.
     */
    public static CountryChecker getInstance(Context context) {
        if(instance == null) {
            instance = new CountryChecker(context);
        }
        return instance;
    }

    /**
     * Returns "" rather than null on any exception, such as a timeout, an error response or
     * unparseable JSON, and optString also gives "" when the field is absent.
     */
    public String fetchCountryCode() {
        String countryCode = "";
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(lookupUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setConnectTimeout(15000);
            urlConnection.setReadTimeout(15000);
            InputStream is = urlConnection.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            StringBuilder jsonStrBuilder = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                jsonStrBuilder.append(line);
            }
            JSONObject jsonObject = new JSONObject(jsonStrBuilder.toString());
            countryCode = jsonObject.optString("countryCode");
            if (BuildConfig.DEBUG) {
                Log.d(tag, "countryCode:" + countryCode+",ip info:"+jsonObject.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (BuildConfig.DEBUG) {
                Log.d(tag, "Exception error:" + e.getMessage());
            }
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return countryCode;
    }

    public boolean isInUnitedStates(Context context) {
        String specifiedCountries = AdSettings.getInstance().getPrimaryCountries(context);
        String cc = fetchCountryCode();
        // With no answer the device counts as US, so a failed lookup returns true whenever the
        // primary list contains "us".
        if(TextUtils.isEmpty(cc)) {
            cc = "US";//us
        }
        specifiedCountries = specifiedCountries.toLowerCase();
        cc = cc.toLowerCase();
        // Substring test on the lowercased values: a list of "US,CA" becomes "us,ca", and a code
        // of "CA" becomes "ca", which is found, so the result is true.
        boolean isSpecified = specifiedCountries.contains(cc);
        if (BuildConfig.DEBUG) {
            Log.d(tag, "specifiedCountries:" + specifiedCountries+",countryCode:"+cc+",isSpecified:"+isSpecified);
        }
        return isSpecified;//specified country
    }

    public boolean isInBrazil(Context context) {
        String specifiedCountries = AdSettings.getInstance().getSecondaryCountries(context);
        String cc = fetchCountryCode();
        // Same steps as the primary check, but an unknown location counts as Brazil and is matched
        // against the secondary list.
        if(TextUtils.isEmpty(cc)) {
            cc = "BR";//brazil
        }
        specifiedCountries = specifiedCountries.toLowerCase();
        cc = cc.toLowerCase();
        boolean isSpecified = specifiedCountries.contains(cc);
        if (BuildConfig.DEBUG) {
            Log.d(tag, "specifiedCountries:" + specifiedCountries+",countryCode:"+cc+",isSpecified:"+isSpecified);
        }
        return isSpecified;//specified country
    }
}
