/*
 * Keeps itself running as a foreground service with a low-importance notification, and asks to be
 * restarted if the system stops it.
 */
package master.app.libad.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

/**
 * Started by the app at launch; runs in the foreground, as startForegroundService requires on
 * API 26+.
 */
public class LockScreenService extends Service {
    private static final String CHANNEL_ID = "lock_screen";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification.Builder builder;
        // Channels exist only from API 26; older builders take no channel id.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Creating a channel whose id already exists does not reset it, so repeat start
            // commands leave it as it was.
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Lock screen", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        builder.setSmallIcon(android.R.drawable.ic_lock_lock);
        // startForeground does not accept a notification id of zero.
        startForeground(1, builder.build());
        // START_STICKY asks the system to recreate the service after killing it.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service can only be started.
        return null;
    }
}
