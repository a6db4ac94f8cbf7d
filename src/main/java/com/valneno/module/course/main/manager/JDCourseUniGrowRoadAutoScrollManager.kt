/*
 * Cycles a tab index through 1 to 4 every 6 seconds and passes each new index to a single
 * registered listener on the Android main thread. Because it is a singleton object, the timer,
 * index, running flag and listener are shared by all callers. startAutoScroll creates the interval
 * timer, and the timer drives nextTab. Pausing keeps the index, while stopping resets it to 1.
 * Setting the index while the timer runs restarts the timer, so the next switch comes a full
 * interval later; release also drops the listener.
 */
package com.valneno.module.course.main.manager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Tab 自动轮播管理器
 * 供外部调用处理 Tab 切换逻辑
 */
object JDCourseUniGrowRoadAutoScrollManager {
    
    /**
     * Observable.interval uses this value as both the initial delay and the period, so the first
     * switch comes 6 seconds after starting, not immediately.
     */
    private const val AUTO_SCROLL_INTERVAL = 6L // 自动滚动间隔（秒）
    private const val MIN_TAB_INDEX = 1
    private const val MAX_TAB_INDEX = 4
    
    // 自动滚动定时器
    private var autoScrollDisposable: Disposable? = null
    
    // 当前Tab索引
    private var currentTabIndex = MIN_TAB_INDEX
    
    // 自动滚动状态
    private var isAutoScrollRunning = false
    
    // 回调函数
    private var onTabChanged: ((tabIndex: Int) -> Unit)? = null
    
    /**
     * 设置Tab变化回调
     */
    fun setTabChangedListener(listener: (tabIndex: Int) -> Unit) {
        onTabChanged = listener
    }
    
    /**
     * 开始自动轮播
     */
    fun startAutoScroll() {
        // Prevents a second call from stacking another timer while one is already ticking.
        if (isAutoScrollRunning) return
        
        // 取消之前的定时器
        autoScrollDisposable?.dispose()
        
        // 启动新的定时器
        isAutoScrollRunning = true
        autoScrollDisposable = Observable.interval(AUTO_SCROLL_INTERVAL, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { nextTab() },
                { error -> 
                    error.printStackTrace()
                    // Clearing the flag on error lets a later start or resume build a new timer
                    // instead of returning early.
                    isAutoScrollRunning = false
                }
            )
    }
    
    /**
     * 停止自动轮播
     */
    fun stopAutoScroll() {
        isAutoScrollRunning = false
        autoScrollDisposable?.dispose()
        autoScrollDisposable = null
        // Unlike pauseAutoScroll, stopping also returns the index to the first tab.
        currentTabIndex = MIN_TAB_INDEX
    }
    
    /**
     * 暂停自动轮播（保持当前索引，但停止定时器）
     */
    fun pauseAutoScroll() {
        // Clearing the flag here is what lets resumeAutoScroll and startAutoScroll pass their
        // running guard afterwards.
        isAutoScrollRunning = false
        autoScrollDisposable?.dispose()
        autoScrollDisposable = null
    }
    
    /**
     * 恢复自动轮播
     */
    fun resumeAutoScroll() {
        if (isAutoScrollRunning) return
        startAutoScroll()
    }
    
    /**
     * 切换到下一个Tab
     */
    private fun nextTab() {
        // The index wraps around: from 2 it goes to 3, and from 4 it goes back to 1.
        currentTabIndex = if (currentTabIndex >= MAX_TAB_INDEX) {
            MIN_TAB_INDEX
        } else {
            currentTabIndex + 1
        }
        
        // This runs on the main thread because of observeOn, so the listener can touch views
        // directly.
        onTabChanged?.invoke(currentTabIndex)
    }
    
    /**
     * 获取当前Tab索引
     */
    fun getCurrentTabIndex(): Int = currentTabIndex
    
    /**
     * 设置当前Tab索引
     */
    fun setCurrentTabIndex(index: Int) {
        // Values outside 1..4 are silently ignored, and the current index stays as it was.
        if (index in MIN_TAB_INDEX..MAX_TAB_INDEX) {
            currentTabIndex = index
            // 如果自动滚动正在运行，重新启动以同步状态
            if (isAutoScrollRunning) {
                // Pause then resume throws away the partly elapsed interval, so the first tick
                // after this call comes a full 6 seconds later.
                pauseAutoScroll()
                resumeAutoScroll()
            }
        }
    }
    
    /**
     * 根据默认索引重置到指定Tab
     */
    fun resetToDefaultTabIndex(defaultStage: Int?) {
        // A null or out-of-range stage leaves both the index and the timer untouched.
        if (defaultStage != null && defaultStage in MIN_TAB_INDEX..MAX_TAB_INDEX) {
            currentTabIndex = defaultStage
            // 如果自动滚动正在运行，重新启动以同步状态
            if (isAutoScrollRunning) {
                pauseAutoScroll()
                resumeAutoScroll()
            }
        }
    }
    
    /**
     * 释放资源
     */
    fun release() {
        stopAutoScroll()
        onTabChanged = null
    }
}
