/*
 * Holds one page of consult time records, each able to carry an expert profile; every field is
 * nullable with a null default, so an instance can be built from any subset of fields.
 */
package com.valneno.module.consult.record.list.bean

data class JDForestConsultData(
    val hasNext: Boolean? = null,
    val pageNo: Int? = null,
    val timeList: List<Time>? = null,
    val totalPage: Int? = null
) {
    /**
     * Expert details reached from each Time through expertShowVo; the fields typed Any accept a
     * value of any type.
     */
    data class ExpertShowVo(
        val address: Any? = null,
        val avatar: String? = null,
        val crowds: Any? = null,
        val gradeName: String? = null,
        val gradeServiceName: Any? = null,
        val newGroup: Any? = null,
        val oldUserId: Int? = null,
        val realname: String? = null
    )

    /**
     * One entry of timeList; type is its only var, so it alone can be reassigned after
     * construction.
     */
    data class Time(
        val consultingType: Any? = null,
        val csltRecordId: Any? = null,
        val endAt: Any? = null,
        val expertShowVo: ExpertShowVo? = null,
        val orderId: Any? = null,
        val startAt: Any? = null,
        val status: String? = null,
        val store: Any? = null,
        val timeDesc: String? = null,
        val timeId: Int? = null,
        val typeDesc: String? = null,
        val videoRoomVo: Any? = null,
        var type: String? = null
    )
}
