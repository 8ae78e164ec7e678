/*
 * Starts the library in one call: the thread helpers first, then the AdMob SDK, the Adjust
 * reporter, and last the one-time test-user check.
 */
package master.app.libad;

import android.content.Context;

import master.app.libad.report.AdjustReporter;
import master.app.libad.task.ThreadManager;

/**
 * The library's entry point. The app fills the config classes first.
 */
public class AdLib {

    /**
     * Must run on the main thread: ThreadManager and the task classes bind their handlers to it.
     */
    public static void init(Context context) {
        ThreadManager.init(context);
        AdManager.getInstance().init(context);
        AdjustReporter.getInstance().init(context);
        // Runs after the reporter's init; ReportingTest expects its event to be tracked at most
        // once per install.
        AdjustReporter.getInstance().checkTestUser(context);
    }
}
