/*
 * A ThreadPoolExecutor whose factory makes plain threads at one fixed Java thread priority; the
 * queue and pool sizes pass through unchanged.
 */
package master.app.libad.task;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Thread pool whose threads run at the given Thread priority. keepAlive is in seconds.
 */
public class PriorityExecutor extends ThreadPoolExecutor {

    public PriorityExecutor(BlockingQueue<Runnable> queue, int corePoolSize, int maximumPoolSize,
                            long keepAlive, final int priority) {
        super(corePoolSize, maximumPoolSize, keepAlive, TimeUnit.SECONDS, queue, new ThreadFactory() {
            public Thread newThread(Runnable runnable) {
                // Threads keep default names and take daemon status from the thread that creates
                // them.
                Thread thread = new Thread(runnable);
                // Java priorities run from 1 to 10; a value outside that range makes setPriority
                // throw IllegalArgumentException when a thread is made.
                thread.setPriority(priority);
                return thread;
            }
        });
    }
}
