package com.open.qskit.skin.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * A switch whose listener may take over a toggle by the user (e.g. to ask the server first and
 * then call setChecked itself).
 */
class QSSkinCustomSwitchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.switchStyle
) : SwitchCompat(context, attrs, defStyleAttr) {

    interface OnCheckedChangeListener {

        /**
         * A toggle by the user to target; true keeps the switch as it is.
         */
        fun onInterceptToggle(target: Boolean): Boolean

        fun onCheckedChanged(isChecked: Boolean) {}
    }

    private var listener: OnCheckedChangeListener? = null

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    override fun toggle() {
        if (listener?.onInterceptToggle(!isChecked) == true) return
        super.toggle()
    }

    override fun setChecked(checked: Boolean) {
        val changed = checked != isChecked
        super.setChecked(checked)
        if (changed) listener?.onCheckedChanged(checked)
    }

    /**
     * @param animate false jumps to the new state
     */
    fun setChecked(checked: Boolean, animate: Boolean) {
        isChecked = checked
        if (!animate) jumpDrawablesToCurrentState()
    }
}
