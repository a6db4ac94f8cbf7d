package com.valneno.smileback.course.detail.model

data class JDCourseCurrentUserRank(
    private val rank: Int?,
    private val score: Int?,
    private val user_ava: String?,
    private val user_id: String?,
    private val user_name: String?,
    private var inRank: Boolean? = false // 是否在排行中
) {
    fun getRank() = rank
    fun getScore() = score
    fun getUser_ava() = user_ava
    fun getUser_id() = user_id
    fun getUser_name() = user_name
    fun getInRank() = inRank
    /**
     * inRank defaults to false when omitted but accepts null, so null must be handled apart from
     * false.
     */
    fun setInRank(inRank: Boolean?) {
        this.inRank = inRank
    }
}
