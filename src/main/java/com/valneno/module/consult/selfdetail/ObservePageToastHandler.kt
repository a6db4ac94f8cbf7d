/*
 * Shows any page error's message as a short toast.
 */
package com.valneno.module.consult.selfdetail

import com.open.qskit.utils.QSToastUtil

object ObservePageToastHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        QSToastUtil.show(it.message)
    }
}
