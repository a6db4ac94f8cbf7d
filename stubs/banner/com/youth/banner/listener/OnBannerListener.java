// Stand-in for the youth5201314 Banner (served 2.x alone does not fit): 1.x (ImageLoader/ViewPager) and 2.x (BannerAdapter/ViewPager2) in one widget.
package com.youth.banner.listener;

/** 1.x click listener: the real (data) position of the clicked page. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
