package com.valneno.module.member.center.model

/**
 * A member benefit. interestType: "1" extension coupons, "2" free courses, "3" member courses,
 * "4" gift pack (ifReceive once claimed), "5" link.
 */
class JDMemberCenterEquityData {
    var interestId: String? = null
    var interestType: String? = null
    var title: String? = null
    var subtitle: String? = null
    var description: String? = null
    var thumbnail: String? = null
    var thumbnailChange: String? = null
    var image: String? = null
    var introductionImage: String? = null
    var link: String? = null
    var ifReceive: Boolean = false
}
