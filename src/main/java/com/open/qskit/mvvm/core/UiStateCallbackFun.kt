package com.open.qskit.mvvm.core

/**
 * The callbacks of one observation: lambdas set with onStart/onSuccess/onFail, plus added
 * UiStateCallback objects, called in that order (objects first).
 */
open class UiStateCallbackFun<T> {

    var callbacks: MutableList<UiStateCallback<T>>? = null
        private set

    var onStart: (() -> Unit)? = null
        private set

    var onSuccess: ((T) -> Unit)? = null
        private set

    var onFail: ((Throwable) -> Unit)? = null
        private set

    fun addCallback(callback: UiStateCallback<T>) {
        (callbacks ?: mutableListOf<UiStateCallback<T>>().also { callbacks = it }).add(callback)
    }

    fun onStart(block: () -> Unit) {
        onStart = block
    }

    fun onSuccess(block: (T) -> Unit) {
        onSuccess = block
    }

    fun onFail(block: (Throwable) -> Unit) {
        onFail = block
    }
}

/**
 * Calls the callback; what it throws is kept in the result instead of reaching the caller.
 */
internal fun (() -> Unit).runCatchingInvoke() = runCatching { invoke() }

internal fun <P> ((P) -> Unit).runCatchingInvoke(p: P) = runCatching { invoke(p) }
