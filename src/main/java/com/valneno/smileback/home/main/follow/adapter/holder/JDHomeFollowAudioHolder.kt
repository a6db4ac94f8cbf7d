/*
 * Binds an audio row with the article fields plus a duration and a play/pause toggle. The row
 * implements QSMediaPlayer.Listener so the toggle follows global playback. convert keeps the bound
 * item in mediaEntity because the player callbacks carry no item. The holder is registered with
 * QSMedia only between attach and detach, which the adapter forwards, so off-screen rows get no
 * callbacks.
 */
package com.valneno.smileback.home.main.follow.adapter.holder

import android.content.res.ColorStateList
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.NetworkUtils
import com.valneno.smileback.R
import com.valneno.smileback.common.HtmlUtil
import com.valneno.smileback.home.main.follow.adapter.JDHomeFollowAdapter
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import com.valneno.smileback.main.JDMediaHelper
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImg
import com.open.qskit.media.QSMedia
import com.open.qskit.media.player.QSMediaPlayer
import com.open.qskit.utils.DateUtils
import com.qmuiteam.qmui.skin.QMUISkinHelper
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder

/**
 * 关注页 音频
 */
class JDHomeFollowAudioHolder(adapter: JDHomeFollowAdapter, view: View) : JDHomeFollowBaseHolder(
    adapter, view
) , QSMediaPlayer.Listener{

    companion object {
        const val layoutId = R.layout.jd_home_item_follow_audio
    }

    /**
     * Last bound item. It is null before the first bind, and then isCurrentHomeFm receives nulls.
     */
    private var mediaEntity: JDHomeMediaEntity? = null

    override fun convert(item: JDHomeMediaEntity?) {
        mediaEntity = item
        loadImg(
            R.id.ivUserIconAudio,
            JDNetwork.getImageURL(item?.avatar),
            R.drawable.jd_home_column_avatar_placeholder,
            R.drawable.jd_home_column_avatar_placeholder
        ).setText(R.id.tvItemTitle, "${item?.categoryName}>>")
            .setText(R.id.tvAudioTitle, item?.title)
            .setText(R.id.tvAudioDesc, HtmlUtil.sampleFormatHtml(item?.subTitle))
            .setGone(R.id.layoutAudioDuration, (item?.duration ?: 0) > 0)
            .setText(R.id.tvAudioDuration, DateUtils.millToMS(item?.duration))
            .setBackgroundRes(R.id.tvItemTitle, getThisItemNameBgColor())

        val ivCollect = getView<AppCompatImageView>(R.id.ivCollect)
        ivCollect.isSelected = item?.favoritesStatus ?: false
        // Same collect tinting as the article row: a direct tint plus a skin attribute.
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
        val releaseTime = item?.releaseTime ?: 0
        if (releaseTime > 0) {
            setGone(R.id.textPublishTime, true).setText(
                R.id.textPublishTime,
                DateUtils.mill2YMD(item?.releaseTime)
            )
        } else {
            setGone(R.id.textPublishTime, false)
        }
        // Must run after mediaEntity is assigned, so that a recycled row reflects its new item and
        // not the previous one.
        setPlayToggleStatus()
        addOnClickListener(R.id.tvItemTitle)
            .addOnClickListener(R.id.btnShare)
            .addOnClickListener(R.id.ivCollect)
            .addOnClickListener(R.id.btnComment)
            .addOnClickListener(R.id.ivUserIconAudio)
            .addOnClickListener(R.id.ivPlayOrPauseIconAudio)
    }

    /**
     * Selected only when JDMediaHelper reports this contentId and categoryId as the current home
     * FM and QSMedia is buffering or playing. For example, if the current item is paused, the
     * toggle is unselected.
     */
    private fun setPlayToggleStatus() {
        val imageView = getView<AppCompatImageView>(R.id.ivPlayOrPauseIconAudio)
        if (
            JDMediaHelper.isCurrentHomeFm(
                mediaEntity?.contentId,
                mediaEntity?.categoryId
            ) && (QSMedia.isBuffering() || QSMedia.isPlaying())
        ) {
            imageView.isSelected = true
        } else {
            imageView.isSelected = false
        }
    }


    /**
     * The toggle is refreshed first because playback may have changed while the row was detached
     * and not listening.
     */
    override fun onViewAttachedToWindow() {
        setPlayToggleStatus()
        QSMedia.addListener(this)
    }

    /**
     * A detached row stops receiving player events until it is attached again.
     */
    override fun onViewDetachedFromWindow() {
        QSMedia.removeListener(this)
    }

    /**
     * Each player callback ignores its arguments and recomputes the toggle from QSMedia's global
     * state.
     */
    override fun onPause(player: QSMediaPlayer) {
        setPlayToggleStatus()
    }

    override fun onPrepare(player: QSMediaPlayer, play: QSMediaPlayer.PlayMode, downloaded: Boolean, net: NetworkUtils.NetworkType) {
        setPlayToggleStatus()
    }

    override fun onStop(player: QSMediaPlayer) {
        setPlayToggleStatus()
    }

    override fun onPlay(player: QSMediaPlayer, start: Long, startStr: String, duration: Long, durationStr: String) {
        setPlayToggleStatus()
    }

}
