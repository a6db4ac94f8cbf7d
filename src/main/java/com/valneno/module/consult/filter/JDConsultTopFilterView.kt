/*
 * An image view that consumes every touch while its linked filter view reports a popup as showing,
 * and otherwise handles touches as usual.
 */
package com.valneno.module.consult.filter

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.valneno.module.consult.center.consultants.view.JDConsultantFilterView
import com.open.qskit.skin.view.QSSkinImageView

class JDConsultTopFilterView(context: Context, attributeSet: AttributeSet?) :
        QSSkinImageView(context, attributeSet) {

    var filterView: JDConsultantFilterView? = null

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return when {
            // A null filterView or null event falls through to normal handling.
            event != null && filterView?.isShowingPop() == true -> {
                // This stops ancestors such as scrolling containers from taking over the gesture
                // while the popup is open.
                parent.requestDisallowInterceptTouchEvent(true)
                true
            }
            else -> super.onTouchEvent(event)
        }
    }

}
