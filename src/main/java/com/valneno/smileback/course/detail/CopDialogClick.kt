package com.valneno.smileback.course.detail

import android.view.View
import com.valneno.smileback.course.detail.model.JDCourseDetail

class CopDialogClick(
    private val data: JDCourseDetail,
    private val activity: JDCourseDetailActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Without base info, nothing is paid and the utm map is left untouched.
        val courseBaseInfo = data.course_base_info ?: return

        // A null or empty map is replaced by a new one holding the coupon utm values.
        if (activity.utmMap.isNullOrEmpty()) {
            activity.utmMap = hashMapOf(
                "jdxl_utm_source" to "ops_2041",
                "jdxl_utm_medium" to "send_coupon"
            )
        } else {
            activity.utmMap?.set("jdxl_utm_source", "ops_2041")
            activity.utmMap?.set("jdxl_utm_medium", "send_coupon")
        }

        activity.pay(view, courseBaseInfo, utm = activity.utmMap)
    }
}
