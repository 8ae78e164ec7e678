/*
 * Lazily configures the shared Universal Image Loader singleton with a 10 MiB memory cache the
 * first time it is requested, then returns that singleton on every call.
 */
package master.app.libad.device;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ImageLoaderHolder {

    private static boolean enabled = true;
    private static boolean initialized = false;

    private static void initImageLoader(Context context) {

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .memoryCacheSize(10 * 1024 * 1024)
                .build();

        ImageLoader.getInstance().init(config);
    }

    public static ImageLoader getImageLoader(Context context) {

        // The outer unsynchronized test skips the lock once setup is done, and the inner test
        // stops two threads that both passed the outer one from initializing twice.
        if (enabled && !initialized) {
            synchronized (ImageLoaderHolder.class) {
                if (enabled && !initialized) {
                    initImageLoader(context);
                    initialized = true;
                }
            }
        }

        return ImageLoader.getInstance();
    }
}
