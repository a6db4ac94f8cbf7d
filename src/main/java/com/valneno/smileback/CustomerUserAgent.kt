/*
 * Builds the user-agent once from the http.agent system property when it is set, a fixed app tag
 * and, when a device token exists, a token suffix, then returns that cached string. setUserAgent
 * overrides it, and an empty value makes the next call rebuild.
 */
package com.valneno.smileback

object CustomerUserAgent {
    fun getUserAgent(): String {
        if (userAgent.isEmpty()) {
            val stringBuilder = StringBuilder()
            if (!systemUA.isNullOrEmpty()) stringBuilder.append(systemUA).append(" ")
            stringBuilder.append("SmileBack/11.1.0 AppVersionCode/20250109")
            if (!RubyDeviceToken.getDeviceToken().isNullOrEmpty()) stringBuilder.append(" X-JDXL/").append(RubyDeviceToken.getDeviceToken())
            userAgent = stringBuilder.toString()
        }
        return userAgent
    }

    // 系统 UA，首次使用时从 http.agent 读取
    private var systemUA: String? = null
        get() {
            if (field.isNullOrEmpty()) {
                field = System.getProperty("http.agent")
            }
            return field
        }

    private var userAgent: String = ""

    fun setUserAgent(userAgent: String) {
        this.userAgent = userAgent
    }
}
