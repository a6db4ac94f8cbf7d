/*
 * Binds banner entries into menu items, each with an image, a title and an optional tag image, and
 * reports every bind to the exposure tracker. setSpaceConfig can set a spacing config that gives
 * each item its margins and width by position.
 */
package com.valneno.smileback.home.main.host.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.common.utils.SpaceUtil
import com.valneno.smileback.R
import com.valneno.smileback.home.main.host.model.JDHomeBannerEntity
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImage
import com.open.qskit.tracker.track.QSTrackerExposure

class JDHomeTopMenuAdapter(
    val exposure: QSTrackerExposure,
) : BaseQuickAdapter<JDHomeBannerEntity, BaseViewHolder>(
    R.layout.jd_home_item_kingkong
) {

    /**
     * convert applies the config only when an item binds, so a full refresh is needed for items
     * already on screen to take the new spacing.
     */
    fun setSpaceConfig(config: SpaceUtil.SpaceConfig) {
        this.config = config
        notifyDataSetChanged()
    }

    private var config: SpaceUtil.SpaceConfig? = null

    override fun convert(helper: BaseViewHolder, item: JDHomeBannerEntity?) {
        // With no config, the layout params are left as they are.
        config?.let { config ->
            (helper.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                // bindingAdapterPosition lets the config give different margins to items by
                // position, such as the first and last.
                marginStart = config.getMarginStart(helper.bindingAdapterPosition)
                marginEnd = config.getMarginEnd(helper.bindingAdapterPosition)
                width = config.getItemWidth()
            }
        }

        helper.getView<ImageView>(R.id.ivMenu).loadImage(JDNetwork.getImageURL(item?.img))
        helper.setText(R.id.tvMenuName, item?.title)
        // setGone takes a visibility flag: false hides the tag when there is no subscript, and
        // true shows it before loading the image.
        if (item?.subScript.isNullOrEmpty()) {
            helper.setGone(R.id.ivTag, false)
        } else {
            helper.setGone(R.id.ivTag, true)
            helper.getView<ImageView>(R.id.ivTag).loadImage(
                JDNetwork.getImageURL(item?.subScript),
                false,
                0,
                0
            )
        }

        // 曝光
        (helper.itemView).apply {
            // This runs on every bind, so a re-bound item is reported again. A null item reports a
            // null banner id.
            exposure.display(this, "ops_0003", helper.layoutPosition, item?.bannerId, "king_kong")
        }
    }
}
