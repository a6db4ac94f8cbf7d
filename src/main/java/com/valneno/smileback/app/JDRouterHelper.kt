/*
 * Navigation shortcuts: startByLogin runs the callback at once for a logged-in user and otherwise
 * opens the /sign_in route without running it; startCustomer opens /feedbacks.
 */
package com.valneno.smileback.app

import android.content.Context

import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.router.QSRouters

object JDRouterHelper {
    fun startByLogin(context: Context, callback: () -> Unit) {
        if (JDUserHelper.get.isLogin()) {
            callback.invoke()
        } else {
            QSRouters.build(context).navigation("/sign_in")
        }
    }

    fun startCustomer(context: Context) {
        QSRouters.build(context).navigation("/feedbacks")
    }
}
