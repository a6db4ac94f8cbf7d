/*
 * Carries a main list of followed accounts and a second list, each with its own paging data.
 */
package com.valneno.smileback.user.follow.model

import com.valneno.smileback.common.model.JDPageNation

data class JDUserFollowResponse(
    val pagenation: JDPageNation?,
    val list: List<JDUserFollow>?,
    var otherList: List<JDUserFollow>?,
    var otherPagenation: JDPageNation?
)
