/*
 * Bottom sheet offering camera, photo and cancel choices. The Builder collects optional callbacks,
 * and show() creates the dialog, shows it and keeps it so that isShowing and dismiss can act on it
 * later. Each of the three buttons dismisses the sheet first and then passes the dialog to its
 * callback, if one is set. Tapping outside or pressing back also closes the sheet.
 */
package com.valneno.module.course.homework.dialog

import android.content.Context
import android.widget.TextView

import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.smileback.R
import com.open.qskit.extension.onClick
import com.open.qskit.skin.QSSkinManager

/**
 * The constructor is private, so dialogs are created only through Builder.show().
 */
class JDCourseDoHomeworkBottomDialog private constructor(
    context: Context,
    private val cameraListener: ((JDCourseDoHomeworkBottomDialog) -> Unit)?,
    private val photoListener: ((JDCourseDoHomeworkBottomDialog) -> Unit)?,
    private val cancelListener: ((JDCourseDoHomeworkBottomDialog) -> Unit)? = null
) : JDBaseBottomSheetDialog(context) {
    init {
        addContentView(R.layout.jd_course_do_homework_bottom_dialog)
        setSkinManager(QSSkinManager.getSkinManager(context))
        setOutSideCancelable(true)
        setCancelable(true)
        findViewById<TextView>(R.id.camera_view).onClick {
            // The sheet is dismissed before the callback runs, so the callback sees it already
            // closed.
            dismiss()
            cameraListener?.invoke(this@JDCourseDoHomeworkBottomDialog)
        }

        findViewById<TextView>(R.id.photo_view).onClick {
            dismiss()
            photoListener?.invoke(this@JDCourseDoHomeworkBottomDialog)
        }

        findViewById<TextView>(R.id.cancel_view).onClick {
            dismiss()
            cancelListener?.invoke(this@JDCourseDoHomeworkBottomDialog)
        }
    }

    class Builder(private val context: Context) {

        private var cameraListener: ((JDCourseDoHomeworkBottomDialog) -> Unit)? = null
        private var photoListener: ((JDCourseDoHomeworkBottomDialog) -> Unit)? = null
        private var cancelText: String? = null
        private var cancelListener: ((JDCourseDoHomeworkBottomDialog) -> Unit)? = null
        private var shownDialog: JDCourseDoHomeworkBottomDialog? = null

        /**
         * Each setter returns the Builder for chaining; passing null clears that callback.
         */
        fun setCamera(listener: ((dialog: JDCourseDoHomeworkBottomDialog) -> Unit)? = null) = apply {
            cameraListener = listener
        }

        fun setPhoto(listener: ((dialog: JDCourseDoHomeworkBottomDialog) -> Unit)? = null) = apply {
            photoListener = listener
        }

        fun setCancel(listener: ((dialog: JDCourseDoHomeworkBottomDialog) -> Unit)? = null) = apply {
            cancelListener = listener
        }

        /**
         * Every call builds a new dialog and replaces shownDialog, so isShowing and dismiss act
         * only on the latest one.
         */
        fun show(): JDCourseDoHomeworkBottomDialog {
            return JDCourseDoHomeworkBottomDialog(context, cameraListener, photoListener, cancelListener).apply {
                show()
            }.also { shownDialog = it }
        }

        fun isShowing(): Boolean {
            // Returns false when show() has not been called yet.
            return shownDialog?.isShowing() == true
        }

        fun dismiss() {
            shownDialog?.dismiss()
        }
    }
}
