/*
 * Builds a bottom-sheet dialog that shows an optional title and one or more text paragraphs, set
 * up through the nested Builder. The Builder only stores values. create() passes it to the private
 * constructor, whose init block reads those values once, so later changes to the Builder do not
 * reach an existing dialog. Each text entry becomes its own QSSkinLinkTextView, appended in list
 * order to the inflated text layout.
 */
package com.valneno.module.common.dialog

import android.content.Context
import com.valneno.module.common.databinding.JdCommonDialogSheetTextBinding
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog2
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.inflateBinding
import com.open.qskit.skin.view.QSSkinLinkTextView

/**
 *  文本展示弹窗(底部弹窗)
 */
class JDBottomTextDialog private constructor(builder: Builder) : JDBaseBottomSheetDialog2(builder.context) {

    /**
     * Declared above the init block so it is inflated before init calls appendText, since Kotlin
     * runs initializers in declaration order.
     */
    private val binding: JdCommonDialogSheetTextBinding = contentLayout().inflateBinding(JdCommonDialogSheetTextBinding::class.java, true)

    class Builder constructor(val context: Context) {
        internal var title: String? = null
        internal var closeText: String? = null
        internal var textList: List<CharSequence>? = null

        fun title(text: String): Builder {
            this.title = text
            return this
        }

        // Wraps the single text in a one-element list, which replaces any earlier list rather than
        // appending to it.
        fun text(text: CharSequence): Builder {
            return text(listOf(text))
        }

        // Replaces the stored list, so only the last text call takes effect.
        fun text(array: List<CharSequence>): Builder {
            this.textList = array
            return this
        }

        fun closeText(text: String): Builder {
            this.closeText = text
            return this
        }

        fun create(): JDBottomTextDialog {
            return JDBottomTextDialog(this)
        }

        // Builds a new dialog on every call.
        fun show(): JDBottomTextDialog {
            return create().apply {
                show()
            }
        }
    }

    init {
        changeHeightPercent(0.5F)
        // The fallback label applies only when closeText was never set.
        showCloseView(builder.closeText ?: "关闭") {
            dismiss()
        }
        // A null or blank title skips showTitle entirely.
        if (!builder.title.isNullOrBlank()) {
            showTitle(builder.title)
        }
        // A null list adds no text views.
        builder.textList?.forEachIndexed { index, text ->
            appendText(index, text)
        }
    }


    private fun appendText(index: Int, text: CharSequence) {
        binding.textLayout.addView(QSSkinLinkTextView(context).apply {
            setTextSize(12f)
            setSkinTextColor(0xFF191919, 0xFFFAFAFA)
            setLineSpacing(1.dp2px().toFloat(), 1.0f)
            // Only entries after the first get top padding, so with three texts index 0 has none
            // and indexes 1 and 2 are separated by 14.dp2px().
            if (index != 0) {
                setPadding(0, 14.dp2px(), 0, 0)
            }
            setText(text)
        })
    }
}
