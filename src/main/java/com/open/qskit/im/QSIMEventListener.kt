package com.open.qskit.im

import com.tencent.imsdk.v2.V2TIMMessage

/**
 * IM events for QSIM.addListener; every callback runs on the main thread and does nothing unless
 * overridden.
 */
interface QSIMEventListener {

    fun onLoginSuccess() {}

    fun onLoginFail() {}

    /**
     * The account logged in on another device, so this one was logged out.
     */
    fun onForceOffline() {}

    fun onRecvNewMessage(msg: V2TIMMessage) {}
}
