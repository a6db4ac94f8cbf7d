/*
 * Lists downloaded media grouped by course and lets the user select whole courses and delete their
 * downloads. A live Realm query holds the downloaded items and reloadData rebuilds the course
 * sections from it whenever rows enter or leave the results. Section selection lives in
 * Adapter.selectCourseIds, and each change to it refreshes the bottom size bar and the trash
 * button. Deletes go through deleteFilter, which skips the item that is currently playing and then
 * asks the hosting JDMediaDownloadActivity to recheck its edit button for tab 0.
 */
package com.valneno.smileback.main.media

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.media.video.JDCourseMediaSp
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.course.detail.JDChapterDetailActivity
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.course.detail.dialog.JDCourseRepurchaseNoticeDialog
import com.valneno.smileback.data.JDDataCourse
import com.valneno.smileback.data.JDDatabase
import com.valneno.smileback.data.JDUserChapter
import com.valneno.smileback.databinding.JdMediaDownloadFragmentFinishedBinding
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.showToast
import com.open.qskit.extension.toMB
import com.open.qskit.media.QSMedia
import com.open.qskit.media.QSMediaDatabase
import com.open.qskit.media.download.QSMediaDownloadHelper
import com.open.qskit.media.player.QSMediaItem
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.realm.Sort

class JDMediaDownloadedFragment : JDBaseFragment(), BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener, QSScreenAutoTrackerDefault2 {

    private val binding by lazyCreateBinding<JdMediaDownloadFragmentFinishedBinding>(this)

    private val adapter = Adapter()

    /**
     * Live Realm results holding items with status equal to 4 whose filter contains the user
     * filter, newest downloadTime first. The user filter is read once, when the fragment is
     * constructed, and the results update in place as the database changes.
     */
    internal val items =
        QSMediaDatabase.query()
            .where(QSMediaItem::class.java)
            .equalTo("status", 4)
            .contains("filter", JDUserHelper.get.userFilter())
            .sort("downloadTime", Sort.DESCENDING)
            .findAll()

    override fun getTrackPageId(): String = "media_download"
    override fun getTrackPageItemType(): String = "media"
    override fun getTrackPageName(): String = "课程下载页"
    override fun getTrackPageUrl(): String = "/media/download"
    /**
     * Automatic page browse tracking is turned off here; onResume opens it by hand with "tab" and
     * 0.
     */
    override fun isEnableSensorsAutoPageBrowser(): Boolean = false

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        // With no item animator, the full-list notifyDataSetChanged calls made on every selection
        // change redraw rows without change animations.
        binding.jdMediaDownloadedList.itemAnimator = null
        adapter.bindToRecyclerView(binding.jdMediaDownloadedList)
        adapter.selectChangedListener = {
            changeBottomCheckButton()
            changeDeleteButton()
        }
        reloadData()

        // Changesets that only modify existing rows are ignored; the list is rebuilt only when
        // items enter or leave the results, for example when a download finishes or is removed.
        items.addChangeListener { _, changeSet ->
            if (changeSet.insertions.isEmpty() && changeSet.deletions.isEmpty()) return@addChangeListener
            reloadData()
        }
        binding.jdMediaDownloadedTrash.onClick {
            val finDialog = context ?: return@onClick
            // An alpha of 0.4 serves as the disabled marker: changeDeleteButton and initialList
            // set it when nothing is selected, so the click is ignored then.
            if (binding.jdMediaDownloadedTrash.alpha == .4f) return@onClick
            val selectSection = adapter.selectCourseIds

            // With select-all checked, every item in the results is deleted after a confirmation
            // dialog; otherwise only the selected sections are deleted, with no dialog.
            if (binding.imgCheckBottomAll.isSelected) {
                JDCenterDialogBuilder(finDialog)
                    .setTitle(StringUtils.getString(R.string.jd_media_downloading_delete_all_message))
                    .setShowClose(false)
                    .setCancelBtn("取消") {
                        it.dismiss()
                    }
                    .setConfirmBtn("确定") {
                        it.dismiss()
                        deleteFilter(items)
                    }
                    .build().show()

            } else {
                deleteSingle(selectSection)
            }
        }
        // A long press offers a one-entry menu that deletes the whole section at that position;
        // returning true consumes the event.
        adapter.setOnItemLongClickListener { adapter, _, position ->
            showDeleteSingleDialog(position)
            true
        }

