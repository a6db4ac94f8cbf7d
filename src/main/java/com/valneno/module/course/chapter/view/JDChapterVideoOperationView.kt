/*
 * Builds a panel for a course player that shows the current media item's title and buttons that
 * jump to the previous or next chapter. initCourse must run first: it stores the video view,
 * course id, chapter-change callback and the course's chapter list. refreshUI then reads
 * QSMedia.currentItem, finds the chapter whose id equals the item's tag, and rebuilds both buttons
 * from that chapter's neighbours. Clicking a locked neighbour only shows a toast. An unlocked Rich
 * chapter is passed to the callback, and any other unlocked chapter is loaded into the stored
 * video view.
 */
package com.valneno.module.course.chapter.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.valneno.module.media.view.JDVideoView
import com.valneno.smileback.R
import com.valneno.smileback.common.track.JDTrackPlayerOperation
import com.valneno.smileback.data.JDDataChapter
import com.valneno.smileback.data.JDDataCourse
import com.valneno.smileback.main.JDMediaHelper
import com.open.qskit.extension.onClick
import com.open.qskit.media.QSMedia
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.skin.view.QSSkinLinearLayout
import com.open.qskit.skin.view.QSSkinTextView
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

/**
 * The default attrs value lets the view be created from code with only a Context as well as
 * inflated from XML.
 */
