/*
 * Shows a course's chapter catalogue and keeps it pointed at the last chapter the user learned.
 * setData is the entry point: it fills the header, picks the list adapter by catalogue_level and,
 * for level 3, adds a module strip whose selection swaps the chapters in the main list.
 * lastChapterId is shared with the adapters through ChapterRecordListener, and clearRecord resets
 * it. While the fragment is resumed it listens to QSMedia and redraws the list on every player
 * status change. After data is set, it either scrolls to the last learned chapter or shows a
 * go-back button that jumps to the module holding it.
 */
package com.valneno.smileback.course.detail.fragment

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.common.view.JDListFooter
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.course.detail.adapter.JDCatalogueLevel1Adapter
import com.valneno.smileback.course.detail.adapter.JDCatalogueLevel2Adapter
import com.valneno.smileback.course.detail.adapter.JDCatalogueLevel3ModuleAdapter
import com.valneno.smileback.course.detail.model.JDCatalogue
import com.valneno.smileback.course.detail.model.JDCatalogueDetail
import com.valneno.smileback.main.JDMediaHelper
import com.valneno.smileback.main.media.JDMediaDownloadActivity
import com.blankj.utilcode.util.StringUtils
import com.open.qskit.media.QSMedia
import com.open.qskit.media.player.QSMediaPlayer
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

/** 课程 > 目录 */
class JDCourseCatalogueFragment : JDBaseFragment(), QSMediaPlayer.Listener, ChapterRecordListener {

    override fun onCreateViewId(): Int? {
        return R.layout.jd_course_fragment_catalogue
    }

