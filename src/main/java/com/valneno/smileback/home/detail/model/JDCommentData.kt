/*
 * One page of comments: a mutable list plus its pagination, both nullable.
 */
package com.valneno.smileback.home.detail.model

data class JDCommentData(
    val comments: MutableList<JDCommentEntity>?,
    val pagenation: JDCommentPagenation?
)
