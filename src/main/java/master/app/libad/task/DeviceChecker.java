/*
 * Asks ActivityManager whether the system counts this device as low on RAM, with no other check.
 */
package master.app.libad.task;

import android.app.ActivityManager;
import android.content.Context;

public class DeviceChecker {

    /**
     * The system's own low-RAM answer.
     */
    public static boolean isLowEndDevice(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return am.isLowRamDevice();
    }
}
