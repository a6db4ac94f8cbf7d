/*
 * A playback speed picker that slides in from the right over a fixed list of speeds. The list is
 * ordered from fastest to slowest. The highlighted row is read from the global QSMedia.rate at
 * bind time rather than stored in the view. Choosing a row sets QSMedia.rate, saves it for the
 * course of the current item, and hides the panel.
 */
package com.valneno.module.media.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.media.video.JDCourseMediaSp
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackPlayerOperation
import com.valneno.smileback.data.JDDataCourse
import com.open.qskit.media.QSMedia
import com.open.qskit.media.view.QSBaseVideoUILayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

class JDVideoRateView(context: Context, attrs: AttributeSet? = null) : QSBaseVideoUILayout(context, attrs) {
    companion object {
        /**
         * Row positions index straight into this list, which is also the adapter's data, so
         * position 0 is 3f and position 7 is 0.5f.
         */
        private val RATES = listOf(3f, 2.5f, 2f, 1.5f, 1.25f, 1f, 0.7f, 0.5f)
    }

    private val adapter = Adapter()

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_media_view_video_rate, this)
        setOnClickListener {
            this@JDVideoRateView.hide()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        adapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.recycler_view))
        adapter.setOnItemClickListener { _, _, position ->
            if (context is JDBaseActivity) {
                // The tracked label is the float's text plus a fixed suffix, for example "1.5"
                // plus the suffix for 1.5f.
                JDTrackPlayerOperation.track(context as ScreenAutoTracker, RATES[position].toString() + "倍速", true)
            }
            QSMedia.rate = RATES[position]
            // The course is found from the current item's tag. If nothing matches, setRate
            // receives a null id.
            val course = JDDataCourse.getByChapterId(QSMedia.currentItem?.tag)
            JDCourseMediaSp.setRate(course?.id, QSMedia.rate)
            hide()
        }
    }

    override fun onShow(parent: ViewGroup) {
        findViewById<FrameLayout>(R.id.rate_layout).alpha = 0f
        findViewById<FrameLayout>(R.id.rate_layout).translationX = parent.measuredWidth / 2f
        findViewById<FrameLayout>(R.id.rate_layout).animate().setDuration(200).alpha(1f).translationX(0f).start()
        // Rows are rebound on each show because QSMedia.rate may have changed elsewhere while the
        // panel was hidden.
        adapter.notifyDataSetChanged()
    }

    override fun onHide(parent: ViewGroup, hideResult: () -> Unit) {
        findViewById<FrameLayout>(R.id.rate_layout).animate().setDuration(200).alpha(0f).translationX(parent.measuredWidth / 2f).withEndAction {
            hideResult()
        }.start()
    }

    private inner class Adapter : BaseQuickAdapter<Float, BaseViewHolder>(R.layout.jd_media_item_video_rate, RATES) {

        override fun convert(helper: BaseViewHolder, item: Float) {
            // This is an exact float comparison, so a rate not in RATES, such as 1.1f, leaves
            // every row unhighlighted.
            val isSelected = item == QSMedia.rate
            val textView = helper.getView<TextView>(R.id.text_view)

            // Float.toString gives "1.0" for 1f, so the label reads "1.0X", while 2.5f reads
            // "2.5X".
            textView.text = item.toString() + "X"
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
