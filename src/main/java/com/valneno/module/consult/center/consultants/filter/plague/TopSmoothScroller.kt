/*
 * Makes a smooth scroll end with the target item aligned to the top of the list, which the
 * left-group tap relies on.
 */
package com.valneno.module.consult.center.consultants.filter.plague

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        //这个方法，可以让 滚动的时候，将新的焦点 View ，顶在上方，如果去掉这个方法，则会自动判断最小的距离滚动
        return SNAP_TO_START
    }
}
