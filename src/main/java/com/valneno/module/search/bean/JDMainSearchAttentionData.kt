/*
 * Describes one suggested search item with an image, link and word; type defaults to 0, and ab
 * defaults to "0" and stays mutable.
 */
package com.valneno.module.search.bean

data class JDMainSearchAttentionData(
  val id: String?,
  val imgUrl: String?,
  val linkUrl: String?,
  val type: Int? = 0,
  val word: String?,
  var ab: String? = "0",
)
