/*
 * Shows a classroom screen that loads one combined payload through the view model and passes its
 * parts to a header view, a points view, a schedule view and a study list. refresh() resets paging
 * and decides whether later pages come from the normal list or the recommend list; loadMore()
 * reads that choice through isRecommend. Pull-to-refresh, status view taps, two event bus events
 * and returning after a purchase-related tap all lead back to refresh(). Header drag and scroll
 * callbacks fade the nav bar background and swap two mask images, and public methods let child
 * views trigger schedule, message-read, link and recommend-close requests.
 */
package com.valneno.module.course.room

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.core.widget.NestedScrollView

import com.valneno.module.course.JDCourseSkinConfig
import com.valneno.module.course.room.model.JDClassMsgEvent
import com.valneno.module.course.room.model.JDClassMsgItemBean
import com.valneno.module.course.room.model.JDCourseClassRoomBean
import com.valneno.module.course.room.utils.JDCourseClassRoomRefreshLayout
import com.valneno.module.course.test.event.JDCourseQAFinishEvent
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.util.QMUIDisplayHelper

import kotlinx.android.synthetic.main.jd_course_class_room_activity.*

class JDCourseClassRoomActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    private val vm = JDCourseClassRoomVM()
    private val maxScrollOffset: Int by lazy {
        QMUIDisplayHelper.getScreenWidth(this) * 300 / 375
    }
    // Read from the intent in onViewCreated; stays null when the screen is started without the
    // extra.
    var courseId: String? = null
    // Reset to 1 by a successful refresh, incremented before each load-more request and
    // decremented again if that request fails.
    private var page = 1
    // Set to true only when special and normal are both empty and recommend has records; loadMore
    // uses it to pick recommendMore over normalMore.
    private var isRecommend = false
    // Set by taps on the points view or the purchased-courses bar so onResume reloads on return;
    // cleared only in refresh's success callback.
    var isClickBuyCourse = false
    override fun onCreateViewId(): Int {
        return R.layout.jd_course_class_room_activity
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        courseId = intent.getStringExtra(INTENT_EXTRA_ID)
        roomIntegralView.integralClickListener = {
            isClickBuyCourse = true
        }

        // The first request starts before any listener is attached, so the screen loads as soon as
        // the view exists.
        refresh()
        // Enabled up front; refresh's success handler later narrows this from the returned page
        // counts.
        srlClassRoom.setEnableLoadMore(true)
        srlClassRoom.setMoveListener(object :JDCourseClassRoomRefreshLayout.OnHeaderMoveListener{
            override fun onDrag(offset: Int, maxDragHeight: Int) {
                // With maxDragHeight 200, an offset of 100 or more shows the loading indicator in
                // place of the bar.
                if (offset >= maxDragHeight / 2) {
                    navLoading.visibility = View.VISIBLE
                    imgAllCourseBar.visibility = View.GONE
                } else {
                    navLoading.visibility = View.GONE
                    imgAllCourseBar.visibility = View.VISIBLE
                }
                judgeBgShow()
            }

            override fun onRefresh() {
                refresh()
            }

        })
        srlClassRoom.setOnLoadMoreListener {
            loadMore()
        }
        scrollClassRoom.setOnScrollChangeListener { _: NestedScrollView, _: Int, _: Int, _: Int, _: Int ->
            onPageScroll()
            judgeBgShow()
        }
        statusView.onClick {
            refresh()
        }
        ivBackPage.onClick {
            doOnBackPressed()
        }
        imgAllCourseBar.onClick {
            QSRouters.build(this@JDCourseClassRoomActivity)
                .navigation("/users/courses")
            JDTrackButtonClick.track(this@JDCourseClassRoomActivity, "已购课程")

            QSTrackerClick(it, "已购课程")
                .track("purchased_course")
            isClickBuyCourse = true
        }

        // Event payloads are ignored; both subscriptions just reload the whole screen.
        QSRxBus(this).toObservable<JDCourseQAFinishEvent> { event ->
            refresh()
        }

        // checkReadSingle posts this event after a message is read, so reading a reminder also
        // reloads this screen.
        QSRxBus(this).toObservable<JDClassMsgEvent> { event ->
            refresh()
        }

    }

    /**
     * 判断下拉导航遮罩背景显示状态
     */
    private fun judgeBgShow(){
        // The two conditions cannot both hold because headerOffset is either 0 or positive.
        imgShowBg.visibility = if (srlClassRoom.headerOffset == 0 && scrollClassRoom.scrollY >= 0){
            View.VISIBLE
        }else{
            View.GONE
        }

        imgGoneBg.visibility = if (srlClassRoom.headerOffset > 0 && scrollClassRoom.scrollY <= 0){
            View.VISIBLE
        }else{
            View.GONE
        }
        // Guarantees exactly one mask is visible: with headerOffset 10 and scrollY 50 both start
        // as GONE, and imgShowBg wins.
        if (imgGoneBg.visibility != View.VISIBLE){
            imgShowBg.visibility = View.VISIBLE
        }
        if (imgShowBg.visibility != View.VISIBLE){
            imgGoneBg.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // A non-empty courseId on the study view marks one course to reload; refreshOneCourse
        // clears it in its callback so this runs once per mark.
        if (jd_class_room_study.courseId.isNotEmpty()){
            refreshOneCourse(jd_class_room_study.selectPosition, jd_class_room_study.courseId)
        }

        if (isClickBuyCourse) {
            //返回刷新，可能购买课程
            refresh()
        }
    }

    /**
     * 获取教室列表数据
     */
    private fun refresh() {
        statusView.showLoading()
        vm.refreshData(object : JDObserver<JDCourseClassRoomBean>() {
            override fun onSuccess(data: JDCourseClassRoomBean?) {
                statusView.hideLoading()
                // Cleared before the null check, so even an empty payload counts as a completed
                // refresh.
                isClickBuyCourse = false
                data ?: return
                // Paging restarts only when data arrived; a failed refresh leaves page and
                // isRecommend as they were.
                page = 1
                isRecommend = false
                jd_class_room_top_view.setData(data)
                roomIntegralView.setData(data.mineIntegral,data.studyTime)
                jd_class_room_schedule.setData(data.schedule)
                jd_class_room_study.setData(data)
                // Load-more follows the normal list only when it has records, e.g. current 1 of
                // pages 3 keeps it enabled and 3 of 3 disables it.
                data.normal?.let {
                    if (!it.records.isNullOrEmpty()){
                        if (it.current < it.pages){
                            srlClassRoom.setEnableLoadMore(true)
                        }else{
                            srlClassRoom.setEnableLoadMore(false)
                        }
                    }
                }
                // With no special and no normal courses, paging switches to the recommend list and
                // its own page counts.
                if ((data.special == null || data.special?.seed_courses?.isEmpty() == true)
                    && (data.normal == null || data.normal?.records?.isEmpty() == true)
                    && data.recommend != null
                    && !data.recommend?.records.isNullOrEmpty()){
                    isRecommend = true
                    data.recommend?.let {
                        if (it.current < it.pages){
                            srlClassRoom.setEnableLoadMore(true)
                        }else{
                            srlClassRoom.setEnableLoadMore(false)
                        }
                    }
                }

                // With all three lists empty, the footer is closed and load-more is turned off.
                if ((data.special == null || data.special?.seed_courses?.isEmpty() == true)
                    && (data.normal == null || data.normal?.records?.isEmpty() == true)
                    && (data.recommend == null || data.recommend?.records?.isEmpty() == true)){
                    srlClassRoom.finishLoadMore()
                    srlClassRoom.setEnableLoadMore(false)
                }
            }

            override fun onFail(error: Throwable) {
                // The fail state stays until the user taps the status view, which calls refresh
                // again.
                statusView.showFail()
                QSToastUtil.show(error.message)
            }
        })
    }

    private fun onPageScroll() {
        val scrollY = scrollClassRoom.scrollY
        val topHeight: Int = jd_class_room_top_view.bottom
        // Alpha grows linearly up to the header's bottom edge: topHeight 400 and scrollY 100 give
        // 0.25; a topHeight of 0 takes this branch, so there is no division by zero.
        if (scrollY >= topHeight) {
            ivNavBarBag.alpha = 1.0f
        } else {
            ivNavBarBag.alpha = scrollY.toFloat() / topHeight
        }
    }

    /**
     * 加载更多
     */
    private fun loadMore() {
        // The counter moves before the request so the callback's page matches what was asked for.
        page++
        srlClassRoom.finishLoadMore()
        if (isRecommend){
            vm.recommendMore(page) { isSuccess, data, error ->
                if (isSuccess) {
                    jd_class_room_study.setLoadMoreRecommend(data)
                    // A null result compares 0 < 0 and disables load-more.
                    if((data?.current?:0) < (data?.pages?:0)){
                        srlClassRoom.setEnableLoadMore(true)
                    }else{
                        srlClassRoom.setEnableLoadMore(false)
                    }
                }else{
                    // Rolls back the increment so the next attempt asks for the same page.
                    page--
                    QSToastUtil.show(error?.message)
                }
            }
        }else{
            vm.normalMore(page) { isSuccess, data, error ->
                if (isSuccess) {
                    jd_class_room_study.setLoadMoreNormal(data)
                    if((data?.current?:0) < (data?.pages?:0)){
                        srlClassRoom.setEnableLoadMore(true)
                    }else{
                        srlClassRoom.setEnableLoadMore(false)
                    }
                }else{
                    page--
                    QSToastUtil.show(error?.message)
                }
            }
        }
    }

    /**
     * 标记简老师提醒单条已读
     */
    fun checkReadSingle(bean: JDClassMsgItemBean) {
        var link = bean.link
        // A null or empty link is normalized before being passed to getWebURL.
        if (link.isNullOrEmpty()) {
            link = ""
        }
        // The request needs an id, but the click tracking below runs whether or not it is sent.
        if (!bean.id.isNullOrEmpty()) {
            vm.readSingle(bean.id) { isSuccess, data, error ->
                if (isSuccess) {
                    // Navigation and the refresh event happen only when the server answers true.
                    if (data == true) {
                        QSRouters.build(this)
                            .navigation(JDNetwork.getWebURL(link))
                        QSRxBus.post(JDClassMsgEvent())
                    }
                } else {
                    QSToastUtil.show(error?.message)
                }
            }
        }
        // Tracked in both the legacy and the newer click tracker under the same label.
        JDTrackButtonClick.track(this, "简老师提醒单条")
        val builder: QSTrackerClick = QSTrackerClick(this, "简老师提醒单条")
        builder.track("item_read")
    }

    /**
     * 获取打卡的一天详细计划
     */
    fun openSchedule(date: String, color: String, id: String, open: Boolean) {
        // The result is applied only when open is true and the day has items; otherwise it is
        // dropped.
        vm.oneDaySchedule(date, color, id) { isSuccess, data ->
            if (isSuccess == true) {
                val scheduleItems = data?.schedules
                if (!scheduleItems.isNullOrEmpty() && open) {
                    jd_class_room_schedule.setOpenScheduleData(scheduleItems, open)
                }
            }
        }
    }

    /**
     * 关闭打卡单天计划
     */
    fun closeSchedule(date: String, color: String, id: String, open: Boolean) {
        vm.oneDayCloseSchedule(date, color, id) { isSuccess, data ->
            if (isSuccess == true) {
                val scheduleItems = data?.schedules
                // Mirrors openSchedule: items are applied only for a close (open false) with a
                // non-empty list.
                if (!scheduleItems.isNullOrEmpty() && !open) {
                    jd_class_room_schedule.setOpenScheduleData(scheduleItems, open)
                }
            }
        }
    }

    /**
     * 刷新单条课程数据
     */
    private fun refreshOneCourse(position: Int, id: String) {
        // The mark is cleared on success and failure alike, so onResume does not retry a failing
        // course.
        vm.refreshOneCourse(id) { isSuccess, data, error ->
            jd_class_room_study.courseId = ""
            if (isSuccess) {
                jd_class_room_study.refreshOneCourse(position, data)
            } else {
                QSToastUtil.show(error?.message)
            }
        }
    }

    fun getScheduleLink(url: String) {
        vm.scheduleLink(url) { isSuccess, data, error ->
            if (isSuccess) {
                // Navigates only to a non-empty link; an empty success result does nothing.
                if (data?.linkUrl?.isNotEmpty() == true) {
                    QSRouters.build(this)
                        .navigation(data.linkUrl)
                }
            } else {
                QSToastUtil.show(error?.message)
            }
        }
    }

    /**
     * 关闭推荐日历
     * dateDesc 日期
     */
    fun closeScheduleRmd(dateDesc: String, isForever: String, position: Int? = -1) {
        // Only a true result passes position and isForever; a false result or a failure calls
        // setCloseRmd with no arguments.
        vm.closeRecommend(dateDesc, isForever) { isSuccess, data, error ->
            if (isSuccess) {
                if (data == true) {
                    jd_class_room_schedule.setCloseRmd(position, isForever)
                } else {
                    jd_class_room_schedule.setCloseRmd()
                }
            } else {
                QSToastUtil.show(error?.message)
                jd_class_room_schedule.setCloseRmd()
            }
        }

    }


    override fun onStop() {
        super.onStop()
        // Flipping stops while the screen is not visible.
        if (jd_class_room_top_view.getMarqueeView() != null) {
            jd_class_room_top_view.getMarqueeView()?.stopFlipping()
        }
    }

    override fun onStart() {
        super.onStart()
        // Restarts flipping only when there is more than one message to rotate through.
        if (jd_class_room_top_view.getMarqueeView() != null && (jd_class_room_top_view.msgList?.size ?: 0) > 1) {
            jd_class_room_top_view.getMarqueeView()?.startFlipping()
        }
    }

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
        return JDCourseSkinConfig::class.java
    }

    override fun getTrackPageName(): String {
        return "我的教室"
    }

    override fun getTrackPageId(): String {
        return "course_classroom"
    }

    override fun getTrackPageUrl(): String {
        return "/uni/classroom"
    }

    override fun getTrackPageItemType(): String {
        return "course"
    }

    companion object {

        private const val INTENT_EXTRA_ID = "courseId"

        /**
         * A null context returns silently; the course id may be null and is put in the intent as
         * is.
         */
        fun start(activity: Context?, courseId: String?) {
            activity ?: return
            val intent = Intent(activity, JDCourseClassRoomActivity::class.java)
            intent.putExtra(INTENT_EXTRA_ID, courseId)
            activity.show(intent)
        }
    }
}
