/*
 * Shows integers, such as hours or minutes, as picker rows and dims the rows that are not
 * selected. onBindView stores a Holder in the view's tag, and updateView reads that tag, so it
 * only changes rows that were bound first.
 */
package com.valneno.module.mood.notify

import android.view.View
import android.widget.TextView
import com.valneno.module.consult.intake.form.view.picker.IViewProvider
import com.valneno.smileback.R

/**
 * 选择项提供者，时间选择器，UI
 * Picker，Item 选择器
 */
class JDMoodNotifyPickerProvider : IViewProvider<Int> {

    override fun resLayout(): Int = R.layout.jd_mood_notify_item_picker

    override fun onBindView(view: View, itemData: Int?) {
        val holder = view.tag as Holder? ?: run {
            Holder(view.findViewById(R.id.text_view)).also { view.tag = it }
        }
        holder.textView.text =
            when {
                itemData == null -> ""
                // Values below 10 get a leading zero, so 7 shows as "07" while 12 stays "12".
                itemData < 10 -> "0$itemData"
                else -> itemData.toString()
            }

    }

    /**
     * Selected rows are fully opaque and others drop to 0.08 alpha; an unbound view has no Holder
     * tag and is left unchanged.
     */
    override fun updateView(itemView: View, isSelected: Boolean) {
        (itemView.tag as Holder?)?.textView?.apply { alpha = if (isSelected) 1.0f else 0.08f }
    }

    private class Holder(val textView: TextView)

}
