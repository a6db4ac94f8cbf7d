/*
 * Response model for a time update; every field defaults to null when absent.
 */
package com.valneno.module.consult.center.room.bean

data class JDAssessTimeUpdateResponse(
    val message: String? = null,
    val payInfo: PayInfo? = null,
    val success: Boolean? = null
) {
    /**
     * Payment details, with price held as a whole-number Long.
     */
    data class PayInfo(
        val price: Long? = null,
        val goodsType: String? = null,
        val goodsTypeId: String? = null
    )
}
