/*
 * Wraps one row of the live detail list, which holds live info, a related channel or an image.
 * getItemType returns type so a multi-type adapter can pick the layout, and the four constants
 * name the values type may take.
 */
package com.valneno.smileback.live.live.detail.model

import com.chad.old_library.adapter.base.entity.MultiItemEntity
import com.valneno.smileback.live.liveList.model.JDLiveChannelEntity

data class JDLiveDetailEntity(
    val liveInfo: JDLiveInfoDetail? = null,
    val liveEntity: JDLiveChannelEntity? = null,
    val image: JDLiveInfoDetail.Image? = null,
    val type: Int
) : MultiItemEntity {
    override fun getItemType(): Int {
        return this.type
    }

    companion object {
        const val TYPE_LIVE_INFO = 0
        const val TYPE_LIST_HEADER = 1
        const val TYPE_RELATED_LIVE = 2
        const val TYPE_IMAGE = 3
    }
}
