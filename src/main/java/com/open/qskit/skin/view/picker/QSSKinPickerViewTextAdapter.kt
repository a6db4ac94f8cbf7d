/*
 * Builds picker rows that are a single centred QSSkinTextView and styles each row by whether it is
 * selected. The base adapter supplies itemHeight and the ViewHolder type, and it calls updateItem.
 * Subclasses only turn an item into text: one uses IQSSkinPickerEntity, the other shows a String
 * as it is.
 */
package com.open.qskit.skin.view.picker

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.open.qskit.skin.view.QSSkinTextView

/**
 * A picker row of one centred text line: the selected row is larger and darker.
 */
class QSSKinPickerTextBinding(val textView: QSSkinTextView) : ViewBinding {
    override fun getRoot(): View = textView
}

/**
 * Picker rows of text; showText gives the text of an item.
 */
abstract class QSSKinPickerViewTextAdapter<T>(data: List<T>?) :
    QSSKinPickerViewBaseAdapter<T, QSSKinPickerTextBinding>(data) {

    abstract fun showText(data: T): String

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<QSSKinPickerTextBinding> {
        val textView = QSSkinTextView(parent.context)
        textView.gravity = Gravity.CENTER
        textView.maxLines = 1
        // Rows take the full width and the base adapter's itemHeight.
        textView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
        val binding = QSSKinPickerTextBinding(textView)
        textView.tag = binding
        // New rows start in the unselected style; -1 stands for no position.
        updateItem(binding, false, -1)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder<QSSKinPickerTextBinding>,
        binding: QSSKinPickerTextBinding,
        data: T,
        position: Int
    ) {
        // The blank rows above and below the items get no data.
        binding.textView.text = if (data == null) "" else showText(data)
    }

    override fun updateItem(binding: QSSKinPickerTextBinding, isSelect: Boolean, position: Int) {
        if (isSelect) {
            // Sizes are in sp: 17 when selected, 15 otherwise. The selected row also gets the
            // stronger text contrast on either skin.
            binding.textView.textSize = 17f
            binding.textView.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
        } else {
            binding.textView.textSize = 15f
            binding.textView.setSkinTextColor(0xFF999999, 0xFF666666)
        }
    }
}

class QSSKinPickerViewDefaultAdapter(data: List<IQSSkinPickerEntity>? = null) :
    QSSKinPickerViewTextAdapter<IQSSkinPickerEntity>(data) {

    override fun showText(data: IQSSkinPickerEntity): String = data.getShowText()
}

class QSSKinPickerViewStringAdapter(data: List<String>? = null) : QSSKinPickerViewTextAdapter<String>(data) {

    override fun showText(data: String): String = data
}
