/*
 * Renders one calendar cell per JDMoodCalendarDay in the adapter's data and decides what a tap on
 * each cell does. setMoodRecords attaches records to days by matching recordTime, while
 * removeRecord and updateRecord change a single matching day and redraw only that cell. convert
 * colors the day text by type and shows the ring, filled with the day's record colors, only when
 * there are any. The tap action depends on the type and on whether the ring is showing.
 */
package com.valneno.module.mood.calendar.adapter

import android.view.View
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.mood.calendar.JDMoodCalendarData
import com.valneno.module.mood.calendar.JDMoodCalendarDay
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdMoodCalendarItemDayBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.onClick
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.QSToastUtil
import com.valneno.module.mood.main.JDMoodMainActivity

class JDMoodCalendarDayAdapter :
    BaseQuickAdapter<JDMoodCalendarDay, BaseViewHolder>(R.layout.jd_mood_calendar_item_day) {


    /**
     * Called with the day's recordTime only when a type 1 day with a visible ring is tapped; while
     * it is null, those taps do nothing.
     */
    var dayClickListener: ((recordTime: String?) -> Unit)? = null


    /**
     * Each day takes the moodRecordBeans of the first record with an equal recordTime. Days with
     * no match, and every day when records is null, get setRecord(null). The whole list is redrawn
     * because any day may have changed.
     */
    fun setMoodRecords(records: List<JDMoodCalendarData.MoodDayRecord>?) {
        for (day in data) {
            day.setRecord(records?.find { it.recordTime == day.recordTime }?.moodRecordBeans)
        }
        notifyDataSetChanged()
    }


    fun removeRecord(record: JDMoodCalendarData.MoodRecord?) {
        if (record == null) {
            return
        }
        // Only the first day whose recordTime matches is changed and redrawn; if no day matches,
        // nothing happens.
        for ((index, day) in data.withIndex()) {
            if (day.recordTime == record.recordTime) {
                day.removeRecord(record)
                notifyItemChanged(index)
                break
            }
        }
    }


    fun updateRecord(record: JDMoodCalendarData.MoodRecord?) {
        if (record == null) {
            return
        }
        // Same lookup as removeRecord: the first day with the record's recordTime is changed, then
        // only that position is notified.
        for ((index, day) in data.withIndex()) {
            if (day.recordTime == record.recordTime) {
                day.updateRecord(record)
                notifyItemChanged(index)
                break
            }
        }
    }


    override fun convert(helper: BaseViewHolder, item: JDMoodCalendarDay?) {
        item ?: return
        val binding = helper.itemView.findBinding<JdMoodCalendarItemDayBinding>()
        binding.dayView.text = item.text
        // A type outside 0 to 3 sets no color, so a recycled view keeps the text color from its
        // previous item.
        when (item.type) {
            0 -> binding.dayView.setTextColor(0xffbcbcbf.toInt())
            1 -> binding.dayView.setTextColor(0xff313131.toInt())
            2 -> binding.dayView.setTextColor(0xffff6868.toInt())
            3 -> binding.dayView.setTextColor(0xffe2e3e6.toInt())
        }

        val recordColors = item.recordColors
        // Ring visibility also serves as the "has records" flag that the click handler reads
        // below.
        if (recordColors != null && recordColors.isNotEmpty()) {
            binding.ringView.visibility = View.VISIBLE
            binding.ringView.changeRingColor(recordColors)
        } else {
            binding.ringView.visibility = View.GONE
        }

        binding.root.onClick {
            when (item.type) {
                1 -> {
                    // This check reads the ring's visibility as set during this bind, not
                    // recordColors, so the two must stay in step.
                    if (binding.ringView.visibility == View.VISIBLE) {
                        dayClickListener?.invoke(item.recordTime)
                    } else {
                        QSToastUtil.show("过去的就让ta过去吧")
                    }
                }
                2 -> {
                    // Both click trackers run on the tapped view before the main mood screen opens
                    // with fromType 1.
                    QSTrackerClick.track(it, "mood_add")
                    QSTrackerSensorsClick.trackButtonClick(it, "添加记录")
                    JDMoodMainActivity.start(
                        it.context,
                        fromType = 1
                    )
                }
                3 -> QSToastUtil.show("这一天还没到呢")
                else -> {
                }
            }
        }
    }
}
