/*
 * Shows a bought course's catalogue in a RecyclerView inside a NestedScrollView and brings the
 * last-learned chapter into view. setData picks a flat, two-level or three-level adapter from the
 * catalogue depth and styles the list to match. It also stores the last chapter id, both in this
 * fragment and in JDUserChapter. While the fragment is resumed, player status changes reread that
 * id and redraw the rows. The adapters read and clear the id through the ChapterRecordListener
 * methods. Each scroll helper computes a pixel offset and then asks the hosting
 * JDCourseDetailActivity to hide or show its last-learned view.
 */
package com.valneno.smileback.course.detail.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.course.detail.adapter.JDCatalogueLevel1Adapter
import com.valneno.smileback.course.detail.adapter.JDCatalogueLevel2Adapter
import com.valneno.smileback.course.detail.adapter.JDCatalogueLevel3Adapter
import com.valneno.smileback.course.detail.model.JDCatalogue
import com.valneno.smileback.course.detail.model.JDCatalogueDetail
import com.valneno.smileback.data.JDUserChapter
import com.valneno.smileback.main.JDMediaHelper
import com.valneno.smileback.main.media.JDMediaDownloadActivity
import com.open.qskit.extension.dp2px
import com.open.qskit.media.QSMedia
import com.open.qskit.media.player.QSMediaPlayer
import com.open.qskit.utils.QSToastUtil
import kotlinx.android.synthetic.main.jd_course_detail_fragment_buy_after.*

class JDCourseBuyAfterFragment : JDBaseFragment(), QSMediaPlayer.Listener, ChapterRecordListener {
    // Catalogue list from the latest setData. It is null until setData runs with non-null data,
    // and the scroll helpers return early while it is null.
    private var detail: List<JDCatalogue>? = null
    // Catalogue depth, 1 until setData runs. Values other than 1, 2 or 3 make
    // scrollToLastLearnedChapter do nothing, while the adapter choice falls back to the level 1
    // adapter.
    private var catalogueLevel: Int = 1
    // Chapter the adapters mark, read through getLastChapterId. setData seeds it from the server,
    // getLastChapter refreshes it from JDUserChapter, and clearRecord nulls it.
    private var lastChapterId: String? = null

    // Set in onAttach by casting the context. The cast throws ClassCastException if the context is
    // not an Activity.
    private lateinit var act: Activity
    private var courseId: String? = null

    // Never reassigned here, so the level 2 adapter always receives false.
    private var isHideMiddle: Boolean = false
    private var listAdapter: BaseQuickAdapter<JDCatalogue, BaseViewHolder>? = null

    // Looked up in the host activity, not in this fragment's layout. It stays null if the activity
    // has no view with that id.
    private var goBack: View? = null

    // Any player status change rereads the stored last chapter and redraws the rows, so the marked
    // chapter follows playback.
    override fun onStatusChanged(player: QSMediaPlayer, status: QSMediaPlayer.Status) {
        super.onStatusChanged(player, status)
        getLastChapter()
        listAdapter?.notifyDataSetChanged()
    }


    override fun onCreateViewId(): Int {
        return R.layout.jd_course_detail_fragment_buy_after
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // Relies on act, which onAttach sets earlier in the lifecycle.
        goBack = act.findViewById(R.id.go_back_view)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        act = context as Activity
    }

    override fun onResume() {
        super.onResume()
        // The id is refreshed before the redraw and the scroll so both use the current value. The
        // listener added here is removed in onPause, so player updates arrive only while resumed.
        getLastChapter()
        QSMedia.addListener(this)
        listAdapter?.notifyDataSetChanged()
        scrollToLastLearnedChapter()
    }

    // Overwrites lastChapterId only when JDUserChapter returns a record. A null record leaves the
    // current value, including one set by setData or cleared by clearRecord.
    private fun getLastChapter() {
        val chapter = JDUserChapter.getLastChapter(courseId)
        if (chapter != null) {
            lastChapterId = chapter.chapterId
        }
    }

    override fun onPause() {
        super<JDBaseFragment>.onPause()
        QSMedia.removeListener(this)
    }

    // Moves only the inner RecyclerView; the outer scrollView keeps its position.
    fun scrollToTop() {
        course_list_view.scrollToPosition(0)
    }

