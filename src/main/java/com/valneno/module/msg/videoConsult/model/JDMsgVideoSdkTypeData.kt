package com.valneno.module.msg.videoConsult.model

/**
 * The room's current RTC line and state, polled during a video consult.
 * type 1 is the second vendor's SDK (the same codes switchSkd sends); roomStatus uses the codes of
 * JDVideoConsultInfo.status (3 finished, 4 canceled).
 */
data class JDMsgVideoSdkTypeData(
    val type: Int? = null,
    val openSwitch: Boolean? = null,
    val roomStatus: Int? = null,
) {
    val isSwSdk: Boolean get() = type == 1
    val isFinished: Boolean get() = roomStatus == 3
    val isCanceled: Boolean get() = roomStatus == 4
}
