/*
 * Shows a scrolling day-by-day class schedule list. setData records which entries have classes,
 * which one is today and which carry a recommendation, binds the adapter, then scrolls to today
 * after a delay. Folding and unfolding an entry reports date, color and id to the hosting
 * JDCourseClassRoomActivity, which sends results back through setOpenScheduleData, setCloseRmd and
 * setLink. Settled scrolls show or hide the guide and go-back images and send tracking events.
 * setData must run before the other methods, because they use the lateinit adapter, and the view's
 * context must be a JDCourseClassRoomActivity.
 */
package com.valneno.module.course.room.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.util.set
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ThreadUtils
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.course.room.JDCourseClassRoomActivity
import com.valneno.module.course.room.adapter.JDCourseClassRoomScheduleAdapter
import com.valneno.module.course.room.model.JDClassRoomScheduleLinkListener
import com.valneno.module.course.room.model.JDClassScheduleItem
import com.valneno.module.course.room.model.JDClassScheduleItemBean
import com.valneno.module.course.room.model.JDClassSchedulesBean
import com.valneno.module.course.room.utils.JDClassRoomSp
import com.valneno.module.course.room.utils.TopSmoothScroller
import com.valneno.smileback.R
import com.valneno.smileback.common.track.JDTrack
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.utils.DateUtils
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import kotlinx.android.synthetic.main.jd_course_class_room_schedule_view.view.*

class JDCourseClassRoomScheduleView(context: Context, attributeSet: AttributeSet? = null) : QMUILinearLayout(context, attributeSet), JDClassRoomScheduleLinkListener {

