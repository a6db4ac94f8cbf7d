/*
 * Holds one time slot's data, every field nullable with a null default; the show fields are var so
 * they can be set after construction, and three computed flags compare type_id with the companion
 * codes.
 */
package com.valneno.module.consult.detail.bean

data class ConsultTimeHour(
    val ended_at: Long? = null,
    val id: String? = null,
    val reserved_user_id: Any? = null,
    val started_at: Long? = null,
    val status: Int? = null,
    val status_key: String? = null,
    val stauts_humanize: String? = null,
    val type_id: Int? = null,
    val type_id_key: String? = null,
    var showText: String? = null,
    var showStart: String? = null,
    var showEnd: String? = null
) {
    /**
     * A null or unlisted type_id matches no code, so all three flags are false.
     */
    companion object {
        const val TYPE_ALL = 0
        const val TYPE_OFFLINE = 1
        const val TYPE_VIDEO = 2
    }

    val isTypeAll: Boolean
        get() = type_id == TYPE_ALL

    val isTypeVideo: Boolean
        get() = type_id == TYPE_VIDEO

    val isTypeOffline: Boolean
        get() = type_id == TYPE_OFFLINE
}
