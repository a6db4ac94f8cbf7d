/*
 * Full-screen container for a video view from the web engine. It is a black, clickable FrameLayout
 * that fills its parent with the video view, plus a back button that asks the engine to leave full
 * screen. That button only notifies the engine; removing this layout is left to the chrome
 * client's onHideCustomView.
 */
package com.valneno.module.common.web.web

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.valneno.module.common.R
import com.open.qskit.extension.onClick
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient

class JDWebVideoLayout(
    context: Context,
    view: View,
    private val customViewCallback: IX5WebChromeClient.CustomViewCallback
) : FrameLayout(context) {

    init {
        // Making the layout clickable consumes taps on empty areas so they do not reach views
        // underneath.
        isClickable = true
        setBackgroundColor(Color.BLACK)
        addView(view, LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))
        addBackView()
    }

    private fun addBackView() {
        val view = ImageView(context)
        view.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.setImageResource(R.drawable.qs_left)
        view.imageTintList = ColorStateList.valueOf(Color.WHITE)
        view.setBackgroundColor(Color.parseColor("#22000000"))
        val padding = SizeUtils.dp2px(10F)
        view.setPadding(padding, padding, padding, padding)
        // Tapping the button only calls the engine's callback; no view changes happen here.
        view.onClick {
            customViewCallback.onCustomViewHidden()
        }
        // Added after the video view, so it draws on top, and with no gravity it sits in the
        // top-left corner.
        addView(view)
    }
}
