package com.valneno.module.member.pay.model

/**
 * The membership on sale (/vapi/member/setting); prices in fen.
 */
class JDMemberPayData {
    var memberType: String? = null
    var title: String? = null
    var image: String? = null
    var purchaseNotes: String? = null
    var discountPrice: Long = 0
}
