package com.valneno.smileback.course.detail.model

/**
 * 会员信息
 */
data class JDMemberInfo(
    //折扣条件说明
    val discount: String?,

    //最大折扣
    val max_discount: String?,

    //会员价
    val member_price: Int?
)
