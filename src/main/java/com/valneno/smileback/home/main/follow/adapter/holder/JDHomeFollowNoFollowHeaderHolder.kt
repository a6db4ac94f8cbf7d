/*
 * A header holder with no binding logic of its own: it only supplies its layout id, and all
 * behaviour comes from JDHomeRecommendBaseHolder.
 */
package com.valneno.smileback.home.main.follow.adapter.holder

import android.view.View
import com.valneno.smileback.R
import com.valneno.smileback.home.main.recommend.adapter.JDHomeRecommendRvAdapter
import com.valneno.smileback.home.main.recommend.adapter.holder.JDHomeRecommendBaseHolder

class JDHomeFollowNoFollowHeaderHolder(adapter: JDHomeRecommendRvAdapter, view: View) :
    JDHomeRecommendBaseHolder(adapter, view) {
    companion object {
        @JvmField
        val layoutIdIcon = R.layout.jd_home_item_no_follow_header_icon
    }
}
