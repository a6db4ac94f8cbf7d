/*
 * Shows the unfinished downloads (statuses 1, 2, 3 and 5 for the current user filter, newest
 * downloadTime first) as a live Realm query that also serves as the adapter's data. A change
 * listener on that query turns each Realm change set into adapter range notifications, refreshes
 * the parent activity's tab and recomputes the all-button and empty view. Starting downloads,
 * whether one row or all of them, first passes the items through convertUrlToFileId, which
 * resolves missing file ids over the network and stores them before running the start call.
 * Deletions go through a confirm dialog and then QSMediaDownloadHelper, and the listener reflects
 * the removed rows.
 */
package com.valneno.smileback.main.media

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.StringUtils
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.JdMediaDownloadFragmentOngoingBinding
import com.valneno.smileback.net.ApiS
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
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.mvvm.core.execute
import com.open.qskit.skin.view.QSSkinProgressBar
import com.open.qskit.skin.view.QSSkinTextView
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.qmuiteam.qmui.kotlin.onClick
import io.realm.Sort
import kotlinx.coroutines.GlobalScope

class JDMediaDownloadingFragment : JDBaseFragment(), BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener, QSScreenAutoTrackerDefault2 {

    private val binding by lazyCreateBinding(JdMediaDownloadFragmentOngoingBinding::class.java)
    private val adapter = Adapter()
    /**
     * The query runs when the fragment is constructed, so the user filter is read once at that
     * point. The adapter receives this same live list, so adapter positions index straight into
     * items.
     */
    private val items = QSMediaDatabase.query().where(QSMediaItem::class.java)
        .`in`("status", arrayOf(1, 2, 3, 5))
        .contains("filter", JDUserHelper.get.userFilter())
        .sort("downloadTime", Sort.DESCENDING).findAll()

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        binding.jdMediaDownloadingList.itemAnimator = null
        adapter.bindToRecyclerView(binding.jdMediaDownloadingList)
        adapter.onItemChildClickListener = this
        adapter.onItemClickListener = this
        adapter.setNewData(items)

        // The tab title shows a row count, so the tab is refreshed only when rows are inserted or
        // deleted. Changes alone, such as progress updates, only redraw rows and the button state.
        items.addChangeListener { t, changeSet ->
            changeSet.deletionRanges.forEach {
                adapter.notifyItemRangeRemoved(it.startIndex, it.length)
            }
            changeSet.insertionRanges.forEach {
                adapter.notifyItemRangeInserted(it.startIndex, it.length)
            }
            changeSet.changeRanges.forEach {
                adapter.notifyItemRangeChanged(it.startIndex, it.length)
            }
            if (changeSet.insertions.isNotEmpty()) {
                notifyTabChanged()
            } else if (changeSet.deletions.isNotEmpty()) {
                notifyTabChanged()
            }
            reloadInfo()
        }

        // isSelected is set by reloadInfo when no row is paused or failed, so a click then pauses
        // everything. Otherwise the file ids are resolved first and every row is started.
        binding.jdMediaDownloadingAll.onClick {
            if (it.isSelected) {
                QSMediaDownloadHelper.pauseDownload(items, context)
            } else {
                convertUrlToFileId(items) {
                    QSMediaDownloadHelper.startDownload(
                        items,
                        JDUserHelper.get.userFilter(),
                        context
                    )
                }
            }
        }

        // Sets the initial tab, button and empty-view state before any change set arrives.
        notifyTabChanged()
        reloadInfo()