    // Null data returns before anything changes. If the fragment has no context, it returns after
    // courseId is stored but before any view work. Writing the server's last chapter to
    // JDUserChapter means later getLastChapter calls return it.
    @SuppressLint("SetTextI18n")
    fun setData(courseId: String?, expired: Boolean, data: JDCatalogueDetail?) {
        data ?: return
        this.courseId = courseId
        val context = this.context ?: return
        lastChapterId = data.last_learn_chapter_id
        JDUserChapter.updateLastChapter(courseId, lastChapterId)
        // Starts with the last-learned view hidden. The listener below shows it again once the
        // outer view is scrolled below its top and a last chapter exists.
        changeToLastLearnedChapterView(false)
        scrollView.setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->
            if (scrollY > 0) {
                if (!lastChapterId.isNullOrBlank()) {
                    changeToLastLearnedChapterView(true)
                }
            }
        }
        // Level 1 gets a bordered card with 20dp side and top margins and a 100dp bottom margin.
        // Other levels span the full width with an 18dp top margin. The work is posted so it runs
        // after listLayout is laid out; the cast assumes its parent is a FrameLayout.
        catalogueLevel = data.catalogue_level
        if (catalogueLevel == 1) {
            listLayout.post {
                listLayout.run {
                    setSkinBackgroundColor(0xFFFFFFFF, 0xFF171D33)
                    setRadius(10.dp2px())
                    setBorderWidth(1.dp2px())
                    setSkinBorderColor(0x1F000000, 0x1AFFFFFF)
                }
                val params = listLayout.layoutParams as FrameLayout.LayoutParams
                params.setMargins(SizeUtils.dp2px(20f), SizeUtils.dp2px(20f), SizeUtils.dp2px(20f), 100.dp2px())
                listLayout.layoutParams = params
            }
        } else {
            listLayout.post {
                val params = listLayout.layoutParams as FrameLayout.LayoutParams
                params.setMargins(0, SizeUtils.dp2px(18f), 0, 0)
                listLayout.layoutParams = params
            }
        }

        course_cache_layout.visibility = View.VISIBLE
        val chapterCount = data.chapter_count

        // For example, with 12 chapters of which 8 are out, the text is the formatted count
        // followed by "/已更新8节".
        val allUpdateStr = if (data.all_updated) {
            StringUtils.getString(R.string.jd_course_chapter_count, chapterCount) + "/" + StringUtils.getString(R.string.jd_course_updated)
        } else {
            StringUtils.getString(R.string.jd_course_chapter_count, chapterCount) + "/已更新" + data.updated_chapter_count + "节"
        }
        course_catalog_progress_view.text = allUpdateStr
        val cachedView = course_cached_view
        cachedView.visibility = View.GONE
        // Downloads for the host activity's courseId. Code 0 opens the download screen; any other
        // code shows a toast. The cast throws if the host is another Activity type and gives null
        // once detached.
        course_cached_view.setOnClickListener {
            val detailAct = activity as JDCourseDetailActivity?
            if (detailAct != null) {
                JDMediaHelper.startDownload(detailAct.courseId, context) { code: Int ->
                    if (code == 0) {
                        JDMediaDownloadActivity.start(detailAct)
                    } else {
                        QSToastUtil.show(R.string.jd_course_start_cached)
                    }
                }
            }
        }
        this.detail = data.catalogue_list
        // Each adapter registers this fragment as its chapterRecordListener, so rows can read and
        // clear the last chapter.
        listAdapter = when (data.catalogue_level) {
            2 -> JDCatalogueLevel2Adapter(context, isHideMiddle).apply {
                chapterRecordListener = this@JDCourseBuyAfterFragment
            }
            3 -> JDCatalogueLevel3Adapter(context).apply {
                chapterRecordListener = this@JDCourseBuyAfterFragment
            }
            else -> JDCatalogueLevel1Adapter(context).apply {
                chapterRecordListener = this@JDCourseBuyAfterFragment
            }
        }
        // Only non-flat catalogues get the bottom "no data" footer.
        if (data.catalogue_level != 1) {
            listAdapter?.addFooterView(LayoutInflater.from(context).inflate(R.layout.jd_course_list_bottom_nodata, null))
        }

        // Binding comes before setNewData so the adapter already owns the RecyclerView when rows
        // are added.
        listAdapter?.bindToRecyclerView(course_list_view)

