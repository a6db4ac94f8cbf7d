/*
 * Holds one consultant's nullable display and pricing fields, and derives self-operated status
 * from settledType: for example "2" gives true, while "1" or null (read as 0) gives false.
 */
package com.valneno.module.consult.intake.center.bean

// 各类型咨询供应商bean
data class JDIntakeConsultantEntity(
    val id: String? = null,
    val realName: String? = null,
    val thumbUrl: String? = null,
    val consultationPrice: String? = null,
    val consultationTime: String? = null,
    val expertDirection: String? = null,
    val introduction: String? = null,
    val settledType: String? = null,
    val storeInfo: String? = null,
    val linkUrl: String? = null,
) {
    // settledType 大于 1 时视为自营咨询，无法解析时为 false
    fun isSelfConsult() = try {
        (settledType?.toInt() ?: 0) > 1
    } catch (t: Throwable) {
        false
    }
}
