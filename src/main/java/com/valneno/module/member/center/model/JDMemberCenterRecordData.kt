/*
 * Holds one page of membership records and tells ApiPage its page number, its list and whether a
 * later page exists.
 */
package com.valneno.module.member.center.model

import com.open.qskit.mvvm.core.ApiPage

/**
 * One page of the membership records (purchases and gifts).
 */
class JDMemberCenterRecordData : ApiPage<JDMemberCenterRecordData.RecordItemData> {
    var current: Int = 0
    var pages: Int = 0
    var records: List<RecordItemData>? = null

    override fun page(): Int = current

    /**
     * More pages remain only while current is below pages. Current 2 of 3 gives true, 3 of 3 gives
     * false, and the 0 defaults give false.
     */
    override fun hasMore(): Boolean = current < pages

    override fun list(): List<RecordItemData>? = records

    class RecordItemData {
        var title: String? = null
        var image: String? = null
        var createTime: Long = 0
        var isGive: Boolean = false
    }
}