    /**
     * The go-back click searches three levels of the module data (module, section, chapter) for
     * lastChapterId and selects the first module that contains it.
     */
    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // 返回
        requireView().findViewById<QMUIRoundButton>(R.id.go_back_view).setOnClickListener { view ->
            // 找到最后一次学习所在的模块并选中
            moduleAdapter?.data?.forEachIndexed { position, catalogue ->
                catalogue.children?.forEach { children ->
                    children.children?.forEach { children2 ->
                        // 如果相同则选中该模块
                        if (children2.chapter_id == lastChapterId) {
                            moduleAdapter?.select(position, false)
                            // The click returns without hiding the button here; the module
                            // listener hides it when it scrolls to the chapter.
                            return@setOnClickListener
                        }
                    }
                }
            }
            // No module contains the chapter, so the button is simply hidden.
            view.visibility = View.GONE
        }
    }

    /**
     * These fields start at their defaults and are filled by setData.
     */
    private var catalogueLevel = 1
    /**
     * Adapters read this through getLastChapterId; clearRecord sets it to null.
     */
    private var lastChapterId: String? = null
    private var isHideMiddle = false
    /**
     * Only set for level 3; the go-back click reads it.
     */
    private var moduleAdapter: JDCatalogueLevel3ModuleAdapter? = null
    private var listAdapter: BaseQuickAdapter<JDCatalogue, BaseViewHolder>? = null
    var layoutManager: RecyclerView.LayoutManager? = null

    /**
     * Redraws the list on return so playback state shown in rows is current.
     */
    override fun onResume() {
        super.onResume()
        listAdapter?.notifyDataSetChanged()
        // 播放监听
        QSMedia.addListener(this)
    }

    /**
     * The player listener is added in onResume and removed here, so status callbacks only arrive
     * while the fragment is visible.
     */
    override fun onPause() {
        super<JDBaseFragment>.onPause()
        // 移除播放监听
        QSMedia.removeListener(this)
    }

    // 滚动到顶部
    fun scrollToTop() {
        // Scrolls only the chapter list, not the module strip.
        requireView().findViewById<RecyclerView>(R.id.course_list_view).scrollToPosition(0)
    }

    // 设置数据
    fun setData(expired: Boolean, data: JDCatalogueDetail?) {
        // 数据为空
        if (data == null) {
            // Null data returns early and leaves any previously shown list as it was.
            return
        }

        // 上下文
        val context: Context = context ?: return

        // 数据
        lastChapterId = data.last_learn_chapter_id
        catalogueLevel = data.catalogue_level
        if (catalogueLevel == 3) {
            // 三级目录不显示进度和全部缓存
            requireView().findViewById<FrameLayout>(R.id.course_cache_layout).visibility =
                View.GONE
        } else {
            // 显示进度
            requireView().findViewById<FrameLayout>(R.id.course_cache_layout).visibility =
                View.VISIBLE
            // Builds text such as the chapter count string, a full-width comma, then the updated
            // or updating string chosen by all_updated.
            val progressTextBuilder = StringBuilder()
            progressTextBuilder.append(
                StringUtils.getString(R.string.jd_course_chapter_count, data.chapter_count)
            )
            progressTextBuilder.append("，")
            if (data.all_updated) {
                progressTextBuilder.append(StringUtils.getString(R.string.jd_course_updated))
            } else {
                progressTextBuilder.append(StringUtils.getString(R.string.jd_course_update))
            }
            requireView().findViewById<TextView>(R.id.course_catalog_progress_view).text =
                progressTextBuilder

            // 全部缓存
            requireView().findViewById<TextView>(R.id.course_cached_view).visibility = View.GONE
            // The host activity must be a JDCourseDetailActivity or null; any other type makes
            // this cast throw. In the download callback, action 0 opens the download screen and
            // any other value shows a toast.
            requireView().findViewById<TextView>(R.id.course_cached_view).setOnClickListener {
                val activity = activity as JDCourseDetailActivity?
                if (null != activity) {
                    JDMediaHelper.startDownload(activity.courseId, context) { action ->
                        if (action == 0) {
                            JDMediaDownloadActivity.start(activity)
                        } else {
                            UIUtils.makeToast(context, R.string.jd_course_start_cached)
                        }
                    }
                }
            }
        }

        // 是否隐藏中间层
        if (!data.catalogue_list.isNullOrEmpty()) {
            // Each top-level entry with children overwrites the flag, so the last such entry
            // decides it. With children sizes [3, 1] it becomes true; with [1, 3] it becomes
            // false.
            data.catalogue_list?.forEach { first ->
                val second = first.children ?: return@forEach
                isHideMiddle = second.size == 1
            }
        }

        // 列表
        if (catalogueLevel == 1) {
            // 一级
            layoutManager = LinearLayoutManager(context)
            // Level 1 uses the flat adapter; passing this lets the adapter read and clear the
            // last-learn record.
            val catalogueLevel1Adapter = JDCatalogueLevel1Adapter(context)
            catalogueLevel1Adapter.chapterRecordListener = this
            listAdapter = catalogueLevel1Adapter
        } else {
            // 二级和三级
            layoutManager = LinearLayoutManager(context)
            // Levels 2 and 3 share this adapter, which receives the middle-layer flag computed
            // above.
            val catalogueLevel2Adapter = JDCatalogueLevel2Adapter(context, isHideMiddle)
            catalogueLevel2Adapter.hideTitleLine = true
            catalogueLevel2Adapter.chapterRecordListener = this
            listAdapter = catalogueLevel2Adapter
        }
        // The layout manager is kept in the field because the scroll helpers use it later.
        requireView().findViewById<RecyclerView>(R.id.course_list_view).layoutManager = layoutManager
        listAdapter?.bindToRecyclerView(requireView().findViewById<RecyclerView>(R.id.course_list_view))
        listAdapter?.addFooterView(JDListFooter(context))

        // 模块列表
        if (catalogueLevel == 3) {
            // 显示模块
            requireView().findViewById<RecyclerView>(R.id.course_module_list_view).visibility =
                View.VISIBLE

            // For level 3 the module strip receives the top-level list, and the main list only
            // shows the selected module's data.
            val catalogueLevel3ModuleAdapter = JDCatalogueLevel3ModuleAdapter(context)
            catalogueLevel3ModuleAdapter.bindToRecyclerView(
                requireView().findViewById<RecyclerView>(R.id.course_module_list_view)
            )
            catalogueLevel3ModuleAdapter.setNewData(data.catalogue_list)
            // The main list is refreshed first, so the scroll checks below read the selected
            // module's data. The first callback, flagged fromOnCreate, skips scrolling.
            catalogueLevel3ModuleAdapter.listener = { fromOnCreate, allPosition, moduleData ->
                // 数据需要最先更新
                listAdapter?.setNewData(moduleData)
                // 不是第一次回调，主动刷新
                if (!fromOnCreate) {
                    // 滚动到指定位置
                    requireView().findViewById<RecyclerView>(R.id.course_module_list_view)
                        .scrollToPosition(allPosition)

                    // 是否需要滚到最后一次学习位置
                    val goBackViewVisibility =
                        requireView().findViewById<QMUIRoundButton>(R.id.go_back_view).visibility
                    // After a go-back click, the chapter is now in the list, so the button is
                    // hidden and the list scrolls to it. For any other module switch the list
                    // returns to the top.
                    if (goBackViewVisibility == View.VISIBLE && hasLastLearnChapter()) {
                        // 隐藏
                        requireView().findViewById<QMUIRoundButton>(R.id.go_back_view).visibility =
                            View.GONE
                        // 滚到最后一次学习位置
                        scrollToLastLearnChapter()
                    } else {
                        layoutManager?.scrollToPosition(0)
                    }
                }
            }
            // 默认选中第一个模块
            catalogueLevel3ModuleAdapter.select(0, true)
            moduleAdapter = catalogueLevel3ModuleAdapter
        } else {
            // 不显示模块
            requireView().findViewById<RecyclerView>(R.id.course_module_list_view).visibility =
                View.GONE
            // Below level 3 the whole catalogue goes into one list.
            listAdapter?.setNewData(data.catalogue_list)
        }

        // 是否需要滚到最后一次学习位置
        var showGoBackView = false
        // Only level 3 with a non-blank id checks here: if the chapter is in the current module
        // the list scrolls to it, otherwise the button is offered to jump to its module.
        if (catalogueLevel == 3 && lastChapterId.isNullOrBlank().not()) {
            if (hasLastLearnChapter()) {
                // 当前列表中有最后一次学习位置
                scrollToLastLearnChapter()
            } else {
                // 显示辅助按钮
                showGoBackView = true
            }
        }

        // 返回按钮
        requireView().findViewById<QMUIRoundButton>(R.id.go_back_view).visibility =
            if (showGoBackView) View.VISIBLE else View.GONE
    }

    // 更新播放状态
    override fun onStatusChanged(player: QSMediaPlayer, status: QSMediaPlayer.Status) {
        super<QSMediaPlayer.Listener>.onStatusChanged(player, status)
        // Redraws all rows on every player status change.
        listAdapter?.notifyDataSetChanged()
    }

    // 清空记录
    override fun clearRecord() {
        // 不显示返回
        requireView().findViewById<QMUIRoundButton>(R.id.go_back_view).visibility = View.GONE
        // 清空最后一次学习记录
        lastChapterId = null
        // 刷新列表
        listAdapter?.notifyDataSetChanged()
    }

    // 获取最后一次学习位置
    override fun getLastChapterId(): String? {
        // Exposed through ChapterRecordListener to the adapters set up in setData.
        return lastChapterId
    }

    // 是否有最后一次学习位置
    fun hasLastLearnChapter(): Boolean {
        // 判断是否存在
        if (lastChapterId.isNullOrBlank().not()) {
            // An entry with non-empty children is matched only by its children, and an entry
            // without children by its own chapter_id. For [A(children x, y), B], an id of y or B
            // matches, but A's own id does not.
            listAdapter?.data?.forEach { first ->
                val second = first.children
                if (null != second && second.isNotEmpty()) {
                    second.forEach { second ->
                        if (second.chapter_id == lastChapterId) {
                            return true
                        }
                    }
                } else {
                    if (first.chapter_id == lastChapterId) {
                        return true
                    }
                }
            }
            // 找不到则失败
        }
        return false
    }

    // 滚动到最后一次学习位置
    fun scrollToLastLearnChapter() {
        // 找到lastChapterId并滚动到该位置
        requireView().findViewById<RecyclerView>(R.id.course_list_view).post(Runnable {
            // Posting waits until the list has been laid out; if setData has not run yet, there is
            // no layout manager and nothing happens.
            if (null == layoutManager) {
                return@Runnable
            }
            // 线性布局
            if (layoutManager is LinearLayoutManager) {
                scrollToLastLearnChapterLevel2((layoutManager as LinearLayoutManager))
                return@Runnable
            }
            // 网格布局
            if (layoutManager is GridLayoutManager) {
                scrollToLastLearnChapterLevel1((layoutManager as GridLayoutManager))
                return@Runnable
            }
        })
    }

    // 滚动到二级的最后一次学习位置
    private fun scrollToLastLearnChapterLevel2(layoutManager: LinearLayoutManager) {
        // Only children of entries with non-empty children are searched; the first match wins.
        listAdapter?.data?.forEachIndexed { position, first ->
            val second = first.children
            if (null != second && second.isNotEmpty()) {
                second.forEachIndexed { index, children ->
                    if (children.chapter_id == lastChapterId) {
                        // First brings the parent item to the top, then waits one more frame so
                        // its nested list has a measured height.
                        layoutManager.scrollToPositionWithOffset(position, 0)
                        requireView().findViewById<RecyclerView>(R.id.course_list_view).post {
                            // If the item view is not laid out yet, the list stays with the parent
                            // item at the top.
                            val itemView: View = layoutManager.findViewByPosition(position)
                                ?: return@post
                            val editView = itemView.findViewById<RecyclerView>(R.id.course_catalog_list_view)
                            var childCount = 0
                            // 计算列表个数，并修改index
                            var childIndex = index
                            // media_type 为 2 时，个数和位置都按一半计算
                            if (children.media_type == 2) {
                                // For media_type 2, count and index are both halved, with the
                                // count rounded up. Example: 5 items give a count of 3, and index
                                // 4 becomes 2.
                                childCount = (editView.adapter?.itemCount ?: 0)
                                childCount++
                                childCount /= 2
                                // 修改index
                                childIndex /= 2
                            } else {
                                // 通过childIndex和childCount计算
                                childCount = (editView.adapter?.itemCount ?: 0)
                            }
                            // An empty nested list returns here, which also avoids dividing by
                            // zero.
                            if (childCount == 0) {
                                return@post
                            }
                            // 子列表内容总高度
                            val editContentHeight = editView.computeVerticalScrollRange()
                            // 按位置比例计算偏移
                            val offset = -(editContentHeight * childIndex / childCount)
                            layoutManager.scrollToPositionWithOffset(position, offset)
                        }
                        return
                    }
                }
            }
        }
    }

    // 滚动到一级的最后一次学习位置
    private fun scrollToLastLearnChapterLevel1(layoutManager: GridLayoutManager) {
        // Only top-level chapter_id values are compared, and the first match is scrolled to the
        // top.
        listAdapter?.data?.forEachIndexed { position, first ->
            if (first.chapter_id == lastChapterId) {
                layoutManager.scrollToPositionWithOffset(position, 0)
                return
            }
        }
    }

}
