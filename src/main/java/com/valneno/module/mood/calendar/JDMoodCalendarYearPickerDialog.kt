/*
 * Shows a one-column picker of yyyyMM dates and passes the chosen one to callback on confirm. The
 * base dialog calls initPickerContent to fill its content. The provider is bound before the data
 * is set. The default is preselected only when it appears in dates.
 */
package com.valneno.module.mood.calendar

import android.content.Context
import android.widget.LinearLayout

import com.valneno.module.consult.intake.form.dialog.JDIntakeBasePickerDialog
import com.valneno.module.consult.intake.form.view.picker.ScrollPickerView

class JDMoodCalendarYearPickerDialog(
    context: Context,
    private val default: Int,
    private val dates: List<Int>,
    private val callback: (date: Int) -> Unit
) : JDIntakeBasePickerDialog(context) {

    private var pickerView: ScrollPickerView = createScrollPickerView()
    /**
     * Splits each value into year and month, so 202403 is shown with 2024 and 3.
     */
    private val pickerProvider = BasePickerItemProvider<Int> {
        "${it / 100} 年 ${it % 100} 月"
    }

    override fun initPickerContent(content: LinearLayout) {
        titleText = "请选择时间"
        pickerView.bindViewProvider(pickerProvider)
        content.addView(pickerView)
        pickerView.setNewData(dates)
        val position = dates.indexOf(default)
        if (position != -1) {
            pickerView.defaultSelectPosition(position)
        }
    }

    override fun onConfirm() {
        // Indexes the same dates list that was given to the picker, so the position maps back to
        // the shown value.
        val select = dates[pickerView.getCurrentSelectPosition()]
        callback(select)
    }
}
