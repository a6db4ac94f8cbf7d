/*
 * Holds a monthly-pay order response in which OrdersData wraps one Order, whose orderable list
 * holds the bookings. The outer class also keeps covertList, a flat list that mixes item and
 * coupon entries, and selectOrder, a mutable subset of orderables; both are vars, so they can be
 * set after the response is built.
 */
package com.valneno.module.consult.appointment.platform.model

import com.valneno.module.common.coupon.model.JDCommonCouponItemData

data class JDCounselingMonthlyPayNewData(
    val data: OrdersData? = null,
    var covertList: List<MultiEntity>? = null,
    var selectOrder: MutableList<Orderable>? = null
) {

    /**
     * 多类型实体，按 type 区分订单项与优惠券项
     */
    data class MultiEntity(
        val type: String, // TYPE_ITEM 或 TYPE_COUPON
        val orderable: Orderable? = null,
        var coupon: JDCommonCouponItemData? = null,
        var couponsSize: Int? = null,
    ) {
        /**
         * Nothing in MultiEntity ties type to the fields that are filled, so callers compare type
         * with these constants to know whether orderable or coupon applies.
         */
        companion object {
            const val TYPE_ITEM = "item"
            const val TYPE_COUPON = "coupon"
        }
    }

    data class OrdersData(
        val order: Order? = null
    )

    data class Order(
        val new_order: Int? = null,
        val orderable: List<Orderable>? = null,
        val original_price: Int? = null,
        val status: String? = null
    )

    /**
     * isEapOrder also returns true for a null channel_no, because it returns false only on an
     * exact match with jdxl.
     */
    data class Orderable(
        val channel_no: String? = null,
        var counseling_time: String? = null,
        val counseling_type: String? = null,
        val expert_avatar: String? = null,
        val expert_id: String? = null,
        val expert_name: String? = null,
        val id: String? = null,
        var original_price: Long? = null,
        val status: String? = null,
        val time_id: String? = null,
        val type: String? = null,//咨询类型
        val started_at: Long? = null,//预约开始时间
        val ended_at: Long? = null,//预约结束时间
        var index: Int? = 0, // 序号，默认为0
    ) {
        /**
         * 是否是 EAP 订单
         */
        fun isEapOrder(): Boolean {
            // 仅 jdxl 渠道不是 EAP 订单
            return channel_no != "jdxl"
        }
    }
}
