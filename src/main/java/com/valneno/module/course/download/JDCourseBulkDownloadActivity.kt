/*
 * Shows a course's catalogue as a selectable one-, two- or three-level list so the user can pick
 * unlocked chapters and queue them for download. Every resume rebuilds the tree with convert,
 * which also fills totalDownloadList with chapters whose download status is 0. The level adapters
 * report row toggles through selectedItem and read them back through isSelected, and both work on
 * selectedList. changeUI sets the bottom bar from the two collections, and the download button
 * turns selectedList into media items for the download helper. A badge on the download-list entry
 * shows how many stored media items are in certain statuses.
 */
package com.valneno.module.course.download

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.course.JDCourseSkinConfig
import com.valneno.module.course.download.adapter.JDCourseBulkLevel1Adapter
import com.valneno.module.course.download.adapter.JDCourseBulkLevel2Adapter
import com.valneno.module.course.download.adapter.JDCourseBulkLevel3Adapter
import com.valneno.module.course.download.model.JDCourseBulkCatalogue
import com.valneno.module.course.download.model.JDCourseBulkSelectListener
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackPlayerOperation
import com.valneno.smileback.course.detail.view.JDCenterLayoutManager
import com.valneno.smileback.data.JDDataCatalogue
import com.valneno.smileback.data.JDDataChapter
import com.valneno.smileback.data.JDDataCourse
import com.valneno.smileback.data.JDDatabase
import com.valneno.smileback.databinding.JdCourseBulkDownloadActivityBinding
import com.valneno.smileback.main.media.JDMediaDownloadActivity
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.QSAnimType
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.extension.showToast
import com.open.qskit.media.QSMedia
import com.open.qskit.media.QSMediaDatabase
import com.open.qskit.media.download.QSMediaDownloadHelper
import com.open.qskit.media.player.QSMediaItem
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import io.realm.Realm

class JDCourseBulkDownloadActivity : JDBaseActivity(), JDCourseBulkSelectListener, QSScreenAutoTrackerDefault2 {

    private val binding by lazyCreateBinding(JdCourseBulkDownloadActivityBinding::class.java)

    /**
     * Read from the launch intent in onViewCreated, before onResume calls setData, which looks the
     * course up by this id.
     */
    private var courseId: String? = null
    /**
     * Replaced by a new adapter for the tree's depth on every setData; other methods reach the
     * current one only through this nullable field.
     */
    private var adapter: BaseQuickAdapter<JDCourseBulkCatalogue, BaseViewHolder>? = null

    /**
     * Filled during convert with every chapter whose status is 0. Select-all copies it into
     * selectedList, and its size decides whether the select-all box shows as ticked.
     */
    private val totalDownloadList = mutableListOf<JDCourseBulkCatalogue>()
    /**
     * A set, so selecting the same item twice counts once. It is cleared with totalDownloadList
     * whenever the tree is rebuilt, so both come from the same convert pass.
     */
    private val selectedList = mutableSetOf<JDCourseBulkCatalogue>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("批量下载")
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        courseId = intent.getStringExtra(INTENT_EXTRA_ID)

