/*
 * Handles vivo push callbacks. Every received reg id goes to QSThirdPushManager.reportToken with
 * code 5, and a clicked notification's "ext" parameter is held in the companion until it is read.
 */
package com.open.qskit.push.thirdpush

import android.content.Context
import com.vivo.push.model.UPSNotificationMessage
import com.vivo.push.sdk.OpenClientPushMessageReceiver

internal class VivoPushMessageReceiverImpl : OpenClientPushMessageReceiver() {

    override fun onNotificationMessageClicked(context: Context?, msg: UPSNotificationMessage?) {
        sExt = msg?.params?.get("ext")
    }

    override fun onReceiveRegId(context: Context?, regId: String?) {
        QSThirdPushManager.reportToken(
            5,
            regId
        )
    }

    companion object {
        private var sExt: String? = null

        val ext: String?
            get() {
                // Reading ext clears the stored value, so a second read returns null until the
                // next click.
                val ext: String? = sExt
                sExt = null
                return ext
            }
    }
}
