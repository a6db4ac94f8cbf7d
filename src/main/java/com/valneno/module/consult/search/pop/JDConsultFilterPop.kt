/*
 * Base for the search filter popups: it builds a QMUI normal popup from the anchor's context,
 * treats a height of zero or less as wrap-content, and passes dismissals made through callDismiss
 * on to the caller's callback.
 */
package com.valneno.module.consult.search.pop

import android.view.View
import android.view.ViewGroup
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.widget.popup.QMUINormalPopup

abstract class JDConsultFilterPop(
    val anchor: View,
    height: Int,
    width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    protected val dismissCallback: (Boolean) -> Unit
) : QMUINormalPopup<JDConsultFilterPop>(
    anchor.context, width, if (height <= 0) ViewGroup.LayoutParams.WRAP_CONTENT else height
) {

    /**
     * Turns off focus and outside-touch handling, so taps outside the window do not close it; each
     * subclass calls this in init and closes through its own mask view instead.
     */
    fun setOutSideTouchFocusable(): JDConsultFilterPop = apply {
        mWindow.isFocusable = false
        mWindow.isOutsideTouchable = false
    }

    val isShowing: Boolean
        get() = mWindow.isShowing

    open fun show(): JDConsultFilterPop = super.show(anchor) as JDConsultFilterPop

    override fun show(anchor: View): JDConsultFilterPop = super.show(anchor) as JDConsultFilterPop

    /**
     * The popup is dismissed before the callback runs; confirm defaults to false, so mask or close
     * taps count as a cancel.
     */
    fun callDismiss(confirm: Boolean = false) {
        dismiss()
        dismissCallback(confirm)
    }

    fun setDismissViewClick(view: View) {
        view.onClick {
            callDismiss()
        }
    }


}
