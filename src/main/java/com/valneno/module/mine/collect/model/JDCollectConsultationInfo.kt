package com.valneno.module.mine.collect.model

/**
 * Every field is nullable with a default, so an instance can be built with no arguments. Price
 * defaults to 0.
 */
data class JDCollectConsultationInfo(
    /**
     * 咨询师 id
     */
    val id: String? = "",

    /**
     * 昵称
     */
    val realname: String? = "",

    /**
     * 头像
     */
    val avatar: String? = "",

    /**
     * 城市
     */
    val city: String? = "",

    /**
     * 执业地址
     */
    val address: String? = "",

    /**
     * 年制
     */
    val expert_value: String? = "",

    val counseling_type: String? = "",

    /**
     * 价格
     */
    val price: Long? = 0,

    /**
     * 当前咨询师预约状态 booked: 可预约
     * unbooked: 不可预约
     */
    val reservation_status: String? = ""
)
