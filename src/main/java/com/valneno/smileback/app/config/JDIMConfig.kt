/*
 * Starts instant messaging and reacts to its login. init sets push business IDs on QSIM and
 * initializes JDIMHelper with the release or debug app ID. It then registers listeners and logs in
 * with the current user ID, which may be null. After a successful IM login, the current user's
 * name and avatar become the IM profile.
 */
package com.valneno.smileback.app.config

import android.app.Application
import com.valneno.module.msg.im.JDIMHelper
import com.valneno.smileback.common.net.JDXLClient
import com.valneno.smileback.user.listen.call.im.JDCallHelper
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.im.QSIM
import com.open.qskit.im.QSIMEventListener
import com.tencent.imsdk.v2.V2TIMMessage

object JDIMConfig : QSIMEventListener {

    // Tencent IM SDKAppIDs
    private const val IM_SDK_APP_ID_RELEASE = 0
    private const val IM_SDK_APP_ID_DEBUG = 0

    fun init(app: Application) {
        QSIM.IM_PUSH_BUZID_XIAOMI = 13826L
        QSIM.IM_PUSH_BUZID_HUAWEI = 13828L
        QSIM.IM_PUSH_BUZID_MEIZU = 13829L
        QSIM.IM_PUSH_BUZID_OPPO = 20625L
        QSIM.IM_PUSH_BUZID_VIVO = 20628L
        // The app ID is chosen by JDXLClient.isRelease().
        val appId = if (JDXLClient.isRelease()) IM_SDK_APP_ID_RELEASE else IM_SDK_APP_ID_DEBUG
        JDIMHelper.init(app, appId)
        QSIM.addListener(this)
        // Each incoming message gets the default handling from super first and is then passed to
        // JDCallHelper for call handling.
        JDIMHelper.addListener(object : QSIMEventListener {
            override fun onRecvNewMessage(msg: V2TIMMessage) {
                super.onRecvNewMessage(msg)
                JDCallHelper.instance.onRecvNewMessage(msg)
            }
        })
        // Login is called last, so the listeners are already registered when login events arrive.
        JDIMHelper.login(JDUserHelper.get.userIdOrNull())
    }

    override fun onLoginSuccess() {
        super.onLoginSuccess()
        // Without a current user, the IM profile is left unchanged.
        JDUserHelper.get.user()?.also {
            QSIM.setSelfInfo(it.name, it.avatar)
        }
    }
}
