/*
 * Keeps a snapshot of promotion course items and, while any item has a positive
 * time_diff_by_status, ticks once per second to publish copies whose remaining time is reduced by
 * the wall-clock time elapsed since the snapshot was taken. setData must run first, because it
 * records the snapshot and start time and decides whether ticking is needed. Each tick passes the
 * updated list to listeners, then signals expiry, and stops once no item has time left. As a
 * singleton, its snapshot and listeners are shared process-wide.
 */
package com.valneno.module.course.main.manager

import com.valneno.module.course.main.model.JDCoursePromotionCourseData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object CourseUniPromotionCountdownManager {

    interface CountdownListener {
        fun onCountdownUpdated(items: List<JDCoursePromotionCourseData>)
        fun onCountdownExpired()
    }

    /**
     * Baseline values: each tick subtracts the total elapsed time from these rather than from the
     * last tick's result, so late ticks do not pile up error.
     */
    private var originalItems: List<JDCoursePromotionCourseData> = emptyList()
    private var disposable: Disposable? = null
    private var startTime: Long = 0L
    private var isRunning = false
    private val listeners = mutableListOf<CountdownListener>()

    fun setData(items: List<JDCoursePromotionCourseData>) {
        stopCountdown()
        // An empty list only stops the countdown; the previous snapshot stays and getCurrentData
        // still returns it.
        if (items.isEmpty()) return
        originalItems = items.map { it.copy() }
        startTime = System.currentTimeMillis()
        // A null difference counts as 0, so such items are carried through unchanged and never
        // counted down.
        val hasCountdown = originalItems.any { (it.time_diff_by_status ?: 0L) > 0 }
        if (hasCountdown) {
            startCountdown()
        }
    }

    private fun startCountdown() {
        if (isRunning) return
        isRunning = true
        // The first emission arrives after one full second, and updates, including listener calls,
        // run on the Android main thread.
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
                // Example: an original 5000 ms with 3200 ms elapsed gives 1800; at 5100 ms elapsed
                // it is -100, which is passed on without clamping.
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

        listeners.forEach { it.onCountdownUpdated(updatedItems) }

        if (hasExpired) {
            // This fires on every tick where any counted item has reached zero, not only the
            // first, for as long as another item is still active.
            listeners.forEach { it.onCountdownExpired() }
        }
        if (!hasActive) {
            // Once stopped, getCurrentData returns the snapshot as-is, so storing the final values
            // makes it report the expired times rather than the starting ones.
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
        // Duplicate registrations are ignored by equality, so each listener gets one call per
        // tick.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: CountdownListener) {
        listeners.remove(listener)
    }

    fun getCurrentData(): List<JDCoursePromotionCourseData> {
        return if (!isRunning || originalItems.isEmpty()) {
            originalItems
        } else {
            // Same arithmetic as a tick, but it fires no callbacks and never stops the countdown.
            val elapsedMs = System.currentTimeMillis() - startTime
            originalItems.map { item ->
                val originalDiff = item.time_diff_by_status ?: 0L
                if (originalDiff > 0) {
                    val newDiff = originalDiff - elapsedMs
                    item.copy(time_diff_by_status = newDiff)
                } else {
                    item
                }
            }
        }
    }

    fun release() {
        stopCountdown()
        listeners.clear()
        originalItems = emptyList()
    }
}
