/*
 * Bound to one consult room fragment and toasts there; Throwable.message is nullable, so the toast
 * gets whatever message the failure carried.
 */
package com.valneno.module.consult.center.room

import com.open.qskit.extension.showToast

/**
 * 请求失败时提示错误信息
 */
internal class JDConsultRoomFragmentOnViewCreatedError(private val fragment: JDConsultRoomFragment) :
    ((Throwable) -> Unit) {

    override fun invoke(throwable: Throwable) {
        fragment.showToast(throwable.message)
    }
}
