/*
 * Adapts an RxJava Observer to two lambdas: each emitted JDConsultantCheckData goes to onSuccess
 * and an error goes to onFail. The Disposable and completion are ignored, so nothing here can
 * cancel the request.
 */
package com.valneno.module.consult.intake.center

import com.valneno.module.consult.detail.bean.JDConsultantCheckData

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class CheckTimeAndStatusObserver(
    private val onSuccess: (JDConsultantCheckData) -> Unit,
    private val onFail: (Throwable) -> Unit
) : Observer<JDConsultantCheckData> {

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: JDConsultantCheckData) {
        onSuccess.invoke(t)
    }

    override fun onError(e: Throwable) {
        onFail.invoke(e)
    }

    override fun onComplete() {}
}
