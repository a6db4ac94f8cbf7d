/*
 * Lists the individual mood records for a day. Each row shows the mood's image, a date and time
 * built from createTime, optional text, and two nested tag lists colored by the mood. A row
 * switches to its empty view only when its text is blank and both tag lists are empty or missing.
 * A tap on the row or on its click view passes the record to operationListener, and removeRecord
 * and updateRecord find rows by id.
 */
package com.valneno.module.mood.calendar.adapter

import android.view.View
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.mood.calendar.JDMoodCalendarData
import com.valneno.module.mood.common.JDMoodConfig
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdMoodCalendarItemMoodBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.onClick
import java.text.SimpleDateFormat

/**
 * Receives the row's bound record when the row or its clickView is tapped.
 */
class JDMoodCalendarMoodAdapter(
    private val operationListener: (record: JDMoodCalendarData.MoodRecord) -> Unit
) : BaseQuickAdapter<JDMoodCalendarData.MoodRecord, BaseViewHolder>(R.layout.jd_mood_calendar_item_mood) {


    fun removeRecord(record: JDMoodCalendarData.MoodRecord?) {
        if (record == null) {
            return
        }
        // Rows are matched by id, not by recordTime. The first match is removed through
        // remove(index), which also notifies the list; if nothing matches, nothing happens.
        for ((index, r) in data.withIndex()) {
            if (r.id == record.id) {
                remove(index)
                break
            }
        }
    }


    fun updateRecord(record: JDMoodCalendarData.MoodRecord?) {
        if (record == null) {
            return
        }
        for ((index, r) in data.withIndex()) {
            if (r.id == record.id) {
                // setData swaps the element at index for the new record and redraws that row.
                setData(index, record)
                break
            }
        }
    }


    override fun convert(helper: BaseViewHolder, item: JDMoodCalendarData.MoodRecord?) {
        item ?: return
        // The mood found from moodType supplies the row image and the colors passed to both tag
        // adapters.
        val mood = JDMoodConfig.mood(item.moodType)
        val binding = helper.itemView.findBinding<JdMoodCalendarItemMoodBinding>()
        binding.imageView?.setImageResource(mood.smallImage)
        // Both formats use the default locale and time zone. For example, a createTime of 3 March
        // at 09:05 shows as "3月3日" and "09:05".
        binding.dateView?.text = SimpleDateFormat("M月d日").format(item.createTime)
        binding.timeView?.text = SimpleDateFormat("HH:mm").format(item.createTime)

        // isEmpty becomes true only for blank text; a non-empty tag list or event list then sets
        // it back to false.
        var isEmpty = false
        if (item.moodRecord.isNullOrBlank()) {
            isEmpty = true
            binding.textView?.visibility = View.GONE
        } else {
            binding.textView?.visibility = View.VISIBLE
            binding.textView?.text = item.moodRecord
        }
        binding.tagMoodRecyclerView?.run {
            // Old records take their tags from tagList and all others from newTags.
            val tags = if (item.old) {
                item.tagList
            } else {
                item.newTags
            }
            if (tags.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                isEmpty = false
                // An adapter already attached from an earlier bind is reused; otherwise a new one
                // is created and attached.
                val adapte = adapter as? JDMoodCalendarTagMoodAdapter ?: let {
                    val tempAdapter = JDMoodCalendarTagMoodAdapter()
                    adapter = tempAdapter
                    tempAdapter
                }
                // The mood is set before setNewData so the refresh draws tags in this row's
                // colors.
                adapte.mood = mood
                adapte.setNewData(tags)
            }
        }

        binding.tagEventRecyclerView?.run {
            val events = item.newEvents
            if (events.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                isEmpty = false
                val eventAdapter = adapter as? JDMoodCalendarTagEventAdapter ?: let {
                    val tempAdapter = JDMoodCalendarTagEventAdapter()
                    adapter = tempAdapter
                    tempAdapter
                }
                eventAdapter.mood = mood
                eventAdapter.setNewData(events)
            }
        }

        binding.emptyView?.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.contentLayout?.visibility = if (isEmpty) View.GONE else View.VISIBLE

        // Both click targets share this one lambda, so each reports the same record.
        val click: (View) -> Unit = {
            operationListener(item)
        }

        binding.clickView?.onClick { click(it) }
        binding.root.onClick { click(it) }
    }
}
