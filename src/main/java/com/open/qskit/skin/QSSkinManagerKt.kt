/*
 * Lets any view observe skin changes: liveSkinChanged adds a callback that listens to the host
 * activity's skin manager only while the view is attached. The callback hands each change to a
 * helper built with the listener.
 */
@file:JvmName("QSSkinManagerKt")

package com.open.qskit.skin

import android.view.View
import com.open.qskit.skin.view.QSSkinViewHelper
import com.qmuiteam.qmui.skin.QMUISkinManager

fun View.liveSkinChanged(listener: (isDark: Boolean) -> Unit) {
    val liveSkinCallback = LiveSkinCallback(this, listener)
    this.addOnAttachStateChangeListener(liveSkinCallback)
}

private class LiveSkinCallback(view: View, listener: (isDark: Boolean) -> Unit)
    : View.OnAttachStateChangeListener,
    QMUISkinManager.OnSkinChangeListener {

    /**
     * Resolved once from the view's context; null when the host isn't a QSBaseActivity or skinning
     * isn't installed, which leaves only the helper's attach hooks.
     */
    private val manager = QSSkinManager.getSkinManager(view.context)
    private val skinHelper = QSSkinViewHelper(view.context, listener)
    init {
        // A view that is already attached gets no attach event, so subscribe now.
        if (view.isAttachedToWindow) {
            onViewAttachedToWindow()
        }
    }

    private fun onViewAttachedToWindow() {
        skinHelper.onAttachedToWindow()
        manager?.addSkinChangeListener(this)
    }

    override fun onViewAttachedToWindow(v: View) {
        onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(v: View) {
        skinHelper.onDetachedFromWindow()
        manager?.removeSkinChangeListener(this)
    }

    override fun onSkinChange(skinManager: QMUISkinManager, oldSkin: Int, newSkin: Int) {
        skinHelper.handleSkin()
    }
}