class JDChapterVideoOperationView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    //视频
    private var courseVideoView: JDVideoView? = null

    //课程ID
    private var courseId: String? = null

    //点击章节
    private var chapterChangeListener: ((chapterId: String) -> Unit)? = null

    //章节信息
    private var chapters: List<JDDataChapter>? = null

    /**
     * The layout is inflated with this view as its root, so every findViewById below finds the
     * layout's ids directly on this view.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.jd_chapter_view_video_operation, this)
    }

    /**
     * The chapter list is read from JDDataCourse once here; a null course or a missing chapterList
     * leaves chapters null, and refreshUI then returns early. The tracker call attaches a
     * "ServerAction" event to this view, tagged with the catalogue-icon section name.
     */
    fun initCourse(
        courseVideoView: JDVideoView?,
        courseId: String?,
        chapterChangeListener: (chapterId: String) -> Unit
    ) {
        this.courseId = courseId
        this.courseVideoView = courseVideoView
        this.chapterChangeListener = chapterChangeListener
        this.chapters = JDDataCourse.get(courseId)?.chapterList
        QSTrackerSensorsClick.track(this, "ServerAction") {
            put("section_name", listOf("coursecatalog_icon"))
        }
    }

    /**
     * Returns without changes while the view is not visible, before initCourse has supplied
     * chapters, or when no media item is current.
     */
    fun refreshUI() {
        if (visibility != View.VISIBLE) {
            return
        }
        val chapters = chapters ?: return
        val currentItem = QSMedia.currentItem ?: return
        val currentChapterId = currentItem.tag
        //标题
        findViewById<QSSkinTextView>(R.id.operation_title_view).text = currentItem.title
        //下一章 上一章
        var previous: JDDataChapter? = null
        var next: JDDataChapter? = null
        var chapterIndex = -1
        // forEachIndexed cannot break, so the labeled run block lets return@loop stop at the first
        // matching id.
        run loop@{
            chapters.forEachIndexed { index, jdChapter ->
                if (jdChapter.id == currentChapterId) {
                    chapterIndex = index
                    return@loop
                }
            }
        }
        // Example: with ids [a, b, c] and tag b, the index is 1, so previous is a and next is c.
        // With tag a, getOrNull(-1) gives previous null and next is b. If no id matches, the index
        // stays -1 and both stay null.
        if (chapterIndex >= 0) {
            previous = chapters.getOrNull(chapterIndex - 1)
            next = chapters.getOrNull(chapterIndex + 1)
        }
        val isDarkSkin = QSSkinManager.isDarkSkin(context)
        //上一章,下一章 显示/隐藏
        if (previous != null) {
            val pre = previous
            // The unlock state is captured at refresh time, so the click handler below acts on
            // this value until refreshUI runs again.
            val unlock = pre.isUnlock
            findViewById<QMUIConstraintLayout>(R.id.operation_previous_view).visibility =
                View.VISIBLE
            findViewById<TextView>(R.id.operation_previous_des_view).text = pre.title
            // The label text colour uses one colour pair for a locked chapter and another for an
            // unlocked one, set the same for light and dark skins.
            if (!unlock) {
                findViewById<QSSkinTextView>(R.id.operation_previous_text_view).setSkinTextColor(
                    lightColor = 0xB3999999,
                    darkColor = 0xB3999999
                )
            } else {
                findViewById<QSSkinTextView>(R.id.operation_previous_text_view).setSkinTextColor(
                    lightColor = 0xFF171D33,
                    darkColor = 0xFF171D33
                )
            }
            findViewById<TextView>(R.id.operation_previous_des_view).setTextColor(
                Color.parseColor(
                    if (unlock) "#191919" else "#B3999999"
                )
            )
            // Each refresh installs a fresh click handler that closes over this refresh's chapter
            // and unlock flag.
            findViewById<QMUIConstraintLayout>(R.id.operation_previous_view).onClick {
                JDTrackPlayerOperation.trackVideo(context, "上一章")
                if (!unlock) {
                    QSToastUtil.show("该章节还未解锁")
                } else if (pre.type == JDDataCourse.Type.Rich.ordinal) {
                    // For Rich chapters, playback is stopped before the host is told to switch, so
                    // the host receives the chapter id with no media playing.
                    QSMedia.stop()
                    // Throws if the chapter's id is null.
                    chapterChangeListener?.invoke(pre.id!!)
                } else {
                    // Nothing happens if no video view was supplied to initCourse.
                    courseVideoView?.let { JDMediaHelper.prepareCourseVideo(it, courseId, pre.id) }
                }
            }
        } else {
            findViewById<QMUIConstraintLayout>(R.id.operation_previous_view).visibility = View.GONE
        }
        // Same handling as the previous-chapter branch, applied to the next-chapter views.
        if (next != null) {
            val nxt = next
            val unlock = nxt.isUnlock
            findViewById<QMUIConstraintLayout>(R.id.operation_next_view).visibility = View.VISIBLE
            findViewById<TextView>(R.id.operation_next_des_view).text = nxt.title
            if (!unlock) {
                findViewById<QSSkinTextView>(R.id.operation_next_text_view).setSkinTextColor(
                    lightColor = 0xB3999999,
                    darkColor = 0xB3999999
                )
            } else {
                findViewById<QSSkinTextView>(R.id.operation_next_text_view).setSkinTextColor(
                    lightColor = 0xFF171D33,
                    darkColor = 0xFF171D33
                )
            }
            findViewById<TextView>(R.id.operation_next_des_view).setTextColor(
                Color.parseColor(
                    if (unlock) "#191919" else "#B3999999"
                )
            )
            findViewById<QMUIConstraintLayout>(R.id.operation_next_view).onClick {
                //Track
                JDTrackPlayerOperation.trackVideo(context, "下一章")
                //处理
                if (!unlock) {
                    QSToastUtil.show("该章节还未解锁")
                } else if (nxt.type == JDDataCourse.Type.Rich.ordinal) {
                    QSMedia.stop()
                    chapterChangeListener?.invoke(nxt.id!!)
                } else {
                    courseVideoView?.let { JDMediaHelper.prepareCourseVideo(it, courseId, nxt.id) }
                }
            }
        } else {
            findViewById<QMUIConstraintLayout>(R.id.operation_next_view).visibility = View.GONE
        }
        //没有上一章都没有下一章 隐藏目录
        if (previous == null && next == null) {
            findViewById<QSSkinLinearLayout>(R.id.operation_catalogue).visibility = View.GONE
        }

        //只有一个按钮时单行显示,否则两个按钮都竖排显示
        if (findViewById<QMUIConstraintLayout>(R.id.operation_previous_view).visibility == View.VISIBLE
            && findViewById<QMUIConstraintLayout>(R.id.operation_next_view).visibility != View.VISIBLE
        ) {
            findViewById<QSSkinTextView>(R.id.operation_previous_text_view).text = "上一章"
            findViewById<TextView>(R.id.operation_previous_des_view).setLines(1)
            findViewById<TextView>(R.id.operation_previous_des_view).maxLines = 1
            findViewById<TextView>(R.id.operation_previous_des_view).gravity =
                Gravity.CENTER_VERTICAL
        } else if (findViewById<QMUIConstraintLayout>(R.id.operation_previous_view).visibility != View.VISIBLE
            && findViewById<QMUIConstraintLayout>(R.id.operation_next_view).visibility == View.VISIBLE
        ) {
            findViewById<QSSkinTextView>(R.id.operation_next_text_view).text = "下一章"
            findViewById<TextView>(R.id.operation_next_des_view).setLines(1)
            findViewById<TextView>(R.id.operation_next_des_view).maxLines = 1
            findViewById<TextView>(R.id.operation_next_des_view).gravity = Gravity.CENTER_VERTICAL
        } else {
            findViewById<QSSkinTextView>(R.id.operation_previous_text_view).text = "上\n一\n章"
            findViewById<TextView>(R.id.operation_previous_des_view).setLines(2)
            findViewById<TextView>(R.id.operation_previous_des_view).maxLines = 2
            findViewById<TextView>(R.id.operation_previous_des_view).gravity = Gravity.TOP
            findViewById<QSSkinTextView>(R.id.operation_next_text_view).text = "下\n一\n章"
            findViewById<TextView>(R.id.operation_next_des_view).setLines(2)
            findViewById<TextView>(R.id.operation_next_des_view).maxLines = 2
            findViewById<TextView>(R.id.operation_next_des_view).gravity = Gravity.TOP
        }
    }

    /**
     * Returns the catalogue container so the host can attach its own handling; refreshUI may have
     * set it to GONE.
     */
    fun catalogueView(): View {
        return findViewById<QSSkinLinearLayout>(R.id.operation_catalogue)
    }
}
