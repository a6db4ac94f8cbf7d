/*
 * Groups channel entries under one series for a multi-type list adapter; the mutable type field,
 * meant to hold TYPE_SINGLE or TYPE_COLUMN, picks the row layout.
 */
package com.valneno.smileback.live.liveList.model

import com.chad.old_library.adapter.base.entity.MultiItemEntity

data class JDLiveChannelItemData(
    val liveList: List<JDLiveChannelEntity>? = null,
    val seriesId: String? = "",
    val seriesName: String? = "",
    val count: String? = "",
    var type: Int
):MultiItemEntity {

    override fun getItemType(): Int = type

    // 单 列表 有二种样式
    companion object{
        const val TYPE_SINGLE = 1
        const val TYPE_COLUMN = 2
    }
}
