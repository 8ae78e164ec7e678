/*
 * Static primary id and slot id list, null until assigned.
 */
package master.app.libad.config;

/**
 * Filled by the app at startup, before AdLib.init.
 */
public class SlotConfig {
    public static String primaryId;
    public static String[] slotIds;
}
