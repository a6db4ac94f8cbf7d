/*
 * Binds finished calendar items to list rows. A row shows a date header only where its date
 * differs from the row before it, and its tip text depends on whether the item is live, a course
 * or neither. Each bound row is passed to an exposure tracker, and that tracker is cleared
 * whenever new data replaces the list. Clicks on the status button or on the whole card log a
 * click event with the item's name and status, then go to the item's skipUrl.
 */
package com.valneno.module.home.calendar

import android.graphics.Typeface
import android.view.View

import com.blankj.utilcode.util.Utils
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdHomeCalendarItemFinishedBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDHomeCalendarFinishedAdapter :
    BaseQuickAdapter<JDHomeCalendarItem, BaseViewHolder>(R.layout.jd_home_calendar_item_finished) {

    /**
     * Loaded once per adapter and shared by the date and time views of every row.
     */
    private val numberFont: Typeface? = Typeface.createFromAsset(
        Utils.getApp().assets, "font/D-DIN-Bold.ttf"
    )

    private val trackerExposure = JDHomeCalendarTrackerExposure()

    override fun setNewData(data: MutableList<JDHomeCalendarItem>?) {
        super.setNewData(data)
        // The tracker is cleared after the data is replaced, so its state starts over for the new
        // list.
        trackerExposure.clear()
    }

    override fun convert(helper: BaseViewHolder, item: JDHomeCalendarItem?) {
        if (null == item) return

        trackerExposure.track(helper.itemView, item)

        // Example: three rows dated A, A, B show headers at positions 0 and 2 and hide the header
        // at position 1.
        val position = helper.adapterPosition
        val binding = findBinding(JdHomeCalendarItemFinishedBinding::class.java, helper.itemView)

        // Show the date header only for the first item of each date
        binding.dateLayout.visibility = if (position != 0) {
            if (item.dateText != getItem(position - 1)?.dateText) View.VISIBLE else View.GONE
        } else {
            View.VISIBLE
        }
        // The font and text are set only when the header is visible. A hidden header keeps
        // whatever text its recycled view had, but that text is never shown.
        if (binding.dateLayout.visibility == View.VISIBLE) {
            binding.dateView.typeface = numberFont
            binding.dateView.text = item.dateText
        }
        binding.timeView.typeface = numberFont
        binding.timeView.text = item.timeText
        binding.imageView.loadImage(item.listImg)
        binding.titleView.text = item.name
        binding.typeView.text = item.getTypeText()
        // The live check comes first, so an item that is both live and a course shows a viewer
        // count rather than its subTitle.
        binding.tipView.text = when {
            item.isLive -> "${JDHomeCalendarUtil.formatPeople(item.userCount)}人观看"
            item.isCourse -> item.subTitle
            else -> "${JDHomeCalendarUtil.formatPeople(item.userCount)}人报名"
        }
        binding.statusView.text = if (item.isLive) "回放" else "详情"

        // This button and the whole card go to the same skipUrl. Only the tracked action label
        // differs.
        binding.statusView.onClick {
            if (item.isLive) {
                trackClick(it, "点击回放", item)
            } else {
                trackClick(it, "点击详情", item)
            }

            QSRouters.build(it.context).navigation(item.skipUrl)
        }
        binding.root.onClick {
            trackClick(it, "点击活动卡片", item)

            QSRouters.build(it.context).navigation(item.skipUrl)
        }
    }

    private fun trackClick(view: View, action: String, item: JDHomeCalendarItem) {
        QSTrackerSensorsClick.trackButtonClick(view, action) {
            put("content", item.name)
            put("status", item.status)
        }
    }
}
