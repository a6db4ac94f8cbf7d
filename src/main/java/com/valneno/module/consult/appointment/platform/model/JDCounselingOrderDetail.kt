/*
 * Holds the details of a purchased consultation order, with its amounts, times, payment channels
 * and status, plus the consulted items as a nested Item list. Every property is nullable and
 * defaults to null, so an instance can be built from partial data and any field may be missing.
 * The only logic is isPaySuccess, which reads status alone, so callers deciding whether the order
 * is paid should not also check amounts or payTime.
 */
package com.valneno.module.consult.appointment.platform.model

/**
 * 购买咨询订单详情
 *
 * @property status 3已支付
 */
data class JDCounselingOrderDetail(
        val amountDescription: Any? = null,
        val cashAmount: Int? = null,
        val cashChannelName: String? = null,
        val channelId: String? = null,
        val createTime: String? = null,
        val cutOffTime: Any? = null,
        val endPayTime: Any? = null,
        val hbFqContent: Any? = null,
        val items: List<Item>? = null,
        val orderId: String? = null,
        val orderType: String? = null,
        val paidAmount: Int? = null,
        val payInfo: Any? = null,
        val payTime: String? = null,
        val paymentType: String? = null,
        val preferential: Int? = null,
        val quotaPay: Boolean? = null,
        val realPayAmount: Any? = null,
        val reason: Any? = null,
        val refundAmount: Int? = null,
        val refundTime: Any? = null,
        val refundToBalance: Boolean? = null,
        val requestId: String? = null,
        val status: Int? = null,
        val statusDes: String? = null,
        val thirdChannelName: String? = null,
        val thirdPayAmount: Int? = null,
        val title: String? = null,
        val totalAmount: Int? = null,
        val voucherId: String? = null,
        val waitPayAmount: Any? = null
) {

    /**
     * Decides payment success from status only, ignoring paidAmount, payTime and each item's own
     * status.
     */
    fun isPaySuccess(): Boolean {
        // Kotlin's nullable equality gives false when status is null, so a missing status counts
        // as unpaid; status 3 returns true, and any other value such as 2 returns false.
        return status == 3
    }

    /**
     * 咨询记录
     */
    data class Item(
            val attribute: Any? = null,
            val billOrderId: Any? = null,
            val billStatus: Int? = null,
            val cashBackAmount: Any? = null,
            val cutOffTime: Any? = null,
            val des: String? = null,
            val distUserId: Any? = null,
            val gId: String? = null,
            val id: String? = null,
            val img: String? = null,
            val memberDiscount: Int? = null,
            val name: String? = null,
            val price: Int? = null,
            val productId: Any? = null,
            val refundAmount: Any? = null,
            val status: Int? = null,
            val statusCn: String? = null,
            val timeId: Any? = null,
            val voucherAmount: Int? = null
    )
}
