/*
 * Binds the recommendation entry. When the item has promote_data, it is given to the embedded
 * recommend view; otherwise binding stops after the base convert.
 */
package com.valneno.module.course.detail.adapter

import android.content.Context
import android.view.View
import com.valneno.module.course.detail.bean.JDCourseDetailItem
import com.valneno.smileback.R
import com.valneno.smileback.course.detail.view.JDRecommendView

class JDCourseNewRecommendView(view: View) : JDCourseBaseItemView(view) {

    companion object {
        const val LAYOUT_ID = R.layout.jd_course_new_recommend_view
        /**
         * Same value as LAYOUT_ID; the adapter uses it as the view type.
         */
        const val TYPE = R.layout.jd_course_new_recommend_view
    }

    override fun convert(context: Context, item: JDCourseDetailItem) {
        super.convert(context, item)

        item.promote_data ?: return
        val recommendView = getView<JDRecommendView>(R.id.course_recommend_view)
        recommendView.setData(item.promote_data)
    }
}
