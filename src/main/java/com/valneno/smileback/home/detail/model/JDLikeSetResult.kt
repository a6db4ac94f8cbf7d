/*
 * Holds the result of setting a like; success is true when no value is supplied.
 */
package com.valneno.smileback.home.detail.model

data class JDLikeSetResult(
    val commentId: String? = "",
    val objectId: String? = "",
    val objectType: String? = "",
    val userId: String? = "",
    val likeId: String? = "",
    val success: Boolean? = true
)
