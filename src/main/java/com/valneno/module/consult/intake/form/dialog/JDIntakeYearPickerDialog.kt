/*
 * Picks a birth year between 1900 and the current year and returns it as a plain string to the
 * callback on confirm. Items are shown with a 年 suffix, but the list and the callback use bare
 * digits. The title falls back to a fixed prompt.
 */
package com.valneno.module.consult.intake.form.dialog

import android.content.Context
import android.widget.LinearLayout

import java.util.Calendar

class JDIntakeYearPickerDialog(
    context: Context,
    private val title: String? = null,
    private val default: String? = null,
    private val callback: (String) -> Unit,
) : JDIntakeBasePickerDialog(context) {
    private var pickerView = createScrollPickerView()

    private val pickerProvider = BasePickerItemProvider<String> { "$it 年" }

    /**
     * The list is built on first read and has currentYear - 1900 + 1 entries, with 1900 at index
     * 0.
     */
    private val years: List<String> by lazy {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        (1900..currentYear).map { it.toString() }
    }

    override fun initPickerContent(content: LinearLayout) {
        titleText = title ?: "请选择出生年份"
        pickerView.bindViewProvider(pickerProvider)
        content.addView(pickerView)

        pickerView.setNewData(years)
        // With no default, 1990 is preselected. A default that is out of range or not plain digits
        // matches nothing and leaves the picker's own position.
        val index = years.indexOf(default ?: "1990")
        if (index != -1) {
            pickerView.defaultSelectPosition(index)
        }
    }

    override fun onConfirm() {
        // The position indexes years directly because the picker was loaded with this same list.
        callback(years[pickerView.getCurrentSelectPosition()])
    }
}
