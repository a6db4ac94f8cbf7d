/*
 * Shows the classroom's studying section: setData reads the special, normal and recommend parts of
 * one bean and shows the recommend area only when both course lists are null or empty. For
 * recommend records that need a timer, a local end timestamp is stored on each record, and a
 * one-second Rx interval redraws those rows until every end time has passed; then it does a full
 * refresh and stops. The timer and checkOpenReadyNeedRefresh share openReadyData, and setting it
 * to null marks the countdowns as done. The timer restarts on attach and is disposed on detach.
 * The load-more methods append pages and add one no-more footer once current equals pages.
 */
package com.valneno.module.course.room.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.SimpleItemAnimator
import com.valneno.module.course.recommend.model.JDCourseRecommendPageData
import com.valneno.module.course.room.JDCourseClassRoomActivity
import com.valneno.module.course.room.adapter.JDCourseClassRoomNormalAdapter
import com.valneno.module.course.room.adapter.JDCourseClassRoomRecommendAdapter
import com.valneno.module.course.room.adapter.JDCourseClassRoomSpecialAdapter
import com.valneno.module.course.room.model.JDClassCourseItemBean
import com.valneno.module.course.room.model.JDClassNormalBean
import com.valneno.module.course.room.model.JDClassRecommendBean
import com.valneno.module.course.room.model.JDCourseClassRoomBean
import com.valneno.module.course.test.JDCourseQATestActivity
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.open.qskit.extension.onClick
import com.open.qskit.tracker.track.QSTrackerClick
import com.qmuiteam.qmui.layout.QMUILinearLayout
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.jd_course_class_room_studying_view.view.*
import java.util.concurrent.TimeUnit

/**
 * 学习中课程列表 View，无在学课程时展示推荐
 */
