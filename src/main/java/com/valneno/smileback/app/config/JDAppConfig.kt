/*
 * Fixed app settings for the QSAppConfig framework: user-agent tag, log tag, and debug mode off.
 */
package com.valneno.smileback.app.config

import com.open.qskit.QSAppConfig

class JDAppConfig : QSAppConfig {
    override fun appUserAgentTag() = "SmileBack"

    override fun logTag() = "JDXL"

    override fun isDebug() = false
}
