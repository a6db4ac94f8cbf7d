package com.open.qskit.router

/**
 * A route that runs code instead of opening an activity.
 */
interface QSMethodInvoker {

    fun invoke(request: QSRouterRequest)
}
