/*
 * Shows help text in a bottom sheet. The constructor inflates the layout and fills in the title
 * and body. It shows the extra description only when one is given, and the close button dismisses
 * the sheet.
 */
package com.valneno.module.consult.intake.form.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.smileback.databinding.ConsultIntakeDialogHelpBinding
import com.open.qskit.extension.onClick

class JDIntakeFormHelpDialog(
    mContext: Context,
    title: String?,
    text: String?,
    des: String? = null,
) : JDBaseBottomSheetDialog(mContext) {

    init {
        ConsultIntakeDialogHelpBinding.inflate(LayoutInflater.from(context)).apply {
            addContentView(root, 0.9f)
            useContextSkinManager()

            titleView.text = title
            textView.text = text
            desView.text = des
            // A null, empty or whitespace-only description uses GONE, so its view takes no space;
            // for example, "  " is hidden.
            desView.visibility = if (des.isNullOrBlank()) View.GONE else View.VISIBLE
            btnClose.onClick { dismiss() }
        }
    }
}
