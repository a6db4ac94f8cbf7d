/*
 * Renders course catalogue entries as list rows, using one of three layouts picked by each entry's
 * media type: text, audio or video. convert sends an item to a per-type binder. The binder fills
 * the title and right-hand icon, then calls shared helpers for study progress, duration, download
 * state, trial or homework label, and lock state; text rows skip the download helper. Each row
 * click either opens the chapter page or shows a locked toast, and the click is tracked in both
 * cases.
 */
package com.valneno.module.course.detail.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.chad.old_library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.TimeUtil
import com.valneno.smileback.course.detail.JDChapterDetailActivity
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.course.detail.model.JDCatalogue
import com.valneno.smileback.data.JDDataChapter
import com.valneno.smileback.data.JDUserChapter
import com.valneno.smileback.databinding.JdCourseDetailCatalogueChapterItemAudioBinding
import com.valneno.smileback.databinding.JdCourseDetailCatalogueChapterItemTextBinding
import com.valneno.smileback.databinding.JdCourseDetailCatalogueChapterItemVideoBinding
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.media.player.QSMediaItem
import com.open.qskit.skin.view.QSSkinButtonView
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.QSToastUtil

/**
 * 开班前 试听/试修 列表
 */
class JDCourseDetailOpenBeforeListenTestListAdapter : BaseMultiItemQuickAdapter<JDCatalogue, BaseViewHolder>(null) {
    /**
     * Each media-type constant is registered with its own layout, so a row's view type equals
     * item.media_type and the binding looked up by each binder matches the layout that was
     * inflated.
     */
    init {
        addItemType(JDCatalogue.MEDIA_TYPE_TEXT, R.layout.jd_course_detail_catalogue_chapter_item_text)
        addItemType(JDCatalogue.MEDIA_TYPE_AUDIO, R.layout.jd_course_detail_catalogue_chapter_item_audio)
        addItemType(JDCatalogue.MEDIA_TYPE_VIDEO, R.layout.jd_course_detail_catalogue_chapter_item_video)
    }

    /**
     * Entries whose media type is none of the three registered values fall through the when
     * without being bound.
     */
    override fun convert(helper: BaseViewHolder, item: JDCatalogue?) {
        if (item == null) return
        when (item.media_type) {
            JDCatalogue.MEDIA_TYPE_TEXT -> {
                convertText(helper, item)
            }
            JDCatalogue.MEDIA_TYPE_AUDIO -> {
                convertAudio(helper, item)
            }
            JDCatalogue.MEDIA_TYPE_VIDEO -> {
                convertVideo(helper, item)
            }
        }

    }

    private fun convertText(helper: BaseViewHolder, item: JDCatalogue) {
        // findBinding resolves the text layout's view binding from the possibly recycled item
        // view, so every field below overwrites what a previous entry left there.
        helper.itemView.findBinding<JdCourseDetailCatalogueChapterItemTextBinding>().apply {
            textItemTextTitle.text = item.title
            // 是否学习 和 学习百分比
            setStudyProgress(textItemTextStudyTag, item)
            setDate(courseDateView, imgTextDate, item)
            setHomeworkStatus(textItemTextTag, item)
            setLock(imgTextLock, courseTimeLockView, item)
            // The right-hand icon shows an enter arrow when canPlay is true and a lock otherwise,
            // each with a light and a dark skin drawable.
            if (item.canPlay()) {
                imgItemTextRight.setSkinSrc(R.drawable.jd_course_text_enter, R.drawable.jd_course_text_enter_dark)
            } else {
                imgItemTextRight.setSkinSrc(R.drawable.jd_course_lock, R.drawable.jd_course_lock_dark)
            }
            // The listener is set again on every convert call, so it closes over the current item
            // rather than the one the recycled row held before.
            root.onClick {
                if (item.canPlay()) {
                    JDChapterDetailActivity.start(mContext, item.chapter_id)
                    // The host detail screen is flagged for refresh only when this adapter sits in
                    // that activity; in any other context the chapter page still opens but nothing
                    // is flagged.
                    if (mContext is JDCourseDetailActivity) {
                        (mContext as JDCourseDetailActivity).isRefresh = true
                    }
                } else {
                    QSToastUtil.show(R.string.jd_course_lock_toast)
                }
                // Tracking runs after either branch, so taps on locked rows are recorded too.
                trackItem(it, item)
            }
        }
    }

