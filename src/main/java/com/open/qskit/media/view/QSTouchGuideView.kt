/*
 * Shows a dimmed overlay with centred white text listing the video gestures: brightness, volume,
 * seeking and double-tap play/pause. A click anywhere on the overlay calls hide() of the base
 * layout.
 */
package com.open.qskit.media.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.open.qskit.extension.dp2px

/**
 * The one-time guide to the video gestures over the video; a tap anywhere closes it.
 */
class QSTouchGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    QSBaseVideoUILayout(context, attrs) {

    init {
        // Translucent black, so the video stays faintly visible behind the text.
        setBackgroundColor(0xB3000000.toInt())
        val textView = TextView(context).apply {
            // A generated id lets the ConstraintLayout constraints refer to this child.
            id = generateViewId()
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            gravity = Gravity.CENTER
            setLineSpacing(12.dp2px().toFloat(), 1f)
            text = "左侧上下滑动：调节亮度\n右侧上下滑动：调节音量\n左右滑动：调节进度\n双击：播放/暂停\n\n点击任意位置关闭"
        }
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            // Constraining all four sides to the parent centres the text in both directions.
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        })
        setOnClickListener { hide() }
    }
}
