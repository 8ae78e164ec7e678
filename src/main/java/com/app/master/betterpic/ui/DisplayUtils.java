/*
 * Screen helpers: width is measured once and cached, density is read fresh on each call, and
 * dpToPx converts with rounding.
 */
package com.app.master.betterpic.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DisplayUtils {

    private static int cachedWidth = 0;

    private static int cachedDensity = 0;

    public static int getScreenWidth(Context context) {
        // Zero means not yet measured, so a width reported as 0 is measured again on each call;
        // otherwise the first width is returned from then on.
        if (cachedWidth == 0) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            cachedWidth = dm.widthPixels;
        }
        return cachedWidth;
    }


    public static float getDensity(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.density;
    }

    public static int dpToPx(Context context, int dp) {
        // Adding 0.5 before the int cast rounds to nearest: 10 dp at density 2.625 gives 26.25 +
        // 0.5 = 26.75, cast to 26.
        return (int) (dp * getDensity(context) + 0.5f);
    }

}
