// Stand-in for code19 AndroidCommonUtils (com.code19.library, not served): screen sizes and dp.
package com.code19.library;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenW(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenH(Context context) {
        return metrics(context).heightPixels;
    }

    /** Height of the status bar from the system dimension, 0 when it has none. */
    public static int getStatusBarH(Context context) {
        return systemDimension(context, "status_bar_height");
    }

    /** Height of the navigation bar from the system dimension, 0 when it has none. */
    public static int getNavigationBarrH(Context context) {
        return systemDimension(context, "navigation_bar_height");
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    private static int systemDimension(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
