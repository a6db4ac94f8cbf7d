/*
 * Drives the course-college list: each JDCourseCollegeItem's indexType string picks a layout
 * resource, and that layout id is the view type. The id is then mapped back to a dedicated item
 * view holder that inflates that layout. Each holder is handed the owning fragment when it is
 * created. Binding and window attach/detach are then forwarded to the holder, so each section's
 * rendering lives in its own item view.
 */
package com.valneno.smileback.course.college.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valneno.module.course.flash.view.JDCourseFlashSaleItemView
import com.valneno.module.course.plan.view.JDCourseConsultPlanItemView
import com.valneno.module.course.recommend.view.JDCourseRecommendItemView
import com.valneno.module.course.recommend.view.JDCourseSearchItemView
import com.valneno.smileback.R
import com.valneno.smileback.course.college.JDCourseCollegeFragment
import com.valneno.smileback.course.college.model.JDCourseCollegeItem

/**
 * 课程 - 课程学院适配器
 */
class JDCourseCollegeAdapter(private val fragment: JDCourseCollegeFragment) : BaseQuickAdapter<JDCourseCollegeItem, BaseItemView>(null) {

    override fun getDefItemViewType(position: Int): Int {
        // The layout id is the view type, so keys that give the same id share one holder type. For
        // example "subjectCourse" and "hotCourse" both yield jd_course_college_view_hot_course and
        // both become JDCollegeHotCourseItemView. A null item, or a null or unrecognised
        // indexType, lands on the not-support layout.
        return when (getItem(position)?.indexType) {
            "search" -> R.layout.jd_course_type_search
            "courseRecommend" -> R.layout.jd_course_recommend_type_view
            "courseTrainPlan" -> R.layout.jd_course_plan_item_view
            "goldCourse" -> R.layout.jd_course_college_view_gold_course
            "newCourse" -> R.layout.jd_course_college_view_new_course
            "hotCourse" -> R.layout.jd_course_college_view_hot_course
            "likeCourse" -> R.layout.jd_course_college_view_like_course
            "banner" -> R.layout.jd_course_college_view_banner
            "commend" -> R.layout.jd_course_college_view_commend
            "flashSale" -> R.layout.jd_course_flash_sale_type_view
            "service" -> R.layout.jd_course_college_view_service
            "becomeConsultant" -> R.layout.jd_course_college_item_become_consultant
            "subjectCourse" -> R.layout.jd_course_college_view_hot_course
            "learnCourseObject"-> R.layout.jd_course_college_view_learning
            else -> R.layout.jd_course_college_view_not_support
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseItemView {
        // Each branch must match a layout id returned by getDefItemViewType; a type added there
        // without a branch here falls into else and shows the not-support view.
        return when (viewType) {
            R.layout.jd_course_type_search -> JDCourseSearchItemView(createView(parent, R.layout.jd_course_type_search))
            R.layout.jd_course_recommend_type_view -> JDCourseRecommendItemView(createView(parent, R.layout.jd_course_recommend_type_view))
            R.layout.jd_course_plan_item_view -> JDCourseConsultPlanItemView(createView(parent, R.layout.jd_course_plan_item_view))
            R.layout.jd_course_college_view_gold_course -> JDCollegeGoldCourseItemView(createView(parent, R.layout.jd_course_college_view_gold_course))
            R.layout.jd_course_college_view_new_course -> JDCollegeNewCourseItemView(createView(parent, R.layout.jd_course_college_view_new_course))
            R.layout.jd_course_college_view_hot_course -> JDCollegeHotCourseItemView(createView(parent, R.layout.jd_course_college_view_hot_course))
            R.layout.jd_course_college_view_like_course -> JDCollegeLikeCourseItemView(createView(parent, R.layout.jd_course_college_view_like_course))
            R.layout.jd_course_college_view_banner -> JDCollegeBannerItemView(createView(parent, R.layout.jd_course_college_view_banner))
            R.layout.jd_course_college_view_commend -> JDCollegeCommendItemView(createView(parent, R.layout.jd_course_college_view_commend))
            R.layout.jd_course_flash_sale_type_view -> JDCourseFlashSaleItemView( createView(parent,R.layout.jd_course_flash_sale_type_view))
            R.layout.jd_course_college_view_service -> JDCollegeServiceItemView(createView(parent, R.layout.jd_course_college_view_service))
            R.layout.jd_course_college_item_become_consultant-> JDCourseBecomeConsultItemView(createView(parent, R.layout.jd_course_college_item_become_consultant))
            R.layout.jd_course_college_view_learning-> JDCollegeLearningItemView(createView(parent, R.layout.jd_course_college_view_learning))
            else -> JDCollegeNotSupportItemView(createView(parent, R.layout.jd_course_college_view_not_support))
        }.apply {
            // The fragment is set right after construction, before the holder is ever bound, so
            // every holder type can rely on it in convert.
            this.fragment = this@JDCourseCollegeAdapter.fragment
        }
    }

    override fun convert(helper: BaseItemView, item: JDCourseCollegeItem?) {
        // A null item is not bound at all.
        item ?: return
        // Rendering is left to the holder, which gets its own view's context along with the item.
        helper.convert(helper.itemView.context, item)
    }

    /**
     * attachToRoot is false, so the parent only supplies layout params and RecyclerView attaches
     * the view itself.
     */
    private fun createView(parent: ViewGroup, layoutId: Int) = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)

    /**
     * Holders the base adapter builds itself, rather than through onCreateDefViewHolder, become
     * plain BaseItemView instances.
     */
    override fun createBaseViewHolder(view: View) = BaseItemView(view)

    override fun onViewDetachedFromWindow(holder: BaseItemView) {
        super.onViewDetachedFromWindow(holder)
        // The base adapter's handling runs first, then the holder is told its view left the
        // window.
        holder.onViewDetachedFromWindow()
    }

    override fun onViewAttachedToWindow(holder: BaseItemView) {
        super.onViewAttachedToWindow(holder)
        // After the base adapter's handling, the holder is told its view is back on screen.
        holder.onViewAttachedToWindow()
    }

}
