/*
 * Binds downloaded chapters into rows showing title, size, study progress and a last-studied
 * highlight, with a selection checkbox that replaces the icon in edit mode. The listener owns the
 * selection state: every bind asks it whether the row is selected, and every toggle is reported
 * back to it. A tap outside edit mode calls jumpPlay, which builds a playlist from the chapters
 * that have a cached media item. From there it opens the chapter detail screen for video, prepares
 * audio playback, or shows a repurchase dialog for expired non-trial chapters. convert casts
 * mContext to JDMediaDownloadDetailActivity, so the adapter only works when hosted by that
 * activity.
 */
package com.valneno.smileback.main.media.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.media.video.JDCourseMediaSp
import com.valneno.smileback.R
import com.valneno.smileback.course.detail.JDChapterDetailActivity
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.course.detail.dialog.JDCourseRepurchaseNoticeDialog
import com.valneno.smileback.data.JDDataChapter
import com.valneno.smileback.data.JDDataCourse
import com.valneno.smileback.data.JDUserChapter
import com.valneno.smileback.databinding.JdMediaDownloadCatalogueItemLevel1Binding
import com.valneno.smileback.main.media.JDMediaDownloadDetailActivity
import com.valneno.smileback.main.media.model.JDMediaDownloadCatalogueModel
import com.valneno.smileback.main.media.model.JDMediaDownloadSelectListener
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.toMB
import com.open.qskit.media.QSMedia
import com.open.qskit.media.player.QSMediaItem
import com.open.qskit.media.player.QSPlayMode

