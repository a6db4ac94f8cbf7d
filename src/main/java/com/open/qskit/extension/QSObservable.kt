/*
 * Wraps RxJava 2 Observables so the source subscribes on the io scheduler and results arrive on
 * the Android main thread. The task overloads subscribe directly with an Observer or Consumers.
 * taskUi builds a UiStateCallbackFun through its init block and forwards start, success and
 * failure to both its callbacks collection and its single lambdas, catching what they throw.
 * register ties the returned Disposable to a CompositeDisposable, and the top-level forms take the
 * Observable as an argument.
 */
package com.open.qskit.extension

import com.open.qskit.mvvm.core.UiStateCallbackFun
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * 封装异步任务拓展方法
 */
fun <T> Observable<T>.io(): Observable<T> {
    return this.subscribeOn(Schedulers.io())
}

fun <T> Observable<T>.main(): Observable<T> {
    return this.observeOn(AndroidSchedulers.mainThread())
}

/**
 * Returns nothing, so the subscription can only be disposed through the Disposable handed to the
 * Observer's onSubscribe.
 */
fun <T> Observable<T>.task(observer: Observer<in T>) {
    this.io().main().subscribe(observer)
}

/**
 * With no error consumer, an upstream error goes to RxJavaPlugins as an
 * OnErrorNotImplementedException.
 */
fun <T> Observable<T>.task(onNext: Consumer<in T>): Disposable {
    return this.io().main().subscribe(onNext)
}

fun <T> Observable<T>.task(onNext: Consumer<in T>, onError: Consumer<in Throwable>): Disposable {
    return this.io().main().subscribe(onNext, onError)
}

/**
 * Adds this subscription to disposables, so it ends with them.
 */
fun Disposable.register(disposables: CompositeDisposable): Disposable {
    disposables.add(this)
    return this
}

fun <T> Observable<T>.taskUi(callbackInit: UiStateCallbackFun<T>.() -> Unit): Disposable {
    // The callbacks are configured once, before subscribing, by running callbackInit on a fresh
    // instance.
    val callback = UiStateCallbackFun<T>()
    callback.callbackInit()
    val onSubscribe = Consumer<Disposable> {
        callback.callbacks?.forEach {
            try {
                it.onStart()
            } catch (e: Throwable) {
            }
        }
        try {
            callback.onStart?.invoke()
        } catch (e: Throwable) {
        }
    }
    // Every registered callback runs before the onSuccess lambda. An exception from any of them is
    // swallowed, so it neither stops the others nor reaches onError; only an exception from the
    // lambda is printed.
    val onNext = Consumer<T> { data ->
        callback.callbacks?.forEach {
            try {
                it.onSuccess(data)
            } catch (e: Throwable) {
            }
        }
        try {
            callback.onSuccess?.invoke(data)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
    // Handles upstream errors; exceptions thrown by the onFail handlers themselves are dropped
    // silently.
    val onError = Consumer<Throwable> { error ->
        callback.callbacks?.forEach {
            try {
                it.onFail(error)
            } catch (e: Throwable) {
            }
        }
        try {
            callback.onFail?.invoke(error)
        } catch (e: Throwable) {
        }
    }
    // io() makes the source subscribe on the io scheduler, while the subscribeOn(mainThread)
    // placed after doOnSubscribe makes the subscription pass, and so onStart, run on the main
    // thread. main() then delivers onNext and onError on the main thread.
    return this.io().doOnSubscribe(onSubscribe)
        .subscribeOn(AndroidSchedulers.mainThread())
        .main()
        .subscribe(onNext, onError)
}

// Call forms taking the Observable as first argument, as io(x) / task(x, observer); they run the
// extensions above.
@JvmName("ioOf")
fun <T> io(observable: Observable<T>): Observable<T> = observable.io()

@JvmName("mainOf")
fun <T> main(observable: Observable<T>): Observable<T> = observable.main()

/**
 * The three task forms share the JVM name taskOf but differ in their parameter lists, so they
 * remain distinct overloads.
 */
@JvmName("taskOf")
fun <T> task(observable: Observable<T>, observer: Observer<in T>) = observable.task(observer)

@JvmName("taskOf")
fun <T> task(observable: Observable<T>, onNext: Consumer<in T>): Disposable = observable.task(onNext)

@JvmName("taskOf")
fun <T> task(observable: Observable<T>, onNext: Consumer<in T>, onError: Consumer<in Throwable>): Disposable =
    observable.task(onNext, onError)

@JvmName("taskUiOf")
fun <T> taskUi(observable: Observable<T>, callbackInit: UiStateCallbackFun<T>.() -> Unit): Disposable =
    observable.taskUi(callbackInit)
