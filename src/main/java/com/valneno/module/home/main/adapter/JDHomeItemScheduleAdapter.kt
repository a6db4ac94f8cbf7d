/*
 * Binds calendar items into schedule cards with a date, title, image, status label, tip line and
 * optional action button, and reports exposure and clicks for tracking. The labels are chosen
 * first by course, live or other activity, and then by the item's status. The click handler is
 * attached once per view holder. On click it tracks the click and routes to the item's skipUrl.
 */
package com.valneno.module.home.main.adapter

import androidx.core.view.isVisible
import com.valneno.module.home.calendar.JDHomeCalendarItem
import com.valneno.module.home.calendar.JDHomeCalendarUtil
import com.valneno.smileback.databinding.JdHomeItemScheduleBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.loadImage
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerExposure
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import java.text.SimpleDateFormat

class JDHomeItemScheduleAdapter(private val exposureHelper: QSTrackerExposure) : BaseSingleTypeAdapter<JDHomeCalendarItem, JdHomeItemScheduleBinding>() {

    override fun onBindViewHolder(holder: BindingViewHolder, binding: JdHomeItemScheduleBinding, data: JDHomeCalendarItem, position: Int) {
        // Exposure is reported on every bind, with the current position and the item's trackId.
        exposureHelper.display(holder.itemView, "ops_0035", position, data.trackId, "calander")
        if (data.isFinished) {
            binding.dateLayout.isVisible = false
        } else {
            binding.dateLayout.isVisible = true
            binding.dateView.text = data.homeDateText
            binding.timeView.text = data.timeText
        }
        binding.titleView.text = data.name
        binding.imageView.loadImage(data.indexImg)
        // Stays "已结束" for live status 4 and for activity status 4; in those cases only the tip
        // changes.
        var status = "已结束"
        var tip: String?
        var button: String? = null
        // isCourse is tested first, so a course that is also live gets the course labels.
        when {
            data.isCourse -> {
                tip = data.subTitle ?: ""
                status = "即将开课"
            }
            data.isLive -> {
                when (data.status) {
                    3 -> {
                        tip = "${JDHomeCalendarUtil.formatPeople(data.userCount)}人正在观看"
                        status = "直播中"
                        button = "去观看"
                    }
                    4 -> tip = "${JDHomeCalendarUtil.formatPeople(data.userCount)}人已观看"
                    else -> {
                        tip = "${JDHomeCalendarUtil.formatPeople(data.userCount)}人已预约"
                        status = "直播预告"
                        button = "去预约"
                    }
                }
            }
            else -> {
                when (data.status) {
                    1 -> {
                        // Activity status 1 shows the enrollDeadline as a month and day.
                        tip = SimpleDateFormat("MM月dd日报名截止").format(data.enrollDeadline)
                        status = "报名中"
                    }
                    4 -> tip = "${JDHomeCalendarUtil.formatPeople(data.userCount)}人已报名"
                    else -> {
                        tip = "报名已截止，${JDHomeCalendarUtil.formatPeople(data.userCount)}人已报名"
                        status = "活动待开始"
                    }
                }
            }
        }
        binding.statusTextView.text = status
        binding.tipView.text = tip
        binding.buttonView.text = button
        binding.buttonView.isVisible = button != null
        // The living marker follows isLiveLiving alone, not the status chosen above.
        binding.livingView.isVisible = data.isLiveLiving
    }

    override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdHomeItemScheduleBinding) {
        // Registered when the holder is created, not on each bind; the lambda gets the view, data
        // and position from bindClick.
        bindClick(holder) { v, data, position ->
            QSTrackerSensorsClick.trackButtonClick(v, "点击活动卡片") {
                put("content", data.name)
                put("status", data.status)
            }
            QSTrackerClick.trackAppOpsClick(v, "ops_0035", data.trackId, "calander", position)
            // Navigation runs after both tracking calls.
            QSRouters.build(v.context).navigation(data.skipUrl)
        }
    }
}
