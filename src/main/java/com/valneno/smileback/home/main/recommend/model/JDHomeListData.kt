/*
 * Holds one page of recommend list results with its paging counts; every field is nullable.
 */
package com.valneno.smileback.home.main.recommend.model

data class JDHomeListData(
    val limit: Int?,
    var list: MutableList<JDHomeMediaEntity>?,
    val page: Int?,
    val total: Int?,
    val totalPage: Int?,
    val hasFollow: Boolean?
)
