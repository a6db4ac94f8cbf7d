/*
 * Lets the user pick one string from a list in a scroll picker and passes the choice to the
 * callback on confirm. initPickerContent binds the item provider, adds the view, loads the options
 * and preselects the default. onConfirm maps the selected position back into the same list.
 */
package com.valneno.module.consult.intake.form.dialog

import android.content.Context
import android.widget.LinearLayout

class JDIntakeOptionsPickerDialog(
    context: Context,
    private val title: String?,
    private val options: List<String>?,
    private val default: String? = null,
    private val callback: (String) -> Unit,
) : JDIntakeBasePickerDialog(context) {
    private var pickerView = createScrollPickerView()

    private val pickerProvider = BasePickerItemProvider<String>()

    override fun initPickerContent(content: LinearLayout) {
        titleText = title
        pickerView.bindViewProvider(pickerProvider)
        content.addView(pickerView)

        options?.apply {
            pickerView.setNewData(this)
            // indexOf returns the first equal entry, so a duplicated default selects the earliest
            // one. A null or absent default gives -1, and the picker keeps its own starting
            // position.
            val index = options.indexOf(default)
            if (index != -1) {
                pickerView.defaultSelectPosition(index)
            }
        }
    }

    override fun onConfirm() {
        // If the option list is null, confirm returns without calling the callback.
        val data = options?.get(pickerView.getCurrentSelectPosition()) ?: return
        callback(data)
    }
}
