/*
 * Turns each JDResponse into one of two callbacks: a typed onSuccess with the payload, or onFail
 * with a JDResponseException built from the server's code and message. The whole response is
 * stored in a public field first, so either handler can read it.
 */
package com.valneno.smileback.net

import android.app.Activity
import androidx.fragment.app.Fragment
import com.qmuiteam.qmui.widget.QMUIEmptyView

abstract class JDObserver<T> : JDObserverBase<T> {

    /**
     * 服务端返回数据
     */
    var response: JDResponse<T>? = null

    constructor() : super()

    constructor(activity: Activity, loading: String) : super(activity, loading)

    constructor(fragment: Fragment, loading: String) : super(fragment, loading)

    constructor(view: QMUIEmptyView, loading: String) : super(view, loading)

    /**
     * Final, so subclasses only handle onSuccess and onFail. The cast is unchecked, so a payload
     * of the wrong type fails only where the subclass uses it.
     */
    final override fun onResponse(response: JDResponse<T>) {
        this.response = response
        if (response.success) {
            @Suppress("UNCHECKED_CAST")
            onSuccess(response.data as T)
        } else {
            // For example, a reply with success false and code 401 reaches onFail as an exception
            // whose code is 401.
            val ex = JDResponseException(response.code, response.message)
            onFail(ex)
        }
    }

}
