/*
 * Puts status 0 into a track event when follow is true, and 1 when it is false or null.
 */
package com.valneno.module.consult.detail

import com.valneno.smileback.common.track.JDTrack

class ChangeFollowStatusTrackAction(private val follow: Boolean?) : Function1<JDTrack, Unit> {
    override fun invoke(it: JDTrack) {
        val i = if (follow == true) 0 else 1
        it.put("status", i)
    }
}
