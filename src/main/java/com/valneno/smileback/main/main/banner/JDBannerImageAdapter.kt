/*
 * Binds each banner item to a JDBannerItemView through JDBannerImageHolder, resolving the image
 * address with JDNetwork.getImageURL from whichever field the item type carries.
 * JDHomeBannerEntity, BannerModel and plain String items get an image. Other types get no image
 * but still receive the radius and the display callback. JDBanner sets onDisplayListener and
 * bannerPlaceHolder after construction, and both are read on every bind.
 */
package com.valneno.smileback.main.main.banner

import android.view.View
import android.view.ViewGroup
import com.valneno.smileback.R
import com.valneno.smileback.common.model.BannerModel
import com.valneno.smileback.home.main.host.model.JDHomeBannerEntity
import com.valneno.smileback.net.JDNetwork
import com.youth.banner.adapter.BannerAdapter

/**
 *# 广告 Banner 数据源适配器
 */
class JDBannerImageAdapter<T>(data: List<T>, var radius: Int = 0) :
    BannerAdapter<T, JDBannerImageHolder>(data) {

    var onDisplayListener: ((View, Int, T) -> Unit)? = null

    var bannerPlaceHolder: Int? = R.color.qs_placeholder

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): JDBannerImageHolder {
        val view = JDBannerItemView(parent.context)
        view.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        return JDBannerImageHolder(view)
    }

    /**
     * The display callback runs before the image is set and fires on every bind, so rebinding the
     * same page reports it again.
     */
    override fun onBindView(holder: JDBannerImageHolder, data: T, position: Int, size: Int) {
        onDisplayListener?.invoke(holder.itemView, position, data)
        when (data) {
            is JDHomeBannerEntity -> {
                holder.setImage(JDNetwork.getImageURL(data.img), bannerPlaceHolder)
                // Only entity items update the corner marker. A reused view bound to another item
                // type keeps its previous marker state.
                holder.setCornerMarker(JDNetwork.getImageURL(data.subScript))
            }
            is BannerModel -> {
                holder.setImage(JDNetwork.getImageURL(data.image), bannerPlaceHolder)
            }
            is String -> {
                holder.setImage(JDNetwork.getImageURL(data), bannerPlaceHolder)
            }
        }
        holder.setBannerRadius(radius)
    }
}
