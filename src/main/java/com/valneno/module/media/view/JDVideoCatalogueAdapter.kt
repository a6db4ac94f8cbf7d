/*
 * Binds a video catalogue list made of separator rows, two levels of headers and chapter rows, and
 * lays out every row by the `level` setting. Chapter rows have two modes, switched by
 * `isOnSelection`. In play mode, the row currently playing in `QSMedia` is highlighted. Tapping
 * another row either plays it from the current queue or passes its chapter id to
 * `onPrepareNewList`. In selection mode, a tap toggles the row in `selectList` and calls
 * `chosenListener`; rows already added to downloads are locked.
 */
package com.valneno.module.media.view

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.chad.old_library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackPlayerOperation
import com.valneno.smileback.data.JDDataChapter
import com.valneno.smileback.data.JDUserChapter
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.toDuration
import com.open.qskit.extension.toMB
import com.open.qskit.media.QSMedia
import java.util.ArrayList

class JDVideoCatalogueAdapter(
    private val onPrepareNewList: (String) -> Unit,
    private val chapterChanged: () -> Unit
) :
    BaseMultiItemQuickAdapter<JDVideoCatalogue, BaseViewHolder>(null) {
    /**
     * Switching mode always drops the current selection and rebinds every row, so chapter rows
     * swap layouts together.
     */
    var isOnSelection = false
        set(value) {
            field = value
            selectList.clear()
            notifyDataSetChanged()
        }
    /**
     * Only `changeSelectAll(true)` reads this list, as the source of rows to mark. The adapter
     * never fills it itself.
     */
    var totalCanDownloadList: List<JDVideoCatalogue> = ArrayList()
    /**
     * A set, so repeated select-all calls add no duplicates; membership uses `JDVideoCatalogue`
     * equality.
     */
    var selectList: MutableSet<JDVideoCatalogue> = mutableSetOf()
    var chosenListener: (() -> Unit)? = null
    /**
     * Only 1 and 3 are tested. Any other value, null included, takes the default layout: for
     * example, level 2 gives chapter padding of 0, 5, 20 and 5 dp.
     */
    var level: Int? = 0

    init {
        // Item types: 2 = level-1 header, 3 = level-2 header, 4 = chapter
        addItemType(LINE1, R.layout.jd_media_item_catalogue_line1)
        // The separator types use 11 and 12, which keeps them apart from the header and chapter
        // types 2 to 4.
        addItemType(LINE2, R.layout.jd_media_item_catalogue_line2)
        addItemType(2, R.layout.jd_media_item_catalogue_level1)
        addItemType(3, R.layout.jd_media_item_catalogue_level2)
        addItemType(4, R.layout.jd_media_item_catalogue_chapter)
    }

    /**
     * Selecting adds every entry of `totalCanDownloadList`, while deselecting clears the whole
     * set. Both rebind all rows so their tag icons follow.
     */
    fun changeSelectAll(select: Boolean) {
        if (select) {
            for (j in totalCanDownloadList) {
                selectList.add(j)
            }
        } else {
            selectList.clear()
        }
        notifyDataSetChanged()
    }

    /**
     * Converts the chapter id to a media id and looks for it in the current `QSMedia` queue.
     * Returns -1 when there is no queue or no match.
     */
    private fun getPlayIndex(item: JDVideoCatalogue): Int {
        val mediaId = JDDataChapter.getMediaId(item.chapter?.id)
        return QSMedia.currentList?.indexOfFirst {
            it.id == mediaId
        } ?: -1
    }

    override fun convert(helper: BaseViewHolder, item: JDVideoCatalogue) {
        when (helper.itemViewType) {
            LINE1 -> {
                // At level 3 the divider is hidden and the row is inset by 20 dp on the top and
                // sides instead.
                if (this.level != 3) {
                    helper.setGone(R.id.line, false)
                    helper.itemView.setPadding(0, 0, 0, 0)
                } else {
                    helper.setGone(R.id.line, true)
                    helper.itemView.setPadding(20.dp2px(), 20.dp2px(), 20.dp2px(), 0)
                }
            }
            // This separator needs no per-item binding.
            LINE2 -> {

            }
            2 -> {
                val titleTV = helper.getView<TextView>(R.id.tv_pic_title)
                if (this.level != 3) {
                    helper.setGone(R.id.line, false)
                    // The first row in the list gets 20 dp of top padding instead of 11, so the
                    // list does not start flush.
                    if (helper.adapterPosition == 0) {
                        helper.itemView.setPadding(20.dp2px(), 20.dp2px(), 20.dp2px(), 5.dp2px())
                    } else {
                        helper.itemView.setPadding(20.dp2px(), 11.dp2px(), 20.dp2px(), 5.dp2px())
                    }
                    titleTV.textSize = 12f
                } else {
                    helper.setGone(R.id.line, true)
                    helper.itemView.setPadding(20.dp2px(), 20.dp2px(), 20.dp2px(), 6.dp2px())
                    titleTV.textSize = 14f
                }
                titleTV.text = item.catalogue?.title ?: ""
            }
            // The root view of this layout is itself the `TextView`, hence the cast.
            3 -> {
                (helper.itemView as TextView).text = item.catalogue?.title
            }
            4 -> {
                // Both binders set the same child views, so a recycled row bound in one mode is
                // fully reset by the other.
                if (isOnSelection) {
                    chapterDownload(helper, item)
                } else {
                    chapter(helper, item)
                }
            }

        }
    }

    private fun chapter(helper: BaseViewHolder, item: JDVideoCatalogue) {
        // Rows without a chapter are left unbound.
        val chapter = item.chapter ?: return
        val isPlaying = QSMedia.currentItem?.id == JDDataChapter.getMediaId(chapter.id)
        val isDownloaded = item.isDownloaded()
        // Level 3 indents chapters by 9 dp. At level 1 only adapter position 0 gets 20 dp of top
        // padding. Every other case uses 5 dp.
        if (level != 3) {
            if (level == 1) {
                if (helper.adapterPosition == 0) {
                    helper.itemView.setPadding(0.dp2px(), 20.dp2px(), 20.dp2px(), 5.dp2px())
                } else {
                    helper.itemView.setPadding(0.dp2px(), 5.dp2px(), 20.dp2px(), 5.dp2px())
                }
            } else {
                helper.itemView.setPadding(0.dp2px(), 5.dp2px(), 20.dp2px(), 5.dp2px())
            }
        } else {
            helper.itemView.setPadding(9.dp2px(), 5.dp2px(), 20.dp2px(), 5.dp2px())
        }
        val titleTV = helper.getView<TextView>(R.id.title_view)
        titleTV.text = chapter.title
        // The playing row is shown bold and red; all other rows are reset to the default style,
        // since views are reused.
        if (isPlaying) {
            titleTV.typeface = Typeface.DEFAULT_BOLD
            titleTV.setTextColor(Color.parseColor("#E64C4C"))
        } else {
            titleTV.typeface = Typeface.DEFAULT
            titleTV.setTextColor(Color.parseColor("#FAFAFA"))
        }

        // The selection tag is hidden here because selection mode may have left it visible on this
        // recycled view.
        val tagView = helper.getView<View>(R.id.iv_video_catalogue_choice_tag)
        tagView.visibility = View.GONE

        helper.getView<ImageView>(R.id.image_view).let {
            it.visibility = View.VISIBLE
            if (isPlaying) {
                it.loadImage(R.drawable.jd_media_catalogue_playing)
            } else {
                it.setImageResource(R.drawable.jd_media_catalogue_play)
            }
        }


        helper.getView<TextView>(R.id.time_view).let {
            it.visibility = View.VISIBLE
            it.text = chapter.duration.toDuration()
        }

        helper.getView<View>(R.id.size_view).let {
            it.visibility = View.GONE
        }

        // `INVISIBLE` rather than `GONE` keeps the row width stable whether or not the chapter is
        // downloaded.
        helper.getView<View>(R.id.downloaded_view).let {
            it.visibility = if (isDownloaded) View.VISIBLE else View.INVISIBLE
        }

        helper.getView<View>(R.id.line_view).let {
            it.visibility = if (isDownloaded) View.VISIBLE else View.INVISIBLE
        }

        // Made visible first; `setStudyProgress` may hide it again when there is no progress.
        helper.getView<TextView>(R.id.textStudyStatus).let {
            it.visibility = View.VISIBLE
            setStudyProgress(it, chapter.id ?: "")
        }

        // `isPlaying` is captured at bind time, so a tap on the playing row does nothing beyond
        // tracking. A found index plays within the existing queue and rebinds everything so the
        // highlight moves. Otherwise the chapter id, or an empty string, goes to the host to build
        // a new list.
        helper.itemView.setOnClickListener {
            JDTrackPlayerOperation.track(it.context as JDBaseActivity, "播放列表条目", true)
            if (!isPlaying) {
                val index = getPlayIndex(item)
                if (index >= 0) {
                    QSMedia.play(index)
                    notifyDataSetChanged()
                    chapterChanged.invoke()
                } else {
                    onPrepareNewList.invoke(chapter.id ?: "")
                }
            }
        }
    }

    /**
     * Selection-mode binder. It shares the padding rules of `chapter` but shows size and a tag
     * icon instead of play state and progress.
     */
    private fun chapterDownload(helper: BaseViewHolder, item: JDVideoCatalogue) {
        val chapter = item.chapter ?: return
        val isDownloaded = item.isDownloaded()
        val isAddDownload = item.isAddDownload()
        if (level != 3) {
            if (level == 1) {
                if (helper.adapterPosition == 0) {
                    helper.itemView.setPadding(0.dp2px(), 20.dp2px(), 20.dp2px(), 5.dp2px())
                } else {
                    helper.itemView.setPadding(0.dp2px(), 5.dp2px(), 20.dp2px(), 5.dp2px())
                }
            } else {
                helper.itemView.setPadding(0.dp2px(), 5.dp2px(), 20.dp2px(), 5.dp2px())
            }
        } else {
            helper.itemView.setPadding(9.dp2px(), 5.dp2px(), 20.dp2px(), 5.dp2px())
        }
        val titleTV = helper.getView<TextView>(R.id.title_view)
        titleTV.text = chapter.title

        titleTV.typeface = Typeface.DEFAULT
        // Chapters already added to downloads get a translucent title to mark them as unavailable.
        if (isAddDownload) {
            titleTV.setTextColor(Color.parseColor("#66FAFAFA"))
        } else {
            titleTV.setTextColor(Color.parseColor("#FAFAFA"))
        }

        val tagView = helper.getView<View>(R.id.iv_video_catalogue_choice_tag) as ImageView
        tagView.visibility = View.VISIBLE
        // Tag precedence is: already added (locked icon), then selected, then unselected.
        if (isAddDownload) {
            tagView.setImageResource(R.drawable.jd_media_catalogue_selected_unclickable)
        } else if (selectList.contains(item)) {
            tagView.setImageResource(R.drawable.jd_media_catalogue_selected)
        } else {
            tagView.setImageResource(R.drawable.jd_media_catalogue_unselected)
        }

        // The play icon and study status have no meaning while selecting, so both are hidden.
        helper.getView<View>(R.id.image_view).let {
            it.visibility = View.GONE
        }

        helper.getView<View>(R.id.textStudyStatus).let {
            it.visibility = View.GONE
        }

        helper.getView<TextView>(R.id.time_view).let {
            it.visibility = View.VISIBLE
            it.text = chapter.duration.toDuration()
        }

        helper.getView<TextView>(R.id.size_view).let {
            it.visibility = View.VISIBLE
            it.text = chapter.size.toMB()
        }

        helper.getView<View>(R.id.downloaded_view).let {
            it.visibility = if (isDownloaded) View.VISIBLE else View.INVISIBLE
        }

        helper.getView<View>(R.id.line_view).let {
            it.visibility = if (isDownloaded) View.VISIBLE else View.INVISIBLE
        }

        // Locked rows ignore taps. Otherwise membership is toggled, only this row is rebound, and
        // the listener is told so it can refresh counts or buttons.
        helper.itemView.setOnClickListener {
            if (!isAddDownload) {
                if (selectList.contains(item)) {
                    selectList.remove(item)
                } else {
                    selectList.add(item)
                }
                notifyItemChanged(helper.adapterPosition)
                chosenListener?.invoke()
            }
        }
    }

    /**
     * Null or 0 progress hides the label and 100 shows the learned text. Any other value fills the
     * percent string: for example, 45 is passed as the format argument 45.
     */
    private fun setStudyProgress(textView: TextView, id: String) {
        val studyProgress = JDUserChapter.get(id)?.studyProgress
        if (studyProgress == null || studyProgress == 0) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            if (studyProgress == 100) {
                textView.text = StringUtils.getString(R.string.jd_course_learned)
            } else {
                textView.text = StringUtils.getString(R.string.jd_course_learning_percent, studyProgress)
            }
        }
    }

    /**
     * Private view-type ids for the two separator rows.
     */
    companion object {
        private const val LINE1 = 11
        private const val LINE2 = 12
    }

}
