/*
 * Wraps the safety code and Freud message switch endpoints. Each method sends one GET or POST
 * through ApiX, wraps it with data and hands the caller's callback block to taskUi, which sets up
 * how the result is delivered. The class keeps no state, so a new instance can be made for each
 * use.
 */
package com.valneno.module.consult.archives.viewmodel

import com.valneno.module.consult.archives.bean.ConsultFreudSafetyStatus
import com.valneno.module.consult.archives.bean.ConsultSafetyCodeStatus
import com.valneno.smileback.net.ApiX
import com.open.qskit.extension.taskUi
import com.open.qskit.mvvm.core.UiStateCallbackFun
import com.open.qskit.mvvm.core.data

class JDConsultSafeCodeVM {

    /**
     * 判断安全码状态
     */
    fun judgeSafetyCodeStatus(callback: UiStateCallbackFun<ConsultSafetyCodeStatus>.() -> Unit) {
        data(ApiX.get("/japi/v1/user/safeCode/canEasySafe", ConsultSafetyCodeStatus::class.java, null, null, null)).taskUi(
            callback
        )
    }

    /**
     * 设置安全码
     */
    fun setSafetyCode(
        password: String,
        callback: UiStateCallbackFun<ConsultSafetyCodeStatus>.() -> Unit
    ) {
        // Setting a code sends the same password as both the password and its confirmation, and
        // posts to the same path as verification. Only the extra confirmation field tells the two
        // requests apart.
        val map = mapOf(
            "easy_safe_password" to password,
            "easy_safe_password_confirmation" to password
        )

        data(ApiX.post("/japi/v1/user/safeCode/verifyEasySafe", ConsultSafetyCodeStatus::class.java, map, null, null)).taskUi(
            callback
        )
    }

    /**
     * 校验安全码
     */
    fun verifySafetyCode(
        password: String,
        callback: UiStateCallbackFun<ConsultSafetyCodeStatus>.() -> Unit
    ) {
        val map = mapOf(
            "easy_safe_password" to password
        )

        data(ApiX.post("/japi/v1/user/safeCode/verifyEasySafe", ConsultSafetyCodeStatus::class.java, map, null, null)).taskUi(
            callback
        )
    }

    fun getFreudMsgStatus(callback: UiStateCallbackFun<ConsultFreudSafetyStatus>.() -> Unit) {
        data(ApiX.get("/japi/v1/user/safeCode/freudStatus", ConsultFreudSafetyStatus::class.java, null, null, null)).taskUi(
            callback
        )
    }

    fun setFreudMsgStatus(open: Boolean, callback: UiStateCallbackFun<ConsultFreudSafetyStatus>.() -> Unit) {
        // The switch value goes in the body as a Boolean under "open", on the same path that the
        // GET reads from.
        data(ApiX.post("/japi/v1/user/safeCode/freudStatus", ConsultFreudSafetyStatus::class.java, mapOf("open" to open), null, null)).taskUi(
            callback
        )
    }
}
