/*
 * Binds a feed item into a three-column grid of recommended entries, with "replace" and "close"
 * actions that go to the click listener held by the outer feed adapter. The grid adapter is built
 * once per recycled item view and then reused. Each later bind only refreshes the grid's data, its
 * listener and the two click handlers.
 */
package com.valneno.smileback.home.main.follow.adapter.holder

import android.view.View
import com.valneno.smileback.R
import com.valneno.smileback.common.view.JDGridLayoutManager
import com.valneno.smileback.databinding.JdHomeItemFollowRecommendBinding
import com.valneno.smileback.home.main.follow.adapter.JDHomeFollowRecommendAdapter
import com.valneno.smileback.home.main.recommend.adapter.JDHomeRecommendRvAdapter
import com.valneno.smileback.home.main.recommend.adapter.holder.JDHomeRecommendBaseHolder
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import com.open.qskit.extension.findBinding
import com.open.qskit.tracker.track.QSTrackerExposure
import com.qmuiteam.qmui.kotlin.onClick

class JDHomeFollowRecommendHolder(
    adapter: JDHomeRecommendRvAdapter,
    view: View,
    val exposure: QSTrackerExposure,
) : JDHomeRecommendBaseHolder(adapter, view) {

    companion object {
        const val layoutId = R.layout.jd_home_item_follow_recommend
    }

    override fun convert(item: JDHomeMediaEntity?) {
        super.convert(item)
        if (item == null) return
        val binding = findBinding(JdHomeItemFollowRecommendBinding::class.java, itemView)

        val rvRecommendColumn = binding.rvRecommendColumn
        // Reuse the grid adapter if it is already attached, otherwise set it up once
        var recommendColumnAdapter = rvRecommendColumn.adapter as? JDHomeFollowRecommendAdapter
        // A null or different adapter means this view has not been set up yet, so the layout
        // manager and grid adapter are created here.
        if (recommendColumnAdapter == null) {
            rvRecommendColumn.layoutManager = JDGridLayoutManager(rvRecommendColumn.context, 3)
            recommendColumnAdapter = JDHomeFollowRecommendAdapter(
                null,
                exposure
            )
            rvRecommendColumn.adapter = recommendColumnAdapter
        }
        // The listener is set again on every bind, so the grid always uses whatever listener, null
        // included, the outer adapter holds at that moment.
        recommendColumnAdapter.onFollowRecommendClickListener =
            adapter.onFollowRecommendClickListener
        recommendColumnAdapter.setNewData(item.recommendInfoBeans)

        // 换一换
        binding.tvRandomRecommend.onClick {
            adapter.onFollowRecommendClickListener?.onClickReplace()
        }
        binding.tvCloseRecommend.onClick {
            // layoutPosition is read when the click happens, so the position reported to
            // onClickClose is the item's position at that time.
            adapter.onFollowRecommendClickListener?.onClickClose(layoutPosition)
        }
    }

}
