/*
 * Holds one user's member type and identity tags. Only member type "1001" counts as a member.
 */
package com.valneno.module.member.center.model

import com.valneno.module.user.login.model.JDUserTagData

class JDMemberUserStatusData(
    val memberType: String?,
    var identities: List<JDUserTagData>?
) {

    fun isMember(): Boolean {
        return memberType == "1001"
    }
}
