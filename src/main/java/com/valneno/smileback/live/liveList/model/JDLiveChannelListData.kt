/*
 * Wraps one page of series items for paged loading; hasMore stays true while page is below
 * totalPage, e.g. page 2 of 3.
 */
package com.valneno.smileback.live.liveList.model

import com.open.qskit.mvvm.core.ApiPage

class JDLiveChannelListData(
    val liveListBeans: List<JDLiveChannelItemData>, val page: Int, val totalPage: Int
): ApiPage<JDLiveChannelItemData> {

    override fun page(): Int {
        return page
    }

    override fun hasMore(): Boolean {
        return page < totalPage
    }

    override fun list(): List<JDLiveChannelItemData> {
        return liveListBeans
    }
}
