/*
 * Shows an advert row as a single image whose URL is built from the item's file address.
 */
package com.valneno.smileback.home.column.platformAndRss.adapter.holder

import android.view.View
import com.valneno.smileback.R
import com.valneno.smileback.home.column.platformAndRss.adapter.JDPlatformColumnAdapter
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImg

class JDPlatformColumnAdvertHolder(
    adapter: JDPlatformColumnAdapter,
    view: View
) : JDPlatformColumnBaseHolder(adapter, view) {

    companion object {
        const val layoutId = R.layout.jd_home_item_platform_column_advert
    }

    override fun convert(item: JDHomeMediaEntity?) {
        // The base convert is not called here. A null item passes a null address into getImageURL.
        loadImg(R.id.ivAdvert, JDNetwork.getImageURL(item?.fileAddress))
    }

}
