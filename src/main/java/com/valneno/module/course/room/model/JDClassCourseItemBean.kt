/*
 * Holds one course entry. Every field is optional, so a missing key falls back to null, or to 0
 * for the media type.
 */
package com.valneno.module.course.room.model

data class JDClassCourseItemBean(
  val course_id: String?=null,
  val course_media_type: Int? = 0,
  val course_title: String?=null,
  val homework_info: JDClassHomeWorkBean? = null,
  val image_url: String?=null,
  val link_url: String?=null,
  val popup_info: JDClassPopupInfo? = null,
  val start_time: String?=null,
  val study_info: JDClassStudyInfo? = null
)
