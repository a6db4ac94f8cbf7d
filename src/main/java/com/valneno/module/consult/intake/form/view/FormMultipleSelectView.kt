/*
 * Renders a multiple-choice question as a flexbox of toggleable options and records which options
 * the user picks. initData builds one option view per selection entry, grouping the entries of
 * each option with spacers. Each click flips that option's selected state and updates the shared
 * selects list. With hasInput enabled, selecting an isOther item reveals a free-text input, which
 * checkReady then requires to be non-blank. zipParamsAndBack joins the selected values with spaces
 * and passes them, with the input text if it is shown, to paramsMap.
 */
package com.valneno.module.consult.intake.form.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.flexbox.FlexboxLayout
import com.valneno.module.consult.intake.form.bean.IntakeAnswerItem
import com.valneno.module.consult.intake.form.bean.IntakeEntity
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.layout.QMUIFrameLayout

/**
 * horizontal lays options out two per row instead of one per row; hasInput allows isOther options
 * to reveal the text input.
 */
class FormMultipleSelectView(
    context: Context,
    private val horizontal: Boolean = false,
    private val hasInput: Boolean = false
) : FormBaseView(context) {

    init {
        // Typing in the input clears the error border once changeErrorTip(false) runs.
        findViewById<AppCompatEditText>(R.id.etRadioOther).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    changeErrorTip(false)
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            }
        )
    }

    /**
     * 已选值
     */
    private val selects = ArrayList<IntakeAnswerItem>()

    override fun contentLayoutId(): Int {
        return R.layout.consult_view_appointment_form_more_input
    }

    override fun initData(entity: IntakeEntity) {
        val flexBoxLayout = findViewById<FlexboxLayout>(R.id.multiple_radio_layout)
        // Clearing the views first keeps a repeated initData call from stacking duplicate options.
        flexBoxLayout.removeAllViews()
        entity.options?.forEach { child ->
            if (flexBoxLayout.childCount != 0) {
                addSpaceView(flexBoxLayout)
            }
            child.selections?.forEach { childData ->
                addRadioView(flexBoxLayout, childData)
            }
        }
    }

    /**
     * 添加多选框
     */
    private fun addRadioView(parent: FlexboxLayout, data: IntakeAnswerItem) {
        val radio = FormMultipleRadio(context)
        radio.setFormData(data)
        radio.onClick {
            changeErrorTip(false)
            // The list follows click order: picking A, then B, then deselecting A leaves [B].
            radio.isSelected = !radio.isSelected
            if (radio.isSelected) {
                selects.add(data)
            } else {
                selects.remove(data)
            }
            if (hasInput && data.isOther) {
                // The layout is shown or hidden to match this option's selected state.
                val layoutRadioInput = this@FormMultipleSelectView.findViewById<QMUIFrameLayout>(R.id.layoutRadioInput)
                layoutRadioInput.visibility = if (radio.isSelected) View.VISIBLE else View.GONE
                if (layoutRadioInput.visibility == View.VISIBLE) {
                    // A freshly shown input starts with no error border.
                    layoutRadioInput.setBorderWidth(0)
                    this@FormMultipleSelectView.findViewById<AppCompatEditText>(R.id.etRadioOther).hint = data.tips
                }
            }
        }
        radio.layoutParams = FlexboxLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // A basis of 0.5 gives each option half the row width, so two fit per line.
            flexBasisPercent = if (horizontal) 0.5f else 1f
        }
        parent.addView(radio)
    }

    /**
     * 添加空白间隔
     */
    private fun addSpaceView(parent: FlexboxLayout) {
        val view = View(context)
        view.layoutParams = FlexboxLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            12.dp2px()
        ).apply {
            // A full-width basis forces the spacer onto its own line, which breaks the rows
            // between groups.
            flexBasisPercent = 1f
        }
        parent.addView(view)
    }

    /**
     * 获取填空值
     */
    private fun getInputValue(): String {
        // Returns the trimmed text, or "" when the text is null.
        return findViewById<AppCompatEditText>(R.id.etRadioOther).text?.trim()?.toString() ?: ""
    }

    override fun changeErrorTip(show: Boolean) {
        super.changeErrorTip(show)
        val layoutRadioInput = findViewById<QMUIFrameLayout>(R.id.layoutRadioInput)
        // The border changes only while the input is visible; it gets a 1dp border when an error
        // is shown and the input is empty.
        if (layoutRadioInput.visibility == View.VISIBLE) {
            if (show && getInputValue().isEmpty()) {
                layoutRadioInput.setBorderWidth(1.dp2px())
            } else {
                layoutRadioInput.setBorderWidth(0)
            }
        }
    }

    override fun checkReady(): Boolean {
        val layoutRadioInput = findViewById<QMUIFrameLayout>(R.id.layoutRadioInput)
        // A visible but blank input fails validation before the base check runs.
        if (layoutRadioInput.visibility == View.VISIBLE && getInputValue().isBlank()) {
            return false
        }
        return super.checkReady()
    }

    override fun zipParamsAndBack(): LinkedHashMap<String, Any>? {
        if (selects.isEmpty()) {
            // Returning null means no selection, so nothing is submitted.
            return null
        }
        var defaultValue = ""
        selects.forEach { data ->
            data.value?.let { value ->
                if (defaultValue.isNotEmpty()) defaultValue += " "
                // Selected values "A", null and "B" give "A B": null values are skipped and no
                // leading space is added.
                defaultValue += value
            }
        }
        val layoutRadioInput = findViewById<QMUIFrameLayout>(R.id.layoutRadioInput)
        // A hidden input sends null rather than stale text.
        val inputValue = if (layoutRadioInput.visibility == View.VISIBLE) {
            getInputValue()
        } else null
        return super.paramsMap(defaultValue, inputValue)
    }
}
