/*
 * Chainable setters, each returning the same builder, collect the dialog options, and build() uses
 * the chosen type to pick a layout and return a new JDCenterBaseDialog. Both build paths follow
 * the same steps: create the dialog, wire or hide the close view, apply cancelAble, inflate a view
 * binding, fill in the title and text, and set up the buttons. Each button appears only when its
 * click handler was set. Setters can be called in any order, because only the values held when
 * build() runs are used, and every build() call creates a fresh dialog. setBtnTypeTheme styles
 * either button as bordered or filled.
 */
package com.valneno.module.common.dialog.center

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.valneno.module.common.R
import com.valneno.module.common.databinding.JdCommonScrollTextCenterDialogBinding
import com.valneno.module.common.databinding.JdCommonTitleTextCenterDialogBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView

class JDCenterDialogBuilder(val context: Context) {

    /**
     * With these defaults the dialog shows a title and text with a close view, stays cancelable,
     * and has no buttons until a click handler is set.
     */
    private var type = JDCenterDialogType.TITLE_TEXT
    private var showClose = true
    private var cancelAble = true
    private var title: CharSequence? = null
    private var text: CharSequence? = null
    /**
     * A non-null handler is what makes the left button visible. It receives the built dialog and,
     * unlike the close view, does not dismiss it.
     */
    private var cancelClick: ((JDCenterBaseDialog) -> Unit)? = null
    private var cancelBtnName: String? = null
    private var cancelBtnType = JDCenterDialogBtnType.Border
    private var confirmClick: ((JDCenterBaseDialog) -> Unit)? = null
    private var confirmBtnName: String? = null
    private var confirmBtnType = JDCenterDialogBtnType.FILL
    private var closeClick: ((JDCenterBaseDialog) -> Unit)? = null
    fun setType(type: JDCenterDialogType): JDCenterDialogBuilder {
        this.type = type
        return this
    }

    fun setShowClose(showClose: Boolean): JDCenterDialogBuilder {
        this.showClose = showClose
        return this
    }

    fun setTitle(title: CharSequence?): JDCenterDialogBuilder {
        this.title = title
        return this
    }

    fun setText(text: CharSequence?): JDCenterDialogBuilder {
        this.text = text
        return this
    }

    /**
     * A null or empty btnName keeps the text from the layout. A later call replaces the earlier
     * handler, name and type.
     */
    fun setCancelBtn(
        btnName: String? = null,
        type: JDCenterDialogBtnType = JDCenterDialogBtnType.Border,
        onClick: (JDCenterBaseDialog) -> Unit
    ): JDCenterDialogBuilder {
        cancelClick = onClick
        this.cancelBtnName = btnName
        this.cancelBtnType = type
        return this
    }

    fun setConfirmBtn(
        btnName: String? = null,
        type: JDCenterDialogBtnType = JDCenterDialogBtnType.FILL,
        onClick: (JDCenterBaseDialog) -> Unit
    ): JDCenterDialogBuilder {
        confirmClick = onClick
        this.confirmBtnName = btnName
        this.confirmBtnType = type
        return this
    }

    /**
     * The handler runs after the dialog is dismissed, and only when showClose is still true at
     * build time.
     */
    fun setCloseBtn(onClick: (JDCenterBaseDialog) -> Unit): JDCenterDialogBuilder {
        closeClick = onClick
        return this
    }

    fun setCancelAble(cancelAble: Boolean): JDCenterDialogBuilder {
        this.cancelAble = cancelAble
        return this
    }

    fun build(): JDCenterBaseDialog {
        // The when is an exhaustive expression with no else branch, so adding a JDCenterDialogType
        // constant forces a new branch here.
        return when (type) {
            JDCenterDialogType.TITLE_TEXT -> {
                buildTitleTextDialog()
            }
            JDCenterDialogType.SCROLL_TEXT -> {
                buildScrollTextDialog()
            }
        }
    }

