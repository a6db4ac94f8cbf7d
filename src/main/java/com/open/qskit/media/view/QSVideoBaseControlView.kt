package com.open.qskit.media.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.open.qskit.media.player.QSPlayerListener

/**
 * 视频播放器 – 界面 UI 基类
 */
@SuppressLint("ViewConstructor")
abstract class QSVideoBaseControlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), QSPlayerListener {

    /**
     * 应用安全区域
     *
     * @param left 左
     * @param top 上
     * @param right 右
     * @param bottom 下
     */
    open fun onSafeInsetChanged(left: Int, top: Int, right: Int, bottom: Int) {

    }

    /**
     * 切换组件的展示与隐藏
     */
    open fun toggleControl(show: Boolean) {

    }

    /**
     * 重新加载信息
     */
    open fun reloadInfo() {

    }

    /**
     * 控件样式动画基类操作
     *
     * @param show 显示还是隐藏
     */
    protected fun toggleView(view: View, show: Boolean) {
        // Become VISIBLE before fading in so the fade can be seen. Become GONE only after fading
        // out, so the view keeps its layout until hidden.
        view.animate().alpha(if (show) 1f else 0f).withStartAction { if (show) view.visibility = View.VISIBLE }.withEndAction { if (!show) view.visibility = View.GONE }.start()
    }

    /**
     * 视频播放器 – 持有者
     */
    fun videoView(): QSVideoView {
        // This expects the grandparent to be a QSVideoView. Any other parent chain makes the cast
        // throw.
        return parent.parent as QSVideoView
    }

}
