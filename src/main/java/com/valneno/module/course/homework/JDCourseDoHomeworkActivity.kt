/*
 * Reads the chapter id and edit flag from the intent, asks the view model for the questions, and
 * builds one view per question into the pages list, which the inner PagerAdapter serves to the
 * pager. The top-bar submit button is shared: each question-and-answer page gets it, and it is
 * shown only while such a page is current. The public setNextPage, isCompletedQA and
 * checkShowHomeworkApplyDialog let other code advance, test for the end and finish. Back presses
 * go to the current page's save or quit dialog.
 */
package com.valneno.module.course.homework

import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.valneno.module.common.mvvm.PageStatusStateCallback
import com.valneno.module.course.JDCourseSkinConfig
import com.valneno.module.course.homework.model.JDCourseDoHomeworkQAData
import com.valneno.module.course.homework.model.JDCourseDoHomeworkQAItemData
import com.valneno.module.course.homework.model.JDCourseFinishHomeworkEvent
import com.valneno.module.course.homework.view.JDCourseDoHomeworkQAView
import com.valneno.module.course.homework.view.JDCourseDoHomeworkSelectView
import com.valneno.module.course.homework.viewmodel.JDCourseDoHomeworkViewModel
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdCourseDoHomeworkActivityBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2

/**
 * Homework of one chapter (route /learns/homework/:chapter_id, boolean extra for_edit): one page
 * per question. Choice questions (types 1 and 2) carry their own button; question-and-answer
 * pages (type 3) use the submit button in the top bar. The pages are moved by their buttons only.
 */
class JDCourseDoHomeworkActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    private val binding by lazyCreateBinding(JdCourseDoHomeworkActivityBinding::class.java)
    private val viewModel by viewModels<JDCourseDoHomeworkViewModel>()

    /**
     * Set from the intent in onViewCreated before the first request.
     */
    private var chapterId = ""
    private var forEdit = false
    /**
     * Question views in question order; list index, pager position and question index are the same
     * number, and the adapter reads this list directly.
     */
    private val pages = mutableListOf<View>()

    override fun hasTopBar(): Boolean = false

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        setTitle("做作业页面")
        chapterId = intent.getStringExtra(KEY_CHAPTER_ID) ?: ""
        forEdit = intent.getBooleanExtra(KEY_FOR_EDIT, false)
        binding.backBt.onClick { doOnBackPressed() }
        binding.statusView.onClick { refresh() }
        // Hidden until the first page is known.
        binding.submitBt.visibility = View.GONE
        binding.vpHomework.setSwipeable(false)
        binding.vpHomework.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                showSubmit(position)
            }
        })
        // The status view follows the request's state; on success the pages are rebuilt.
        viewModel.detailLiveData.observe(this) {
            addCallback(PageStatusStateCallback(binding.statusView))
            onSuccess { setPages(it) }
        }
        refresh()
    }

    private fun refresh() {
        viewModel.homeworkQA(chapterId, forEdit)
    }

    private fun setPages(data: JDCourseDoHomeworkQAData) {
        viewModel.qaData = data
        // Cleared so a refresh rebuilds the pages instead of appending to the old ones.
        pages.clear()
        data.questions?.forEachIndexed { index, item ->
            pages.add(createPage(item, index))
        }
        // A null or empty question list shows the empty status, and no new adapter is set.
        if (pages.isEmpty()) {
            binding.statusView.showNoData()
            return
        }
        // Setting currentItem to 0 when it is already 0 fires no onPageSelected, so showSubmit(0)
        // is called directly for the first page.
        binding.vpHomework.adapter = PageAdapter()
        binding.vpHomework.currentItem = 0
        showSubmit(0)
    }

    private fun createPage(item: JDCourseDoHomeworkQAItemData, position: Int): View {
        // Only TYPE_QA_SUBMIT gets the question-and-answer view; every other type gets the choice
        // view.
        return if (item.type == JDCourseDoHomeworkQAItemData.TYPE_QA_SUBMIT) {
            JDCourseDoHomeworkQAView(this).apply {
                // Qualified because inside apply the view's own members could shadow binding and
                // chapterId.
                setData(item, position, this@JDCourseDoHomeworkActivity.binding.submitBt, this@JDCourseDoHomeworkActivity.chapterId)
            }
        } else {
            JDCourseDoHomeworkSelectView(this).apply {
                setData(item, position, chapterId)
            }
        }
    }

    private fun showSubmit(position: Int) {
        // getOrNull makes a position outside the list hide the button.
        binding.submitBt.visibility = if (pages.getOrNull(position) is JDCourseDoHomeworkQAView) View.VISIBLE else View.GONE
    }

    /**
     * Moves on from the question at [position] to the one after it.
     */
    fun setNextPage(position: Int) {
        // The last page does not move: with 3 pages, position 2 gives 3, which is not below 3.
        if (position + 1 < pages.size) {
            binding.vpHomework.setCurrentItem(position + 1, true)
        }
    }

    /**
     * True once the question shown is the last one of the homework.
     */
    fun isCompletedQA(): Boolean {
        // With 3 pages and item 2 current, 2 + 1 >= 3 is true; with no pages it is also true.
        return binding.vpHomework.currentItem + 1 >= pages.size
    }

    /**
     * Tells the course pages that the homework is done, as the last choice question does; the
     * course detail reloads its homework tab, which brings its homework pop-up.
     */
    fun checkShowHomeworkApplyDialog() {
        QSRxBus.post(JDCourseFinishHomeworkEvent(chapterId = chapterId))
    }

    /**
     * Height of the bar above the questions, status bar included.
     */
    fun layoutTopBarHeight(): Int = binding.layoutBar.height

    override fun doOnBackPressed() {
        // With no page at the current position the default back handling runs.
        when (val page = pages.getOrNull(binding.vpHomework.currentItem)) {
            is JDCourseDoHomeworkQAView -> page.showSaveDialog()
            is JDCourseDoHomeworkSelectView -> page.showQuitDialog()
            else -> super.doOnBackPressed()
        }
    }

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
        return JDCourseSkinConfig::class.java
    }

    override fun getTrackPageId(): String? = "do_homework"

    override fun getTrackPageName(): String? = "做作业页面"

    override fun getTrackPageItemType(): String? = "course"

    override fun getTrackPageUrl(): String? = "/learns/homework/$chapterId"

    private inner class PageAdapter : PagerAdapter() {
        override fun getCount(): Int = pages.size

        /**
         * Each page view is its own key, as instantiateItem returns the view itself.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = pages[position]
            // The stored view is reused; destroyItem removes it, so it can be added again when it
            // comes back into range.
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    companion object {
        private const val KEY_CHAPTER_ID = "chapter_id"
        private const val KEY_FOR_EDIT = "for_edit"
    }
}
