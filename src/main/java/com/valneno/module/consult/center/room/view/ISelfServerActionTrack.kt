/*
 * Implementers supply section names and optional time-period tips, and receive load and scroll
 * callbacks.
 */
package com.valneno.module.consult.center.room.view

interface ISelfServerActionTrack {
    fun getActionSectionNames(): List<String>
    fun getTimePeriodTips(): List<String>? {
        return null
    }
    fun onLoadUp()

    fun onPageScroll(distance: Int)

}