        binding.layoutCheckLeftAll.onClick {
            // Turning select-all on adds each section id not yet selected (a null id becomes an
            // empty string); turning it off clears the selection. The rows and bottom bar are then
            // refreshed.
            binding.imgCheckBottomAll.isSelected = !binding.imgCheckBottomAll.isSelected
            adapter.data.map {
                if (binding.imgCheckBottomAll.isSelected) {
                    if (!adapter.selectCourseIds.contains(it.id)) {
                        adapter.selectCourseIds.add(it.id ?: "")
                    }
                } else {
                    adapter.selectCourseIds.clear()
                }
            }
            adapter.notifyDataSetChanged()
            changeBottomCheckButton()
            changeDeleteButton()
        }
        // The fragment starts outside edit mode, so the select-all box and trash button are hidden
        // and the bottom bar shows the total size.
        changeEdit(false)
    }

    override fun onResume() {
        super.onResume()
        openSensorsAutoPageBrowser("tab", 0)
    }

    override fun getTitle(context: Context): CharSequence {
        // The count in the title is the number of downloaded items, not the number of course
        // sections.
        return context.getString(R.string.jd_media_downloaded_title, items.size.toString())
    }


    private fun showDeleteSingleDialog(position: Int) {
        QMUIDialog.MenuDialogBuilder(context)
            .addItems(
                arrayOf("删除")
            ) { di, which ->
                di.dismiss()
                val list = mutableListOf<String>()
                // The section id is read from adapter.data when the menu entry is chosen, not when
                // the dialog is built.
                list.add(adapter.data[position].id.orEmpty())
                deleteSingle(list)
                SensorsDataAutoTrackHelper.trackDialog(di, which)
            }
            .show()
    }

    /**
     * Each selected id is matched against every section, and each match runs deleteFilter on its
     * own. Selecting two courses therefore makes two removeDownload calls and shows two toasts.
     */
    private fun deleteSingle(selectIds: MutableList<String>) {
        selectIds.map { idsItem ->
            adapter.data.map { itemSection ->
                if (idsItem == itemSection.id) {
                    deleteFilter(itemSection.items)
                }
            }
        }
    }

    /**
     * 删除下载，正在播放的除外
     */
    internal fun deleteFilter(items: List<QSMediaItem>) {
        // The item list is split into items that are not the current player item (listOld) and the
        // current item (listNew). If only the playing item was passed, a toast is shown and
        // nothing is removed. Otherwise listOld is removed and the toast says whether anything was
        // skipped. Example: 3 items with one playing gives 2 removals and the partial-success
        // toast. An empty list removes nothing but still shows the success toast.
        val userFilter = JDUserHelper.get.userFilter()
        val listOld = mutableListOf<QSMediaItem>()
        val listNew = mutableListOf<QSMediaItem>() //正在播放的列表
        val currentItem = QSMedia.getCurrentItem()
        items.map {
            if (it != currentItem) {
                listOld.add(it)
            } else {
                listNew.add(it)
            }
        }
        if (listNew.isNotEmpty() && listOld.isEmpty()) {
            showToast("正在播放，无法删除")
            return
        }
        QSMediaDownloadHelper.removeDownload(
            listOld,
            userFilter,
            context
        )
        if (listOld.size != items.size) {
            showToast("删除成功，正在播放的不可删除")
        } else {
            showToast("删除成功")
        }
        // Needs the hosting activity to be JDMediaDownloadActivity; with a null context the call
        // is skipped.
        checkShowEditButton()
    }

    /**
     * With nothing selected, the bar shows the Realm sum of "size" over all downloaded items.
     * Otherwise it shows the number of selected sections and the summed bytes of their items.
     * Example: course A holds items of 100 and 200 bytes and only A is selected, so it shows 1 and
     * 300 bytes, formatted to 2 decimals.
     */
    private fun changeBottomCheckButton() {
        if (adapter.selectCourseIds.size == 0) {
            binding.textCheckContent.text = "已占用"
            binding.textCheckNum.visibility = View.GONE
            binding.textUnit.visibility = View.GONE
            binding.textCheckSize.text =
                ConvertUtils.byte2FitMemorySize(items.sum("size")?.toLong() ?: 0L, 2)
        } else {
            binding.textCheckContent.text = "已选"
            binding.textCheckNum.visibility = View.VISIBLE
            binding.textCheckNum.text = adapter.selectCourseIds.size.toString()
            binding.textUnit.visibility = View.VISIBLE
            var size = 0L
            adapter.data.map {
                adapter.selectCourseIds.map { idsItem ->
                    if (it.id == idsItem) {
                        it.items.map { item ->
                            size += item.size
                        }
                    }
                }
            }
            binding.textCheckSize.text = ConvertUtils.byte2FitMemorySize(size, 2)
        }
        if (adapter.edit) {
            binding.layoutCheckLeftAll.visibility = View.VISIBLE
            // Select-all shows as checked only when every section is selected and at least one
            // exists, so an empty list never shows it checked.
            binding.imgCheckBottomAll.isSelected = (
                    adapter.selectCourseIds.size == adapter.data.size
                            && adapter.selectCourseIds.size > 0)
        }
    }

    private fun checkShowEditButton() {
        (context as JDMediaDownloadActivity?)?.checkShowEditButton(0)
    }

    /**
     * Resets the trash button to its disabled alpha, the count, the select-all box and the total
     * size. The selection itself is cleared elsewhere, by the edit setter, and only when edit
     * becomes false.
     */
    private fun initialList() {
        binding.jdMediaDownloadedTrash.alpha = .4f
        binding.textCheckNum.text = "0"
        binding.imgCheckBottomAll.isSelected = false
        binding.textCheckSize.text =
            ConvertUtils.byte2FitMemorySize(items.sum("size")?.toLong() ?: 0L, 2)
    }

    private fun changeDeleteButton() {
        val isEd = if (adapter.selectCourseIds.size == 0) {
            .4f
        } else {
            1f
        }
        binding.jdMediaDownloadedTrash.alpha = isEd
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the Realm listeners keeps reloadData from running against views after the
        // fragment is destroyed.
        items.removeAllChangeListeners()
    }

    /**
     * Removes a single downloaded item unless it is the one now playing; it is reached only from
     * onItemChildClick.
     */
    private fun deleteItem(item: QSMediaItem) {
        val currentItem = QSMedia.getCurrentItem()
        if (currentItem == item) {
            showToast("正在播放，无法删除")
            return
        }
        val userFilter = JDUserHelper.get.userFilter()
        QSMediaDownloadHelper.removeDownload(item, userFilter)
    }

    private fun reloadData() {
        (activity as JDMediaDownloadActivity?)?.notifyTabChanged(0)
        val sectionList = ArrayList<JDMediaDownloadSection>()
        val realm = JDDatabase.query()
        // Each item is grouped under the course that its tag (a chapter id) resolves to, and items
        // with no course are dropped. Sections are created in the order they are first seen, so
        // the course with the most recent download comes first.
        items.map { item ->
            val course = JDDataCourse.getByChapterId(item.tag, realm)
            if (course != null) {
                val section = sectionList.firstOrNull { it.id == course.id }
                    ?: kotlin.run {
                        // Maps each chapter id to its index in the course's chapter list, with
                        // null ids stored as an empty string; sort uses this to put items in
                        // course order.
                        val itemOrder = hashMapOf<String, Int>()
                        course.chapterList.mapIndexed { index, item ->
                            itemOrder[item.id ?: ""] = index
                        }
                        val section = JDMediaDownloadSection(
                            course.id,
                            course.title,
                            course.cover,
                            itemOrder
                        )
                        sectionList.add(section)
                        section
                    }
                section.items.add(item)
            }
        }
        sort(sectionList)
        adapter.setNewData(sectionList)
        // An empty list shows the no-data state; otherwise the loading view is hidden.
        if (adapter.data.size == 0) {
            binding.statusView.showNoData()
        } else {
            binding.statusView.hideLoading()
        }
        // If select-all was on, for example after everything was deleted, it is cleared and edit
        // mode is kept on. The selection is then emptied because the old ids may no longer exist.
        if (binding.imgCheckBottomAll.isSelected) {
            binding.imgCheckBottomAll.isSelected = false
            adapter.edit = true
        }
        adapter.selectCourseIds.clear()
        changeBottomCheckButton()
        changeDeleteButton()
        adapter.notifyDataSetChanged()
    }

    /**
     * Switches edit mode. The edit setter redraws the rows and clears the selection when edit is
     * false, and the bottom bar always returns to the total-size view. The trash button is shown
     * only in edit mode.
     */
    fun changeEdit(edit: Boolean) {
        adapter.edit = edit
        binding.layoutCheckLeftAll.visibility = if (edit) View.VISIBLE else View.GONE
        binding.textCheckContent.text = "已占用"
        binding.textCheckNum.visibility = View.GONE
        binding.textUnit.visibility = View.GONE
        binding.textCheckSize.visibility = View.VISIBLE
        binding.textCheckSize.text =
            ConvertUtils.byte2FitMemorySize(items.sum("size").toLong(), 2)
        binding.jdMediaDownloadedTrash.visibility = if (edit) View.VISIBLE else View.GONE
        initialList()
    }

    private fun sort(sections: List<JDMediaDownloadSection>) {
        sections.forEach { section ->
            val items = section.items
            if (items.size > 1) {
                // Items are sorted by chapter index. A tag missing from sortIdMap gives a null
                // key, which Kotlin's sortBy puts first, and the stable sort keeps download order
                // among those items. Example: with map {c1:0, c2:1}, tags [c2, c1] become [c1,
                // c2].
                items.sortBy { section.sortIdMap[it.tag] }
            }
        }
    }

    /**
     * Shows one row per course section. Selection is kept as section id strings in
     * selectCourseIds, which the fragment also reads and changes.
     */
    inner class Adapter :
        BaseQuickAdapter<JDMediaDownloadSection, BaseViewHolder>(R.layout.jd_media_download_course_item) {

        /**
         * Setting edit to false drops every selection; either value triggers a full redraw so the
         * checkboxes show or hide.
         */
        var edit: Boolean = false
            set(value) {
                field = value
                if (!value) {
                    selectCourseIds.clear()
                }
                notifyDataSetChanged()
            }


        var selectChangedListener: (() -> Unit)? = null

        private var expandMap: MutableMap<String, Boolean> = mutableMapOf()
        var selectCourseIds: MutableList<String> = mutableListOf()

        /**
         * The row shows the section's item count and the sum of its item sizes. The divider is
         * hidden on the last row. The click listener is set on every bind and captures this row's
         * id and checkbox. In edit mode a click toggles the selection and notifies the fragment;
         * otherwise it opens the detail screen for this course.
         */
        override fun convert(helper: BaseViewHolder, section: JDMediaDownloadSection) {
            val item = section
            helper.getView<ImageView>(R.id.imgCourse)
                .loadImage(JDNetwork.getImageURL(item.cover))
            helper.setText(R.id.textCourseName, item.title)
            helper.setText(R.id.textCatalogueNum, "共 ${item.items.size} 个")
            var size = 0L
            item.items.map {
                size += it.size
            }
            helper.setText(R.id.textCatalogueSize, ConvertUtils.byte2FitMemorySize(size, 2))
            val ivCheckStatus = helper.getView<View>(R.id.imgItemCheckStatus)
            ivCheckStatus.visibility = if (edit) View.VISIBLE else View.GONE
            val itemId = item.id ?: ""
            ivCheckStatus.isSelected = selectCourseIds.contains(itemId)
            helper.getView<View>(R.id.line).visibility =
                if (helper.adapterPosition == mData.size - 1) View.GONE else View.VISIBLE
            helper.itemView.onClick {
                if (edit) {
                    if (selectCourseIds.contains(itemId)) {
                        ivCheckStatus.isSelected = false
                        selectCourseIds.remove(itemId)
                    } else {
                        ivCheckStatus.isSelected = true
                        selectCourseIds.add(itemId)
                    }
                    selectChangedListener?.invoke()
                } else {
                    JDMediaDownloadDetailActivity.start(mContext, itemId, item.title)
                }
            }
        }
    }

    /**
     * Handles only clicks from a SectionAdapter. The course, chapter and user chapter record are
     * resolved from the item's tag, and the method returns quietly if any of them is missing.
     * Videos open JDChapterDetailActivity with argument 2; audio starts the player.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter is SectionAdapter) {
            val items = adapter.data
            val item = items[position]
            val course = JDDataCourse.getByChapterId(item.tag)
            if (course != null) {
                val courseId = course.id
                val chapter = course.chapterList.firstOrNull { it.id == item.tag } ?: return
                val userChapter = JDUserChapter.get(JDUserHelper.get.userId(), chapter.id)
                    ?: return
                // An expired chapter still plays if it is a trial chapter. A non-trial chapter
                // instead shows a dialog that leads to the course detail screen.
                if (userChapter.isExpired()) {
                    if (chapter.trial) {
                        if (item.video) {
                            activity
                                ?.let { JDChapterDetailActivity.start(it, chapter.id, 2) }
                            return
                        }
                        // The playlist keeps only the list's trial items, so the start index is
                        // recomputed. Example: items [trial, non-trial, clicked trial] give a
                        // playlist of two items, starting at index 1.
                        val playlist = mutableListOf<QSMediaItem>()
                        items.forEach { item ->
                            val matchingChapter =
                                course.chapterList.firstOrNull { it.id == item.tag }
                            if (matchingChapter != null && matchingChapter.trial) {
                                playlist.add(item)
                            }
                        }
                        QSMedia.prepare(
                            id = JDDataCourse.getMediaId(courseId),
                            index = playlist.indexOf(item),
                            items = playlist
                        )
                        // The saved playback rate for this course is applied after prepare.
                        QSMedia.getPlayer().rate = JDCourseMediaSp.getRate(courseId)
                    } else {
                        context?.let {
                            JDCourseRepurchaseNoticeDialog(
                                it
                            ) {
                                JDCourseDetailActivity.start(
                                    activity,
                                    courseId,
                                    false
                                )
                            }.show()
                        }
                    }
                } else {
                    if (item.video) {
                        activity
                            ?.let {
                                JDChapterDetailActivity.start(
                                    it,
                                    chapter.id,
                                    2
                                )
                            }
                        return
                    }
                    // When access has not expired, the whole list plays, starting at the clicked
                    // position.
                    QSMedia.prepare(
                        id = JDDataCourse.getMediaId(courseId),
                        index = position,
                        items = items
                    )
                    QSMedia.getPlayer().rate = JDCourseMediaSp.getRate(courseId)
                }
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            // The trash icon is registered by SectionAdapter.addOnClickListener. A confirmation
            // dialog comes first, then the item is removed through deleteItem.
            R.id.jd_media_downloaded_item_trash -> {
                val m = adapter.data[position]
                if (m != null) {
                    JDCenterDialogBuilder(view.context)
                        .setTitle(StringUtils.getString(R.string.jd_media_downloading_delete_message))
                        .setCancelBtn("取消") {
                            it.dismiss()
                        }
                        .setConfirmBtn("确定") {
                            it.dismiss()
                            deleteItem(m as QSMediaItem)
                        }
                        .build().show()

                }
            }
        }
    }

    /**
     * One course in the list. sortIdMap maps chapter id to its position in the course, and
     * reloadData fills items.
     */
    data class JDMediaDownloadSection(
        val id: String?,
        val title: String?,
        val cover: String?,
        val sortIdMap: Map<String, Int>,
        val items: MutableList<QSMediaItem> = ArrayList()
    )

    /**
     * Shows one row per downloaded item: its title, its progress formatted by toMB, and a trash
     * icon whose clicks go to onItemChildClick.
     */
    private inner class SectionAdapter :
        BaseQuickAdapter<QSMediaItem, BaseViewHolder>(R.layout.jd_media_downloaded_item) {

        override fun convert(helper: BaseViewHolder, item: QSMediaItem) {
            helper.setText(R.id.jd_media_downloaded_item_title, item.title)
            helper.setText(R.id.jd_media_downloaded_item_size, item.progress.toMB())
            helper.addOnClickListener(R.id.jd_media_downloaded_item_trash)
        }
    }
}
