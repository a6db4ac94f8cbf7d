/*
 * Renders a titled section of courses: the outer convert binds the title and feeds the item's
 * Course list into a nested RecyclerView through an Adapter that is created once and then reused.
 * Adapter styles each course card with one of two alternating colour sets picked by position. When
 * a course has a media URL, the card shows an intro video. When it has none, the card shows a
 * nested chapter list driven by ItemAdapter. Before calling setNewData, Adapter copies the card's
 * pit name, pit rank, position and course into ItemAdapter, so chapter clicks report their parent
 * card. Cards record exposure, and both cards and chapters report clicks under ops_2006 before
 * opening their URL in WebActivity.
 */
package com.valneno.smileback.course.college.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.common.AppTrackHelper
import com.valneno.smileback.course.college.JDCourseCollegeFragment
import com.valneno.smileback.course.college.model.JDCourseCollegeItem
import com.valneno.smileback.main.web.WebActivity
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.setImageURL
import com.open.qskit.media.view.QSSimpleVideoView
import com.open.qskit.tracker.track.QSTrackerClick

class JDCollegeGoldCourseItemView(view: View) : BaseItemView(view) {

    companion object {
        @JvmField
        @LayoutRes
        val LAYOUT_ID = R.layout.jd_course_college_view_gold_course
        @JvmField
        val TYPE = LAYOUT_ID
    }

    /**
     * Looks up the adapter already set on the RecyclerView so a recycled section view keeps its
     * Adapter. The safe cast yields null when there is none yet, and only then is a new Adapter
     * created and bound.
     */
    override fun convert(context: Context, item: JDCourseCollegeItem) {
        setText(R.id.title_view, item.title)

        val list = item.getConvertList(JDCourseCollegeItem.Course::class.java)
        val recyclerView = getView(R.id.collection_view) as RecyclerView
        var adapter = recyclerView.adapter as? Adapter
        if (adapter == null) {
            adapter = Adapter(fragment)
            adapter.bindToRecyclerView(recyclerView)
        }
        adapter.setNewData(list)
    }

