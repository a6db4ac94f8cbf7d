// Stand-in for SmartRefreshLayout 1.x (not served): the 1.x names as thin adapters over the served 2.x kernel (com.scwang.smart.refresh).
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public final class DensityUtil {

    private DensityUtil() {
    }

    /** dp to px with the system display density, rounded. */
    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
