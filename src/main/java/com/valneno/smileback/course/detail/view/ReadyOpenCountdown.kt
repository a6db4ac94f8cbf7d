/*
 * Remaining seconds before opening: the start value minus elapsed ticks, with no ×1000 scaling.
 */
package com.valneno.smileback.course.detail.view

/**
 * 准备开课倒计时剩余秒数
 */
internal class ReadyOpenCountdown(
    private val second: Long
) : (Long) -> Long {
    override fun invoke(it: Long) = second - it
}
