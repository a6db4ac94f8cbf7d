package com.valneno.smileback.user.token

import android.content.Context
import com.valneno.module.user.db.JDUser
import com.valneno.smileback.user.login.activity.JDLoginActivity

/**
 * What the app does around login state changes that JDUserHelper can't do itself (SDK accounts,
 * push binding, caches).
 */
interface JDUserAuthCallback {

    fun onLogin(user: JDUser)

    fun onLogout()

    fun onUpdateUserInfo(user: JDUser)

    /**
     * Opens the login page, e.g. after a forced logout.
     */
    fun onJumpLogin(context: Context)
}

/**
 * Implemented by the Application to hand JDUserHelper its callback.
 */
interface JDUserAuthProvider {

    fun provideUserAuthCallback(): JDUserAuthCallback?
}

/**
 * Used when the Application provides no callback: only the login page is opened.
 */
class DefaultUserAuthCallback : JDUserAuthCallback {

    override fun onLogin(user: JDUser) {}

    override fun onLogout() {}

    override fun onUpdateUserInfo(user: JDUser) {}

    override fun onJumpLogin(context: Context) {
        JDLoginActivity.startLogin(context)
    }
}
