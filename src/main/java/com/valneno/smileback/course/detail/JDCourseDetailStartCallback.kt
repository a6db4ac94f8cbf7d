/*
 * Decides which course id to open once a course's view-type data has loaded. A redirect happens
 * only when the request succeeded and the permission block has null permissions but a non-empty
 * to_course_id. Every outcome starts the detail activity with the same pay flag, tab, utm map and
 * integral task.
 */
package com.valneno.smileback.course.detail

import android.content.Context
import com.valneno.module.course.detail.bean.JDCourseViewTypeData
import java.util.HashMap
import kotlin.jvm.internal.Ref

internal class JDCourseDetailStartCallback (
    private val courseId: Ref.ObjectRef<String>,
    private val context: Context,
    private val toPay: Boolean,
    private val tab: String,
    private val utmMap: HashMap<String, String>?,
    private val integralTask: String?
): (Boolean, JDCourseViewTypeData?, Throwable?) -> Unit {

    override fun invoke(success: Boolean, data: JDCourseViewTypeData?, error: Throwable?) {
        if (success&& data?.permission != null) {
            if (data.permission?.permissions == null && data.permission?.to_course_id.isNullOrEmpty().not()) {
                // Writing through the shared Ref lets any other holder of the same reference see
                // the redirected id.
                courseId.element = data.permission?.to_course_id!!
                JDCourseDetailActivity.start(context, courseId.element, toPay, tab, utmMap, integralTask)
                return
            }
            // No redirect target: open the course with the requested tab
            JDCourseDetailActivity.start(context, courseId.element, toPay, tab, utmMap, integralTask)
        } else {
            JDCourseDetailActivity.start(context, courseId.element, toPay, tab, utmMap, integralTask)
        }
    }

}
