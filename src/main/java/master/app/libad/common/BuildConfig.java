package master.app.libad.common;

/**
 * The library's build constants, as Android's build writes them for a debug build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
}
