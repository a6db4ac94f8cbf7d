/*
 * Failures are only logged; success is never called for them.
 */
package com.open.qskit.push

import com.alibaba.sdk.android.push.CloudPushService
import com.alibaba.sdk.android.push.CommonCallback
import com.blankj.utilcode.util.LogUtils

/**
 * Gives success the device id once the push registration succeeded.
 */
internal class QSRegisterCallback(
    private val pushService: CloudPushService,
    private val success: (String) -> Unit
) : CommonCallback {

    override fun onSuccess(response: String?) {
        // The service's own deviceId is preferred; the SDK's response string is used only when
        // deviceId is null.
        val deviceId = pushService.deviceId ?: response
        LogUtils.i("push register success: $deviceId")
        // A null or blank id is logged but not passed on.
        if (!deviceId.isNullOrBlank()) {
            success(deviceId)
        }
    }

    override fun onFailed(errorCode: String?, errorMessage: String?) {
        LogUtils.e("push register fail: $errorCode $errorMessage")
    }
}
