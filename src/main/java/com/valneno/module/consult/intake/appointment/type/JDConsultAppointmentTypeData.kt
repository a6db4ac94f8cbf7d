/*
 * Holds the appointment-type response: a list of intake goods, each of which may carry a coupon,
 * and a list of recommendations. The view layer reads isOnline to pick the icon and colours. It
 * uses coupon, which is non-null only when the coupon has a template id, and prices that coupon
 * through buyAmount.
 */
package com.valneno.module.consult.intake.appointment.type

import kotlin.math.max
import kotlin.text.isNullOrBlank

class JDConsultAppointmentTypeData(val intakeTypeVos: List<IntakeTypeVo>?, val recommendCmVos: List<RecommendCmVo>?) {
    class IntakeTypeVo(
        val friendPrice: Boolean? = null,
        val goodsName: String? = null,
        val agreementName: String? = null,
        val agreementAddress: String? = null,
        val agreementContent: String? = null,
        val goodsType: String? = null,
        val goodsTypeId: String? = null,
        val initPrice: Int? = null,
        val introduction: String? = null,
        val price: Long,
        private val couponInfo: CouponInfo?
    ) {
        val isOnline: Boolean
            get() {
                return goodsType == "intakeApply"
            }

        val isOffline: Boolean
            get() {
                return goodsType == "forestIntake"
            }

        val coupon: CouponInfo?
            get() {
                // A coupon whose templateId is null, empty or blank counts as absent, so the card
                // hides its coupon price and deadline rows.
                return if (couponInfo?.templateId.isNullOrBlank()) {
                    null
                } else {
                    couponInfo
                }
            }
    }

    class RecommendCmVo(val cmId: Int? = null, val image: String? = null, val intakeType: String? = null, val introduction: String? = null, val name: String? = null)

    class CouponInfo(
        val templateId: String?,
        val discountType: String?,
        val couponName: String?,
        val deductType: String?,
        var couponStatus: String?,
        val deductibleAmount: Long,
        val expired: Long,
        val expDate: String?,
    ) {
        var goodsType: String? = null

        fun setReceived() {
            // received() is true only for status "1", so setting this value is what makes it
            // report true.
            couponStatus = "1"
        }

        fun received(): Boolean {
            return couponStatus == "1"
        }

        // Discount type "1" gives the price directly; otherwise the amount is deducted, not below zero
        fun buyAmount(amount: Long): Long {
            // For example, with deductibleAmount 3000, type "1" and amount 5000 give 3000, while
            // another type gives 2000 for amount 5000 and 0 for amount 2000.
            return if (discountType == "1") deductibleAmount else {
                max(0L, amount - deductibleAmount)
            }
        }
    }
}
