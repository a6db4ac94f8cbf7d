/*
 * Binds the video catalogue rows, with titles for both catalogue levels and chapter rows, in two
 * modes. In play mode a chapter row marks the playing chapter and starts that chapter when tapped.
 * In selection mode, undownloaded chapters can be ticked, while downloaded ones get a label and no
 * tick box. Switching isOnSelection rebuilds the downloaded set and the count of selectable
 * chapters; chosenAllOrCancel and the row clicks compare selectList against these. After each
 * tick, chosenListener is told whether every selectable chapter is picked.
 */
package com.valneno.smileback.main.media.video.view

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackPlayerOperation
import com.valneno.smileback.data.JDDataChapter
import com.valneno.smileback.main.JDMediaHelper
import com.open.qskit.media.QSMedia
import com.open.qskit.media.QSMediaDatabase
import com.open.qskit.media.player.QSMediaItem

class JDVideoCatalogueAdapter(
    private val chapterChanged: () -> Unit
) :
    BaseMultiItemQuickAdapter<JDVideoCatalogue, BaseViewHolder>(null) {

    /**
     * One database handle, reused for every download lookup in this adapter. Inside a chapter's
     * apply block it is named through the adapter, as `realm` there is the chapter's own database.
     */
    private val realm = QSMediaDatabase.query()
    /**
     * Chapter rows whose media item is not download-null. It is filled only on entering selection
     * mode, and these rows cannot be ticked.
     */
    private val downloadedList: MutableList<JDVideoCatalogue> = mutableListOf()
    /**
     * Number of chapter rows outside downloadedList, which is the size selectList reaches when
     * everything selectable is ticked.
     */
    private var maxSelectSize = 0
    /**
     * Ticked chapter rows; cleared on every mode switch.
     */
    var selectList: MutableList<JDVideoCatalogue> = mutableListOf()
    var isOnSelection: Boolean = false
        set(value) {
            // Both lists are cleared whatever the new value, so leaving selection mode drops all
            // ticks. Entering it classifies each chapter row against the shared database handle,
            // and rows without a chapter are skipped. For example, five chapters with two
            // downloaded give a downloadedList of 2 and a maxSelectSize of 3.
            field = value
            selectList.clear()
            downloadedList.clear()
            if (value) {
                maxSelectSize = 0
                data.forEach { item ->
                    item.chapter?.apply {
                        val mediaItem = QSMediaItem.get(JDDataChapter.getMediaId(this.id), this@JDVideoCatalogueAdapter.realm)
                        if (!JDMediaHelper.isDownloadNull(mediaItem)) {
                            downloadedList.add(item)
                        } else {
                            maxSelectSize++
                        }
                    }
                }
            }
            notifyDataSetChanged()
        }

    /**
     * Called after each tick toggle, with true when selectList holds every selectable chapter.
     */
    var chosenListener: ((Boolean) -> Unit)? = null

    init {
        addItemType(
            JDVideoCatalogue.TYPE_LINE,
            R.layout.jd_media_item_catalogue_line
        )  //我的播放列表    --目录（章）左边无item描述      类型1
        addItemType(
            JDVideoCatalogue.TYPE_CATALOGUE_LEVEL1,
            R.layout.jd_media_item_catalogue_level1
        )  //顶部的章名称    一级目录 (目录第一级标题)          类型2
        addItemType(
            JDVideoCatalogue.TYPE_CATALOGUE_LEVEL2,
            R.layout.jd_media_item_catalogue_level2
        )  //左边描述节第n节  二级目录 (目录第二级子标题)         类型3
        addItemType(JDVideoCatalogue.TYPE_CHAPTER, R.layout.jd_media_item_catalogue_chapter)    //右边节名称      叶子         类型4
    }

    /**
     * Returns the chapter's position in the current play list, which may hold chapters the
     * catalogue hides (rich ones) or order them differently; -1 when it is not there.
     */
    private fun getPlayIndex(item: JDVideoCatalogue): Int {
        return QSMedia.currentList?.indexOfFirst { it.tag == item.chapter?.id } ?: -1
    }

    /**
     * Toggles select-all: unless the selection is already full, it is rebuilt from every chapter
     * row not in downloadedList. With maxSelectSize 3 and one tick, a call ticks all three, and a
     * second call clears them. It does not invoke chosenListener.
     */
    fun chosenAllOrCancel() {
        if (selectList.size != maxSelectSize) {
            selectList.clear()
            data.forEach {
                if (it.chapter != null && !downloadedList.contains(it)) {
                    selectList.add(it)
                }
            }
        } else {
            selectList.clear()
        }
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: JDVideoCatalogue) {
        when (helper.itemViewType) {
            JDVideoCatalogue.TYPE_CATALOGUE_LEVEL1,
            JDVideoCatalogue.TYPE_CATALOGUE_LEVEL2 -> {
                (helper.itemView as TextView).text = item.catalogue?.title
            }
            JDVideoCatalogue.TYPE_CHAPTER -> {
                item.chapter?.apply {
                    // The chapter is compared against the playing item by media id. The flag is
                    // fixed at bind time and reused by the click handler below.
                    val isCurrent = QSMedia.getCurrentItem()?.id == JDDataChapter.getMediaId(this.id)
                    if (!isOnSelection) {
                        val title = helper.getView<TextView>(R.id.title)
                        title.text = this.title
                        if (isCurrent) {
                            title.typeface = Typeface.DEFAULT_BOLD
                            title.setTextColor(
                                ColorUtils.getColor(R.color.colorAccent)
                            )
                        } else {
                            title.typeface = Typeface.DEFAULT
                            title.setTextColor(Color.WHITE)
                        }
                        helper.setGone(R.id.iv_video_catalogue_choice_tag, false)
                            .setVisible(R.id.media_playing, isCurrent)
                        val mediaItem = QSMediaItem.get(JDDataChapter.getMediaId(this.id), this@JDVideoCatalogueAdapter.realm)
                        helper.setGone(R.id.downloaded_view, JDMediaHelper.isDownloaded(mediaItem))
                            .setText(R.id.downloaded_view, R.string.jd_media_downloaded)
                        helper.itemView.setOnClickListener {

                            JDTrackPlayerOperation.track(
                                it.context as JDBaseActivity,
                                "播放列表条目",
                                true
                            )

                            // Tapping the playing chapter does nothing. Otherwise the chapter's
                            // play-list position is played, every row is rebound so the bold and
                            // playing marks move, and the owner is told.
                            if (!isCurrent) {
                                QSMedia.play(getPlayIndex(item))
                                notifyDataSetChanged()
                                chapterChanged()
                            }
                        }
                    } else {
                        val title = helper.getView<TextView>(R.id.title)
                        title.text = this.title
                        title.typeface = Typeface.DEFAULT
                        title.setTextColor(Color.WHITE)
                        helper.setVisible(R.id.media_playing, false)
                            .setGone(R.id.iv_video_catalogue_choice_tag, true)
                        // Downloaded rows set the tick to INVISIBLE, not GONE, so it keeps its
                        // space. The click handler below reads this visibility to decide whether
                        // the row may be toggled.
                        val choiceTag: AppCompatImageView =
                            helper.getView(R.id.iv_video_catalogue_choice_tag)
                        if (!downloadedList.contains(item)) {
                            helper.setGone(R.id.downloaded_view, false)
                            choiceTag.isSelected = selectList.contains(item)
                            choiceTag.visibility = View.VISIBLE
                        } else {
                            helper.setGone(R.id.downloaded_view, true)
                                .setText(R.id.downloaded_view, R.string.jd_media_in_cache_list)
                            choiceTag.visibility = View.INVISIBLE
                        }
                        helper.itemView.setOnClickListener {
                            // Only rows with a visible tick, meaning chapters outside
                            // downloadedList, respond. Only that row is rebound, and the listener
                            // gets whether the selection is now full; for example, it gets true
                            // when the third of three selectable chapters is ticked.
                            if (choiceTag.visibility == View.VISIBLE) {
                                if (selectList.contains(item)) {
                                    selectList.remove(item)
                                } else {
                                    selectList.add(item)
                                }
                                notifyItemChanged(helper.adapterPosition)
                                chosenListener?.invoke(selectList.size == maxSelectSize)
                            }
                        }
                    }
                }
            }
        }
    }
}
