/*
 * Icon URLs for a course: new and starting icons, each with a v2 variant, and a today icon.
 */
package com.valneno.module.course.main.model

class JDCourseMainIconData(
    val new_icon_url: String?,
    val starting_icon_url: String?,
    val new_icon_url_v2: String?,
    val starting_icon_url_v2: String?,
    val today_start_icon: String?

)
