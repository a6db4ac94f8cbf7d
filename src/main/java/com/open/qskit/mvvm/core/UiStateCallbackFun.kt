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

    /**
     * Adds callback, called only while enable answers true; it is asked as each state arrives.
     */
    fun addCallback(callback: UiStateCallback<T>, enable: () -> Boolean) {
        addCallback(object : UiStateCallback<T> {
            override fun onStart() {
                if (enable()) callback.onStart()
            }

            override fun onSuccess(data: T) {
                if (enable()) callback.onSuccess(data)
            }

            override fun onFail(e: Throwable) {
                if (enable()) callback.onFail(e)
            }
        })
    }

    /**
     * Adds a callback for part of the data: map turns each success's data into what it takes.
     */
    fun <R> addCallback(callback: UiStateCallback<R>, map: (T) -> R) {
        addCallback(object : UiStateCallback<T> {
            override fun onStart() = callback.onStart()

            override fun onSuccess(data: T) = callback.onSuccess(map(data))

            override fun onFail(e: Throwable) = callback.onFail(e)
        })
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
