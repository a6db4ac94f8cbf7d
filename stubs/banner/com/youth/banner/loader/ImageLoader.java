// Stand-in for the youth5201314 Banner (served 2.x alone does not fit): 1.x (ImageLoader/ViewPager) and 2.x (BannerAdapter/ViewPager2) in one widget.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** 1.x page factory: one image view per page, filled from the page's item. */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
