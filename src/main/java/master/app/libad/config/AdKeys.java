/*
 * Static Adjust settings: the app token, a secret id with four secret parts, and the event token
 * sent for a test user.
 */
package master.app.libad.config;

/**
 * The library's Adjust keys. The app secret is applied only when SECRET_ID and the four
 * SECRET_INFO parts are all numeric.
 */
public class AdKeys {

    public static String ADJUST_APP_TOKEN = "YOUR_ADJUST_APP_TOKEN";
    public static String SECRET_ID = "YOUR_SECRET_ID";
    public static String SECRET_INFO1 = "YOUR_SECRET_INFO1";
    public static String SECRET_INFO2 = "YOUR_SECRET_INFO2";
    public static String SECRET_INFO3 = "YOUR_SECRET_INFO3";
    public static String SECRET_INFO4 = "YOUR_SECRET_INFO4";
    /**
     * Tracked at most once per install, for a device the reporter takes as a test user.
     */
    public static String TEST_USER_EVENT_TOKEN = "YOUR_TEST_USER_EVENT_TOKEN";
}
