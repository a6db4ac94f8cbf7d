package com.valneno.smileback.schedule.model

/**项目（分页）*/
data class JDCourseListData(
    val current: Int,
    val pages: Int,
    val search_count: Boolean,
    val size: Int,
    val total: String,
    val records: List<RecordList>?,
)
