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
        setContentView(LayoutInflater.from(context).inflate(layoutResID, null, false))
    }

    override fun setContentView(view: View) {
        if (!isShowClose()) {
            super.setContentView(view)
            return
        }
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER_HORIZONTAL
        layout.addView(view, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
        ))
        val size = ConvertUtils.dp2px(32f)
        val close = ImageView(context)
        close.setImageResource(R.drawable.qs_back_close)
        close.setOnClickListener { onCloseClick() }
        layout.addView(close, LinearLayout.LayoutParams(size, size).apply {
            topMargin = ConvertUtils.dp2px(20f)
        })
        super.setContentView(layout)
    }

    protected open fun isShowClose(): Boolean = true

    protected open fun onCloseClick() {
        dismiss()
    }
}
