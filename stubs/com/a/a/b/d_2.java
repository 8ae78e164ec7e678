package com.a.a.b;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Adapter: the app's build name for Universal Image Loader's ImageLoader; hands on to the real one.
 * a() = getInstance, a(e_2) = init.
 */
public class d_2 extends ImageLoader {
    private static final d_2 instance = new d_2();

    public static d_2 a() {
        return instance;
    }

    public void a(e_2 configuration) {
        init(configuration.configuration);
    }
}
