/*
 * A panel that slides in from the right and lists the video qualities given by the caller, with
 * the current one highlighted. setData fills the list and marks the active quality. Tapping a row
 * records a tracking event, moves the highlight, reports the choice through
 * onQualityChangedListener and hides the panel. Tapping anywhere else on the panel only hides it.
 */
package com.valneno.module.media.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackPlayerOperation
import com.valneno.smileback.databinding.JdMediaItemVideoRateBinding
import com.valneno.smileback.databinding.JdMediaViewVideoRateBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.inflateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.media.player.QSMediaVideoQuality
import com.open.qskit.media.view.QSBaseVideoUILayout
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

class JDVideoQualityView(context: Context, attrs: AttributeSet? = null) : QSBaseVideoUILayout(context, attrs) {

    /**
     * Called after the highlight has moved to the chosen quality. The view does not switch the
     * quality itself, so a player left unwired here ignores the choice.
     */
    var onQualityChangedListener: ((quality: QSMediaVideoQuality) -> Unit)? = null

    private val binding: JdMediaViewVideoRateBinding
    private val adapter = Adapter()

    init {
        val inflater = LayoutInflater.from(context)
        // The layout is attached to this view, so rate_layout, used by onShow and onHide, is a
        // descendant that findViewById can reach.
        binding = inflateBinding(JdMediaViewVideoRateBinding::class.java, inflater, this as ViewGroup, true)
        this.onClick {
            hide()
        }
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = this.adapter.getItem(position) ?: return@setOnItemClickListener
            // Tracking only runs for a JDBaseActivity host; other hosts skip it and still apply
            // the choice.
            if (context is JDBaseActivity) {
                JDTrackPlayerOperation.track(context as ScreenAutoTracker, item.getText(context), true)
            }
            this.adapter.selected = item
            onQualityChangedListener?.invoke(item)
            this.hide()
        }
    }

    /**
     * Submits the list first, then sets selected, whose setter redraws every row so the highlight
     * shows. A null quality leaves every row unhighlighted.
     */
    fun setData(qualities: List<QSMediaVideoQuality>, quality: QSMediaVideoQuality?) {
        adapter.submitList(qualities)
        adapter.selected = quality
    }

    override fun onShow(parent: ViewGroup) {
        // Starts transparent and offset right by half the parent's width, then fades and slides to
        // x = 0 over 200 ms. For a 1080 px parent, the start offset is 540 px.
        findViewById<FrameLayout>(R.id.rate_layout).alpha = 0f
        findViewById<FrameLayout>(R.id.rate_layout).translationX = parent.measuredWidth / 2f
        findViewById<FrameLayout>(R.id.rate_layout).animate().setDuration(200).alpha(1f).translationX(0f).start()
    }

    override fun onHide(parent: ViewGroup, hideResult: () -> Unit) {
        // Reverses the show animation. hideResult runs only when the animation ends, so the base
        // layout finishes hiding after the slide-out.
        findViewById<FrameLayout>(R.id.rate_layout).animate().setDuration(200).alpha(0f).translationX(parent.measuredWidth / 2f).withEndAction {
            hideResult()
        }.start()
    }

    private class Adapter : BaseSingleTypeAdapter<QSMediaVideoQuality, JdMediaItemVideoRateBinding>() {
        override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdMediaItemVideoRateBinding) {

        }

        /**
         * Any change redraws all rows, because the old and new highlighted rows are not tracked.
         */
        var selected: QSMediaVideoQuality? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onBindViewHolder(holder: BindingViewHolder, binding: JdMediaItemVideoRateBinding, data: QSMediaVideoQuality, position: Int) {
            // Uses the equals of QSMediaVideoQuality, so an equal but separate instance still
            // counts as selected.
            val isSelected = selected == data
            val context = binding.root.context
            val textView = binding.textView

            textView.text = data.getText(context)
            if (isSelected) {
                textView.typeface = Typeface.DEFAULT_BOLD
                textView.setTextColor(Color.parseColor("#F2BFCB"))
                textView.setBackgroundResource(R.drawable.jd_media_video_rate_item)
            } else {
                textView.typeface = Typeface.DEFAULT
                textView.setTextColor(Color.WHITE)
                textView.setBackgroundResource(0)
            }
        }
    }
}
