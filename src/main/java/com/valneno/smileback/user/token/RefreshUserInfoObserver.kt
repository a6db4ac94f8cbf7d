package com.valneno.smileback.user.token

import com.valneno.module.user.db.JDUser
import com.valneno.module.user.login.model.JDUserInfo
import com.valneno.smileback.net.JDObserver

/**
 * Ends JDUserHelper.refreshUserInfo: onSuccess gets the stored user once the server's profile has
 * been saved, onFail any failure (a refused answer included).
 */
class RefreshUserInfoObserver(
    private val onSuccess: ((JDUser) -> Unit)?,
    private val onFail: ((Throwable) -> Unit)?
) : JDObserver<JDUserInfo>() {

    override fun onSuccess(data: JDUserInfo) {
        JDUserHelper.user()?.let { onSuccess?.invoke(it) }
    }

    override fun onFail(error: Throwable) {
        super.onFail(error)
        onFail?.invoke(error)
    }
}
