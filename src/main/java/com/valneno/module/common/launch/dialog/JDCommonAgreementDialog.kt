/*
 * Shows a consent dialog that cannot be cancelled. Its text is filled with the app name, its
 * service and privacy phrases are styled as links, and its two buttons are wired to caller
 * callbacks. Everything happens once, in init, in this order: set the inflated layout as content,
 * pick the template, add spans, put the text on the view, then bind the button clicks.
 */
package com.valneno.module.common.launch.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.StringUtils
import com.valneno.module.common.R
import com.valneno.module.common.databinding.JdCommonLaunchDialogAgreementBinding
import com.valneno.smileback.base.BaseDialog
import com.open.qskit.extension.onClick

class JDCommonAgreementDialog constructor(
    context: Context,
    update: Boolean = false,
    disagreeListener: (() -> Unit)? = null,
    agreeListener: () -> Unit
) : BaseDialog(context) {

    private val binding = JdCommonLaunchDialogAgreementBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        // Back press and outside touches cannot close the dialog, so it closes only through the
        // two buttons bound below.
        setCancelable(false)

        // The update flag only chooses the template, and both templates take the app name as their
        // single format argument.
        val source = if (update) {
            StringUtils.getString(R.string.jd_common_launch_agreement_update_text, AppUtils.getAppName())
        } else {
            StringUtils.getString(R.string.jd_common_launch_agreement_text, AppUtils.getAppName())
        }

        val spannableString = SpannableString(source)
        val color = Color.parseColor("#5EA4D4")

        val serviceHint = context.getString(R.string.jd_common_launch_agreement_service)
        // indexOf matches only the first occurrence and returns -1 when the formatted text lacks
        // the phrase; in that case no span is added. For example, a hint found at index 10 with
        // length 4 is styled over the range 10 to 14, end exclusive.
        val serviceStartIndex = spannableString.indexOf(serviceHint)
        if (serviceStartIndex != -1) {
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                    }

                    // Replaces the default link look with the shared color and no underline; the
                    // privacy span below uses the same styling.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = color
                        ds.isUnderlineText = false
                    }
                },
                serviceStartIndex,
                serviceStartIndex + serviceHint.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }

        val privacyHint = context.getString(R.string.jd_common_launch_agreement_privacy)
        val privacyStartIndex = spannableString.indexOf(privacyHint)
        if (privacyStartIndex != -1) {
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = color
                        ds.isUnderlineText = false
                    }
                },
                privacyStartIndex,
                privacyStartIndex + privacyHint.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }

        binding.jdCommonLaunchAgreeTextView.text = spannableString

        binding.jdCommonLaunchDisagreeView.onClick {
            // The dialog is dismissed before the callback runs on both buttons; here the disagree
            // callback is optional and is skipped when null.
            dismiss()
            disagreeListener?.invoke()
        }

        binding.jdCommonLaunchAgreeView.onClick {
            dismiss()
            agreeListener.invoke()
        }
    }
}