        binding.jdMediaDownloadingTrash.onClick {
            val context = context ?: return@onClick
            JDCenterDialogBuilder(context)
                .setTitle(StringUtils.getString(R.string.jd_media_downloading_delete_all_message))
                .setShowClose(false)
                .setCancelBtn("取消") { it.dismiss() }
                .setConfirmBtn("确定") {
                    it.dismiss()
                    val filter = JDUserHelper.get.userFilter()
                    // The live list itself is passed in, and the change listener updates the
                    // adapter as rows leave the query.
                    QSMediaDownloadHelper.removeDownload(items, filter, context)
                }
                .build().show()
        }
    }

    override fun onResume() {
        super.onResume()

        // Automatic page browsing is turned off in isEnableSensorsAutoPageBrowser, so the page
        // view is reported here on every resume with tab 1, the same index passed to
        // notifyTabChanged.
        openSensorsAutoPageBrowser("tab", 1)
    }

    /**
     * When the fragment is detached, activity is null and the call is skipped.
     */
    private fun notifyTabChanged() {
        (activity as JDMediaDownloadActivity?)?.notifyTabChanged(1)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the listener stops the live query from touching this fragment's views after
        // destruction.
        items.removeAllChangeListeners()
    }

    override fun getTitle(context: Context): CharSequence {
        // For example, three unfinished rows put "3" into the title string.
        return context.getString(R.string.jd_media_downloading_title, items.size.toString())
    }

    private fun deleteItem(item: QSMediaItem) {
        val filter = JDUserHelper.get.userFilter()
        QSMediaDownloadHelper.removeDownload(item, filter)
    }

    private fun reloadInfo() {
        // Counts the paused (2) and failed (5) rows. With statuses [3, 2, 1] the count is 1, so
        // the button shows handle-all, is not selected, and a click starts all rows. With [3, 1]
        // the count is 0, so it shows pause-all, is selected, and a click pauses.
        val count = items.count { it.status == 2 || it.status == 5 }
        binding.jdMediaDownloadingAll.text =
            if (count > 0) StringUtils.getString(R.string.jd_media_downloading_handle_all) else StringUtils.getString(
                R.string.jd_media_downloading_pause_all
            )
        binding.jdMediaDownloadingAll.isSelected = count == 0

        if (adapter.data.size == 0) {
            binding.statusView.showNoData()
        } else {
            binding.statusView.hideLoading()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Indexing works directly because the adapter's data is this same list.
        val item = items[position]
        if (item == null) {
            return
        }
        convertUrlToFileId(listOf(item)) {
            QSMediaDownloadHelper.toggleDownload(item)
        }
    }

    // Items whose src is not yet a file id get it resolved from their chapter id before the block runs
    private fun convertUrlToFileId(items: List<QSMediaItem>, block: () -> Unit) {
        // Each pair is (id, tag): the tag is sent as the chapter id, and the id is used later to
        // look up the stored item.
        val chapterIds = items.filterNot { QSMedia.isFileId(it.src) }.map { it.id to it.tag }
        // When every src is already a file id, the block runs at once without a request.
        if (chapterIds.isEmpty()) {
            block()
            return
        }

        // The reply is filtered to ChapterFileIdData, so any element of another type is dropped.
        GlobalScope.execute {
            ApiS.post(
                "/jcourse/v1/chapter/batchGetFileId",
                ArrayList::class.java,
                mapOf("chapter_ids" to chapterIds.map { it.second }),
                null,
                ChapterFileIdData::class.java
            ).data().filterIsInstance<ChapterFileIdData>()
        }.observeForever {
            addCallback(UiLoadingStateCallback())
            onSuccess { data ->
                QSMediaDatabase.query().executeTransaction {
                    // An item with no matching chapter_id in the reply keeps its current src.
                    chapterIds.forEach { idTag ->
                        val mediaItem = QSMediaItem.get(idTag.first)
                        // Example: chapterIds [(a, "c1"), (b, "c2")] and a reply [{c1, f9}] set
                        // a's src to f9 and leave b unchanged.
                        data.firstOrNull { it.chapter_id == idTag.second }?.file_id?.let { mediaItem?.src = it }
                    }
                }
                // Runs after the transaction, so the start or toggle call sees the updated src. On
                // failure the block is not run and only a toast is shown.
                block()
            }
            onFail {
                this@JDMediaDownloadingFragment.showToast(it.message)
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val context = context ?: return
        // Does nothing if the context or the row is null.
        val item = items[position] ?: return

        JDCenterDialogBuilder(context)
            .setTitle(StringUtils.getString(R.string.jd_media_downloading_delete_message))
            .setCancelBtn("取消") { it.dismiss() }
            .setConfirmBtn("确定") {
                it.dismiss()
                deleteItem(item)
            }
            .build().show()
    }

    /**
     * The property names match the keys of the reply objects.
     */
    private class ChapterFileIdData(val chapter_id: String?, val file_id: String?)

    private inner class Adapter : BaseQuickAdapter<QSMediaItem, BaseViewHolder>(
        R.layout.jd_media_downloading_item
    ) {

        override fun convert(helper: BaseViewHolder, item: QSMediaItem) {
            // The divider is hidden on the first row only.
            helper.getView<View>(R.id.line_view).visibility =
                if (helper.adapterPosition != 0) View.VISIBLE else View.GONE
            helper.getView<ImageView>(R.id.image_view).loadImage(
                JDNetwork.getImageURL(
                    item.cover
                )
            )
            helper.setText(R.id.jd_media_downloading_item_title, item.title)

            val status = helper.getView<QSSkinTextView>(R.id.status_text_view)
            val image = helper.getView<ImageView>(R.id.status_image_view)

            // There is no else branch, so a status outside these four leaves the status text and
            // icon as they were last bound.
            when (item.status) {
                //准备下载
                1 -> {
                    status.text = "等待中"
                    image.setImageResource(R.drawable.jd_media_download_wait)
                    status.setSkinTextColor(0xff7d7e80.toLong(), 0xff7d7e80.toLong())
                }
                //下载暂停
                2 -> {
                    status.text = "已暂停"
                    image.setImageResource(R.drawable.jd_media_download_pause)
                    status.setSkinTextColor(0xff7d7e80.toLong(), 0xff7d7e80.toLong())
                }
                //下载中
                3 -> {
                    status.text = "下载中"
                    image.setImageResource(R.drawable.jd_media_download_loading)
                    status.setSkinTextColor(0xff191919.toLong(), 0xfffafafa.toLong())
                }
                //下载失败
                5 -> {
                    status.text = "下载失败"
                    image.setImageResource(R.drawable.jd_media_download_fail)
                    status.setSkinTextColor(0xFFFF6868.toLong(), 0xFFFF6868.toLong())
                }
            }

            // The percentage is computed in float. For example, progress 250 of size 1000 gives
            // 25. A size of 0 gives 0 and avoids division by zero.
            val progress = if (item.size > 0) (item.progress * 100f / item.size).toInt() else 0
            helper.getView<QSSkinProgressBar>(R.id.jd_media_downloading_item_progress)
                .setProgress(progress)

            helper.setText(
                R.id.jd_media_downloading_item_size,
                "${item.progress.toMB()}/${item.size.toMB()}"
            )

            // Registering the trash view routes its taps to onItemChildClick, which shows the
            // delete dialog.
            helper.addOnClickListener(R.id.jd_media_downloading_item_trash)
        }

    }

    override fun getTrackPageId(): String {
        return "media_download"
    }

    override fun getTrackPageItemType(): String {
        return "media"
    }

    override fun getTrackPageName(): String {
        return "课程下载页"
    }

    override fun getTrackPageUrl(): String {
        return "/media/download"
    }

    override fun isEnableSensorsAutoPageBrowser(): Boolean {
        return false
    }
}
