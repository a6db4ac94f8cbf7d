/*
 * Holds one page of consultants with its page number, total pages and share info.
 */
package com.valneno.smileback.schedule.model

data class JDConsultListData(

    val consultants: List<JDConsulListEntity>? = null,
    val pageNum: Int? = null,
    val shareInfo: JDConsultListShareInfo? = null,
    val totalPage: Int? = null
)
