/*
 * Turns a tick count into remaining milliseconds, counting each tick as 1000 ms.
 */
package com.valneno.smileback.course.detail.view

/**
 * 限时抢倒计时剩余毫秒数
 */
internal class FlashTimeRemaining(private val timeDiffByStatus: Long) : (Long) -> Long {
    override fun invoke(it: Long) = timeDiffByStatus - it * 1000
}
