/*
 * Nullable promotion fields, with one check for whether a timed countdown or preheat start
 * applies.
 */
package com.valneno.smileback.course.detail.model

data class JDCoursePromotionInfo(val coupon_usable: Boolean?,
                                 val name_img: String?,
                                 val is_preheat: Boolean?,
                                 val name: String?,
                                 val price: Long?,
                                 val start_time: Long?,
                                 val countdown: Long?) {
    /**
     * Nulls count as 0 or false, so countdown null, start_time 5 and is_preheat null give false,
     * while any positive countdown gives true.
     */
    fun hasTime(): Boolean {
        return (countdown ?: 0) > 0 || ((start_time ?: 0) > 0 && is_preheat == true)
    }
}
