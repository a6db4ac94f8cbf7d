/*
 * Binds an advert or activity row: convert only loads the item's fileAddress, resolved through
 * JDNetwork.getImageURL, into ivAdvert, and does nothing else.
 */
package com.valneno.smileback.home.main.follow.adapter.holder

import android.view.View

import com.valneno.smileback.R
import com.valneno.smileback.home.main.follow.adapter.JDHomeFollowAdapter
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImg

/**
 * 关注页广告/活动
 */
class JDHomeFollowAdvertHolder(adapter: JDHomeFollowAdapter, view: View) :
    JDHomeFollowBaseHolder(adapter, view) {

    companion object {
        const val layoutId = R.layout.jd_home_item_follow_advert
    }

    override fun convert(item: JDHomeMediaEntity?) {
        loadImg(R.id.ivAdvert, JDNetwork.getImageURL(item?.fileAddress))
    }

}
