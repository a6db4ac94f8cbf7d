// Stand-in for the youth5201314 Banner (served 2.x alone does not fit): 1.x (ImageLoader/ViewPager) and 2.x (BannerAdapter/ViewPager2) in one widget.
package com.youth.banner.listener;

/** 2.x click listener: the clicked page's data and real position (used as a lambda by the code). */
public interface OnBannerDataListener<T> {
    void OnBannerClick(T data, int position);
}
