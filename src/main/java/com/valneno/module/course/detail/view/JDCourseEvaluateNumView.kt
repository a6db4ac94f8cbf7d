/*
 * Count badge whose visibility and capped text are both set by setMsgCount.
 */
package com.valneno.module.course.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

class JDCourseEvaluateNumView(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /** Hides the badge for zero; caps at 99+ without a type, 999+ with one. */
    fun setMsgCount(count: Int, type: String? = "") {
        if (count == 0) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            // With no type, 150 shows "99+"; with any non-empty type it shows "150". Negative
            // counts stay visible as plain numbers.
            text = if (type.isNullOrEmpty()) {
                if (count > 99) "99+" else count.toString()
            } else {
                if (count > 999) "999+" else count.toString()
            }
        }
    }
}
