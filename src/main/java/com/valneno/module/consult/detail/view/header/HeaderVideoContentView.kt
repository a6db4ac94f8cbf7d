/*
 * A FrameLayout that calls an optional listener with true when attached to a window and false when
 * detached, each time before the superclass handles the event.
 */
package com.valneno.module.consult.detail.view.header

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class HeaderVideoContentView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    /**
     * While null, attach and detach events are not reported.
     */
    var attacheListener: ((attache: Boolean) -> Unit)? = null

    override fun onAttachedToWindow() {
        attacheListener?.invoke(true)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        attacheListener?.invoke(false)
        super.onDetachedFromWindow()
    }
}
