/*
 * Flash-sale summary: whether any sale, or only one, exists, plus its courses and a details URL.
 */
package com.valneno.module.course.flash.model

data class JDCourseFlashData(
    //是否有秒杀
    var has_flash_sale: Boolean? = false,
    //是否只有一个秒杀
    var is_only_one: Boolean? = false,
    //列表
    var courses: List<JDCourseFlashSalePageData>? = null,
    //详情url
    var flash_sale_url: String? = null
)
