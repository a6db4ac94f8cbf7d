package com.valneno.smileback.user.listen.main.record.model

/**
 * 考官-考核记录分页数据
 */
data class JDListenExaminerRecordEntity(
  val current: Int,
  val pages: Int,
  val search_count: Boolean,
  val size: Int,
  val total: String,
  val records: List<JDListenRecordEntity>? = null
)
