/*
 * Base for filter popups anchored to a view, with subclasses supplying only the layout id.
 * Construction inflates that layout and sets no arrow, zero radius, a transparent background and,
 * when the anchor's context is a QMUIActivity, its skin manager. It then makes the window
 * non-focusable and not outside-touchable. show() applies an animation style and opens the popup
 * against the stored anchor.
 */
package com.valneno.module.consult.center.consultants.filterPop

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.qmuiteam.qmui.arch.QMUIActivity
import com.qmuiteam.qmui.widget.popup.QMUINormalPopup

abstract class JDConsultantFilterBasePop(val anchor: View, height: Int, width: Int = -1) :
    QMUINormalPopup<JDConsultantFilterBasePop>(anchor.context, width, if(height <= 0 ) LinearLayout.LayoutParams.WRAP_CONTENT else height) {
    /**
     * First read happens inside init, so getViewID runs before any subclass constructor body and
     * must not rely on subclass fields.
     */
    val view: View by lazy {
        LayoutInflater.from(anchor.context).inflate(getViewID(), null)
    }

    init {
        this.view(view)
            .arrow(false)
            .radius(0)
            .bgColor(ContextCompat.getColor(anchor.context, com.pingplusplus.android.R.color.transparent)).apply {
            (anchor.context as? QMUIActivity)?.let{ it ->
                skinManager(it.skinManager)
            }
        }
        setOutSideTouchFocusable()
    }

    private fun setOutSideTouchFocusable(): JDConsultantFilterBasePop {
        mWindow.apply {
            isFocusable = false
            isOutsideTouchable = false
        }
        return this
    }

    abstract fun getViewID() : Int

    fun isShowing() = mWindow.isShowing

    open fun show(): JDConsultantFilterBasePop {
        // Sets the animation style on every show, then casts super's result back to this type so
        // calls can be chained.
        this.animStyle(4)
        return super.show(anchor) as JDConsultantFilterBasePop
    }

}
