package com.valneno.module.common.view

import com.open.qskit.extension.dp2px
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator

/**
 * A tab indicator of one fixed colour (0xAARRGGBB, by default the app's pink) under the selected
 * tab, as wide as its text.
 */
class JDCommonTabIndicator(color: Long = 0xFFF5B9BE) : QMUITabIndicator(3.dp2px(), false, true) {

    private val indicatorColor = color.toInt()

    override fun updateInfo(left: Int, width: Int, color: Int) {
        super.updateInfo(left, width, indicatorColor)
    }

    override fun updateInfo(left: Int, width: Int, color: Int, offsetPercent: Float) {
        super.updateInfo(left, width, indicatorColor, offsetPercent)
    }

    override fun updateColor(color: Int) {
        super.updateColor(indicatorColor)
    }
}
