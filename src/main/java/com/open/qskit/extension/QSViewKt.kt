@file:JvmName("QSViewKt")

package com.open.qskit.extension

import android.view.View
import com.qmuiteam.qmui.kotlin.throttleClick

/**
 * 设置点击事件
 * @param wait
 * @param block
 */
fun View.onClick(wait: Long=500, block: (View.(View) -> Unit)) {
    // wait is passed to throttleClick as the throttle interval. The clicked view is both the
    // receiver and the argument of block.
    setOnClickListener(throttleClick(wait) { it.block(it) })
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}
