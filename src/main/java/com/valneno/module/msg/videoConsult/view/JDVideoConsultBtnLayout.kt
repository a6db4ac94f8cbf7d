/*
 * Makes a button built from several child views act as one unit by pushing its own alpha, enabled
 * and selected state down to each direct child. setEnabled also overwrites each child's alpha with
 * 1.0 or 0.3, so a later setAlpha call replaces that dimming. setIconRes changes the image of each
 * direct ImageView child.
 */
package com.valneno.module.msg.videoConsult.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.view.children
import com.qmuiteam.qmui.layout.QMUILinearLayout

/**
 * Button container that forwards enabled, alpha, selected state and icon to its children.
 */
class JDVideoConsultBtnLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : QMUILinearLayout(context, attributeSet) {

    override fun setAlpha(alpha: Float) {
        super.setAlpha(alpha)
        children?.forEach {
            it.alpha = alpha
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        children?.forEach {
            it.isEnabled = enabled
            // A disabled child drops to 0.3 alpha, and re-enabling sets it back to 1.0 even if
            // setAlpha gave another value before.
            it.alpha = if (enabled) 1.0f else 0.3f
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        children?.forEach { it.isSelected = selected }
    }

    fun setIconRes(@DrawableRes drawableId: Int) {
        children?.forEach {
            // Only direct ImageView children change; an ImageView nested inside a child group
            // keeps its old image.
            if (it is ImageView) {
                it.setImageResource(drawableId)
            }
        }
    }
}
