/*
 * Contract for intake form field views: bind an entity, export a key-value pair and report
 * readiness.
 */
package com.valneno.module.consult.intake.form.view

import com.valneno.module.consult.intake.form.bean.IntakeEntity
import java.util.LinkedHashMap

interface IIntakeFormView {
  // 设置数据
  fun setData(entity: IntakeEntity)
  // 校验并输出参数
  fun zipParamsAndBack(): LinkedHashMap<String, Any>?
  // 判断是否可进入下一步
  fun judgeReady(): Boolean
}
