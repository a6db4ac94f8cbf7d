package com.open.qskit.router

/**
 * Implemented by the Application to give QSRouters its global callback.
 */
interface QSRouterCallbackProvider {

    fun provideRouterCallback(): QSRouterCallback
}
