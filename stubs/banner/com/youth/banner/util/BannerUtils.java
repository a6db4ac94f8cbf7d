// Stand-in for the youth5201314 Banner (served 2.x alone does not fit): 1.x (ImageLoader/ViewPager) and 2.x (BannerAdapter/ViewPager2) in one widget.
package com.youth.banner.util;

public final class BannerUtils {

    private BannerUtils() {
    }

    /**
     * Data position of a page. With isIncrease the pages are [last, 0, 1, ..., last, 0] (one extra
     * page at each end so the loop can wrap), e.g. 3 items: page 0 is 2, page 1 is 0, page 4 is 0.
     */
    public static int getRealPosition(boolean isIncrease, int position, int realCount) {
        if (!isIncrease || realCount <= 0) {
            return position;
        }
        return ((position - 1) % realCount + realCount) % realCount;
    }
}
