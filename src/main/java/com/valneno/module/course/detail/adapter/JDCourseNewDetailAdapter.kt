/*
 * Drives the course detail list by mapping each item's indexType string to one of five row holders
 * and delegating binding to that holder's own convert. The view type is the holder's layout id, so
 * getDefItemViewType and onCreateDefViewHolder must match on the same TYPE constants. Every holder
 * created here is given the fragment, which holders read for the list and member data. Attach and
 * detach events are forwarded to the holders.
 */
package com.valneno.module.course.detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.valneno.module.course.detail.bean.JDCourseDetailItem
import com.valneno.module.course.detail.fragment.JDCourseNewDetailFragment

class JDCourseNewDetailAdapter(private val fragment: JDCourseNewDetailFragment) : BaseQuickAdapter<JDCourseDetailItem, JDCourseBaseItemView>(null) {

    override fun getDefItemViewType(position: Int): Int {
        // Null items and unknown or missing indexType values, for example "video", fall back to
        // the none view instead of failing.
        return when (getItem(position)?.indexType) {
            "detail" -> JDCourseNewDetailView.TYPE
            "catalogue" -> JDCourseNewCatalogueView.TYPE
            "evaluation" -> JDCourseNewEvaluateView.TYPE
            "recommend" -> JDCourseNewRecommendView.TYPE
            else -> JDCourseNewDetailNoneView.TYPE
        }
    }

    override fun convert(helper: JDCourseBaseItemView, item: JDCourseDetailItem?) {
        item ?: return
        val context = helper.itemView.context
        helper.convert(context, item)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): JDCourseBaseItemView {
        val view = when (viewType) {
            JDCourseNewCatalogueView.TYPE -> JDCourseNewCatalogueView(createView(parent, JDCourseNewCatalogueView.LAYOUT_ID))
            JDCourseNewDetailView.TYPE -> JDCourseNewDetailView(createView(parent, JDCourseNewDetailView.LAYOUT_ID))
            JDCourseNewEvaluateView.TYPE -> JDCourseNewEvaluateView(createView(parent, JDCourseNewEvaluateView.LAYOUT_ID))
            JDCourseNewRecommendView.TYPE -> JDCourseNewRecommendView(createView(parent, JDCourseNewRecommendView.LAYOUT_ID))
            else -> JDCourseNewDetailNoneView(createView(parent, JDCourseNewDetailNoneView.LAYOUT_ID))
        }
        // Assigned before any bind, since holders read fragment inside convert.
        view.fragment = fragment
        return view
    }

    private fun createView(parent: ViewGroup, layoutId: Int): View {
        return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }

    /**
     * Holders built here are plain base holders and are not given the fragment.
     */
    override fun createBaseViewHolder(view: View): JDCourseBaseItemView {
        return JDCourseBaseItemView(view)
    }

    override fun onViewDetachedFromWindow(holder: JDCourseBaseItemView) {
        super.onViewDetachedFromWindow(holder)
        holder.onViewDetachedFromWindow()
    }

    override fun onViewAttachedToWindow(holder: JDCourseBaseItemView) {
        super.onViewAttachedToWindow(holder)
        holder.onViewAttachedToWindow()
    }
}
