/*
 * Wraps recommendation data in an Rx bus event; the optional class goes to the base event.
 */
package com.valneno.module.consult.recommend.main.event

import com.valneno.module.consult.recommend.main.model.JDConsultantRmdData
import com.open.qskit.rxBus.QSBaseRxEvent

class JDConsultantAQEvent(val data: JDConsultantRmdData, eventClass: Class<Any>? = null): QSBaseRxEvent(eventClass)
