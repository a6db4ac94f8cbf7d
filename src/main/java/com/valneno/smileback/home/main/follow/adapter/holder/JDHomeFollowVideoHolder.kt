/*
 * Fills one video row of the follow list from a media entity: avatar, category label, title,
 * optional duration, cover, collect state and optional release date, then registers the tappable
 * child views. Every optional part sets both its shown and its hidden state, so a recycled row
 * never keeps the previous item's values.
 */
package com.valneno.smileback.home.main.follow.adapter.holder

import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.valneno.smileback.R
import com.valneno.smileback.home.main.follow.adapter.JDHomeFollowAdapter
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImg
import com.open.qskit.utils.DateUtils
import com.qmuiteam.qmui.skin.QMUISkinHelper
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder

class JDHomeFollowVideoHolder(adapter: JDHomeFollowAdapter,
                               view: View) : JDHomeFollowBaseHolder(adapter, view) {
    companion object {
        const val layoutId = R.layout.jd_home_item_follow_video
    }

    override fun convert(item: JDHomeMediaEntity?) {
        super.convert(item)

        loadImg(R.id.ivAvatar, JDNetwork.getImageURL(item?.avatar),
                R.drawable.jd_home_column_avatar_placeholder, R.drawable.jd_home_column_avatar_placeholder)

        // A null categoryName is rendered by the string template as the literal text null in front
        // of the >> suffix.
        setText(R.id.tvCategory, "${item?.categoryName}>>")

        setText(R.id.tvVideoTitle, item?.title)
        setBackgroundRes(R.id.tvCategory, getThisItemNameBgColor())
        // A null duration counts as 0, so setGone receives true only when the duration is
        // positive.
        if ((item?.duration ?: 0) > 0) {
            setText(R.id.tvVideoDuration, DateUtils.millToMS(item?.duration))
            setGone(R.id.layoutVideoDuation, true)
        } else {
            setGone(R.id.layoutVideoDuation, false)
        }

        loadImg(R.id.ivImg, JDNetwork.getImageURL(item?.cover),
                R.drawable.jd_home_video_cover_placeholder, R.drawable.jd_home_video_cover_placeholder)

        //是否已被收藏
        val ivCollect = getView<AppCompatImageView>(R.id.ivCollect)
        ivCollect.isSelected = item?.favoritesStatus ?: false
        val builder = QMUISkinValueBuilder.acquire()
        // The tint is applied directly and is also registered as skin attributes, so the row looks
        // right at once and later skin switches recolor it; the builder is released only after
        // setSkinValue has read it.
        if (ivCollect.isSelected) {
            ivCollect.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(itemView.context, R.color.jd_home_list_operation_tint_selected))
            builder.tintColor(R.attr.jd_home_list_collect_tint_selected)
        } else {
            ivCollect.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(itemView.context, R.color.jd_home_list_operation_tint))
            builder.tintColor(R.attr.jd_home_list_collect_tint)
        }
        QMUISkinHelper.setSkinValue(ivCollect, builder)
        builder.release()
        // This follows the same rule as duration: a null or non-positive releaseTime hides the
        // date text.
        if ((item?.releaseTime ?: 0) > 0) {
            setGone(R.id.tvRecommendReason, true)
            setText(R.id.tvRecommendReason, DateUtils.mill2YMD(item?.releaseTime))
        } else {
            setGone(R.id.tvRecommendReason, false)
        }

        // These ids are registered for the adapter's child-click callback, which has to tell the
        // taps apart by view id.
        addOnClickListener(R.id.ivAvatar)
        addOnClickListener(R.id.tvCategory)
        addOnClickListener(R.id.itemLayout)
        addOnClickListener(R.id.ivCollect)
        addOnClickListener(R.id.tvHideMsg)
    }

    override fun onViewAttachedToWindow() {

    }

    override fun onViewDetachedFromWindow() {

    }
}
