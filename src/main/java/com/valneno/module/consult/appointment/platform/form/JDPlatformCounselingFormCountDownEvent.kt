/*
 * Event that carries a formatted countdown string and a timeOut flag, which defaults to false.
 */
package com.valneno.module.consult.appointment.platform.form

class JDPlatformCounselingFormCountDownEvent(val formatStr: String, val timeOut: Boolean = false) {
}
