/*
 * Exposes the integral endpoints of JDIntegralCommonRepository to the UI, with each call wrapped
 * by execute into a UiStateLiveData. Three queries (getCourseIntegral, queryIntegral and
 * courseIntegralScore) poll the repository: they repeat the request after a fixed delay until the
 * response's retry flag is false or the attempt budget runs out. They then return the last
 * response or rethrow the last failure. The other calls forward their arguments once, with no
 * retry.
 */
package com.valneno.module.integral.common

import androidx.lifecycle.ViewModel
import com.valneno.module.integral.common.model.JDIntegralCourseData
import com.valneno.module.integral.common.model.JDIntegralQueryData
import com.valneno.module.integral.common.model.JDIntegralReportData
import com.valneno.module.integral.common.model.JDIntegralTaskData
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute
import kotlinx.coroutines.delay

class JDIntegralCommonViewModel : ViewModel() {

    /**
     * A single repository serves every call made through this ViewModel instance.
     */
    private val repository = JDIntegralCommonRepository()

    /**
     * Each polling method raises this to at least 1 to get the last attempt index, so 2 gives
     * attempts 0, 1 and 2.
     */
    private val retryMax = 2
    /**
     * Milliseconds waited before every attempt except the first.
     */
    private val retryDelay = 700L

    fun getCourseIntegral(
        taskKey: String,
        objIds: List<String>
    ): UiStateLiveData<JDIntegralCourseData> = execute {
        // Pairs taskKey with each id: objIds [a, b] gives [(taskKey, a), (taskKey, b)], and an
        // empty objIds sends an empty list.
        val requests = objIds.map { taskKey to it }
        // With retryMax 2, max is 2, which allows three attempts and at most 1400 ms of waiting in
        // total.
        val max = if (retryMax <= 1) 1 else retryMax

        // Attempts 0..max: retry while the server does not answer retry == false; the last attempt returns or throws.
        for (attempt in 0..max) {
            // A failure on any attempt before the last is discarded and the loop retries; a
            // response whose retry is null or true also retries.
            runCatching {
                if (attempt != 0) delay(retryDelay)
                repository.getCourseIntegral(requests)
            }.onSuccess { response ->
                if (attempt == max || response.retry == false) return@execute response
            }.onFailure { throwable ->
                if (attempt == max) throw throwable
            }
        }

        throw RuntimeException()
    }

    fun queryTaskIntegral(taskId: String?): UiStateLiveData<JDIntegralTaskData> = execute {
        repository.queryTaskIntegral(taskId)
    }

    fun queryIntegral(
        taskId: String?,
        extraIdInfo: String?
    ): UiStateLiveData<JDIntegralQueryData> = execute {
        // Same attempt budget and delay as getCourseIntegral.
        val max = if (retryMax <= 1) 1 else retryMax

        // Attempts 0..max: retry while the server does not answer retry == false; the last attempt returns or throws.
        for (attempt in 0..max) {
            runCatching {
                if (attempt != 0) delay(retryDelay)
                repository.queryIntegral(taskId, extraIdInfo)
            }.onSuccess { response ->
                if (attempt == max || response.retry == false) return@execute response
            }.onFailure { throwable ->
                if (attempt == max) throw throwable
            }
        }

        throw RuntimeException()
    }

    fun closeWindow(taskId: String?): UiStateLiveData<Unit> = execute {
        repository.closeWindow(taskId)
    }

    fun reportEventScore(
        eventCode: String?,
        extraId: String?,
        scene: String?
    ): UiStateLiveData<JDIntegralReportData> = execute {
        repository.reportEventScore(eventCode, extraId, scene)
    }

    /**
     * Ids are passed through unchanged, including any nulls in the list.
     */
    fun receive(ids: List<String?>): UiStateLiveData<Unit> = execute {
        repository.receive(ids)
    }

    fun courseIntegralScore(courseId: String): UiStateLiveData<JDIntegralQueryData> = execute {
        // Same attempt budget and delay as getCourseIntegral.
        val max = if (retryMax <= 1) 1 else retryMax

        // Attempts 0..max: retry while the server does not answer retry == false; the last attempt returns or throws.
        for (attempt in 0..max) {
            runCatching {
                if (attempt != 0) delay(retryDelay)
                repository.courseIntegralScore(courseId)
            }.onSuccess { response ->
                if (attempt == max || response.retry == false) return@execute response
            }.onFailure { throwable ->
                if (attempt == max) throw throwable
            }
        }

        throw RuntimeException()
    }

    fun closeCourseWindow(
        taskId: Int?,
        courseId: String?,
        taskUserId: String?
    ): UiStateLiveData<Unit> = execute {
        repository.closeCourseWindow(taskId, courseId, taskUserId)
    }

}
