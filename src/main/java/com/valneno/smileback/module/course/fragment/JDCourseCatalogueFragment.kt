/*
 * Shows a course's chapter catalogue, laid out by the catalogue level that setData receives: a
 * two-column grid for level 1, and a linear list for other levels. Level 3 also gets a module
 * strip that swaps the list's contents per module, plus a go-back button for the last learned
 * chapter. setData builds the adapters and stores lastChapterId and layoutManager, which the
 * scroll helpers and the go-back click handler read later. Player status callbacks, registered
 * only between onResume and onPause, redraw the list so rows follow playback. Scrolls are posted
 * to the list so they run after it has laid out newly set data.
 */
package com.valneno.smileback.module.course.fragment

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.common.view.JDListFooter
import com.valneno.smileback.main.media.JDMediaDownloadActivity
import com.valneno.smileback.module.course.JDCourseDetailActivity
import com.valneno.smileback.module.course.JDMediaHelper
import com.valneno.smileback.module.course.adapter.JDCatalogueLevel1Adapter
import com.valneno.smileback.module.course.adapter.JDCatalogueLevel2Adapter
import com.valneno.smileback.module.course.adapter.JDCatalogueLevel3ModuleAdapter
import com.valneno.smileback.module.course.model.JDCatalogue
import com.valneno.smileback.module.course.model.JDCatalogueDetail
import com.open.qskit.media.QSMedia
import com.open.qskit.media.player.QSMediaPlayer
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

/**
 * Also acts as ChapterRecordListener for the list adapters, which can read the last chapter id and
 * clear it through this fragment.
 */
class JDCourseCatalogueFragment : JDBaseFragment(), QSMediaPlayer.Listener, ChapterRecordListener {

    /**
     * The level from the last setData call; it drives layout, adapter choice and go-back logic.
     */
    private var catalogueLevel: Int = 1
    /**
     * The chapter to return to; clearRecord sets it to null.
     */
    private var lastChapterId: String? = null
    private var listAdapter: BaseQuickAdapter<JDCatalogue, BaseViewHolder>? = null
    private var moduleAdapter: JDCatalogueLevel3ModuleAdapter? = null
    private var layoutManager: RecyclerView.LayoutManager? = null

    override fun onCreateViewId() = R.layout.jd_course_fragment_catalogue

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // Searches the third level (module, then its children, then their children) for
        // lastChapterId and selects the first module that holds it.
        rootView.findViewById<QMUIRoundButton>(R.id.go_back_view)?.setOnClickListener {
            // 切换到上次学习章节所在的模块
            moduleAdapter?.data?.forEachIndexed { index: Int, module: JDCatalogue ->
                module.children?.forEach { level2: JDCatalogue ->
                    level2.children?.forEach {
                        if (it.chapter_id == lastChapterId) {
                            moduleAdapter?.select(index, false)
                            // Stops at the first match, so the button is left for the module
                            // listener from setData to hide.
                            return@setOnClickListener
                        }
                    }
                }
            }
            // Reached only when no module contains the chapter, so the button hides itself.
            it.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Redraws rows, since status changes were not received while paused.
        listAdapter?.notifyDataSetChanged()
        QSMedia.addListener(this)
    }

    override fun onPause() {
        super<JDBaseFragment>.onPause()
        QSMedia.removeListener(this)
    }

    fun scrollToTop() {
        view?.findViewById<RecyclerView>(R.id.course_list_view)?.scrollToPosition(0)
    }

