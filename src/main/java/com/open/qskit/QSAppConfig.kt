/*
 * Supplies the debug flag, log tag and user-agent tag the application reads.
 */
package com.open.qskit

interface QSAppConfig {

    /**
     * 是否为debug模式
     */
    fun isDebug(): Boolean

    /**
     * 日志TAG
     */
    fun logTag(): String

    /**
     * 请求UA信息
     */
    fun appUserAgentTag(): String

}
