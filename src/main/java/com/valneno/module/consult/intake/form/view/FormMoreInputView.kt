/*
 * Collects a free-text answer in an edit box inside the shared form-field shell. The tip text
 * becomes the box's hint, typing clears the error state, and the trimmed text is returned as the
 * field's answer.
 */
package com.valneno.module.consult.intake.form.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import com.valneno.module.consult.intake.form.bean.IntakeEntity
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.qmuiteam.qmui.layout.QMUIFrameLayout

class FormMoreInputView(context: Context) : FormBaseView(context) {

    init {
        // The watcher calls changeErrorTip, which reads data, so setFormItemData must be called
        // before the text can change.
        findViewById<AppCompatEditText>(R.id.etInputForm).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Any edit removes the error icon and red border, even if the box is emptied
                // again.
                changeErrorTip(false)
            }

        })
    }

    override fun contentLayoutId(): Int {
        return R.layout.consult_item_training_history
    }

    override fun initData(entity: IntakeEntity) {}

    override fun showTipView() {
        // Replaces the base tip line: the tip appears as the input hint instead.
        findViewById<AppCompatEditText>(R.id.etInputForm).hint = data.tips
    }

    override fun zipParamsAndBack(): LinkedHashMap<String, Any>? {
        val inputTxt = findViewById<AppCompatEditText>(R.id.etInputForm).text?.trim()?.toString()
        // Whitespace-only input counts as empty and returns null, so a required field fails; "
        // abc " becomes "abc".
        return if (inputTxt.isNullOrEmpty()) null else paramsMap(inputTxt)
    }

    override fun changeErrorTip(show: Boolean) {
        super.changeErrorTip(show)
        if (show) {
            // A 1 dp border marks the box as in error; width 0 hides it again.
            findViewById<QMUIFrameLayout>(R.id.layoutInput).setBorderWidth(dp2px(1))
        } else {
            findViewById<QMUIFrameLayout>(R.id.layoutInput).setBorderWidth(0)
        }
    }
}
