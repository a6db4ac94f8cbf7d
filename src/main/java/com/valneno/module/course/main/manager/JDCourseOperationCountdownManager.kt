/*
 * Counts down locally toward a target timestamp, calling onTick once per second with the remaining
 * milliseconds and onExpired when the target, or an optional end time that can come earlier, is
 * reached. start stores the timestamps and callbacks and runs an RxJava interval whose ticks are
 * handled on the Android main thread; updateEndTimeMs and updateCallbacks adjust a countdown that
 * is already running. Every expiry path goes through a throttle that drops a repeat callback for
 * the same expiry time within five seconds, and the countdown is stopped afterwards whether or not
 * the callback ran.
 */
package com.valneno.module.course.main.manager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 课程运营倒计时管理器
 *
 * 基于目标时间戳进行本地倒计时，支持：
 * - 每秒回调剩余时间
 * - 到期自动触发刷新（带防抖）
 * - 到达结束时间时提前触发到期
 */
object JDCourseOperationCountdownManager {

    private var disposable: Disposable? = null

    // 当前目标时间（时间戳，毫秒）
    private var targetTimeMs: Long = 0L

    // 防抖控制：记录上次刷新触发的时间戳和到期时间
    private var lastRefreshTimestamp: Long = 0L
    /**
     * stop does not reset this throttle state, so it carries over from one start call to the next.
     */
    private var lastExpiredTimeMs: Long = 0L

    // 是否正在倒计时
    private var isRunning: Boolean = false

    // 防抖间隔
    private const val REFRESH_THROTTLE_MS = 5000L  // 5秒

    // 回调
    private var onTick: ((Long) -> Unit)? = null
    private var onExpired: (() -> Unit)? = null
    
    // 结束时间，可动态更新
    private var endTimeMs: Long? = null

    /**
     * 启动倒计时
     * @param targetTimeMs 目标时间戳（毫秒），本地倒计时基于该时间
     * @param endTimeMs 结束时间戳（毫秒），到达该时间后立即触发到期；可为空
     * @param onTick 每次更新剩余毫秒数的回调
     * @param onExpired 倒计时结束的回调
     */
    fun start(
        targetTimeMs: Long,
        endTimeMs: Long?,
        onTick: (Long) -> Unit,
        onExpired: () -> Unit
    ) {
        // Clears any earlier countdown and its callbacks, so at most one countdown runs at a time.
        stop()

        val now = System.currentTimeMillis()
        val initialRemaining = targetTimeMs - now

        // The end time takes priority: once it has passed, the throttle is keyed by it even if the
        // target is still ahead.
        val initialExpired = endTimeMs?.let { now >= it } ?: false
        if (initialRemaining <= 0 || initialExpired) {
            // 已经过期需要立即刷新
            triggerRefreshWithThrottle(
                if (initialExpired) endTimeMs!! else targetTimeMs,
                onExpired
            )
            // In this case no fields are stored and no interval starts, so isRunning stays false
            // and onTick is never called.
            return
        }

        this.targetTimeMs = targetTimeMs
        this.endTimeMs = endTimeMs
        this.onTick = onTick
        this.onExpired = onExpired
        this.isRunning = true

        // An initial delay of 0 makes the first tick run at once, so a remaining value arrives
        // without waiting a second.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                tick()
            }
    }

    /**
     * 更新结束时间，已到达时立即触发到期
     */
    fun updateEndTimeMs(endTimeMs: Long?) {
        // Ignored when idle; passing null removes the end limit from the running countdown.
        if (!isRunning) return
        this.endTimeMs = endTimeMs
        val now = System.currentTimeMillis()
        if (endTimeMs != null && now >= endTimeMs) {
            triggerRefreshWithThrottle(endTimeMs, onExpired ?: {})
        }
    }

    /**
     * 仅更新回调，不重置倒计时
     */
    fun updateCallbacks(onTick: (Long) -> Unit, onExpired: () -> Unit) {
        if (!isRunning) return
        this.onTick = onTick
        this.onExpired = onExpired
    }

    private fun tick() {
        if (!isRunning) return

        val now = System.currentTimeMillis()
        val activeEndTime = endTimeMs
        // Checked before the target, so reaching the end time expires the countdown even when time
        // is left before the target.
        if (activeEndTime != null && now >= activeEndTime) {
            triggerRefreshWithThrottle(activeEndTime, onExpired ?: {})
            return
        }

        val remaining = targetTimeMs - now

        if (remaining <= 0) {
            triggerRefreshWithThrottle(targetTimeMs, onExpired ?: {})
            return
        }

        onTick?.invoke(remaining)
    }

    /**
     * 带防抖的刷新触发：
     * 1. 检查是否在防抖时间内（5秒）
     * 2. 检查到期时间是否与上次相同
     */
    private fun triggerRefreshWithThrottle(expiredTime: Long, callback: () -> Unit) {
        val now = System.currentTimeMillis()
        // Example: a callback fired at N for expiry T; an expiry for T at N+2000 is dropped, one
        // at N+6000 fires again, and a different expiry time fires at once.
        val timeSinceLastRefresh = now - lastRefreshTimestamp

        // 检查1：是否在防抖时间内
        if (timeSinceLastRefresh < REFRESH_THROTTLE_MS &&
            expiredTime == lastExpiredTimeMs) {
            // 防抖时间内，跳过本次刷新，但需要停止当前倒计时
            stop()
            // A dropped refresh still stops the countdown, so it does not keep ticking past
            // expiry.
            return
        }

        // 更新防抖记录并执行回调
        lastRefreshTimestamp = now
        lastExpiredTimeMs = expiredTime
        // This runs on the calling thread: the main thread when reached from a tick, or the
        // caller's thread from start or updateEndTimeMs.
        callback()

        // 触发回调后立即停止
        stop()
    }

    /**
     * 停止倒计时
     */
    fun stop() {
        isRunning = false
        disposable?.dispose()
        disposable = null
        // Resetting the target and callbacks makes getTargetTimeMs and getRemainingMs report
        // nothing until the next start.
        targetTimeMs = 0L
        endTimeMs = null
        onTick = null
        onExpired = null
    }

    /**
     * 是否正在运行
     */
    fun isRunning(): Boolean = isRunning

    /**
     * 获取当前目标时间戳
     */
    fun getTargetTimeMs(): Long = if (isRunning) targetTimeMs else 0L

    /**
     * 获取当前剩余时间（毫秒）
     * @return 剩余毫秒数，如果未运行或已过期返回 null
     */
    fun getRemainingMs(): Long? {
        // Null when stopped or never started, or when the target has passed but no tick has
        // expired the countdown yet.
        if (!isRunning || targetTimeMs == 0L) return null
        val remaining = targetTimeMs - System.currentTimeMillis()
        return if (remaining > 0) remaining else null
    }

    /**
     * 清理资源
     */
    fun destroy() {
        stop()
    }
}
