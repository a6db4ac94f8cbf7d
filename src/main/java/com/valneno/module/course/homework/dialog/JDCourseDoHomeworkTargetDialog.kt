/*
 * Bottom sheet that shows content as HTML in a web view when bookExpressType is 0, and as plain
 * text otherwise; a close button dismisses it.
 */
package com.valneno.module.course.homework.dialog

import android.content.Context

import androidx.core.view.isVisible

import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.smileback.databinding.JdCourseDialogDoHomeworkTargetBinding
import com.open.qskit.extension.onClick
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

class JDCourseDoHomeworkTargetDialog(
    context: Context,
    content: String?,
    bookExpressType: Int?
) : JDBaseBottomSheetDialog(context) {

    private val binding = JdCourseDialogDoHomeworkTargetBinding.inflate(layoutInflater)

    init {
        addContentView(binding.root, 0.9f)
        setAllowDrag(true)
        // A null type, or any value other than 0, falls through to the text branch.
        if (bookExpressType != null && bookExpressType == 0) {
            binding.textContent.isVisible = false
            binding.webView.isVisible = true
            JSHookAop.loadDataWithBaseURL(
                binding.webView, null, content,
                "text/html", "utf-8", null
            )
            binding.webView.loadDataWithBaseURL(
                null, content,
                "text/html", "utf-8", null
            )
        } else {
            // Each branch hides the other view, so only one of the two is ever visible.
            binding.webView.isVisible = false
            binding.textContent.isVisible = true
            binding.textContent.text = content
        }
        binding.btnClose.onClick {
            dismiss()
        }
    }

}
