package com.open.qskit.tracker

/**
 * Supplies the device OAID (from the vendor SDK of the app); the callback may come later and
 * gets null when there is none.
 */
interface QSOaidProvider {

    fun getOaid(callback: (String?) -> Unit)
}
