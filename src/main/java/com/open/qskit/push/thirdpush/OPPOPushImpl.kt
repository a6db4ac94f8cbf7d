/*
 * Receives OPPO push SDK callbacks and forwards a successful register id to
 * QSThirdPushManager.reportToken with code 4.
 */
package com.open.qskit.push.thirdpush

import com.heytap.msp.push.callback.ICallBackResultService

internal class OPPOPushImpl : ICallBackResultService {

    override fun onRegister(code: Int, registerId: String?) {
        // Only result code 0 reports the id, and any other code drops it without logging.
        if (code == 0) {
            QSThirdPushManager.reportToken(
                4,
                registerId
            )
        }
    }

    override fun onUnRegister(code: Int) {

    }

    override fun onSetPushTime(code: Int, msg: String?) {

    }

    override fun onGetPushStatus(code: Int, status: Int) {

    }

    override fun onGetNotificationStatus(code: Int, status: Int) {

    }

    override fun onError(code: Int, msg: String?) {

    }
}
