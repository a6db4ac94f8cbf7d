/*
 * Gives the web module its callback by returning a new JDWebCallbackImpl on each call.
 */
package com.valneno.smileback.app.callback.web

import com.valneno.module.common.web.JDWebCallback
import com.valneno.module.common.web.JDWebProvider

class JDWebProviderImpl : JDWebProvider {
    override fun providerWebCallback(): JDWebCallback {
        return JDWebCallbackImpl()
    }
}
