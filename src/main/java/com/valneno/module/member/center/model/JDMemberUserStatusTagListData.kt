/*
 * Pairs an old_user_id with its identity tags, which the repository copies onto the member entry
 * that has the same key.
 */
package com.valneno.module.member.center.model

import com.valneno.module.user.login.model.JDUserTagData

class JDMemberUserStatusTagListData(
    val old_user_id: String, val identities: List<JDUserTagData>
)