    private fun convertAudio(helper: BaseViewHolder, item: JDCatalogue) {
        helper.itemView.findBinding<JdCourseDetailCatalogueChapterItemAudioBinding>().apply {
            textItemAudioTitle.text = item.title
            // 是否学习 和 学习百分比
            setStudyProgress(textItemAudioStudyTag, item)
            setDate(courseDateView, imgAudioDate, item)
            // Audio rows add the downloaded badge, as video rows do and text rows do not.
            setCachedStatus(courseCachedView, item)
            setHomeworkStatus(textItemAudioTag, item)
            setLock(imgTextLock, courseTimeLockView, item)
            if (item.canPlay()) {
                imgItemAudioRight.setSkinSrc(R.drawable.jd_course_catalogue_audio_icon_card_audio, R.drawable.jd_course_catalogue_audio_icon_card_audio_dark)
            } else {
                imgItemAudioRight.setSkinSrc(R.drawable.jd_course_lock, R.drawable.jd_course_lock_dark)
            }
            root.onClick {
                if (item.canPlay()) {
                    JDChapterDetailActivity.start(mContext, item.chapter_id)
                    if (mContext is JDCourseDetailActivity) {
                        (mContext as JDCourseDetailActivity).isRefresh = true
                    }
                } else {
                    QSToastUtil.show(R.string.jd_course_lock_toast)
                }
                trackItem(it, item)
            }
        }
    }

    /**
     * Video rows load a cover image into the right-hand view and put the play or lock state on a
     * separate status icon.
     */
    private fun convertVideo(helper: BaseViewHolder, item: JDCatalogue) {
        helper.itemView.findBinding<JdCourseDetailCatalogueChapterItemVideoBinding>().apply {
            // A null title or image URL falls back to an empty string before binding.
            textItemVideoTitle.text = item.title ?: ""
            imgItemVideoRight.loadImage(item.image_url ?: "")
            setDate(courseDateView, imgVideoDate, item)
            setCachedStatus(courseCachedView, item)
            setHomeworkStatus(textItemVideoTag, item)
            setLock(imgTextLock, courseTimeLockView, item)
            // 状态
            if (item.canPlay()) {
                imgStatus.setSkinSrc(R.drawable.jd_course_video_play, R.drawable.jd_course_video_play_dark)
            } else {
                imgStatus.setSkinSrc(R.drawable.jd_course_lock, R.drawable.jd_course_lock_dark)
            }
            setStudyProgress(textItemVideoStudyTag, item)
            root.onClick {
                if (item.canPlay()) {
                    JDChapterDetailActivity.start(mContext, item.chapter_id)
                    if (mContext is JDCourseDetailActivity) {
                        (mContext as JDCourseDetailActivity).isRefresh = true
                    }
                } else {
                    QSToastUtil.show(R.string.jd_course_lock_toast)
                }
                trackItem(it, item)
            }
        }
    }

    /**
     * Only all_is_trail equal to true reports the click as "audition"; false or any other value
     * reports "formal_chapter". The Sensors tracker and the generic click tracker both receive the
     * same event name.
     */
    fun trackItem(it: View, item: JDCatalogue) {
        if (item.all_is_trail == true) {
            QSTrackerSensorsClick.trackButtonClick(it,"audition")
            QSTrackerClick.track(it,"audition")
        }else{
            QSTrackerSensorsClick.trackButtonClick(it,"formal_chapter")
            QSTrackerClick.track(it,"formal_chapter")
        }
    }

    /**
     * Progress comes from the locally stored user chapter record when one exists, and otherwise
     * from the server's chapter_progress. Example: a local record of 40 shows the tag with the
     * learning-percent string formatted with 40. No local record and chapter_progress 100 shows
     * the learned text. A value of 0 hides the tag.
     */
    private fun setStudyProgress(textView: TextView, item: JDCatalogue) {
        val chapter = JDUserChapter.get(item.chapter_id)
        val studyProgress = chapter?.studyProgress ?: item.chapter_progress

        if (studyProgress == 0){
            textView.visibility = View.GONE
            return
        }
        textView.visibility = View.VISIBLE
        if (studyProgress == 100) {
            textView.text = StringUtils.getString(R.string.jd_course_learned)
        } else {
            textView.text = StringUtils.getString(R.string.jd_course_learning_percent, studyProgress)
        }
    }

    /**
     * Both views start hidden, so text entries and trial audio or video entries end with no
     * duration shown. Only non-trial audio and video rows show media_time formatted by TimeUtil.
     */
    private fun setDate(textView: TextView, imgDateView: ImageView, item: JDCatalogue) {
        imgDateView.visibility = View.GONE
        textView.visibility = View.GONE
        when (item.media_type) {
            JDCatalogue.MEDIA_TYPE_TEXT -> {
                imgDateView.visibility = View.GONE
                textView.visibility = View.GONE
            }
            JDCatalogue.MEDIA_TYPE_AUDIO -> {
                if (!item.trial_chapter) {
                    imgDateView.visibility = View.VISIBLE
                    textView.visibility = View.VISIBLE
                    textView.text = TimeUtil.formatTimeByMillis(item.media_time)
                }
            }
            JDCatalogue.MEDIA_TYPE_VIDEO -> {
                if (!item.trial_chapter) {
                    imgDateView.visibility = View.VISIBLE
                    textView.visibility = View.VISIBLE
                    textView.text = TimeUtil.formatTimeByMillis(item.media_time)
                }
            }
        }
    }

