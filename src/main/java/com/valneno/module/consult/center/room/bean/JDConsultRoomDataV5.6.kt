package com.valneno.module.consult.center.room.bean

class JDConsultRoomDataV5 {
    /**
     * 科学实践模块
     */
    data class ScienceExplainVo(
        /** 科学实践绑定的练习本 */
        val books: List<PracticeBook>? = null,
        /** 旅程信息 */
        val journeyInfo: JourneyInfo? = null,
        /**
         * 科学实践模块状态
         * 2:关闭
         */
        var scienceExplainModuleStatus: Int? = null,
        /** 科学实践标题 */
        val title: String? = null,
        val frequency: String? = null,
    ) {
        /**
         * 是否已关闭
         */
        fun isClose(): Boolean {
            // Only status 2 means closed. Null or any other value is treated as open.
            return scienceExplainModuleStatus == 2
        }
    }

    /**
     * 推荐咨询师
     */
    data class RecommendConsultant(
        /** 地址和类型信息 */
        val addressAndTypeInfo: String? = null,
        /** 地址图标 */
        val addressIcon: String? = null,
        /** 是否支持协调时间（1:支持） */
        val allowCoordinationTime: Int? = null,
        /** 是否新访客 */
        val newVisitor: Int? = null,
        /** 按钮CTA */
        val buttonText: Any? = null,
        /** 咨询师图标 */
        val consultantIcon: String? = null,
        /** 咨询价格 */
        val consultationPrice: Long? = null,
        /** 咨询类型 */
        val consultationType: String? = null,
        /** 认证icon */
        val eduIcon: String? = null,
        /** 学历或资质 */
        val educateOrCert: String? = null,
        /** 企业价格 */
        val enterprisePrice: Long? = null,
        /** 咨询师id */
        val id: String? = null,
        /** 点击跳转链接 */
        val linkUrl: String? = null,
        /** 券后价格 */
        val priceWithCoupon: Long? = null,
        val realName: String? = null,
        /** 推荐理由 */
        val recommendReason: List<String>? = null,
        /** 入驻模式 */
        val settledType: Int? = null,
        /** 门店信息 */
        val storeInfo: String? = null,
        /** 头像 */
        val thumbUrl: String? = null,
        /** 次数 */
        val times: Int? = null,
    ) {

        /**
         * 是否含有特殊价格
         */
        fun hasSpecialPrice(): Boolean {
            // A null enterprise price falls back to -1 and so counts as no special price, while a
            // price of zero still counts as one.
            return (enterprisePrice ?: -1L) >= 0L
        }

        /**
         * 是否支持见面时间选择
         */
        fun isAllowCoordinationTime(): Boolean {
            // Only exactly 1 allows it. Null counts as not allowed.
            return allowCoordinationTime == 1
        }

        /**
         * 优惠券使用状态：无券后价格时为1，否则为0
         */
        fun couponStatus(): Int {
            // The value is inverted: 1 means there is no coupon price, and 0 means there is one.
            return if (!hasCouponPrice()) 1 else 0
        }

        /** 是否含有优惠券价格 */
        fun hasCouponPrice(): Boolean {
            // Null or negative means there is no coupon price. Zero is accepted as a real coupon
            // price.
            return priceWithCoupon != null && priceWithCoupon >= 0
        }
    }
}
