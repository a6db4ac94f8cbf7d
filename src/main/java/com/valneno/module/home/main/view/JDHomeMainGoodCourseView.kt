/*
 * Renders a home-page course section. setData hides the whole view for a null or empty list.
 * Otherwise it splits the list: the first course with a blank or null courseId becomes an image
 * banner, and every course with an id goes into a RecyclerView through a private Adapter. Clicks
 * on the More button, the banner, each row and its two chapter slots are reported to the click
 * trackers and then routed to a link. Call setExposureHelper before the first non-empty setData,
 * because the Adapter keeps the helper it is given when it is created.
 */
package com.valneno.module.home.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.home.main.model.JDHomeMainData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdHomeMainItemGoodCourseBinding
import com.valneno.smileback.databinding.JdHomeMainViewGoodCourseBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.view.QSSkinImageView
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerExposure
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDHomeMainGoodCourseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Stays null until setExposureHelper is called; while it is null, every
     * exposureHelper?.display call here and in the Adapter is skipped.
     */
    private var exposureHelper: QSTrackerExposure? = null

    private val binding: JdHomeMainViewGoodCourseBinding =
        JdHomeMainViewGoodCourseBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.moreView.onClick {
            QSTrackerClick.track(it, "publicpraise_more")
            QSTrackerSensorsClick.trackButtonClick(it, "publicpraise_more")
            QSRouters.build(it.context).navigation("/uni/classlist?category=5&jdxl_utm_source=ops_0042")
        }
    }

    fun setData(list: List<JDHomeMainData.Course>?) {
        // Only the outer visibility changes on this early return, so the banner, the list and the
        // adapter keep whatever the last non-empty call gave them.
        if (list == null || list.isEmpty()) {
            this.visibility = View.GONE
            return
        } else {
            this.visibility = View.VISIBLE
        }

        // Sent once per call with a non-empty list, so calling setData again with the same data
        // reports again.
        QSTrackerSensorsClick.trackServerAction(this, "publicpraise_course")

        // Courses without an id act as the banner (first one wins); the rest go into the list.
        val arrayList = ArrayList<JDHomeMainData.Course>()
        // Example: ids [blank, "a", null, "b"] give the blank course as banner and ["a", "b"] as
        // the list; the null-id course matches isNullOrBlank but is dropped because a banner is
        // already chosen.
        var bannerCourse: JDHomeMainData.Course? = null
        for (course in list) {
            if (course.courseId.isNullOrBlank()) {
                if (bannerCourse == null) {
                    bannerCourse = course
                }
                continue
            }
            arrayList.add(course)
        }

        // The banner is hidden when no course lacks an id; any click listener from an earlier call
        // stays attached but cannot be reached while the banner is GONE.
        binding.bannerView.visibility = if (bannerCourse != null) View.VISIBLE else View.GONE
        bannerCourse?.let { courseData ->
            exposureHelper?.display(
                view = binding.bannerView,
                opsId = "ops_0042",
                order = 0,
                itemId = courseData.link,
                itemType = "course"
            )
            binding.bannerView.loadImage(courseData.imgLink)
            binding.bannerView.onClick {
                QSTrackerClick.trackAppOpsClick(
                    view = it,
                    opsId = "ops_0042",
                    itemId = courseData.link,
                    itemTye = "course",
                    order = 0
                )
                QSTrackerSensorsClick.trackButtonClick(it, "publicpraise_course")
                QSRouters.build(it.context).navigation(courseData.link)
            }
        }

        // An empty remainder only hides the list; the adapter keeps its previous items.
        if (arrayList.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            // The adapter already attached is reused, so only the first non-empty list creates
            // one. A helper set after that point reaches the banner but not the rows.
            val adapter = binding.recyclerView.adapter as Adapter? ?: Adapter(exposureHelper).apply {
                binding.recyclerView.adapter = this
            }
            adapter.submitList(arrayList)
        }
    }

    fun setExposureHelper(exposureHelper: QSTrackerExposure) {
        this.exposureHelper = exposureHelper
    }

    /**
     * Keeps the exposure helper passed to its constructor for the adapter's lifetime.
     */
    private class Adapter(private val exposureHelper: QSTrackerExposure?) :
        BaseSingleTypeAdapter<JDHomeMainData.Course, JdHomeMainItemGoodCourseBinding>() {
        /**
         * Click handlers are bound once per holder, and the data and index come in through the
         * lambda at click time, so rebinding a recycled holder needs no new listeners.
         */
        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: JdHomeMainItemGoodCourseBinding
        ) {
            // Tapping the row itself reports the course by courseId and opens the course link;
            // index is passed to the tracker as order.
            bindClick(holder) { view, data, index ->
                QSTrackerClick.trackAppOpsClick(
                    view = view,
                    opsId = "ops_0042",
                    itemId = data.courseId,
                    itemTye = "course",
                    order = index
                )
                QSTrackerSensorsClick.trackButtonClick(view, "publicpraise_course") {
                    put("item_id", data.courseId)
                }
                QSRouters.build(view.context).navigation(data.link)
            }
            bindClick(holder, binding.chapterView1) { view, data, index ->
                QSTrackerClick.trackAppOpsClick(
                    view = view,
                    opsId = "ops_0042",
                    itemId = data.courseId,
                    itemTye = "chapter",
                    order = index
                )
                QSTrackerSensorsClick.trackButtonClick(view, "chapterfree_button") {
                    put("item_id", data.courseId)
                }
                // chapterView1 is only VISIBLE when a first chapter exists, so this index is read
                // only while the slot can be tapped.
                QSRouters.build(view.context).navigation(data.chapters?.get(0)?.link)
            }
            bindClick(holder, binding.chapterView2) { view, data, index ->
                QSTrackerClick.trackAppOpsClick(
                    view = view,
                    opsId = "ops_0042",
                    itemId = data.courseId,
                    itemTye = "chapter",
                    order = index
                )
                QSTrackerSensorsClick.trackButtonClick(view, "chapterfree_button") {
                    put("item_id", data.courseId)
                }
                // chapterView2 is GONE unless chapters has a second entry, so get(1) is only
                // reached for lists of two or more.
                QSRouters.build(view.context).navigation(data.chapters?.get(1)?.link)
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdHomeMainItemGoodCourseBinding,
            data: JDHomeMainData.Course,
            position: Int
        ) {
            // Runs on every bind, including rebinds while scrolling, with the adapter position as
            // the order.
            exposureHelper?.display(
                view = holder.itemView,
                opsId = "ops_0042",
                order = position,
                itemId = data.courseId,
                itemType = "course"
            )

            // Spacing goes between rows only: position 0 gets margin 0 and every later row, e.g.
            // position 2, gets 10.dp2px on top.
            binding.root.updateLayoutParams<RecyclerView.LayoutParams> {
                topMargin =
                    if (position == 0) {
                        0
                    } else {
                        10.dp2px
                    }
            }

            binding.titleView.text = data.title

            // A blank or null score hides the whole score view; the old text is left in place but
            // is not shown.
            val hasScore = !data.evaluateScore.isNullOrBlank()
            binding.scoreView.visibility = if (hasScore) View.VISIBLE else View.GONE
            if (hasScore) {
                binding.scoreTextView.text = data.evaluateScore
            }

            binding.imageView.loadImage(data.imgLink)

            val chapters = data.chapters
            if (chapters.isNullOrEmpty()) {
                binding.chapterLayout.visibility = View.GONE
            } else {
                binding.chapterLayout.visibility = View.VISIBLE

                // getOrNull lets a single-chapter course fill slot one while slot two gets null
                // and is hidden.
                val chapter1 = chapters.getOrNull(0)
                val chapter2 = chapters.getOrNull(1)
                // Both slots share one label: "继续学习" when the course is purchased, otherwise
                // "免费试听".
                val type = if (data.hasPurchase) "继续学习" else "免费试听"

                setChapterData(
                    binding.chapterView1,
                    binding.chapterTextView1,
                    binding.chapterTypeView1,
                    binding.chapterImageView1,
                    chapter1,
                    type
                )
                setChapterData(
                    binding.chapterView2,
                    binding.chapterTextView2,
                    binding.chapterTypeView2,
                    binding.chapterImageView2,
                    chapter2,
                    type
                )
            }
        }

        /**
         * Fills one chapter slot or hides it when the chapter is null. Media chapters get the play
         * icon and others get the go icon, each given as a light and dark pair to setSkinSrc.
         */
        private fun setChapterData(
            view: View,
            titleView: TextView,
            typeView: TextView,
            imageView: QSSkinImageView,
            chapter: JDHomeMainData.Chapter?,
            typeText: String
        ) {
            view.visibility = if (chapter != null) View.VISIBLE else View.GONE
            if (chapter != null) {
                titleView.text = chapter.title
                typeView.text = typeText
                if (chapter.isMedia) {
                    imageView.setSkinSrc(
                        R.drawable.jd_home_main_course_play_light,
                        R.drawable.jd_home_main_course_play_dark
                    )
                } else {
                    imageView.setSkinSrc(
                        R.drawable.jd_home_main_course_go_light,
                        R.drawable.jd_home_main_course_go_dark
                    )
                }
            }
        }
    }
}
