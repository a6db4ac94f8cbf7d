/*
 * Shows a bottom sheet with a scrolling year picker that covers 1900 through the current year, and
 * reports the chosen year as a string. The init block builds the year list and works out the
 * starting index from the caller's year. It then binds a ScrollPickerAdapter, with AgeProvider
 * drawing each row. Confirm reads the picker's current position back into the same years list and
 * passes that entry to the callback, while cancel only dismisses.
 */
package com.valneno.module.consult.intake.form.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.intake.form.view.picker.IViewProvider
import com.valneno.module.consult.intake.form.view.picker.ScrollPickerAdapter
import com.valneno.module.consult.intake.form.view.picker.ScrollPickerView
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import java.util.Calendar

class JDIntakeFormYearSelector(context: Context,
                               currentYear: String?,
                               callback: (String) -> Unit) : JDBaseBottomSheetDialog(context) {
    /**
     * 范围 1900~今年
     */
    private val years: List<String> by lazy {
        // The list is built once, on first access inside init, so it reflects the year at the
        // moment the dialog was built.
        val curYear = Calendar.getInstance().get(Calendar.YEAR)
        (1900..curYear).map {
            it.toString()
        }
    }

    init {
        addContentView(R.layout.consult_view_intake_year_selector)
        setAllowDrag(false)

        val year = if (currentYear.isNullOrEmpty()) "1990" else currentYear
        // A missing or empty year defaults to 1990, which sits at index 90 because index 0 is
        // 1900. A year outside the list makes indexOf return -1, so the picker then starts at
        // 1900.
        var defaultIndex = years.indexOf(year)
        defaultIndex = if (defaultIndex >= 0) defaultIndex else 0

        ScrollPickerAdapter.ScrollPickerAdapterBuilder<String>(context).apply {
            setDataList(years)
            selectedItemOffset(2)
            visibleItemNumber(5)
            setItemHeight(50.dp2px())
            defaultSelectItemPosition(defaultIndex)
            setItemViewProvider(AgeProvider())
        }.build().bindScrollPickerView(findViewById(R.id.dateList))

        findViewById<AppCompatTextView>(R.id.tvCancel).onClick {
            dismiss()
        }

        findViewById<AppCompatTextView>(R.id.tvConfirm).onClick {
            val currentSelectPosition = this@JDIntakeFormYearSelector.findViewById<ScrollPickerView>(R.id.dateList).getCurrentSelectPosition()
            // The picker was bound to this same years list, so its position maps straight to a
            // year string.
            callback(years[currentSelectPosition])
            dismiss()
        }
    }

    class AgeProvider : IViewProvider<String> {
        override fun onBindView(view: View, itemData: String?) {
            if (itemData.isNullOrEmpty()) {
                // Clearing the text keeps a reused row from showing a year it displayed before.
                view.findViewById<AppCompatTextView>(R.id.tvItemYear).text = null
            } else {
                view.findViewById<AppCompatTextView>(R.id.tvItemYear).text = "$itemData 年"
            }
        }

        override fun updateView(itemView: View, isSelected: Boolean) {
            val tvItemYear = itemView.findViewById<AppCompatTextView>(R.id.tvItemYear)
            tvItemYear.run {
                setTextColor(Color.parseColor(if (isSelected) "#171D33" else "#7D7E82"))
                typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
        }

        override fun resLayout(): Int = R.layout.consult_item_intake_age_selector
    }

}
