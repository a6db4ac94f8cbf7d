/*
 * Plain mutable holder for the membership offer: discountPrice starts at 0, every other field at
 * null, and openStatus reuses the member center's status type.
 */
package com.valneno.module.member.pay.model

import com.valneno.module.member.center.model.JDMemberCenterStatusData

/**
 * The membership on sale (/vapi/member/setting); prices in fen.
 */
class JDMemberPayData {
    var memberType: String? = null
    var title: String? = null
    var image: String? = null
    var purchaseNotes: String? = null
    var discountPrice: Long = 0
    var subtitle: String? = null
    var ruleAddress: String? = null
    var openStatus: JDMemberCenterStatusData? = null
}
