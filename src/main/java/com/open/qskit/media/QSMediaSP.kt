package com.open.qskit.media

import com.blankj.utilcode.util.SPUtils

/**
 * Media settings and guides kept across launches.
 */
object QSMediaSP {

    private val sp: SPUtils get() = SPUtils.getInstance("qs_media_config")

    /**
     * Leaving a playing video opens it in a small window.
     */
    @get:JvmName("autoOpenPip")
    val autoOpenPip: Boolean
        get() = sp.getBoolean("auto_open_pip", true)

    fun getAutoOpenPip(): Boolean = autoOpenPip

    fun setAutoOpenPip(value: Boolean) {
        sp.put("auto_open_pip", value)
    }

    var needShowPipGuide: Boolean
        get() = sp.getBoolean("need_show_pip_guide", true)
        set(value) = sp.put("need_show_pip_guide", value)

    var needShowSubtitleGuide: Boolean
        get() = sp.getBoolean("need_show_subtitle_guide", true)
        set(value) = sp.put("need_show_subtitle_guide", value)
}