    private fun buildTitleTextDialog(): JDCenterBaseDialog {
        val dialog = JDCenterBaseDialog(context)
        if (!showClose) {
            dialog.hideClose()
        } else {
            // Dismissal comes first, so closeClick sees a dialog that is already dismissed.
            dialog.closeView.onClick {
                dialog.dismiss()
                closeClick?.invoke(dialog)
            }
        }
        // Both variants apply cancelAble the same way.
        if (!cancelAble) dialog.cancelAble()
        val binding = JdCommonTitleTextCenterDialogBinding.inflate(LayoutInflater.from(context))
        // The title uses isNullOrEmpty but the text uses isNullOrBlank, so a title of "  " stays
        // visible while a text of "  " is hidden.
        binding.tvDialogTitleTextTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvDialogTitleTextTitle.text = title
        binding.tvDialogTitleTextlText.text = text
        binding.tvDialogTitleTextlText.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        if (cancelClick != null) {
            binding.btnTitleTextDialogLeft.run {
                visibility = View.VISIBLE
                setBtnTypeTheme(this, cancelBtnType)
                if (!cancelBtnName.isNullOrEmpty()) {
                    text = cancelBtnName
                }
                // Clicking does not dismiss the dialog, so the handler must call dismiss on the
                // dialog it receives if it should close.
                onClick { cancelClick?.invoke(dialog) }
            }
        } else {
            binding.btnTitleTextDialogLeft.visibility = View.GONE
        }
        if (confirmClick != null) {
            binding.btnTitleTextDialogRight.run {
                visibility = View.VISIBLE
                onClick { confirmClick?.invoke(dialog) }
                if (!confirmBtnName.isNullOrEmpty()) {
                    text = confirmBtnName
                }
                setBtnTypeTheme(this, confirmBtnType)
            }
        } else {
            binding.btnTitleTextDialogRight.visibility = View.GONE
        }
        dialog.addContentView(binding.root)
        return dialog
    }

    private fun buildScrollTextDialog(): JDCenterBaseDialog {
        val dialog = JDCenterBaseDialog(context)
        if (!showClose) {
            dialog.hideClose()
        } else {
            dialog.closeView.onClick {
                dialog.dismiss()
                closeClick?.invoke(dialog)
            }
        }
        if (!cancelAble) dialog.cancelAble()
        val binding = JdCommonScrollTextCenterDialogBinding.inflate(LayoutInflater.from(context))
        binding.tvDialogScrollTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvDialogScrollTitle.text = title
        // Unlike the title-text variant, the scroll text keeps its visibility even when null or
        // blank.
        binding.tvDialogScrollText.text = text
        if (cancelClick != null) {
            binding.btnScrollDialogLeft.run {
                // The button is 120dp when both buttons are shown and 170dp when it is the only
                // one. dp2px converts this to pixels before the view is added to the dialog.
                layoutParams.width = if (confirmClick != null) 120.dp2px() else 170.dp2px()
                visibility = View.VISIBLE
                setBtnTypeTheme(this, cancelBtnType)
                if (!cancelBtnName.isNullOrEmpty()) {
                    text = cancelBtnName
                }
                onClick { cancelClick?.invoke(dialog) }
            }
        } else {
            binding.btnScrollDialogLeft.visibility = View.GONE
        }
        if (confirmClick != null) {
            binding.btnScrollDialogRight.run {
                layoutParams.width = if (cancelClick != null) 120.dp2px() else 170.dp2px()
                visibility = View.VISIBLE
                setBtnTypeTheme(this, confirmBtnType)
                if (!confirmBtnName.isNullOrEmpty()) {
                    text = confirmBtnName
                }
                onClick { confirmClick?.invoke(dialog) }
            }
        } else {
            binding.btnScrollDialogRight.visibility = View.GONE
        }
        // The spacer is only shown when both buttons are visible
        binding.btnSpaceScrollDialog.visibility =
            if (binding.btnScrollDialogLeft.visibility == View.VISIBLE && binding.btnScrollDialogRight.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        dialog.addContentView(binding.root)
        return dialog
    }

    /**
     * Border draws a 1dp border, uses the button-background color for the text and clears the
     * background. Every other type gets no border, a solid background and white text.
     */
    private fun setBtnTypeTheme(btn: QMUIAlphaTextView, type: JDCenterDialogBtnType) {
        if (type == JDCenterDialogBtnType.Border) {
            btn.setBorderWidth(1.dp2px())
            btn.setBorderColor(ContextCompat.getColor(btn.context, R.color.jd_common_dialog_btn_border))
            btn.setTextColor(ContextCompat.getColor(btn.context, R.color.jd_common_dialog_btn_bg))
            btn.setBackgroundResource(0)
        } else {
            btn.setBorderWidth(0)
            btn.setBackgroundResource(R.color.jd_common_dialog_btn_bg)
            btn.setTextColor(ContextCompat.getColor(btn.context, R.color.jd_common_white))
        }
    }

}
