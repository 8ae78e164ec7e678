/*
 * Holds static executors and Handlers that init creates, so execute and every post method throw
 * NullPointerException if called before init. init prepares the task environment, builds the
 * background PriorityExecutor and makes it BackgroundTask's default, builds a network executor
 * sized by device class, binds a Handler to the calling thread and starts a worker HandlerThread.
 * In debug builds, execute and postToWorkerDelayed wrap runnables in DebugRunnable.
 */
package master.app.libad.task;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import master.app.libad.common.BuildConfig;

public class ThreadManager {
    private static PriorityExecutor backgroundExecutor = null;
    private static PriorityExecutor networkExecutor = null;

    private static ScheduledThreadPoolExecutor scheduledExecutor = new ScheduledThreadPoolExecutor(1);

	public static void execute(Runnable runnable) {
        if (BuildConfig.DEBUG) {
            backgroundExecutor.execute(new DebugRunnable(runnable));
        } else {
            backgroundExecutor.execute(runnable);
        }
	}

    public static void postToMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void postToMainThreadDelayed(Runnable runnable, int delayed) {
        if (BuildConfig.DEBUG) {
            mainHandler.postDelayed(runnable, delayed);
        } else {
            mainHandler.postDelayed(runnable, delayed);
        }
    }

    private static Handler mainHandler = null;

    private static HandlerThread internalThread = null;
    private static Handler workerHandler = null;

    public static void postToWorkerDelayed(Runnable runnable, int delayed) {
        if (BuildConfig.DEBUG) {
            workerHandler.postDelayed(new DebugRunnable(runnable), delayed);
        } else {
            workerHandler.postDelayed(runnable, delayed);
        }
    }

	public static void init(Context context) {

        TaskEnvironment.prepare();

        int threadCount = 2;
        backgroundExecutor = new PriorityExecutor(new LinkedBlockingQueue<Runnable>(), 
                threadCount, 10, 0, 2);
        BackgroundTask.setDefaultExecutor(backgroundExecutor);

        int networkCount = 2;
        int networkMaxCount = DeviceChecker.isLowEndDevice(context) ? 3 : 4;
        networkExecutor = new PriorityExecutor(new LinkedBlockingQueue<Runnable>(), 
                networkCount, networkMaxCount, 0, 4);

        // Binds to the calling thread's looper, so init must run on a thread that has one, and
        // postToMainThread delivers to that thread.
        mainHandler = new Handler();

        internalThread = new HandlerThread("internal");
        internalThread.setPriority(4);
        // The thread has to be started before getLooper, which waits until the thread's looper
        // exists.
        internalThread.start();
        workerHandler = new Handler(internalThread.getLooper());
	}
}
