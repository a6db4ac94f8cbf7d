/*
 * Describes one dashboard entry; every field is nullable and is_start defaults to false.
 */
package com.valneno.smileback.course.detail.model

data class JDCourseDashBoardItemData(
  val chapter_id: String?,
  val chapter_title: String?,
  val question: String?,
  val tag_name: String?,
  val is_start: Boolean? = false
)
