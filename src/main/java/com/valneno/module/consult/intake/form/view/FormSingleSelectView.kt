/*
 * Builds a single-choice question on top of the form base view. initData fills a flex layout with
 * radio views, putting a spacer between option groups. Each tap toggles its radio, records the
 * chosen answer item in select and deselects the other radios. When hasInput is set and the chosen
 * item is marked as other, an extra text input is shown. That input's visibility then decides what
 * checkReady, changeErrorTip and zipParamsAndBack check and return, and typing in it clears the
 * error tip.
 */
package com.valneno.module.consult.intake.form.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.google.android.flexbox.FlexboxLayout
import com.valneno.module.consult.intake.form.bean.IntakeAnswerItem
import com.valneno.module.consult.intake.form.bean.IntakeEntity
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import kotlinx.android.synthetic.main.consult_view_appointment_form_option_space.view.*

/**
 * 单选
 */
class FormSingleSelectView(
    context: Context,
    // 是否水平展示
    private val horizontal: Boolean = false,
    // 是否显示输入框
    private val hasInput:Boolean = false
) : FormBaseView(context) {

    init {
        // Any edit to the extra input clears the error state, including the border that
        // changeErrorTip adds when the input is empty.
        etRadioOther.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                changeErrorTip(false)
            }

        })
    }

    override fun contentLayoutId() = R.layout.consult_view_appointment_form_option_space

    // Removing all views first means a second call replaces the radios instead of appending to
    // them. A spacer goes before a group only if the layout already has children, so groups of 2
    // and 3 items give radio, radio, space, radio, radio, radio.
    override fun initData(entity: IntakeEntity) {
        val parent = single_radio_layout
        parent.removeAllViews()
        entity.options?.forEach {
            if (parent.childCount != 0) {
                // 默认间隔
                addSpaceView(parent)
            }
            it.selections?.forEach { option ->
                addRadioView(parent, option)
            }
        }
    }

    private fun addRadioView(parent: FlexboxLayout, data: IntakeAnswerItem) {
        val radio = FormSingleRadio(context)
        radio.setFormData(data)
        radio.onClick {
            changeErrorTip(false)
            // Tapping the selected radio again deselects it and sets select to null, so the
            // question can go back to unanswered.
            radio.isSelected = !radio.isSelected
            if (radio.isSelected) {
                select = data
                clearOtherItemViewSelected(parent, radio)
            } else {
                select = null
            }
            if(hasInput){
                // The input is visible only for a selected item marked as other. Choosing another
                // item or deselecting hides it, and a hidden input is left out of checkReady and
                // the submitted params.
                layoutRadioInput.visibility = if (radio.isSelected && data.isOther) View.VISIBLE else View.GONE
                if (layoutRadioInput.visibility == View.VISIBLE) {
                    layoutRadioInput.setBorderWidth(0)
                    etRadioOther.hint = data.tips
                }
            }
        }
        radio.layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // In horizontal mode each radio takes half the row, so two fit per line; otherwise
            // each radio fills its own line.
            flexBasisPercent = if (horizontal) {0.5f}else{1f}
        }
        parent.addView(radio)
    }

    private fun addSpaceView(parent: FlexboxLayout) {
        val view = View(context)
        // A basis of 1f forces this 12dp spacer onto a line of its own between option groups.
        view.layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 12.dp2px()).apply {
            flexBasisPercent = 1f
        }
        parent.addView(view)
    }

    private fun clearOtherItemViewSelected(parent: FlexboxLayout, selectView: View) {
        parent.children.forEach {
            // Only radio children are cleared; spacer views are skipped.
            if (it is FormSingleRadio && it != selectView) {
                it.isSelected = false
            }
        }
    }

    private var select: IntakeAnswerItem? = null

    private fun getInputValue(): String {
        return etRadioOther.text?.trim()?.toString() ?: ""
    }

    override fun changeErrorTip(isShow: Boolean) {
        super.changeErrorTip(isShow)
        // 若有自定义输入框，额外进行处理
        if (layoutRadioInput.visibility == View.VISIBLE) {
            // The border is 1dp only when an error is being shown and the trimmed input is empty;
            // otherwise it is reset to 0.
            layoutRadioInput.setBorderWidth(if (isShow && getInputValue().isEmpty()) 1.dp2px() else 0)
        }
    }

    override fun checkReady(): Boolean {
        // A visible input left blank blocks readiness before the base check runs.
        if (layoutRadioInput.visibility == View.VISIBLE && getInputValue().isBlank()) {
            return false
        }
        return super.checkReady()
    }

    override fun zipParamsAndBack(): LinkedHashMap<String, Any>? {
        // This returns null when nothing is selected or the selected value is blank. The input
        // text is passed only while the input is visible; otherwise null is passed.
        if (select?.value.isNullOrBlank()) {
            return null
        }
        return paramsMap(select!!.value!!, if (layoutRadioInput.visibility == View.VISIBLE) getInputValue() else null)
    }
}
