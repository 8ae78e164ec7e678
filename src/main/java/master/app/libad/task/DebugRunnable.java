/*
 * Wraps a task to time it with the wall clock and log the running thread's name and the duration
 * under the class's tag.
 */
package master.app.libad.task;

import android.util.Log;

/**
 * Runs the task and logs which thread ran it and how long it took; used by debug builds.
 */
public class DebugRunnable implements Runnable {
    private static final String TAG = DebugRunnable.class.getSimpleName();
    private final Runnable runnable;

    public DebugRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        // If the task throws, the exception escapes here and nothing is logged.
        runnable.run();
        Log.d(TAG, runnable + " ran on " + Thread.currentThread().getName() + " in " + (System.currentTimeMillis() - start) + " ms");
    }
}
