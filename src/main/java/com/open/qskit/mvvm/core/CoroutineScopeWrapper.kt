package com.open.qskit.mvvm.core

import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async as scopeAsync

/**
 * The scope an execute block runs in. Values loaded with live() are set on their UiLiveData on the
 * main thread once the whole block has succeeded.
 */
class CoroutineScopeWrapper(scope: CoroutineScope) : CoroutineScope by scope {

    private val liveDataValues = mutableListOf<() -> Unit>()

    /**
     * Runs block alongside the rest of the execute block (await its result).
     */
    fun <T> async(block: suspend CoroutineScope.() -> T): Deferred<T> = scopeAsync(block = block)

    val isNeedHandleLiveData: Boolean
        get() = liveDataValues.isNotEmpty()

    /**
     * Loads a side value for liveData; a failure is logged and gives null, so it does not fail
     * the main request.
     */
    suspend fun <T> live(liveData: UiLiveData<T>, block: suspend () -> T): T? {
        return try {
            val value = block()
            synchronized(liveDataValues) {
                liveDataValues.add { liveData.value = value }
            }
            value
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            LogUtils.e("加载失败: $e")
            null
        }
    }

    fun setLiveDataValue() {
        val values = synchronized(liveDataValues) {
            liveDataValues.toList().also { liveDataValues.clear() }
        }
        values.forEach { it.invoke() }
    }
}
