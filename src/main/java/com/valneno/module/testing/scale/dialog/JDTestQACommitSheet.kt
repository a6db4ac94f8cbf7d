/*
 * A rounded bottom sheet that asks the user to confirm submitting answers, with confirm and cancel
 * text buttons that each dismiss the sheet and then run their own callback. The content view is
 * inflated lazily, on its first use inside init, and the sheet takes its skin manager from the
 * hosting QMUIActivity when there is one.
 */
package com.valneno.module.testing.scale.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.smileback.R
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.arch.QMUIActivity
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

class JDTestQACommitSheet(
    context: Context,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) : QMUIBottomSheet(context) {

    private val view: View by lazy {
        // It is inflated with no parent because addContentView attaches it to the sheet
        // afterwards.
        layoutInflater.inflate(
            R.layout.jd_test_commit_sheet,
            null
        )
    }

    init {
        setRadius(10)
        addContentView(view)
        (context as? QMUIActivity)?.let { act ->
            setSkinManager(act.skinManager)
        }
        view.findViewById<AppCompatTextView>(R.id.tvSure).onClick {
            // Dismissing before the callback means the sheet is already closed even if onConfirm
            // throws.
            dismiss()
            onConfirm()
        }
        view.findViewById<AppCompatTextView>(R.id.tvCancel).onClick {
            dismiss()
            onCancel()
        }
    }
}
