package master.app.libad.device;

import android.content.Context;

import com.a.a.b.d_2;
import com.a.a.b.e_2;

public class ImageLoaderHolder {

    private static boolean enabled = true;
    private static boolean initialized = false;

    private static void initImageLoader(Context context) {

        e_2 config = new e_2.a_2(context)
                .a(10 * 1024 * 1024)
                .a();

        d_2.a().a(config);
    }

    /**
     * The loader is configured at most once. The second check inside the lock stops two concurrent
     * first callers from both configuring it.
     */
    public static d_2 getImageLoader(Context context) {

        if (enabled && !initialized) {
            synchronized (ImageLoaderHolder.class) {
                if (enabled && !initialized) {
                    initImageLoader(context);
                    initialized = true;
                }
            }
        }

        return d_2.a();
    }
}
