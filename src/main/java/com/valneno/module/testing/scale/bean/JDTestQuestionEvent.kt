/*
 * Posts one question as a bus event, forwarding the optional event class to QSBaseRxEvent.
 */
package com.valneno.module.testing.scale.bean

import com.open.qskit.rxBus.QSBaseRxEvent

class JDTestQuestionEvent(val data: JDTestQuestionsData,valEventCls:Class<Any>?=null):QSBaseRxEvent(valEventCls) {

}
