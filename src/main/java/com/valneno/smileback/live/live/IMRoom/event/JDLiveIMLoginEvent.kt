/*
 * Data event reporting an IM login result, where success defaults to true.
 */
package com.valneno.smileback.live.live.IMRoom.event

data class JDLiveIMLoginEvent(
    val success: Boolean = true
)
