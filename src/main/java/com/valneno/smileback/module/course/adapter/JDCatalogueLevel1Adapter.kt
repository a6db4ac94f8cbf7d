/*
 * Shows a course's chapter list in a RecyclerView grid, with a different row layout for text,
 * audio and video chapters. Video rows sit two to a row, and every other row takes the full width.
 * convert sets the title colour and then hands off to a binder for the media type. Each binder
 * fills its status labels through shared helpers, which read purchase and expiry state from the
 * hosting JDCourseDetailActivity, and then sets up clicks that open the chapter or show a lock
 * toast. Audio rows also show the global player's state for the current chapter and can toggle
 * playback.
 */
package com.valneno.smileback.module.course.adapter

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.app.AppContext
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.common.utils.TimeUtil
import com.valneno.smileback.data.JDDataChapter
import com.valneno.smileback.data.JDUserChapter
import com.valneno.smileback.module.course.JDChapterDetailActivity
import com.valneno.smileback.module.course.JDCourseDetailActivity
import com.valneno.smileback.module.course.JDMediaHelper
import com.valneno.smileback.module.course.fragment.ChapterRecordListener
import com.valneno.smileback.module.course.model.JDCatalogue
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.media.QSMedia
import com.open.qskit.media.player.QSMediaItem
import com.open.qskit.media.player.QSMediaPlayer

/**
 * The context must be a JDCourseDetailActivity, because purchase, expiry and course id are read by
 * casting it. The adapter starts with no data and serves as its own SpanSizeLookup.
 */
