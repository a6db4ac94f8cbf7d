/*
 * Asks a new JDAuthVM to refresh the user info and ignores both outcomes, so any effect comes only
 * from what refreshUserInfo itself does.
 */
package com.valneno.module.listen.bytedance.utils

import com.valneno.module.user.login.model.JDUserInfo
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.login.JDAuthVM

/**
 * 用户数据 辅助类
 */
object JDListenUserInfoHelper {

    /**
     * 更新用户信息
     */
    fun updateUserInfo() {
        JDAuthVM().refreshUserInfo(object : JDObserver<JDUserInfo>() {
            override fun onFail(error: Throwable) = Unit
            override fun onSuccess(data: JDUserInfo) = Unit
        })
    }
}
