package com.valneno.module.consult.center.room

import com.valneno.smileback.common.track.JDTrack

/**
 * 点击埋点：写入模块名及额外参数
 */
internal class JDConsultRoomFragmentTrackAction(
    private val name: String,
    private val otherContent: Map<String, Any?>?
) : (JDTrack) -> Unit {
    override fun invoke(trackEventClick: JDTrack) {
        trackEventClick.put("module_name", name)
        // module_name is always written; null or empty extras add nothing more.
        otherContent?.takeIf { it.isNotEmpty() }?.forEach {
            trackEventClick.putAny(it.key, it.value)
        }
    }
}
