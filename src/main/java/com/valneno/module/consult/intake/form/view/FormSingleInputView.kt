/*
 * A single-line text input form row. initData sets a phone keyboard when the key contains "phone"
 * and a text keyboard otherwise. Any edit clears the error state through the text watcher.
 * changeErrorTip(true) draws a 1dp border and shows the error icon. zipParamsAndBack submits the
 * trimmed text, or null when nothing is left.
 */
package com.valneno.module.consult.intake.form.view

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import com.valneno.module.consult.intake.form.bean.IntakeEntity
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.qmuiteam.qmui.layout.QMUIFrameLayout

/**
 * 单行输入框
 */
class FormSingleInputView(context: Context) : FormBaseView(context) {

    /**
     * Records which input type initData chose.
     */
    private var isPhone: Boolean = false

    init {
        findViewById<AppCompatEditText>(R.id.etInputForm).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing on every edit removes the error look as soon as the user types.
                changeErrorTip(false)
            }
        })
    }

    override fun contentLayoutId(): Int = R.layout.consult_view_appointment_form_picker

    override fun initData(entity: IntakeEntity) {
        // Substring match, so keys such as "mobile_phone" also get the phone keyboard. A null key
        // falls to text.
        if (entity.key?.contains("phone") == true) {
            isPhone = true
            findViewById<AppCompatEditText>(R.id.etInputForm).inputType = InputType.TYPE_CLASS_PHONE
        } else {
            isPhone = false
            findViewById<AppCompatEditText>(R.id.etInputForm).inputType = InputType.TYPE_CLASS_TEXT
        }
    }

    override fun showTipView() {
        findViewById<AppCompatEditText>(R.id.etInputForm).hint = data.tips
    }

    override fun zipParamsAndBack(): LinkedHashMap<String, Any>? {
        // Trimming first makes whitespace-only input such as "  " count as unanswered.
        val value = findViewById<AppCompatEditText>(R.id.etInputForm).text?.trim()?.toString()
        if (value.isNullOrEmpty()) return null
        return paramsMap(value)
    }

    override fun changeErrorTip(show: Boolean) {
        if (show) {
            val content = findViewById<AppCompatEditText>(R.id.etInputForm).text
            // Whitespace-only text is cleared so the hint shows again. setText fires
            // afterTextChanged, which hides the error, but the border and icon are set after it,
            // so the error still ends up shown.
            if (!content.isNullOrEmpty() && content.trim().isEmpty()) {
                findViewById<AppCompatEditText>(R.id.etInputForm).setText("")
            }
            findViewById<QMUIFrameLayout>(R.id.layoutInput).setBorderWidth(dp2px(1))
            findViewById<AppCompatImageView>(R.id.ivErrorTip).visibility = View.VISIBLE
        } else {
            findViewById<QMUIFrameLayout>(R.id.layoutInput).setBorderWidth(0)
            findViewById<AppCompatImageView>(R.id.ivErrorTip).visibility = View.GONE
        }
    }

    override fun requestFormItemFocus() {
        // The base behavior runs first, then keyboard focus moves into the edit text.
        super.requestFormItemFocus()
        findViewById<AppCompatEditText>(R.id.etInputForm).requestFocus()
    }

}
