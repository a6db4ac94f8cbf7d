/*
 * Keeps a list of listeners that run before window insets are applied, and decides from the IME
 * insets whether the soft keyboard is showing. Implementers supply the list. Registering skips a
 * listener already in the list. notifyApply calls each listener in order, first with the raw
 * insets and then with the keyboard flag.
 */
package com.valneno.module.common.view

import androidx.core.view.WindowInsetsCompat
import com.open.qskit.extension.dp2px

interface IJDActivityWindowInsetsHelper {

    val insetListeners: MutableList<BeforeAppyListener>

    fun keyboardIsShow(insets: WindowInsetsCompat?): Boolean {
        val insert = insets?.getInsets(WindowInsetsCompat.Type.ime())
        // The keyboard counts as shown when the IME bottom inset is at least 100 dp converted to
        // px; null insets give 0, so the result is false.
        return (insert?.bottom ?: 0) >= 100.dp2px()
    }

    fun notifyApply(insets: WindowInsetsCompat?, keyboardShow: Boolean) {
        insetListeners.forEach {
            it.onBeforeInsetsApply(insets)
            it.onBeforeKeyboardInsetsApply(keyboardShow)
        }
    }

    fun registerInsertListener(listener: BeforeAppyListener) {
        if (!insetListeners.contains(listener)) {
            insetListeners.add(listener)
        }
    }

    fun unregisterInsertListener(listener: BeforeAppyListener) {
        insetListeners.remove(listener)
    }

    interface BeforeAppyListener {

        fun onBeforeInsetsApply(insets: WindowInsetsCompat?) {

        }

        fun onBeforeKeyboardInsetsApply(show: Boolean) {

        }
    }
}