    private fun setCachedStatus(textView: TextView, item: JDCatalogue) {
        // The download check runs only for trial chapters or unlocked ones; locked non-trial
        // chapters always hide the badge. The lookup pairs the chapter's media id with the current
        // user's filter value from JDUserHelper.
        if (item.trial_chapter || item.unlock_status) {
            // 本地缓存
            if (QSMediaItem.isDownloaded(
                            JDDataChapter.getMediaId(item.chapter_id),
                            JDUserHelper.get.userFilter()
                    )
            ) {
                textView.visibility = View.VISIBLE
                textView.text = StringUtils.getString(R.string.jd_course_cached)
            } else {
                textView.visibility = View.GONE
            }
        }else{
            textView.visibility = View.GONE
        }
    }

    private fun setHomeworkStatus(textView: QSSkinButtonView, item: JDCatalogue) {
        // Trial chapters show a trial label instead of homework state. Audio and video labels get
        // the formatted media_time appended, and an empty string is used if the formatter returns
        // null.
        if (item.trial_chapter){
            textView.visibility = View.VISIBLE
            when (item.media_type) {
                JDCatalogue.MEDIA_TYPE_TEXT -> {
                    textView.text = "试看"
                }
                JDCatalogue.MEDIA_TYPE_AUDIO -> {
                    textView.text = "试听" + (TimeUtil.formatTimeByMillis(item.media_time) ?: "")
                }
                JDCatalogue.MEDIA_TYPE_VIDEO -> {
                    textView.text = "试看" + (TimeUtil.formatTimeByMillis(item.media_time) ?: "")
                }
            }
        }else{
            // Non-trial chapters hide the label for the none status and show the homework text for
            // the other three statuses. Only the unfinished status also clears the label's
            // compound drawables.
            when (item.homework_status) {
                JDCatalogue.HOMEWORK_STATUS_NONE -> {
                    textView.visibility = View.GONE
                }
                JDCatalogue.HOMEWORK_STATUS_FINISHED -> {
                    textView.visibility = View.VISIBLE
                    textView.text = "作业"
                }
                JDCatalogue.HOMEWORK_STATUS_UNFINISHED -> {
                    textView.visibility = View.VISIBLE
                    textView.text = "作业"
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
                JDCatalogue.HOMEWORK_STATUS_TODO -> {
                    textView.visibility = View.VISIBLE
                    textView.text = "作业"
                }
            }
        }

        // Colors are applied after whichever label branch ran. Playable chapters get a tinted
        // background with matching text, and locked ones get a grey pair; both skins receive the
        // same text color.
        if (item.canPlay()) {
            textView.setBackgroundColor(Color.parseColor("#1AD6A75C"))
            textView.setSkinTextColor(0xFFD6A75C, 0xFFD6A75C)
        } else {
            textView.setBackgroundColor(Color.parseColor("#1A999999"))
            textView.setSkinTextColor(0xB2999999, 0xB2999999)
        }
    }

    /**
     * Unlocked chapters hide both the lock icon and the unlock text. Locked chapters using unlock
     * method 3 show the previous-chapter string. Other locked chapters show unlock_time_cn, or
     * hide both views when it is null or blank.
     */
    private fun setLock(imgTextLock: ImageView, courseTimeLockView: TextView, item: JDCatalogue) {
        if (!item.unlock_status) {
            // 章节是否解锁
            if (item.unlock_method == 3) { // 前序解锁
                courseTimeLockView.visibility = View.VISIBLE
                imgTextLock.visibility = View.VISIBLE
                courseTimeLockView.text = StringUtils.getString(R.string.jd_course_unlock_by_prev)
            } else {
                if (item.unlock_time_cn.isNullOrBlank()) {
                    courseTimeLockView.visibility = View.GONE
                    imgTextLock.visibility = View.GONE
                } else {
                    courseTimeLockView.visibility = View.VISIBLE
                    imgTextLock.visibility = View.VISIBLE
                    courseTimeLockView.text = item.unlock_time_cn
                }
            }
        } else {
            courseTimeLockView.visibility = View.GONE
            imgTextLock.visibility = View.GONE
        }
    }
}
