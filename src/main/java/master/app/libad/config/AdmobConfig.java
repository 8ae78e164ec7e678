/*
 * Static AdMob app id and per-slot unit ids that AdManager reads.
 */
package master.app.libad.config;

/**
 * Filled by the app at startup, before AdLib.init.
 */
public class AdmobConfig {
    public static String appId;
    public static String[] unitIds;
}
