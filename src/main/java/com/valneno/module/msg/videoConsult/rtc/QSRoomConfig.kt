package com.valneno.module.msg.videoConsult.rtc

import com.blankj.utilcode.util.SPUtils

/**
 * Room settings the user chose in an earlier call, kept on disk so the next room starts with them.
 */
class QSRoomConfig {

    private val sp = SPUtils.getInstance("QSRoomConfig")

    /**
     * 美颜，默认开启
     */
    var beauty: Boolean
        get() = sp.getBoolean("beauty", true)
        set(value) = sp.put("beauty", value)
}
