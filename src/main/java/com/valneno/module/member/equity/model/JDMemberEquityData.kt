/*
 * Carries the equity detail response; the view model copies the flat openStatus and daysRemaining
 * into status after loading.
 */
package com.valneno.module.member.equity.model

import com.valneno.module.member.center.model.JDMemberCenterEquityData
import com.valneno.module.member.center.model.JDMemberCenterStatusData

class JDMemberEquityData {
    var status: JDMemberCenterStatusData? = null

    var openStatus: String? = null

    var daysRemaining: Int = 0

    var interestDetails: List<JDMemberCenterEquityData>? = null

}
