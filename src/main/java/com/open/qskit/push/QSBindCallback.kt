/*
 * Logs the outcome of binding the push service to an account, naming the account in both the
 * success and the failure line.
 */
package com.open.qskit.push

import com.alibaba.sdk.android.push.CommonCallback
import com.blankj.utilcode.util.LogUtils

internal class QSBindCallback(private val account: String) : CommonCallback {

    override fun onSuccess(response: String?) {
        LogUtils.i("push bind success: $account")
    }

    override fun onFailed(errorCode: String?, errorMessage: String?) {
        LogUtils.e("push bind fail: $account $errorCode $errorMessage")
    }
}
