/*
 * Adds a "status" field to a tracking event: "0" when follow is true, "1" when it is false or
 * null.
 */
package com.valneno.module.consult.selfdetail

import com.valneno.smileback.common.track.JDTrack

class ChangeFollowStatusTrack(private val follow: Boolean?) : (JDTrack) -> Unit {
    override fun invoke(trackButtonClick: JDTrack) {
        trackButtonClick.put("status", if (follow == true) "0" else "1")
    }
}
