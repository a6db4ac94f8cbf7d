package com.valneno.smileback.base

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.app.Dialog
import com.valneno.smileback.R

/**
 * A dialog in the app's dialog style (R.style.CommonDialog). Its window is as wide as the screen;
 * height and gravity come from dialogHeight() and dialogGravity(), which subclasses override.
 */
open class BaseDialog(context: Context) : Dialog(context, R.style.CommonDialog) {

    // Set once the content is set: a floating window that takes its content makes its size wrap it again.
    override fun onStart() {
        super.onStart()
        window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight())
            window.setGravity(dialogGravity())
        }
    }

    /**
     * The window height: WRAP_CONTENT (-2) unless overridden, MATCH_PARENT is -1.
     */
    protected open fun dialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    protected open fun dialogGravity(): Int = Gravity.CENTER
}
