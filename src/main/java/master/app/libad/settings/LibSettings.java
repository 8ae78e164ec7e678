/*
 * One global switch, true by default; BeautyApplicationTest expects the started app to have set it
 * false.
 */
package master.app.libad.settings;

/**
 * Switches the app sets before AdLib.init.
 */
public class LibSettings {
    public static boolean flag = true;
}
