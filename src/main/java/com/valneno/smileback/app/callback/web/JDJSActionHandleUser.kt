/*
 * Answers user-related calls from JavaScript in a web page. handle() switches on the action's
 * method, reads or changes the login state through JDUserHelper.get, and sends the answer back to
 * the page with callbackJS. It returns true for a method it recognizes, so the caller stops trying
 * other handlers, and false otherwise. Both logout methods reply later, from an observer, after
 * handle() has already returned true.
 */
package com.valneno.smileback.app.callback.web

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.valneno.module.common.web.model.JDJSAction
import com.valneno.module.common.web.model.JDJSActionHandle
import com.valneno.module.common.web.web.JDWebView
import com.valneno.module.user.db.JDUser
import com.valneno.smileback.R
import com.valneno.smileback.user.token.JDUserHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class JDJSActionHandleUser(webView: JDWebView, action: JDJSAction) :
    JDJSActionHandle(webView, action) {
    override fun handle(): Boolean {
        // method, data and context are not declared here and come from the JDJSActionHandle base.
        when (method) {
            "user.info" -> {
                // The user is sent back as a JSON string, not as a {"result": ...} map like the
                // other branches.
                val userJson = GsonUtils.toJson(JDUserHelper.get.user())
                callbackJS(userJson)
            }
            "user.login" -> {
                // data must be JSON that maps onto JDUser, and the boolean from login is returned
                // as {"result": success}.
                val user = GsonUtils.fromJson(data, JDUser::class.java)
                val success = JDUserHelper.get.login(user)
                callbackJS(mapOf("result" to success))
            }
            "user.logoutV2" -> {
                // This variant shows no UI. The page gets true when the logout emits an item and
                // false on error. If the logout completes without emitting anything, the page gets
                // no reply.
                JDUserHelper.get.logout(true, object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: Any) {
                        callbackJS(mapOf("result" to true))
                    }

                    override fun onError(e: Throwable) {
                        callbackJS(mapOf("result" to false))
                    }

                    override fun onComplete() {
                    }
                })
            }
            "user.logout" -> {
                // This does the same as logoutV2 but shows a loading tip while the logout runs.
                // The tip appears on subscription and is dismissed at the same two points where
                // the page gets its reply.
                val dialog = QMUITipDialog.Builder(context)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(StringUtils.getString(R.string.common_logout))
                    .create()
                JDUserHelper.get.logout(true, object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) {
                        dialog.show()
                    }

                    override fun onNext(t: Any) {
                        dialog.dismiss()
                        callbackJS(mapOf("result" to true))
                    }

                    override fun onError(e: Throwable) {
                        dialog.dismiss()
                        callbackJS(mapOf("result" to false))
                    }

                    override fun onComplete() {
                    }
                })
            }
            else -> return false
        }
        // Every recognized method reaches this line, even when its asynchronous reply has not been
        // sent yet.
        return true
    }
}
