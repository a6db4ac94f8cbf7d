package com.valneno.module.user.rich

import com.open.qskit.utils.JDLogUtils
import com.rich.oauth.callback.InitCallback

/**
 * Outcome of the one-tap SDK's init. Either way the init has finished, so JDRichAuthHelper may go
 * on (the pre-login answers for itself whether one-tap login is possible).
 */
class JDRichInitCallback : InitCallback {

    override fun onInitSuccess() {
        JDRichAuthHelper.initFinish = true
        JDLogUtils.d(JDRichAuthHelper.TAG, "一键认证SDK初始化成功")
    }

    override fun onInitFailure(reason: String?) {
        JDRichAuthHelper.initFinish = true
        JDLogUtils.d(JDRichAuthHelper.TAG, "一键认证SDK初始化失败: $reason")
    }
}
