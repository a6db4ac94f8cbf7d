/*
 * Rx bus event wrapping committed answer info, forwarding an optional target class to its base.
 */
package com.valneno.smileback.consult.main.recommend.main.event

import com.valneno.smileback.consult.main.recommend.answer.model.JDConstantCommitAnswerInfo
import com.open.qskit.rxBus.QSBaseRxEvent

class JDConsultantAQExitEvent(
    val data: JDConstantCommitAnswerInfo,
    targetEvent: Class<Any>? = null
): QSBaseRxEvent(targetEvent)
