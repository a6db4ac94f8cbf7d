/*
 * Holds the flash-sale state: whether a sale exists, whether only one course is on sale, and an
 * optional course list and sale link. Each course mixes fixed server values with two mutable
 * fields that the constructor does not set.
 */
package com.valneno.module.course.main.model

import androidx.annotation.Keep

/**
 * CMS学习中心快闪数据
 */
@Keep
class JDCourseFlashData(
    val has_flash_sale: Boolean,
    val is_only_one: Boolean,
    val courses: List<JDCourseFlashSalePageData>? = null,
    val flash_sale_url: String? = null
) {

    /**
     * Prices and times are required Longs, while localFlashEndTime (0) and alreadyRefreshApi
     * (false) start empty and are set by callers.
     */
    @Keep
    class JDCourseFlashSalePageData(
        val course_name: String? = null,
        val course_url: String? = null,
        val index_image_url: String? = null,
        val price: Long,
        val course_id: String? = null,
        val max_price: Long,
        val start_time: Long,
        val end_time: Long,
        val status: Int? = 1,
        val stock_count: Int = 0,
        val time_diff_by_status: Long,
        val product_pay_intro: String? = null,
        val id: String? = null,
        val show_mark_price: Boolean? = false
       ) {

        //本地记录的结束时间
        var localFlashEndTime: Long = 0
        // 标记是否已经刷新过
        var alreadyRefreshApi = false

        /**
         * Only status 1 or 2 needs a timer, so the default 1 returns true, while null or 3 returns
         * false.
         */
        fun isNeedTimer(): Boolean {
            return status == 1 || status == 2
        }
    }
}
