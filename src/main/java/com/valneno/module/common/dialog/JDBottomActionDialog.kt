/*
 * Shows a bottom sheet with an optional title and tappable action rows separated by thin dividers,
 * plus a separate cancel button. The Builder collects Items and the cancel settings. Its show
 * method passes them to setBuilder on a new or supplied dialog, which rebuilds the row column and
 * wires each click. A title is an ordinary Item flagged isTitle and kept at index 0.
 */
package com.valneno.module.common.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import android.widget.TextView
import com.valneno.module.common.databinding.JdCommonDialogBottomActionBinding
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick

class JDBottomActionDialog private constructor(context: Context) :
    JDBaseBottomSheetDialog(context) {

    /**
     * One row of the sheet. textColor is a color int for setTextColor, and textSize is applied
     * through TextView.textSize, which uses sp units.
     */
    class Item(
        val isTitle: Boolean,
        val text: String?,
        val textColor: Int,
        val textSize: Int,
        val autoDismiss: Boolean,
        val listener: ((JDBottomActionDialog) -> Unit)?
    )

    class Builder(private val context: Context) {

        private val actions = mutableListOf<Item>()
        private var cancelText: String? = null
        private var cancelListener: ((JDBottomActionDialog) -> Unit)? = null

        /**
         * An earlier title is replaced. The new title is always placed before any actions
         * already added.
         */
        fun setTitle(title: String?): Builder {
            actions.firstOrNull { it.isTitle }?.let {
                if (it.isTitle) {
                    actions.remove(it)
                }
            }
            // The title row gets a fixed color, size 12, no listener and autoDismiss true, so
            // tapping the title still closes the sheet.
            actions.add(0, Item(true, title, -0x82817E, 12, true, null))
            return this
        }

        fun addAction(
            text: String?,
            textColor: Int = -0xE8E2CD,
            textSize: Int = 16,
            autoDismiss: Boolean = true,
            listener: (JDBottomActionDialog) -> Unit
        ): Builder {
            actions.add(Item(false, text, textColor, textSize, autoDismiss, listener))
            return this
        }

        fun setCancel(
            text: String? = null,
            listener: ((JDBottomActionDialog) -> Unit)? = null
        ): Builder {
            cancelText = text
            cancelListener = listener
            return this
        }

        /**
         * Passing an existing dialog reuses it. setBuilder clears the old rows first, so the new
         * actions replace the earlier ones instead of being added to them.
         */
        fun show(dialog: JDBottomActionDialog? = null): JDBottomActionDialog {
            val value = dialog ?: JDBottomActionDialog(context)
            value.setBuilder(actions, cancelText, cancelListener)
            value.show()
            return value
        }
    }

    /**
     * This must stay declared above init, which reads binding, because property initializers and
     * init blocks run in source order.
     */
    private val binding = JdCommonDialogBottomActionBinding.inflate(layoutInflater)

    init {
        addContentView(binding.root)
    }

    private fun setBuilder(
        actions: MutableList<Item>,
        cancelText: String?,
        cancelListener: ((JDBottomActionDialog) -> Unit)?
    ) {
        binding.buttonLayout.removeAllViews()
        // Dividers go only between rows. A title plus two actions gives three text views and two
        // lines, five children in all.
        actions.forEachIndexed { index, action ->
            if (index != 0) {
                binding.buttonLayout.addView(createLineView())
            }
            binding.buttonLayout.addView(createActionView(action))
        }
        // A null cancelText leaves the cancel view's current text, which is the layout default or
        // the text from an earlier show on a reused dialog.
        cancelText?.let {
            binding.cancelView.text = cancelText
        }
        binding.cancelView.onClick {
            dismiss()
            cancelListener?.invoke(this@JDBottomActionDialog)
        }
    }

    private fun createActionView(action: Item): View {
        val button = TextView(context)
        button.gravity = Gravity.CENTER
        button.text = action.text
        button.setTextColor(action.textColor)
        button.textSize = action.textSize.toFloat()
        // With autoDismiss false the sheet stays open, and the listener decides whether to dismiss
        // it. Otherwise, dismiss runs before the listener.
        button.onClick {
            if (action.autoDismiss) {
                dismiss()
            }
            action.listener?.invoke(this@JDBottomActionDialog)
        }
        // Every row, the title included, is full width and 48 dp tall.
        button.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, 48.dp2px())
        return button
    }

    /**
     * 创建一条默认采用的分割线
     */
    private fun createLineView(): View {
        val lineView = View(context)
        lineView.setBackgroundColor(0x0A000000)
        val lineParams = LinearLayout.LayoutParams(MATCH_PARENT, 1.dp2px())
        val margin = 20.dp2px()
        lineParams.marginStart = margin
        lineParams.marginEnd = margin
        lineView.layoutParams = lineParams
        return lineView
    }
}
