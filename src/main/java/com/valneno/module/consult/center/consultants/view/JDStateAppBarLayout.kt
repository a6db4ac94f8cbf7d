/*
 * Classifies each vertical offset from the offset listener added at construction as fully expanded
 * (zero), fully collapsed (at least the total scroll range) or in between. It records the result
 * in state. The optional listener is called only when the category changes, so repeated offsets
 * within one category cause no callbacks.
 */
package com.valneno.module.consult.center.consultants.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout

class JDStateAppBarLayout(
    context: Context,
    attributeSet: AttributeSet? = null
) : AppBarLayout(context, attributeSet) {

    private var mStateChangeListener: OnExpandedStateChangeListener? = null

    /**
     * Starts as expanded before any offset arrives; assigning it directly does not notify the
     * listener.
     */
    var state: Int = STATE_EXPANDED

    init {
        addOnOffsetChangedListener(OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                if (state != STATE_EXPANDED) {
                    state = STATE_EXPANDED
                    mStateChangeListener?.onStateChanged(STATE_EXPANDED)
                }
            } else {
                // With a totalScrollRange of 300, an offset of -300 counts as collapsed and -120
                // as intermediate.
                if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                    if (state != STATE_COLLAPSED) {
                        state = STATE_COLLAPSED
                        mStateChangeListener?.onStateChanged(STATE_COLLAPSED)
                    }
                } else {
                    if (state != STATE_INTERMEDIATE) {
                        state = STATE_INTERMEDIATE
                        mStateChangeListener?.onStateChanged(STATE_INTERMEDIATE)
                    }
                }
            }
        })
    }

    fun setOnExpandedStateChangeListener(listener: OnExpandedStateChangeListener?) {
        mStateChangeListener = listener
    }

    val isExpanded: Boolean
        get() = state == STATE_EXPANDED

    val isCollapsed get() = state == STATE_COLLAPSED

    companion object {
        const val STATE_EXPANDED = 0
        const val STATE_COLLAPSED= 1
        const val STATE_INTERMEDIATE = 2
    }

    interface OnExpandedStateChangeListener {
        fun onStateChanged(state: Int)
    }

}
