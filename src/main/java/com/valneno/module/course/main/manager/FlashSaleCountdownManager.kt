/*
 * Tracks a snapshot of flash-sale page items and, when any item has a positive
 * time_diff_by_status, emits once per second a copy of the list with the elapsed wall-clock time
 * subtracted from those differences. setData resets everything and must run before ticks or
 * getCurrentData report anything new. On each tick listeners get the updated list, then an expiry
 * call if some item reached zero, and ticking ends when no item has time left. The singleton
 * shares its snapshot and listeners across all callers.
 */
package com.valneno.module.course.main.manager

import com.valneno.module.course.flash.model.JDCourseFlashSalePageData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object FlashSaleCountdownManager {

    interface CountdownListener {
        fun onCountdownUpdated(items: List<JDCourseFlashSalePageData>)
        fun onCountdownExpired()
    }

    /**
     * Tick results are always derived from these untouched starting values plus the total elapsed
     * time, not chained from tick to tick.
     */
    private var originalItems: List<JDCourseFlashSalePageData> = emptyList()
    private var disposable: Disposable? = null
    private var startTime: Long = 0L
    private var isRunning = false
    private val listeners = mutableListOf<CountdownListener>()

    /**
     * 设置数据，倒计时查询 time_diff_by_status 字段
     */
    fun setData(items: List<JDCourseFlashSalePageData>) {
        stopCountdown()
        
        // After the stop, an empty input returns early and leaves the earlier snapshot in place.
        if (items.isEmpty()) return
        
        // 保存原始数据的拷贝
        originalItems = items.map { it.copy() }
        startTime = System.currentTimeMillis()
        
        // 检查是否有需要倒计时的项目
        val hasCountdown = originalItems.any { (it.time_diff_by_status ?: 0L) > 0 }
        
        if (hasCountdown) {
            startCountdown()
        }
    }

    private fun startCountdown() {
        if (isRunning) return
        isRunning = true

        // The interval first emits after one second; results are observed on the Android main
        // thread, where listeners are called.
        disposable = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                updateCountdown()
            }
    }

    private fun updateCountdown() {
        val elapsedMs = System.currentTimeMillis() - startTime
        var hasExpired = false
        var hasActive = false
        
        val updatedItems = originalItems.map { item ->
            val originalDiff = item.time_diff_by_status ?: 0L
            if (originalDiff > 0) {
                // Example: 60000 ms original and 59500 ms elapsed leave 500; at 61000 ms elapsed
                // the value is -1000, kept negative.
                val newDiff = originalDiff - elapsedMs
                if (newDiff <= 0) {
                    hasExpired = true
                    item.copy(time_diff_by_status = newDiff)
                } else {
                    hasActive = true
                    item.copy(time_diff_by_status = newDiff)
                }
            } else {
                item
            }
        }
        
        // 通知监听器更新
        listeners.forEach { it.onCountdownUpdated(updatedItems) }
        
        // 如果有过期，通知过期
        if (hasExpired) {
            // Expiry is reported again on each later tick while an expired item coexists with an
            // active one.
            listeners.forEach { it.onCountdownExpired() }
        }
        
        // 如果没有活动的倒计时，停止
        if (!hasActive) {
            // Saving the final values lets getCurrentData, which returns the snapshot directly
            // once stopped, show the expired times.
            originalItems = updatedItems
            stopCountdown()
        }
    }

    private fun stopCountdown() {
        isRunning = false
        disposable?.dispose()
        disposable = null
        startTime = 0L
    }

    fun addListener(listener: CountdownListener) {
        // Equality check keeps a listener from being registered, and thus notified, twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: CountdownListener) {
        listeners.remove(listener)
    }

    /**
     * 获取当前剩余时间数据
     */
    fun getCurrentData(): List<JDCourseFlashSalePageData> {
        if (!isRunning || originalItems.isEmpty()) return originalItems
        
        val elapsedMs = System.currentTimeMillis() - startTime
        // Computes remaining times the same way as a tick, without notifying listeners or stopping
        // anything.
        return originalItems.map { item ->
            val originalDiff = item.time_diff_by_status ?: 0L
            if (originalDiff > 0) {
                val newDiff = originalDiff - elapsedMs
                item.copy(time_diff_by_status = newDiff)
            } else {
                item
            }
        }
    }

    fun release() {
        stopCountdown()
        listeners.clear()
        // With listeners and snapshot cleared, a later setData starts from nothing and listeners
        // must be registered again.
        originalItems = emptyList()
    }
}
