package com.valneno.module.course.flash.model

/**
 * Only stock_count is non-null. It defaults to 0, while status defaults to 1 rather than 0 like
 * the other numbers.
 */
data class JDCourseFlashSalePageData(
    //课程名称
    var course_name: String? = null,
    //详情url
    var course_url: String? = null,
    //封面图
    var index_image_url: String? = null,
    //商品原价
    var price: Long? = 0L,
    //单节课程
    var course_id: String? = null,
    //秒杀优惠价
    var max_price: Long? = 0L,
    //秒杀开始时间
    var start_time: Long? = 0L,
    //秒杀结束时间
    var end_time: Long? = 0L,
    //秒杀状态
    var status: Int? = 1,
    //库存
    var stock_count: Int = 0,
    //按秒杀状态计算的时间差
    var time_diff_by_status: Long? = 0,
    //列表页标签
    var product_pay_intro: String? = null,
    //秒杀id
    var id: String? = null,
    var show_mark_price: Boolean? = false
)
