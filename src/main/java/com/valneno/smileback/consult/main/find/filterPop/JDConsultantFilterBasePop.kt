/*
 * Base for anchored filter popups on QMUINormalPopup: a subclass supplies a layout id, which is
 * inflated during construction and shown with no arrow, square corners and a transparent
 * background.
 */
package com.valneno.smileback.consult.main.find.filterPop

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.valneno.smileback.R
import com.qmuiteam.qmui.arch.QMUIActivity
import com.qmuiteam.qmui.widget.popup.QMUINormalPopup

abstract class JDConsultantFilterBasePop(
    val anchor: View,
    height: Int,
    width: Int = -1
) : QMUINormalPopup<JDConsultantFilterBasePop>(
    anchor.context,
    width, if (height <= 0) -2 else height
) {

    val view: View by lazy {
        // Read in init, so getViewID runs before subclass fields are set and must not rely on
        // them.
        LayoutInflater.from(anchor.context).inflate(getViewID(), null)
    }

    init {
        view(view).arrow(false).radius(0)
            .bgColor(ContextCompat.getColor(anchor.context, R.color.transparent)).apply {
                val context = anchor.context
                if (context is QMUIActivity) {
                    skinManager(context.skinManager)
                }
            }
        setOutSideTouchFocusable()
    }

    private fun setOutSideTouchFocusable(): JDConsultantFilterBasePop {
        mWindow.isFocusable = false
        mWindow.isOutsideTouchable = false
        return this
    }

    fun isShowing(): Boolean {
        return mWindow.isShowing
    }

    open fun show(): JDConsultantFilterBasePop {
        animStyle(4)
        return super.show(anchor)
    }

    abstract fun getViewID(): Int

}
