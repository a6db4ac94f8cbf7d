/*
 * Message badge view that inflates its own layout and shows the tip dot only when the count is
 * nonzero.
 */
package com.valneno.smileback.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneno.smileback.R

class JDMsgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.jd_common_widget_msg, this)
        // The badge starts hidden until a count is set.
        setMsgCount(0)
    }

    fun setMsgCount(count: Int) {
        findViewById<AppCompatImageView>(R.id.common_msg_tip_view).apply {
            // Any nonzero value shows the dot, negatives included; the number itself is never
            // displayed.
            visibility = if (count != 0) View.VISIBLE else View.GONE
        }
    }
}
