package com.valneno.module.user.rich

import com.open.qskit.utils.JDLogUtils
import com.rich.oauth.callback.PreLoginCallback

/**
 * Logs the pre-login outcome and hands it on to the caller's callback.
 */
class JDRichPreLoginCallback(private val callback: PreLoginCallback) : PreLoginCallback {

    override fun onPreLoginSuccess() {
        JDLogUtils.d(JDRichAuthHelper.TAG, "预登录成功")
        callback.onPreLoginSuccess()
    }

    override fun onPreLoginFailure(reason: String?) {
        JDLogUtils.d(JDRichAuthHelper.TAG, "预登录失败: $reason")
        callback.onPreLoginFailure(reason)
    }
}
