/*
 * Shows a bottom sheet of rule text that cannot be dragged or closed by an outside tap; its close
 * label dismisses the sheet and then runs the optional callback.
 */
package com.valneno.module.course.detail.dialog

import android.content.Context
import android.view.View
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.smileback.databinding.JdCourseBuyAfterBulletinRuleDialogBinding
import com.open.qskit.extension.onClick

class JDCourseBuyAfterBulletinRuleDialog(
    context: Context, content: String?, cancelClick: ((View) -> Unit)? = null
) : JDBaseBottomSheetDialog(context) {
    private val binding = JdCourseBuyAfterBulletinRuleDialogBinding.inflate(layoutInflater)

    init {
        addContentView(binding.root, 0.3f)
        useContextSkinManager()
        setOutSideCancelable(false)
        setAllowDrag(false)
        // A null content shows as empty text instead of failing.
        binding.textRuleContent.text = content ?: ""

        binding.textClose.onClick {
            dismiss()
            cancelClick?.invoke(it)
        }
    }
}
