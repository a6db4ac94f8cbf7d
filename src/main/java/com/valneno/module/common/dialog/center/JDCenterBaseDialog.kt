/*
 * Hosts any content view inside a fixed root layout that holds a content container and a top-right
 * close view, on top of a QMUI dialog. The container's width is the screen width minus 80dp, and
 * every addContentView overload ends in the override, which swaps out whatever the container held.
 * Tapping the close view first asks onClickClose and dismisses unless it answers true. The
 * showWithImmersiveCheck methods copy the activity's fullscreen system UI flags onto the dialog
 * window and show it while it is briefly not focusable.
 */
package com.valneno.module.common.dialog.center

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.annotation.LayoutRes

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.valneno.module.common.databinding.JdCommonBaseCenterDialogBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog

open class JDCenterBaseDialog(context: Context) : QMUIBaseDialog(context, R.style.QMUI_Dialog) {
    
    private val mRootBinding: JdCommonBaseCenterDialogBinding =
        JdCommonBaseCenterDialogBinding.inflate(LayoutInflater.from(context))
    /**
     * Returning true keeps the dialog open; null or any other result lets the close tap dismiss
     * it.
     */
    var onClickClose: ((it: View) -> Boolean)? = null
    
    init {
        val rootParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        
        // For a 1080px-wide screen where 80dp is 240px, the content container is 840px wide.
        mRootBinding.dialogContent.layoutParams.width =
            QMUIDisplayHelper.getScreenWidth(context) - 80.dp2px()

        mRootBinding.ivCloseCenterDialogTR.onClick {
            if (onClickClose?.invoke(it) != true) dismiss()
        }
        // The super call places the root binding in the window; calling the override here would
        // try to add the root into its own content container.
        super.addContentView(mRootBinding.root, rootParams)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    fun hideClose() {
        mRootBinding.ivCloseCenterDialogTR.visibility = View.INVISIBLE
    }

    /**
     * Turns off both back-key and outside-touch cancelling; the close view still dismisses.
     */
    fun cancelAble() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    val closeView: View get() = mRootBinding.ivCloseCenterDialogTR

    /**
     * 增加内容 view
     */
    fun addContentView(@LayoutRes viewId: Int) {
        // Inflated with no parent, so the view has no layout params and the override falls back to
        // its default.
        val view = layoutInflater.inflate(viewId, null)
        addContentView(view)
    }

    fun addContentView(view: View) {
        addContentView(view, null)
    }

    override fun addContentView(view: View, params: ViewGroup.LayoutParams?) {
        // Only one content view is held at a time, so each call replaces the one added before.
        mRootBinding.dialogContent.removeAllViews()

        // Explicit params win, then the view's own, then full width by wrap-content height.
        val params = params ?: view.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        mRootBinding.dialogContent.addView(view, params)
    }

    fun showWithImmersiveCheck(activity: Activity) {
        val window = window ?: return
        val decorViewVisibility = activity.window.decorView.systemUiVisibility
        // 检测是否为沉浸状态栏
        if (decorViewVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN == View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            || decorViewVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN ==  View.SYSTEM_UI_FLAG_FULLSCREEN) {
            /**
             * 在显示Dialog时强制加上FLAG_NOT_FOCUSABLE，显示完之后再移除
             */
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

            // Mirrors the activity's flags so the dialog window keeps the same fullscreen look.
            window.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility

            super.show()
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        } else {
            super.show()
        }
    }

    /**
     * 获得焦点时若 Dialog 内部 view 大小为 0 则重新布局
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val window = window
        if (hasFocus && window != null) {
            val decorView = window.decorView
            if (decorView.height == 0 || decorView.width == 0) {
                decorView.requestLayout()
                LogUtils.e("布局异常，重新布局")
            }
        }
    }
    
    fun showWithImmersiveCheck() {
        // The dialog's context wraps the one it was made with in its theme, so the activity is
        // looked up behind it. Without one there is no activity window to check, so the dialog is
        // shown plainly.
        val activity = ActivityUtils.getActivityByContext(context)
        if (activity == null) {
            super.show()
            return
        }
        showWithImmersiveCheck(activity)
    }
}
