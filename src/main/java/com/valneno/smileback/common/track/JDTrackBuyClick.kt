/*
 * Builds purchase events for the Sensors SDK: three overloads send BuyClick and one sends
 * OrderSubmmit, each on a fresh JDTrack. Prices arrive as Int amounts and are formatted by
 * FormatUtil.formatPrice before being put. Flags such as isMember and isSeckill are stored as
 * strings and also decide whether their dependent price fields are added. JDTrack.put drops null
 * or blank values, so optional fields are left out of the event.
 */
package com.valneno.smileback.common.track

import com.valneno.smileback.common.utils.FormatUtil
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import java.text.SimpleDateFormat
import java.util.Locale

object JDTrackBuyClick {

    fun track(
        screenAutoTracker: ScreenAutoTracker,
        id: String?,
        title: String?,
        category: String,
        originalPrice: Int,
        sellingPrice: Int,
        periods: String?,
        firstDay: Long,
        isMember: Int,
        memberPrice: Int,
        memberDiscountAmount: Int,
        vipBuy: Int,
        isSeckill: Int,
        seckillPrice: Int,
        isActive: Boolean? = false,
        buttonType: String? = ""
    ) {
        val jsonObject = JDTrack(screenAutoTracker)
        jsonObject.put("business_types", "课程")
        // Mapping null to empty does not send an empty id: put drops blank values, so object_id is
        // omitted.
        jsonObject.put("object_id", id ?: "")
        jsonObject.put("object_title", title)
        jsonObject.put("buy_category", category)
        jsonObject.put("original_price", FormatUtil.formatPrice(originalPrice))
        jsonObject.put("selling_price", FormatUtil.formatPrice(sellingPrice))
        jsonObject.put("goods_periods", periods)
        // A firstDay of 0 means no start date. Any other value is treated as epoch milliseconds
        // and formatted in the device's default time zone.
        if (firstDay != 0L) {
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
            jsonObject.put("course_first_day", formatter.format(firstDay))
        }
        // The Int flag is sent as a string such as "1", and member_price follows only when the
        // flag equals 1.
        jsonObject.put("is_member", isMember)
        if (isMember == 1) {
            jsonObject.put("member_price", FormatUtil.formatPrice(memberPrice))
        }
        // The member discount amount depends on vipBuy, not on isMember.
        if (vipBuy == 1) {
            jsonObject.put("member_discount_amount", FormatUtil.formatPrice(memberDiscountAmount))
        }
        jsonObject.put("is_seckill", isSeckill)
        if (isSeckill == 1) {
            jsonObject.put("seckill_price", FormatUtil.formatPrice(seckillPrice))
        }
        jsonObject.put("is_active", isActive ?: false)
        // The fallback covers only null. The default empty buttonType passes the elvis and is then
        // dropped by put, so button_type is sent only for a non-blank value or an explicit null.
        jsonObject.put("button_type", buttonType ?: "直接购买")
        jsonObject.track("BuyClick")
    }

    fun track(
        screenAutoTracker: ScreenAutoTracker,
        orderId: String?,
        business_types: String?,
        price: Long,
        payment_method: String?,
        is_use_coupon: Boolean = false,
        is_use_cash_balance: Boolean = false,
        otherPutInfo: ((JDTrack) -> JDTrack)? = null,
    ) {
        val jsonObject = JDTrack(screenAutoTracker)
        if (!orderId.isNullOrEmpty()) {
            jsonObject.put("order_id", orderId)
        }
        // price is sent unformatted, as the Long's decimal string.
        jsonObject.put("price", price.toString())

        if (!payment_method.isNullOrEmpty()) {
            jsonObject.put("payment_method", payment_method)
        }

        // Booleans are sent as the strings "true" or "false" instead of through the Boolean put.
        jsonObject.put("is_use_coupon", is_use_coupon.toString())

        jsonObject.put("business_types", business_types)

        jsonObject.put("is_use_cash_balance", is_use_cash_balance.toString())

        // This runs last, so it can add fields or replace any field set above. The JDTrack it
        // returns is ignored.
        otherPutInfo?.invoke(jsonObject)

        jsonObject.track("BuyClick")
    }

    fun track(
        screenAutoTracker: ScreenAutoTracker,
        orderId: String?,
        id: String?,
        title: String?,
        category: String,
        originalPrice: Int,
        sellingPrice: Int,
        isMember: Int,
        memberPrice: Int,
        memberDiscountAmount: Int,
        vipBuy: Int,
        isCheckVip: Boolean,
        orderActualAmount: Int,
        isUseDiscount: Int,
        couponAmount: Int,
        couponTemplateId: String,
        couponName: String
    ) {
        val jsonObject = JDTrack(screenAutoTracker)
        jsonObject.put("business_types", "课程")
        jsonObject.put("order_id", orderId)
        jsonObject.put("object_id", id)
        jsonObject.put("object_title", title)
        jsonObject.put("buy_category", category)
        jsonObject.put("original_price", FormatUtil.formatPrice(originalPrice))
        jsonObject.put("selling_price", FormatUtil.formatPrice(sellingPrice))
        jsonObject.put("is_member", isMember)
        if (isMember == 1) {
            jsonObject.put("member_price", FormatUtil.formatPrice(memberPrice))
        }
        // The member discount is included when either the vipBuy flag equals 1 or the caller
        // passes isCheckVip.
        if (vipBuy == 1 || isCheckVip) {
            jsonObject.put("member_discount_amount", FormatUtil.formatPrice(memberDiscountAmount))
        }
        jsonObject.put("order_actual_amount", FormatUtil.formatPrice(orderActualAmount))
        jsonObject.put("is_use_discount", isUseDiscount)
        // Coupon fields are sent only when a discount is used, and a blank template id or name is
        // still dropped.
        if (isUseDiscount == 1) {
            jsonObject.put("coupon_amount", FormatUtil.formatPrice(couponAmount))
            jsonObject.put("coupon_template_id", couponTemplateId)
            jsonObject.put("coupon_name", couponName)
        }
        // This overload records an order submission, not a buy click.
        jsonObject.track("OrderSubmmit")
    }

    fun track(
        screenAutoTracker: ScreenAutoTracker,
        id: String?,
        title: String?,
        category: String,
        originalPrice: Int,
        seckillPrice: Int
    ) {
        // This overload reports a click at the seckill price with only the fixed course fields and
        // no member or seckill flags.
        val jsonObject = JDTrack(screenAutoTracker)
        jsonObject.put("business_types", "课程")
        jsonObject.put("object_id", id)
        jsonObject.put("object_title", title)
        jsonObject.put("buy_category", category)
        jsonObject.put("original_price", FormatUtil.formatPrice(originalPrice))
        jsonObject.put("seckill_price", FormatUtil.formatPrice(seckillPrice))
        jsonObject.track("BuyClick")
    }

}