class JDCourseClassRoomStudyingView constructor(context: Context, attrs: AttributeSet? = null) : QMUILinearLayout(context, attrs) {
    /**
     * Created the first time a non-empty normal list arrives, then reused by later setData and
     * load-more calls, so its footer and listener stay in place.
     */
    var normalAdapter: JDCourseClassRoomNormalAdapter? = null
    var recommendAdapter: JDCourseClassRoomRecommendAdapter? = null
    /**
     * Set only by the listener registered in setData, so it stays 0 (and courseId stays "") until
     * the normal adapter reports an item.
     */
    var selectPosition = 0
        private set
    var courseId = ""

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_course_class_room_studying_view, this)
    }

    fun setData(data: JDCourseClassRoomBean?) {
        // The cast throws ClassCastException unless the view's context is
        // JDCourseClassRoomActivity.
        val activity = context as JDCourseClassRoomActivity
        val special = data?.special
        val normal = data?.normal
        if (special?.seed_courses.isNullOrEmpty()) {
            rvStudySpecial.visibility = View.GONE
        } else if (special?.seed_courses?.isNotEmpty() == true) {
            rvStudySpecial.visibility = View.VISIBLE
            textStudyingSubTitle.visibility = View.GONE
            jd_class_room_recommend.visibility = View.GONE
            // The special adapter is read back from the RecyclerView instead of a field, so it is
            // built and bound only on the first non-empty call.
            var specialAdapter = rvStudySpecial.adapter as JDCourseClassRoomSpecialAdapter?
            if (specialAdapter == null) {
                specialAdapter = JDCourseClassRoomSpecialAdapter()
                specialAdapter.bindToRecyclerView(rvStudySpecial)
            }
            specialAdapter.setNewData(special?.seed_courses)
        }
        if (normal?.records.isNullOrEmpty()) {
            rvStudyNormal.visibility = View.GONE
        } else if (normal?.records?.isNotEmpty() == true) {
            rvStudyNormal.visibility = View.VISIBLE
            textStudyingSubTitle.visibility = View.GONE
            jd_class_room_recommend.visibility = View.GONE
            // Only the normal branch hides layoutRecommendBottom; the special branch leaves it as
            // it was.
            layoutRecommendBottom.visibility = View.GONE
            if (normalAdapter == null) {
                normalAdapter = JDCourseClassRoomNormalAdapter()
                normalAdapter?.bindToRecyclerView(rvStudyNormal)
            }
            normalAdapter?.setNewData(normal?.records)
            addNormalFootView(data?.normal)
        }
        // Kotlin's `and` evaluates both sides, and recommendations show only when both lists are
        // null or empty. For example, 2 seed courses with no records keeps the special list and
        // hides the normal one.
        if ((normal?.records.isNullOrEmpty()) and (special?.seed_courses.isNullOrEmpty())) {
            rvStudyNormal.visibility = View.GONE
            rvStudySpecial.visibility = View.GONE
            textStudyingSubTitle.visibility = View.VISIBLE
            jd_class_room_recommend.visibility = View.VISIBLE
            layoutRecommendBottom.visibility = View.VISIBLE
            setRecommendData(data?.recommend)
        }
        // Registered on every call, but only when normalAdapter exists, which needs at least one
        // earlier non-empty normal list.
        normalAdapter?.setOnRefreshSingleItemListener(object : JDCourseClassRoomNormalAdapter.OnRefreshSingleItemListener {
            override fun refreshItem(position: Int, id: String) {
                courseId = id
                selectPosition = position
            }
        })
    }

    private fun setRecommendData(data: JDClassRecommendBean?) {
        val activity = context as JDCourseClassRoomActivity
        if (data?.records.isNullOrEmpty()) {
            layoutRecommendNoData.visibility = View.VISIBLE
            layoutRecommendData.visibility = View.GONE
            // The no-data button opens the QA test when logged in, otherwise the login prompt, and
            // tracks the click either way.
            btnNoData.onClick {
                if (JDUserHelper.get.isLogin()) {
                    JDCourseQATestActivity.start(context)
                } else {
                    (context as JDBaseActivity).showLogin(false)
                }
                JDTrackButtonClick.track(activity, "开始匹配")
                QSTrackerClick(it).track("start_matching")
            }
        } else if (data?.records?.isNotEmpty() == true) {
            layoutRecommendNoData.visibility = View.GONE
            layoutRecommendData.visibility = View.VISIBLE
            rvStudyRecommend.visibility = View.VISIBLE
            (rvStudyRecommend.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            if (recommendAdapter == null) {
                recommendAdapter = JDCourseClassRoomRecommendAdapter()
                recommendAdapter?.bindToRecyclerView(rvStudyRecommend)
            }
            recommendAdapter?.setNewData(data.records)
            setOpenReadyData(recommendAdapter, data.records)
            addRecommendFootView(data)
        }
    }

    /**
     * pageData holds the last records passed in. openReadyData is the list the timer checks, and
     * null means no countdown is left.
     */
    var pageData: List<JDCourseRecommendPageData>? = null
    var openReadyData: List<JDCourseRecommendPageData>? = null
    var openReadyDisposable: Disposable? = null

    private fun setOpenReadyData(adapter: JDCourseClassRoomRecommendAdapter?, records: List<JDCourseRecommendPageData>?) {
        pageData = records
        records?.forEach {
            if (it.isNeedTimer()) {
                // openStartTime() is added as an offset: at time T, an offset of 90000 gives an
                // end time of T+90000, so that row counts down for 90 seconds.
                val millis = System.currentTimeMillis() + it.openStartTime()
                it.localFlashEndTime = millis
            }
        }
        // The adapter's full data is preferred, so after a load-more the timer checks every loaded
        // row and not just the new page. Earlier rows keep their end times.
        openReadyData = adapter?.data ?: pageData
        startOpenReadyTimer(adapter)
    }

    private fun startOpenReadyTimer(adapter: JDCourseClassRoomRecommendAdapter?) {
        // With nothing to watch, the current subscription is left alone. Otherwise it is disposed
        // first, so setData and onAttachedToWindow never run two intervals.
        val openReadyData = openReadyData ?: return
        stopOpenReadyTimer()
        // An initial delay of 0 makes the first tick fire at once.
        openReadyDisposable = Observable.interval(0, 1, TimeUnit.SECONDS).io().main().subscribe {
            adapter?.let {
                it.data?.forEachIndexed { index, bean ->
                    if (bean.isNeedTimer()) {
                        // A null payload rebinds the whole row so its countdown text is redrawn.
                        adapter.notifyItemChanged(index, null)
                    }
                }
            }
            // Called for its side effect. The local openReadyData captured above is checked, while
            // the field read next is the one this call may set to null.
            checkOpenReadyNeedRefresh(openReadyData)
            // 所有倒计时结束后刷新列表并停止计时
            if (this.openReadyData == null) {
                adapter?.notifyDataSetChanged()
                stopOpenReadyTimer()
            }
        }
    }

    /**
     * 公开课时间，是否需要刷新接口
     */
    private fun checkOpenReadyNeedRefresh(data: List<JDCourseRecommendPageData>): Boolean {
        // allFinished starts true, so a list with no timed record is treated as finished on the
        // first tick. For example, if A ends at T+5s, ticks before T+5s keep the timer running; at
        // T+5s, A marks itself refreshed and the field is cleared.
        var needRefresh = false
        var allFinished = true
        val currentTimeMillis = System.currentTimeMillis()
        data.forEach {
            if (it.isNeedTimer()) {
                if (currentTimeMillis < it.localFlashEndTime) {
                    allFinished = false
                } else {
                    // alreadyRefreshApi makes needRefresh true only on the first check after each
                    // record's end time.
                    if (it.alreadyRefreshApi.not()) {
                        it.alreadyRefreshApi = true
                        needRefresh = true
                    }
                }
            }
        }
        if (allFinished) {
            this.openReadyData = null
        }
        return needRefresh
    }

    private fun stopOpenReadyTimer() {
        openReadyDisposable?.dispose()
        openReadyDisposable = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Does nothing if openReadyData is already null, so a finished countdown is not restarted.
        startOpenReadyTimer(recommendAdapter)
    }

    override fun onDetachedFromWindow() {
        // Disposing before super stops ticks from updating rows of a detached view.
        stopOpenReadyTimer()
        super.onDetachedFromWindow()
    }

    fun setLoadMoreNormal(data: JDClassNormalBean?) {
        val list = data?.records
        // Null records add nothing, but the footer check still runs, so a last page with no
        // records still gets the footer.
        if (list != null) {
            normalAdapter?.addData(list)
        }
        addNormalFootView(data)
    }

    fun setLoadMoreRecommend(recommendData: JDClassRecommendBean?) {
        val list = recommendData?.records
        if (list != null) {
            recommendAdapter?.addData(list)
            // Only the new page gets end times here. openReadyData then resolves to all adapter
            // rows.
            setOpenReadyData(recommendAdapter, list)
        }
        addRecommendFootView(recommendData)
    }

    private fun addNormalFootView(data: JDClassNormalBean?) {
        val activity = context as JDCourseClassRoomActivity
        // The footer is added when current equals pages, for example 3 of 3. Both being null also
        // counts as equal, and the layout checks keep it to one footer.
        if (data?.current == data?.pages) {
            normalAdapter?.let {
                val footerLayout = it.footerLayout
                val footerLayoutCount = it.footerLayoutCount
                if (footerLayout == null && footerLayoutCount == 0) {
                    val footView = LayoutInflater.from(activity).inflate(R.layout.jd_course_list_bottom_nodata, null)
                    it.addFooterView(footView)
                }
            }
        }
    }

    private fun addRecommendFootView(data: JDClassRecommendBean?) {
        if (data?.current == data?.pages) {
            recommendAdapter?.let {
                val footerLayout = it.footerLayout
                val footerLayoutCount = it.footerLayoutCount
                if (footerLayout == null && footerLayoutCount == 0) {
                    it.addFooterView(JDCourseClassRoomRecommendFootView(context))
                }
            }
        }
    }

    fun refreshOneCourse(position: Int, data: JDClassCourseItemBean?) {
        normalAdapter?.let {
            // The row is replaced with data as given, even when data is null, before only that
            // position is redrawn.
            it.data?.set(position, data)
        }
        normalAdapter?.notifyItemChanged(position)
    }
}
