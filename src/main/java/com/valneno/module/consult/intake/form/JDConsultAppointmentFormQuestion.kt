/*
 * Pairs a question text with a control type, which getItemType returns as the adapter item type.
 */
package com.valneno.module.consult.intake.form

import com.chad.library.adapter.base.entity.MultiItemEntity

// 量表里问题控件类型
data class JDConsultAppointmentFormQuestion(val type: Int, val question: String) : MultiItemEntity {
  override fun getItemType(): Int {
    return type
  }
}
