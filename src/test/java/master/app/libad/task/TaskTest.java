/*
 * Tests ThreadManager and BackgroundTask as start-up's AdLib.init left them. Work runs on real
 * worker threads, while Robolectric's main looper advances only when a test idles it, so tests
 * wait on latches for worker results and loop the main looper for main-thread callbacks.
 */
package master.app.libad.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * ThreadManager as the started app's AdLib.init left it.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {
    /**
     * The main looper's thread, compared with where each callback ran.
     */
    private final Thread main = Looper.getMainLooper().getThread();

    /**
     * Runs the main looper until the worker threads have handed it what the test waits for.
     */
    private static void idleMainUntil(StringBuilder events, String expected) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about 5 seconds, after which the assert shows what did
        // arrive.
        for (int i = 0; i < 500 && !events.toString().equals(expected); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expected, events.toString());
    }

    @Test
    public void threadManagerRunsWhereAsked() throws InterruptedException {
        final AtomicReference<Thread> ran = new AtomicReference<>();
        // An array so the runnable, made once, sees each new latch.
        final CountDownLatch[] done = {new CountDownLatch(1)};
        Runnable record = new Runnable() {
            public void run() {
                ran.set(Thread.currentThread());
                done[0].countDown();
            }
        };
        ThreadManager.execute(record);
        assertTrue(done[0].await(5, TimeUnit.SECONDS));
        // execute hands the task to a pool thread.
        assertNotSame(main, ran.get());

        done[0] = new CountDownLatch(1);
        ThreadManager.postToWorkerDelayed(record, 50);
        // The test advances the main looper's clock by the whole delay before waiting, then
        // expects the task on a thread named "internal".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(done[0].await(5, TimeUnit.SECONDS));
        assertEquals("internal", ran.get().getName());

        ran.set(null);
        ThreadManager.postToMainThread(record);
        shadowOf(Looper.getMainLooper()).idle();
        // Main-thread posts run only when the main looper is idled.
        assertSame(main, ran.get());

        ran.set(null);
        ThreadManager.postToMainThreadDelayed(record, 100);
        // At 99 ms the 100 ms post must not have run yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
        assertNull(ran.get());
        // One more millisecond reaches the delay and runs it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertSame(main, ran.get());
    }

    @Test
    public void taskReportsProgressThenResult() throws InterruptedException {
        final StringBuilder events = new StringBuilder();
        new BackgroundTask<Integer, Integer, String>() {
            @Override
            protected String doInBackground(Integer... params) {
                // 41 plus 1 gives progress 42.
                publishProgress(params[0] + 1);
                return "done " + params[0];
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                // A callback off the main thread writes different text, so the exact match fails.
                events.append(Thread.currentThread() == main ? "progress " : "off main ").append(values[0]);
            }

            @Override
            protected void onPostExecute(String result) {
                events.append(Thread.currentThread() == main ? ", " : ", off main ").append(result);
            }
        }.execute(41);
        // Progress must come before the result, both on the main thread.
        idleMainUntil(events, "progress 42, done 41");
    }

    @Test
    public void cancelledTaskGetsOnCancelled() throws InterruptedException {
        final CountDownLatch cancelled = new CountDownLatch(1);
        final StringBuilder events = new StringBuilder();
        BackgroundTask<Void, Void, String> task = new BackgroundTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                try {
                    // Blocks the worker so cancel happens while the task is still running.
                    cancelled.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // Keeps the interrupt flag set after catching it.
                    Thread.currentThread().interrupt();
                }
                return "result";
            }

            @Override
            protected void onPostExecute(String result) {
                events.append("posted");
            }

            @Override
            protected void onCancelled() {
                events.append("cancelled");
            }
        }.execute();
        // The task is still blocked, so cancel must report true.
        assertTrue(task.cancel());
        // Lets doInBackground return; its result must then be dropped.
        cancelled.countDown();
        // onCancelled takes the place of onPostExecute, so "posted" must never appear.
        idleMainUntil(events, "cancelled");
    }
}