    // Assigned only in setData, so calling setOpenScheduleData or setCloseRmd earlier throws
    // UninitializedPropertyAccessException.
    lateinit var adapter: JDCourseClassRoomScheduleAdapter
    // Written by the fold listener and read later by setOpenScheduleData, which uses it to decide
    // which entry receives the loaded schedules.
    var foldPosition = 0//点击的位置
    var guideIndex = 0//可提示的条目
    var isFinger = false //是否是主动滑动
    // After the guide loop this holds the result for the last index in notEmptyList only, because
    // each pass overwrites it.
    var isShowGuide = false //是否显示可点击提示
    var mData: JDClassSchedulesBean? = null
    var todayPosition = 0//课程表默认列表条目
    var notEmptyList = mutableListOf<Int>()//判断是否有无课程的
    // date, color and id are captured when an entry is opened. They are reused for closeSchedule
    // calls on fold and on scroll, so they keep the values of the most recently opened entry.
    var date: String = ""//点击时间
    var color: String = ""//点击颜色
    var id: String = ""//点击日程id
    var rmdList = mutableListOf<Int>() //课程表推荐条目列表

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_course_class_room_schedule_view, this)
    }

    // A null argument returns before the adapter is created, which leaves every later call that
    // touches the adapter unusable.
    fun setData(data: JDClassSchedulesBean?) {
        if (data == null) return
        mData = data
        // Example: five entries with classes at 1 and 4 and today flagged at 2 give notEmptyList
        // [1, 4] and todayPosition 2.
        data.scheduleList.forEachIndexed { index, jdClassScheduleItemBean ->
            //遍历时把有课的日期的position全部拿出来
            if (!jdClassScheduleItemBean.schedules.isNullOrEmpty()) {
                notEmptyList.add(index)
            }
            //当天日期position提取出来
            if (jdClassScheduleItemBean.today)
                todayPosition = index
            //列表推荐的position拿出来
            if (jdClassScheduleItemBean.crsRecommend != null)
                rmdList.add(index)
        }
        //今天和明天的课程
        val todaySchedules = data.scheduleList.getOrNull(todayPosition)?.schedules
        // A missing entry after todayPosition reads as no schedules. todayPosition stays 0
        // when no entry is flagged as today.
        val tomorrowSchedules = data.scheduleList.getOrNull(todayPosition + 1)?.schedules
        //找出可引导的position
        val guideList = mutableListOf<Int>()
        // An index qualifies only when it lies beyond tomorrow and both today and tomorrow are
        // empty. With today at 2 and nothing today or tomorrow, index 4 qualifies because 4 > 3,
        // and index 1 does not.
        notEmptyList.forEach { noEmptyIndex ->
            isShowGuide = if (noEmptyIndex > todayPosition + 1 && todaySchedules.isNullOrEmpty() && tomorrowSchedules.isNullOrEmpty()) {
                guideList.add(noEmptyIndex)
                true
            } else {
                false
            }
        }
        // The cast throws ClassCastException when this view is hosted by any other context.
        val activity = context as JDCourseClassRoomActivity
        adapter = JDCourseClassRoomScheduleAdapter(todayPosition)
        adapter.linkListener = this
        adapter.bindToRecyclerView(rvClassRoomSchedule)
        //加载折叠状态
        adapter.foldCache.clear()
        data.scheduleList.forEachIndexed { index, _ ->
            adapter.foldCache[index] = false
        }
        adapter.setNewData(data.scheduleList)
        val layoutManager = rvClassRoomSchedule.layoutManager as LinearLayoutManager
        // The 500 ms delay lets the list lay out before the smooth scroll to today. 100 ms later
        // the list shifts back 24 px along x. isFinger becomes true only here, so scroll-idle
        // handling is skipped until then.
        ThreadUtils.runOnUiThreadDelayed({
            val scroller = TopSmoothScroller(context)
            scroller.targetPosition = todayPosition
            layoutManager.startSmoothScroll(scroller)
            rvClassRoomSchedule.postDelayed({
                rvClassRoomSchedule.scrollBy(-24, 0)
            }, 100)
            isFinger = true
        }, 500)

        adapter.setOnClickFoldListener(object : JDCourseClassRoomScheduleAdapter.OnClickFoldListener {
            override fun foldItem(position: Int, bean: JDClassScheduleItemBean, open: Boolean) {
                foldPosition = position
                val list = bean.schedules
                if (open) {
                    // bean.date is parsed as epoch milliseconds, and a null date falls back to 0.
                    // A non-numeric value makes toLong throw NumberFormatException.
                    date = DateUtils.mill2Date((bean.date ?: "0").toLong(), "yyyy-MM-dd")
                    if (!list.isNullOrEmpty()) {
                        // When the opened day has no schedules, color and id keep their previous
                        // values.
                        color = list[0].color ?: ""
                        id = list[0].id ?: ""
                    }
                    val itemLocation = IntArray(2)
                    val view = adapter.getViewByPosition(foldPosition, R.id.cbCourseSchedule)
                    view?.getLocationOnScreen(itemLocation)
                    // Animates the offset from the item's current screen x to 10dp. For example, x
                    // = 300 px at density 3 animates the offset from 300 to 30 px over 200 ms. If
                    // the view is not found, itemLocation stays [0, 0] and the fixed 10dp branch
                    // runs every frame.
                    val anim = ValueAnimator.ofInt(itemLocation[0], 10.dp2px())
                    anim.duration = 200
                    anim.addUpdateListener {
                        val currentValue = it.animatedValue as Int
                        if (itemLocation[0] > 20.dp2px()) {
                            layoutManager.scrollToPositionWithOffset(position, currentValue)
                        } else {
                            layoutManager.scrollToPositionWithOffset(position, 10.dp2px())
                        }
                    }
                    anim.start()
                    // The activity is told only for days that have schedules. The opened entry is
                    // filled later through setOpenScheduleData, which relies on the foldPosition
                    // set above.
                    if (!list.isNullOrEmpty()) {
                        activity.openSchedule(date, color, id, open)
                    }
                } else {
                    layoutManager.scrollToPositionWithOffset(position, 10.dp2px())
                    if (!list.isNullOrEmpty()) {
                        activity.closeSchedule(date, color, id, open)
                    }
                }
            }
        })
        rvClassRoomSchedule.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Idle work runs only after the initial scroll has been scheduled. The guide
                // appears at most once per stored date, because JDClassRoomSp.setShowDate records
                // the day it was shown.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (isFinger) {
                        if (JDClassRoomSp.showDate != DateUtils.mill2YMDInBJ(System.currentTimeMillis()) && isShowGuide) {
                            imgScheduleGuide.visibility = View.VISIBLE
                            JDClassRoomSp.setShowDate()
                        } else {
                            imgScheduleGuide.visibility = View.GONE
                        }
                        val visibleLayoutManager = rvClassRoomSchedule.layoutManager as LinearLayoutManager
                        val listStartPosition = visibleLayoutManager.findFirstVisibleItemPosition()
                        // The history event fires whenever the first visible entry is before
                        // today.
                        if (listStartPosition < todayPosition) {
                            val tracker = JDTrack(activity as ScreenAutoTracker)
                            tracker.put("module_name", "课程表历史")
                            tracker.put("page_name", "我的教室")
                            tracker.track("ServerAction")
                        }
                        val listEndPosition = layoutManager.findLastVisibleItemPosition()
                        // The go-back image is hidden while today's entry is on screen. Its
                        // visibility becomes GONE immediately, so the fade started just before it
                        // does not show.
                        if (todayPosition in listStartPosition..listEndPosition) {
                            imgScheduleGoBack.animate().setDuration(800).alpha(0.0f).start()
                            imgScheduleGoBack.visibility = View.GONE
                        } else {
                            imgScheduleGoBack.visibility = View.VISIBLE
                            val anim = ObjectAnimator.ofFloat(imgScheduleGoBack, "alpha", 0.0f, 1.0f)
                            anim.duration = 800
                            anim.start()
                        }
                        //监听是否曝光列表推荐课
                        if (rmdList.isNotEmpty()) {
                            rmdList.forEach {
                                if (it in listStartPosition..listEndPosition) {
                                    val tracker = JDTrack(activity as ScreenAutoTracker)
                                    tracker.put("module_name", "课表今日推荐")
                                    tracker.put("page_name", "我的教室")
                                    tracker.track("ServerAction")
                                }
                            }
                        }
                    }
                } else {
                    // Any non-idle state closes schedules through the activity, once per entry
                    // marked open, using the last stored date, color and id. It also hides both
                    // images.
                    val dataList = adapter.data
                    dataList.forEachIndexed { index, _ ->
                        if (adapter.foldCache[index]) {
                            activity.closeSchedule(date, color, id, false)
                        }
                    }
                    if (imgScheduleGuide.isVisible) {
                        imgScheduleGuide.visibility = View.GONE
                    }
                    imgScheduleGoBack.visibility = View.GONE
                }
            }
        })
        // The guide image scrolls to the smallest qualifying index, because guideList is built in
        // ascending order.
        if (guideList.isNotEmpty()) {
            guideIndex = guideList[0]
            imgScheduleGuide.onClick {
                val scroller = TopSmoothScroller(context)
                scroller.targetPosition = guideIndex
                layoutManager.startSmoothScroll(scroller)
                rvClassRoomSchedule.postDelayed({
                    rvClassRoomSchedule.scrollBy(-24, 0)
                }, 100)
            }
        }
        // Confirm sends "1" with the position for a one-time removal, and cancel sends "0" for a
        // permanent one. setCloseRmd acts on the same codes. The tracking calls after show() run
        // as soon as the dialog opens, before the user picks an option.
        adapter.setOnClickCloseRmdListener(object : JDCourseClassRoomScheduleAdapter.OnClickCloseRmdListener {
            override fun closeRmd(position: Int, dateDesc: String) {
                JDCenterDialogBuilder(context)
                        .setTitle("确定取消推荐吗？")
                        .setText("仅在无安排时，才会为您推荐")
                        .setConfirmBtn("仅本次取消") {
                            it.dismiss()
                            activity.closeScheduleRmd(dateDesc, "1", position)

                            JDTrackButtonClick.track(activity as ScreenAutoTracker, "关闭当天推荐选项")
                            QSTrackerClick(activity, "关闭当天推荐选项").track("close_same_recommend")
                        }
                        .setCancelBtn("永久取消") {
                            it.dismiss()
                            activity.closeScheduleRmd(dateDesc, "0")

                            JDTrackButtonClick.track(activity as ScreenAutoTracker, "永久关闭选项")
                            QSTrackerClick(activity, "永久关闭选项").track("perpetual_close")
                        }
                        .setShowClose(true)
                        .setCloseBtn {

                            JDTrackButtonClick.track(activity as ScreenAutoTracker, "弹窗关闭")
                            QSTrackerClick(activity, "弹窗关闭").track("dialog_close")
                        }
                        .build()
                        .show()

                JDTrackButtonClick.track(activity as ScreenAutoTracker, "今日推荐关闭按钮")

                val tracker = JDTrack(activity as ScreenAutoTracker)
                tracker.put("module_name", "今日推荐关闭弹窗")
                tracker.put("page_name", "我的教室")
                tracker.track("ServerAction")

                QSTrackerClick(activity, "今日推荐关闭按钮").track("today_close_recommend_btn")
            }
        })
        imgScheduleGoBack.onClick {
            val scroller = TopSmoothScroller(context)
            scroller.targetPosition = todayPosition
            layoutManager.startSmoothScroll(scroller)
            rvClassRoomSchedule.postDelayed({
                rvClassRoomSchedule.scrollBy(-24, 0)
            }, 100)
        }

    }

    // Null or empty input is ignored. Otherwise the schedules at foldPosition are replaced, the
    // adapter is reloaded and the entry is marked with the given fold state. After 500 ms the
    // inner rvSchedule list scrolls so the item whose id matches the stored id sits at offset 0.
    // get throws if foldPosition is out of range.
    fun setOpenScheduleData(schedules: List<JDClassScheduleItem>?, open: Boolean) {
        if (!schedules.isNullOrEmpty()) {
            mData?.scheduleList?.get(foldPosition)?.schedules = schedules
            adapter.setNewData(mData?.scheduleList)
            adapter.foldCache[foldPosition] = open
            adapter.notifyItemChanged(foldPosition)
            ThreadUtils.runOnUiThreadDelayed({
                schedules.forEachIndexed { index, item ->
                    if (item.id == id) {
                        val inView = adapter.getViewByPosition(foldPosition, R.id.rvSchedule)
                        if (inView != null) {
                            val view = inView as RecyclerView
                            val linearLayoutManager = view.layoutManager as LinearLayoutManager
                            view.post {
                                linearLayoutManager.scrollToPositionWithOffset(index, 0)
                            }
                        }

                    }
                }
            }, 500)
        }

    }

    // A null result from JDNetwork.getWebURL is passed on as an empty string.
    override fun setLink(link: String?) {
        val activity = context as JDCourseClassRoomActivity
        val h5 = JDNetwork.getWebURL(link)
        activity.getScheduleLink(h5.orEmpty())
    }

    // "0" removes every recommendation, while any other code removes only the given position. The
    // defaults of -1 and "" change nothing. A position beyond the adapter data throws
    // IndexOutOfBoundsException.
    fun setCloseRmd(position: Int? = -1, isForever: String?  = "") {
        if (!isForever.isNullOrEmpty() && isForever == "0") {
            rmdList.clear()
            val dataList = adapter.data
            dataList.forEachIndexed { index, jdClassScheduleItemBean ->
                jdClassScheduleItemBean.crsRecommend = null
                adapter.data[index] = jdClassScheduleItemBean
                adapter.notifyItemChanged(index)
            }
        } else if (position != null && position >= 0) {
            // Drops the position from rmdList so the exposure tracking in the scroll listener
            // stops reporting it.
            rmdList.removeAll { it == position }
            val jdClassScheduleItemBean = adapter.data[position]
            jdClassScheduleItemBean.crsRecommend = null
            adapter.data[position] = jdClassScheduleItemBean
            adapter.notifyItemChanged(position)
        }
    }


}
