/*
 * Stores the push token in JDPushConfig and reports binding to QSPush and to the server through
 * JDPushRepository, whose callbacks ignore the result.
 */
package com.valneno.module.push

import com.valneno.smileback.net.JDObserver
import com.open.qskit.push.QSPush
import kotlin.text.isNullOrBlank

object JDPush {

    private val repository = JDPushRepository()

    fun setToken(token: String?) {
        JDPushConfig.token = token
    }

    fun bind(userId: String?) {
        val token = JDPushConfig.token
        // bind does nothing until setToken has stored a non-blank token.
        if (token.isNullOrBlank()) return
        if (userId.isNullOrBlank()) return

        QSPush.bind(userId)

        repository.pushBind(token, object : JDObserver<Any>() { override fun onSuccess(data: Any?) {} })
    }

    fun unbind(){
        // QSPush is unbound even when no token is stored; only the server call needs the token.
        QSPush.unbind()

        val token = JDPushConfig.token
        if (token.isNullOrBlank()) return

        repository.pushUnBind(token, object : JDObserver<Any>() { override fun onSuccess(data: Any?) {} })
    }

}
