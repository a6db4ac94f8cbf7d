/*
 * Shows an age field whose value is a year picked from a dialog. setData keeps the IntakeEntity
 * and fills the title, hint, current text and required marker. Clicking the chooser opens
 * JDIntakeFormYearSelector seeded with the entity's inputText; the picked year is shown with a 年
 * suffix and written back into that entity. zipParamsAndBack and judgeReady read the same entity,
 * so setData must run first, and a pick made before it is shown but not stored.
 */
package com.valneno.module.consult.intake.form.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.module.consult.intake.form.bean.IntakeEntity
import com.valneno.smileback.R
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout
import java.util.LinkedHashMap

class FormAgeView : QMUIConstraintLayout, IIntakeFormView {

  private var mData: IntakeEntity? = null

  constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet) {
    // 1. 添加到根布局
    LayoutInflater.from(context).inflate(R.layout.consult_view_appointment_form_age, this)

    // 2. 添加点击控制
    findViewById<QMUILinearLayout>(R.id.layoutChoose).onClick {
      // Clears the warning that a failed judgeReady turned on.
      setErrorTipsShow(false)
      JDIntakeFormYearSelector(context, mData?.inputText) { year ->
        this@FormAgeView.findViewById<AppCompatTextView>(R.id.tvAgeInfo).text = "${year}年"
        // Writes into the entity object passed to setData, so whoever holds that entity sees the
        // pick.
        mData?.inputText = year
      }.show()
    }
  }

  private fun setErrorTipsShow(showTip: Boolean) {
    findViewById<AppCompatImageView>(R.id.ivErrorTip).visibility =
      if (showTip) View.VISIBLE else View.GONE
  }

  override fun setData(entity: IntakeEntity) {
    mData = entity
    // 填写数据
    findViewById<AppCompatTextView>(R.id.tvInputTitle).text = entity.label
    findViewById<AppCompatTextView>(R.id.tvAgeInfo).hint = entity.tips
    findViewById<AppCompatTextView>(R.id.tvAgeInfo).text = entity.inputText
    // 校验
    findViewById<View>(R.id.viewInputRequired).visibility =
      if (entity.required == true) View.VISIBLE
      else View.GONE
  }

  // 校验并输出LinkedHashMap
  override fun zipParamsAndBack(): LinkedHashMap<String, Any>? {
    // Null when no year was picked; otherwise inputText 1990 gives value "1990年".
    if (!mData?.inputText.isNullOrEmpty()) {
      val result = LinkedHashMap<String, Any>()
      result["key"] = mData?.key ?: ""
      result["value"] = "${mData?.inputText?.trim() ?: ""}年"
      return result
    }
    return null
  }

  // 检测是否可进入下一步
  override fun judgeReady(): Boolean {
    // Optional fields always pass, but a required one with blank text shows the warning icon.
    if (mData?.required == true) {
      if (!mData?.inputText?.trim().isNullOrEmpty()) return true
      setErrorTipsShow(true)
      return false
    }
    return true
  }
}
