/*
 * Binds an article row: avatar, category label, title, an optional HTML-formatted subtitle,
 * publish date and a collect icon tinted by favourite state. Child click ids are registered so
 * that the adapter's child-click listener receives taps. Every bind sets views both ways because
 * holders are recycled with the previous item's state.
 */
package com.valneno.smileback.home.main.follow.adapter.holder

import android.content.res.ColorStateList
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.valneno.smileback.R
import com.valneno.smileback.common.HtmlUtil
import com.valneno.smileback.home.main.follow.adapter.JDHomeFollowAdapter
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImg
import com.open.qskit.utils.DateUtils
import com.qmuiteam.qmui.skin.QMUISkinHelper
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder

/**
 * 关注页 文章
 */
class JDHomeFollowArticleHolder(adapter: JDHomeFollowAdapter, view: View) : JDHomeFollowBaseHolder(
    adapter, view
) {

    companion object {
        const val layoutId = R.layout.jd_home_item_follow_article
    }

    override fun convert(item: JDHomeMediaEntity?) {
        super.convert(item)
        loadImg(
            R.id.ivUserIconArticle,
            JDNetwork.getImageURL(item?.avatar),
            R.drawable.jd_home_column_avatar_placeholder,
            R.drawable.jd_home_column_avatar_placeholder,

            ).setText(R.id.tvItemTitle, "${item?.categoryName}>>")
            .setText(R.id.tvArticleTitle, item?.title)
            .setGone(R.id.tvArticleDesc, !item?.subTitle.isNullOrEmpty())
            .setText(R.id.tvArticleDesc, HtmlUtil.sampleFormatHtml(item?.subTitle))
            .setBackgroundRes(R.id.tvItemTitle, getThisItemNameBgColor())

        val ivCollect = getView<AppCompatImageView>(R.id.ivCollect)
        // A null favoritesStatus counts as not collected.
        ivCollect.isSelected = item?.favoritesStatus ?: false
        // The tint is applied directly for the current look and also stored as a QMUI skin
        // attribute, so that a skin change retints the icon. The pooled builder is released only
        // after setSkinValue has read it.
        QMUISkinValueBuilder.acquire().apply {
            if (ivCollect.isSelected) {
                ivCollect.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.jd_home_list_operation_tint_selected
                    )
                )
                tintColor(R.attr.jd_home_list_collect_tint_selected)
            } else {
                ivCollect.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.jd_home_list_operation_tint
                    )
                )
                tintColor(R.attr.jd_home_list_collect_tint)
            }
            QMUISkinHelper.setSkinValue(ivCollect, this)
            release()
        }
        // A missing or zero releaseTime hides the date; for example, 0 leads to the else branch.
        val releaseTime = item?.releaseTime ?: 0
        if (releaseTime > 0) {
            setGone(R.id.textPublishTime, true).setText(
                R.id.textPublishTime,
                DateUtils.mill2YMD(item?.releaseTime)
            )
        } else {
            setGone(R.id.textPublishTime, false)
        }
        // Taps on these ids go to the adapter's item-child click listener along with the row
        // position.
        addOnClickListener(R.id.ivUserIconArticle)
            .addOnClickListener(R.id.tvItemTitle)
            .addOnClickListener(R.id.btnShare)
            .addOnClickListener(R.id.ivCollect)
            .addOnClickListener(R.id.btnComment)
    }

}