        listAdapter?.setNewData(data.catalogue_list)
        // Rows may not be laid out yet, which is why the level 2 and level 3 helpers post their
        // measuring work.
        scrollToLastLearnedChapter()

    }


    // Hides the go-back view, clears lastChapterId and redraws rows.
    override fun clearRecord() {
        // Hides the go-back view and clears lastChapterId before redrawing, so the redraw shows no
        // marked chapter.
        goBack?.visibility = View.GONE
        lastChapterId = null
        listAdapter?.notifyDataSetChanged()
    }

    override fun getLastChapterId(): String? {
        return lastChapterId
    }

    // Does nothing when detached or when no last chapter is known. Each helper stops at the first
    // chapter whose id matches.
    fun scrollToLastLearnedChapter() {
        if (isDetached) {
            return
        }
        if (lastChapterId.isNullOrBlank()) {
            return
        }
        when (catalogueLevel) {
            1 -> {
                scrollToLastLearnChapterLevel1()
            }
            2 -> {
                scrollToLastLearnChapterLevel2()
            }
            3 -> {
                scrollToLastLearnChapterLevel3()
            }
            else -> {

            }
        }
    }

    /**
     * 第三级
     */
    private fun scrollToLastLearnChapterLevel3() {
        // Walks group → section → chapter. While scanning up to the match, each group's foldCache
        // entry is set false, and the matching group is set true. Groups after the match are not
        // touched. Casting listAdapter throws if it is not the level 3 adapter.
        val catalogue = detail ?: return
        for ((thirdIndex: Int, thirdCatalogue: JDCatalogue) in catalogue.withIndex()) {
            (listAdapter as JDCatalogueLevel3Adapter).foldCache.put(thirdIndex, false)
            val childrens = thirdCatalogue.children ?: continue
            for ((secondIndex: Int, secondCatalogue: JDCatalogue) in childrens.withIndex()) {
                val subChildren = secondCatalogue.children ?: continue
                for ((index: Int, subCatalogue: JDCatalogue) in subChildren.withIndex()) {
                    if (subCatalogue.chapter_id == lastChapterId) {
                        Log.e("index", "第三级${thirdIndex}---第二级${secondIndex}第一级${index}")
                        (listAdapter as JDCatalogueLevel3Adapter).foldCache.put(thirdIndex, true)
                        (listAdapter as JDCatalogueLevel3Adapter).notifyDataSetChanged()

                        val layoutManager = course_list_view?.layoutManager as LinearLayoutManager
                        // Posted so the expanded group is laid out before its rows are measured.
                        course_list_view?.post {
                            if (isDetached) {
                                return@post
                            }
                            var thirdOffset = 0
                            val thirdView = course_list_view?.getChildAt(thirdIndex)
                            if (thirdView != null) {
                                thirdOffset = thirdView.top
                            }
                            val secondView = layoutManager.findViewByPosition(thirdIndex)
                            if (secondView != null) {
                                // The !! throws if the group row has no course_list_view2.
                                val list_view_level2 = secondView.findViewById<RecyclerView>(R.id.course_list_view2)!!

                                val secondLayoutManager = list_view_level2.layoutManager as LinearLayoutManager

                                val secondItemCount = list_view_level2.adapter?.itemCount ?: 0
                                var secondOffset = 0
                                val secondItemView = list_view_level2.getChildAt(secondIndex)
                                if (secondItemView != null) {
                                    secondOffset = secondItemView.top
                                }
                                Log.e(
                                    "二级定位",
                                    "二级总高度" + list_view_level2.computeVerticalScrollRange() + "二级item数目" + secondItemCount + "偏移量" + secondOffset
                                )
                                // Puts the group at the top, shifted by the section's top.
                                layoutManager.scrollToPositionWithOffset(thirdIndex, -secondOffset)

                                // A second post waits for that scroll before reading the chapter
                                // row.
                                course_list_view?.post {
                                    if (isDetached) {
                                        return@post
                                    }
                                    val level2View = secondLayoutManager.findViewByPosition(secondIndex)
                                    if (level2View != null) {
                                        val list_view_level1 = level2View.findViewById<RecyclerView>(R.id.course_list_view)
                                        val chapteritemCount = list_view_level1?.adapter?.itemCount ?: 0
                                        val chapterOffset = list_view_level1?.getChildAt(index)?.top ?: 0

                                        Log.e(
                                            "xxxx", "二级总高度" + list_view_level2.computeVerticalScrollRange() +
                                                    "二级item数目" + secondItemCount + "偏移量" + (secondOffset + chapterOffset) +
                                                    "章节总数目" + chapteritemCount + "chapterOffset:" + chapterOffset + "+thirdOffset" + thirdOffset
                                        )
                                        // Scrolls the outer view by the sum of the three row tops.
                                        // For example, 120 + 300 + 40 scrolls to 460px.
                                        scrollView.scrollTo(0, thirdOffset + secondOffset + chapterOffset)
                                    }
                                }

                            }
                        }



                        // After 300ms the last-learned view is hidden again. The scroll listener
                        // would otherwise show it after the programmatic scroll.
                        scrollView.postDelayed({ changeToLastLearnedChapterView(false) }, 300)
                        return
                    }
                }
            }
        }
    }

    /**
     * 第二级
     */
    private fun scrollToLastLearnChapterLevel2() {
        // Finds the group and the chapter index inside it. The chapter's position is estimated by
        // assuming rows of equal height.
        val catalogue = detail ?: return
        for ((index: Int, parentCat: JDCatalogue) in catalogue.withIndex()) {
            val children = parentCat.children ?: continue
            for ((index2: Int, parentCat2: JDCatalogue) in children.withIndex()) {
                if (parentCat2.chapter_id == lastChapterId) {
                    Log.e("二级index", "第二级${index}---章节${index2}")
                    // Brings the group row into the layout so it can be found after the post.
                    course_list_view.scrollToPosition(index)

                    val layoutManager = course_list_view.layoutManager as LinearLayoutManager

                    course_list_view.post {
                        if (isDetached) {
                            return@post
                        }
                        var offset = 0
                        val itemView = course_list_view?.getChildAt(index)
                        if (itemView != null) {
                            offset = itemView.top//第一级遮挡高度
                        }

                        val view = layoutManager.findViewByPosition(index)
                        if (view != null) {
                            if (isDetached) {
                                return@post
                            }
                            val level2Calist2 = view.findViewById<RecyclerView>(R.id.course_list_view)
                            val itemCount = level2Calist2?.adapter?.itemCount ?: 0
                            // An empty inner list would mean dividing by zero, so it stops here.
                            if (itemCount == 0) {
                                return@post
                            }
                            val contentHeight: Int = level2Calist2.computeVerticalScrollRange()
                            // For example, with a 1000px range, 10 chapters and index2 3, this
                            // gives 300.
                            val catDpy = contentHeight * index2 / itemCount

                            // With a group offset of 200, that scrolls to 500px minus 60dp,
                            // leaving room above the chapter.
                            scrollView?.scrollTo(0, offset + catDpy - 60.dp2px())

                        }
                    }

                    scrollView?.postDelayed({ changeToLastLearnedChapterView(false) }, 300)
                    return
                }
            }
        }
    }

    /**
     * 第一级
     */
    private fun scrollToLastLearnChapterLevel1() {
        // Flat catalogue, where the matching index is the row position itself.
        val catalogue = detail ?: return
        for ((index: Int, parentCat: JDCatalogue) in catalogue.withIndex()) {
            if (parentCat.chapter_id == lastChapterId) {
                val layoutManager = course_list_view.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    layoutManager.scrollToPositionWithOffset(index, 0)
                }
                // Hides the view once right away and once more after the outer scroll settles.
                changeToLastLearnedChapterView(false)

                val itemCount = course_list_view.adapter?.itemCount ?: 0
                if (itemCount != 0) {
                    // Measured synchronously, unlike the other levels, so the range reflects the
                    // current layout.
                    val contentHeight: Int = course_list_view.computeVerticalScrollRange()
                    val catDpy = contentHeight * index / itemCount
                    // For example, 2000px over 20 rows at index 5 gives 500, so the view scrolls
                    // to 500px minus 60dp.
                    scrollView.scrollTo(0, catDpy - 60.dp2px())
                }

                scrollView.postDelayed({ changeToLastLearnedChapterView(false) }, 300)

                return
            }
        }

    }

    // Forwards only when the context is a JDCourseDetailActivity; in any other host, and when
    // detached, it does nothing.
    private fun changeToLastLearnedChapterView(needShow: Boolean) {
        val detail = context
        var courseDetailActivity: JDCourseDetailActivity? = null
        if (detail is JDCourseDetailActivity) {
            courseDetailActivity = detail
        }
        if (null != courseDetailActivity) {
            courseDetailActivity.changeToLastLearnedChapterView(needShow)

        }
    }

}
