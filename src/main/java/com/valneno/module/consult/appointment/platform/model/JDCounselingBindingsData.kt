/*
 * Holds binding state for four channels. Each channel is optional and carries an account id, a
 * binding flag and a link, and each field defaults to null.
 */
package com.valneno.module.consult.appointment.platform.model

data class JDCounselingBindingsData(
        val email: JDCounselingBindingsChannel? = null,
        val phone: JDCounselingBindingsChannel? = null,
        val wechat: JDCounselingBindingsChannel? = null,
        val weibo: JDCounselingBindingsChannel? = null
) {
    data class JDCounselingBindingsChannel(
            val account_id: Any? = null,
            val binding: Int? = null,
            val link: String? = null
    )
}
