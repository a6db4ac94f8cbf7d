/*
 * Event holding an integer type whose named values are the four notice constants in the companion.
 */
package com.valneno.smileback.schedule.event

data class JDScheduleTaskEvent(val type: Int) {
    companion object {
        const val ConsultNotice = 0
        const val ConsultRenewalNotice = 1
        const val SupervisionNotice = 2
        const val SupervisionRenewalNotice = 3
    }
}
