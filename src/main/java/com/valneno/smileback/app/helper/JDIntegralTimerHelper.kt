/*
 * Adds up each logged-in user's foreground time for the day in SharedPreferences and, from 20
 * minutes on, reports a usage event until a report succeeds. Login, logout, foreground and
 * background all call change, which runs a 10-second interval timer only while a user is set, the
 * app is in the foreground and today's report flag is unset. Each tick adds elapsed time to the
 * stored total, and all stored data is wiped when the GMT+8 date changes.
 */
package com.valneno.smileback.app.helper

import android.content.Context
import android.content.SharedPreferences

import com.blankj.utilcode.util.Utils
import com.valneno.module.integral.common.JDIntegralCommonRepository
import com.open.qskit.extension.task
import com.open.qskit.mvvm.core.execute

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.GlobalScope

object JDIntegralTimerHelper {

    private const val KEY_DATE = "date"
    private const val KEY_REPORT = "_report"

    /**
     * Keys: KEY_DATE holds the current day, the raw user id holds that user's milliseconds, and
     * user id plus KEY_REPORT holds the success flag.
     */
    private var sp: SharedPreferences = Utils.getApp().getSharedPreferences("jdxl_integral_timer", Context.MODE_PRIVATE)

    private val format = SimpleDateFormat("yyy-MM-dd").apply {
        timeZone = TimeZone.getTimeZone("GMT+8")
    }

    private var userId: String? = null
    private var disposable: Disposable? = null

    private fun checkClearAllData() {

        val today = format.format(System.currentTimeMillis())
        if (today != sp.getString(KEY_DATE, null)) {
            // On a new day every user's total and flag are cleared together, so counting restarts
            // from zero.
            sp.edit().clear().putString(KEY_DATE, today).apply()
        }

    }

    /**
     * Example: a stored 60000 plus a 10000 tick stores and returns 70000.
     */
    private fun appendTime(time: Long): Long {
        val newTime = (sp.getLong(userId, 0L) + time)
        sp.edit().putLong(userId, newTime).apply()
        return newTime
    }

    private fun keyUserReport() = "${userId}${KEY_REPORT}"

    private fun isReportSuccess(): Boolean {
        return sp.getBoolean(keyUserReport(), false)
    }

    private fun setReportSuccess() {
        sp.edit().putBoolean(keyUserReport(), true).apply()
    }

    private const val INTERVAL = 10 * 1000L
    /**
     * 1200000 ms, reached after 120 ticks that follow the first one.
     */
    private const val MAX = 20 * 60 * 1000L

    private var foreground = false

    private var repository: JDIntegralCommonRepository? = null

    fun login(userId: String?) {
        this.userId = userId
        this.change()
    }

    fun logout() {
        this.userId = null
        this.change()
    }

    fun foreground() {
        foreground = true
        this.change()
    }

    fun background() {
        foreground = false
        this.change()
    }

    private fun change() {

        if (this.userId.isNullOrBlank() || !foreground) {
            // 停止定时器
            this.stop()
            return
        }

        this.checkClearAllData()

        if (this.isReportSuccess().not()) {
            // 开始定时器
            this.start()
        } else {
            // 停止定时器
            this.stop()
        }

    }

    private fun start() {

        // Disposing the old timer first keeps at most one interval running when change is called
        // repeatedly.
        this.stop()

        disposable = Observable.interval(0, INTERVAL, TimeUnit.MILLISECONDS).task {

            this.checkClearAllData()

            // The first emission (it == 0) fires at once and adds nothing, so time is counted only
            // after each full interval.
            val newTime = this.appendTime(if (it == 0L) 0L else INTERVAL)

            if (newTime >= MAX) {
                // 上传埋点
                this.report()
            }

        }

    }

    private fun stop() {
        disposable?.dispose()
        disposable = null
    }

    private fun report() {

        val repository = this.repository ?: JDIntegralCommonRepository().also { this.repository = it }

        GlobalScope.execute {

            repository.reportEventScore("common_count_use_app", null, null)

        }.observeForever {

            // After success the flag stops change from restarting the timer today; on failure the
            // timer keeps running and the next tick reports again.
            it.onSuccess {

                this@JDIntegralTimerHelper.setReportSuccess()

                this@JDIntegralTimerHelper.stop()

            }

        }

    }

}
