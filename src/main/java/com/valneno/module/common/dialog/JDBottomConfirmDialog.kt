/*
 * Shows a bottom sheet with a title and confirm and cancel buttons, whose texts and callbacks come
 * from its Builder. The private constructor leaves Builder.show as the only way to create one.
 * Each show call builds and shows a new dialog from the Builder's current values, so one Builder
 * can produce several dialogs. All view setup happens once, in init.
 */
package com.valneno.module.common.dialog

import android.content.Context
import android.view.LayoutInflater
import com.valneno.module.common.databinding.JdCommonDialogBottomConfirmBinding
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.open.qskit.extension.onClick
import com.open.qskit.skin.QSSkinManager

class JDBottomConfirmDialog private constructor(
    context: Context,
    titleText: String?,
    confirmText: String?,
    private val confirmListener: ((JDBottomConfirmDialog) -> Unit)?,
    cancelText: String?,
    private val cancelListener: ((JDBottomConfirmDialog) -> Unit)? = null
) : JDBaseBottomSheetDialog(context) {

    class Builder(private val context: Context) {
        private var titleText: String? = null
        private var confirmText: String? = null
        private var confirmListener: ((JDBottomConfirmDialog) -> Unit)? = null
        private var cancelText: String? = null
        private var cancelListener: ((JDBottomConfirmDialog) -> Unit)? = null

        fun setTitle(title: String?): Builder {
            titleText = title
            return this
        }

        fun setConfirm(
            text: String? = null,
            listener: ((JDBottomConfirmDialog) -> Unit)? = null
        ): Builder {
            confirmText = text
            confirmListener = listener
            return this
        }

        fun setCancel(
            text: String? = null,
            listener: ((JDBottomConfirmDialog) -> Unit)? = null
        ): Builder {
            cancelText = text
            cancelListener = listener
            return this
        }

        fun show(): JDBottomConfirmDialog {
            val confirmDialog = JDBottomConfirmDialog(
                context,
                titleText,
                confirmText,
                confirmListener,
                cancelText,
                cancelListener
            )
            confirmDialog.show()
            return confirmDialog
        }
    }

    /**
     * This must stay above init, which reads binding, because initializers and init blocks run in
     * declaration order.
     */
    private val binding =
        JdCommonDialogBottomConfirmBinding.inflate(LayoutInflater.from(context))

    init {
        addContentView(binding.root)
        setSkinManager(QSSkinManager.getSkinManager(context))
        // Each null text leaves the layout's own default text on that view.
        titleText?.let {
            binding.titleView.text = it
        }
        confirmText?.let {
            binding.confirmView.text = it
        }
        cancelText?.let {
            binding.cancelView.text = it
        }
        // Both buttons dismiss first and then invoke their listener, if one is set, passing this
        // dialog. With no listener, a tap only closes the sheet.
        binding.confirmView.onClick {
            dismiss()
            confirmListener?.invoke(this@JDBottomConfirmDialog)
        }
        binding.cancelView.onClick {
            dismiss()
            cancelListener?.invoke(this@JDBottomConfirmDialog)
        }
    }
}
