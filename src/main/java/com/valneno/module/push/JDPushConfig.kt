package com.valneno.module.push

import com.blankj.utilcode.util.SPUtils

/**
 * The device's push token, kept across runs so it can be bound when a user logs in later.
 */
object JDPushConfig {

    private val sp by lazy { SPUtils.getInstance("jd_push_config") }

    var token: String?
        get() = sp.getString("push_token", null)
        set(value) {
            if (value.isNullOrBlank()) sp.remove("push_token") else sp.put("push_token", value)
        }
}
