/*
 * Extends AppBarLayout to track whether the bar is fully expanded, fully collapsed or in between,
 * using its own offset callbacks. It reports the new state to one listener only when the state
 * actually changes. `state` starts as expanded, so a first offset of 0 sends no callback.
 */
package com.valneno.smileback.consult.main.find.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * @describe: AppBarLayout增加状态
 */
class JDStateAppBarLayout : AppBarLayout {

    /**
     * OnExpandedStateChangeListener
     */
    private var mStateChangeListener: OnExpandedStateChangeListener? = null

    // 当前的状态 0 展开， 1 折叠，2 中间态
    var state = 0

    /**
     * 展开状态
     * @return true 展开  false 其他
     */
    val isExpanded: Boolean
        get() = state == STATE_EXPANDED

    /**
     * 折叠状态
     * @return true 折叠  false 其他
     */
    val isCollapsed: Boolean
        get() = state == STATE_COLLAPSED

    /**
     * A vertical offset of 0 means expanded, and an absolute offset at or beyond
     * `totalScrollRange` means collapsed. With a range of 300, an offset of -150 gives
     * intermediate and -300 gives collapsed.
     */
    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet) {
        // 设置监听，判断状态
        addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            when (verticalOffset) {
                0 -> {
                    // This guard stops the listener from firing on every scroll frame within the
                    // same state.
                    if (this.state != STATE_EXPANDED) {
                        this.state = STATE_EXPANDED
                        mStateChangeListener?.onStateChanged(state)
                    }
                }
                else -> {
                    if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                        if (this.state != STATE_COLLAPSED) {
                            this.state = STATE_COLLAPSED
                            mStateChangeListener?.onStateChanged(state)
                        }
                    } else {
                        if (this.state != STATE_INTERMEDIATE) {
                            this.state = STATE_INTERMEDIATE
                            mStateChangeListener?.onStateChanged(state)
                        }
                    }
                }
            }
        })
    }

    /**
     * 设置状态的监听事件
     * @param listener OnExpandedStateChangeListener
     */
    fun setOnExpandedStateChangeListener(listener: OnExpandedStateChangeListener) {
        // Only one listener is held, so this replaces any earlier one.
        mStateChangeListener = listener
    }

    /**
     * 监听器
     */
    interface OnExpandedStateChangeListener {
        /**
         * Receives one of the STATE_ constants below.
         */
        fun onStateChanged(state: Int)
    }

    companion object {
        // 展开状态
        const val STATE_EXPANDED = 0
        // 折叠状态
        const val STATE_COLLAPSED = 1
        // 中间状态
        const val STATE_INTERMEDIATE = 2
    }
}
