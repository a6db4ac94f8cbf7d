/*
 * Lists the downloaded chapters of one course and lets the user delete them, one at a time or
 * several at once in an edit mode. On every resume, refreshView rebuilds the list from the stored
 * course. convert walks the catalogue tree and keeps only unlocked, non-rich chapters whose media
 * item is in status 4. getLevel then picks a flat, two-level or three-level adapter for the
 * result. The adapters report checkbox changes back through selectedItem, and changeUI redraws the
 * bottom bar and the select-all state from the shared sets. Deleting goes through
 * transformQSMediaItem and then deleteFilter, which removes the downloads, prunes the adapter tree
 * and resets edit mode.
 */
package com.valneno.smileback.main.media

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.media.JDMediaSkinConfig
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.data.JDDataCatalogue
import com.valneno.smileback.data.JDDataChapter
import com.valneno.smileback.data.JDDataCourse
import com.valneno.smileback.data.JDDatabase
import com.valneno.smileback.data.JDUserChapter
import com.valneno.smileback.databinding.JdMediaDownloadDetailActivityBinding
import com.valneno.smileback.main.media.adapter.JDMediaDownloadCatalogue1Adapter
import com.valneno.smileback.main.media.adapter.JDMediaDownloadCatalogue2Adapter
import com.valneno.smileback.main.media.adapter.JDMediaDownloadCatalogue3Adapter
import com.valneno.smileback.main.media.model.JDMediaDownloadCatalogueModel
import com.valneno.smileback.main.media.model.JDMediaDownloadSelectListener
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.extension.showToast
import com.open.qskit.media.QSMedia
import com.open.qskit.media.download.QSMediaDownloadHelper
import com.open.qskit.media.player.QSMediaItem
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.realm.Realm

/**
 *描述：下载详情页
 */
