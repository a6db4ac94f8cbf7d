/*
 * Binds each entry of a course's chapter catalogue to one of three row layouts: text, audio or
 * video. Each row gets a title colour, duration, study progress, download status, a trial or
 * homework badge and lock hints. convert styles the title and hands off to convertText,
 * convertAudio or convertVideo. These share the same setters, then attach click handlers that open
 * the chapter screen or show a lock toast and report a trial event. Purchase state, expiry, course
 * id and tracking upload are all read by casting the context to JDCourseDetailActivity, so the
 * adapter can only be hosted by that activity.
 */
package com.valneno.smileback.course.detail.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.old_library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.consult.detail.bean.JDCourseUpdateTrackData
import com.valneno.smileback.R
import com.valneno.smileback.app.JDMediaListener
import com.valneno.smileback.common.utils.TimeUtil
import com.valneno.smileback.course.detail.JDChapterDetailActivity
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.course.detail.fragment.ChapterRecordListener
import com.valneno.smileback.course.detail.model.JDCatalogue
import com.valneno.smileback.data.JDDataChapter
import com.valneno.smileback.data.JDUserChapter
import com.valneno.smileback.main.JDMediaHelper
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.loadImage
import com.open.qskit.media.QSMedia
import com.open.qskit.media.player.QSMediaItem
import com.open.qskit.media.player.QSMediaPlayer
import com.open.qskit.skin.view.QSSkinButtonView
import com.open.qskit.skin.view.QSSkinImageView
import com.open.qskit.utils.DoubleUtils
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.skin
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * The constructor context must be a JDCourseDetailActivity and must also be an Activity for
 * navigation. hasPurchase, isExpired, audioPlay and the click handlers cast it, so any other host
 * throws ClassCastException on the first bind or click.
 */
class JDCatalogueLevel1Adapter(private val context: Context) : BaseMultiItemQuickAdapter<JDCatalogue, BaseViewHolder>(null) {

    /**
     * Optional hook giving the last studied chapter id for the title highlight; when it is unset,
     * the clearRecord calls before navigation or playback are skipped.
     */
    var chapterRecordListener: ChapterRecordListener? = null
    /**
     * The type numbers here match the media_type branches used in convert and setDate: 0 text, 1
     * audio, 2 video.
     */
    init {
        //绑定 layout 与 type
        addItemType(0, R.layout.jd_course_item_catalogue_level1_text)
        addItemType(1, R.layout.jd_course_item_catalogue_level1_audio)
        addItemType(2, R.layout.jd_course_item_catalogue_level1_video)
    }

    override fun convert(helper: BaseViewHolder, item: JDCatalogue?) {
        // A null item leaves the recycled row as it was bound before.
        item ?: return
        // 标题
        var titleView = helper.getView<TextView>(R.id.course_title_view)
        val imgLastView = helper.getView<ImageView>(R.id.imgLast)
        titleView.text = item.title
        // Three title states: a playable last-studied chapter is red, with the marker shown only
        // when purchased; another playable chapter uses the skin colour; a non-playable one is
        // gray. Every branch sets the marker's visibility because rows are recycled.
        if (item.canPlay()) {
            if (item.chapter_id == chapterRecordListener?.getLastChapterId()) {
                titleView.setTextColor(Color.parseColor("#E64C4C"))
                if (hasPurchase()) {
                    imgLastView.visibility = View.VISIBLE
                } else {
                    imgLastView.visibility = View.GONE
                }
            } else {
                titleView.skin { textColor(R.attr.jd_skin_course_detail_title) }
                imgLastView.visibility = View.GONE
            }
        } else {
            titleView.setTextColor(ColorUtils.getColor(R.color.course_main_text_gray))
            imgLastView.visibility = View.GONE
        }
        // A media_type outside 0–2 gets only the title styling above and no click handlers from
        // this pass.
        when (item.media_type) {
            0 -> {
                convertText(helper, item)
            }
            1 -> {
                convertAudio(helper, item)
            }
            2 -> {
                convertVideo(helper, item)
            }
        }
    }

