/*
 * Shows a course's catalogue as a list whose layout depends on how many levels the catalogue has,
 * and hides itself when the course is purchased or the catalogue is empty. setData chooses the
 * layout manager and adapter, then binds the entries. The adapter it keeps is the only shared
 * state. changePlayStatus and onStatusChanged use it to redraw every row, and both do nothing
 * until setData has shown the view.
 */
package com.valneno.smileback.module.course.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.valneno.smileback.R
import com.valneno.smileback.module.course.adapter.JDCatalogueLevel1Adapter
import com.valneno.smileback.module.course.adapter.JDCatalogueLevel2Adapter
import com.valneno.smileback.module.course.adapter.JDCatalogueLevel3Adapter
import com.valneno.smileback.module.course.model.JDCatalogue
import com.valneno.smileback.module.course.model.JDCatalogueDetail
import com.open.qskit.media.player.QSMediaPlayer

class JDCourseCatalogueView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), QSMediaPlayer.Listener {
    /**
     * Null before setData and whenever the view is hidden, so later refresh calls do nothing then.
     */
    private var listAdapter: BaseQuickAdapter<JDCatalogue, BaseViewHolder>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_course_view_catalogue, this)

        // With no item animator, rows redrawn by the full-list notifications below get no change
        // animation.
        findViewById<RecyclerView>(R.id.course_list_view).itemAnimator = null
    }

    fun setData(hasPurchase: Boolean, data: JDCatalogueDetail?) {
        // Any one of these hides the view: purchased, no detail, or a null or empty catalogue
        // list. Clearing the adapter turns later refreshes into no-ops.
        if (hasPurchase || data == null || data.catalogue_list.isNullOrEmpty()) {
            this.visibility = View.GONE
            listAdapter = null
            return
        }

        visibility = View.VISIBLE
        // Every branch of the when sets this, so it is definitely assigned before use.
        val manager: RecyclerView.LayoutManager
        // Levels 2 and 3 get single-column lists. Any other value, including 1, 0 or an unknown
        // level such as 4, falls through to a two-column grid with the level-1 adapter.
        listAdapter = when (data.catalogue_level) {
            2 -> {
                manager = LinearLayoutManager(context)
                JDCatalogueLevel2Adapter(context)
            }

            3 -> {
                manager = LinearLayoutManager(context)
                JDCatalogueLevel3Adapter(context)
            }

            else -> {
                manager = GridLayoutManager(context, 2)
                JDCatalogueLevel1Adapter(context)
            }
        }

        // Each call builds a new adapter and manager, replacing whatever the list showed before.
        findViewById<RecyclerView>(R.id.course_list_view).layoutManager = manager
        listAdapter?.bindToRecyclerView(findViewById(R.id.course_list_view))
        listAdapter?.setNewData(data.catalogue_list)
    }

    /**
     * Redraws every bound row so they pick up a playback change; does nothing while no adapter is
     * set.
     */
    fun changePlayStatus() {
        listAdapter?.notifyDataSetChanged()
    }

    override fun onPrepare(player: QSMediaPlayer, play: QSMediaPlayer.PlayMode, autoPlay: Boolean, net: NetworkUtils.NetworkType) {
        // Passes straight to the listener's default implementation, as the other callbacks here
        // do.
        super<QSMediaPlayer.Listener>.onPrepare(player, play, autoPlay, net);

    }

    /**
     * The only player callback that touches the list: any status change redraws all rows.
     */
    override fun onStatusChanged(player: QSMediaPlayer, status: QSMediaPlayer.Status) {
        super<QSMediaPlayer.Listener>.onStatusChanged(player, status);
        listAdapter?.notifyDataSetChanged()
    }

    override fun onBufferSeek(player: QSMediaPlayer, to: Long) {
        super<QSMediaPlayer.Listener>.onBufferSeek(player, to);
    }

    override fun onPlay(player: QSMediaPlayer, start: Long, startStr: String, duration: Long, durationStr: String) {
        super<QSMediaPlayer.Listener>.onPlay(player, start, startStr, duration, durationStr);
    }

    override fun onStop(player: QSMediaPlayer) {
        super<QSMediaPlayer.Listener>.onStop(player);
    }

    override fun onSeek(player: QSMediaPlayer, progress: Long, progressStr: String, duration: Long, durationStr: String) {
        super<QSMediaPlayer.Listener>.onSeek(player, progress, progressStr, duration, durationStr);
    }

    override fun onPause(player: QSMediaPlayer) {
        super<QSMediaPlayer.Listener>.onPause(player);
    }

    override fun onEnd(player: QSMediaPlayer, repeatMode: Int) {
        super<QSMediaPlayer.Listener>.onEnd(player, repeatMode);
    }

    override fun onRateChanged(player: QSMediaPlayer, rate: Float) {
        super<QSMediaPlayer.Listener>.onRateChanged(player, rate);
    }
}
