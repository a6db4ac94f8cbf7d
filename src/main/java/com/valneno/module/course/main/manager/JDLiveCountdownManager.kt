/*
 * Waits for the start time of today's first upcoming live session that has not started, then fires
 * a refresh callback once. startCountdown first stops any existing timer and picks a session with
 * findTodayLivePreview. If that start time has already passed, it calls onRefresh immediately.
 * Otherwise it stores the target time and the callback, then starts a one-second poll on the main
 * thread. On each tick, checkCountdown compares the wall clock with targetTime and, once it is
 * reached, invokes the callback and stops. The timer, target and callback are shared singleton
 * state, and destroy also drops the callback.
 */
package com.valneno.module.course.main.manager

import com.blankj.utilcode.util.LogUtils
import com.valneno.module.course.main.model.JDCourseUniLiveData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * 直播课程倒计时管理器
 * 功能：
 * 1. 倒计时管理
 * 2. 直播数据查找
 */
object JDLiveCountdownManager {
    
    // 倒计时相关变量
    private var disposable: Disposable? = null
    /**
     * Gates both stopCountdown and checkCountdown; while it is false, stopping does nothing and
     * queued ticks are ignored.
     */
    private var isRunning = false
    
    // 倒计时开始时间（毫秒）
    private var countdownStartTime: Long = 0
    // 目标时间（毫秒时间戳）
    private var targetTime: Long = 0
    
    // 倒计时结束回调
    private var onCountdownCallback: (() -> Unit)? = null
    
    /**
     * 设置倒计时结束回调
     */
    fun setCountdownCallback(callback: (() -> Unit)?) {
        this.onCountdownCallback = callback
    }
    
    /**
     * 开启直播倒计时
     */
    fun startCountdown(liveDataList: List<JDCourseUniLiveData>?, onRefresh: () -> Unit) {
        // 如果已经有定时器在运行，先取消
        stopCountdown()
        
        // 查找今天状态为预期的直播数据
        val todayPreviewLive = findTodayLivePreview(liveDataList) ?: return
        
        LogUtils.d("liveCountDown", "直播倒计时-${todayPreviewLive.liveName}" )
        
        // 计算倒计时时间（毫秒）
        val startTime = todayPreviewLive.startTime ?: return
        val currentTime = System.currentTimeMillis()
        // Example: a start of 10:30:00 with the clock at 10:29:30 gives 30000 ms. The timer only
        // polls targetTime and does not count this value down.
        val countdownTime = startTime - currentTime
        
        // findTodayLivePreview already requires a future start, so this branch is reached only if
        // the clock passes startTime between the two time reads.
        if (countdownTime <= 0) {
            // 如果倒计时时间已过，直接执行回调
            onRefresh()
            LogUtils.d("liveCountDown", "直播倒计时结束-刷新" )
            return
        }
        
        // 设置倒计时参数
        countdownStartTime = currentTime
        targetTime = startTime
        // Replaces any callback registered earlier, including one set through
        // setCountdownCallback.
        setCountdownCallback(onRefresh)
        
        // 开启倒计时
        startCountdownTimer(countdownTime)
    }
    
    /**
     * 停止直播倒计时
     */
    fun stopCountdown() {
        // The callback is kept here, so a later startCountdown or setCountdownCallback decides
        // what fires next.
        if (isRunning) {
            disposable?.dispose()
            disposable = null
            isRunning = false
            countdownStartTime = 0
            targetTime = 0
        }
    }
    
    /**
     * 查找今天状态为预期的直播数据
     * 规则：取第一个今日内、尚未开始且开始时间在未来的直播
     */
    private fun findTodayLivePreview(liveDataList: List<JDCourseUniLiveData>?): JDCourseUniLiveData? {
        // A null or empty list yields no countdown, and startCountdown then returns without
        // calling onRefresh.
        if (liveDataList.isNullOrEmpty()) return null
        
        val currentTimeMillis = System.currentTimeMillis()
        val todayStartTime = getTodayStartTime()
        // Both bounds come from Calendar in the device's default time zone and are inclusive, so a
        // start at 00:00:00.000 or 23:59:59.999 still counts as today.
        val todayEndTime = getTodayEndTime()

        // The first match in list order is returned, not necessarily the one with the earliest
        // start time.
        for (liveData in liveDataList) {
            val startTime = liveData.startTime
            
            // 检查是否是直播预览状态且在今天时间范围内
            if (liveData.isLiveNoStart() && 
                startTime != null && 
                startTime >= todayStartTime && 
                startTime <= todayEndTime) {
                
                // 检查开始时间是否在未来
                if (startTime > currentTimeMillis) {
                    return liveData
                }
            }
        }
        
        return null
    }
    
    /**
     * 获取今天开始时间（00:00:00）
     */
    private fun getTodayStartTime(): Long {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }
    
    /**
     * 获取今天结束时间（23:59:59）
     */
    private fun getTodayEndTime(): Long {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        return calendar.timeInMillis
    }
    
    /**
     * 启动倒计时定时器
     */
    private fun startCountdownTimer(countdownTime: Long) {
        // Ensures at most one polling subscription exists at a time.
        if (isRunning) return
        
        isRunning = true
        LogUtils.d("liveCountDown", "直播倒计时开启中" )

        // 使用RxAndroid定时器，每隔1秒执行一次
        disposable = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Polling once per second means the callback can fire up to about a second after
                // targetTime.
                checkCountdown()
            }
    }
    
    /**
     * 检查倒计时状态
     */
    private fun checkCountdown() {
        // Ignores a tick that was already queued on the main thread when stopCountdown disposed
        // the timer.
        if (!isRunning) return
        
        val currentTime = System.currentTimeMillis()
        
        // 检查是否到达目标时间
        if (currentTime >= targetTime) {
            // 结束倒计时并执行回调
            onCountdownCallback?.invoke()
            // 自动清理倒计时
            stopCountdown()
            
            LogUtils.d("liveCountDown", "直播倒计时结束" )
        }
    }

    /**
     * 释放资源
     */
    fun destroy() {
        // Unlike stopCountdown, this also drops the callback so the caller's lambda is no longer
        // held by the singleton.
        stopCountdown()
        onCountdownCallback = null
    }
}
