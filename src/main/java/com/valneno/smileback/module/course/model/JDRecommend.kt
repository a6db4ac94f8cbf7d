package com.valneno.smileback.module.course.model

/**
 * Only subtitle is mutable; all other fields are fixed once constructed.
 */
data class JDRecommend(
    /** 课程标识 */
    val course_id: String?,
    /** 课程总章节数 */
    val chapter_num: Int,
    /** 封面 */
    val image_url: String?,
    /** 标题 */
    val title: String?,
    /** 副标题 */
    var subtitle: String?,
    /** 价格 */
    val price: Int,
    /** 原价 */
    val origin_price: Int,
    /** 是否已经购买 */
    val has_purchase: Boolean
)
