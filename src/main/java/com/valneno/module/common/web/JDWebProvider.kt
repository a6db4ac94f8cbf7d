package com.valneno.module.common.web

/**
 * Implemented by the Application to give every JDWebView the app's JDWebCallback.
 */
interface JDWebProvider {

    fun providerWebCallback(): JDWebCallback
}
