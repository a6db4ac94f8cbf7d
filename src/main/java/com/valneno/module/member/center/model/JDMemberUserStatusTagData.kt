/*
 * Body of the batch identity-tag request: the list of per-user tag entries.
 */
package com.valneno.module.member.center.model

class JDMemberUserStatusTagData(
    val user_identity_list: List<JDMemberUserStatusTagListData>
)
