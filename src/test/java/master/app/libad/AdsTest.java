/*
 * Tests AdManager and DetailAdLoader under Robolectric, plus the image loader holder.
 * AdmobConfig.unitIds and DetailAdLoader.adView are static and outlive a test, so setUp saves and
 * clears them and tearDown restores them, which lets a test swap the unit ids freely. Recorder
 * turns failure callbacks into text for exact comparison and ignores the rest.
 */
package master.app.libad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.app.master.betterpic.ui.DetailAdLoader;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import master.app.libad.config.AdmobConfig;
import master.app.libad.device.ImageLoaderHolder;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private String[] unitIds;

    @Before
    public void setUp() {
        // The ids start-up put in, kept for restoring and for sizing the out-of-range slot.
        unitIds = AdmobConfig.unitIds;
        // Clearing the cached view makes each test start with no detail ad.
        DetailAdLoader.adView = null;
    }

    @After
    public void tearDown() {
        AdmobConfig.unitIds = unitIds;
        DetailAdLoader.adView = null;
    }

    @Test
    public void detailAdLoadsOnMainLooper() {
        DetailAdLoader loader = DetailAdLoader.getInstance(app);
        // The first call returns nothing yet; the load is queued.
        assertNull(loader.getAdView());
        // Running the main looper lets the queued load finish.
        shadowOf(Looper.getMainLooper()).idle();
        View adView = loader.getAdView();
        assertTrue(adView instanceof AdView);
        // Later calls return the cached view instead of loading again.
        assertSame(adView, loader.getAdView());
    }

    @Test
    public void emptyUnitIdFailsAndKeepsAdView() throws AdManager.AdException {
        // Every slot gets a blank unit id, and the test expects loads to fail.
        AdmobConfig.unitIds = new String[] {"", "", "", ""};
        View shown = new View(app);
        // A view already shown, which a failed load must leave in place.
        DetailAdLoader.adView = shown;
        DetailAdLoader.getInstance(app).loadAd();
        Recorder recorder = new Recorder();
        // Slot 2 with a null context, so AdManager falls back to the context from init.
        AdManager.getInstance().loadAd(null, 2, recorder);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(shown, DetailAdLoader.adView);
        // Exactly one failure line is expected: "failed 2 source 1".
        assertEquals("failed 2 source " + AdManager.SOURCE_ADMOB, recorder.events);
    }

    @Test
    public void slotWithoutUnitThrows() {
        try {
            // One past the last unit id, which the range check rejects before any view is made.
            AdManager.getInstance().loadAd(null, unitIds.length, new Recorder());
            fail("no AdException");
        } catch (AdManager.AdException expected) {
        }
    }

    @Test
    public void imageLoaderConfiguredOnce() {
        ImageLoader loader = ImageLoaderHolder.getImageLoader(app);
        assertTrue(loader.isInited());
        // 10 * 1024 * 1024 is 10485760, so the memory cache must be an LruCache of that size.
        assertEquals("LruCache[maxSize=" + 10 * 1024 * 1024 + "]", loader.getMemoryCache().toString());
        // A second call must return the same loader and cache, so configuration happens only once.
        assertSame(loader, ImageLoaderHolder.getImageLoader(app));
        assertSame(loader.getMemoryCache(), ImageLoaderHolder.getImageLoader(app).getMemoryCache());
    }

    private static class Recorder implements AdManager.AdListener {
        String events = "";

        @Override
        public void onAdFailed(int index, int sourceType) {
            // Entries join with no separator, so a second failure would break the exact match.
            events += "failed " + index + " source " + sourceType;
        }

        @Override
        public void onAdClicked(int index) {
        }

        @Override
        public void onAdClosed(int index) {
        }

        @Override
        public void onAdLoaded(int index, View adView) {
        }
    }
}
