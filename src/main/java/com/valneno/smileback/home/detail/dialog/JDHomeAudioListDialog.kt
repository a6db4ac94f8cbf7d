/*
 * Lists the stored home audio items in a bottom sheet where rows can be tapped, dragged by their
 * sort handle, deleted or all cleared. Every edit branches on HomeMediaKeyUtils.isHomeAudioList().
 * When it is true, changes go through the QSMedia player so playback stays in step with the rows.
 * When it is false, the stored home list is edited inside a Realm transaction. currentItem is the
 * row drawn in red, and the player listener added in init is removed only in dismiss.
 */
package com.valneno.smileback.home.detail.dialog

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.chad.old_library.adapter.base.BaseItemDraggableAdapter
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.chad.old_library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.old_library.adapter.base.listener.OnItemDragListener
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackPlayerOperation
import com.valneno.smileback.databinding.JdHomeDialogAudioListBinding
import com.valneno.smileback.databinding.JdHomeItemAudioBinding
import com.valneno.smileback.home.detail.HomeMediaKeyUtils
import com.valneno.smileback.main.JDMediaHelper
import com.open.qskit.extension.findBinding
import com.open.qskit.media.QSMedia
import com.open.qskit.media.player.QSMediaItem
import com.open.qskit.media.player.QSMediaList
import com.open.qskit.media.player.QSMediaPlayer
import com.qmuiteam.qmui.kotlin.onClick

