/*
 * Shows the failure's message as a toast when a live subscription fails.
 */
package com.valneno.module.course.main.adapter

import com.open.qskit.utils.QSToastUtil

object LiveSubscribeFailure : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        QSToastUtil.show(error.message)
    }
}
