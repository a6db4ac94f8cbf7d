/*
 * Handles Xiaomi push callbacks. A register result updates regId and reports it to
 * QSThirdPushManager.reportToken with code 1. A notification click carrying a non-blank "ext"
 * extra is handed to the manager's optional click callback.
 */
package com.open.qskit.push.thirdpush

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

internal class XiaomiMsgReceiver : PushMessageReceiver() {

    var regId: String? = null

    override fun onReceiveRegisterResult(
        context: Context?,
        miPushCommandMessage: MiPushCommandMessage
    ) {
        super.onReceiveRegisterResult(context, miPushCommandMessage)
        LogUtils.i("onReceiveRegisterResult")
        val command: String = miPushCommandMessage.command
        val arguments: List<String> = miPushCommandMessage.commandArguments
        // The first command argument is taken as the token, and an empty list yields null.
        val token = if (arguments.size > 0) arguments[0] else null
        if ("register" == command) {
            if (miPushCommandMessage.resultCode == 0L) {
                regId = token
            }
        }
        // This runs for every result, so a failed or non-register command reports the earlier
        // regId, or null if none was stored.
        QSThirdPushManager.reportToken(
            1,
            regId
        )
    }

    override fun onNotificationMessageClicked(context: Context?, message: MiPushMessage?) {
        super.onNotificationMessageClicked(context, message)
        if (context == null) return
        LogUtils.i(
            "onNotificationMessageClicked: $message"
        )
        val ext = message?.extra?.get("ext")
        // A null, empty or whitespace-only ext returns here without invoking the callback.
        if (ext.isNullOrBlank()) return
        QSThirdPushManager.xiaomiNotificationMessageClickedCallback?.invoke(
            context,
            ext
        )
    }


}
