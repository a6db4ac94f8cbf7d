/*
 * Feeds the follow tab's list. Each JDHomeMediaEntity's item type picks both a layout and a holder
 * subclass: content types 1 to 4, recommendation and no-follow rows 901 to 904, and a
 * not-supported fallback for anything else. convert records exposure for content rows and then
 * hands binding to the holder. Attach and detach events are forwarded so holders can manage their
 * own listeners.
 */
package com.valneno.smileback.home.main.follow.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.valneno.smileback.R
import com.valneno.smileback.home.main.follow.adapter.holder.JDHomeFollowAdvertHolder
import com.valneno.smileback.home.main.follow.adapter.holder.JDHomeFollowArticleHolder
import com.valneno.smileback.home.main.follow.adapter.holder.JDHomeFollowAudioHolder
import com.valneno.smileback.home.main.follow.adapter.holder.JDHomeFollowBaseHolder
import com.valneno.smileback.home.main.follow.adapter.holder.JDHomeFollowEmptyRecommendHolder
import com.valneno.smileback.home.main.follow.adapter.holder.JDHomeFollowNoFollowHeaderHolder
import com.valneno.smileback.home.main.follow.adapter.holder.JDHomeFollowRecommendHolder
import com.valneno.smileback.home.main.follow.adapter.holder.JDHomeFollowVideoHolder
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import com.open.qskit.tracker.track.QSTrackerExposure

/**
 * 关注Adapter
 */
class JDHomeFollowAdapter(owner: LifecycleOwner) : BaseMultiItemQuickAdapter<JDHomeMediaEntity, JDHomeFollowBaseHolder>(
    null
) {

    /**
     * Exposure tracker tied to the owner's lifecycle; convert feeds it rows and setNewData calls
     * track on it.
     */
    private val exposure = QSTrackerExposure(owner)

    /**
     * Null until the owning screen assigns it.
     */
    var onFollowRecommendClickListener: OnFollowRecommendItemClickListener? = null

    /**
     * Type ids map to layouts here, and the same ids must appear in onCreateDefViewHolder, which
     * picks the holder class for each layout.
     */
    init {
        addItemType(3, JDHomeFollowAudioHolder.layoutId)
        addItemType(2, R.layout.jd_home_item_follow_video)
        addItemType(1, JDHomeFollowArticleHolder.layoutId)
        addItemType(4, JDHomeFollowAdvertHolder.layoutId)

        addItemType(901, R.layout.jd_home_item_follow_recommend)
        addItemType(902, R.layout.jd_home_item_follow_empty_recommend)

        addItemType(903, R.layout.jd_home_item_no_follow_header_icon)
        addItemType(
            904,
            R.layout.jd_home_item_no_follow_recommend_title
        )

        // Any unregistered type, for example 5, gets this layout and a plain base holder.
        setDefaultViewTypeLayout(R.layout.jd_common_view_not_support)
    }

    /**
     * exposure.track() runs before the old list is replaced; a null list leaves the adapter empty.
     */
    override fun setNewData(data: MutableList<JDHomeMediaEntity>?) {
        exposure.track()
        super.setNewData(data)
    }

    /**
     * 903 and 904 share JDHomeFollowNoFollowHeaderHolder but inflate different layouts.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): JDHomeFollowBaseHolder {
        return when (viewType) {
            3 -> JDHomeFollowAudioHolder(
                this,
                inflateView(parent, JDHomeFollowAudioHolder.layoutId)
            )

            2 -> JDHomeFollowVideoHolder(
                this,
                inflateView(parent, R.layout.jd_home_item_follow_video)
            )

            1 -> JDHomeFollowArticleHolder(
                this,
                inflateView(parent, JDHomeFollowArticleHolder.layoutId)
            )

            4 -> JDHomeFollowAdvertHolder(
                this,
                inflateView(parent, JDHomeFollowAdvertHolder.layoutId)
            )


            901 -> JDHomeFollowRecommendHolder(
                this,
                inflateView(parent, R.layout.jd_home_item_follow_recommend)
            )

            902 -> JDHomeFollowEmptyRecommendHolder(
                this,
                inflateView(parent, R.layout.jd_home_item_follow_empty_recommend)
            )

            903 -> JDHomeFollowNoFollowHeaderHolder(
                this,
                inflateView(parent, R.layout.jd_home_item_no_follow_header_icon)
            )

            904 -> JDHomeFollowNoFollowHeaderHolder(
                this,
                inflateView(parent, R.layout.jd_home_item_no_follow_recommend_title)
            )

            else -> JDHomeFollowBaseHolder(this, inflateView(parent, R.layout.jd_common_view_not_support))
        }
    }

    /**
     * The inflater is created lazily from the adapter's context; attachToRoot is false so the
     * RecyclerView attaches the row while the parent still supplies layout params.
     */
    private fun inflateView(parent: ViewGroup, layoutId: Int): View {
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(mContext)
        }
        return mLayoutInflater.inflate(layoutId, parent, false)
    }

    override fun createBaseViewHolder(view: View): JDHomeFollowBaseHolder {
        return JDHomeFollowBaseHolder(this, view)
    }

    override fun convert(helper: JDHomeFollowBaseHolder, item: JDHomeMediaEntity?) {
        // Only content rows (types 1 to 4) report exposure, keyed by dataPosition and contentId,
        // and a null item is skipped. This runs on every bind, so a row that scrolls back into
        // view reports again.
        when (helper.itemViewType) {
            1, 2, 3, 4 -> {
                item?.apply {
                    exposure.display(dataPosition, contentId, "content")
                }
            }
        }
        helper.convert(item)
    }

    /**
     * Forwarded so that holders such as the audio one can register and unregister player listeners
     * only while visible.
     */
    override fun onViewDetachedFromWindow(holder: JDHomeFollowBaseHolder) {
        holder.onViewDetachedFromWindow()
    }

    override fun onViewAttachedToWindow(holder: JDHomeFollowBaseHolder) {
        holder.onViewAttachedToWindow()
    }
}