class JDCatalogueLevel1Adapter(private val context: Context) :
    BaseMultiItemQuickAdapter<JDCatalogue, BaseViewHolder>(null), BaseQuickAdapter.SpanSizeLookup {

    /**
     * Horizontal padding for video cells, converted to pixels once. paddingParent goes on the
     * outer edge of a cell and paddingItem on the edge facing the neighbouring cell.
     */
    private val paddingParent = SizeUtils.dp2px(24f)
    private val paddingItem = SizeUtils.dp2px(6f)

    private val mRedColor = ColorUtils.getColor(R.color.course_price)
    /**
     * Colours are resolved once here, not on every bind. mLockColor marks chapters or controls
     * that are unavailable.
     */
    private val mLockColor = ColorUtils.getColor(R.color.main)
    private val mTitleDefaultColor = ColorUtils.getColor(R.color.title)
    private val mTextDefaultColor = ColorUtils.getColor(R.color.text)

    /**
     * Provides the last-studied chapter id that gets highlighted, and is cleared before a chapter
     * opens or audio toggles. When it is null, there is no highlight and nothing is cleared.
     */
    var chapterRecordListener: ChapterRecordListener? = null

    /**
     * Each layout is registered under the same constant that convert matches against media_type,
     * so a row's layout and its binder always agree.
     */
    init {
        addItemType(TEXT, R.layout.jd_course_item_catalogue_level1_text)
        addItemType(AUDIO, R.layout.jd_course_item_catalogue_level1_audio)
        addItemType(VIDEO, R.layout.jd_course_item_catalogue_level1_video)
        setSpanSizeLookup(this)
    }

    override fun convert(helper: BaseViewHolder, item: JDCatalogue?) {
        if (item == null) {
            return
        }
        val titleView = helper.getView<TextView>(R.id.course_title_view)
        titleView.text = item.title
        // Title colour follows three rules. Playable and equal to the last-studied chapter gives
        // red. Playable otherwise gives the default colour. Not playable gives the lock colour.
        if (item.canPlay()) {
            if (item.chapter_id == chapterRecordListener?.getLastChapterId()) {
                titleView.setTextColor(ColorUtils.getColor(R.color.red))
            } else {
                titleView.setTextColor(mTitleDefaultColor)
            }
        } else {
            titleView.setTextColor(mLockColor)
        }
        // A media_type outside 0 to 2 gets only its title and colour. No binder runs, so no click
        // handler is set.
        when (item.media_type) {
            TEXT -> {
                convertText(helper, item)
            }

            AUDIO -> {
                convertAudio(helper, item)
            }

            VIDEO -> {
                convertVideo(helper, item)
            }
        }
    }

    /**
     * Hidden unless the course is purchased. A still-locked chapter with unlock_method 3 shows the
     * unlock-by-previous text. Otherwise the row shows unlock_time, or hides the label when that
     * is null or blank.
     */
    private fun setDate(textView: TextView, item: JDCatalogue) {
        if (!hasPurchase()) {
            textView.visibility = View.GONE
        } else {
            if (item.unlock_status.not() && item.unlock_method == 3) {
                textView.visibility = View.VISIBLE
                textView.text = StringUtils.getString(R.string.jd_course_unlock_by_prev)
            } else {
                if (item.unlock_time.isNullOrBlank()) {
                    textView.visibility = View.GONE
                } else {
                    textView.visibility = View.VISIBLE
                    textView.text = item.unlock_time
                }
            }
        }
    }

    /**
     * Shown only for purchased courses on trial or unlocked chapters. Progress stored locally in
     * JDUserChapter takes priority over the server's chapter_progress. A value of 0 hides the
     * label, 100 shows the learned text, and any other value, such as 40, fills the percent string
     * with 40.
     */
    private fun setLearnedProgress(textView: TextView, item: JDCatalogue) {
        if (!hasPurchase()) {
            textView.visibility = View.GONE
        } else {
            if (!item.trial_chapter && !item.unlock_status) {
                textView.visibility = View.GONE
            } else {
                val userChapter = JDUserChapter.get(item.chapter_id)
                val studyProgress = userChapter?.studyProgress ?: item.chapter_progress
                if (studyProgress == 0) {
                    textView.visibility = View.GONE
                } else {
                    textView.visibility = View.VISIBLE
                    if (studyProgress == 100) {
                        textView.text = StringUtils.getString(R.string.jd_course_learned)
                    } else {
                        textView.text =
                            StringUtils.getString(R.string.jd_course_learning_percent, studyProgress)
                    }
                }
            }
        }
    }

    /**
     * Shown only when the chapter's media id counts as downloaded under the current user filter.
     * Purchase and trial or unlock must also hold, as in setLearnedProgress.
     */
    private fun setCachedStatus(textView: TextView, item: JDCatalogue) {
        if (!hasPurchase()) {
            textView.visibility = View.GONE
        } else {
            if (!item.trial_chapter && !item.unlock_status) {
                textView.visibility = View.GONE
            } else {
                if (QSMediaItem.isDownloaded(JDDataChapter.getMediaId(item.chapter_id), AppContext.getInstance().currentUserFilter)) {
                    textView.visibility = View.VISIBLE
                    textView.text = StringUtils.getString(R.string.jd_course_cached)
                } else {
                    textView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * homework_status 0 hides the label. 1 shows the finished icon, 2 shows no icon, and 3 shows
     * the warning icon. Any other value leaves the recycled view as an earlier binding left it.
     */
    private fun setHomeworkStatus(textView: TextView, item: JDCatalogue) {
        if (!hasPurchase()) {
            textView.visibility = View.GONE
        } else {
            when (item.homework_status) {
                0 -> {
                    textView.visibility = View.GONE
                }

                1 -> {
                    textView.visibility = View.VISIBLE
                    textView.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ResourceUtils.getDrawable(R.drawable.jd_course_task_finish),
                        null
                    )
                }

                2 -> {
                    textView.visibility = View.VISIBLE
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }

                3 -> {
                    textView.visibility = View.VISIBLE
                    textView.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ResourceUtils.getDrawable(R.drawable.jd_course_task_warning),
                        null
                    )
                }
            }
        }
    }

    /**
     * Throws ClassCastException if the adapter was built with any context other than
     * JDCourseDetailActivity. isExpired below behaves the same way.
     */
    private fun hasPurchase(): Boolean {
        return (context as JDCourseDetailActivity).hasPurchase()
    }

    private fun isExpired(): Boolean {
        return (context as JDCourseDetailActivity).isExpired()
    }

    private fun convertText(helper: BaseViewHolder, item: JDCatalogue) {
        val dateView = helper.getView<TextView>(R.id.course_date_view)
        setDate(dateView, item)
        val learnedProgressView = helper.getView<TextView>(R.id.course_learned_progress_view)
        setLearnedProgress(learnedProgressView, item)
        val taskView = helper.getView<TextView>(R.id.course_task_view)
        setHomeworkStatus(taskView, item)
        val pointsView = helper.getView<ImageView>(R.id.course_points_view)
        val pointsTextView = helper.getView<TextView>(R.id.course_points_text_view)
        val lockView = helper.getView<View>(R.id.course_lock_view)
        val lockTextView = helper.getView<View>(R.id.course_lock_text_view)

        // Lock icon and text appear only for chapters that cannot play. The points icon and text
        // switch between the default and lock tints.
        if (item.canPlay()) {
            lockView.visibility = View.GONE
            lockTextView.visibility = View.GONE
            pointsView.imageTintList = ColorStateList.valueOf(mTextDefaultColor)
            pointsTextView.setTextColor(mTextDefaultColor)
        } else {
            lockView.visibility = View.VISIBLE
            lockTextView.visibility = View.VISIBLE
            pointsView.imageTintList = ColorStateList.valueOf(mLockColor)
            pointsTextView.setTextColor(mLockColor)
        }

        // The click listener is set again on every bind so that it captures this row's item rather
        // than one from an earlier binding.
        helper.itemView.setOnClickListener {
            if (item.canPlay()) {
                chapterRecordListener?.clearRecord()
                JDChapterDetailActivity.start(context as Activity, item.chapter_id)
            } else {
                UIUtils.makeToast(context, R.string.jd_course_lock_toast)
            }
        }
    }

    private fun convertAudio(helper: BaseViewHolder, item: JDCatalogue) {
        val dateView = helper.getView<TextView>(R.id.course_date_view)
        setDate(dateView, item)
        val learnedProgressView = helper.getView<TextView>(R.id.course_learned_progress_view)
        setLearnedProgress(learnedProgressView, item)
        val cachedView = helper.getView<TextView>(R.id.course_cached_view)
        setCachedStatus(cachedView, item)
        val taskView = helper.getView<TextView>(R.id.course_task_view)
        setHomeworkStatus(taskView, item)
        val pointsView = helper.getView<ImageView>(R.id.course_points_view)
        val pointsTextView = helper.getView<TextView>(R.id.course_points_text_view)
        val lockView = helper.getView<ImageView>(R.id.course_lock_view)
        val lockTextView = helper.getView<TextView>(R.id.course_lock_text_view)

        // For a playable audio chapter, audioPlay sets the play button from the player state. A
        // non-trial chapter in an expired course then has that button tinted in the lock colour.
        if (item.canPlay()) {
            pointsView.imageTintList = ColorStateList.valueOf(mTextDefaultColor)
            pointsTextView.setTextColor(mTextDefaultColor)
            lockTextView.setTextColor(mTextDefaultColor)
            audioPlay(helper, item)

            if (!item.trial_chapter && isExpired()) {
                // 课程已过期, 非试听课
                lockView.imageTintList = ColorStateList.valueOf(mLockColor)
                lockTextView.setTextColor(mLockColor)
            }
        } else {
            pointsView.imageTintList = ColorStateList.valueOf(mLockColor)
            pointsTextView.setTextColor(mLockColor)
            // The lock drawable and text replace whatever icon and label the player state left on
            // a recycled row.
            lockView.setImageResource(R.drawable.jd_course_lock)
            lockTextView.setTextColor(mLockColor)
            lockTextView.setText(R.string.jd_course_lock)
        }

        helper.itemView.setOnClickListener {
            if (item.canPlay()) {
                chapterRecordListener?.clearRecord()
                JDChapterDetailActivity.start(context as Activity, item.chapter_id)
            } else {
                UIUtils.makeToast(context, R.string.jd_course_lock_toast)
            }
        }
        // This listener toggles audio only when the chapter is playable and is either a trial or
        // in an unexpired course. A playable non-trial chapter in an expired course does nothing,
        // and a locked chapter shows the lock toast.
        val listener = View.OnClickListener {
            if (item.canPlay()) {
                if (item.trial_chapter || isExpired().not()) {
                    // 试听课 || 没过期
                    chapterRecordListener?.clearRecord()
                    JDMediaHelper.toggleCourseAudio(
                        (context as JDCourseDetailActivity).courseId, item.chapter_id
                    )
                }
            } else {
                UIUtils.makeToast(context, R.string.jd_course_lock_toast)
            }
        }
        // The icon and label share one listener. Because these child views take the touch, tapping
        // them starts audio instead of opening the chapter page.
        helper.getView<View>(R.id.course_lock_view).setOnClickListener(listener)
        helper.getView<View>(R.id.course_lock_text_view).setOnClickListener(listener)

    }

    private fun convertVideo(helper: BaseViewHolder, item: JDCatalogue) {
        // Padding mirrors by grid column: left-column videos get 24dp on the left and 6dp on the
        // right, right-column videos the reverse. The column comes from the run of videos before
        // this one since the last full-width row.
        if (videoColumn(helper.adapterPosition - headerLayoutCount) == 0) {
            helper.itemView.setPadding(
                paddingParent,
                helper.itemView.paddingTop,
                paddingItem,
                helper.itemView.paddingBottom
            )
        } else {
            helper.itemView.setPadding(
                paddingItem,
                helper.itemView.paddingTop,
                paddingParent,
                helper.itemView.paddingBottom
            )
        }

        // Status labels come after the padding and are built in the same order as in the audio
        // row, with the cached label added.
        val dateView = helper.getView<TextView>(R.id.course_date_view)
        setDate(dateView, item)
        val learnedProgressView = helper.getView<TextView>(R.id.course_learned_progress_view)
        setLearnedProgress(learnedProgressView, item)
        val cachedView = helper.getView<TextView>(R.id.course_cached_view)
        setCachedStatus(cachedView, item)
        val taskView = helper.getView<TextView>(R.id.course_task_view)
        setHomeworkStatus(taskView, item)

        val imageView = helper.getView<ImageView>(R.id.course_image_view)
        // The cover loads from the chapter's image URL, showing the shared placeholder until the
        // image arrives.
        Glide.with(imageView).load(JDNetwork.getImageURL(item.image_url))
            .placeholder(UIUtils.PLACEHOLDER).into(imageView)
        // The duration is formatted from media_time in milliseconds and shown only when the
        // chapter can play. Otherwise the lock overlay takes its place.
        if (item.canPlay()) {
            helper.getView<View>(R.id.course_lock_view).visibility = View.GONE
            helper.getView<View>(R.id.course_time_view).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.course_time_view).text =
                TimeUtil.formatTimeByMillis(item.media_time)
        } else {
            helper.getView<View>(R.id.course_lock_view).visibility = View.VISIBLE
            helper.getView<View>(R.id.course_time_view).visibility = View.GONE
        }

        helper.itemView.setOnClickListener {
            if (item.canPlay()) {
                chapterRecordListener?.clearRecord()
                JDChapterDetailActivity.start(context as Activity, item.chapter_id)
            } else {
                UIUtils.makeToast(context, R.string.jd_course_lock_toast)
            }
        }
    }

    /**
     * Counts how many VIDEO items come directly before this data position and returns the parity.
     * For the data [TEXT, VIDEO, VIDEO, VIDEO], position 2 has a run of 1, so it is column 1.
     * Position 3 has a run of 2, so it is column 0, starting a new grid row. The loop stops at
     * index 0 and at the first item that is not a video.
     */
    private fun videoColumn(position: Int): Int {
        var run = 0
        while (position - run > 0 && getItem(position - run - 1)?.media_type == VIDEO) {
            run++
        }
        return run % 2
    }

    /**
     * The global player status is used only when this chapter is the one JDMediaHelper is
     * currently playing. Every other row treats the player as idle and shows the play or trial
     * label.
     */
    private fun audioPlay(helper: BaseViewHolder, item: JDCatalogue) {
        var status = QSMediaPlayer.Status.None
        if (JDMediaHelper.isCurrentCourse(
                (context as JDCourseDetailActivity).courseId, item.chapter_id
            )
        ) {
            status = QSMedia.status
        }

        val state: Int
        val background: Int
        // Play gives playing and Buffer gives loading. None and any other status fall back to the
        // trial label for trial chapters or the plain play label otherwise.
        when (status) {
            QSMediaPlayer.Status.None -> {
                state =
                    if (item.trial_chapter) R.string.jd_course_audio_trial else R.string.jd_course_audio_play
                background = R.drawable.jd_course_audio_play
            }

            QSMediaPlayer.Status.Play -> {
                state = R.string.jd_course_audio_playing
                background = R.drawable.jd_course_audio_playing
            }

            QSMediaPlayer.Status.Buffer -> {
                state = R.string.jd_course_audio_loading
                background = R.drawable.audio_loading
            }

            else -> {
                state =
                    if (item.trial_chapter) R.string.jd_course_audio_trial else R.string.jd_course_audio_play
                background = R.drawable.jd_course_audio_play
            }
        }
        val lockView = helper.getView<ImageView>(R.id.course_lock_view)
        // The icon is loaded through Glide so that it replaces any earlier request or image on
        // this recycled view.
        Glide.with(lockView).load(background).into(lockView)
        helper.setText(R.id.course_lock_text_view, StringUtils.getString(state))
    }

    /**
     * The grid has two spans, so a video cell takes one span and two videos share a row. Text
     * rows, audio rows and positions with no item take both spans. This is the pairing that
     * videoColumn follows.
     */
    override fun getSpanSize(gridLayoutManager: GridLayoutManager, position: Int): Int {
        val item = getItem(position)
        return if (item == null) {
            2
        } else {
            if (item.media_type == VIDEO) {
                1
            } else {
                2
            }
        }
    }

    /**
     * These values are compared with media_type and also serve as the item types registered in
     * init.
     */
    companion object {
        private const val TEXT = 0
        private const val AUDIO = 1
        private const val VIDEO = 2
    }

}
