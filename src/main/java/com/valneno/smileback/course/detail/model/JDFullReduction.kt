/*
 * Holds a course's full-reduction promotion data. Every field may be null except
 * usable_coupon_list, which must always be given as a list of JDCourseFullReductionCoupon.
 */
package com.valneno.smileback.course.detail.model

data class JDFullReduction(
        val countdown: Long?,
        val coupon_show_status: Int?,
        val end_time: Long?,
        val is_preheat: Boolean?,
        val price: String?,
        val show_name: String?,
        val show_text: String?,
        val start_time: Long?,
        val show_full_reduction_bar: Boolean?,
        val full_reduction_price: String?,
        val usable_coupon_list: List<JDCourseFullReductionCoupon>
)