class JDMediaDownloadCatalogue1Adapter(context: Context) : BaseQuickAdapter<JDMediaDownloadCatalogueModel, BaseViewHolder>(
    R.layout.jd_media_download_catalogue_item_level1
) {
    private val context: Context

    /**
     * Compared only with 1 in convert: level 1 gives a 20dp left padding and shows the top space
     * on the first row only. Any other value, null included, drops both.
     */
    var level: Int? = 0
    /**
     * The setter rebinds every row, so the checkbox, icon and last-studied highlight switch to the
     * new mode at once.
     */
    var edit: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Read on every bind through isSelected, so a recycled row's checkbox reflects the listener's
     * state rather than the stale view state.
     */
    var listener: JDMediaDownloadSelectListener? = null

    init {
        this.context = context
    }

    /**
     * A missing record counts as 0. So 0 gives the not-studied text, 100 gives the finished text,
     * and a value such as 45 gives the percentage text with 45.
     */
    private fun setStudyProgress(textView: TextView, id: String?) {
        val item = JDUserChapter.get(JDUserHelper.get.userId(), id)
        val progress = item?.studyProgress ?: 0

        if (progress == 0) {
            textView.text = "未学习"
        } else if (progress == 100) {
            textView.text = "已学完"
        } else {
            textView.text = "已学${progress}%"
        }
    }

    override fun convert(helper: BaseViewHolder, item: JDMediaDownloadCatalogueModel?) {
        if (item == null) return
        val binding = helper.itemView.findBinding<JdMediaDownloadCatalogueItemLevel1Binding>()
        // The checkbox and icon are mutually exclusive. Later code reads imgCheck visibility as
        // the edit-mode flag.
        binding.imgCheck.visibility = if (edit) View.VISIBLE else View.GONE
        binding.imageView.visibility = if (!edit) View.VISIBLE else View.GONE
        QSMediaItem.get(JDDataChapter.getMediaId(item.chapter?.id))
        if (binding.imgCheck.visibility == View.VISIBLE) {
            binding.imgCheck.isSelected = listener?.isSelected(item) ?: false
        }
        helper.itemView.onClick {
            if (binding.imgCheck.visibility == View.VISIBLE) { // 编辑模式
                binding.imgCheck.isSelected = !binding.imgCheck.isSelected
                listener?.selectedItem(binding.imgCheck.isSelected, item)
            } else {
                if (item.chapter != null) {
                    // adapterPosition indexes mData; jumpPlay maps it to the tapped chapter's
                    // place in the cached playlist.
                    jumpPlay(mData, helper.adapterPosition, mContext)
                }
            }
        }

        helper.itemView.setOnLongClickListener { v ->
            listener?.longClickItem(item)
            // Returning true consumes the long press, so the click handler does not also fire.
            true
        }

        // 上次学习的章节
        val courseId = (mContext as JDMediaDownloadDetailActivity).courseId
        courseId?.let { id ->
            val last = JDUserChapter.get(item.chapter?.id) == JDUserChapter.getDownloadLastChapter(id)

            if (last) {
                // In edit mode the last-studied label is hidden and the title gets normal colors
                // even for the last chapter.
                if (edit) {
                    binding.textStudyLast.visibility = View.GONE
                    binding.titleView.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
                    binding.textStudyLast.setSkinTextColor(0xB3999999, 0xB3999999)
                } else {
                    binding.textStudyLast.visibility = View.VISIBLE
                    binding.titleView.setSkinTextColor(0xFFE54D4D, 0xFFE54D4D)
                    binding.textStudyLast.setSkinTextColor(0xFFE54D4D, 0xFFE54D4D)
                }
            } else {
                binding.textStudyLast.visibility = View.GONE
                binding.titleView.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
                binding.textStudyLast.setSkinTextColor(0xFFE54D4D, 0xFFE54D4D)
            }
        }
        binding.titleView.text = item.chapter?.title
        binding.textSizeView.text = item.chapter?.size?.toMB()
        setStudyProgress(binding.textStudyStatus, item.chapter?.id)

        // 等级 != 1 隐藏
        if (level != 1) {
            binding.space.visibility = View.GONE
            binding.root.setPadding(0, 0, 20.dp2px(), 12.dp2px())
        } else {
            binding.space.visibility = if (helper.adapterPosition == 0) View.VISIBLE else View.GONE
            binding.root.setPadding(20.dp2px(), 0, 20.dp2px(), 12.dp2px())
        }
    }

    /**
     * The playlist holds only chapters that have a cached media item. position indexes data and is
     * mapped to the tapped chapter's index within that list.
     */
    fun jumpPlay(data: List<JDMediaDownloadCatalogueModel>, position: Int, context: Context) {
        val mediaItemList = mutableListOf<QSMediaItem>()
        var index = -1
        for ((i, model) in data.withIndex()) {
            val mediaId = JDDataChapter.getMediaId(model.chapter?.id)
            val mediaItem = QSMediaItem.get(mediaId)
            mediaItem?.let {
                // For example, with four rows where row 1 has no cached item, tapping position 2
                // gives index 1.
                if (i == position) index = mediaItemList.size
                mediaItemList.add(it)
            }
        }

        // The tapped row has no cached media item, so nothing is played.
        if (index < 0) return
        val item = mediaItemList[index]
        val trialItemList = mutableListOf<QSMediaItem>()

        // The media item's tag is used as the chapter id to look up the owning course.
        val course = JDDataCourse.getByChapterId(item.tag)
        course?.let { data ->
            val courseId = data.id
            val chapter = data.chapterList.firstOrNull { it.id == item.tag }

            if (chapter == null) return
            // Without a user chapter record, the method returns without feedback.
            val chapterModel = JDUserChapter.get(JDUserHelper.get.userId(), chapter.id) ?: return
            if (chapterModel.isExpired()) { // 需要续课或购买章节
                if (chapter.trial) { // 免费试学
                    val chapterId = chapter.id
                    if (item.video) {
                        JDChapterDetailActivity.start(context, chapterId, 2)
                    } else {
                        // An expired course plays only trial chapters. The start index is
                        // recomputed with indexOf against this filtered list.
                        for (model in mediaItemList) {
                            val trialChapter = data.chapterList.firstOrNull { it.id == model.tag }
                            if (trialChapter != null && trialChapter.trial) {
                                trialItemList.add(model)
                            }
                        }
                        QSMedia.prepare(JDDataCourse.getMediaId(data.id), null, false, QSPlayMode.Auto, trialItemList.indexOf(item), null, trialItemList)
                        // Applied after prepare so the course's saved playback rate overrides the
                        // player's current one.
                        QSMedia.getPlayer().rate = JDCourseMediaSp.getRate(data.id)
                    }
                } else { // 需要续课或购买课程
                    if (context == null) return
                    // The dialog callback opens the course detail page for renewal or purchase.
                    JDCourseRepurchaseNoticeDialog(context) {
                        JDCourseDetailActivity.start(mContext, courseId, false)
                    }.show()
                }
            } else { // 课程在有效期内
                val chapterId = chapter.id
                if (item.video) { // 视频
                    mContext?.let { JDChapterDetailActivity.start(it, chapterId, 2) }
                } else {
                    // A valid course plays the whole cached list, starting at the index mapped
                    // from position.
                    QSMedia.prepare(JDDataCourse.getMediaId(course.id), null, false, QSPlayMode.Auto, index, null, mediaItemList)
                    QSMedia.getPlayer().rate = JDCourseMediaSp.getRate(course.id)
                }
            }
        }
    }
}
