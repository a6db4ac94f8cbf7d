/*
 * Holds one course bulletin: excellent students, integral rank, period flags, product id and
 * notice, all nullable and read from Java through explicit get-style methods.
 */
package com.valneno.smileback.course.detail.model

data class JDCourseBulletin(
    @JvmField val excellent_students: JDCourseExcellentStudents?,
    @JvmField val has_data: Boolean?,
    @JvmField val integral_rank: JDCourseIntegralRank?,
    @JvmField val is_current_period: Boolean?,
    private val period_start_time: String?,
    @JvmField val product_id: String?,
    @JvmField val notice: String?
) {
    fun getExcellent_students() = excellent_students
    fun getHas_data() = has_data
    fun getIntegral_rank() = integral_rank
    fun is_current_period() = is_current_period
    fun getPeriod_start_time() = period_start_time
    fun getProduct_id() = product_id
    fun getNotice() = notice
}
