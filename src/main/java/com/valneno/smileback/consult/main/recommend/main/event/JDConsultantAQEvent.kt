/*
 * Rx bus event that carries consultant recommendation data and forwards an optional target class
 * upward.
 */
package com.valneno.smileback.consult.main.recommend.main.event

import com.valneno.smileback.consult.main.recommend.main.model.JDConsultantRmdData
import com.open.qskit.rxBus.QSBaseRxEvent

class JDConsultantAQEvent(
    val data: JDConsultantRmdData,
    targetEvent: Class<Any>? = null
): QSBaseRxEvent(targetEvent)
