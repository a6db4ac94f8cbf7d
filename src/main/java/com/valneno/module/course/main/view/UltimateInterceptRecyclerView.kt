/*
 * A horizontal list that, after the normal handling, passes each
 * requestDisallowInterceptTouchEvent flag to every ancestor itself, walking up the parent chain to
 * the root. This keeps outer containers from taking over the gesture.
 */
package com.valneno.module.course.main.view

import android.content.Context
import android.util.AttributeSet

class UltimateInterceptRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : HorizontalInterceptRecyclerView(context, attrs, defStyle) {

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
        // 超级向上传递逻辑：把同样的 disallowIntercept 设置逐级传给所有的 parent
        var currentParent = parent
        while (currentParent != null) {
            currentParent.requestDisallowInterceptTouchEvent(disallowIntercept)
            currentParent = currentParent.parent
        }
    }
}