    /**
     * Does nothing if data or the context is null, for example when the fragment is detached.
     */
    fun setData(expired: Boolean, data: JDCatalogueDetail?) {
        data ?: return
        val context: Context = context ?: return
        lastChapterId = data.last_learn_chapter_id
        catalogueLevel = data.catalogue_level
        when {
            // Level 3 has no cache bar; other levels show the chapter count, a full-width comma,
            // then the updated or updating text.
            catalogueLevel == 3 -> {
                view?.findViewById<FrameLayout>(R.id.course_cache_layout)?.visibility = View.GONE
            }
            else -> {
                view?.findViewById<FrameLayout>(R.id.course_cache_layout)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.course_catalog_progress_view)?.text =
                    StringBuilder().apply {
                        append(
                            StringUtils.getString(
                                R.string.jd_course_chapter_count,
                                data.chapter_count
                            )
                        )
                        append("，")
                        append(
                            if (data.all_updated) StringUtils.getString(R.string.jd_course_updated)
                            else StringUtils.getString(R.string.jd_course_update)
                        )
                    }

                view?.findViewById<TextView>(R.id.course_cached_view)?.visibility = View.GONE
                // The cache view is hidden here, but its click handler starts the download for the
                // hosting activity's course: a result of 0 opens the download screen, and anything
                // else shows a toast.
                view?.findViewById<TextView>(R.id.course_cached_view)?.setOnClickListener {
                    (activity as JDCourseDetailActivity?)?.let {
                        JDMediaHelper.startDownload(it.courseId, context) { result ->
                            if (result == 0) {
                                JDMediaDownloadActivity.start(it)
                            } else {
                                UIUtils.makeToast(context, R.string.jd_course_start_cached)
                            }
                        }
                    }
                }
            }
        }
        // Level 1 uses JDCatalogueLevel1Adapter in a 2-column grid; levels 2 and 3 use
        // JDCatalogueLevel2Adapter without title lines in a linear list.
        val listAdapter: BaseQuickAdapter<JDCatalogue, BaseViewHolder> =
            if (catalogueLevel == 1) {
                layoutManager = GridLayoutManager(context, 2)
                JDCatalogueLevel1Adapter(context).also {
                    it.chapterRecordListener = this
                }
            } else {
                layoutManager = LinearLayoutManager(context)
                JDCatalogueLevel2Adapter(context).also {
                    it.hideTitleLine = true
                    it.chapterRecordListener = this
                }
            }
        view?.findViewById<RecyclerView>(R.id.course_list_view)?.layoutManager = layoutManager
        listAdapter.bindToRecyclerView(view?.findViewById(R.id.course_list_view))
        // Each call builds a new adapter with its own footer.
        listAdapter.addFooterView(JDListFooter(context))
        this.listAdapter = listAdapter
        if (catalogueLevel == 3) {
            view?.findViewById<RecyclerView>(R.id.course_module_list_view)?.visibility = View.VISIBLE
            val moduleAdapter = JDCatalogueLevel3ModuleAdapter(context)
            moduleAdapter.bindToRecyclerView(view?.findViewById(R.id.course_module_list_view))
            moduleAdapter.setNewData(data.catalogue_list)
            // When a module is chosen, the list shows that module's children. When reset is false,
            // the strip scrolls to the module. If the go-back button was showing and the chapter
            // is now in the list, it hides the button and scrolls to the chapter; otherwise it
            // scrolls the list to the top.
            moduleAdapter.listener = { reset, position, sub ->
                listAdapter.setNewData(sub)
                if (!reset) {
                    view?.findViewById<RecyclerView>(R.id.course_module_list_view)?.scrollToPosition(position)
                    view?.findViewById<QMUIRoundButton>(R.id.go_back_view)?.apply {
                        if (visibility == View.VISIBLE && hasLastLearnChapter()) {
                            visibility = View.GONE
                            scrollToLastLearnChapter()
                        } else {
                            layoutManager?.scrollToPosition(0)
                        }
                    }
                }
            }
            // Opens the first module at start with reset true, so no scrolling or button change
            // happens yet.
            moduleAdapter.select(0, true)
            this.moduleAdapter = moduleAdapter
        } else {
            view?.findViewById<RecyclerView>(R.id.course_module_list_view)?.visibility = View.GONE
            listAdapter.setNewData(data.catalogue_list)
        }
        // 滚动到上次学习过的位置，不在当前模块时显示返回按钮
        val isLastChapterShowGoBack = if (catalogueLevel == 3) {
            if (!lastChapterId.isNullOrBlank()) {
                if (hasLastLearnChapter()) {
                    scrollToLastLearnChapter()
                    false
                } else {
                    true
                }
            } else {
                false
            }
        } else {
            false
        }
        view?.findViewById<QMUIRoundButton>(R.id.go_back_view)?.visibility =
            if (isLastChapterShowGoBack) View.VISIBLE else View.GONE
    }

    override fun onStatusChanged(player: QSMediaPlayer, status: QSMediaPlayer.Status) {
        super.onStatusChanged(player, status)
        // Redraws all rows on every player status change.
        listAdapter?.notifyDataSetChanged()
    }

    /**
     * Hides the button and forgets the chapter, then redraws so adapters that call
     * getLastChapterId see null.
     */
    override fun clearRecord() {
        view?.findViewById<QMUIRoundButton>(R.id.go_back_view)?.visibility = View.GONE
        lastChapterId = null
        listAdapter?.notifyDataSetChanged()
    }

    override fun getLastChapterId() = lastChapterId

    /**
     * A blank id gives false. Otherwise it matches top-level items that have no children by their
     * own id, and items that have children by their direct children's ids. It scans everything,
     * even after a match.
     */
    private fun hasLastLearnChapter(): Boolean {
        return if (lastChapterId.isNullOrBlank()) false
        else {
            var hasLastLearnChapter = false
            listAdapter?.data?.forEach {
                if (it.children.isNullOrEmpty()) {
                    if (it.chapter_id == lastChapterId) {
                        hasLastLearnChapter = true
                    }
                } else {
                    it.children?.forEach { level2 ->
                        if (level2.chapter_id == lastChapterId) {
                            hasLastLearnChapter = true
                        }
                    }
                }
            }
            hasLastLearnChapter
        }
    }

    private fun scrollToLastLearnChapter() {
        // Posted so it runs after the list has laid out the data just set.
        view?.findViewById<RecyclerView>(R.id.course_list_view)?.post {
            when (val layoutManager = layoutManager) {
                is LinearLayoutManager -> scrollToLastLearnChapterLevel2(layoutManager)
                is GridLayoutManager -> scrollToLastLearnChapterLevel1(layoutManager)
            }
        }
    }

    /**
     * Puts the first top-level item with the chapter's id at the top edge.
     */
    private fun scrollToLastLearnChapterLevel1(layoutManager: GridLayoutManager) {
        listAdapter?.data?.forEachIndexed { position, level1: JDCatalogue ->
            if (level1.chapter_id == lastChapterId) {
                layoutManager.scrollToPositionWithOffset(
                    position,
                    0
                )
                return
            }
        }
    }

    /**
     * First brings the group holding the chapter to the top. After layout, it pushes the list
     * further by the chapter's share of the group's inner list height.
     */
    private fun scrollToLastLearnChapterLevel2(layoutManager: LinearLayoutManager) {
        listAdapter?.data?.forEachIndexed { index: Int, level2: JDCatalogue ->
            level2.children?.forEachIndexed { index2: Int, level3: JDCatalogue ->
                if (level3.chapter_id == lastChapterId) {
                    layoutManager.scrollToPositionWithOffset(index, 0)
                    view?.findViewById<RecyclerView>(R.id.course_list_view)?.post {
                        layoutManager.findViewByPosition(index)?.findViewById<RecyclerView>(R.id.recycler_view)
                            ?.let { columnRecyclerView ->
                                val isDouble = level3.media_type == 2
                                val chapterCount = columnRecyclerView.adapter?.itemCount ?: 0
                                val total = if (isDouble) chapterCount + 1 else chapterCount
                                // Double media rows hold two chapters each. For example, 5 inner
                                // items with index2 3 give total 6, position 1 and realTotal 3, so
                                // y is one third of the scroll range. In single mode, 4 items with
                                // index2 2 give half the range.
                                val position = if (isDouble) index2 / 2 else index2
                                val realTotal = if (isDouble) total / 2 else total
                                // Skips the offset when the inner list has no rows, avoiding
                                // division by zero.
                                if (realTotal != 0) {
                                    val y = columnRecyclerView.computeVerticalScrollRange() * position / realTotal
                                    layoutManager.scrollToPositionWithOffset(index, -y)
                                }
                            }
                    }
                    // Handles only the first matching chapter.
                    return
                }
            }
        }
    }
}
