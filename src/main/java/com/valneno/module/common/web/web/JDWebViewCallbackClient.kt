/*
 * Receives the touch and scroll calls of the SDK web view and passes each to the web view's super_
 * method, adding gesture handling for an enclosing ViewPager2. On each touch down inside such a
 * pager it stops the parents from intercepting. During overscroll it either keeps that block for
 * the rest of the drag or lifts it when the content hits an edge.
 */
package com.valneno.module.common.web.web

import android.view.MotionEvent
import android.view.View
import android.view.ViewParent
import androidx.viewpager2.widget.ViewPager2
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewCallbackClient

class JDWebViewCallbackClient(private val webView: WebView) : WebViewCallbackClient {
    /**
     * Becomes true once the content has scrolled freely in the current gesture, and is reset on
     * each touch down that blocks the parents.
     */
    private var mIsBeingDragged = false
    /**
     * Whether the current gesture started inside a ViewPager2 and so blocked interception by the
     * parents.
     */
    private var canDisallowIntercept = false

    override fun invalidate() {

    }

    override fun onTouchEvent(event: MotionEvent, view: View): Boolean {
        return webView.super_onTouchEvent(event)
    }

    override fun overScrollBy(deltaX: Int, deltaY: Int, scrollX: Int, scrollY: Int, scrollRangeX: Int, scrollRangeY: Int, maxOverScrollX: Int, maxOverScrollY: Int, isTouchEvent: Boolean, view: View): Boolean {
        return webView.super_overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent)
    }

    override fun computeScroll(view: View) {
        webView.super_computeScroll()
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean, view: View) {
        // Acts only while the block is on and no free scroll has happened yet. An unclamped scroll
        // marks the drag, so the block stays. A scroll clamped on either axis, for example swiping
        // toward the right edge when already there, releases the parent so the pager can take the
        // gesture.
        if (canDisallowIntercept && !mIsBeingDragged) {
            if (!clampedX && !clampedY) {
                mIsBeingDragged = true
            } else {
                webView.parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        webView.super_onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int, view: View) {
        webView.super_onScrollChanged(l, t, oldl, oldt);
    }

    override fun dispatchTouchEvent(ev: MotionEvent, view: View): Boolean {
        return webView.super_dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent, view: View): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {

            // 手势才识别解决冲突
            canDisallowIntercept = checkCanDisallowIntercept()
            if (canDisallowIntercept) {
                mIsBeingDragged = false
                // The disallow request travels up the parent chain, so the ViewPager2 above also
                // stops intercepting.
                webView.parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        return webView.super_onInterceptTouchEvent(ev)
    }

    private fun checkCanDisallowIntercept(): Boolean {

        // 向上寻找ViewPager2
        var viewParent: ViewParent? = webView.parent
        // Walks up to the root, so a ViewPager2 at any depth above the web view turns the handling
        // on.
        while (viewParent != null && viewParent is ViewPager2 == false) {
            viewParent = viewParent.parent
        }

        if (viewParent is ViewPager2) {
            return true
        }

        return false
    }
}