class JDHomeAudioListDialog(private val activity: JDBaseActivity) : JDBaseBottomSheetDialog(activity), OnItemDragListener, BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener,
    QSMediaPlayer.Listener {

    private val binding = JdHomeDialogAudioListBinding.inflate(layoutInflater)
    private val adapter = Adapter()
    /**
     * Drag callback built on the adapter; init attaches it to the recycler view and hands it to
     * enableDragItem with the sort handle id.
     */
    private val helper: ItemTouchHelper = ItemTouchHelper(ItemDragAndSwipeCallback(adapter))
    /**
     * Item highlighted as playing; it stays null while the player is on another list, so no row is
     * red and show() does not scroll.
     */
    private var currentItem: QSMediaItem? = null

    init {
        val contentView: View = binding.root
        addContentView(contentView, 0.5f)
        useContextSkinManager()
        adapter.setEmptyView(R.layout.jd_home_view_empty, binding.recyclerView)
        helper.attachToRecyclerView(binding.recyclerView)
        adapter.enableDragItem(helper, R.id.jd_audio_list_item_sort)
        adapter.setOnItemDragListener(this)
        adapter.bindToRecyclerView(binding.recyclerView)
        adapter.onItemClickListener = this
        adapter.onItemChildClickListener = this
        // The current item is read only when the player's list is the home list, but the rows are
        // loaded either way.
        if (HomeMediaKeyUtils.isHomeAudioList()) {
            val list = HomeMediaKeyUtils.homeAudioList()
            currentItem = list?.currentItem
        }
        val list = HomeMediaKeyUtils.homeAudioList()
        adapter.setNewData(list?.items)
        binding.clearView.onClick {
            JDHomeAudioClearDialog(context) {
                clearAndDismiss()
            }.show()
        }
        binding.closeView.onClick {
            dismiss()
        }
        QSMedia.addListener(this)
    }

    /**
     * Off the home list, only the stored items are emptied and playback is untouched. On it, the
     * player's list is cleared, the rows emptied and playback stopped.
     */
    fun clearAndDismiss() {
        if (!HomeMediaKeyUtils.isHomeAudioList()) {
            HomeMediaKeyUtils.homeAudioList()?.let { list ->
                list.realm.executeTransaction {
                    list.items.clear()
                }
            }
            dismiss()
            return
        }
        currentItem = null
        QSMediaList.get(QSMedia.player.listId())?.let { list ->
            list.realm.executeTransaction {
                list.clear()
            }
        }
        adapter.setNewData(null)
        QSMedia.stop()
        dismiss()
    }

    override fun show() {
        super.show()
        // Posted so the scroll runs after the recycler view is laid out; the block returns at the
        // first row equal to currentItem.
        binding.recyclerView.post {
            adapter.data.forEachIndexed { index, any ->
                any as QSMediaItem
                if (currentItem == any) {
                    binding.recyclerView.scrollToPosition(index)
                    return@post
                }
            }
        }
    }

    override fun dismiss() {
        QSMedia.removeListener(this)
        super.dismiss()
    }

    /**
     * Refreshes every row on each prepared item so the red highlight follows the player; ignored
     * while another list plays.
     */
    override fun onPrepare(player: QSMediaPlayer, play: QSMediaPlayer.PlayMode, downloaded: Boolean, net: NetworkUtils.NetworkType) {
        if (!HomeMediaKeyUtils.isHomeAudioList()) {
            return
        }
        currentItem = player.currentItem
        adapter.notifyDataSetChanged()
    }

    override fun onItemDragStart(holder: RecyclerView.ViewHolder?, postion: Int) {
    }

    /**
     * Positions come from the adapter override below, which does not move the data itself.
     * Example: dragging row 3 onto row 1 removes item 3 and reinserts it at index 1, shifting old
     * rows 1 and 2 down.
     */
    override fun onItemDragMoving(fromHolder: RecyclerView.ViewHolder?, fromPostion: Int, toHolder: RecyclerView.ViewHolder?, toPostion: Int) {
        if (!HomeMediaKeyUtils.isHomeAudioList()) {
            HomeMediaKeyUtils.homeAudioList()?.let { list ->
                list.realm.executeTransaction {
                    val item = list.items.removeAt(fromPostion)
                    list.items.add(toPostion, item)
                }
            }
            adapter.notifyItemMoved(fromPostion, toPostion)
            return
        }
        QSMedia.move(fromPostion, toPostion)
        adapter.notifyItemMoved(fromPostion, toPostion)
    }

    override fun onItemDragEnd(holder: RecyclerView.ViewHolder?, postion: Int) {
    }

    /**
     * Tapping the current item toggles play and pause. Off the home list, another item goes to
     * playHomeAudio and the rows are reloaded; on it, moveAndPlay is asked to bring the row, e.g.
     * row 5, to index 0.
     */
    override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position)
        item?.let {
            JDTrackPlayerOperation.track(activity, "播放列表条目", video = false)
            // 1、重复点击正在播放条目
            // 2、重复点击正在暂停条目
            if (it == currentItem) {
                QSMedia.toggle()
            }
            // 3、点击未播放过的条目
            else {
                if (!HomeMediaKeyUtils.isHomeAudioList()) {
                    JDMediaHelper.playHomeAudio(item)
                    adapter.setNewData(HomeMediaKeyUtils.homeAudioList()?.items)
                    return@let
                }
                if (position == 0) {
                    QSMedia.play(0)
                } else {
                    QSMedia.moveAndPlay(position, 0, true)
                }
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.jd_audio_list_item_delete) {
            // Ignores a click on a row no longer in the data.
            if (position >= adapter.data.size) {
                return
            }
            // Deleting the only row clears the whole list and closes the sheet.
            if (adapter.data.size == 1) {
                clearAndDismiss()
                return
            }
            val item = this.adapter.getItem(position)
            if (!HomeMediaKeyUtils.isHomeAudioList()) {
                // Off the home list, the stored collection is edited directly, after checking the
                // index against its size.
                QSMediaList.get("jd_home_audio_collection")?.let { list ->
                    if (position < list.size()) {
                        list.realm.executeTransaction {
                            list.items.removeAt(position)
                        }
                    }
                }
                adapter.notifyItemRemoved(position)
                return
            }
            // 如果删除的是正在播放条目
            if (item == QSMedia.getCurrentItem()) {
                if (position == 0) {
                    QSMedia.play(1)
                } else {
                    QSMedia.play(0)
                }
                QSMedia.remove(position)
                adapter.notifyItemRemoved(position)
            }
            // 如果删除的不是正在播放条目
            else {
                QSMedia.remove(position)
                adapter.notifyItemRemoved(position)
            }
        }
    }

    override fun onStop(player: QSMediaPlayer) {
    }

    private inner class Adapter internal constructor() : BaseItemDraggableAdapter<QSMediaItem, BaseViewHolder>(R.layout.jd_home_item_audio, null) {

        override fun convert(helper: BaseViewHolder, item: QSMediaItem) {
            val binding: JdHomeItemAudioBinding = helper.itemView.findBinding()
            binding.jdAudioListItemTitle.text = item.title
            // Red in both skin modes for the current item; otherwise dark or light text by skin.
            if (item == currentItem) {
                binding.jdAudioListItemTitle.setSkinTextColor(0xFFE64C4C, 0xFFE64C4C)
            } else {
                binding.jdAudioListItemTitle.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
            }
            helper.addOnClickListener(R.id.jd_audio_list_item_delete)
        }

        /**
         * Only computes both adapter positions and forwards them to the dialog's listener, which
         * moves the data and the rows.
         */
        override fun onItemDragMoving(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) {
            val from = getViewHolderPosition(source)
            val to = getViewHolderPosition(target)
            if (mOnItemDragListener != null && itemDragEnabled) {
                mOnItemDragListener.onItemDragMoving(source, from, target, to)
            }
        }
    }
}
