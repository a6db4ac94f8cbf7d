/*
 * Binds one course list row that shows a single live lecture from the item's todayLiveData. The
 * header line, title, cover and bottom timestamp all come from liveName, listImg and startTime.
 * The status string decides whether the live badge, the subscribe button or neither is shown.
 * Click handlers on the subscribe button, the more button and the whole row send tracker events
 * and call methods on fragment. After binding, the row is registered with two exposure trackers.
 */
package com.valneno.module.course.main.adapter

import android.content.Context
import android.view.View

import com.valneno.module.course.main.model.CourseUniContentVo
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdCourseMainItemTodayLiveBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

import java.text.SimpleDateFormat

class JDCourseMainTodayLiveItemView(view: View) : BaseItemView(view) {

    companion object {
        const val LAYOUT_ID = R.layout.jd_course_main_item_today_live
        /**
         * TYPE equals LAYOUT_ID, so the layout resource id also serves as this row's view type.
         */
        const val TYPE = R.layout.jd_course_main_item_today_live
    }

    override fun convert(context: Context, item: CourseUniContentVo) {
        // With null todayLiveData nothing is bound, no click handlers are set and no exposure is
        // registered.
        val todayLiveData = item.todayLiveData ?: return
        itemView.findBinding<JdCourseMainItemTodayLiveBinding>().apply {
            // 修改日期
            dateView.text = buildString {
                // Both dates are reduced to month and day, so only those are compared. For
                // example, a start of 3月5日 19:30 shows "今日讲座・19:30" on 3月5日 and "讲座预告・3月5日 19:30"
                // on 3月4日.
                val simpleDateFormat = SimpleDateFormat("M月d日")
                val dateNow = simpleDateFormat.format(System.currentTimeMillis())
                val dateStart = simpleDateFormat.format(todayLiveData.startTime)
                if (dateStart == dateNow) {
                    append("今日讲座・")
                } else {
                    append("讲座预告・")
                    append(dateStart)
                    append(" ")
                }
                append(SimpleDateFormat("HH:mm").format(todayLiveData.startTime))
            }

            // 修改标题
            titleView.text = todayLiveData.liveName
            // 修改封面
            imageView.loadImage(todayLiveData.listImg)
            // 修改底部时间
            bottomDateView.text = SimpleDateFormat("yyyy-MM-dd HH:mm").format(todayLiveData.startTime)

            // Any status other than "3" or "2", including null, hides both the live layout and the
            // subscribe button.
            when (todayLiveData.status) {
                "3" -> {
                    liveLayout.visibility = View.VISIBLE
                    subscribeView.visibility = View.GONE
                    // 显示直播图标
                    liveImageView.loadImage(R.drawable.jd_home_main_live)
                }
                "2" -> {
                    liveLayout.visibility = View.GONE
                    subscribeView.visibility = View.VISIBLE
                    // The subscribed flag is read when the row is bound. The label only changes
                    // when the row is bound again.
                    if (todayLiveData.subscribed) {
                        // 已预约
                        subscribeView.setSkinTextColor(0x80FAFAFA, 0x80191919)
                        subscribeView.text = "已预约"
                    } else {
                        // 预约
                        subscribeView.setSkinTextColor(0xFFFAFAFA, 0xFF191919)
                        subscribeView.text = "预约"
                    }
                    // 预约点击事件
                    subscribeView.onClick {
                        // An already subscribed row ignores clicks, so no duplicate subscribe
                        // request or tracker event is sent.
                        if (!todayLiveData.subscribed) {
                            QSTrackerSensorsClick.trackButtonClick(it, "subscribe") {
                                put("content", todayLiveData.liveName)
                            }
                            fragment.subscribeLive(todayLiveData.liveRoomId)
                        }
                    }
                }
                else -> {
                    liveLayout.visibility = View.GONE
                    subscribeView.visibility = View.GONE
                }
            }

            // fragment.moreLive runs before navigating to moreUrl, and the two click events are
            // sent after that.
            moreView.onClick {
                // 查看更多直播
                fragment.moreLive()
                QSRouters.build(it.context)
                    .navigation(todayLiveData.moreUrl)
                QSTrackerSensorsClick.trackButtonClick(it, "check_all")
                // A null liveRoomId is reported as an empty string.
                QSTrackerClick.trackAppOpsClick(it, "ops_2048", todayLiveData.liveRoomId ?: "", "course", 0)
            }

            root.onClick {
                QSTrackerSensorsClick.trackButtonClick(it, "todaycourse") {
                    put("content", todayLiveData.liveName)
                }
                fragment.jumpLive(todayLiveData.liveRoomId)
            }
        }

        // This runs on every bind that has data, using the same position and room id as the click
        // tracking.
        fragment.exposure.display(itemView, "ops_2047", position, todayLiveData.liveRoomId ?: "", "course")
        fragment.sensorExposure.exposure2(itemView, "todaycourse", todayLiveData.liveName, 0)
    }
}
