/*
 * Holds the current user's rank entry: rank, score, avatar, id and name, plus an inRank flag.
 */
package com.valneno.smileback.course.detail.model

data class JDCourseCurrentUserRank(
    @JvmField val rank: Int?,
    @JvmField val score: Int?,
    @JvmField val user_ava: String?,
    @JvmField val user_id: String?,
    @JvmField val user_name: String?,
    @JvmField var inRank: Boolean? = false // 是否在排行中
) {
    fun getRank() = rank
    fun getScore() = score
    fun getUser_ava() = user_ava
    fun getUser_id() = user_id
    fun getUser_name() = user_name
    fun getInRank() = inRank
    /**
     * inRank defaults to false and can be changed after construction; null is still allowed.
     */
    fun setInRank(inRank: Boolean?) {
        this.inRank = inRank
    }
}
