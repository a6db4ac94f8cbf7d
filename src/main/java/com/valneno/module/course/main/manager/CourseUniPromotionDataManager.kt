/*
 * Holds the latest promotion data and relays two kinds of signals to lambdas: data changes pushed
 * through setData and refresh requests from requestRefresh. Listeners sit in copy-on-write lists,
 * so each notification loops over a snapshot and a listener added mid-loop does not disturb it.
 */
package com.valneno.module.course.main.manager

import com.valneno.module.course.main.model.JDCoursePromotionData
import java.util.concurrent.CopyOnWriteArrayList

class CourseUniPromotionDataManager {
    private val dataChangeListeners = CopyOnWriteArrayList<(JDCoursePromotionData?) -> Unit>()
    private val refreshListeners = CopyOnWriteArrayList<() -> Unit>()
    private var currentData: JDCoursePromotionData? = null

    fun setData(data: JDCoursePromotionData?) {
        currentData = data
        // Listeners run on every call, including a repeat of the same data or null.
        notifyDataChanged(data)
    }

    fun requestRefresh() {
        refreshListeners.forEach { it.invoke() }
    }

    fun addDataChangeListener(listener: (JDCoursePromotionData?) -> Unit) {
        // There is no duplicate check, so the same lambda added twice runs twice.
        dataChangeListeners.add(listener)
    }

    fun addRefreshListener(listener: () -> Unit) {
        refreshListeners.add(listener)
    }

    private fun notifyDataChanged(data: JDCoursePromotionData?) {
        dataChangeListeners.forEach { it.invoke(data) }
    }

    fun release() {
        dataChangeListeners.clear()
        refreshListeners.clear()
        currentData = null
    }
}
