/*
 * Holds one listener consultation record and derives yes/no checks from its raw string fields.
 * Each check compares a fixed code with type, status or crisisReport, literal first, so a null
 * field gives false.
 */
package com.valneno.smileback.user.listen.main.record.model

import com.valneno.smileback.user.listen.feedback.model.JDFeedback

/**
 * 听者-咨询列表
 */
data class JDListenRecordEntity(
  val recordId: String?,
  val listenerId: String?,
  val listenerName: String?,
  val userId: String?,
  val userName: String?,
  val avatar: String?,
  val listenNumber: Int?,
  val callNumber: Int? = 1,
  val duration: Long?,
  val startAt: Long?,
  val endAt: Long?,
  val endReason: Long?,
  val type: String?,
  val status: String?,
  var flag: List<JDFeedback>?,
  var feedback: List<JDFeedback>?,
  val crisisReport: String?,
  val isFeedback: Boolean,
  val canEditFeedback: Boolean,
  val feedbackFormId: String?
) {
  /**
   * 咨询状态名称
   */
  val statusName: String
    get() = if ("interrupt" == status) "通话结束" else "已完成"

  /**
   * 是否考核
   */
  fun isExam(): Boolean {
    return "exam" == type;
  }

  /**
   * 记录状态是否为完结
   */
  fun isOver(): Boolean {
    return "over" == status
  }

  /**
   * 记录状态是否为中断
   */
  fun isInterrupt(): Boolean {
    // statusName uses this same code; any other status, null included, is shown as completed.
    return "interrupt" == status
  }

  /**
   * 列表内的记录是否有标签
   */
  fun hasFlag(): Boolean {
    // A null or empty flag list gives false; only a list with an element gives true.
    return flag?.isEmpty() == false
  }

  /**
   * 列表内的记录是否有反馈
   */
  fun hasFeedback(): Boolean {
    return feedback?.isEmpty() == false
  }

  /**
   * 是否存档
   */
  fun hasFiling(): Boolean {
    // Only the exact value "1" counts as filed.
    return "1" == crisisReport
  }
}
