/*
 * Wires a UI state callback by registering a fail handler and then a success handler, both holding
 * the same room fragment.
 */
package com.valneno.module.consult.center.room

import com.open.qskit.mvvm.core.UiStateCallbackFun

/**
 * 监听反馈操作结果，成功后隐藏反馈入口
 */
class ConsultRoomOnViewCreated5Observer(private val fragment: JDConsultRoomFragment) :
    (UiStateCallbackFun<Any>) -> Unit {
    override fun invoke(observe: UiStateCallbackFun<Any>) {
        observe.onFail(ConsultRoomOnViewCreated5FailLambda(fragment))

        observe.onSuccess(ConsultRoomOnViewCreated5SuccessLambda(fragment))
    }
}
