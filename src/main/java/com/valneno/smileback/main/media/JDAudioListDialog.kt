/*
 * Shows the shared QSMedia play queue in a fully expanded bottom sheet. From it the user can play
 * or pause an item, drag items into a new order, delete items, switch between auto-next and
 * single-loop repeat, and pick items to download in a batch. The inner Adapter reads the dialog's
 * `select`, `currentItem` and `selectItems` fields directly, so every change to them is followed
 * by a notify call. Switching modes replaces the adapter data: the full queue normally, and only
 * the not-yet-downloaded items while selecting. The dialog registers itself as a QSMedia listener
 * in init and unregisters in dismiss, so player events can refresh or close it only while it is
 * open.
 */
package com.valneno.smileback.main.media

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valneno.smileback.R
import com.valneno.smileback.app.AppContext
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.common.track.JDTrackPlayerOperation
import com.valneno.smileback.main.JDMediaHelper
import com.open.qskit.media.QSMedia
import com.open.qskit.media.download.QSMediaDownloadHelper
import com.open.qskit.media.player.QSMediaItem
import com.open.qskit.media.player.QSMediaPlayer
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIViewHelper
import kotlinx.android.synthetic.main.jd_audio_list_dialog.*

class JDAudioListDialog(private val activity: JDBaseActivity) : BottomSheetDialog(activity), OnItemDragListener,
    BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, QSMediaPlayer.Listener {

    private inner class Adapter : BaseItemDraggableAdapter<QSMediaItem, BaseViewHolder>(R.layout.jd_audio_list_item, null) {
        override fun convert(helper: BaseViewHolder, item: QSMediaItem) {
            helper.setText(R.id.jd_audio_list_item_title, item.title)
            // The playing item's title is red and every other title uses the normal colour;
            // equality decides which row is the playing one.
            val color = if (item == currentItem) R.color.red else R.color.title
            helper.setTextColor(R.id.jd_audio_list_item_title, ColorUtils.getColor(color))
            // BaseViewHolder.setGone(id, visible) shows the view when the flag is true, so the
            // subtitle is hidden in select mode and otherwise appears only for downloaded items.
            if (select) {
                helper.setGone(R.id.jd_audio_list_item_sub, false)
            } else {
                val downloaded = JDMediaHelper.isDownloaded(item)
                helper.setGone(R.id.jd_audio_list_item_sub, downloaded) // 更新下载状态的显示
                helper.setText(R.id.jd_audio_list_item_sub, if (downloaded) StringUtils.getString(R.string.jd_audio_downloaded) else null)
            }
            // Delete and sort handles appear only in normal mode, and the check mark only in
            // select mode.
            helper.setGone(R.id.jd_audio_list_item_delete, !select)
            helper.setGone(R.id.jd_audio_list_item_sort, !select)
            helper.setGone(R.id.jd_audio_list_item_check, select)

            //处理选中的状态
            val checkBox = helper.getView<AppCompatImageView>(R.id.jd_audio_list_item_check)
            checkBox.imageTintList = ContextCompat.getColorStateList(mContext, R.color.jd_audio_download_select_tint)
            // A row is checked only while selecting and when an equal item is in selectItems.
            helper.getView<View>(R.id.jd_audio_list_item_check).isSelected = select && selectItems.contains(item)
            // Only the delete button registers for child clicks, so onItemChildClick never
            // receives any other view.
            helper.addOnClickListener(R.id.jd_audio_list_item_delete)
        }

        /**
         * Converts both holders to data positions and forwards them only while dragging is
         * enabled. The base implementation is not called, so the reorder is left to the dialog's
         * onItemDragMoving.
         */
        override fun onItemDragMoving(source: RecyclerView.ViewHolder?, target: RecyclerView.ViewHolder?) {

            val from = getViewHolderPosition(source)
            val to = getViewHolderPosition(target)
            if (mOnItemDragListener != null && itemDragEnabled)
                mOnItemDragListener?.onItemDragMoving(source, from, target, to)
        }
    }

    // Read once at construction and may be null; the later size and indexOf calls are
    // null-guarded.
    private val list = QSMedia.currentList
    private var currentItem = QSMedia.currentItem
    private val adapter = Adapter()
    // The same helper is attached to the list in init and passed again every time dragging is
    // re-enabled.
    private val helper = ItemTouchHelper(ItemDragAndSwipeCallback(adapter))
    // True while the batch-download selection mode is active.
    private var select = false
    private val selectItems = mutableListOf<QSMediaItem>()

    override fun show() {
        // The sheet is expanded after super.show() and has skipCollapsed set, so dragging it down
        // closes it instead of stopping at the collapsed state.
        super.show()
        // 强制展开
        val bottomSheet = findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
            sheetBehavior.skipCollapsed = true
            sheetBehavior.state  = BottomSheetBehavior.STATE_EXPANDED
        }
        // 当前播放的偏移
        jd_audio_list.post {
            adapter.data.forEachIndexed { index, item ->
                if (currentItem == item) {
                    jd_audio_list.scrollToPosition(index)
                    return@post
                }
            }
        }
    }

    // Returns the dialog so callers can chain it before show().
    fun setShowDownloadView(show :Boolean):JDAudioListDialog{
        jd_audio_list_download.visibility =if(show) View.VISIBLE else View.GONE
        return this
    }

    init {
        // Must run first: the synthetic view references and findViewById below both need the
        // inflated layout.
        setContentView(R.layout.jd_audio_list_dialog)
        currentItem = QSMedia.currentItem

        // The helper is attached before drag is enabled on the sort handle, which becomes the only
        // grip for starting a drag.
        helper.attachToRecyclerView(findViewById(R.id.jd_audio_list))
        adapter.enableDragItem(helper, R.id.jd_audio_list_item_sort)
        adapter.setOnItemDragListener(this)

        adapter.bindToRecyclerView(findViewById(R.id.jd_audio_list))
        adapter.onItemClickListener = this
        adapter.onItemChildClickListener = this
        adapter.setNewData(list)

        // A null list counts as empty. With one item or fewer the plain title is used and the
        // repeat toggle is hidden, since auto-next has nothing to move on to.
        val size = list?.size ?: 0
        // 文字
        jd_audio_list_title.setText(if (size > 1) R.string.jd_audio_list_auto else R.string.jd_audio_list_title)
        jd_audio_list_auto.visibility = if (size > 1) View.VISIBLE else View.GONE
        // 4：自动播放下一个，1：单曲循环
        jd_audio_list_auto.isChecked = QSMedia.repeat == 4
        // Each flip is tracked and written straight to QSMedia.repeat, so it takes effect without
        // closing the dialog.
        jd_audio_list_auto.setOnCheckedChangeListener { buttonView, isChecked ->
            val trackTitle = if (isChecked) "自动播放下一个" else "单曲循环"
            JDTrackPlayerOperation.track(activity, trackTitle, false)
            QSMedia.repeat = if (isChecked) 4 else 1
        }
        //批量下载
        jd_audio_list_download.onClick {
            // Only items that JDMediaHelper.isDownloadNull accepts can be picked; if there are
            // none, a toast is shown and the mode is not entered.
            val downloadList = ArrayList<QSMediaItem>()
            list?.forEach {
                if (JDMediaHelper.isDownloadNull(it)) downloadList.add(it)
            }
            if (downloadList.isNotEmpty()) {
                JDTrackPlayerOperation.track(activity, "批量缓存", false)
                QMUIViewHelper.fadeOut(jd_audio_list_nav, 200, null, true)
                QMUIViewHelper.fadeOut(jd_audio_list_close, 200, null, true)
                QMUIViewHelper.fadeIn(jd_audio_list_download_control, 200, null, true)
                QMUIViewHelper.fadeIn(jd_audio_list_download_enter, 200, null, true)

                // Drag and swipe are disabled because onItemDragMoving passes adapter positions to
                // QSMedia.move, and those positions match the queue only while the full list is
                // shown.
                select = true
                selectItems.clear()
                adapter.setNewData(downloadList)
                adapter.disableDragItem()
                adapter.disableSwipeItem()
            } else {
                ToastUtils.showShort(R.string.jd_audio_download_null)
            }
        }

        jd_audio_list_download_select_icon.imageTintList = ContextCompat.getColorStateList(context, R.color.jd_audio_download_select_tint)

        jd_audio_list_download_select.onClick {
            if (select) {
                // Selects all shown items, or clears the selection if every shown item is already
                // picked; an empty list counts as all picked and is cleared.
                if (selectItems.containsAll(adapter.data)) {
                    selectItems.clear()
                    jd_audio_list_download_select.isSelected = false
                } else {
                    selectItems.clear()
                    selectItems.addAll(adapter.data)
                    jd_audio_list_download_select.isSelected = true
                }
                adapter.notifyDataSetChanged()
            }
        }

        // Cancel restores the navigation views, the full queue and dragging, and drops the
        // selection.
        jd_audio_list_download_cancel.onClick {
            QMUIViewHelper.fadeOut(jd_audio_list_download_control, 200, null, true)
            QMUIViewHelper.fadeOut(jd_audio_list_download_enter, 200, null, true)
            QMUIViewHelper.fadeIn(jd_audio_list_nav, 200, null, true)
            QMUIViewHelper.fadeIn(jd_audio_list_close, 200, null, true)

            select = false
            selectItems.clear()
            adapter.setNewData(list)
            adapter.enableDragItem(helper, R.id.jd_audio_list_item_sort)
        }

        jd_audio_list_download_enter.onClick {
            // With nothing selected the dialog stays in select mode and shows only a toast.
            if (selectItems.isEmpty()){
                UIUtils.makeToast(context,R.string.audio_please_chose_download)
                return@onClick
            }
            QMUIViewHelper.fadeOut(jd_audio_list_download_control, 200, null, true)
            QMUIViewHelper.fadeOut(jd_audio_list_download_enter, 200, null, true)
            QMUIViewHelper.fadeIn(jd_audio_list_nav, 200, null, true)
            QMUIViewHelper.fadeIn(jd_audio_list_close, 200, null, true)

            select = false
                if (selectItems.size > 0) {
                    // The download is started for the current user filter, and the callback shows
                    // the toast saying caching has started.
                    val target = AppContext.getInstance().currentUserFilter
                QSMediaDownloadHelper.startDownload(selectItems, target,context){
                    UIUtils.makeToast(context,R.string.jd_course_start_cached)
                }
                }

            selectItems.clear()
            adapter.setNewData(list)
            adapter.enableDragItem(helper, R.id.jd_audio_list_item_sort)
        }

        jd_audio_list_close.onClick {
            dismiss()
        }

        QSMedia.addListener(this)
    }

    override fun dismiss() {
        // Unregisters before closing so later player events no longer refresh or dismiss this
        // dialog.
        QSMedia.removeListener(this)
        super.dismiss()
    }

    override fun onPrepare(player: QSMediaPlayer, play: QSMediaPlayer.PlayMode, downloaded: Boolean, net: NetworkUtils.NetworkType) {
        // Any prepared track may be new, so the whole list is redrawn to move the red highlight.
        currentItem = player.currentItem
        adapter.notifyDataSetChanged()
    }

    override fun onStop(player: QSMediaPlayer) {
        // A stopped player closes the list.
        dismiss()
    }

    override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
    }

    override fun onItemDragMoving(source: RecyclerView.ViewHolder, from: Int, target: RecyclerView.ViewHolder, to: Int) {
        // from and to are data positions; the queue is moved first and the view is then told about
        // the same move.
        QSMedia.move(from, to)
        adapter.notifyItemMoved(from, to)
    }

    override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
    }

    // In select mode a tap toggles the item. The select-all icon is set once the picked count
    // reaches the shown count, e.g. 3 of 3.
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (adapter.getItem(position) as QSMediaItem?)?.let {
            if (select) {
                // 选择过程
                if (selectItems.contains(it)) selectItems.remove(it)
                else selectItems.add(it)
                jd_audio_list_download_select.isSelected = selectItems.size >= adapter.data.size
                adapter.notifyItemChanged(position)
            } else {
                JDTrackPlayerOperation.track(activity, "播放列表条目", false)
                // 播放过程
                if (it == currentItem) QSMedia.toggle()
                else {
                    val _position = list?.indexOf(it) ?: -1
                    if (_position >= 0)
                        QSMedia.play(_position)
                }
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The playing item can't be removed and only shows a toast. Other items are removed from
        // QSMedia at the adapter position, which matches the queue index because delete buttons
        // are visible only outside select mode.
        if (view.id == R.id.jd_audio_list_item_delete) {
            // 如果删除的当前播放，做一个提示
            if (this.adapter.getItem(position) == QSMedia.currentItem)
                UIUtils.makeToast(context, R.string.jd_audio_play_delete)
            else {
                QSMedia.remove(position)
                adapter.notifyItemRemoved(position)
            }
        }
    }
}
