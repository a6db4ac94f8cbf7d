package com.open.qskit.router

/**
 * App-wide router hooks, from the Application (QSRouterCallbackProvider).
 */
interface QSRouterCallback {

    /**
     * True: handled here; false: refused (not found); null: go on with the mapping table.
     */
    fun openBefore(request: QSRouterRequest): Boolean? = null

    /**
     * True stops the mapped screen from opening.
     */
    fun openInterceptor(request: QSRouterRequest, mapping: QSMapping): Boolean = false

    fun openError(request: QSRouterRequest, e: Throwable) {
        e.printStackTrace()
    }

    fun openNotFound(request: QSRouterRequest) {}
}
