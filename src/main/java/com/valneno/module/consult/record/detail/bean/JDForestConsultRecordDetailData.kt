/*
 * Holds one consult record's details, with nested types for the store, the expert shown and the
 * video room; every property defaults to null, so any subset of fields may be supplied.
 */
package com.valneno.module.consult.record.detail.bean

/**
 * As a data class, equals and hashCode cover all thirteen constructor properties, and the nested
 * data classes also compare by value.
 */
data class JDForestConsultRecordDetailData(
    val consultingType: Int? = null,
    val csltRecordId: String? = null,
    val expertShowVo: ExpertShowVo? = null,
    val orderId: String? = null,
    val startAt: Long? = null,
    val status: String? = null,
    val statusDesc: String? = null,
    val store: Store? = null,
    val timeDesc: String? = null,
    val timeId: Int? = null,
    val typeDesc: String? = null,
    val contactLink: String? = null,
    val videoRoomVo: RoomVo? = null
) {

    data class Store(
        val detailAddr: String? = null,
        val storeName: String? = null
    )

    data class ExpertShowVo(
        val avatar: String? = null,
        val gradeName: String? = null,
        val oldUserId: String? = null,
        val realname: String? = null
    )

    data class RoomVo(
        val videoOrderId: String? = null,
        val roomId: String? = null,
        val roomStatus: Int? = null
    )
}
