package com.valneno.module.member.pay.model

/**
 * A placed membership order; payForToken is the Ping++ charge to pay it with.
 */
class JDMemberOrderData {
    var orderId: String? = null
    var payForToken: String? = null
}
