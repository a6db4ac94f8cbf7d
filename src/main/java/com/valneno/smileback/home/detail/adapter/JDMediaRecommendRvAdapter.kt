/*
 * Shows recommended adverts as rows with an image and a name, and reports each bound row to an
 * optional exposure tracker.
 */
package com.valneno.smileback.home.detail.adapter

import android.widget.ImageView

import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.home.detail.model.JDMediaAdvert
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImage
import com.open.qskit.tracker.track.QSTrackerExposure

class JDMediaRecommendRvAdapter(var exposureHelper: QSTrackerExposure? = null) :
    BaseQuickAdapter<JDMediaAdvert, BaseViewHolder>(R.layout.jd_home_item_media_recommend) {

    /**
     * The item is not null-checked, so a null item passes null fields to the image, text and
     * tracker calls.
     */
    override fun convert(helper: BaseViewHolder, item: JDMediaAdvert?) {
        helper.getView<ImageView>(R.id.ivIcon).loadImage(JDNetwork.getImageURL(item?.advertImageUrl))
        helper.setText(R.id.tvRecommendName, item?.advertName)
        // display is called on every bind, including re-binds during scrolling. Nothing is
        // reported when exposureHelper is null.
        exposureHelper?.display(helper.itemView, "ops_0009", helper.adapterPosition, item?.advertId, "column")
    }
}
