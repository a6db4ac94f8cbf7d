/*
 * Wraps one page of single channel entries for paged loading; the list may be null, and hasMore is
 * true only while page is below pageCount.
 */
package com.valneno.smileback.live.liveList.model

import com.open.qskit.mvvm.core.ApiPage

data class JDLiveChannelSpecialData(
    var page: Int, var pageCount: Int, val liveSingleBeans: MutableList<JDLiveChannelEntity>?
) : ApiPage<JDLiveChannelEntity> {
    override fun page(): Int {
        return page
    }

    override fun list(): List<JDLiveChannelEntity>? {
        return liveSingleBeans
    }

    override fun hasMore(): Boolean {
        return page < pageCount
    }
}
