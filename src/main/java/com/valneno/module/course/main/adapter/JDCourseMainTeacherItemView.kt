/*
 * Binds a course-home row that shows a title and a horizontal list of teachers. convert wires
 * three triggers (the more button, the drag gesture and the drag container's click) to one shared
 * action that tracks the tap and opens the teacher wall. It creates the nested ItemAdapter only
 * when the RecyclerView has none, so a rebound row keeps its adapter and scroll listener and only
 * receives new data. The scroll listener adds a bezier "more" footer to the DragContainer once a
 * rightward scroll reaches the last teacher, and removes the footer on any other scroll.
 * ItemAdapter binds each teacher card, reports exposures through the fragment's trackers and
 * routes taps to the teacher's course or profile.
 */
package com.valneno.module.course.main.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.course.main.JDCourseMainFragment
import com.valneno.module.course.main.model.CourseUniContentVo
import com.valneno.module.course.main.model.JDCourseTeacherData
import com.valneno.module.course.recommend.view.BezierFooterDrawer
import com.valneno.module.course.recommend.view.DragContainer
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdCourseMainItemTeacherBinding
import com.valneno.smileback.databinding.JdCourseMainItemTeacherUserBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDCourseMainTeacherItemView(view: View) : BaseItemView(view) {

    companion object {
        /**
         * The view type is the layout resource id itself, so TYPE and LAYOUT_ID hold the same
         * value.
         */
        const val TYPE = R.layout.jd_course_main_item_teacher
        const val LAYOUT_ID = R.layout.jd_course_main_item_teacher
    }

    override fun convert(context: Context, item: CourseUniContentVo) {
        val binding: JdCourseMainItemTeacherBinding = itemView.findBinding()
        binding.titleView.text = item.title

        // This local function is shared by all three triggers below, so each one records the same
        // tracking event and opens the same route.
        fun onMoreClick() {
            QSTrackerSensorsClick.trackButtonClick(binding.moreView, "更多讲师")
            QSRouters.build(context).navigation("/uni/famous_wall")
        }

        binding.moreView.onClick { onMoreClick() }
        binding.dragView.setDragListener(object : DragContainer.DragListener {
            override fun onDragEvent() {
                onMoreClick()
            }
        })
        binding.dragView.setClick(object : DragContainer.ClickListener {
            override fun click() {
                onMoreClick()
            }
        })

        // The listener registration and bindToRecyclerView run only when the adapter is first
        // created; on a recycled row the existing adapter is reused, so listeners do not pile up.
        val adapter: ItemAdapter = binding.recyclerView.adapter as ItemAdapter? ?: ItemAdapter(fragment).apply {
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val position = layoutManager.findLastCompletelyVisibleItemPosition()
                    // Any callback with dx <= 0 clears the footer. This includes leftward scrolls
                    // and the zero-delta callback RecyclerView sends after layout.
                    if (dx > 0) {
                        // Show the "more" footer once the last item is fully visible
                        if (position - 1 == this@apply.data.size - 2) {
                            // The footer is rebuilt on every qualifying rightward scroll event.
                            // Its colours follow the current skin.
                            val builder = BezierFooterDrawer.Builder(context)
                            builder.setNormalString_2("更多讲师")
                            builder.setTextColor_2(Color.parseColor("#909090"))
                            builder.setBgColor_2(Color.TRANSPARENT)
                            if (QSSkinManager.isDarkSkin(context)) {
                                builder.setFootColor_2(Color.parseColor("#0FFFFFFF"))
                            } else {
                                builder.setFootColor_2(Color.parseColor("#FAFAFA"))
                            }
                            // The invalidate call forces the container to redraw with the new
                            // footer.
                            binding.dragView.setFooterDrawer(builder.build())
                            binding.dragView.invalidate()
                        }

                    } else {
                        binding.dragView.setFooterDrawer(null)
                        binding.dragView.invalidate()
                    }
                }
            })
            bindToRecyclerView(binding.recyclerView)
        }
        // When teacherData is null, null is passed straight to setNewData instead of a list.
        adapter.setNewData(item.teacherData?.list)
    }

    /**
     * The fragment is kept only for its exposure and sensorExposure trackers.
     */
    class ItemAdapter(private val fragment: JDCourseMainFragment) :
        BaseQuickAdapter<JDCourseTeacherData.User, BaseViewHolder>(R.layout.jd_course_main_item_teacher_user) {

        override fun convert(helper: BaseViewHolder, item: JDCourseTeacherData.User?) {
            if (item == null) return
            // The position is captured once at bind time and reused by the exposure report and
            // both click reports. The course click, however, reads layoutPosition again when the
            // tap happens.
            val adapterPosition = helper.adapterPosition
            fragment.exposure.display(
                helper.itemView,
                "ops_2023",
                adapterPosition,
                item.id,
                "consult"
            )

            val binding: JdCourseMainItemTeacherUserBinding = helper.itemView.findBinding()
            // The teacher's name is loaded as an image from name_gold, with placeholder 0.
            binding.nameView.loadImage(item.name_gold, placeholder = 0)
            binding.photoView.loadImage(item.head_image_gold, placeholder = 0)
            binding.desView.text = item.intro_gold

            // A non-null top course shows the course block and hides the tip view; a null one does
            // the reverse.
            val top_course_index = item.top_course_index
            if (top_course_index != null) {
                fragment.sensorExposure.exposure2(
                    helper.itemView,
                    name = "lecturer_relcourse",
                    content = top_course_index.course_name,
                    order = helper.layoutPosition
                )

                binding.courseInfoLayout.visibility = View.VISIBLE
                binding.courseTipView.visibility = View.GONE
                binding.courseImageView.loadImage(top_course_index.index_image_url)
                binding.courseTitleView.text = top_course_index.course_name
                // The time or chapter text is followed by two spaces and then the learner count.
                // When the time or chapter text is null or blank, only learn_no_str is shown.
                binding.courseTextView.text = StringBuilder().apply {
                    val time_or_chapters = top_course_index.time_or_chapters
                    if (!time_or_chapters.isNullOrBlank()) {
                        append(top_course_index.time_or_chapters).append("  ")
                    }
                    append(top_course_index.learn_no_str)
                }

                // A tap on the course area records a sensors event and an ops click, then opens
                // the course's own course_url.
                binding.bottomView.onClick {
                    QSTrackerSensorsClick.trackButtonClick(it, action = "lecturer_relcourse") {
                        put("content", top_course_index.course_name)
                        put("order", helper.layoutPosition)
                    }
                    QSTrackerClick.trackAppOpsClick(
                        it,
                        opsId = "ops_2023",
                        itemId = item.id,
                        itemTye = "consult",
                        order = adapterPosition,
                    )
                    QSRouters.build(it.context).navigation(top_course_index.course_url)
                }
            } else {
                binding.courseInfoLayout.visibility = View.GONE
                binding.courseTipView.visibility = View.VISIBLE
                // The course image is cleared so a recycled card does not keep the previous
                // teacher's course picture.
                binding.courseImageView.loadImage(null)
                binding.bottomView.onClick {

                }
            }

            // A tap anywhere on the card reports a 1-based location_number (adapterPosition + 1)
            // and opens this teacher's page under the famous-wall path.
            binding.root.onClick {
                QSTrackerSensorsClick.trackButtonClick(it, action = "金牌讲师") {
                    put("location_name", item.name)
                    put("location_number", adapterPosition + 1)
                }

                QSTrackerClick.trackAppOpsClick(
                    it,
                    opsId = "ops_2023",
                    itemId = item.id,
                    itemTye = "consult",
                    order = adapterPosition,
                )
                QSRouters.build(it.context).navigation("/uni/famous_wall/${item.id}")
            }
        }
    }
}
