/*
 * Collects display options through a chained builder and turns them into a centered base dialog
 * whose content is an inflated receive layout. Each setter only stores a value and returns the
 * builder. No view is touched until build() runs, so setters may be called in any order
 * beforehand. build() applies cancelability, wires the close callback unless the close control is
 * hidden, then fills the title, description, text, image, integral amount and receive button,
 * hiding sections whose inputs are blank or not positive. show() is build() followed by showing
 * the result, so each call creates a new dialog.
 */
package com.valneno.module.integral.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.valneno.module.common.dialog.center.JDCenterBaseDialog
import com.valneno.smileback.databinding.JdIntegralCommonDialogReceiveBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.extension.setTextAndVisible

class JDIntegralCommonReceiveDialog private constructor() {
    class Builder(private val context: Context) {
        /**
         * When set, build() hides the close control and never installs closeListener, even if one
         * was given.
         */
        private var hideClose = false
        private var closeListener: ((dialog: JDCenterBaseDialog, view: View) -> Unit)? = null
        private var title: String? = null
        private var des: String? = null
        private var text: String? = null
        /**
         * Read only when image is null or blank; the default 0 is passed to loadImage unchanged.
         */
        private var imageRes: Int = 0
        private var image: String? = null
        /**
         * Only values above zero show the integral section; 0 or a negative value hides it.
         */
        private var integral: Int = 0
        private var receiveBtnName: String? = null
        /**
         * Defaults to true, so the dialog is dismissed before receiveListener runs unless
         * setReceiveBtn passes false.
         */
        private var autoDismiss = true
        private var receiveListener: ((dialog: JDCenterBaseDialog) -> Unit)? = null
        private var cancelAble = true

        fun hideClose(): Builder {
            hideClose = true
            return this
        }

        fun setCloseListener(listener: ((dialog: JDCenterBaseDialog, view: View) -> Unit)?): Builder {
            closeListener = listener
            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setDes(des: String?): Builder {
            this.des = des
            return this
        }

        fun setText(text: String?): Builder {
            this.text = text
            return this
        }

        fun setImageRes(imageRes: Int): Builder {
            this.imageRes = imageRes
            return this
        }

        fun setImage(image: String?): Builder {
            this.image = image
            return this
        }

        fun setIntegral(integral: Int): Builder {
            this.integral = integral
            return this
        }

        /**
         * Registering a listener here is what makes the receive button visible; a null or blank
         * btnName falls back to the fixed default label.
         */
        fun setReceiveBtn(
            btnName: String? = null,
            autoDismiss: Boolean = true,
            listener: (dialog: JDCenterBaseDialog) -> Unit
        ): Builder {
            receiveBtnName = btnName
            this.autoDismiss = autoDismiss
            receiveListener = listener
            return this
        }

        fun setCancelAble(cancelAble: Boolean): Builder {
            this.cancelAble = cancelAble
            return this
        }

        fun show() {
            build().show()
        }

        /**
         * Each call inflates a fresh layout and creates a new dialog from the current builder
         * values, so later setter calls affect only later builds.
         */
        fun build(): JDCenterBaseDialog {
            return JDCenterBaseDialog(context).apply {
                setCancelable(this@Builder.cancelAble)
                if (hideClose) {
                    hideClose()
                } else {
                    // The stored listener is wrapped so it receives this dialog and the clicked
                    // view, and the wrapper always returns true after calling it.
                    closeListener?.run {
                        onClickClose = {
                            this(this@apply, it)
                            true
                        }
                    }
                }
                // The layout is inflated without a parent; its root is attached only at the end
                // through addContentView.
                JdIntegralCommonDialogReceiveBinding.inflate(LayoutInflater.from(this@Builder.context)).run {
                    titleView.setTextAndVisible(title)
                    desView.setTextAndVisible(des)
                    // Blank text hides the whole text layout; for example, "  " counts as blank,
                    // so textLayout becomes GONE.
                    val hasText = !text.isNullOrBlank()
                    textLayout.visibility = if (hasText) View.VISIBLE else View.GONE
                    if (hasText) {
                        textView.text = text
                    }
                    // A non-blank image string takes precedence over imageRes.
                    if (image.isNullOrBlank()) {
                        imageView.loadImage(imageRes)
                    } else {
                        imageView.loadImage(image)
                    }
                    val hasIntegral = integral > 0
                    integralLayout.visibility = if (hasIntegral) View.VISIBLE else View.GONE
                    if (hasIntegral) {
                        integralView.text = integral.toString()
                    }
                    if (receiveListener == null) {
                        receiveView.visibility = View.GONE
                    } else {
                        receiveView.visibility = View.VISIBLE
                        // For example, setReceiveBtn(btnName = " ") still shows the default label.
                        receiveView.text = receiveBtnName.takeUnless { it.isNullOrBlank() } ?: "我知道了"
                        receiveView.onClick {
                            // Dismissal happens before the callback, so the listener receives a
                            // dialog that is already dismissed.
                            if (autoDismiss) {
                                this@apply.dismiss()
                            }
                            receiveListener?.run {
                                this(this@apply)
                            }
                        }
                    }
                    addContentView(root)
                }
            }
        }
    }
}
