/*
 * Extensions that turn an ApiResponse whose success() is false into an ApiResponseException, for
 * plain responses, Observables and suspend calls.
 */
package com.open.qskit.mvvm.core

import com.blankj.utilcode.util.LogUtils
import com.open.qskit.extension.io
import io.reactivex.Observable
import io.reactivex.functions.Function

fun <T, R : ApiResponse<T>> R.response(): R {
    if (!this.success()) {
        LogUtils.e("服务器返回失败: code:${this.code()} message:${this.message()}")
        throw ApiResponseException(this.code(), this.message(), this.dataOrNull())
    }
    return this
}

fun <T, R : ApiResponse<T>> Observable<R>.response(): Observable<R> {
    // Upstream errors are wrapped in a RuntimeException with the original as cause; the check in
    // doOnNext sits after this, so an ApiResponseException reaches subscribers unwrapped.
    return onErrorResumeNext(Function<Throwable, Observable<R>> {
        LogUtils.e("请求失败: ${it.toString()}")
        Observable.error(RuntimeException("请求失败", it))
    }).doOnNext {
        it.response()
    }.io()
}

fun <T, R : ApiResponse<T>> Observable<R>.data(): Observable<T> {
    return map { it.data() }
}

suspend inline fun <T, Response : ApiResponse<T>> api(request: suspend () -> Response): Response {
    return request().response()
}

/**
 * Throws as api does on a failed response, otherwise returns dataOrNull() of the response.
 */
suspend inline fun <T, Response : ApiResponse<T>> apiData(request: suspend () -> Response): T? {
    return api<T, Response>(request).dataOrNull()
}

// Call forms taking the response or Observable as argument, as response(api.x()) / data(x).
@JvmName("responseOf")
fun <T, R : ApiResponse<T>> response(response: R): R = response.response()

/**
 * Shares the JVM name responseOf with the overload above; their differing parameter types keep the
 * signatures apart.
 */
@JvmName("responseOf")
fun <T, R : ApiResponse<T>> response(observable: Observable<R>): Observable<R> = observable.response()

@JvmName("dataOf")
fun <T, R : ApiResponse<T>> data(observable: Observable<R>): Observable<T> = observable.data()
