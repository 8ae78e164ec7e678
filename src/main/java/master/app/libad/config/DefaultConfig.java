/*
 * Static default id and id list, null until assigned.
 */
package master.app.libad.config;

/**
 * Filled by the app at startup, before AdLib.init.
 */
public class DefaultConfig {
    public static String defaultId;
    public static String[] defaultIds;
}
