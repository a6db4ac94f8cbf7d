/*
 * Holds a consultant's status flags and price, all nullable with null defaults, plus a mutable
 * timeData that can be set after construction; parsePriceYuan turns the price text into an Int.
 */
package com.valneno.module.consult.detail.bean

data class JDConsultantStatusData(
    val allow_message: Boolean? = null,
    val coordination: Int? = null,
    val counseling_price: String? = null,
    // The price of one session in yuan, as a number.
    val counseling_price_num: Int? = null,
    val counseling_type: CounselingType?=null,
    val favourited: Boolean? = null,
    val first_time: Boolean? = null,
    val open_time: Boolean? = null,
    val receive_new_visitor: Boolean? = null,
    val reserved_time: Boolean? = null,
    val hasShips: Boolean? = null,

    //附加数据
    var timeData: JDConsultantDetailTimeData? = null
) {
    //取价格中“元”之前的数字，解析失败返回0
    fun parsePriceYuan(): Int {
        if (counseling_price.isNullOrEmpty()) return 0
        return try {
            // For "300元/次" the split gives ["300", "/次"] and returns 300; text without 元 is parsed
            // whole, so "300" also returns 300.
            counseling_price.split("元")[0].toInt()
        } catch (e: Exception) {
            0
        }
    }
}
