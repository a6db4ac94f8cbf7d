package com.open.qskit.extension

import com.open.qskit.R

/**
 * Activity Anim Type
 * 动画类型
 */
enum class QSAnimType(
    /** 打开Activity入场动画 */
    val openEnter: Int,
    /** 打开Activity离场动画 */
    val openExit: Int,
    /** 关闭Activity入场动画 */
    val closeEnter: Int,
    /** 关闭Activity离场动画 */
    val closeExit: Int
) {
    /**
     * 推入
     */
    Push(R.anim.qs_activity_push_open_enter,
        R.anim.qs_activity_push_open_exit,
        R.anim.qs_activity_push_close_enter,
        R.anim.qs_activity_push_close_exit),

    /**
     * 模态
     */
    Modal(R.anim.qs_activity_modal_open_enter,
        R.anim.qs_activity_modal_open_exit,
        R.anim.qs_activity_modal_close_enter,
        R.anim.qs_activity_modal_close_exit),

    /**
     * 渐隐
     */
    Fade(R.anim.qs_activity_fade_open_enter,
        R.anim.qs_activity_fade_open_exit,
        R.anim.qs_activity_fade_close_enter,
        R.anim.qs_activity_fade_close_exit);
}
