/*
 * Receives new HMS push tokens, logs each one and passes it, possibly null, to
 * QSThirdPushManager.reportToken with the fixed code 2.
 */
package com.open.qskit.push.thirdpush

import com.blankj.utilcode.util.LogUtils
import com.huawei.hms.push.HmsMessageService

internal class HuaweiPushMessageReceiver : HmsMessageService() {

    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        LogUtils.i(
            "onToken: $token"
        )
        QSThirdPushManager.reportToken(
            2,
            token
        )
    }

}
