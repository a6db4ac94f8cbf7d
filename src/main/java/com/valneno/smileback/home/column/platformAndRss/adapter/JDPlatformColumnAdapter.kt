/*
 * Binds JDHomeMediaEntity items to a RecyclerView by mapping each item's integer type to a layout
 * and a holder subclass. It then hands binding and attach/detach events to that holder. The
 * type-to-layout table registered in init and the when branch in onCreateDefViewHolder must stay
 * in step: a type added to only one of them either inflates a layout its holder does not expect or
 * falls through to the unsupported default. Holders call back into the adapter for categoryId, the
 * data list, the header count and formatViewCount.
 */
package com.valneno.smileback.home.column.platformAndRss.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.old_library.adapter.base.BaseMultiItemQuickAdapter
import com.valneno.smileback.R
import com.valneno.smileback.home.column.platformAndRss.adapter.holder.JDPlatformColumnAdvertHolder
import com.valneno.smileback.home.column.platformAndRss.adapter.holder.JDPlatformColumnArticleHolder
import com.valneno.smileback.home.column.platformAndRss.adapter.holder.JDPlatformColumnAudioHolder
import com.valneno.smileback.home.column.platformAndRss.adapter.holder.JDPlatformColumnBaseHolder
import com.valneno.smileback.home.column.platformAndRss.adapter.holder.JDPlatformColumnVideoHolder
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import java.text.DecimalFormat

/**
 * categoryId is read by the audio holder to decide whether the track currently playing belongs to
 * this column's list.
 */
class JDPlatformColumnAdapter constructor(val categoryId: String) :
    BaseMultiItemQuickAdapter<JDHomeMediaEntity, JDPlatformColumnBaseHolder>(null) {

    init {
        addItemType(
            1,
            JDPlatformColumnArticleHolder.layoutId
        )
        addItemType(
            9999,
            JDPlatformColumnAdvertHolder.layoutId
        )
        addItemType(
            3,
            JDPlatformColumnAudioHolder.layoutId
        )
        addItemType(
            2,
            R.layout.jd_home_item_platform_column_video
        )
        // Any item whose type matches none of the four registered types gets the not-supported
        // layout, which matches the else branch below.
        setDefaultViewTypeLayout(JDPlatformColumnBaseHolder.DEF_LAYOUT_ID)
    }

    private fun inflateView(parent: ViewGroup?, layoutId: Int): View {
        // The inflater is created lazily from the adapter's context on first use. Inflating with
        // attachToRoot false leaves attaching the view to the RecyclerView.
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(mContext)
        }
        return mLayoutInflater.inflate(layoutId, parent, false)
    }

    /**
     * Every holder needs the adapter as its first constructor argument, so the library's generic
     * holder creation is routed through this constructor as well.
     */
    override fun createBaseViewHolder(view: View): JDPlatformColumnBaseHolder {
        return JDPlatformColumnBaseHolder(this, view)
    }

    override fun onCreateDefViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): JDPlatformColumnBaseHolder {
        // The layout inflated in each branch is the same one registered for that type in init.
        return when (viewType) {
            1 -> {
                JDPlatformColumnArticleHolder(
                    this,
                    inflateView(parent, JDPlatformColumnArticleHolder.layoutId)
                )
            }
            9999 -> {
                JDPlatformColumnAdvertHolder(
                    this,
                    inflateView(parent, JDPlatformColumnAdvertHolder.layoutId)
                )
            }
            3 -> {
                JDPlatformColumnAudioHolder(
                    this,
                    inflateView(parent, JDPlatformColumnAudioHolder.layoutId)
                )
            }
            2 -> {
                JDPlatformColumnVideoHolder(
                    this,
                    inflateView(parent, R.layout.jd_home_item_platform_column_video)
                )
            }
            else -> {
                JDPlatformColumnBaseHolder(
                    this,
                    inflateView(parent, JDPlatformColumnBaseHolder.DEF_LAYOUT_ID)
                )
            }
        }
    }

    /**
     * Binding is delegated to the holder subclass, so each type fills its own views.
     */
    override fun convert(helper: JDPlatformColumnBaseHolder, item: JDHomeMediaEntity?) {
        helper.convert(item)
    }

    /**
     * The attach and detach hooks are forwarded so holders can register and unregister listeners
     * only while they are on screen.
     */
    override fun onViewDetachedFromWindow(holder: JDPlatformColumnBaseHolder) {
        holder.onViewDetachedFromWindow()
    }

    override fun onViewAttachedToWindow(holder: JDPlatformColumnBaseHolder) {
        holder.onViewAttachedToWindow()
    }

    // Counts above 10000 are shown in units of ten thousand ("w")
    fun formatViewCount(count: Long?): String {
        // A null, zero or negative count yields an empty string.
        if ((count ?: 0L) <= 0L) {
            return ""
        }
        // Trace: 12345 becomes 1.2345, and "#.#" formats it as "1.2w". Exactly 10000 is not above
        // the threshold and prints "10000". 10050 becomes 1.005, which rounds to 1.0 and prints
        // "1w" because "#.#" drops the trailing zero.
        if ((count ?: 0L) > 10000L) {
            return "${DecimalFormat("#.#").format((count ?: 0L) / 10000.0)}w"
        }
        return count.toString()
    }

}
