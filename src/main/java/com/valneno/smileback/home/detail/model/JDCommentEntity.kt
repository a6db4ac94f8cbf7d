/*
 * Holds one comment; likeCount and myLikeId are the only mutable fields, so a loaded comment's
 * like state can change in place.
 */
package com.valneno.smileback.home.detail.model

data class JDCommentEntity(
    val commentId: String? = "",
    val userId: String? = "",
    val userName: String? = "",
    val userAvatar: String? = "",
    val contents: String? = "",
    var likeCount: Int? = 0,
    val sourceUserId: String? = "",
    val sourceUserName: String? = "",
    var myLikeId: String? = ""
)
