/*
 * Forces BackgroundTask's static setup to run on the thread that calls prepare.
 */
package master.app.libad.task;

/**
 * Readies the task classes on the calling thread, which must be the main thread.
 */
public class TaskEnvironment {

    /**
     * Loads BackgroundTask here, so its handler binds to this thread's looper.
     */
    public static void prepare() {
        try {
            // The true flag runs static initialisers now instead of at first use; a missing class
            // becomes IllegalStateException.
            Class.forName(BackgroundTask.class.getName(), true, TaskEnvironment.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
