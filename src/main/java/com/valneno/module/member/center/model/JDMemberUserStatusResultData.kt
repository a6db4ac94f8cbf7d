/*
 * Wraps the batch member lookup: a map from user id to that user's member status.
 */
package com.valneno.module.member.center.model

class JDMemberUserStatusResultData(
    val memberUsers: Map<String, JDMemberUserStatusData>?
)
