/*
 * Binds `JDHomeCalendarItem` rows into an ongoing-calendar list built on `BaseQuickAdapter`.
 * `convert` shows a date header only where a row's date differs from the row above it. It then
 * fills the time, image, title, type and tip text, and picks one of five status-button styles from
 * `type`, `status` and `liveEnrolled`. Each button logs a click and either routes to `skipUrl` or,
 * for a live entry not yet reserved, passes the id to `subscribeLiveListener`. When the
 * reservation succeeds, the caller calls `subscribeLive`, which marks the entry and rebinds its
 * row.
 */
package com.valneno.module.home.calendar

import android.graphics.Typeface
import android.view.View
import androidx.core.view.isVisible
import com.blankj.utilcode.util.Utils
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdHomeCalendarItemOngoingBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import java.text.SimpleDateFormat

class JDHomeCalendarOngoingAdapter : BaseQuickAdapter<JDHomeCalendarItem, BaseViewHolder>(R.layout.jd_home_calendar_item_ongoing) {

    /**
     * Receives the item id when a not-yet-reserved live is tapped. The adapter changes no state
     * itself until `subscribeLive` is called.
     */
    var subscribeLiveListener: ((id: String?) -> Unit)? = null

    /**
     * The typeface is loaded once per adapter from the app assets and shared by the date and time
     * views of every row.
     */
    private val numberFont = Typeface.createFromAsset(Utils.getApp().assets, "font/D-DIN-Bold.ttf")

    private val trackerExposure = JDHomeCalendarTrackerExposure()

    override fun setNewData(data: MutableList<JDHomeCalendarItem>?) {
        super.setNewData(data)
        // Exposure tracking is reset on every new list, after the superclass has taken the data.
        trackerExposure.clear()
    }

    override fun convert(helper: BaseViewHolder, item: JDHomeCalendarItem?) {
        if (item == null) return
        // The position is read so this row can be compared with the one before it.
        val position = helper.adapterPosition
        trackerExposure.track(helper.itemView, item)
        helper.findBinding<JdHomeCalendarItemOngoingBinding> {
            // Only the row directly above is compared. For example, dates 03.05, 03.05, 03.06 show
            // headers on rows 0 and 2 only.
            dateLayout.isVisible = position == 0 || item.dateText != getItem(position - 1)?.dateText
            if (dateLayout.isVisible) {
                dateView.typeface = numberFont
                dateView.text = item.dateText
                weekView.text = item.weekText
            }
            timeView.typeface = numberFont
            timeView.text = item.timeText
            imageView.loadImage(item.listImg)
            titleView.text = item.name
            typeView.text = item.getTypeText()
            // A live entry shows a viewer count while `status` is 3 and a reservation count
            // otherwise. A course shows its subtitle, and any other entry shows its enrolment
            // deadline.
            tipView.text = if (item.isLive) {
                if (item.status == 3) {
                    "${JDHomeCalendarUtil.formatPeople(item.userCount)}人观看"
                } else {
                    "${JDHomeCalendarUtil.formatPeople(item.userCount)}人已预约"
                }
            } else if (item.isCourse) {
                item.subTitle
            } else {
                SimpleDateFormat("MM月dd日报名截止").format(item.enrollDeadline)
            }
            if (item.isCourse) {
                // 课程
                statusDetail {
                    trackClick(it, "点击活动卡片", item)
                    QSRouters.build(it.context).navigation(item.skipUrl)
                }
            } else if (item.isLive) {
                // 直播
                if (item.status == 3) {
                    statusLive {
                        trackClick(it, "点击直播中", item)
                        QSRouters.build(it.context).navigation(item.skipUrl)
                    }
                } else {
                    // A `liveEnrolled` value of 1 means the live is already reserved. That row
                    // gets the greyed "已预约" style and opens the detail page instead of reserving
                    // again.
                    if (item.liveEnrolled == 1) {
                        statusHasSubscribe {
                            trackClick(it, "点击活动卡片", item)
                            QSRouters.build(it.context).navigation(item.skipUrl)
                        }
                    } else {
                        statusSubscribe(true) {
                            trackClick(it, "点击预约", item)
                            subscribeLiveListener?.invoke(item.id)
                        }
                    }
                }
            } else {
                // 活动
                if (item.status == 3) {
                    // 已报名
                    statusActivityEnrolled {
                        trackClick(it, "点击活动卡片", item)
                        QSRouters.build(it.context).navigation(item.skipUrl)
                    }
                } else {
                    // Activities with any status other than 3 reuse the reserve style, labelled
                    // "报名中", but they route to `skipUrl` rather than calling the listener.
                    statusSubscribe(false) {
                        trackClick(it, "点击报名中", item)
                        QSRouters.build(it.context).navigation(item.skipUrl)
                    }
                }
            }
            // Tapping the whole card always opens `skipUrl`, whatever the status button does.
            root.onClick {
                trackClick(it, "点击活动卡片", item)
                QSRouters.build(it.context).navigation(item.skipUrl)
            }
        }
    }

