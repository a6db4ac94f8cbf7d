package com.open.qskit.im.thirdpush

import android.os.Build
import com.blankj.utilcode.util.LogUtils
import com.open.qskit.im.QSIM
import com.open.qskit.push.thirdpush.QSThirdPushManager
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig
import java.util.Locale

/**
 * Hands this device's vendor push token to IM, so that messages arriving while the app is not
 * running come as vendor pushes. The business id is the one QSIM.IM_PUSH_BUZID_ gives the
 * device's brand. `QSIMThirdPushManager.get` is the same object.
 */
object QSIMThirdPushManager {

    val get: QSIMThirdPushManager get() = this

    private var thirdPushToken: String? = null

    /**
     * Takes the vendor token the push receivers report from now on (and one reported already).
     */
    fun prepareThirdPushToken() {
        QSThirdPushManager.registerToken { (_, token) ->
            setThirdPushToken(token)
        }
    }

    fun setThirdPushToken(token: String?) {
        if (token.isNullOrBlank()) {
            return
        }
        thirdPushToken = token
        reportThirdPushToken()
    }

    /**
     * Sends the token to IM; called again after each login, as IM keeps it per logged-in user.
     */
    internal fun reportThirdPushToken() {
        val token = thirdPushToken ?: return
        val businessId = businessId()
        if (businessId == 0L || !QSIM.isLoginSuccess()) {
            return
        }
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(
            V2TIMOfflinePushConfig(businessId, token),
            object : V2TIMCallback {
                override fun onSuccess() {
                    LogUtils.i("IM offline push token set: $businessId")
                }

                override fun onError(code: Int, desc: String?) {
                    LogUtils.e("IM offline push token fail: $code $desc")
                }
            })
    }

    private fun businessId(): Long {
        val brand = Build.MANUFACTURER.lowercase(Locale.ROOT)
        return when {
            brand.contains("xiaomi") || brand.contains("redmi") -> QSIM.IM_PUSH_BUZID_XIAOMI
            brand.contains("huawei") || brand.contains("honor") -> QSIM.IM_PUSH_BUZID_HUAWEI
            brand.contains("meizu") -> QSIM.IM_PUSH_BUZID_MEIZU
            brand.contains("oppo") || brand.contains("realme") || brand.contains("oneplus") -> QSIM.IM_PUSH_BUZID_OPPO
            brand.contains("vivo") -> QSIM.IM_PUSH_BUZID_VIVO
            else -> 0L
        }
    }
}
