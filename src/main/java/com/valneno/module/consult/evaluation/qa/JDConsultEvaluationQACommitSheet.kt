/*
 * Bottom sheet asking the user to confirm or cancel committing an evaluation; each button closes
 * the sheet and then runs its own callback.
 */
package com.valneno.module.consult.evaluation.qa

import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.valneno.smileback.R
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

class JDConsultEvaluationQACommitSheet(
    context : Context ,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) : QMUIBottomSheet(context) {
    /**
     * The layout is inflated without a parent, then attached as the sheet content in init.
     */
    private val view: View by lazy {
        layoutInflater.inflate(R.layout.view_consult_evaluation_commit_sheet, null)
    }

    init {
        setRadius(10)
        addContentView(view)
        view.findViewById<AppCompatTextView>(R.id.tvSure).onClick {
            // dismiss is called before the callback, so onConfirm runs after the close request.
            dismiss()
            onConfirm.invoke()
        }
        view.findViewById<AppCompatTextView>(R.id.tvCancel).onClick {
            dismiss()
            onCancel.invoke()
        }
    }

}
