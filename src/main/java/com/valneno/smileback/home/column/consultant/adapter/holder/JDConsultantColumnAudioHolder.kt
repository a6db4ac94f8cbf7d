/*
 * Binds an audio row and keeps its play/pause icon and playing indicator in step with the shared
 * QSMedia player. convert stores the entity in fm, fills the text fields, then calls
 * setPlayToggleStatus. The holder registers as a player listener when attached and unregisters
 * when detached. While attached, every status change repaints its icon.
 */
package com.valneno.smileback.home.column.consultant.adapter.holder

import android.view.View
import com.chad.old_library.adapter.base.entity.MultiItemEntity
import com.valneno.smileback.R
import com.valneno.smileback.common.HtmlUtil
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import com.valneno.smileback.main.JDMediaHelper
import com.open.qskit.media.QSMedia
import com.open.qskit.media.player.QSMediaPlayer
import com.open.qskit.skin.view.QSSkinImageView
import com.open.qskit.utils.DateUtils
import com.valneno.smileback.home.column.consultant.adapter.JDConsultantColumnAdapter

/**
 * 专栏音频
 */
class JDConsultantColumnAudioHolder(adapter: JDConsultantColumnAdapter, view: View) :
    JDConsultantColumnBaseHolder(adapter, view), QSMediaPlayer.Listener {

    companion object {
        const val layoutId = R.layout.jd_home_item_consultant_column_audio
    }

    /**
     * Last bound entity; setPlayToggleStatus reads its contentId. Before the first convert it is
     * null, so a null id is passed on.
     */
    private var fm: JDHomeMediaEntity? = null

    override fun convert(item: MultiItemEntity) {

        if (item is JDHomeMediaEntity) {
            item.let {

                fm = it

                setText(R.id.tvAudioTitle, HtmlUtil.sampleFormatHtml(it.title))

                it.subTitle.let { desc ->
                    if (desc == null || desc.isEmpty()) {
                        setGone(R.id.tvAudioDesc, false)
                    } else {
                        setGone(R.id.tvAudioDesc, true)
                        setText(R.id.tvAudioDesc, HtmlUtil.sampleFormatHtml(it.subTitle))
                    }
                }

                setText(R.id.tvTime, DateUtils.mill2YMD(it.createTime))
                setText(R.id.tvAudioDuration, DateUtils.millToM_CN(it.duration))
                setText(R.id.tvPlayCount, "${this.adapter.formatViewCount(it.viewCount)}收听")

                // Must run after fm is reassigned so a recycled holder shows the new item's state,
                // not the old one's.
                setPlayToggleStatus()

                // Routes icon taps to the adapter's child click handling rather than handling
                // playback here.
                addOnClickListener(R.id.ivPlayOrPauseIconAudio)
            }
        }
    }

    private fun setPlayToggleStatus() {

        // A row counts as playing only if JDMediaHelper sees this contentId, under the adapter's
        // categoryId, as the current home audio and QSMedia reports played. Any other row shows
        // the play icon with the indicator gone.
        val isCurrentMedia =
            JDMediaHelper.isCurrentHomeFm(fm?.contentId, adapter.categoryId)

        val isPlayingMedia =
            if (isCurrentMedia)
                QSMedia.isPlayed()
            else false

        getView<View>(R.id.playingView).visibility =
            if (isPlayingMedia) View.VISIBLE else View.GONE

        // Light and dark drawables are passed together so the skin view can pick one for the
        // active theme.
        getView<QSSkinImageView>(R.id.ivPlayOrPauseIconAudio).setSkinSrc(
            if (isPlayingMedia) R.drawable.jd_home_column_audio_pause_light else R.drawable.jd_home_column_audio_play_light,
            if (isPlayingMedia) R.drawable.jd_home_column_audio_pause_dark else R.drawable.jd_home_column_audio_play_dark
        )
    }

    override fun onViewAttachedToWindow() {
        QSMedia.addListener(this)
        // Refreshes on attach because status changes made while detached reached no listener.
        setPlayToggleStatus()
    }

    override fun onViewDetachedFromWindow() {
        QSMedia.removeListener(this)
    }

    /**
     * Repaints on every player status change, whichever item is playing, since the icon depends on
     * both the current item and its status.
     */
    override fun onStatusChanged(player: QSMediaPlayer, status: QSMediaPlayer.Status) {
        super.onStatusChanged(player, status)
        setPlayToggleStatus()
    }
}
