/*
 * Shows a consultant column's mixed feed in a RecyclerView, picking a holder and layout for each
 * item type and handing binding and attach/detach events to that holder. Unknown item types fall
 * back to a generic holder with a "not supported" layout instead of failing. Taps do nothing until
 * setOnClickListener is called. After that, a row tap opens the detail screen or route for its
 * type, and the audio play icon toggles playback. Both tap paths drop taps that DoubleUtils
 * reports as fast repeats.
 */
package com.valneno.smileback.home.column.consultant.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.old_library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.old_library.adapter.base.entity.MultiItemEntity
import com.valneno.smileback.R
import com.valneno.smileback.home.column.consultant.adapter.holder.JDConsultantColumnAdvertHolder
import com.valneno.smileback.home.column.consultant.adapter.holder.JDConsultantColumnArticleHolder
import com.valneno.smileback.home.column.consultant.adapter.holder.JDConsultantColumnAudioHolder
import com.valneno.smileback.home.column.consultant.adapter.holder.JDConsultantColumnBaseHolder
import com.valneno.smileback.home.column.consultant.adapter.holder.JDConsultantColumnQAHolder
import com.valneno.smileback.home.column.consultant.adapter.holder.JDConsultantColumnVideoHolder
import com.valneno.smileback.home.column.consultant.model.JDConsultantColumnQAAnswer
import com.valneno.smileback.home.detail.JDHomeArticleDetailActivity
import com.valneno.smileback.home.detail.JDHomeAudioDetailActivity
import com.valneno.smileback.home.detail.JDHomeVideoDetailActivity
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import com.valneno.smileback.main.JDMediaHelper
import com.open.qskit.router.QSRouters
import com.open.qskit.utils.DoubleUtils
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import java.text.DecimalFormat

/**
 * The base adapter gets null data, so the list starts empty and is filled later through the base
 * adapter's data methods.
 */
class JDConsultantColumnAdapter(val categoryId: String) :
    BaseMultiItemQuickAdapter<MultiItemEntity, JDConsultantColumnBaseHolder>(null) {

    // View types: 1 article, 2 video, 3 audio, 905 question/answer, 9999 advert
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): JDConsultantColumnBaseHolder {
        return when (viewType) {
            1 -> {
                JDConsultantColumnArticleHolder(
                    this,
                    inflateView(parent, R.layout.jd_home_item_consultant_column_article)
                )
            }
            2 -> {
                JDConsultantColumnVideoHolder(
                    this,
                    inflateView(parent, R.layout.jd_home_item_consultant_column_video)
                )
            }
            3 -> {
                JDConsultantColumnAudioHolder(
                    this,
                    inflateView(parent, R.layout.jd_home_item_consultant_column_audio)
                )
            }
            905 -> {
                JDConsultantColumnQAHolder(this, inflateView(parent, R.layout.jd_home_item_consultant_column_qa))
            }
            9999 -> {
                JDConsultantColumnAdvertHolder(
                    this,
                    inflateView(parent, R.layout.jd_home_item_consultant_column_advert)
                )
            }

            else -> {
                // Any view type not matched above lands here, so a new backend type still shows a
                // row rather than crashing.
                JDConsultantColumnBaseHolder(this, inflateView(parent, R.layout.jd_common_view_not_support))
            }
        }
    }

    /**
     * Makes the library's default holder creation return this holder type too, so convert and the
     * attach callbacks always receive a JDConsultantColumnBaseHolder.
     */
    override fun createBaseViewHolder(view: View): JDConsultantColumnBaseHolder {
        return JDConsultantColumnBaseHolder(this, view)
    }

    override fun convert(helper: JDConsultantColumnBaseHolder, item: MultiItemEntity?) {
        // A null item is skipped. Otherwise the holder binds the item itself, so the per-type
        // rendering lives in each holder class.
        helper.convert(item ?: return)
    }

    /**
     * Passes the detach event to the holder so each holder type can react to leaving the screen.
     */
    override fun onViewDetachedFromWindow(holder: JDConsultantColumnBaseHolder) {
        holder.onViewDetachedFromWindow()
    }

    override fun onViewAttachedToWindow(holder: JDConsultantColumnBaseHolder) {
        holder.onViewAttachedToWindow()
    }

    /**
     * A null, zero or negative count gives an empty string. Only counts above 10000 are scaled
     * into "w" units with at most one decimal. For example, 10000 gives "10000", 12345 gives
     * "1.2w" and 150000 gives "15w".
     */
    fun formatViewCount(count: Long?): String {
        if ((count ?: 0) <= 0) {
            return ""
        }
        if ((count ?: 0) > 10000) {
            return "${DecimalFormat("#.#").format((count ?: 0) / 10000.0)}w"
        }
        return count.toString()
    }

    fun setOnClickListener(tracker: ScreenAutoTracker) {
        setOnItemClickListener { _, view, position ->
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnItemClickListener
            }

            // Branches on itemType, and each branch also checks the item's class, so an item whose
            // type and class do not match is ignored.
            when (getItem(position)?.itemType) {
                3 -> {
                    getItem(position)?.let {
                        if (it is JDHomeMediaEntity) {
                            // Unlike the video and article branches, the audio branch passes
                            // contentId unchanged, with no "" default, and also hands over the
                            // whole entity.
                            JDHomeAudioDetailActivity.start(
                                view.context,
                                it.contentId,
                                it.type,
                                it as JDHomeMediaEntity?
                            )
                        }
                    }
                }

                2 -> {
                    getItem(position)?.let {
                        if (it is JDHomeMediaEntity) {
                            JDHomeVideoDetailActivity.start(
                                view.context,
                                it.contentId ?: "",
                                it.type,
                                it as JDHomeMediaEntity?
                            )
                        }
                    }
                }

                1 -> {
                    getItem(position)?.let {
                        if (it is JDHomeMediaEntity) {
                            JDHomeArticleDetailActivity.start(
                                view.context,
                                it.contentId ?: "",
                                it.type
                            )
                        }
                    }
                }

                905 -> {
                    getItem(position)?.let {
                        if (it is JDConsultantColumnQAAnswer) {
                            val item = it
                            // Question/answer items route to a forum page keyed by questionId
                            // rather than to a detail activity.
                            QSRouters.build(view.context).navigation("/forum/${item.questionId}")
                        }
                    }
                }

                9999 -> {
                    getItem(position)?.let {
                        if (it is JDHomeMediaEntity) {
                            // Advert rows navigate to whatever linkUrl the entity carries.
                            QSRouters.build(view.context).navigation(it.linkUrl)
                        }
                    }
                }
            }
        }
        // Only the audio play/pause icon is handled. It toggles playback only when the row is an
        // audio item backed by a JDHomeMediaEntity.
        setOnItemChildClickListener { _, view, position ->
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnItemChildClickListener
            }

            when (view.id) {
                R.id.ivPlayOrPauseIconAudio -> {
                    getItem(position)?.let {
                        if (it.itemType == 3 && it is JDHomeMediaEntity) {
                            JDMediaHelper.toggleHomeAudio(it)
                        }
                    }
                }
            }
        }
    }

    private fun inflateView(parent: ViewGroup?, layoutId: Int): View {
        // Creates the inflater from mContext on first use if the base adapter has not set one yet.
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(mContext)
        }

        // Passing attachToRoot false gives the view the parent's layout params while letting
        // RecyclerView attach it itself.
        return mLayoutInflater.inflate(layoutId, parent, false)
    }

}
