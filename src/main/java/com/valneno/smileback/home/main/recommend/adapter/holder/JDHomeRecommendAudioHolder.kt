/*
 * Fills an audio row from a JDHomeMediaEntity through its view binding: category, title, an
 * HTML-formatted description, a count line and a cover loaded from the entity's avatar field. It
 * registers the avatar, name and play views as click targets, so what a tap does is decided by the
 * adapter's child-click handling.
 */
package com.valneno.smileback.home.main.recommend.adapter.holder

import android.view.View
import com.valneno.smileback.R
import com.valneno.smileback.common.HtmlUtil
import com.valneno.smileback.databinding.JdHomeItemRecommendAudioBinding
import com.valneno.smileback.home.main.recommend.adapter.JDHomeRecommendRvAdapter
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.media.player.QSMediaPlayer
import com.open.qskit.utils.FormatUtil

/**
 * 音频
 */
class JDHomeRecommendAudioHolder(adapter: JDHomeRecommendRvAdapter, view: View)
    : JDHomeRecommendBaseHolder(adapter, view), QSMediaPlayer.Listener {

    companion object {
        @JvmField
        val layoutId = R.layout.jd_home_item_recommend_audio
    }


    override fun convert(item: JDHomeMediaEntity?) {
        // Unlike the article holder, a null item returns before anything is bound or any click id
        // is registered.
        if (item == null) {
            return
        }
        itemView.findBinding<JdHomeItemRecommendAudioBinding>()?.apply {

            // 分类名
            nameView.text = item.categoryName
            // 标题
            titleView.text = item.title

            // 描述
            descView.text = HtmlUtil.sampleFormatHtml(item.subTitle)?.toString()

            // 数字
            countView.text = StringBuilder().apply {
                (item.duration ?: 0L).apply {
                    // The duration prefix appears only when the duration is positive. A null or
                    // zero duration gives just the view and favourite counts, while a positive one
                    // gives its duration text, a bullet, then the counts.
                    if (this > 0) {
                        append(FormatUtil.durationText(this))
                        append(" • ")
                    }
                }
                append("${FormatUtil.peopleW(item.viewCount)}浏览 • ${FormatUtil.peopleW(item.favoritesCount)}收藏")
            }
            // 封面图
            imageView.loadImage(item.avatar)
        }

        // 点击事件监听
        addOnClickListener(R.id.head_view)
        addOnClickListener(R.id.name_view)
        addOnClickListener(R.id.play_view)
    }
}
