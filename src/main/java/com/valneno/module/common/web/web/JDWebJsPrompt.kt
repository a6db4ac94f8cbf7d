/*
 * Builder for the JavaScript prompt dialog. Its view is an EditText whose margins and padding
 * scale with screen density. setTitle and setDefaultValue fill the dialog before show. The
 * positive button confirms the JsPromptResult with the typed text, while the negative button or a
 * back or outside cancel cancels it.
 */
package com.valneno.module.common.web.web

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import com.valneno.module.common.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.tencent.smtt.export.external.interfaces.JsPromptResult

class JDWebJsPrompt(context: Context, private val result: JsPromptResult) :
    AlertDialog.Builder(context),
    DialogInterface.OnClickListener {
    private val editText: EditText

    init {
        // Sizes given in dp are converted to pixels by density. At density 3, 16 gives 48 px
        // margins and 15 gives 45 px padding, with the left padding at 45 − 15 = 30 px.
        val density = this.context.resources.displayMetrics.density
        val dimen16 = (16 * density).toInt()
        val dimen15 = (15 * density).toInt()
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(dimen16, 0, dimen16, 0)
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        editText = EditText(this.context)
        editText.layoutParams = layoutParams
        editText.setPadding(
            dimen15 - (5 * density).toInt(),
            dimen15,
            dimen15,
            dimen15
        )
        // This runs before any default value is set, so the cursor is placed at position 0.
        editText.setSelection(editText.text.length)
        setView(editText)
        setNegativeButton(R.string.jd_common_cancel, this)
        setPositiveButton(R.string.jd_common_enter, this)
        // Unlike the alert and confirm dialogs, this builder stays cancelable, so a back or
        // outside cancel must also settle the result.
        setOnCancelListener { result.cancel() }
    }

    fun setDefaultValue(value: String?) {
        // Passing null clears the field.
        editText.setText(value)
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> result.confirm(editText.text.toString())
            else -> result.cancel()
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }
}
