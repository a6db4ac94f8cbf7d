/*
 * Binds the evaluation entry by handing the embedded evaluation view the item's evaluation fields,
 * its id, its purchase state and its evaluation count, together with the fragment's member helper.
 */
package com.valneno.module.course.detail.adapter

import android.content.Context
import android.view.View
import com.valneno.module.course.detail.bean.JDCourseDetailItem
import com.valneno.smileback.R
import com.valneno.smileback.course.detail.view.JDEvaluateView

class JDCourseNewEvaluateView(view: View) : JDCourseBaseItemView(view) {

    companion object {
        const val LAYOUT_ID = R.layout.jd_course_new_evaluate_view
        const val TYPE = R.layout.jd_course_new_evaluate_view
    }

    override fun convert(context: Context, item: JDCourseDetailItem) {
        super.convert(context, item)

        val evaluateView = getView<JDEvaluateView>(R.id.course_evaluate_view)
        // No field is checked first; whatever the item holds is passed on as it is.
        evaluateView.setEvaluateData(item.detail_evaluation, item.evaluate_init, item.evaluate_list,
            fragment.getMemberHelper(), item.id, item.hasPurchase, item.evaluateNum)
    }
}
