/*
 * Holds optional homework and study entries, each null when absent.
 */
package com.valneno.smileback.course.detail.model

data class JDCourseDashBoard(
  val homework: JDCourseDashBoardItemData? = null,
  val study: JDCourseDashBoardItemData? = null
)