class JDMediaDownloadDetailActivity : JDBaseActivity() , JDMediaDownloadSelectListener,
    QSScreenAutoTrackerDefault2 {
    /**
     * View binding created lazily from the layout class, so the first access of any view inflates
     * it.
     */
    private val binding by lazyCreateBinding(JdMediaDownloadDetailActivityBinding::class.java)
    private var courseTitle: String? = null
    /**
     * Course key read from the intent; refreshView loads the course with it, and scrolling uses it
     * to find the last downloaded chapter.
     */
    var courseId: String? = null
    /**
     * Holds whichever of the three catalogue adapters the current tree depth needs; refreshView
     * replaces it on every refresh.
     */
    private var adapter: BaseQuickAdapter<JDMediaDownloadCatalogueModel, BaseViewHolder>? = null
    /**
     * Every downloaded leaf chapter model now shown; convert fills it as a side effect, and
     * deleteFilter rebuilds it from the pruned tree. The select-all check compares its size
     * against the selection's size.
     */
    private val totalDownloadList = mutableSetOf<JDMediaDownloadCatalogueModel>()
    /**
     * Leaf models ticked in edit mode; as a set, ticking the same model twice still counts it
     * once.
     */
    private val selectedList = mutableSetOf<JDMediaDownloadCatalogueModel>()
    private var editView : TextView?= null
    /**
     * Tracks whether edit mode is on; refreshView passes it to a new adapter so the mode survives
     * a refresh.
     */
    private var edit = false
    /**
     * Filled by transformQSMediaItem with the selected models whose chapter is not the one
     * playing; deleteFilter removes exactly these from the adapter tree.
     */
    private val canDeleteList: MutableList<JDMediaDownloadCatalogueModel> = mutableListOf<JDMediaDownloadCatalogueModel>()

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // A missing title becomes an empty string, so the toolbar title is never null.
        courseTitle = intent.getStringExtra(INTENT_EXTRA_TITLE) ?: ""
        title = courseTitle
        courseId = intent.getStringExtra(INTENT_EXTRA_ID)
        val topBar = topBar
        // A fresh generated id is used because the button is only reached through this reference,
        // never looked up by id.
        topBar?.addRightTextButton("编辑", View.generateViewId())
            ?.let { editView = it }
        editView?.run {
            visibility = View.VISIBLE
            textSize = 14F
            skin { textColor(R.attr.jd_media_skin_text) }
            onClick {
                //切换状态
                resetEditButton(!edit)
            }
        }

        // The trash button works only when a selection exists; with nothing selected,
        // transformQSMediaItem returns empty and no deletion runs.
        binding.jdMediaDownloadedTrash.onClick {
            // A confirm dialog appears only when select-all is ticked; a partial selection is
            // deleted at once.
            if (binding.imgCheckBottomAll.isSelected){
                JDCenterDialogBuilder(this@JDMediaDownloadDetailActivity)
                    .setTitle(StringUtils.getString(R.string.jd_media_downloading_delete_all_message))
                    .setShowClose(false)
                    .setCancelBtn("取消"){
                        it.dismiss()
                    }
                    .setConfirmBtn("确定") {
                        it.dismiss()
                        // transformQSMediaItem is called again here because it clears and rebuilds
                        // canDeleteList, so the list always matches the selection at the moment of
                        // the tap.
                        if (transformQSMediaItem().isNotEmpty()) {
                            deleteFilter(transformQSMediaItem())
                        }
                    }
                    .build()
                    .show()
            }else{
                if (transformQSMediaItem().isNotEmpty()) {
                    deleteFilter(transformQSMediaItem())
                }
            }
            // Runs right after the dialog is shown, before the user has confirmed, so it only
            // redraws the current selection.
            changeUI()
        }

        // 全选
        binding.layoutCheckLeftAll.onClick {
            // 反向选中
            binding.imgCheckBottomAll.isSelected = !binding.imgCheckBottomAll.isSelected
            // The checkbox state is toggled before this check, so on an empty list the box still
            // flips even though nothing is selected.
            if (totalDownloadList.isEmpty()){
                return@onClick
            }
            if (binding.imgCheckBottomAll.isSelected){
                selectedList.addAll(totalDownloadList)
            }else{
                selectedList.clear()
            }
            changeUI()
        }
        // ---刷新
        binding.statusView.onClick {
            refreshView()
        }

        // The bottom action bar starts hidden; resetEditButton shows it only while edit mode is
        // on.
        bottomVisible(false)
    }


    /**
     * Deletes the given downloads, except the item that is playing now, then prunes those chapters
     * from the adapter tree at its depth and rebuilds totalDownloadList from what is left. If only
     * the playing item was chosen, a toast appears and nothing changes. For example, with three
     * items selected and one of them playing, two are removed and the toast adds that the playing
     * one cannot be deleted.
     */
    fun deleteFilter(mediaItems: List<QSMediaItem>) {
        // Removal is scoped by the current user's filter, the same filter convert uses to decide
        // whether an item counts as downloaded.
        val filters = JDUserHelper.get.userFilter()
        val notPlaying = mutableListOf<QSMediaItem>()
        val playing = mutableListOf<QSMediaItem>()
        val currentItem = QSMedia.getCurrentItem()
        // 正在播放的不删除
        mediaItems.forEach {
            if (it!=currentItem){
                notPlaying.add(it)
            }else{
                playing.add(it)
            }
        }
        if (playing.isNotEmpty() && notPlaying.isEmpty()) {
            this.showToast(text = "正在播放，无法删除")
            return
        }
        notPlaying.also { list->
            QSMediaDownloadHelper.removeDownload(list, filters, this)
        }
        val hint = "删除成功" + if (notPlaying.size != mediaItems.size) "，正在播放的不可删除" else ""
        this.showToast(text = hint)
        totalDownloadList.clear()
        // Three levels: remove matching leaves, then any second-level group left empty, then any
        // top-level group left empty. Removing from the parent's iterator as it goes avoids a
        // concurrent modification.
        if (adapter?.data.getLevel() == 3) {
            val iterator1 = adapter?.data?.iterator()
            while (iterator1?.hasNext() == true) {
                val next1 = iterator1.next()
                val iterator2 = next1?.children?.iterator()
                while (iterator2?.hasNext() == true) {
                    val next2 = iterator2.next()
                    val iterator3 = next2.children?.iterator()
                    while (iterator3?.hasNext() == true) {
                        val next3 = iterator3.next()
                        for (item in canDeleteList ){
                            if (next3 == item) {
                                iterator3.remove()
                            }
                        }
                    }
                    if (next2.children?.isEmpty() == true) {
                        iterator2.remove()
                    }
                }
                if (next1?.children?.isEmpty() == true) {
                    iterator1.remove()
                }
            }
            // Collects the remaining leaves so the select-all count and the empty check below see
            // the pruned tree.
            adapter?.data?.forEach { level->
                level.children?.forEach {level1->
                    level1.children?.let { itChildren ->
                        totalDownloadList.addAll(itChildren)
                    }
                }
            }


        } else if (adapter?.data.getLevel() ==2) {
            val iterator1 = adapter?.data?.iterator()
            while (iterator1?.hasNext() == true) {
                val next1 = iterator1.next()
                val iterator2 = next1?.children?.iterator()
                while (iterator2?.hasNext() == true) {
                    val next2 = iterator2.next()
                    for (item in canDeleteList ){
                        if (next2 == item) {
                            iterator2.remove()
                            if (next1?.children?.isEmpty() == true) {
                                iterator1.remove()
                            }
                        }
                    }
                }

            }
            adapter?.data?.forEach { level->
                level.children?.let { itChildren ->
                    totalDownloadList.addAll(itChildren)
                }
            }
        } else if (adapter?.data.getLevel() ==1) {
            adapter?.data?.removeAll(canDeleteList)
            adapter?.data?.forEach {
                totalDownloadList.add(it)
            }
        }
        // When nothing is left, edit mode ends and the empty state shows; the toolbar button is
        // hidden by showEmptyView.
        if (totalDownloadList.isEmpty()) {
            resetEditButton(false)
            adapter?.data?.clear()
            showEmptyView()
        }
        adapter?.notifyDataSetChanged()
        selectedList.clear()
        bottomVisible(false)
        // 重置编辑按钮
        resetEditButton(false)
    }

    /**
     * Maps each selected model to its media item through the chapter's media id, skipping ids with
     * no item. It also rebuilds canDeleteList from the models whose chapter id differs from the
     * playing item's tag. The two lists can differ in length, because a model with no media item
     * is still added to canDeleteList.
     */
    fun transformQSMediaItem(): List<QSMediaItem> {
        val list = mutableListOf<QSMediaItem>()
        val currentItem = QSMedia.getCurrentItem()
        canDeleteList.clear()
        for (selectedItem in selectedList) {
            val tag = JDDataChapter.getMediaId(selectedItem.chapter?.id)
            val mediaItem = QSMediaItem.get(tag)
            if (mediaItem != null) {
                list.add(mediaItem)
            }
            if (selectedItem.chapter?.id !=  currentItem?.tag){
                canDeleteList.add(selectedItem)
            }
        }
        return list
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume picks up downloads that finished or were removed while the
        // screen was hidden.
        refreshView()
    }

    /**
     * Switches edit mode on or off and passes the flag to whichever adapter is active. It always
     * clears the selection, so entering or leaving edit mode starts with nothing ticked. The text
     * and the edit field change only while the button is visible, so with an empty list the field
     * keeps its old value while the adapter still gets the new one.
     */
    private fun resetEditButton(selected: Boolean) {
        val editView = editView ?: return
        editView.apply {
            if (visibility == View.VISIBLE){
                edit = selected
                if (edit){
                    this.text = "完成"
                }else{
                    this.text = "编辑"
                }
            }
        }
        // The adapter listener is set again here so that checkbox callbacks reach this activity
        // whatever the adapter's type.
        when (adapter) {
            is JDMediaDownloadCatalogue3Adapter -> {
                val downloadAdapter = adapter as JDMediaDownloadCatalogue3Adapter
                downloadAdapter.listener = this
                downloadAdapter.edit = selected

            }
            is JDMediaDownloadCatalogue2Adapter -> {
                val downloadAdapter = adapter as JDMediaDownloadCatalogue2Adapter
                downloadAdapter.listener = this
                downloadAdapter.edit = selected

            }
            is JDMediaDownloadCatalogue1Adapter -> {
                val downloadAdapter = adapter as JDMediaDownloadCatalogue1Adapter
                downloadAdapter.listener = this
                downloadAdapter.edit = selected

            }
        }
        selectedList.clear()
        changeUI()
        bottomVisible(selected)
    }

    private fun bottomVisible(visible: Boolean) {
        binding.layoutBottom.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Rebuilds the whole screen from the stored course: both sets are cleared first, because
     * convert adds to totalDownloadList and stale entries would break the select-all count.
     */
    private fun refreshView() {
        totalDownloadList.clear()
        selectedList.clear()
        val course = JDDataCourse.get(courseId)
        val convert = convert(
            source = course?.catalogueList,
            items = course?.mediaList,
            realm = JDDatabase.query()
        )
        // ---- 适配器与列表 ----
        val layoutManager = LinearLayoutManager(this)
        // The adapter type follows the depth of the converted tree; an empty result gets the flat
        // adapter.
        when (convert.getLevel()) {
            2 -> {
                adapter = JDMediaDownloadCatalogue2Adapter(this, false)
                val catalogue2Adapter = adapter as JDMediaDownloadCatalogue2Adapter
                catalogue2Adapter.listener = this
                catalogue2Adapter.edit = edit
                catalogue2Adapter.level = 2
            }
            3 -> {
                adapter = JDMediaDownloadCatalogue3Adapter(context = this)
                val catalogue3Adapter = adapter as JDMediaDownloadCatalogue3Adapter
                catalogue3Adapter.listener = this
                catalogue3Adapter.edit = edit
                catalogue3Adapter.level = 3
            }
            else -> {
                adapter = JDMediaDownloadCatalogue1Adapter(context = this)
                val catalogue1Adapter = adapter as JDMediaDownloadCatalogue1Adapter
                catalogue1Adapter.edit = edit
                catalogue1Adapter.listener = this
                catalogue1Adapter.level = 1
            }
        }
        adapter?.let {
            binding.jdMediaDownloadedList.layoutManager = layoutManager
            // Each refresh makes a new adapter, so the footer logo is added only once per adapter.
            it.bindToRecyclerView(binding.jdMediaDownloadedList)
            val footerView =
                LayoutInflater.from(this).inflate(R.layout.jd_common_item_footer_logo, null)
            it.addFooterView(footerView)
            adapter?.setNewData(convert)
        }
        showEmptyView()
        changeUI()
        //锚点

        try {
            val level = convert.getLevel()
            scrollTarget(level)
        } catch (e: Exception) {
            LogUtils.e("锚定失败")
        }
    }

    /**
     * A null adapter counts as not empty, so the loading state is hidden rather than showing the
     * no-data view.
     */
    private fun showEmptyView() {
        val data = adapter?.data
        val empty = data?.isEmpty() ?: false
        if (empty) {
            binding.statusView.showNoData()
            editView?.visibility = View.GONE
        } else {
            binding.statusView.hideLoading()
            editView?.visibility = View.VISIBLE
        }

    }


    private fun scrollTarget(level: Int) {
        when (level) {
            1 -> scrollLevel1()
            2 -> scrollLevel2()
            3 -> scrollLevel3()
        }
    }

    /**
     * Posted so the list has laid out its rows before scrolling; the first row whose chapter
     * matches the course's last downloaded chapter wins.
     */
    private fun scrollLevel1() {
        val recyclerView = binding.jdMediaDownloadedList
        recyclerView.post {
            adapter?.data?.forEachIndexed { index, level ->
                if (JDUserChapter.getDownloadLastChapter(courseId) == JDUserChapter.get(level.chapter?.id)) {
                    recyclerView.smoothScrollToPosition(index)
                    return@post
                }
            }

        }
    }

    /**
     * Scrolls the outer list to the group that holds the target, then, after layout, finds that
     * group's nested list and scrolls by the target row's top offset minus 50dp. The offset leaves
     * the row a little below the top edge.
     */
    private fun scrollLevel2() {
        adapter?.data?.forEachIndexed { index, level1 ->
            level1.children?.forEachIndexed { index1, level2 ->
                if (JDUserChapter.getDownloadLastChapter(courseId) == JDUserChapter.get(level2.chapter?.id)) {
                    binding.jdMediaDownloadedList.scrollToPosition(index)
                    binding.jdMediaDownloadedList.post {
                        val manager =
                            binding.jdMediaDownloadedList.layoutManager as LinearLayoutManager
                        val findViewByPosition = manager.findViewByPosition(index)
                        if (findViewByPosition != null) {
                            val list = findViewByPosition.findViewById<RecyclerView>(R.id.course_list_view1)
                            val top = list.getChildAt(index1).top
                            binding.jdMediaDownloadedList.scrollBy(
                                0, top - 50.dp2px()
                            )
                        }
                    }
                }

            }
        }
    }

    /**
     * Same approach one level deeper: the top offsets of the second-level row and of the leaf
     * inside it are added, minus 120dp. For example, tops of 300 and 80 pixels with 120dp equal to
     * 360 pixels give a scroll of 20 pixels.
     */
    private fun scrollLevel3() {

        adapter?.data?.forEachIndexed { index, level1 ->
            level1.children?.forEachIndexed { index1, level2 ->
                level2.children?.forEachIndexed { index2, level3 ->
                    if (JDUserChapter.getDownloadLastChapter(courseId) == JDUserChapter.get(level3.chapter?.id)) {
                        binding.jdMediaDownloadedList.scrollToPosition(index)
                        binding.jdMediaDownloadedList.post {
                            val manager =
                                binding.jdMediaDownloadedList.layoutManager as LinearLayoutManager
                            val findViewByPosition = manager.findViewByPosition(index)
                            if (findViewByPosition != null) {
                                val list = findViewByPosition.findViewById<RecyclerView>(R.id.course_list_view2)
                                val top1 = list.getChildAt(index1).top
                                val listManager = list.layoutManager as LinearLayoutManager
                                val findViewByPosition1 = listManager.findViewByPosition(index1)
                                if (findViewByPosition1 != null) {
                                    val chapterList = findViewByPosition1.findViewById<RecyclerView>(
                                        R.id.course_list_view1
                                    )
                                    val top2 = chapterList.getChildAt(index2).top
                                    binding.jdMediaDownloadedList.scrollBy(
                                        0, top1 + top2 - 120.dp2px()
                                    )
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Recursively turns catalogue entries into display models and keeps only the branches that
     * contain downloaded chapters. Catalogue nodes recurse into their children and are dropped
     * when nothing under them qualifies. Leaf entries are skipped when they have no chapter, are
     * rich-text chapters, or are still locked.
     */
    private fun convert(
        source: List<JDDataCatalogue?>?,
        items: List<QSMediaItem?>?,
        realm: Realm
    ): MutableList<JDMediaDownloadCatalogueModel> {
        val list = mutableListOf<JDMediaDownloadCatalogueModel>()
        val filter = JDUserHelper.get.userFilter()
        source?.forEach catalogue@{ src ->
            src?.let {
                if (it.type == JDDataCatalogue.Type.Catalogue.ordinal) {
                    val convert = convert(it.children, items, realm)
                    if (convert.isNotEmpty()) {
                        list.add(
                            JDMediaDownloadCatalogueModel(
                                children = convert, catalogue = src
                            )
                        )
                    }
                } else {
                    val chapter = src.chapter
                    if (chapter == null) {
                        return@catalogue
                    } else {
                        if (chapter.type == JDDataChapter.Type.Rich.ordinal) {
                            return@catalogue
                        } else {
                            if (chapter.isUnlock.not()) {
                                return@catalogue
                            } else {
                                val mediaId = JDDataChapter.getMediaId(chapter.id)
                                val mediaItem = QSMediaItem.get(mediaId)
                                // A media item that is missing or not tagged with the user's
                                // filter counts as status 0, so downloads made under another
                                // filter stay hidden.
                                val status =
                                    if (mediaItem != null && mediaItem.containsFilter(filter)) mediaItem.status else 0
                                val model = JDMediaDownloadCatalogueModel(
                                    chapter = chapter, downloadStatus = status
                                )
                                // Only status 4 is listed; each kept leaf also joins
                                // totalDownloadList, which is why refreshView clears it first.
                                if (status == 4) { //已下载
                                    totalDownloadList.add(model)
                                    list.add(model)
                                }
                            }
                        }
                    }
                }
            }
        }
        return list
    }

    /**
     * Depth is judged from the first entry only: 3 if its first child has children, 2 if it has
     * children, otherwise 1. Null or empty input gives 1.
     */
    private fun List<JDMediaDownloadCatalogueModel>?.getLevel() =
        if (this?.getOrNull(0)?.children?.isNotEmpty() == true) {
            if (this[0].children?.getOrNull(0)?.children?.isNotEmpty() == true) {
                3
            } else {
                2
            }
        } else {
            1
        }


    /**
     * Callback from the adapters when a row's checkbox changes; the bottom bar is redrawn right
     * after.
     */
    override fun selectedItem(select: Boolean, item: JDMediaDownloadCatalogueModel) {
        if (select) {
            selectedList.add(item)
        } else {
            selectedList.remove(item)
        }
        changeUI()
    }


    /**
     * Redraws the selection summary: count, total byte size and trash opacity. Chapters with no
     * size add 0. The size is formatted into a fitted unit with two decimals. Select-all is ticked
     * only when every downloaded leaf is selected and at least one is, so an empty list never
     * shows it ticked.
     */
    private fun changeUI() {
        if (selectedList.isEmpty()) {
            initialList()
        } else {
            binding.layoutCheckContent.visibility = View.VISIBLE
            var sum = 0L
            selectedList.forEach {
                sum += it.chapter?.size ?: 0L
            }
            binding.textBulkCheckNum.text = selectedList.size.toString()
            binding.textBulkCheckSize.text = ConvertUtils.byte2FitMemorySize(sum, 2)

            binding.jdMediaDownloadedTrash.alpha = 1f
        }
        // 全选状态改变
        binding.imgCheckBottomAll.isSelected = (selectedList.size == totalDownloadList.size && selectedList.size != 0)

        // Redraws every row so the adapters can ask isSelected again and show the current
        // checkboxes.
        adapter?.notifyDataSetChanged()

    }


    private fun initialList() {
        binding.layoutCheckContent.visibility = View.GONE
        // A dimmed trash icon shows that nothing is selected.
        binding.jdMediaDownloadedTrash.alpha = 0.4f
    }

    override fun isSelected(item: JDMediaDownloadCatalogueModel): Boolean = selectedList.contains(item)


    /**
     * Long press deletes one chapter: the selection is replaced by that item alone and the batch
     * delete path runs, so any rows ticked before are dropped.
     */
    override fun longClickItem(item: JDMediaDownloadCatalogueModel) {
        QMUIDialog.MenuDialogBuilder(this).addItems(arrayOf("删除"))
        { itDialog, which ->
            itDialog.dismiss()
            selectedList.clear()
            selectedList.add(item)
            deleteFilter(transformQSMediaItem())
            SensorsDataAutoTrackHelper.trackDialog(itDialog, which)
        }.show()
    }

    /**
     * Skin attributes such as jd_media_skin_text resolve against this media skin config.
     */
    override fun getSkinConfigCls(): Class<JDMediaSkinConfig> = JDMediaSkinConfig::class.java

    /**
     * Fixed identifiers reported by the screen auto-tracker for this page.
     */
    override fun getTrackPageId(): String = "chapter_download_list"
    override fun getTrackPageItemType(): String = "media"
    override fun getTrackPageName(): String = "下载详情页"
    override fun getTrackPageUrl(): String = "media/download/details"

    companion object {
        private const val INTENT_EXTRA_ID = "courseId"
        private const val INTENT_EXTRA_TITLE = "courseTitle"

        /**
         * Launches the page for a course; a null or blank id returns without opening anything,
         * since the page cannot load a course without it.
         */
        @JvmStatic
        fun start(activity: Context, id: String?, title: String?) {
            if (id.isNullOrBlank()) return
            Intent(activity, JDMediaDownloadDetailActivity::class.java).let {
                it.putExtra(INTENT_EXTRA_ID, id)
                it.putExtra(INTENT_EXTRA_TITLE, title)
                activity.show(it)
            }
        }

    }
}
