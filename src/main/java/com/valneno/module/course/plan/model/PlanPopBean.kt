/*
 * Groups QR code, title, button text and CourseActivityInfo fields; every property is a nullable
 * var defaulting to null.
 */
package com.valneno.module.course.plan.model

data class PlanPopBean(
    var qr_code_image: String? = null,
    var qr_code_intro: String? = null,
    var subtitle: String? = null,
    var title: String? = null,
    var button_str: String? = null,
    var activity_info: CourseActivityInfo? = null
)
