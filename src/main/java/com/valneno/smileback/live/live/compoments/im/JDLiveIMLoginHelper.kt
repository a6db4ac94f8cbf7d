/*
 * Singleton that tracks the live module's IM login against the SDK's current login user. A
 * successful login stores the config, and reLogin, checkIsLogin and setSelfProfile all depend on
 * that stored config, so login must succeed before they are useful.
 */
package com.valneno.smileback.live.live.compoments.im

import com.valneno.module.msg.im.JDIMHelper
import com.valneno.smileback.live.live.compoments.callback.IJDSampleCallback
import com.valneno.smileback.live.live.compoments.im.config.JDLiveIMLoginConfig
import com.open.qskit.im.QSIM
import com.open.qskit.im.QSIMUser
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo

object JDLiveIMLoginHelper {
    /**
     * Null until a login succeeds; nothing here resets it.
     */
    private var mLoginInfo: JDLiveIMLoginConfig? = null

    fun login(config: JDLiveIMLoginConfig, callback: IJDSampleCallback?) {
        val loginUser = V2TIMManager.getInstance().loginUser
        // SDK already signed in as this user, e.g. both "u1": store the config and report 0
        // without logging in again; an empty SDK user falls through.
        if (!loginUser.isNullOrEmpty() && loginUser == config.userId) {
            this.mLoginInfo = config
            callback?.callback(0, "im login success")
            return
        }

        innerLogin(config, callback)
    }

    fun reLogin(callback: IJDSampleCallback?) {
        if (mLoginInfo != null) {
            innerLogin(mLoginInfo!!, callback)
        } else {
            callback?.callback(-1, "im login error")
        }
    }

    private fun innerLogin(config: JDLiveIMLoginConfig, callback: IJDSampleCallback?) {
        // The config is stored only in onSuccess, so a failed login leaves any earlier config in
        // place.
        JDIMHelper.reLogin(2L, object : QSIM.OnLoginListener {
            override fun onSuccess(user: QSIMUser) {
                this@JDLiveIMLoginHelper.mLoginInfo = config
                callback?.callback(0, "im login success")
            }

            override fun onError() {
                callback?.callback(-1, "im login error")
            }
        })
    }

    fun checkIsLogin(): Boolean {
        // False until a config with a user id is stored; after that, true only when the SDK's
        // current user equals that id, so an empty or different user gives false.
        if (mLoginInfo?.userId.isNullOrEmpty()) return false
        val loginUser = V2TIMManager.getInstance().loginUser
        return if (loginUser.isNullOrEmpty()) false else loginUser == mLoginInfo?.userId
    }

    fun setSelfProfile(userName: String, avatarURL: String, callback: IJDSampleCallback?) {

        if (mLoginInfo == null) {
            callback?.callback(-1, "start logout fail, not login yet.")
            return
        }

        val info = V2TIMUserFullInfo()
        info.nickname = userName
        info.faceUrl = avatarURL
        V2TIMManager.getInstance().setSelfInfo(info, object : V2TIMCallback {
            // The same callback object is passed to each retry, so this count survives across
            // attempts.
            private var retryCount = 0
            override fun onError(code: Int, desc: String) {
                // Retries while the count is 0, 1 or 2, so there are at most four setSelfInfo
                // calls; the fourth failure's code goes to the caller.
                if (retryCount < 3) {
                    retryCount++
                    V2TIMManager.getInstance().setSelfInfo(info, this)
                } else {
                    callback?.callback(code, desc)
                }
            }

            override fun onSuccess() {
                callback?.callback(0, "set profile success.")
            }
        })
    }
}
