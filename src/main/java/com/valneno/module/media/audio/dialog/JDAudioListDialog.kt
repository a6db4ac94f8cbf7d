/*
 * Shows the media queue as a bottom sheet, where the user can play, reorder and delete entries,
 * switch auto-advance and pick items to download. The list is read from QSMedia when the dialog is
 * built. Drags and deletes are passed back to QSMedia by position, and playback events come back
 * through the QSMedia.Listener callbacks, which refresh the highlighted item. A boolean select
 * flag switches the same adapter between the normal queue and a download picker that shows only
 * undownloaded items. The listener is added in init and removed in dismiss, so each dialog should
 * be dismissed to detach it.
 */
package com.valneno.module.media.audio.dialog

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.old_library.adapter.base.BaseItemDraggableAdapter
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.chad.old_library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.old_library.adapter.base.listener.OnItemDragListener
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackPlayerOperation
import com.valneno.smileback.databinding.JdAudioListDialogBinding
import com.valneno.smileback.main.JDMediaHelper
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.media.QSMedia
import com.open.qskit.media.download.QSMediaDownloadHelper
import com.open.qskit.media.player.QSMediaItem
import com.open.qskit.media.player.QSMediaPlayer
import com.open.qskit.skin.view.QSSkinTextView
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIViewHelper

/**
 * Acts as its own drag, click, child-click and player listener, so all list and playback events
 * come back to this one instance.
 */
