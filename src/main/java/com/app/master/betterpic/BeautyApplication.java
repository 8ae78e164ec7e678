/*
 * Prepares ad, tracking and referrer handling once per process. onCreate starts LockScreenService
 * and copies every id and key from the app's config classes into the ad library's config classes.
 * It then calls AdLib.init, registers callbacks that forward every activity resume and pause to
 * Adjust, and on API 26 and up reads the install referrer once and passes its URL to
 * ReferrerReporter. attachBaseContext installs MultiDex before any of this runs.
 */
package com.app.master.betterpic;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.app.master.betterpic.config.AdUnitIds;
import com.app.master.betterpic.config.AppKeys;
import com.app.master.betterpic.config.DefaultIds;
import com.app.master.betterpic.config.FacebookIds;
import com.app.master.betterpic.config.InterstitialIds;
import com.app.master.betterpic.config.NetworkIds;
import com.app.master.betterpic.config.ProjectKeys;
import com.app.master.betterpic.config.SlotIds;

import master.app.libad.AdLib;
import master.app.libad.config.AdmobConfig;
import master.app.libad.config.DefaultConfig;
import master.app.libad.config.FacebookConfig;
import master.app.libad.config.InterstitialConfig;
import master.app.libad.config.KeyConfig;
import master.app.libad.config.NetworkConfig;
import master.app.libad.config.ProjectConfig;
import master.app.libad.config.SlotConfig;
import master.app.libad.report.ReferrerReporter;
import master.app.libad.service.LockScreenService;
import master.app.libad.settings.LibSettings;

public class BeautyApplication extends Application {
    private static final String TAG = BeautyApplication.class.getSimpleName();
    /**
     * Kept as a field rather than a local so the anonymous listener can read the referrer and end
     * the connection through it.
     */
    private InstallReferrerClient referrerClient;
    @Override
    public void onCreate() {
        super.onCreate();


        // start service
        if (Build.VERSION.SDK_INT >= 26) {
            startForegroundService(new Intent(this, LockScreenService.class));
        } else {
            startService(new Intent(this, LockScreenService.class));
        }


        LibSettings.flag = false;
        // Runs before AdLib.init so the library's static config classes already hold the app's ids
        // when init runs; moving it after init would let init run before those fields are
        // assigned.
        copyAdConfig();

        AdLib.init(this);

        registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());

        // The referrer lookup happens only on API 26 and up; startConnection returns at once and
        // the result arrives later through the listener.
        if (Build.VERSION.SDK_INT >= 26) {
            // Referrer
            referrerClient = InstallReferrerClient.newBuilder(this).build();
            referrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    // Only OK reads the referrer; the two error codes are just logged, and any
                    // other response code matches no case and does nothing.
                    switch (responseCode) {
                        case InstallReferrerClient.InstallReferrerResponse.OK:
                            // Connection established.
                            try {
                                ReferrerDetails response = referrerClient.getInstallReferrer();
                                String referrerUrl = response.getInstallReferrer();
                                long referrerClickTime = response.getReferrerClickTimestampSeconds();
                                long appInstallTime = response.getInstallBeginTimestampSeconds();

                                // The two timestamps are only logged; the referrer URL alone is
                                // handed to ReferrerReporter.
                                Log.e(TAG, "referrer:" + referrerUrl + ",referrerClickTimestampSeconds:" + referrerClickTime + ",installBeginTimestampSeconds:" + appInstallTime);

                                ReferrerReporter.getInstance(BeautyApplication.this).setReferrer(referrerUrl);

                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                            referrerClient.endConnection();
                            break;
                        case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                            Log.e(TAG, "InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED");
                            break;
                        case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                            Log.e(TAG, "InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE");
                            break;
                    }
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                }
            });
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }


    /**
     * Registered once on the application, so it fires for every activity and each screen's resume
     * and pause reaches Adjust; being static, it holds no reference to the application.
     */
    private static final class AdjustLifecycleCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /**
     * Assigns each app config field to the same-named library field; arrays are shared by
     * reference, not copied, so a later change to an element of an app array is seen through the
     * library class too.
     */
    private void copyAdConfig() {
        KeyConfig.primaryKey = AppKeys.primaryKey;
        KeyConfig.tertiaryKey = AppKeys.tertiaryKey;
        KeyConfig.secondaryKey = AppKeys.secondaryKey;
        KeyConfig.fifthKey = AppKeys.fifthKey;
        KeyConfig.enabledFlag = AppKeys.enabledFlag;
        KeyConfig.firstId = AppKeys.firstId;
        KeyConfig.secondId = AppKeys.secondId;
        KeyConfig.thirdId = AppKeys.thirdId;
        KeyConfig.fourthId = AppKeys.fourthId;

        // admob
        AdmobConfig.appId = AdUnitIds.appId;
        AdmobConfig.unitIds = AdUnitIds.unitIds;

        DefaultConfig.defaultId = DefaultIds.defaultId;
        DefaultConfig.defaultIds = DefaultIds.defaultIds;

        NetworkConfig.appId = NetworkIds.appId;
        NetworkConfig.unitIds = NetworkIds.unitIds;

        InterstitialConfig.hashId = InterstitialIds.hashId;
        InterstitialConfig.slotIds = InterstitialIds.slotIds;

        FacebookConfig.appId = FacebookIds.appId;
        FacebookConfig.placementIds = FacebookIds.placementIds;

        SlotConfig.primaryId = SlotIds.primaryId;
        SlotConfig.slotIds = SlotIds.slotIds;

        ProjectConfig.projectId = ProjectKeys.projectId;
    }
}
