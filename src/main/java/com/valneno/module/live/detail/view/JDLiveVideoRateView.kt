/*
 * Speed-picker overlay that lists a fixed set of rates, highlights the one equal to selectRate,
 * and on a row click records a tracking event, passes the rate to onRateListener and hides itself.
 * onShow fades the rate panel in while sliding it from half the parent's width to its resting
 * place, and onHide reverses that before calling hideResult. A click on the backdrop also hides
 * it.
 */
package com.valneno.module.live.detail.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackPlayerOperation
import com.open.qskit.media.view.QSBaseVideoUILayout
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

class JDLiveVideoRateView(context: Context) : QSBaseVideoUILayout(context, null) {

    companion object {
        /**
         * Eight rates; a row is highlighted only on exact float equality with selectRate, so 1.0f
         * marks "1.0X" while 1.2f marks none.
         */
        private val RATES = listOf(
                0.5f,
                0.7f,
                1.0f,
                1.25f,
                1.5f,
                2.0f,
                2.5f,
                3.0f
        )
    }

    private val adapter = Adapter()
    var onRateListener: ((rate: Float) -> Unit)? = null
    /**
     * Each assignment rebinds every row so the highlight follows; the default 0f matches no rate.
     */
    var selectRate: Float = 0f
        set(value) {
            field = value
            adapter.notifyDataSetChanged()
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_media_view_video_rate, this)

        setOnClickListener {
            hide()
        }

        adapter.bindToRecyclerView(findViewById(R.id.recycler_view))
        adapter.setOnItemClickListener { _, _, position ->
            if (context is JDBaseActivity){
                // Tracking runs only for a JDBaseActivity context; the label is the rate followed
                // by a fixed suffix, giving "1.25倍速" for 1.25f.
                JDTrackPlayerOperation.track(context as ScreenAutoTracker,"${JDLiveVideoRateView.RATES[position]}倍速",true)
            }
            // selectRate is not changed here, so the listener's owner must set it for the
            // highlight to move.
            onRateListener?.invoke(RATES[position])
            hide()
        }
    }

    override fun onShow(parent: ViewGroup) {
        // With a parent 1080 px wide, the panel starts transparent at 540 px and slides to 0 over
        // 200 ms.
        findViewById<FrameLayout>(R.id.rate_layout).alpha = 0F
        findViewById<FrameLayout>(R.id.rate_layout).translationX = parent.measuredWidth / 2F
        findViewById<FrameLayout>(R.id.rate_layout).animate()
                .setDuration(200)
                .alpha(1F)
                .translationX(0F)
                .start()

        // Rebinding on each show makes the rows match the selectRate current at that moment.
        adapter.notifyDataSetChanged()
    }

    override fun onHide(parent: ViewGroup, hideResult: () -> Unit) {
        findViewById<FrameLayout>(R.id.rate_layout).animate()
                .setDuration(200)
                .alpha(0F)
                .translationX(parent.measuredWidth / 2F)
                .withEndAction {
                    // hideResult runs only once the 200 ms fade and slide-out has finished.
                    hideResult()
                }
                .start()
    }

    private inner class Adapter : BaseQuickAdapter<Float, BaseViewHolder>(R.layout.jd_media_item_video_rate, RATES) {

        override fun convert(helper: BaseViewHolder, item: Float) {
            // Both branches set typeface, color and background so that a reused row view drops the
            // style of whatever rate it showed before.
            val selected = item == selectRate
            helper.getView<TextView>(R.id.text_view).run {
                this.text = "${item}X"
                if (selected) {
                    typeface = Typeface.DEFAULT_BOLD
                    setTextColor(Color.parseColor("#F2BFCB"))
                    setBackgroundResource(R.drawable.jd_media_video_rate_item)
                } else {
                    typeface = Typeface.DEFAULT
                    setTextColor(Color.WHITE)
                    setBackgroundResource(0)
                }
            }
        }
    }

}
