/*
 * Turns a list of CourseUniContentVo entries into a mixed-layout list for the course main screen,
 * choosing a row layout from each entry's type string. getDefItemViewType maps the type to a
 * layout resource, and onCreateDefViewHolder maps that same resource back to a holder class, so
 * the two switches must change together. Anything unrecognised ends at the not-supported layout
 * and holder. Every holder gets the owning fragment and this adapter before binding, and convert
 * hands each non-null item to the holder's own convert. Three helper methods patch the today-live
 * entry in place and redraw only that position.
 */
package com.valneno.module.course.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.valneno.module.course.main.JDCourseMainFragment
import com.valneno.module.course.main.model.CourseUniContentVo
import com.valneno.module.course.main.model.JDCourseTodayLiveData
import com.valneno.smileback.R

/**
 * The fragment passed in is handed to every holder created below, so holders can use
 * fragment-level helpers such as the exposure trackers the banner row calls.
 */
class JDCourseMainAdapter(private val fragment: JDCourseMainFragment) :
    BaseQuickAdapter<CourseUniContentVo, BaseItemView>(null) {

    /**
     * View types are layout resource IDs rather than small integers; a null item, a null type or
     * an unknown type falls through the when and gets the not-supported layout.
     */
    override fun getDefItemViewType(position: Int): Int {
        when (getItem(position)?.type) {
            "banner" -> {
                return R.layout.jd_course_main_item_banner
            }
            "flashSale" -> {
                return R.layout.jd_course_main_item_flash
            }
            "service" -> {
                return R.layout.jd_course_main_item_service
            }
            "goldLecturer" -> {
                return R.layout.jd_course_main_item_teacher
            }
            "middleCourse" -> {
                return R.layout.jd_course_main_item_uni
            }
            "middleCourse2" -> {
                return R.layout.jd_course_main_item_select_uni
            }
            "readingCourse" -> {
                return R.layout.jd_course_main_item_uni
            }
            "becomeConsultant" -> {
                return R.layout.jd_course_main_item_consult
            }
            "growthPath" -> {
                return R.layout.jd_course_main_item_grow_path
            }
            "thematicPragmatic" -> {
                return R.layout.jd_course_main_item_practice
            }
            "exploreProfessionalContent" -> {
                return R.layout.jd_course_main_explore_professionl_content_item_view
            }
            "contentColumn" -> {
                return R.layout.jd_course_main_item_recommend_header
            }
            "contentColumnContent" -> {
                return R.layout.jd_course_main_item_recommend
            }
            "contentColumnTask" -> {
                return R.layout.jd_course_main_item_task
            }
            "todayLive" -> {
                return R.layout.jd_course_main_item_today_live
            }
            "search" -> {
                return R.layout.jd_course_main_search_item_view
            }
        }
        return R.layout.jd_course_main_item_not_support
    }

    /**
     * Expects the layout IDs returned by getDefItemViewType; an ID with no branch here gets the
     * not-supported holder and layout instead.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseItemView {
        when (viewType) {
            R.layout.jd_course_main_item_banner -> {
                return JDCourseMainBannerItemView(
                    createView(
                        parent,
                        R.layout.jd_course_main_item_banner
                    )
                ).apply {
                    // Both references are set right after construction, before the holder is
                    // bound, so holder code can rely on them inside convert.
                    fragment = this@JDCourseMainAdapter.fragment
                    adapter = this@JDCourseMainAdapter
                }
            }
            R.layout.jd_course_main_item_consult -> {
                return JDCourseMainConsultItemView(
                    createView(parent, R.layout.jd_course_main_item_consult)
                ).apply {
                    fragment = this@JDCourseMainAdapter.fragment
                    adapter = this@JDCourseMainAdapter
                }
            }

            R.layout.jd_course_main_item_flash -> {
                return JDCourseMainFlashItemView(
                    createView(parent, R.layout.jd_course_main_item_flash)
                ).apply {
                    fragment = this@JDCourseMainAdapter.fragment
                    adapter = this@JDCourseMainAdapter
                }
            }
            R.layout.jd_course_main_item_grow_path -> {
                return JDCourseMainGrowPathItemView(
                    createView(parent, R.layout.jd_course_main_item_grow_path)
                ).apply {
                    fragment = this@JDCourseMainAdapter.fragment
                    adapter = this@JDCourseMainAdapter
                }
            }
            R.layout.jd_course_main_item_service -> {
                return JDCourseMainServiceItemView(
                    createView(parent, R.layout.jd_course_main_item_service)
                ).apply {
                    fragment = this@JDCourseMainAdapter.fragment
                    adapter = this@JDCourseMainAdapter
                }
            }

            R.layout.jd_course_main_item_teacher -> {
                return JDCourseMainTeacherItemView(
                    createView(
                        parent,
                        R.layout.jd_course_main_item_teacher
                    )
                ).apply {
                    fragment = this@JDCourseMainAdapter.fragment
                    adapter = this@JDCourseMainAdapter
                }
            }

            R.layout.jd_course_main_item_uni -> {
                return JDCourseMainUniItemView(
                    createView(
                        parent,
                        R.layout.jd_course_main_item_uni
                    )
                ).apply {
                    fragment = this@JDCourseMainAdapter.fragment
                    adapter = this@JDCourseMainAdapter
                }
            }


            R.layout.jd_course_main_item_select_uni -> {
                return JDCourseMainNewMasterItemView(
                    createView(
                        parent,
                        R.layout.jd_course_main_item_select_uni
                    )
                ).apply {
                    fragment = this@JDCourseMainAdapter.fragment
                    adapter = this@JDCourseMainAdapter
                }
            }
            R.layout.jd_course_main_item_practice -> {
                return JDCourseMainPracticeItemView(
                    createView(
                        parent,
                        R.layout.jd_course_main_item_practice
                    )
                ).apply {
                    fragment = this@JDCourseMainAdapter.fragment
                    adapter = this@JDCourseMainAdapter
                }
            }
            R.layout.jd_course_main_explore_professionl_content_item_view -> {
                return JDCourseMainExploreProfessionalContentItemView(
                    createView(
                        parent,
                        R.layout.jd_course_main_explore_professionl_content_item_view
                    )
                ).apply {
                    fragment = this@JDCourseMainAdapter.fragment
                    adapter = this@JDCourseMainAdapter
                }
            }
            R.layout.jd_course_main_item_recommend_header -> {
                return JDCourseMainRecommendHeaderItemView(
                    createView(
                        parent,
                        R.layout.jd_course_main_item_recommend_header
                    )
                ).apply {
                    fragment = this@JDCourseMainAdapter.fragment
                    adapter = this@JDCourseMainAdapter
                }
            }
            R.layout.jd_course_main_item_recommend -> {
                return JDCourseMainRecommendItemView(
                    createView(
                        parent,
                        R.layout.jd_course_main_item_recommend
                    )
                ).apply {
                    fragment = this@JDCourseMainAdapter.fragment
                    adapter = this@JDCourseMainAdapter
                }
            }
            R.layout.jd_course_main_item_task -> {
                return JDCourseMainTaskItemView(
                    createView(
                        parent,
                        R.layout.jd_course_main_item_task
                    )
                ).apply {
                    fragment = this@JDCourseMainAdapter.fragment
                    adapter = this@JDCourseMainAdapter
                }
            }
            R.layout.jd_course_main_item_today_live -> {
                return JDCourseMainTodayLiveItemView(
                    createView(
                        parent,
                        R.layout.jd_course_main_item_today_live
                    )
                ).apply {
                    fragment = this@JDCourseMainAdapter.fragment
                    adapter = this@JDCourseMainAdapter
                }
            }

            R.layout.jd_course_main_search_item_view -> {
                return JDCourseMainSearchItemView(
                    createView(
                        parent,
                        R.layout.jd_course_main_search_item_view
                    )
                ).apply {
                    fragment = this@JDCourseMainAdapter.fragment
                    adapter = this@JDCourseMainAdapter
                }
            }
        }
        // Fallback for any unmatched view type, including the one chosen for unknown entry types;
        // it is wired like the others so it can bind the same way.
        return JDCourseMainNotSupportItemView(
            createView(
                parent,
                R.layout.jd_course_main_item_not_support
            )
        ).apply {
            fragment = this@JDCourseMainAdapter.fragment
            adapter = this@JDCourseMainAdapter
        }
    }

    /**
     * A null item is skipped without touching the holder, so the row keeps what it showed before;
     * otherwise binding is delegated to the holder with the item view's context.
     */
    override fun convert(helper: BaseItemView, item: CourseUniContentVo?) {
        val notNullItem = item ?: return
        val context = helper.itemView.context
        helper.convert(context, notNullItem)
    }

    private fun createView(parent: ViewGroup, layoutId: Int): View {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so the layout's root layout params are resolved against it.
        return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }

    /**
     * Any holder the base class builds through this default path is a plain BaseItemView with no
     * type-specific binding.
     */
    override fun createBaseViewHolder(view: View): BaseItemView {
        return BaseItemView(view)
    }

    /**
     * Forwards the detach after the base class has handled it, giving each holder its own hook for
     * when its row leaves the window.
     */
    override fun onViewDetachedFromWindow(holder: BaseItemView) {
        super.onViewDetachedFromWindow(holder)
        holder.onViewDetachedFromWindow()
    }

    /**
     * Mirror of the detach forwarding: the holder hears about the attach after the base class has
     * processed it.
     */
    override fun onViewAttachedToWindow(holder: BaseItemView) {
        super.onViewAttachedToWindow(holder)
        holder.onViewAttachedToWindow()
    }

    /**
     * 订阅直播
     */
    fun subscribeLive(liveRoomId: String?) {
        // Updates only the first today-live entry whose room ID equals the argument; the return
        // inside the inline forEachIndexed lambda exits subscribeLive itself, so later matches are
        // left alone. With data [banner, todayLive(roomId "a")] and liveRoomId "a", index 1 is
        // marked subscribed and only that row rebinds. A null argument matches an entry whose room
        // ID is also null; with no match nothing changes.
        data.forEachIndexed { index, courseUniContentVo ->
            if (courseUniContentVo.type == "todayLive") {
                val todayLiveData = courseUniContentVo.todayLiveData
                if (todayLiveData != null && todayLiveData.liveRoomId == liveRoomId) {
                    // The entry object is changed in place, so notifyItemChanged is what makes the
                    // holder read it again.
                    todayLiveData.subscribed = true
                    notifyItemChanged(index)
                    return
                }
            }
        }
    }

    /**
     * 刷新直播状态
     */
    fun changeLiveStatus(liveRoomId: String?) {
        // Same search as subscribeLive: the first today-live entry with an equal room ID, then an
        // early return from the whole method.
        data.forEachIndexed { index, courseUniContentVo ->
            if (courseUniContentVo.type == "todayLive") {
                val todayLiveData = courseUniContentVo.todayLiveData
                if (todayLiveData != null && todayLiveData.liveRoomId == liveRoomId) {
                    // Status is stored as the string "3"; the holder sees it on the rebind
                    // triggered below.
                    todayLiveData.status = "3"
                    notifyItemChanged(index)
                    return
                }
            }
        }
    }

    fun refreshLiveData(liveData: JDCourseTodayLiveData) {
        // Unlike the two methods above, no room ID is compared: the first today-live entry gets
        // the new data whatever it held, and a list without such an entry is left unchanged.
        data.forEachIndexed { index, courseUniContentVo ->
            if (courseUniContentVo.type == "todayLive") {
                courseUniContentVo.todayLiveData = liveData
                notifyItemChanged(index)
                return
            }
        }
    }
}