    /**
     * Both views are hidden first, so only audio or video chapters that are not trials show a
     * duration. Trial chapters carry their duration in the badge from setHomeworkStatus instead.
     */
    private fun setDate(textView: TextView, imgDateView: ImageView, item: JDCatalogue) {
        imgDateView.visibility = View.GONE
        textView.visibility = View.GONE
        when (item.media_type) {
            0 -> {
                imgDateView.visibility = View.GONE
                textView.visibility = View.GONE
            }
            1 -> {
                if (item.trial_chapter) {
                } else {
                    imgDateView.visibility = View.VISIBLE
                    textView.visibility = View.VISIBLE
                    textView.text = TimeUtil.formatTimeByMillis(item.media_time)
                }
            }
            2 -> {
                if (item.trial_chapter) {
                } else {
                    imgDateView.visibility = View.VISIBLE
                    textView.visibility = View.VISIBLE
                    textView.text = TimeUtil.formatTimeByMillis(item.media_time)
                }
            }
        }
    }

    /**
     * Progress is shown only for purchased courses, and then only for trial chapters or unlocked
     * ones; locked chapters stay hidden even if progress is stored.
     */
    private fun setLearnedProgress(textView: TextView, item: JDCatalogue) {
        if (!hasPurchase()) {
            textView.visibility = View.GONE
            return
        }
        if (!item.trial_chapter) {
            if (!item.unlock_status) {
                textView.visibility = View.GONE
                return
            }
        }
        val userChapter = JDUserChapter.get(item.chapter_id)
        // The locally stored study record wins over the server value. For example, local 45
        // against server 0 shows the percent text with 45; with no local record, chapter_progress
        // is used.
        val progress = userChapter?.studyProgress ?: item.chapter_progress
        // 0 hides the label, 100 shows the finished text, and any other value is formatted into
        // the percent string.
        if (progress == 0) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            if (progress == 100) {
                textView.text = StringUtils.getString(R.string.jd_course_learned)
            } else {
                textView.text = StringUtils.getString(R.string.jd_course_learning_percent, progress)
            }
        }
    }

    /**
     * Uses the same purchase and unlock gate as setLearnedProgress, then asks the media layer
     * whether this chapter's media id is downloaded for the current user's filter.
     */
    private fun setCachedStatus(textView: TextView, item: JDCatalogue) {
        if (!hasPurchase()) {
            textView.visibility = View.GONE
            return
        }
        if (!item.trial_chapter) {
            if (!item.unlock_status) {
                textView.visibility = View.GONE
                return
            }
        }
        if (QSMediaItem.isDownloaded(JDDataChapter.getMediaId(item.chapter_id), JDUserHelper.get.userFilter())) {
            textView.visibility = View.VISIBLE
            textView.text = StringUtils.getString(R.string.jd_course_cached)
        } else {
            textView.visibility = View.GONE
        }
    }

    /**
     * Badge text depends on purchase first. Unpurchased courses label only trial chapters.
     * Purchased courses label trial chapters the same way, except text reads 试读 instead of 试看, and
     * show a homework label for other chapters according to homework_status.
     */
    private fun setHomeworkStatus(textView: QSSkinButtonView, item: JDCatalogue) {
        val hasPurchase = hasPurchase()
        if (!hasPurchase) {
            if (item.trial_chapter) {
                textView.visibility = View.VISIBLE
                when (item.media_type) {
                    0 -> {
                        textView.text = "试看"
                    }
                    1 -> {
                        // When the duration formatter returns null, the label is just the prefix,
                        // with nothing appended.
                        textView.text = "试听" + (TimeUtil.formatTimeByMillis(item.media_time) ?: "")
                    }
                    2 -> {
                        textView.text = "试看" + (TimeUtil.formatTimeByMillis(item.media_time) ?: "")
                    }
                }
            } else {
                textView.visibility = View.GONE
            }
        } else {
            if (item.trial_chapter) {
                textView.visibility = View.VISIBLE
                when (item.media_type) {
                    0 -> {
                        textView.text = "试读"
                    }
                    1 -> {
                        textView.text = "试听" + (TimeUtil.formatTimeByMillis(item.media_time) ?: "")
                    }
                    2 -> {
                        textView.text = "试看" + (TimeUtil.formatTimeByMillis(item.media_time) ?: "")
                    }
                }
            } else {
                // Status 0 hides the badge; 1, 2 and 3 all show the same label, and 2 also drops
                // the button's icon. Any other value leaves the visibility from the previous
                // binding.
                when (item.homework_status) {
                    0 -> {
                        textView.visibility = View.GONE
                    }
                    1 -> {
                        textView.visibility = View.VISIBLE
                        textView.text = "作业"
                    }
                    2 -> {
                        textView.visibility = View.VISIBLE
                        textView.text = "作业"
                        //隐藏按钮图标
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    }
                    3 -> {
                        textView.visibility = View.VISIBLE
                        textView.text = "作业"
                    }
                }
            }
        }
        // The colours are applied whatever the visibility decided above: gold tones for playable
        // chapters and gray for locked ones.
        if (item.canPlay()) {
            textView.setBackgroundColor(Color.parseColor("#1AD6A75C"))
            textView.setSkinTextColor(0xFFD6A75C, 0xFFD6A75C)
        } else {
            textView.setBackgroundColor(Color.parseColor("#1A999999"))
            textView.setSkinTextColor(0xB2999999, 0xB2999999)
        }
    }

    /**
     * Purchase state lives on the hosting activity, so every row reads it afresh on each bind
     * rather than caching it in the adapter.
     */
    private fun hasPurchase(): Boolean {
        return (context as JDCourseDetailActivity).hasPurchase()
    }

    private fun isExpired(): Boolean {
        return (context as JDCourseDetailActivity).isExpired()
    }

    //数据类别0 文章，1 mp3，2 mp4
    private fun convertText(helper: BaseViewHolder, item: JDCatalogue) {
        // The text layout reuses the shared setters but has no cached-status view, since only
        // audio and video can be downloaded.
        val dateView = helper.getView<TextView>(R.id.course_date_view)
        val imgTextDateView = helper.getView<ImageView>(R.id.imgTextDate)
        setDate(dateView, imgTextDateView, item)

        val learnedView = helper.getView<TextView>(R.id.course_learned_progress_view_text)
        setLearnedProgress(learnedView, item)

        val qsSkinButtonView = helper.getView<QSSkinButtonView>(R.id.course_task_view)
        setHomeworkStatus(qsSkinButtonView, item)

        val imgTextLockView = helper.getView<ImageView>(R.id.imgTextLock)
        val courseTimeLockView = helper.getView<TextView>(R.id.courseTimeLockView)
        setLock(imgTextLockView, courseTimeLockView, item)

        // For text rows this icon is an enter arrow when playable and a lock otherwise; it has no
        // click handler of its own here.
        val lockView = helper.getView<QSSkinImageView>(R.id.course_lock_view)
        if (item.canPlay()) {
            lockView.setSkinSrc(R.drawable.jd_course_text_enter, R.drawable.jd_course_text_enter_dark)
        } else {
            lockView.setSkinSrc(R.drawable.jd_course_lock, R.drawable.jd_course_lock_dark)
        }
        // The divider is hidden on the first row so the list does not start with a line.
        helper.setVisible(R.id.course_line_view, helper.adapterPosition != 0)
        helper.itemView.setOnClickListener { view ->
            if (DoubleUtils.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return@setOnClickListener
            }
            // Playable chapters clear the recorded last position and open the chapter screen;
            // locked ones only show a toast.
            if (item.canPlay()) {
                chapterRecordListener?.clearRecord()
                JDChapterDetailActivity.start(context as Activity, item.chapter_id)
            } else {
                QSToastUtil.show(R.string.jd_course_lock_toast)
            }
            // The trial event is sent for locked taps as well; updateTrialTrack itself filters to
            // unpurchased trial chapters.
            updateTrialTrack(item)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * Lock hints appear only for purchased courses whose chapter is still locked. unlock_method 3
     * shows the unlock-by-previous text; other methods show unlock_time_cn, or nothing when it is
     * blank.
     */
    private fun setLock(imgTextLock: ImageView, courseTimeLockView: TextView, item: JDCatalogue) {
        if (!hasPurchase()) {
            courseTimeLockView.visibility = View.GONE
            imgTextLock.visibility = View.GONE
            return
        }
        if (item.unlock_status) {
            courseTimeLockView.visibility = View.GONE
            imgTextLock.visibility = View.GONE
        } else {
            if (item.unlock_method == 3) {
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
        }
    }

    //数据类别0 文章，1 mp3，2 mp4
    private fun convertAudio(helper: BaseViewHolder, item: JDCatalogue) {
        val dateView = helper.getView<TextView>(R.id.course_date_view)
        val imgAudioDateView = helper.getView<ImageView>(R.id.imgAudioDate)
        setDate(dateView, imgAudioDateView, item)

        val learnedView = helper.getView<TextView>(R.id.course_learned_progress_view_audio)
        setLearnedProgress(learnedView, item)

        // Audio rows also show whether the chapter is downloaded.
        val cachedView = helper.getView<TextView>(R.id.course_cached_view)
        setCachedStatus(cachedView, item)

        val qsSkinButtonView = helper.getView<QSSkinButtonView>(R.id.course_task_view)
        setHomeworkStatus(qsSkinButtonView, item)

        val imgTextLockView = helper.getView<ImageView>(R.id.imgTextLock)
        val courseTimeLockView = helper.getView<TextView>(R.id.courseTimeLockView)
        setLock(imgTextLockView, courseTimeLockView, item)

        helper.setVisible(R.id.course_line_view, helper.adapterPosition != 0)
        val lockView = helper.getView<QSSkinImageView>(R.id.course_lock_view)
        // A playable row's icon reflects live playback state through audioPlay; a locked row shows
        // the lock drawable.
        if (item.canPlay()) {
            audioPlay(helper, item)
        } else {
            lockView.setSkinSrc(R.drawable.jd_course_lock, R.drawable.jd_course_lock_dark)
        }

        // The row body opens the chapter screen, while the icon gets its own listener below.
        // Because the icon consumes its own taps, tapping it toggles playback instead of
        // navigating.
        helper.itemView.setOnClickListener { view ->
            if (DoubleUtils.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return@setOnClickListener
            }
            if (item.canPlay()) {
                chapterRecordListener?.clearRecord()
                JDChapterDetailActivity.start(context as Activity, item.chapter_id)
            } else {
                QSToastUtil.show(R.string.jd_course_lock_toast)
            }
            updateTrialTrack(item)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // No double-click guard here. A playable non-trial chapter on an expired course is ignored
        // apart from tracking, while trial chapters still play after expiry.
        val lockViewClick = View.OnClickListener { view ->
            if (item.canPlay()) {
                if (!item.trial_chapter) {
                    if (isExpired()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                        return@OnClickListener
                    }
                }
                // The source label is set before toggling so the media listener can attribute this
                // playback to the catalogue button.
                JDMediaListener.playButton = "目录播放按钮"
                chapterRecordListener?.clearRecord()
                //点击音频后的操作
                val courseId = (context as JDCourseDetailActivity).courseId
                // Toggling uses the course id together with the chapter id, which is the same pair
                // audioPlay checks to decide whether this row is the current media.
                JDMediaHelper.toggleCourseAudio(courseId, item.chapter_id)
            } else {
                QSToastUtil.show(R.string.jd_course_lock_toast)
            }
            updateTrialTrack(item)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        helper.getView<View>(R.id.course_lock_view).setOnClickListener(lockViewClick)
    }

    //数据类别0 文章，1 mp3，2 mp4
    private fun convertVideo(helper: BaseViewHolder, item: JDCatalogue) {
        // Video rows follow the same pattern as audio but show a thumbnail, and the icon has no
        // separate play handler, so any tap opens the chapter screen.
        val position = helper.adapterPosition
        val dateView = helper.getView<TextView>(R.id.course_date_view)
        val imgVideoDateView = helper.getView<ImageView>(R.id.imgVideoDate)
        setDate(dateView, imgVideoDateView, item)

        val learnedView = helper.getView<TextView>(R.id.course_learned_progress_view)
        setLearnedProgress(learnedView, item)

        val cachedView = helper.getView<TextView>(R.id.course_cached_view)
        setCachedStatus(cachedView, item)

        val qsSkinButtonView = helper.getView<QSSkinButtonView>(R.id.course_task_view)
        setHomeworkStatus(qsSkinButtonView, item)

        val imgTextLockView = helper.getView<ImageView>(R.id.imgTextLock)
        val courseTimeLockView = helper.getView<TextView>(R.id.courseTimeLockView)
        setLock(imgTextLockView, courseTimeLockView, item)

        helper.setVisible(R.id.course_line_view, helper.adapterPosition != 0)
        //加载图片
        val imageView = helper.getView<ImageView>(R.id.course_image_view)
        // The thumbnail is loaded on every bind so a recycled row never keeps another chapter's
        // image.
        imageView.loadImage(item.image_url)
        val lockView = helper.getView<QSSkinImageView>(R.id.course_lock_view)
        // A play icon for playable chapters and a lock for the rest; the icon itself has no
        // separate listener here.
        if (item.canPlay()) {
            lockView.setSkinSrc(R.drawable.jd_course_video_play, R.drawable.jd_course_video_play_dark)
        } else {
            lockView.setSkinSrc(R.drawable.jd_course_lock, R.drawable.jd_course_lock_dark)
        }

        helper.itemView.setOnClickListener { view ->
            if (DoubleUtils.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return@setOnClickListener
            }
            if (item.canPlay()) {
                chapterRecordListener?.clearRecord()
                JDChapterDetailActivity.start(context as Activity, item.chapter_id)
            } else {
                QSToastUtil.show(R.string.jd_course_lock_toast)
            }
            updateTrialTrack(item)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * The player's status counts only when this row's course and chapter are the current media;
     * otherwise it is treated as None. So if another chapter is playing, this row shows the static
     * audio icon.
     */
    private fun audioPlay(helper: BaseViewHolder, item: JDCatalogue) {
        val courseId = (context as JDCourseDetailActivity).courseId
        val status = if (JDMediaHelper.isCurrentCourse(courseId, item.chapter_id)) {
            QSMedia.getStatus()
        } else {
            QSMediaPlayer.Status.None
        }
        val lockView = helper.getView<QSSkinImageView>(R.id.course_lock_view)
        // Buffer shows the loading image and Play the animated playing image, both with the extra
        // true flag. Every other status, pause included, falls back to the static card icon.
        when (status) {
            QSMediaPlayer.Status.Buffer -> {
                lockView.setSkinSrc(R.drawable.audio_loading, R.drawable.audio_loading, true)
            }
            QSMediaPlayer.Status.Play -> {
                lockView.setSkinSrc(R.drawable.jd_course_gif_playing_light, R.drawable.jd_course_gif_playing, true)
            } else -> {
                lockView.setSkinSrc(R.drawable.jd_course_catalogue_audio_icon_card_audio, R.drawable.jd_course_catalogue_audio_icon_card_audio_dark)
            }
        }
    }

    /**
     * 试看埋点
     */
    private fun updateTrialTrack(item: JDCatalogue) {
        // This reads the base adapter's mContext rather than the constructor context, and casts it
        // the same way. The event is uploaded only for trial chapters of an unpurchased course,
        // keyed by chapter id.
        val activity = mContext as JDCourseDetailActivity
        if (item.trial_chapter && !hasPurchase()) {
            activity.uploadCourseTrack(JDCourseUpdateTrackData().apply {
                objectId = item.chapter_id
                eventKey = "courseAuditionAction"
            })
        }
    }


}
