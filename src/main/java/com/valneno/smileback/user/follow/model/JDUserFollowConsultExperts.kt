/*
 * Groups two optional expert lists, kept as separate nullable fields.
 */
package com.valneno.smileback.user.follow.model

class JDUserFollowConsultExperts(
    val experts: List<JDUserFollowExpert>?, // 品牌旗下专家
    val selfVos: List<JDUserFollowExpert>?  // 品牌专属专家
)
