/*
 * Wraps a mutable list of LinkBean entries that callers can change in place.
 */
package com.valneno.smileback.live.live.liveRoom.model

data class LiveLinks(val links: MutableList<LinkBean>)
