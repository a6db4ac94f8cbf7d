package com.valneno.module.ai.main.view

import android.view.View

/**
 * Implemented by a screen with a bottom bar that the AI input hides while the keyboard is up.
 */
interface OnAiTankTabViewCallback {

    fun getBottomView(): View?
}
