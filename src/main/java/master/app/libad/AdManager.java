/*
 * Loads AdMob banners on request and passes the SDK's callbacks back through the library's own
 * AdListener, tagged with the slot index. init, called from AdLib, must come first: it stores the
 * context and starts MobileAds with AdmobConfig.appId, and loadAd then builds a fresh AdView for
 * the unit id at the asked slot.
 */
package master.app.libad;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import master.app.libad.config.AdmobConfig;

/**
 * Loads banner ads for the slots configured in AdmobConfig.unitIds.
 */
public class AdManager {
    /**
     * The sourceType every failure here reports, since AdMob is the only source.
     */
    public static final int SOURCE_ADMOB = 1;

    private static AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    private AdManager() {
    }

    /**
     * Null until init runs; loadAd uses it when the caller passes no context.
     */
    private Context context;

    void init(Context context) {
        this.context = context;
        MobileAds.initialize(context, AdmobConfig.appId);
    }

    /**
     * The listener hears back on the main thread. A null context means the one init was given.
     */
    public void loadAd(Context context, final int index, final AdListener listener) throws AdException {
        // With four unit ids the valid slots are 0 to 3, so 4 or -1 throws, as does a null array.
        if (AdmobConfig.unitIds == null || index < 0 || index >= AdmobConfig.unitIds.length) {
            throw new AdException("no ad unit for slot " + index);
        }
        // Each call makes a new view, and the listener's receiver decides whether to attach it.
        final AdView adView = new AdView(context == null ? this.context : context);
        adView.setAdUnitId(AdmobConfig.unitIds[index]);
        // Fully qualified because the library's own AdListener below has the same simple name.
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                listener.onAdLoaded(index, adView);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The SDK's error code is dropped; callers learn only the slot and the source.
                listener.onAdFailed(index, SOURCE_ADMOB);
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked(index);
            }

            @Override
            public void onAdClosed() {
                listener.onAdClosed(index);
            }
        });
        // Returns at once; the outcome arrives only through the listener.
        adView.loadAd(new AdRequest.Builder().build());
    }

    public interface AdListener {
        void onAdFailed(int index, int sourceType);

        void onAdClicked(int index);

        void onAdClosed(int index);

        void onAdLoaded(int index, View adView);
    }

    public static class AdException extends Exception {
        public AdException(String message) {
            super(message);
        }
    }
}
