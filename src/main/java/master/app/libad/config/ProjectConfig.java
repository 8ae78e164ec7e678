/*
 * One static project id, null until the app assigns it.
 */
package master.app.libad.config;

/**
 * Filled by the app at startup, before AdLib.init.
 */
public class ProjectConfig {
    public static String projectId;
}
