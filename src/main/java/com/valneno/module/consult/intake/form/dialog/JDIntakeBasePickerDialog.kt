/*
 * A base bottom-sheet picker. onCreate inflates a shared layout with title, cancel and confirm
 * controls, then hands the empty picker container to the subclass through initPickerContent.
 * Confirm dismisses the sheet and then calls onConfirm. Subclasses build their columns with
 * createScrollPickerView and render rows with BasePickerItemProvider, which caches the text view
 * in each row's tag and restyles it on selection.
 */
package com.valneno.module.consult.intake.form.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.intake.form.view.picker.IViewProvider
import com.valneno.module.consult.intake.form.view.picker.ScrollPickerView
import com.valneno.smileback.R
import com.open.qskit.extension.onClick
import com.open.qskit.skin.view.QSSkinTextView

abstract class JDIntakeBasePickerDialog(
        mContext: Context
) : JDBaseBottomSheetDialog(mContext) {

    protected var titleText : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setAllowDrag(false)
        addContentView(R.layout.consult_dialog_intake_picker_base)

        val contentLayout = findViewById<LinearLayout>(R.id.picker_content)
        // This runs before the title is set, so a subclass may assign titleText inside
        // initPickerContent and it still shows.
        initPickerContent(contentLayout)

        findViewById<AppCompatTextView>(R.id.title_view).text = titleText
        findViewById<QSSkinTextView>(R.id.tvCancel).onClick {
            dismiss()
        }

        findViewById<QSSkinTextView>(R.id.tvConfirm).onClick {
            dismiss()
            onConfirm()
        }
    }

    abstract fun initPickerContent(content: LinearLayout)

    abstract fun onConfirm()

    /**
     * Zero width with weight 1 makes every added picker take an equal share of the row.
     */
    fun createScrollPickerView() : ScrollPickerView {
        return ScrollPickerView(context).apply {
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                weight = 1f
            }
        }
    }

    class BasePickerItemProvider<T>(
            private val returnText: (T) -> String? = { it?.toString() }
    ) : IViewProvider<T> {

        // Each style is a light and dark pair handed to setSkinTextColor.
        private val selectedColor = Color.parseColor("#FF171D33")
        private val selectedColorDark = Color.parseColor("#FFF5B9BE")

        private val defaultColor = Color.parseColor("#FF808080")
        private val defaultColorDark = Color.parseColor("#FF999999")

        override fun resLayout(): Int = R.layout.consult_item_intake_picker

        override fun onBindView(view: View,
                                itemData: T?) {
            // The holder is created once per row view and reused from the tag on later binds.
            var holder: Holder? = view.tag as Holder?
            if (holder == null) {
                val textView = view.findViewById<QSSkinTextView>(R.id.text_view)
                holder = Holder(textView)
                view.tag = holder
            }
            // A null item shows empty text instead of calling returnText.
            holder.textView.text = if (itemData == null) "" else returnText(itemData)
        }

        override fun updateView(itemView: View,
                                isSelected: Boolean) {
            // Views that have not been bound yet have no holder and are left as they are. Selected
            // rows are also shown in bold.
            val holder = itemView.tag as Holder?
            holder?.textView?.let {
                if (isSelected) {
                    it.setSkinTextColor(selectedColor, selectedColorDark)
                } else {
                    it.setSkinTextColor(defaultColor, defaultColorDark)
                }
                it.typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
        }

        private class Holder(
            val textView: QSSkinTextView
        )
    }

}
