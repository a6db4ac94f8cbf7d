/*
 * Shared failure callback that shows the throwable's message as a toast.
 */
package com.valneno.module.course.main

import com.open.qskit.utils.QSToastUtil

object SubscribeLiveFailCallback : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        QSToastUtil.show(throwable.message)
    }
}
