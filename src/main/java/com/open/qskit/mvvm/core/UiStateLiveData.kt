/*
 * Wraps a MutableLiveData of UiState so that execute can post request states and callers can read
 * or observe the latest one. The internal setters are driven by execute, and the one Job held lets
 * a new request cancel the previous one. observe and observeForever build an observer that turns
 * each state into calls on a UiStateCallbackFun. Errors that are not ApiResponseException are
 * replaced by a string-resource message. When needRemove is set, the observer removes itself after
 * the first Success or Fail.
 */
package com.open.qskit.mvvm.core

import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.StringUtils
import com.open.qskit.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job

// 对于 observeForever 每次创建新的需要 observeForever 中调用 liveData.remove
// needRemove 用于标识是否需要回收
class UiStateLiveData<T> {
    // 请求任务
    private var job: Job? = null

    // 不需要初始创建后需要设置
    internal var needRemove = false

    /**
     * Private, so state changes only come through the setters below.
     */
    private val liveData: MutableLiveData<UiState<T>>

    constructor() {
        liveData = MutableLiveData()
    }

    constructor(data: T) {
        // Starts in Success, so value and isSuccess report data before any request.
        liveData = MutableLiveData(UiState.Success(data))
    }

    internal fun setStateStart() {
        // Skips a repeat Start, so observers get one onStart even when a new request replaces a
        // running one.
        if (liveData.value is UiState.Start) {
            return
        }
        liveData.value = UiState.Start
    }

    internal fun setStateSuccess(data: T) {
        liveData.value = UiState.Success(data)
    }

    internal fun setStateFail(e: Throwable) {
        liveData.value = UiState.Fail(e)
    }

    // 设置任务 同时取消已存在任务
    internal fun setJob(job: Job) {
        this.job?.cancel()
        this.job = job
    }

    fun getState() = liveData.value

    val isSuccess get() = liveData.value is UiState.Success<T>

    val isFail get() = liveData.value is UiState.Fail

    /**
     * Returns data only in Success; Start, Fail or no state yet give null.
     */
    val value: T?
        get() {
            val state = liveData.value
            if (state is UiState.Success<T>) {
                return state.data
            }
            return null
        }

    // 注意 需要 remove 的场景只能进行单回调
    private fun callbackObserver(exceptionMessage: Int, callbackFunInit: (UiStateCallbackFun<T>.(UiStateCallbackFun<T>) -> Unit)? = null): UiStateObserverWrapper<T> {
        // The init lambda gets the same UiStateCallbackFun as receiver and argument. When it is
        // null, nothing is built and the observer ignores every state.
        val callbackFun = callbackFunInit?.let { callback ->
            UiStateCallbackFun<T>().apply {
                callback(this, this)
            }
        }
        // The wrapper kind is chosen from needRemove at observe time. execute sets it before
        // returning, so observers added afterwards self-remove.
        return if (needRemove) UiStateRemoveObserverWrapper(callbackFun, exceptionMessage, liveData) else UiStateObserverWrapper(callbackFun, exceptionMessage)
    }

    // 不仅包含 callback 接口 也包含 on 开头的高价函数名称
    fun observe(
        owner: LifecycleOwner,
        @StringRes exceptionMessage: Int = R.string.qs_api_error,
        callbackFunInit: (UiStateCallbackFun<T>.(UiStateCallbackFun<T>) -> Unit)? = null) {
        // Delivery follows the owner's lifecycle.
        liveData.observe(owner, callbackObserver(exceptionMessage, callbackFunInit))
    }

    // 不仅包含 callback 接口 也包含 on 开头的高价函数名称
    fun observeForever(
        @StringRes exceptionMessage: Int = R.string.qs_api_error,
        callbackFunInit: (UiStateCallbackFun<T>.(UiStateCallbackFun<T>) -> Unit)? = null,
    ) {
        // Stays registered regardless of lifecycle; only the needRemove wrapper removes itself.
        liveData.observeForever(callbackObserver(exceptionMessage, callbackFunInit))
    }

    // 将状态分发给回调
    private open class UiStateObserverWrapper<T>(private val callbackFun: UiStateCallbackFun<T>?, private val exceptionMessage: Int) : Observer<UiState<T>> {
        /**
         * For each state, the list callbacks run first, then the matching lambda. Each call is
         * wrapped in runCatching, so one throwing callback neither stops the rest nor breaks
         * dispatch.
         */
        override fun onChanged(state: UiState<T>) {
            when (state) {
                is UiState.Start -> {
                    callbackFun?.apply {
                        callbacks?.forEach {
                            runCatching { it.onStart() }
                        }
                        onStart?.runCatchingInvoke()
                    }
                }
                is UiState.Fail -> {
                    callbackFun?.apply {
                        var fe = state.e
                        // Other errors are wrapped in a RuntimeException with the resource text as
                        // message and the original error as cause. ApiResponseException passes
                        // through unchanged.
                        if (fe !is ApiResponseException) {
                            // 构造异常信息替换
                            fe = RuntimeException(StringUtils.getString(exceptionMessage), fe)
                        }
                        callbacks?.forEach {
                            runCatching { it.onFail(fe) }
                        }
                        onFail?.runCatchingInvoke(fe)
                    }
                }
                is UiState.Success -> {
                    callbackFun?.apply {
                        val data = state.data
                        callbacks?.forEach {
                            runCatching { it.onSuccess(data) }
                        }
                        onSuccess?.runCatchingInvoke(data)
                    }
                }
            }
        }
    }

    // 避免内存泄漏
    private class UiStateRemoveObserverWrapper<T>(callbackFun: UiStateCallbackFun<T>?, exceptionMessage: Int, liveData: MutableLiveData<UiState<T>>) : UiStateObserverWrapper<T>(callbackFun, exceptionMessage) {
        /**
         * Held weakly, so the observer does not keep the live data reachable.
         */
        private val ref = WeakReference(liveData)

        override fun onChanged(state: UiState<T>) {
            // Callbacks run before removal, so the terminal state is still delivered. Start leaves
            // the observer registered.
            super.onChanged(state)
            when (state) {
                is UiState.Success -> {
                    ref.get()?.removeObserver(this)
                }
                is UiState.Fail -> {
                    ref.get()?.removeObserver(this)
                }
                else -> {}
            }
        }
    }
}
