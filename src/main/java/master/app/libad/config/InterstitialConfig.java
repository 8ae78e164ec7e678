/*
 * Static hash id and slot id list, null until assigned.
 */
package master.app.libad.config;

/**
 * Filled by the app at startup, before AdLib.init.
 */
public class InterstitialConfig {
    public static String hashId;
    public static String[] slotIds;
}
