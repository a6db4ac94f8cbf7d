/*
 * Asks the user whether to leave the evaluation. Keep only closes the dialog, while quit closes it
 * and then calls the dismiss extension on its context. No close icon is shown.
 */
package com.valneno.smileback.main.evaluate.commit

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.valneno.smileback.R
import com.valneno.smileback.base.CommonDialog
import com.open.qskit.extension.dismiss
import com.qmuiteam.qmui.kotlin.onClick

class JDMainEvaluateQuitDialog(context: Context) : CommonDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jd_main_evaluate_commit_dialog_quit)
        findViewById<TextView>(R.id.main_evaluate_keep_view).onClick {
            dismiss()
        }
        findViewById<TextView>(R.id.main_evaluate_quit_view).onClick {
            dismiss()
            // The dialog is closed before the context's dismiss extension is called.
            context.dismiss()
        }
    }

    override fun isShowClose(): Boolean {
        return false
    }

}
