/*
 * Stores the current flash-sale data and fans out two signals to registered lambdas: data changes
 * from setData and refresh requests from requestRefresh. Both listener lists are copy-on-write, so
 * each notification iterates a snapshot and registrations made during a callback do not disturb
 * the loop. release drops all listeners and the stored data together.
 */
package com.valneno.module.course.main.manager

import com.valneno.module.course.main.model.FlashSaleData
import java.util.concurrent.CopyOnWriteArrayList

class FlashSaleDataManager {
    private val dataChangeListeners = CopyOnWriteArrayList<(FlashSaleData?) -> Unit>()
    private val refreshListeners = CopyOnWriteArrayList<() -> Unit>()
    private var currentData: FlashSaleData? = null

    /**
     * 设置数据并通知监听器
     */
    fun setData(data: FlashSaleData?) {
        // The stored value is replaced before listeners run, and every call notifies, even for
        // null or an unchanged value.
        currentData = data
        // 通知所有监听器数据变化
        notifyDataChanged(data)
    }

    /**
     * 请求刷新数据
     */
    fun requestRefresh() {
        refreshListeners.forEach { it.invoke() }
    }

    /**
     * 添加数据变化监听器
     */
    fun addDataChangeListener(listener: (FlashSaleData?) -> Unit) {
        // Duplicates are not filtered, and there is no per-listener removal; only release clears
        // them.
        dataChangeListeners.add(listener)
    }

    /**
     * 添加刷新请求监听器
     */
    fun addRefreshListener(listener: () -> Unit) {
        refreshListeners.add(listener)
    }

    /**
     * 数据发生变化时通知
     */
    private fun notifyDataChanged(data: FlashSaleData?) {
        dataChangeListeners.forEach { it.invoke(data) }
    }

    /**
     * 清理资源
     */
    fun release() {
        // After this, setData and requestRefresh still work but reach no listeners until new ones
        // are added.
        dataChangeListeners.clear()
        refreshListeners.clear()
        currentData = null
    }
}
