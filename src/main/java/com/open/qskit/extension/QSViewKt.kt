@file:JvmName("QSViewKt")

package com.open.qskit.extension

import android.view.View
import com.qmuiteam.qmui.kotlin.throttleClick

/**
 * 设置点击事件
 * @param wait
 * @param block
 */
fun View.onClick(wait: Long=500, block: (View.() -> Unit)) {
    // wait is passed to throttleClick as the throttle interval.
    setOnClickListener(throttleClick(wait, block))
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}
