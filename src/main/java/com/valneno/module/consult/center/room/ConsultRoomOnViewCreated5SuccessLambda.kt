/*
 * Success handler that ignores its result value and sets the fragment binding's layoutFeedback to
 * GONE.
 */
package com.valneno.module.consult.center.room

import android.view.View

/**
 * 反馈操作成功，隐藏反馈入口
 */
class ConsultRoomOnViewCreated5SuccessLambda(private val fragment: JDConsultRoomFragment) :
    (Any) -> Unit {
    override fun invoke(it: Any) {
        fragment.binding.layoutFeedback.visibility = View.GONE
    }
}
