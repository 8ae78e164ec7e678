/*
 * Nine static string settings, all null until start-up assigns them; BeautyApplicationTest checks
 * that fifthKey comes from AppKeys.
 */
package master.app.libad.config;

/**
 * Filled by the app at startup, before AdLib.init.
 */
public class KeyConfig {
    public static String primaryKey;
    public static String secondaryKey;
    public static String tertiaryKey;
    public static String enabledFlag;
    public static String firstId;
    public static String secondId;
    public static String thirdId;
    public static String fourthId;
    public static String fifthKey;
}
