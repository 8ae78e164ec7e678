/*
 * Holds a process-wide queue of float samples and reports their arithmetic mean, or 0 when the
 * queue is empty.
 */
package master.app.libad.device;

import java.util.LinkedList;
import java.util.Queue;

public class FloatAverager {

    private static FloatAverager instance = new FloatAverager();
    public static FloatAverager getInstance() {
        return instance;
    }

    private FloatAverager() {
    }

    Queue<Float> samples = new LinkedList<Float>();

    public float getAverage() {
        float sum = 0;
        for (Float sample : samples) {
            sum += sample;
        }
        // The size guard avoids 0/0, which would give NaN for an empty queue.
        return samples.size() > 0 ? sum / samples.size() : 0;
    }
}
