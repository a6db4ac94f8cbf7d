package com.open.qskit.utils

import com.open.qskit.rxBus.QSRxBus
import io.reactivex.Observable

/**
 * The app event bus under its older name: the same bus as QSRxBus.
 */
object RxBus {

    fun post(event: Any) {
        QSRxBus.post(event)
    }

    inline fun <reified T : Any> observe(): Observable<T> = QSRxBus.mBus.ofType(T::class.java)
}
