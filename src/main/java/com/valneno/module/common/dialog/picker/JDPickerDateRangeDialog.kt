/*
 * Builds a padded vertical column in code: a start label and picker, an end label and picker, and
 * a centred confirm label, set as the sheet's content. Both pickers hide the calendar view and
 * stop at the current time, so no future date can be chosen. Confirm runs commit, which checks the
 * order of the dates before closing and calling back.
 */
package com.valneno.module.common.dialog.picker

import android.content.Context
import android.view.Gravity
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.utils.QSToastUtil
import java.util.Calendar

/**
 * Bottom sheet picking a start and an end date (up to today). The callback gets both dates with
 * months counted from 1: (year1, month1, day1, year2, month2, day2).
 */
class JDPickerDateRangeDialog(
    context: Context,
    private val callback: (Int, Int, Int, Int, Int, Int) -> Unit
) : JDBaseBottomSheetDialog(context) {

    private val startPicker = createPicker(context)
    private val endPicker = createPicker(context)

    init {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.setPadding(16.dp2px(), 16.dp2px(), 16.dp2px(), 16.dp2px())
        layout.addView(createLabel(context, "开始日期"))
        layout.addView(startPicker)
        layout.addView(createLabel(context, "结束日期"))
        layout.addView(endPicker)
        val confirm = createLabel(context, "确定")
        confirm.gravity = Gravity.CENTER
        confirm.setPadding(0, 12.dp2px(), 0, 12.dp2px())
        confirm.onClick { commit() }
        layout.addView(confirm)
        addContentView(layout)
    }

    private fun createPicker(context: Context): DatePicker {
        return DatePicker(context).apply {
            calendarViewShown = false
            maxDate = System.currentTimeMillis()
        }
    }

    private fun createLabel(context: Context, text: String): TextView {
        return TextView(context).apply {
            this.text = text
            textSize = 15f
        }
    }

    private fun commit() {
        // DatePicker months start at 0, as Calendar's do, so they go into set unchanged. Hour,
        // minute and second are zeroed so that the two dates are compared without their time of
        // day.
        val start = Calendar.getInstance().apply { set(startPicker.year, startPicker.month, startPicker.dayOfMonth, 0, 0, 0) }
        val end = Calendar.getInstance().apply { set(endPicker.year, endPicker.month, endPicker.dayOfMonth, 0, 0, 0) }
        if (start.after(end)) {
            QSToastUtil.show("开始日期不能晚于结束日期")
            return
        }
        // The sheet closes before the callback runs. The months are shifted by one, so a picked
        // January (index 0) is reported as 1.
        dismiss()
        callback(startPicker.year, startPicker.month + 1, startPicker.dayOfMonth, endPicker.year, endPicker.month + 1, endPicker.dayOfMonth)
    }
}
