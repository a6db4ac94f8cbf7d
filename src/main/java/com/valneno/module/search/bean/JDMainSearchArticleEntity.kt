/*
 * Holds one article search hit, with all text fields nullable; only resultIndex is a var, so its
 * position can be reassigned after the object is built.
 */
package com.valneno.module.search.bean

data class JDMainSearchArticleEntity(
  val id: String?,
  val objectId: String?,
  val type: Int,
  val title: String?,
  val subtitle: String?,
  val subCoverAddress: String?,
  val path: String?,
  val forwardCount: Int,
  val favoritesCount: Int,
  var resultIndex: Int
)
