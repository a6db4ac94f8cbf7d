/*
 * Holds a JDBannerItemView and passes image, corner marker and radius calls straight through to
 * it.
 */
package com.valneno.smileback.main.main.banner

import androidx.recyclerview.widget.RecyclerView

/**
 *# 广告图
 */
class JDBannerImageHolder(val view: JDBannerItemView) : RecyclerView.ViewHolder(view) {

    fun setImage(url: String?, placeHolder: Int?) {
        view.setImage(url, placeHolder)
    }

    fun setCornerMarker(url: String?) {
        view.setCornerMarker(url)
    }

    fun setBannerRadius(radius: Int) {
        view.setBannerRadius(radius)
    }
}
