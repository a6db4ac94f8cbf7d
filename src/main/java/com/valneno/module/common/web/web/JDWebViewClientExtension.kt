/*
 * Hands the X5 web view's touch, scroll and over-scroll hooks to a WebViewCallbackClient, so the
 * hosting view decides how events are consumed and how scrolling behaves. The boolean hooks return
 * whatever the callback client returns, while onReceivedViewSource and invalidate do nothing.
 */
package com.valneno.module.common.web.web

import android.view.MotionEvent
import android.view.View
import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension
import com.tencent.smtt.sdk.WebViewCallbackClient

class JDWebViewClientExtension(private val callbackClient: WebViewCallbackClient) :
    ProxyWebViewClientExtension() {
    override fun onTouchEvent(event: MotionEvent, view: View): Boolean {
        return callbackClient.onTouchEvent(event, view)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent, view: View): Boolean {
        return callbackClient.onInterceptTouchEvent(ev, view)
    }

    override fun dispatchTouchEvent(ev: MotionEvent, view: View): Boolean {
        return callbackClient.dispatchTouchEvent(ev, view)
    }

    /**
     * Scroll deltas, ranges and over-scroll limits pass through unchanged, so any clamping is done
     * by the callback client.
     */
    override fun overScrollBy(
        deltaX: Int,
        deltaY: Int,
        scrollX: Int,
        scrollY: Int,
        scrollRangeX: Int,
        scrollRangeY: Int,
        maxOverScrollX: Int,
        maxOverScrollY: Int,
        isTouchEvent: Boolean,
        view: View
    ): Boolean {
        return callbackClient.overScrollBy(
            deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
            maxOverScrollX, maxOverScrollY, isTouchEvent, view
        )
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int, view: View) {
        callbackClient.onScrollChanged(l, t, oldl, oldt, view)
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean, view: View) {
        callbackClient.onOverScrolled(scrollX, scrollY, clampedX, clampedY, view)
    }

    override fun computeScroll(view: View) {
        callbackClient.computeScroll(view)

    }

    /**
     * Page source delivered by the engine is ignored.
     */
    override fun onReceivedViewSource(data: String) {

    }

    override fun invalidate() {

    }
}
