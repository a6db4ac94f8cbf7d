package com.valneno.smileback.net

import com.blankj.utilcode.util.LogUtils
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.net.ConnectException
import java.net.UnknownHostException

@Deprecated(
    message = "del",
    replaceWith = ReplaceWith(expression = "this.data()", imports = []),
)
/**
 * Transport errors become a RuntimeException carrying only a user-facing message, and the original
 * cause is not kept.
 */
fun <T> Observable<JDResponse<T>>.response(): Observable<JDResponse<T>> {
    val observable = this.onErrorResumeNext(
        Function { t: Throwable ->
            LogUtils.e("请求失败: ${t.message}")
            val m = if (t is ConnectException || t is UnknownHostException) {
                "网络异常，请检查网络设置"
            } else {
                "请求失败"
            }
            return@Function Observable.error(RuntimeException(m))
        }
    )
    // This runs after onErrorResumeNext, so JDResponseException reaches subscribers unchanged. A
    // null success passes through as a success.
    val o2 = observable.doOnNext { d ->
        if (d.success == false) {
            LogUtils.e("服务器返回失败: code:${d.code} message:${d.message}")
            throw JDResponseException(d.code, d.message)
        }
    }
    return o2
}

@Deprecated(
    message = "del",
    replaceWith = ReplaceWith(expression = "this.data()", imports = []),
)
fun <T> Observable<JDResponse<T>>.data(): Observable<T> {
    // In RxJava 2 a null data value ends the stream with NullPointerException.
    return this.response().map { it.data }
}

@Deprecated(
    message = "del",
    replaceWith = ReplaceWith(expression = "this.quicklyTask2()", imports = []),
)
fun <T> Observable<JDResponse<T>>.quicklyTask(
    onSuccess: (data: T) -> Unit,
    onFail: (error: Throwable) -> Unit,
) {
    this.io().main().subscribe(object : JDObserver<T>() {
        override fun onSuccess(data: T) {
            onSuccess.invoke(data)
        }

        override fun onFail(error: Throwable) {
            onFail.invoke(error)
        }
    })
}

@Deprecated(
    message = "del",
    replaceWith = ReplaceWith(expression = "this.quicklyObservable()", imports = []),
)
fun <T> Observable<JDResponse<T>>.quicklyTask2(
    callback: (isSucceed: Boolean, data: T?, error: Throwable?) -> Unit,
) {
    // Both outcomes go to one callback: data is null on failure, and error is null on success.
    this.io().main().subscribe(object : JDObserver<T>() {
        override fun onSuccess(data: T) {
            callback.invoke(true, data, null)
        }

        override fun onFail(error: Throwable) {
            callback.invoke(false, null, error)
        }
    })
}
