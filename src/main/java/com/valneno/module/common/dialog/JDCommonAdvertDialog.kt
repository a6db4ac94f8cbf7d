/*
 * Shows a dialog that can't be cancelled, with an image loaded from the given string and a close
 * view. The only way out is a click on one of those two views. Each click dismisses the dialog
 * first and then passes the clicked view to its callback. onImageClick is required, while
 * onCloseClick may be null.
 */
package com.valneno.module.common.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.valneno.module.common.R
import com.valneno.module.common.databinding.JdCommonDialogAdvertBinding
import com.open.qskit.extension.loadImage
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog

class JDCommonAdvertDialog(
    context: Context,
    private val image: String?,
    private val onCloseClick: ((View) -> Unit)? = null,
    private val onImageClick: (View) -> Unit
) : QMUIBaseDialog(context, R.style.QMUI_Dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dim is set only when a window exists.
        window?.attributes?.apply { dimAmount = 0.7f }
        // Back presses and outside touches won't close it.
        setCancelable(false)
        val viewBinding = JdCommonDialogAdvertBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.imageView.apply {
            loadImage(image)
        }
        viewBinding.imageView.onClick {
            dismiss()
            onImageClick(it)
        }
        viewBinding.closeView.onClick {
            dismiss()
            // Skipped when no close callback was given. The dialog is still dismissed.
            onCloseClick?.invoke(it)
        }
    }

}
