/*
 * Base overlay that adds itself to a parent and fades in. On hide it fades out, then detaches and
 * calls hideListener. parentLayout stays set until the fade-out ends.
 */
package com.open.qskit.media.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

abstract class QSBaseVideoUILayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    internal var parentLayout: ViewGroup? = null
    var hideListener: (() -> Unit)? = null

    fun show(parent: ViewGroup) {
        if (parentLayout == null) {
            // -1 is MATCH_PARENT for both sizes. The null check turns repeated show calls into
            // no-ops.
            parent.addView(this, ViewGroup.LayoutParams(-1, -1))
            parentLayout = parent
            onShow(parent)
        }
    }

    open fun onShow(parent: ViewGroup) {
        alpha = 0f
        animate().setDuration(200).alpha(1f).start()
    }

    /**
     * Returns false when a hide was started, and true when the layout was not shown.
     */
    fun hide(): Boolean {
        parentLayout?.run {
            onHide(this) {
                this.removeView(this@QSBaseVideoUILayout)
                this@QSBaseVideoUILayout.parentLayout = null
                hideListener?.invoke()
            }
            return false
        } ?: return true
    }

    /**
     * Overrides must call hideResult; otherwise the view stays attached and show does nothing.
     */
    open fun onHide(parent: ViewGroup, hideResult: () -> Unit) {
        animate().setDuration(200).alpha(0f).withEndAction {
            hideResult()
        }.start()
    }
}
