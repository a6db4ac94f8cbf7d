/*
 * Shows a course's homework list in a RecyclerView with a header view and a no-data footer, loaded
 * through the view model by the course id passed in the intent. onViewCreated reads the extras,
 * registers the LiveData observer and starts the first load; the observer sends a successful
 * result to setPageInfo, which marks the chosen chapter's rows and scrolls to that chapter. A
 * finished-homework event on the RxBus replaces chapterId, sets isFinish and reloads. After that
 * reload, rows are no longer re-marked, but the list still scrolls to that chapter. Tapping the
 * status view clears chapterId and reloads.
 */
package com.valneno.module.course.detail.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.valneno.module.common.mvvm.PageStatusStateCallback
import com.valneno.module.course.JDCourseSkinConfig
import com.valneno.module.course.detail.adapter.JDCourseNewHomeworkTabAdapter
import com.valneno.module.course.detail.bean.JDCourseBuyAfterHomeworkData
import com.valneno.module.course.detail.view.JDCourseBuyAfterHomeworkListHeaderView
import com.valneno.module.course.detail.vm.JDCourseDetailBuyAfterViewModel
import com.valneno.module.course.homework.model.JDCourseFinishHomeworkEvent
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.course.detail.model.JDCourseHomework
import com.valneno.smileback.databinding.JdCourseBuyAfterHomeworkListActivityBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.QSToastUtil

class JDCourseBuyAfterHomeworkListActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    private var courseId: String? = null
    private var chapterId: String? = null
    /**
     * Once true it stays true for the life of the activity, and from then on setPageInfo leaves
     * the isGold flags as the data delivered them.
     */
    private var isFinish = false;

    private val binding by lazyCreateBinding(JdCourseBuyAfterHomeworkListActivityBinding::class.java)
    private val viewModel: JDCourseDetailBuyAfterViewModel by viewModels()
    private val headerView by lazy {
        JDCourseBuyAfterHomeworkListHeaderView(this)
    }
    private var courseHomework: List<JDCourseHomework>? = null
    private val adapter = JDCourseNewHomeworkTabAdapter()

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        setTitle("作业列表")
        // Missing extras become empty strings, so both ids are non-null from here on; an empty
        // chapterId means there is no chapter to mark or scroll to.
        courseId = intent.getStringExtra(INDEX_COURSE_ID) ?: ""
        chapterId = intent.getStringExtra(INDEX_COURSE_CHAPTER_ID) ?: ""
        initView()
        registerLiveData()
        refresh()
        // Each event reloads the whole list instead of updating a single row.
        QSRxBus(this@JDCourseBuyAfterHomeworkListActivity).toObservable<JDCourseFinishHomeworkEvent> {
            chapterId = it.chapter_id
            isFinish = true
            refresh()
        }
    }

    override fun onResume() {
        super.onResume()
        QSTrackerSensorsClick.trackPageBrowser(this) { put("item_id", courseId ?: "") }
    }

    private fun initView() {
        binding.statusView.onClick {
            //点击的时候将chapterId设置为空
            chapterId = ""
            // With chapterId empty, the reload neither marks rows nor scrolls to a chapter.
            refresh()
        }
    }

    private fun refresh() {
        viewModel.homeworkData(courseId ?: "")
    }

    private fun registerLiveData() {
        viewModel.homeworkData.observe(this) {
            addCallback(PageStatusStateCallback(binding.statusView))
            onSuccess {
                // Both outcomes end the pull-to-refresh animation so srlHomework does not keep
                // spinning.
                binding.srlHomework.finishRefresh()
                setPageInfo(it)
            }
            onFail {
                binding.srlHomework.finishRefresh()
                QSToastUtil.show(it.message)
            }
        }
    }


    @SuppressLint("InflateParams")
    fun setPageInfo(data: JDCourseBuyAfterHomeworkData?) {
        if (data == null) {
            return
        }
        courseHomework = data?.course_homework
        if (!courseHomework.isNullOrEmpty()) {
            if (!isFinish) {
                if (!chapterId.isNullOrEmpty()) {
                    courseHomework?.forEach {
                        // Example: with chapterId "c2", rows whose chapter_id is "c2" get isGold
                        // true and every other row gets false.
                        it.isGold = if (it.chapter_id == chapterId) true else false
                    }
                }
            }
            binding.rvHomeWorkCard.adapter = adapter
            adapter.setNewData(courseHomework)
            // The footer is added only when none is present, so repeated refreshes do not stack
            // footers.
            if (adapter.footerLayout == null || adapter.footerLayout!!.childCount == 0) {
                val footView = LayoutInflater.from(this)
                    .inflate(R.layout.jd_course_list_bottom_nodata, null)
                adapter.addFooterView(footView)
            }
            if (headerView.parent != null) {
                //没有移除的时候无效
            } else {
                // When headerView is not attached, all headers are cleared first, so headerView
                // ends up as the only header.
                adapter.removeAllHeaderView()
                adapter.addHeaderView(headerView)
            }
            headerView.setData(data)
            if (!chapterId.isNullOrEmpty()) {
                // setPageInfo calls this only with a non-empty chapterId, so the other branch of
                // jumpChapter is not reached from here.
                jumpChapter(chapterId ?: "")
            }
        } else {
            binding.statusView.showNoData()
        }
    }

    private fun jumpChapter(chapterId: String?) {
        val manager = binding.rvHomeWorkCard.layoutManager as LinearLayoutManager
        if (!chapterId.isNullOrEmpty()) {
            // Posted so the scroll runs after the new data has been laid out. The loop has no
            // break, so with several matching rows the last one decides the position. Example: one
            // header and a match at index 3 gives adapter position 4, offset by the header's
            // measured height.
            binding.rvHomeWorkCard.post {
                courseHomework?.forEachIndexed { index, item ->
                    if (item.chapter_id == chapterId) {
                        manager.scrollToPositionWithOffset(index + adapter.headerLayoutCount, headerView.measuredHeight)
                    }
                }
            }
        } else {
            //取第一个未完成的作业
            val index = courseHomework?.indexOfFirst {
                it.homework_status == 0
            } ?: 0
            // indexOfFirst gives -1 when no row has homework_status 0; the default 0 applies only
            // when courseHomework is null. This index is not shifted by headerLayoutCount.
            manager.scrollToPositionWithOffset(index, headerView.measuredHeight)
        }
    }

    override fun getTrackPageUrl(): String? {
        // With no course id in the intent this becomes "/learns//work_catalogue".
        return "/learns/${courseId}/work_catalogue"
    }

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
        return JDCourseSkinConfig::class.java
    }

    override fun getTrackPageId(): String? {
        return "job_list"
    }

    override fun getTrackPageName(): String? {
        return "作业列表页面"
    }

    override fun getTrackPageItemType(): String? {
        return "course"
    }

    /**
     * Automatic page-browse tracking is off; onResume reports the page itself with item_id set.
     */
    override fun isEnableSensorsAutoPageBrowser(): Boolean {
        return false;
    }

    companion object {

        private const val INDEX_COURSE_CHAPTER_ID = "chapterId"
        private const val INDEX_COURSE_ID = "courseId"

        /**
         * Opens the homework list of a course.
         */
        fun start(context: Context, courseId: String?, chapterId: String?) {
            // Either extra may be null; the activity turns a null into an empty string.
            val intent = Intent(context, JDCourseBuyAfterHomeworkListActivity::class.java)
            intent.putExtra(INDEX_COURSE_ID, courseId)
            intent.putExtra(INDEX_COURSE_CHAPTER_ID, chapterId)
            context.show(intent)
        }
    }
}
