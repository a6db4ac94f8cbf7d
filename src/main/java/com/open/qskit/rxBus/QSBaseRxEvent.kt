package com.open.qskit.rxBus

/**
 * An event for QSRxBus. With a target class, only subscribers owned by an instance of that class
 * get it (QSRxBus.toObservable).
 */
open class QSBaseRxEvent(val targetEvent: Class<Any>? = null)
