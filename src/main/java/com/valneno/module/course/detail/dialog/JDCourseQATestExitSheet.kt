/*
 * Bottom sheet that confirms leaving a test. Exit closes the sheet and then calls the dismiss
 * extension on the hosting QMUIActivity, while Cancel closes only the sheet. When the context is a
 * QMUIActivity, the sheet also takes that activity's skin manager.
 */
package com.valneno.module.course.detail.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.smileback.R
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.arch.QMUIActivity
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

/**
 * 已购课的正式问答，退出考试底部弹框的dialog
 */
@SuppressLint("InflateParams")
class JDCourseQATestExitSheet(context: Context) : QMUIBottomSheet(context) {

    init {
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.jd_course_qa_exit_sheet, null)
        setRadius(0)
        addContentView(contentView)
        (context as? QMUIActivity)?.let {
            setSkinManager(it.skinManager)
        }

        // The safe call means that, if the layout has no such view, no listener is attached.
        findViewById<AppCompatTextView>(R.id.tvExit)?.onClick {
            // If the context is not a QMUIActivity, Exit does nothing. The isShowing check makes a
            // tap that arrives after dismissal a no-op.
            if (context is QMUIActivity && isShowing) {
                dismiss()
                context.dismiss()
            }
        }
        findViewById<AppCompatTextView>(R.id.tvCancel)?.onClick { dismiss() }
    }

}
