/*
 * Holds one video consultation record as nullable fields. The four boolean properties read the
 * numeric status code. The two flags declared in the class body are outside the constructor, so
 * equals, hashCode, copy and toString ignore them.
 */
package com.valneno.module.msg.videoConsult.model

data class JDVideoConsultInfo(

    val consultantId: String? = null,

    /**
     * 咨询师名称
     */
    val consultantName: String? = null,

    /**
     * 房间号
     */
    val roomId: String? = null,

    /**
     * 咨询状态
     * 1 待接通，2 已接通，3 已完成，4 已取消
     */
    var status: Int? = null,

    val visitorId: String? = null,

    val note: String? = null,

    /**
     * 预约时间，ms
     */
    val startTime: Long? = null,

    val times: Int? = null,

    /**
     * 视询记录id
     */
    val recordId: String? = null,

    /**
     * 测评名称
     */
    val evaName: String? = null,

    /**
     * 通话通道id
     */
    val channelId: String? = null,
) {
    /**
     * Each check compares status directly, so a null or unlisted code such as 5 makes all four
     * false.
     */
    val isNotStart: Boolean get() = status == 1
    val isConsulting: Boolean get() = status == 2
    val isFinished: Boolean get() = status == 3
    val isCanceled: Boolean get() = status == 4

    /**
     * 是否使用小维音视频，默认否
     */
    var useSwSdk = false


    /**
     * 是否开启功能，默认否
     */
    var openSwitch = false
}
