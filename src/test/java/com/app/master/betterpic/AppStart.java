/*
 * Boots the app under Robolectric and prints what start-up left behind: the application class, the
 * first service it started, the library config it filled, and the detail ad before and after the
 * main looper runs.
 */
package com.app.master.betterpic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.app.master.betterpic.ui.DetailAdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import master.app.libad.config.AdmobConfig;
import master.app.libad.config.NetworkConfig;
import master.app.libad.settings.LibSettings;

/**
 * Starts the app in its host, Robolectric, which creates BeautyApplication from the manifest, and
 * prints what the started app did. Not a test: run it by name (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // Throws NullPointerException if start-up asked for no service.
        System.out.println("service asked for: " + shadowOf(app).getNextStartedService().getComponent().getClassName());
        System.out.println("AdmobConfig.unitIds: " + Arrays.toString(AdmobConfig.unitIds));
        System.out.println("NetworkConfig.appId: " + NetworkConfig.appId);
        System.out.println("LibSettings.flag: " + LibSettings.flag);
        // AdsTest expects this first call to return null and queue the load.
        DetailAdLoader.getInstance(app).getAdView();
        // Runs the main looper's queued work, where the load is expected to finish.
        shadowOf(Looper.getMainLooper()).idle();
        // Prints the AdView the load left behind.
        System.out.println("detail ad: " + DetailAdLoader.getInstance(app).getAdView());
    }
}
