/*
 * Lazily created singleton that asks AdManager for the ad at the index held in the AD_DETAIL
 * integer resource. It keeps the delivered view in the static adView, so every caller shares one
 * view. getAdView starts a load only while nothing is cached; failures, clicks and closes are
 * ignored.
 */
package com.app.master.betterpic.ui;

import android.content.Context;
import android.view.View;

import com.nx.app.beautypic.R;

import master.app.libad.AdManager;

public class DetailAdLoader {
    private static final String TAG = DetailAdLoader.class.getSimpleName();
    private Context context;

    public static View adView = null;

    private static DetailAdLoader instance = null;

    private DetailAdLoader(Context context) {
        this.context = context;
    }

    /**
     * The context from the first call is kept for the life of the process; contexts passed on
     * later calls are ignored.
     */
    public static DetailAdLoader getInstance(Context context) {
        if (instance == null) {
            instance = new DetailAdLoader(context);
        }
        return instance;
    }

    public void loadAd() {
        try {
            AdManager.getInstance().loadAd(null, context.getResources().getInteger(R.integer.AD_DETAIL), new AdManager.AdListener() {
                @Override
                public void onAdFailed(int index, int sourceType) {

                }

                @Override
                public void onAdClicked(int index) {

                }

                @Override
                public void onAdClosed(int index) {

                }

                @Override
                public void onAdLoaded(int index, View adView) {
                    DetailAdLoader.adView = adView;
                }
            });
        } catch (AdManager.AdException adException) {
            adException.printStackTrace();
        }
    }

    /**
     * When nothing is cached this starts a load and returns whatever adView holds once loadAd
     * returns, which is null unless onAdLoaded has already run.
     */
    public View getAdView() {
        if (adView == null) {
            loadAd();
        }

        return adView;
    }
}
