/*
 * Logs whether removing the account binding from the push service succeeded, with the SDK's error
 * code and message on failure.
 */
package com.open.qskit.push

import com.alibaba.sdk.android.push.CommonCallback
import com.blankj.utilcode.util.LogUtils

internal class QSUnbindCallback : CommonCallback {

    override fun onSuccess(response: String?) {
        LogUtils.i("push unbind success")
    }

    override fun onFailed(errorCode: String?, errorMessage: String?) {
        LogUtils.e("push unbind fail: $errorCode $errorMessage")
    }
}
