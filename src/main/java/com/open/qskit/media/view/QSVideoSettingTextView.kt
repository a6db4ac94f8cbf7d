/*
 * Gives option-row text buttons one look: white 14sp text centred in the view, with 10dp side
 * padding and 6dp top and bottom padding that widen the tap area.
 */
package com.open.qskit.media.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.open.qskit.extension.dp2px

/**
 * A text button of the video controls' option row.
 */
class QSVideoSettingTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        gravity = Gravity.CENTER
        // dp values are converted to pixels here, so the padding scales with screen density.
        val horizontal = 10.dp2px()
        val vertical = 6.dp2px()
        setPadding(horizontal, vertical, horizontal, vertical)
    }
}
