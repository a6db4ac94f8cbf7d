/*
 * Holds one consultation time slot with its start and end times, booking status and type, plus
 * mutable display text set for showing it; each type check compares type_id with a companion
 * constant and gives false when type_id is null.
 */
package com.valneno.module.consult.detail.bean

data class ConsultTimeInterval(
    val ended_at: Long? = null,
    val id: String? = null,
    val reserved_user_id: Any? = null,
    val started_at: Long? = null,  // 开始时间
    val status: Int? = null, // 2：已被预约；1：正在选择；0：可预约
    val status_key: String? = null,
    val stauts_humanize: String? = null,
    val type_id: Int? = null, // 1：面询；2：视频通话 0:所有
    val type_id_key: String? = null,
    val gender: String? = null,//0：女；1：男
    var showText: String? = null, //要显示的类型文字，例如：面询、视频
    var showStart: String? = null, //要显示的开始时间
    var showEnd: String? = null, //要显示的结束时间
    var beforeDown: Boolean? = false,
) {

    fun isTypeAll(): Boolean = type_id != null && type_id == TYPE_ALL
    fun isTypeVideo(): Boolean =
        type_id != null && type_id == TYPE_VIDEO //视频类型
    fun isTypeOffline(): Boolean =
        type_id != null && type_id == TYPE_OFFLINE //面询类型

    /**
     * Codes matching the type_id comment: 1 is in-person, 2 is video, 0 is all types.
     */
    companion object {
        const val TYPE_ALL: Int = 0
        const val TYPE_OFFLINE: Int = 1
        const val TYPE_VIDEO: Int = 2
    }

}
