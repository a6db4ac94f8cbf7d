/*
 * Describes one tag; itemId widens the Int id to a Long.
 */
package com.valneno.smileback.home.main.host.model

class JDHomeTag(val showName: String?, val id: Int, val showGuide: Boolean) {
    fun itemId() = id.toLong()
}
