package com.valneno.module.testing.scale.view

import android.view.View
import androidx.viewpager.widget.ViewPager

class JDTestPagerTransFormer : ViewPager.PageTransformer {

    private val MIN_SCALE: Float = 0.85f
    private val MIN_ALPHA: Float = 0.5f

    override fun transformPage(view: View, position: Float) {

        val pageWidth = view.width;
        val pageHeight = view.height;

        // Pages more than one page-width away are hidden.
        if (position < -1){
            view.alpha = 0f
        }else if (position <= 1){
            // Modify the default slide transition to shrink the page as well
            var scaleFactor: Float = Math.max(MIN_SCALE.toDouble(), (1 - Math.abs(position)).toDouble()).toFloat()
            // Width 1000, height 2000, position -0.1: scale 0.9, horz 50, vert 100, translationX
            // 0; alpha 0.5 at scale 0.85, 1 at scale 1.
            var vertMargin: Float = pageHeight * (1 - scaleFactor) / 2;
            var horzMargin: Float = pageWidth * (1 - scaleFactor) / 2;
            if (position < 0) {
                // This offsets the shrink so the scaled page sits nearer the centre.
                view.translationX = horzMargin - vertMargin / 2;
            } else {
                view.translationX = -horzMargin + vertMargin / 2;
            }
            // Scale the page down (between MIN_SCALE and 1)
            view.scaleX = scaleFactor;
            view.scaleY = scaleFactor;
            // Fade the page relative to its size.
            view.alpha = (MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        }else{
            view.alpha = 0f
        }
    }
}