    /**
     * Each status helper sets the background, icon visibility, text colour, label and click
     * action. Because every helper sets icon visibility explicitly, a recycled row does not keep
     * the previous row's icon.
     */
    private fun JdHomeCalendarItemOngoingBinding.statusLive(clickListener: (View) -> Unit) {
        statusLayout.setSkinBackgroundColor(-673346, -673346)
        statusImageView.loadImage(R.drawable.jd_home_calendar_live)
        statusImageView.isVisible = true
        statusTextView.setSkinTextColor(-15132390, -15132390)
        statusTextView.text = "直播中"
        statusLayout.onClick { clickListener(it) }
    }

    private fun JdHomeCalendarItemOngoingBinding.statusActivityEnrolled(clickListener: (View) -> Unit) {
        statusLayout.setSkinBackgroundColor(446273945, 446273945)
        statusImageView.isVisible = false
        statusTextView.setSkinTextColor(1301911961, 1301911961)
        statusTextView.text = "报名截止"
        statusLayout.onClick { clickListener(it) }
    }

    private fun JdHomeCalendarItemOngoingBinding.statusSubscribe(live: Boolean, clickListener: (View) -> Unit) {
        statusLayout.setSkinBackgroundColor(-15262413, -1)
        statusImageView.setImageResource(R.drawable.jd_home_calendar_yuyue)
        statusImageView.isVisible = true
        statusTextView.setSkinTextColor(-1, -15132390)
        statusTextView.text = if (live) "预约" else "报名中"
        statusLayout.onClick { clickListener(it) }
    }

    private fun JdHomeCalendarItemOngoingBinding.statusHasSubscribe(clickListener: (View) -> Unit) {
        statusLayout.setSkinBackgroundColor(446273945, 446273945)
        statusImageView.isVisible = false
        statusTextView.setSkinTextColor(1301911961, 1301911961)
        statusTextView.text = "已预约"
        statusLayout.onClick { clickListener(it) }
    }

    private fun JdHomeCalendarItemOngoingBinding.statusDetail(clickListener: (View) -> Unit) {
        statusLayout.setSkinBackgroundColor(-15262413, -1)
        statusImageView.isVisible = false
        statusTextView.setSkinTextColor(-1, -15132390)
        statusTextView.text = "详情"
        statusLayout.onClick { clickListener(it) }
    }

    /**
     * Finds the first entry whose id matches, marks it reserved and adds one to its count. It then
     * rebinds that row so it switches to the "已预约" style. If no id matches, nothing changes.
     */
    fun subscribeLive(liveId: String?) {
        var index = 0
        for (item in data) {
            if (item.id == liveId) {
                item.liveEnrolled = 1
                item.userCount++
                notifyItemChanged(index)
                return
            }
            index++
        }
    }

    /**
     * Each click event carries the entry's name and raw status code with the given action text.
     */
    private fun trackClick(view: View, action: String, item: JDHomeCalendarItem) {
        QSTrackerSensorsClick.trackButtonClick(view, action) {
            put("content", item.name)
            put("status", item.status)
        }
    }
}
