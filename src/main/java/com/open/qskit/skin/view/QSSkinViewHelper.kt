package com.open.qskit.skin.view

import android.content.Context
import com.open.qskit.skin.QSSkinManager

/**
 * Drives the light/dark values of one skin-aware view: the listener gets whether the view is to
 * show its dark values, now (changeSkinUI) and whenever that changes (handleSkin, and on attach
 * when the skin changed while the view was away).
 */
class QSSkinViewHelper(private val context: Context, private val listener: (isDark: Boolean) -> Unit) {

    private var lastDark: Boolean? = null

    private var attached = false

    /**
     * Applies the current skin, e.g. after new light/dark values were set.
     */
    fun changeSkinUI() {
        val dark = QSSkinManager.isDarkSkin(context)
        lastDark = dark
        listener.invoke(dark)
    }

    /**
     * Applies the current skin if it is not the one applied last.
     */
    fun handleSkin() {
        val dark = QSSkinManager.isDarkSkin(context)
        if (dark != lastDark) {
            lastDark = dark
            listener.invoke(dark)
        }
    }

    fun onAttachedToWindow() {
        attached = true
        handleSkin()
    }

    fun onDetachedFromWindow() {
        attached = false
    }
}
