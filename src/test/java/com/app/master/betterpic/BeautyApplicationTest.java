/*
 * Robolectric tests of the app's start-up and its effect on the library. Each test gets a fresh
 * BeautyApplication from the manifest, whose onCreate has already run before the test body: config
 * filled, service started, Adjust told, referrer looked up. adjustLog joins the messages logged
 * under the "Adjust" tag and libraryPref reads the library's "libad" preferences. WithPlayStore
 * swaps in an application that adds a fake store before start-up.
 */
package com.app.master.betterpic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Looper;

import com.app.master.betterpic.config.AdUnitIds;
import com.app.master.betterpic.config.AppKeys;
import com.app.master.betterpic.config.NetworkIds;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import master.app.libad.config.AdmobConfig;
import master.app.libad.config.KeyConfig;
import master.app.libad.config.NetworkConfig;
import master.app.libad.service.LockScreenService;
import master.app.libad.settings.LibSettings;

@RunWith(RobolectricTestRunner.class)
public class BeautyApplicationTest {

    /**
     * Public and static so ReportingTest can read Adjust's log too; each message ends with a
     * newline, which lets tests match sequences such as onResume followed by onPause.
     */
    public static String adjustLog() {
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Adjust")) {
            log.append(item.msg).append('\n');
        }
        return log.toString();
    }

    static String libraryPref(String key) {
        // Null when the key was never written.
        return RuntimeEnvironment.getApplication().getSharedPreferences("libad", Context.MODE_PRIVATE).getString(key, null);
    }

    @Test
    public void startFillsLibraryConfigAndStartsService() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BeautyApplication);
        // The first service intent the started app asked for.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(LockScreenService.class.getName(), service.getComponent().getClassName());
        // assertSame rather than assertEquals: the library must hold the app's own array objects.
        assertSame(AdUnitIds.unitIds, AdmobConfig.unitIds);
        assertSame(NetworkIds.unitIds, NetworkConfig.unitIds);
        assertEquals(NetworkIds.appId, NetworkConfig.appId);
        assertEquals(AppKeys.fifthKey, KeyConfig.fifthKey);
        // LibSettings starts true, so false means start-up changed it.
        assertFalse(LibSettings.flag);
        // The token in the log is AdKeys.ADJUST_APP_TOKEN's value, so the reporter read it during
        // start-up.
        assertTrue(adjustLog().contains("onCreate appToken=YOUR_ADJUST_APP_TOKEN"));
    }

    @Test
    public void lockScreenServiceRunsInForeground() {
        // startCommand(0, 1) drives onStartCommand with no flags and start id 1.
        LockScreenService service = Robolectric.buildService(LockScreenService.class).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        // The service must still be in the foreground after its start command.
        assertFalse(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void activityResumeAndPauseReachAdjust() {
        // setup runs create, start and resume, and pause follows, so the two Adjust calls must
        // appear in that order and back to back.
        Robolectric.buildActivity(Activity.class).setup().pause();
        assertTrue(adjustLog().contains("onResume\nonPause\n"));
    }

    @Test
    public void noPlayStoreKeepsNoReferrer() {
        // Lets any queued referrer work finish before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // No store package is installed here, so no referrer is saved.
        assertNull(libraryPref("referrer"));
    }

    @Test
    @Config(application = WithPlayStore.class)
    public void playStoreReferrerIsKept() {
        // Lets the referrer reply arrive and be stored.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("utm_source=test", libraryPref("referrer"));
    }

    /**
     * The app as started on a device with the Play Store, which this test plays.
     */
    public static class WithPlayStore extends BeautyApplication {
        @Override
        public void onCreate() {
            // The store is set up before super.onCreate so it is there when the app's start-up
            // looks for it.
            ServiceInfo service = new ServiceInfo();
            // Installs a package that exposes the store's referrer service under these names.
            service.packageName = "com.android.vending";
            service.name = "com.google.android.finsky.externalreferrer.GetInstallReferrerService";
            PackageInfo store = new PackageInfo();
            store.packageName = service.packageName;
            store.versionCode = 80837300;
            store.services = new ServiceInfo[] {service};
            // Makes the fake store visible to package queries.
            shadowOf(getPackageManager()).installPackage(store);
            // Binding to that component now returns this stub, which answers every request with
            // the same Bundle.
            shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(service.packageName, service.name),
                    new IGetInstallReferrerService.Stub() {
                        @Override
                        public Bundle getInstallReferrer(Bundle request) {
                            Bundle details = new Bundle();
                            // The referrer the test then expects to find saved.
                            details.putString("install_referrer", "utm_source=test");
                            return details;
                        }
                    });
            super.onCreate();
        }
    }
}
