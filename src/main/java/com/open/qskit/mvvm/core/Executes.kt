/*
 * Runs a suspend block off the main thread and reports its progress as Start, then Success or
 * Fail, on a UiStateLiveData. The overloads only choose a coroutine scope (a view model's, a
 * lifecycle owner's or the global one) and pass it to the scope-taking execute. That function
 * posts Start, launches on Main with a handler that posts Fail, runs the block on IO, then posts
 * Success. A separate retry helper reruns a block until retryWhen rejects the result or the
 * attempt limit is reached.
 */
package com.open.qskit.mvvm.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// 简化创建
fun <T> ViewModel.execute(liveData: UiStateLiveData<T>? = null, block: suspend CoroutineScopeWrapper.() -> T): UiStateLiveData<T> {
    return execute(viewModelScope, liveData, block)
}

// 简化创建
@JvmName("executeInViewModel")
fun <T> execute(viewModel: ViewModel, liveData: UiStateLiveData<T>? = null, block: suspend CoroutineScopeWrapper.() -> T): UiStateLiveData<T> {
    return execute(viewModel.viewModelScope, liveData, block)
}

// 简化创建
fun <T> LifecycleOwner.execute(liveData: UiStateLiveData<T>? = null, block: suspend CoroutineScopeWrapper.() -> T): UiStateLiveData<T> {
    return execute(lifecycleScope, liveData, block)
}

// 简化创建
fun <T> GlobalScope.execute(liveData: UiStateLiveData<T>? = null, block: suspend CoroutineScopeWrapper.() -> T): UiStateLiveData<T> {
    return execute(this as CoroutineScope, liveData, block)
}

// 在 IO 线程执行 block 结果通过 liveData 通知 未传入 liveData 时创建一个需要回收的
fun <T> execute(coroutineScope: CoroutineScope, liveData: UiStateLiveData<T>? = null, block: suspend CoroutineScopeWrapper.() -> T): UiStateLiveData<T> {
    // With no liveData passed, a new one is made with needRemove set, so its observers detach
    // after the first Success or Fail. A reused one keeps its observers.
    val currentLiveData = liveData ?: UiStateLiveData<T>().also { it.needRemove = true }
    // Any exception from the block or from the steps after it becomes Fail. Cancellation is not
    // reported, so a cancelled job posts neither Success nor Fail.
    val context = Dispatchers.Main + CoroutineExceptionHandler { _, e -> currentLiveData.setStateFail(e) }
    // This runs on the caller's thread, and MutableLiveData.setValue requires the main thread, so
    // execute must be called from Main.
    currentLiveData.setStateStart()
    // setJob cancels any earlier job on this liveData, so only the newest request reaches Success.
    currentLiveData.setJob(coroutineScope.launch(context) {
        val wrapper = CoroutineScopeWrapper(this)
        val data = withContext(Dispatchers.IO) {
            block(wrapper)
        }
        // Pending wrapper work is applied on Main before Success is posted.
        if (wrapper.isNeedHandleLiveData) {
            wrapper.setLiveDataValue()
        }
        currentLiveData.setStateSuccess(data)
    })
    return currentLiveData
}

// 用于支援多次执行可能多数据的情况
// retryMax 包装 block 的 count 起点也包含 retry 的次数 超过 retryMax 不再使用 retryWhen 判断
// retryWhen 根据数据 为 true 进行重试
suspend inline fun <T> retry(retryMax: Int = 1, retryWhen: (T) -> Boolean = { false }, block: suspend (Int) -> T): T {
    //最少一次 否则无法走block
    var max = retryMax
    // A retryMax of 0 or less is treated as 1.
    if (max <= 1) {
        max = 1
    }
    // Counts run 0..max, so there are up to max + 1 calls. With the default retryMax 1, block(0)
    // runs, and block(1) runs only if retryWhen returned true or block(0) threw.
    repeat(max + 1) { count ->
        try {
            val data = block(count)
            // 最后一次 直接返回
            if (count == max) {
                return data
            }
            // 不满足重试条件直接返回
            if (!retryWhen(data)) {
                return data
            }
        } catch (throwable: Throwable) {
            // 最后一次 抛出异常执行捕获
            if (count == max) {
                // Exceptions from earlier attempts are dropped; only the last one reaches the
                // caller.
                throw throwable
            }
        }
    }
    // The last iteration always returns or throws, so this line only satisfies the return type.
    throw RuntimeException()
}
