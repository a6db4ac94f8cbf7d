/*
 * Puts a dialog's content in a vertical layout with the close image below it. Both setContentView
 * overloads ask isShowClose() first, and when it returns false they set the content as it is.
 * Otherwise they build a new layout and insert the content at index 0, which is above the close
 * button. Subclasses change this by overriding isShowClose() or onCloseClick().
 */
package com.valneno.smileback.base

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.ConvertUtils
import com.valneno.smileback.R

/**
 * A BaseDialog whose content gets a close button below it, unless isShowClose() says no. The close
 * button calls onCloseClick(), which dismisses the dialog.
 */
open class CommonDialog(context: Context) : BaseDialog(context) {

    override fun setContentView(layoutResID: Int) {
        if (!isShowClose()) {
            super.setContentView(layoutResID)
            return
        }
        val layout = createCloseLayout()
        // The layout is passed as parent but the view is not attached, so the XML root's layout
        // attributes become LinearLayout params.
        layout.addView(LayoutInflater.from(context).inflate(layoutResID, layout, false), 0)
        super.setContentView(layout)
    }

    override fun setContentView(view: View) {
        if (!isShowClose()) {
            super.setContentView(view)
            return
        }
        val layout = createCloseLayout()
        // A view without params fills the width and wraps its height.
        val params = view.layoutParams ?: LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layout.addView(view, 0, params)
        super.setContentView(layout)
    }

    /**
     * A vertical layout holding only the close button; the content goes above it.
     */
    private fun createCloseLayout(): LinearLayout {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER_HORIZONTAL
        // 32 dp square, with 20 dp between it and the content.
        val size = ConvertUtils.dp2px(32f)
        val close = ImageView(context)
        close.setImageResource(R.drawable.qs_back_close)
        close.setOnClickListener { onCloseClick() }
        layout.addView(close, LinearLayout.LayoutParams(size, size).apply {
            topMargin = ConvertUtils.dp2px(20f)
        })
        return layout
    }

    protected open fun isShowClose(): Boolean = true

    protected open fun onCloseClick() {
        dismiss()
    }
}
