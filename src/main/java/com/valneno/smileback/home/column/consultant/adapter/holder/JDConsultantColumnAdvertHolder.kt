/*
 * Binds an advert row in the column list by loading one image into the advert view. The image
 * address is resolved from the item's file address through JDNetwork.getImageURL.
 */
package com.valneno.smileback.home.column.consultant.adapter.holder

import android.view.View
import android.widget.ImageView
import com.chad.old_library.adapter.base.entity.MultiItemEntity
import com.valneno.smileback.R
import com.valneno.smileback.home.column.consultant.adapter.JDConsultantColumnAdapter
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImage

/**
 * 专栏广告位
 */
class JDConsultantColumnAdvertHolder(adapter: JDConsultantColumnAdapter, view: View) :
    JDConsultantColumnBaseHolder(adapter, view) {

    companion object {
        const val layoutId = R.layout.jd_home_item_consultant_column_advert
    }

    override fun convert(item: MultiItemEntity) {
        super.convert(item)
        // Only JDHomeMediaEntity items load an image; any other entity leaves the previously bound
        // image in place.
        if (item is JDHomeMediaEntity) {
            getView<ImageView>(R.id.ivAdvert).loadImage(JDNetwork.getImageURL(item.fileAddress))
        }
    }
}