class JDAudioListDialog(private val activity: JDBaseActivity) : JDBaseBottomSheetDialog(activity), OnItemDragListener,
    BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, QSMediaPlayer.Listener {

    private val binding = JdAudioListDialogBinding.inflate(layoutInflater)

    private val adapter = Adapter()

    /**
     * Positions from adapter callbacks are passed to QSMedia.move and QSMedia.remove as indexes
     * into this queue, and play lookups use indexOf on it.
     */
    private val list = QSMedia.currentList

    private var currentItem = QSMedia.currentItem

    private val helper = ItemTouchHelper(ItemDragAndSwipeCallback(adapter))

    /**
     * Items ticked while the download picker is open; it is cleared whenever the picker opens,
     * closes or starts a download.
     */
    private val selectItems = mutableListOf<QSMediaItem>()

    /**
     * True only while the download picker is open; it decides what clicks do and which row
     * controls convert shows.
     */
    private var select = false

    init {
        addContentView(binding.root, 0.5F)
        useContextSkinManager()

        currentItem = QSMedia.currentItem

        helper.attachToRecyclerView(binding.jdAudioList)
        adapter.enableDragItem(helper, R.id.jd_audio_list_item_sort)
        adapter.setOnItemDragListener(this)
        adapter.bindToRecyclerView(binding.jdAudioList)
        adapter.onItemClickListener = this
        adapter.onItemChildClickListener = this
        adapter.setNewData(list)

        // With 0 or 1 items the auto-advance switch is hidden and the plain title is used; only
        // from 2 items up does auto-play make sense.
        val size = list?.size ?: 0
        binding.jdAudioListTitle.setText(if (size > 1) R.string.jd_audio_list_auto else R.string.jd_audio_list_title)
        binding.jdAudioListAuto.visibility = if (size > 1) View.VISIBLE else View.GONE
        // Repeat mode 4 plays the next item automatically, 1 repeats the current one
        binding.jdAudioListAuto.isChecked = QSMedia.repeat == 4
        // Each toggle is tracked with a label that depends on the new state, then the repeat mode
        // is written back to QSMedia.
        binding.jdAudioListAuto.setOnCheckedChangeListener { view, isChecked ->
            val operation = if (isChecked) "自动播放下一个" else "单曲循环"
            JDTrackPlayerOperation.track(activity, operation, false)
            QSMedia.repeat = if (isChecked) 4 else 1
        }

        // Collects the queue items that JDMediaHelper.isDownloadNull reports and opens the picker
        // over only those; if none match it shows a toast and the queue view stays as it is.
        binding.jdAudioListDownload.onClick {
            val downloads = mutableListOf<QSMediaItem>()
            list.orEmpty().forEach {
                if (JDMediaHelper.isDownloadNull(it)) downloads.add(it)
            }
            if (downloads.isNotEmpty()) {
                /*****************************************************************************************************************************
                 * 音频列表：批量缓存
                 *****************************************************************************************************************************/
                JDTrackPlayerOperation.track(activity, "批量缓存", false)

                // Swaps the nav and close buttons for the download controls with 200 ms fades;
                // cancel and enter undo the same four views.
                QMUIViewHelper.fadeOut(binding.jdAudioListNav, 200, null, true)
                QMUIViewHelper.fadeOut(binding.jdAudioListClose, 200, null, true)
                QMUIViewHelper.fadeIn(binding.jdAudioListDownloadControl, 200, null, true)
                QMUIViewHelper.fadeIn(binding.jdAudioListDownloadEnter, 200, null, true)

                // Drag and swipe are turned off so rows in the picker can't be reordered or
                // removed while the adapter shows the filtered list.
                select = true
                selectItems.clear()
                adapter.setNewData(downloads)
                adapter.disableDragItem()
                adapter.disableSwipeItem()
                binding.jdAudioListDownloadSelect.isSelected = false
            } else {
                ToastUtils.showShort(R.string.jd_audio_download_null)
            }
        }
        // Select-all toggle: if every shown item is already ticked it clears them all, otherwise
        // it ticks all; e.g. 2 of 3 ticked means a tap ticks all 3.
        binding.jdAudioListDownloadSelect.onClick {
            if (select) {
                if (selectItems.containsAll(adapter.data)) {
                    selectItems.clear()
                    binding.jdAudioListDownloadSelect.isSelected = false
                } else {
                    selectItems.clear()
                    selectItems.addAll(adapter.data)
                    binding.jdAudioListDownloadSelect.isSelected = true
                }
                adapter.notifyDataSetChanged()
            }
        }
        // Leaves the picker without downloading, restores the full queue and turns dragging back
        // on.
        binding.jdAudioListDownloadCancel.onClick {
            QMUIViewHelper.fadeOut(binding.jdAudioListDownloadControl, 200, null, true)
            QMUIViewHelper.fadeOut(binding.jdAudioListDownloadEnter, 200, null, true)
            QMUIViewHelper.fadeIn(binding.jdAudioListNav, 200, null, true)
            QMUIViewHelper.fadeIn(binding.jdAudioListClose, 200, null, true)

            select = false
            selectItems.clear()
            adapter.setNewData(list)
            adapter.enableDragItem(helper, R.id.jd_audio_list_item_sort)
        }
        // Needs at least one ticked item; otherwise it shows a toast and stays in the picker.
        binding.jdAudioListDownloadEnter.onClick {
            if (selectItems.isEmpty()) {
                QSToastUtil.show(R.string.audio_please_chose_download)
                return@onClick
            }
            QMUIViewHelper.fadeOut(binding.jdAudioListDownloadControl, 200, null, true)
            QMUIViewHelper.fadeOut(binding.jdAudioListDownloadEnter, 200, null, true)
            QMUIViewHelper.fadeIn(binding.jdAudioListNav, 200, null, true)
            QMUIViewHelper.fadeIn(binding.jdAudioListClose, 200, null, true)

            select = false
            if (selectItems.size > 0) {
                val accessToken = JDUserHelper.get.userFilter()
                // Starts the download of the ticked items with the user's access token, and the
                // toast is shown from the helper's callback.
                QSMediaDownloadHelper.startDownload(selectItems, accessToken, context) {
                    QSToastUtil.show(R.string.jd_course_start_cached)
                }
            }
            selectItems.clear()
            adapter.setNewData(list)
            adapter.enableDragItem(helper, R.id.jd_audio_list_item_sort)
        }

        binding.jdAudioListClose.onClick {
            dismiss()
        }

        // Registered here and removed in dismiss; onStop also routes through dismiss.
        QSMedia.addListener(this)
    }

    /**
     * Returns the dialog so it can be chained with show().
     */
    fun setShowDownloadView(show: Boolean): JDAudioListDialog {
        binding.jdAudioListDownload.visibility = if (show) View.VISIBLE else View.GONE
        return this
    }

    /**
     * Scrolls to the current item once the list has been laid out, after show.
     */
    override fun show() {
        super.show()

        // post delays the scroll until the RecyclerView has items to scroll to; return@post stops
        // at the first match.
        binding.jdAudioList.post {
            adapter.data.forEachIndexed { index, item ->
                if (currentItem == item) {
                    binding.jdAudioList.scrollToPosition(index)
                    return@post
                }
            }
        }
    }

    /**
     * Detaches from QSMedia before closing so no more playback callbacks reach this dialog.
     */
    override fun dismiss() {
        QSMedia.removeListener(this)
        super.dismiss()
    }

    /**
     * Called when the player prepares an item, so the highlight moves to the new current item.
     */
    override fun onPrepare(
        player: QSMediaPlayer, play: QSMediaPlayer.PlayMode, downloaded: Boolean, net: NetworkUtils.NetworkType
    ) {
        currentItem = player.currentItem
        adapter.notifyDataSetChanged()
    }

    /**
     * The sheet closes itself when playback stops.
     */
    override fun onStop(player: QSMediaPlayer) {
        dismiss()
    }

    override fun onItemDragEnd(holder: RecyclerView.ViewHolder?, postion: Int) {
    }

    override fun onItemDragStart(holder: RecyclerView.ViewHolder?, postion: Int) {
    }

    /**
     * Applies the move to QSMedia first and then animates the row; the Adapter override below does
     * not reorder its data itself.
     */
    override fun onItemDragMoving(fromHolder: RecyclerView.ViewHolder?, fromPostion: Int, toHolder: RecyclerView.ViewHolder?, toPostion: Int) {
        QSMedia.move(fromPostion, toPostion)
        adapter.notifyItemMoved(fromPostion, toPostion)
    }

    /**
     * In picker mode a tap toggles the item's tick; in normal mode it plays or toggles playback.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as QSMediaItem? ?: return

        if (select) {
            if (selectItems.contains(item)) {
                selectItems.remove(item)
            } else {
                selectItems.add(item)
            }
            // The select-all button shows as selected once the tick count reaches the number of
            // shown rows.
            binding.jdAudioListDownloadSelect.isSelected = selectItems.size >= adapter.data.size
            adapter.notifyItemChanged(position)
        } else {
            /*****************************************************************************************************************************
             * 音频列表：单个集数
             *****************************************************************************************************************************/
            JDTrackPlayerOperation.track(activity, "播放列表条目", false)
            // Tapping the item that is already current calls QSMedia.toggle; any other item is
            // looked up in the queue and played by index.
            if (item == currentItem) {
                QSMedia.toggle()
            } else {
                // An item not found in the queue gives -1 and nothing is played.
                val index = list?.indexOf(item) ?: -1
                if (index < 0) {
                    return
                } else {
                    QSMedia.play(index)
                }
            }
        }
    }

    /**
     * Only the delete button is registered as a child click in convert.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.jd_audio_list_item_delete -> {
                // The current item can't be removed; the user gets a toast instead.
                if (this.adapter.getItem(position) == QSMedia.currentItem) {
                    QSToastUtil.show(R.string.jd_audio_play_delete)
                } else {
                    QSMedia.remove(position)
                    adapter.notifyItemRemoved(position)
                }
            }
        }
    }

    /**
     * Binds one queue row, and which controls it shows follows the select flag and the current
     * item.
     */
    inner class Adapter : BaseItemDraggableAdapter<QSMediaItem, BaseViewHolder>(R.layout.jd_audio_list_item, null) {
        override fun convert(helper: BaseViewHolder, item: QSMediaItem) {
            val title = helper.getView<QSSkinTextView>(R.id.jd_audio_list_item_title)
            title.text = item.title
            // The current item gets its own title color pair so the playing entry stands out.
            if (item == currentItem) {
                title.setSkinTextColor(0xFFE64C4C, 0xFFE64C4C)
            } else {
                title.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
            }
            // In picker mode the subtitle row is forced visible; otherwise its visibility and text
            // follow JDMediaHelper.isDownloaded.
            if (select) {
                helper.setGone(R.id.jd_audio_list_item_sub, false)
            } else {
                val gone = JDMediaHelper.isDownloaded(item)
                helper.setGone(R.id.jd_audio_list_item_sub, gone)
                helper.setText(R.id.jd_audio_list_item_sub, if (gone) StringUtils.getString(R.string.jd_audio_downloaded) else null)
            }
            // Delete and sort handles appear only in the normal queue; the check box appears only
            // in picker mode and is ticked from selectItems.
            helper.setGone(R.id.jd_audio_list_item_delete, !select)
            helper.setGone(R.id.jd_audio_list_item_sort, !select)
            helper.setGone(R.id.jd_audio_list_item_check, select)
            helper.getView<View>(R.id.jd_audio_list_item_check).isSelected = select && selectItems.contains(item)
            helper.addOnClickListener(R.id.jd_audio_list_item_delete)
        }

        /**
         * Replaces the default drag-moving step: it only turns the view holders into positions and
         * forwards them, leaving the reorder to the listener's QSMedia.move.
         */
        override fun onItemDragMoving(source: RecyclerView.ViewHolder?, target: RecyclerView.ViewHolder?) {
            val from = getViewHolderPosition(source)
            val to = getViewHolderPosition(target)
            // Forwards only while a listener is set and dragging is enabled, so no moves get
            // through after disableDragItem in picker mode.
            if (mOnItemDragListener != null && itemDragEnabled) {
                mOnItemDragListener.onItemDragMoving(source, from, target, to)
            }
        }
    }
}
