/*
 * Binds an advert row whose only content is one image, with its address built from the entity's
 * fileAddress.
 */
package com.valneno.smileback.home.main.recommend.adapter.holder

import android.view.View
import android.widget.ImageView
import com.valneno.smileback.R
import com.valneno.smileback.home.main.recommend.adapter.JDHomeRecommendRvAdapter
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImage

class JDHomeRecommendAdvertHolder(adapter: JDHomeRecommendRvAdapter, view: View) : JDHomeRecommendBaseHolder(adapter, view) {

    companion object {
        @JvmField
        val layoutId = R.layout.jd_home_item_recomment_advert
    }

    /**
     * There is no null check here: a null item passes null to JDNetwork.getImageURL, and the
     * adapter has already skipped its exposure report.
     */
    override fun convert(item: JDHomeMediaEntity?) {

        val ivAdvert = getView<ImageView>(R.id.ivAdvert)
        ivAdvert.loadImage(JDNetwork.getImageURL(item?.fileAddress))
    }
}