        initView()
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding on every resume shows download status changes made while this screen was
        // hidden, for example on the download list opened from the left button.
        setData()
    }

    private fun initView() {
        binding.layoutCheckAll.onClick {

            JDTrackPlayerOperation.trackVideo(this@JDCourseBulkDownloadActivity, "竖屏-下载-全选")

            // With nothing left to download, tapping select-all changes nothing.
            if (totalDownloadList.isEmpty()) return@onClick
            // The image's selected state is the toggle itself. Ticking it adds every downloadable
            // chapter, and unticking it empties the whole selection.
            binding.imgBulkBottom.setSelected(!binding.imgBulkBottom.isSelected())

            if (binding.imgBulkBottom.isSelected()) {
                selectedList.addAll(totalDownloadList)
            } else {
                selectedList.clear()
            }
            // Every row's checked state, read through isSelected, may have changed, so all rows
            // are redrawn.
            adapter?.notifyDataSetChanged()
            changeUI()
        }

        binding.layoutBulkDownload.onClick {
            // Alpha 0.4 is the disabled look that initialList sets when nothing is selected, so it
            // also works as the button's enabled flag.
            if (0.4f == binding.layoutBulkDownload.alpha) return@onClick

            JDTrackPlayerOperation.trackVideo(this@JDCourseBulkDownloadActivity, "竖屏-下载-下载")

            QSTrackerSensorsClick.trackButtonClick(it, "playdownload")
            QSTrackerClick.track(it, "playdownload")
            downLoadMedia()
            // true plays the scale animation on the badge. showRedNum also rebuilds the list and
            // clears both collections right away.
            showRedNum(true)
        }

        binding.layoutDownloadLeft.onClick {
            JDMediaDownloadActivity.start(this@JDCourseBulkDownloadActivity, 1)
            QSTrackerSensorsClick.trackButtonClick(it, "download_list_click")
            QSTrackerClick.track(it, "download_list_click")
        }
    }

    /**
     * The badge update waits 500 ms on the UI thread, while the list reload below runs at once.
     * With 120 counted items the badge reads "99+", with 7 it reads "7", and with 0 it is hidden.
     */
    private fun showRedNum(showAni: Boolean) {
        ThreadUtils.runOnUiThreadDelayed({
            downLoadingItem()
            if (downLoadingItem() != 0) {
                binding.textDownloadNum.visibility = View.VISIBLE
                binding.textDownloadNum.text =
                    if (downLoadingItem() > 99) "99+" else downLoadingItem().toString()

                if (showAni) {
                    val scaleAnimation =
                        AnimationUtils.loadAnimation(this, R.anim.jd_course_shop_cart_anim)
                    binding.textDownloadNum.startAnimation(scaleAnimation)
                }
            } else {
                binding.textDownloadNum.visibility = View.GONE
            }
        }, 500)
        // These run straight away, before the delayed badge update, and they reload data into the
        // adapter that setData already chose.
        selectedList.clear()
        totalDownloadList.clear()
        val course = JDDataCourse.get(courseId)
        val list = convert(course?.catalogueList, course?.mediaList, JDDatabase.query())
        adapter?.setNewData(list)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Counts media records that carry the current user's filter and whose status is 1, 2, 3 or 5.
     */
    private fun downLoadingItem(): Int {
        val filter = JDUserHelper.get.userFilter()
        return QSMediaDatabase.query().where(QSMediaItem::class.java)
            .`in`("status", arrayOf(1, 2, 3, 5))
            .contains("filter", filter).findAll().size
    }

    /**
     * The adapter is recreated here because the tree's depth decides which adapter and which
     * layout manager to use.
     */
    private fun setData() {
        selectedList.clear()
        totalDownloadList.clear()
        val course = JDDataCourse.get(courseId)
        val list = convert(course?.catalogueList, course?.mediaList, JDDatabase.query())
        var layoutManager: LinearLayoutManager = LinearLayoutManager(this)
        when (getLevel(list)) {
            1 -> {
                // A flat list is shown inside a rounded, bordered card
                binding.listLayout.post {
                    binding.listLayout.setSkinBackgroundColor(0xFFFFFFFF, 0xFF171D33)
                    binding.listLayout.setRadius(10.dp2px())
                    binding.listLayout.setBorderWidth(1.dp2px())
                    binding.listLayout.setSkinBorderColor(0x1F000000, 0x1AFFFFFF)
                    val layoutParams = binding.listLayout.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.setMargins(20.dp2px(), 20.dp2px(), 20.dp2px(), 20.dp2px())
                    binding.listLayout.layoutParams = layoutParams
                }
                // Each level adapter gets this activity as its listener, so row toggles come back
                // to selectedItem and isSelected.
                adapter = JDCourseBulkLevel1Adapter(this)
                (adapter as JDCourseBulkLevel1Adapter)?.listener = this
            }
            2 -> {
                adapter = JDCourseBulkLevel2Adapter(this, false)
                (adapter as JDCourseBulkLevel2Adapter)?.listener = this
            }
            else -> {
                // Only three-level trees use the centring layout manager; one- and two-level trees
                // keep the plain LinearLayoutManager.
                layoutManager = JDCenterLayoutManager(this)
                adapter = JDCourseBulkLevel3Adapter(this)
                (adapter as JDCourseBulkLevel3Adapter)?.listener = this
            }
        }

        adapter?.let {
            binding.rvBulk.layoutManager = layoutManager
            it.bindToRecyclerView(binding.rvBulk)
            // Every new adapter gets its own footer view, inflated fresh here.
            it.addFooterView(
                LayoutInflater.from(this).inflate(
                    R.layout.jd_course_bulk_download_foot_view,
                    null
                )
            )
            it.setNewData(list)
            // After the data is set, the list scrolls to the chapter that is playing now, if it is
            // in the tree.
            scrollTarget(getLevel(list))
        }
        // The bottom bar starts disabled, then changeUI recomputes it after showRedNum has cleared
        // the selection.
        initialList()

        showRedNum(false)
        changeUI()
    }

    /**
     * getLevel returns only 1, 2 or 3, so one of the three scroll routines always runs.
     */
    private fun scrollTarget(level: Int) {
        when (level) {
            1 -> scrollLevel1()
            2 -> scrollLevel2()
            3 -> scrollLevel3()
            else -> {}
        }
    }

    /**
     * Posted so the rows exist before scrolling. It compares each top-level chapter's media id
     * with the playing item's id, and return@post stops at the first match.
     */
    private fun scrollLevel1() {
        binding.rvBulk.post {
            adapter?.data?.forEachIndexed { index, catalogue ->
                val value = QSMedia.currentItem?.id
                if (value == JDDataChapter.getMediaId(catalogue.chapter?.id)) {
                    binding.rvBulk.smoothScrollToPosition(index)
                    return@post
                }
            }
        }
    }

    /**
     * In a two-level tree the chapter sits in a nested list. The outer list first jumps to the
     * parent row, and after layout it scrolls by the nested child's top minus 50dp. Example: child
     * top 400px with 50dp = 150px gives a 250px scroll.
     */
    private fun scrollLevel2() {
        adapter?.data?.forEachIndexed { index, catalogue ->
            catalogue.children?.forEachIndexed { i, level2 ->
                val value = QSMedia.currentItem?.id
                if (value == JDDataChapter.getMediaId(level2.chapter?.id)) {
                    binding.rvBulk.scrollToPosition(index)
                    binding.rvBulk.post {
                        val i1 = binding.rvBulk.layoutManager
                        val viewByPosition = (i1 as LinearLayoutManager).findViewByPosition(index)
                        if (viewByPosition != null) {
                            val recyclerView =
                                viewByPosition.findViewById<RecyclerView>(R.id.course_list_view1)
                            val top = recyclerView.getChildAt(i).top

                            binding.rvBulk.scrollBy(0, top - 50.dp2px())
                        }
                    }
                }
            }
        }
    }

    /**
     * Three levels work the same way, adding the second-level row's top to the chapter's top
     * inside its own list and subtracting 120dp. Example: 300 + 200 − 360 (120dp at 3x) gives a
     * 140px scroll.
     */
    private fun scrollLevel3() {
        adapter?.data?.forEachIndexed { index, level1 ->
            level1.children?.forEachIndexed { level2Index, level2 ->
                level2.children?.forEachIndexed { level3Index, level3 ->
                    if (QSMedia.currentItem?.id == JDDataChapter.getMediaId(level3.chapter?.id)) {
                        binding.rvBulk.scrollToPosition(index)
                        binding.rvBulk.post {
                            val i1 = binding.rvBulk.layoutManager
                            val viewByPosition = (i1 as LinearLayoutManager).findViewByPosition(index)
                            if (viewByPosition != null) {
                                val recyclerView = viewByPosition.findViewById<RecyclerView>(R.id.course_list_view2)
                                val top = recyclerView.getChildAt(level2Index).top

                                val layoutManager = recyclerView.layoutManager
                                val viewByPosition2 = (layoutManager as LinearLayoutManager).findViewByPosition(level2Index)
                                if (viewByPosition2 != null) {
                                    val listView = viewByPosition2.findViewById<RecyclerView>(R.id.course_list_view1)
                                    val top2 = listView.getChildAt(level3Index).top

                                    val listY = top + top2

                                    binding.rvBulk.scrollBy(0, listY - 120.dp2px())
                                }
                            }
                            LogUtils.e("-----"+index+"---"+level2Index+"---"+level3Index)
                        }
                    }
                }
            }
        }
    }

    /**
     * Depth comes from the first entry only. An empty list or a first entry without children gives
     * 1, children without grandchildren give 2, and anything deeper gives 3.
     */
    private fun getLevel(list: List<JDCourseBulkCatalogue>): Int {
        val chapter = list.getOrNull(0)
        return if (chapter?.children?.isNotEmpty() == true) {
            if (chapter.children?.get(0)?.children?.isNotEmpty() == true) {
                3
            } else 2
        } else 1
    }

    /**
     * Builds the selectable tree from the catalogue, keeping unlocked non-rich chapters;
     * chapters not downloaded yet are also collected in [totalDownloadList].
     * */
    private fun convert(
        source: List<JDDataCatalogue>?,
        items: List<QSMediaItem>?,
        realm: Realm
    ): List<JDCourseBulkCatalogue> {

        val arrayList = mutableListOf<JDCourseBulkCatalogue>()
        val filter = JDUserHelper.get.userFilter()

        source?.forEach { catalogue: JDDataCatalogue ->

            when (catalogue.type) {
                // Folder nodes are rebuilt from their children and kept only if something under
                // them survives, so a section whose chapters are all locked or rich disappears.
                JDDataCatalogue.Type.Catalogue.ordinal -> {
                    val list = convert(catalogue.children, items, realm)
                    if (list.isNotEmpty()) {
                        arrayList.add(JDCourseBulkCatalogue(list, catalogue))
                    }
                }
                else -> {
                    val chapter = catalogue.chapter
                    if (chapter?.type == JDDataChapter.Type.Rich.ordinal) {
                        return@forEach
                    }

                    // Locked chapters and entries without a chapter are left out of the tree.
                    if (chapter?.isUnlock == true) {
                        val item = QSMediaItem.get(JDDataChapter.getMediaId(chapter.id))
                        // A stored media record counts only if it carries the current user's
                        // filter. Otherwise the status is 0, and the chapter becomes eligible for
                        // select-all.
                        val status = if (item != null && item.containsFilter(filter))
                            item.status else 0
                        val level3 = JDCourseBulkCatalogue(chapter = chapter, downloadStatus = status)
                        if (status == 0) {
                            totalDownloadList.add(level3)
                        }
                        arrayList.add(level3)
                    }
                }
            }
        }
        return arrayList
    }

    /**
     * Example: selecting chapters of 1,048,576 and 524,288 bytes shows "2" and "1.50MB". A chapter
     * with no size adds 0.
     */
    private fun changeUI() {
        val empty = selectedList.isEmpty()
        if (empty) {
            initialList()
        } else {
            binding.layoutCheckContent.visibility = View.VISIBLE
            var size = 0L
            selectedList.forEach {
                size += it.chapter?.size ?: 0L
            }
            binding.textBulkCheckNum.text = selectedList.size.toString()
            binding.textBulkCheckSize.text = ConvertUtils.byte2FitMemorySize(size, 2)
            binding.layoutBulkDownload.alpha = 1.0f
        }
        // Only the sizes are compared. The box is ticked when the selection is as large as the
        // downloadable set and that set is not empty, so an empty course never shows it ticked.
        binding.imgBulkBottom.setSelected(
            selectedList.size == totalDownloadList.size && selectedList.size != 0
        )
    }

    /**
     * Called by the level adapters when a row is toggled. Selecting requires a non-null item, or
     * the !! throws.
     */
    override fun selectedItem(select: Boolean, item: JDCourseBulkCatalogue?) {
        if (select) {
            selectedList.add(item!!)
        } else {
            selectedList.remove(item)
        }
        changeUI()
    }

    override fun isSelected(item: JDCourseBulkCatalogue?): Boolean {
        return selectedList.contains(item)
    }

    /**
     * Selected chapters without a stored media record are skipped. When the helper's completion
     * block runs, the screen clears the selection, disables the bar and rebuilds the tree so the
     * queued chapters show their new status.
     */
    private fun downLoadMedia() {
        if (selectedList.isEmpty()) return
        val mediaList = mutableListOf<QSMediaItem>()
        selectedList.forEach {
            val mediaId = JDDataChapter.getMediaId(it.chapter?.id)
            val item = QSMediaItem.get(mediaId)
            if (item != null) {
                mediaList.add(item)
            }
        }
        val filter = JDUserHelper.get.userFilter()
        QSMediaDownloadHelper.startDownload(mediaList, filter, this) {
            showToast(this, R.string.jd_course_start_cached)
            selectedList.clear()
            totalDownloadList.clear()
            initialList()
            val course = JDDataCourse.get(courseId)
            val list = convert(course?.catalogueList, course?.mediaList, JDDatabase.query())
            adapter?.setNewData(list)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The disabled state whose 0.4 alpha the download button's click handler checks.
     */
    private fun initialList() {
        binding.layoutBulkDownload.alpha = 0.4f
        binding.layoutCheckContent.visibility = View.GONE
    }

    override fun getTrackPageId(): String = "course_bulk_download"

    override fun getTrackPageItemType(): String = "course"

    override fun getTrackPageName(): String = "课程批量下载页"

    override fun getTrackPageUrl(): String = "/course_bulk_download"

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
        return JDCourseSkinConfig::class.java
    }

    override fun hasTopBar(): Boolean {
        return true
    }

    override fun isEnableSkin(): Boolean = true

    companion object {
        private const val INTENT_EXTRA_ID = "courseId"

        /**
         * A null or blank id opens nothing. Otherwise the screen opens with the modal animation
         * and carries the id under INTENT_EXTRA_ID.
         */
        @JvmStatic
        fun start(activity: Context, id: String?) {
            if (id.isNullOrBlank()) return

            val intent = Intent(activity, JDCourseBulkDownloadActivity::class.java)
            intent.putExtra(INTENT_EXTRA_ID, id)
            activity.show(intent, QSAnimType.Modal)
        }
    }
}
