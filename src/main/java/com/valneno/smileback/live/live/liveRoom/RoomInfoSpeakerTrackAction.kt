package com.valneno.smileback.live.live.liveRoom

import com.valneno.smileback.common.track.JDTrack
import com.valneno.smileback.live.live.liveRoom.model.JDLiveRoomInitData

internal class RoomInfoSpeakerTrackAction(
    private val data: JDLiveRoomInitData,
) : (JDTrack) -> JDTrack {
    override fun invoke(track: JDTrack): JDTrack {
        // Adds the anchor names under the key "speker_name", using an empty string when they are
        // null, and returns the result of put.
        return track.put("speker_name", data.anchorNames.orEmpty())
    }
}