    class Adapter(
        private val fragment: JDCourseCollegeFragment
    ) : BaseQuickAdapter<JDCourseCollegeItem.Course, BaseViewHolder>(R.layout.jd_course_college_item_gold_course) {
        /**
         * These three arrays are read with one shared index computed from backgroundResId.size, so
         * the other two must be at least as long.
         */
        @DrawableRes
        private val backgroundResId = intArrayOf(
            R.drawable.jd_course_college_gold_course_1,
            R.drawable.jd_course_college_gold_course_2
        )
        private val textColors = intArrayOf(
            Color.parseColor("#BCC5DE"),
            Color.parseColor("#F0E1D1")
        )
        private val textBackgroundColors = intArrayOf(
            Color.parseColor("#40598C"),
            Color.parseColor("#C39667")
        )

        override fun convert(helper: BaseViewHolder, item: JDCourseCollegeItem.Course?) {
            if (item == null) return
            val position = helper.adapterPosition

            // The card style alternates by position: position 3 gives 3 % 2 = 1, so it uses the
            // second drawable, text colour and tag background.
            val i = position % backgroundResId.size
            helper.getView<View>(R.id.course_layout).setBackgroundResource(backgroundResId[i])
            helper.getView<View>(R.id.course_tag_layout).setBackgroundColor(textBackgroundColors[i])
            helper.getView<TextView>(R.id.course_tag_view).setTextColor(textColors[i])

            helper.setText(R.id.title_view, item.title)
            helper.setText(R.id.desc_view, item.freeText)
            helper.setText(R.id.subtitle_view, item.subtitle)
            helper.setText(R.id.course_tag_view, item.courseFlag)

            val listView = helper.getView(R.id.collection_view) as RecyclerView
            val imageView = helper.getView(R.id.image_view) as View
            val videoView = helper.getView(R.id.video_view) as QSSimpleVideoView
            // The URL is built from courseMedia. A null or blank result selects the chapter-list
            // branch below.
            val courseUrl = JDNetwork.getFileURL(item.courseMedia)
            // Without an intro video the chapter list is shown instead
            if (courseUrl.isNullOrBlank()) {
                listView.visibility = View.VISIBLE
                imageView.visibility = View.GONE

                // Same reuse pattern as the outer convert. The chapter adapter stays attached to
                // this card's list view across rebinds.
                var adapter = listView.adapter as? ItemAdapter
                if (adapter == null) {
                    adapter = ItemAdapter(fragment)
                    adapter.bindToRecyclerView(listView)
                }
                // These fields are set before setNewData. ItemAdapter's click listeners read them
                // when a chapter is clicked, so a click reports the card most recently bound here.
                adapter.pitName = pitName(position)
                adapter.pitRank = pitRank(position)
                adapter.opsPosition = position
                adapter.course = item
                adapter.setNewData(item.list)
            } else {
                listView.visibility = View.GONE
                imageView.visibility = View.VISIBLE
                // Prepares the video with the resolved media URL and uses the course image as its
                // cover.
                videoView.prepare(courseUrl, null, JDNetwork.getImageURL(item.img))
                // Runs when playback starts and records a start-play event with the course id,
                // title and a fixed type label.
                videoView.onPlayListener = {
                    val gioId = item.courseId
                    val content = item.title
                    val courseTypeName = "2年课程介绍"
                    AppTrackHelper.track(fragment).trackStartPlay(gioId, content, courseTypeName, true, "gold_video")
                }
            }
            // Exposure is recorded for every card, in both the video and chapter branches, keyed
            // by the card position and trackerItemId.
            fragment.exposure.display(helper.itemView, "ops_2006", position, item.trackerItemId(), "course")

            // The whole card opens courseUrl. The position captured here is the one used for the
            // pit name and the ops click.
            helper.itemView.setOnClickListener { v ->
                AppTrackHelper.track(fragment).trackButtonClick("${pitName(position)}-更多课程")
                QSTrackerClick.trackAppOpsClick(v, "ops_2006", item.trackerItemId(), "course", position)
                WebActivity.showWeb(item.courseUrl, v.context as Activity)
            }
        }

        /**
         * Positions 0 and 1 get their own labels, and every later position shares the generic
         * label. For example, position 2 returns "金牌课程".
         */
        private fun pitName(position: Int): String {
            val pitName: String
            when (position) {
                0 -> pitName = "金牌课程-seed课程"
                1 -> pitName = "金牌课程-2年基础课"
                else -> pitName = "金牌课程"
            }
            return pitName
        }

        /**
         * Parallels pitName: position 0 gives 20, position 1 gives 21, and any other position
         * gives 0.
         */
        private fun pitRank(position: Int): Int {
            val pitRank: Int
            when (position) {
                0 -> pitRank = 20
                1 -> pitRank = 21
                else -> pitRank = 0
            }
            return pitRank
        }
    }

    /**
     * Lists one course's chapters. Its public fields are filled by Adapter for the card that owns
     * this list.
     */
    class ItemAdapter(
        private val fragment: JDCourseCollegeFragment
    ) : BaseQuickAdapter<JDCourseCollegeItem.Chapter, BaseViewHolder>(R.layout.jd_course_college_item_gold_course_chapter) {

        var pitName: String? = null
        var pitRank = 0
        var opsPosition: Int = 0
        var course: JDCourseCollegeItem.Course? = null

        override fun convert(helper: BaseViewHolder, item: JDCourseCollegeItem.Chapter?) {
            if (item == null) return
            // This is the chapter's index in the nested list, reported as the advertising click
            // position, while opsPosition is the parent card's index.
            val position = helper.adapterPosition

            val imageView = helper.getView(R.id.course_image_view) as ImageView
            imageView.setImageURL(JDNetwork.getImageURL(item.chapterImag))
            helper.setText(R.id.title_view, item.chapter)

            helper.itemView.setOnClickListener { v ->
                AppTrackHelper.track(fragment).trackAdvertisingClick(
                    item.chapterId, item.chapter, "chapter_detail",
                    item.chapterUrl, pitName, pitRank, position
                )
                QSTrackerClick(v).putItemId(item.chapterId).track("gold_course_chapter")
                // If course was never set, the safe call passes a null item id.
                QSTrackerClick.trackAppOpsClick(v, "ops_2006", course?.trackerItemId(), "course", opsPosition)
                WebActivity.showWeb(item.chapterUrl, v.context as Activity)
            }
        }
    }
}
