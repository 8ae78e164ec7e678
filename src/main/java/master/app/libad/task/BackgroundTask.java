/*
 * Runs a typed unit of work off the calling thread and delivers its progress and result back
 * through one shared Handler. execute hands doInBackground to the default executor;
 * publishProgress and the final result become messages (what 1 for the result, 2 for progress)
 * that InternalHandler sends to onProgressUpdate or finish. finish then picks onCancelled or
 * onPostExecute from the cancel flag. status moves from PENDING to RUNNING on execute and to
 * FINISHED after the callback.
 */
package master.app.libad.task;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BackgroundTask<Params, Progress, Result> {

    public enum Status {

        PENDING,

        RUNNING,

        FINISHED;
    }

    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, "AsyncTask #" + threadNumber.getAndIncrement());
        }
    };
    /**
     * Holds at most 10 waiting tasks for threadPoolExecutor.
     */
    private static final BlockingQueue<Runnable> poolQueue = new LinkedBlockingQueue<Runnable>(10);

    /**
     * Runs five core threads, growing to 128 once the queue of 10 is full; beyond that,
     * DiscardOldestPolicy drops the longest-waiting queued task to admit the new one, and idle
     * extra threads end after one second.
     */
    public static final Executor threadPoolExecutor = new ThreadPoolExecutor(5, 128, 1L, TimeUnit.SECONDS, poolQueue, threadFactory, new ThreadPoolExecutor.DiscardOldestPolicy());
    public static final Executor singleThreadExecutor = Executors.newSingleThreadExecutor(threadFactory);
    public static final Executor fixedThreadPool = Executors.newFixedThreadPool(2, threadFactory);

    /**
     * The no-argument Handler binds to the looper of the thread that initializes this class, so
     * callbacks run on that thread, and that thread needs a looper.
     */
    private static final InternalHandler internalHandler = new InternalHandler();
    /**
     * Starts as the single-thread executor, so tasks run one at a time until setDefaultExecutor
     * replaces it; volatile makes the change visible to threads calling execute.
     */
    private static volatile Executor defaultExecutor = singleThreadExecutor;

    public static void setDefaultExecutor(Executor exec) {
        defaultExecutor = exec;
    }

    private volatile Status status = Status.PENDING;
    private AtomicBoolean cancelled = new AtomicBoolean();

    protected abstract Result doInBackground(Params... params);

    /**
     * Runs doInBackground on the default executor; its result reaches finish on the handler's
     * thread.
     */
    public final BackgroundTask<Params, Progress, Result> execute(final Params... params) {
        status = Status.RUNNING;
        defaultExecutor.execute(new Runnable() {
            public void run() {
                // The result is wrapped in a one-element array and read back as data[0] in
                // handleMessage.
                post(1, new Object[] {doInBackground(params)});
            }
        });
        return this;
    }

    /**
     * Called from doInBackground; the values reach onProgressUpdate on the handler's thread.
     */
    protected final void publishProgress(Progress... values) {
        post(2, values);
    }

    /**
     * The running work is not interrupted; it finishes with onCancelled instead of onPostExecute.
     */
    public final boolean cancel() {
        // Only the first call returns true; later calls find the flag already set.
        return cancelled.compareAndSet(false, true);
    }

    private void post(int what, Object[] data) {
        TaskMessage<Object> message = new TaskMessage<Object>();
        message.task = this;
        message.data = data;
        internalHandler.obtainMessage(what, message).sendToTarget();
    }

    protected void onPostExecute(Result result) {
    }

    protected void onProgressUpdate(Progress... values) {
    }

    protected void onCancelled(Result result) {
        onCancelled();
    }

    protected void onCancelled() {
    }

    public final boolean isCancelled() {
        return cancelled.get();
    }

    private void finish(Result result) {
        if (isCancelled()) {
            onCancelled(result);
        } else {
            onPostExecute(result);
        }
        // Set after the callback, so code in onPostExecute or onCancelled still sees RUNNING.
        status = Status.FINISHED;
    }

    private static class InternalHandler extends Handler {
        public void handleMessage(Message msg) {
            TaskMessage result = (TaskMessage) msg.obj;
            switch (msg.what) {
                case 1:
                    result.task.finish(result.data[0]);
                    break;
                case 2:
                    result.task.onProgressUpdate(result.data);
                    break;
            }
        }
    }

    private static class TaskMessage<Data> {
        BackgroundTask task;
        Data[] data;
    }
}
