/*
 * Plain holder of three nullable, mutable strings: interestId, title and image.
 */
package com.valneno.module.member.center.model

class JDMemberCenterCouponData {
    var interestId: String? = null
    var title: String? = null
    var image: String? = null
}
