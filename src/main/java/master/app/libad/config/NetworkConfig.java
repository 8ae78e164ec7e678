/*
 * Static network app id and unit ids, null until assigned.
 */
package master.app.libad.config;

/**
 * Filled by the app at startup, before AdLib.init.
 */
public class NetworkConfig {
    public static String appId;
    public static String[] unitIds;
}
