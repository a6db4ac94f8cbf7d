/*
 * Base for anchored filter dropdowns: it inflates the layout a subclass names through viewID,
 * shows it in a QMUI popup with no arrow, corner radius or background colour, and closes through
 * callDismiss, which tells dismissCallback whether the user confirmed.
 */
package com.valneno.smileback.consult.filterList.popup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.valneno.smileback.R
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.widget.popup.QMUINormalPopup

/**
 * A height of zero or less makes the popup wrap its content.
 */
abstract class JDConsultFilterPop(val anchor : View, height : Int, width : Int = -1,
    protected val dismissCallback : (Boolean) -> Unit)
    : QMUINormalPopup<JDConsultFilterPop>(anchor.context, width, if (height <= 0) ViewGroup.LayoutParams.WRAP_CONTENT else height) {

    /**
     * viewID is read here during base init, before subclass fields are set, so overrides must
     * return a constant.
     */
    val view : View by lazy {
        LayoutInflater.from(anchor.context).inflate(viewID, null)
    }

    init {
        view(view)
            .arrow(false)
            .radius(0)
            .bgColor(ContextCompat.getColor(anchor.context, R.color.transparent))

        setOutSideTouchFocusable()
    }

    private fun setOutSideTouchFocusable(): JDConsultFilterPop {
        mWindow.isFocusable = false
        mWindow.isOutsideTouchable = false
        return this
    }

    val isShowing: Boolean
        get() = mWindow.isShowing

    open fun show(): JDConsultFilterPop {
        return super.show(anchor) as JDConsultFilterPop
    }

    override fun show(anchor: View): JDConsultFilterPop {
        return super.show(anchor) as JDConsultFilterPop
    }

    abstract val viewID : Int

    /**
     * Dismisses first, then notifies the caller; mask taps pass false and Confirm buttons pass
     * true.
     */
    fun callDismiss(confirm : Boolean = false) {
        dismiss()
        dismissCallback.invoke(confirm)
    }

    fun setDismissViewClick(view: View) {
        view.onClick {
            callDismiss()
        }
    }
}
