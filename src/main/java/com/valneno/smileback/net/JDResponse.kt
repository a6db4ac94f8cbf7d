package com.valneno.smileback.net

import com.blankj.utilcode.util.LogUtils
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.open.qskit.mvvm.core.ApiResponse
import com.open.qskit.mvvm.core.ApiResponseException
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.net.ConnectException
import java.net.UnknownHostException

/**
 * The envelope of every current API answer: {"success", "code", "message", "data"}. Gson fills it
 * through the no-arg constructor; an answer without "success" counts as failed.
 */
class JDResponse<T> : ApiResponse<T> {

    var success: Boolean = false

    var code: Int = 0

    var message: String? = null

    var data: T? = null

    /**
     * Track parameters the server hands on with the answer; pages set them as their common track
     * params.
     */
    var propagationMap: Map<String, Any>? = null

    override fun code(): String? = code.toString()

    override fun message(): String? = message

    override fun success(): Boolean = success

    override fun data(): T = data ?: throw ApiResponseException(code(), message, null)

    override fun dataOrNull(): T? = data

    /**
     * The access token was refused: the caller refreshes it once and repeats the request.
     */
    fun isAuthExpired(): Boolean = !success && code == CODE_AUTH_EXPIRED

    /**
     * The refresh token was refused too: the user has to log in again.
     */
    fun isRefreshTokenExpired(): Boolean = !success && code == CODE_REFRESH_TOKEN_EXPIRED

    /**
     * The request signature key (japi/v1/user/service/getKey) is out of date: fetch a new one and
     * sign again.
     */
    fun isAppKeyExpired(): Boolean = !success && code == CODE_APP_KEY_EXPIRED

    companion object {
        const val CODE_AUTH_EXPIRED = 401
        const val CODE_REFRESH_TOKEN_EXPIRED = 4011
        const val CODE_APP_KEY_EXPIRED = 4031
    }
}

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
    return observable.doOnNext { d ->
        if (d.success == false) {
            LogUtils.e("服务器返回失败: code:${d.code} message:${d.message}")
            throw JDResponseException(d.code, d.message)
        }
    }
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

/**
 * The same as Observable.quicklyTask, with the observable passed in first.
 */
@JvmName("quicklyTaskOf")
fun <T> quicklyTask(
    observable: Observable<JDResponse<T>>,
    onSuccess: (data: T) -> Unit,
    onFail: (error: Throwable) -> Unit,
) {
    observable.quicklyTask(onSuccess, onFail)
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

/**
 * The same as Observable.quicklyTask2, with the observable passed in first.
 */
@JvmName("quicklyTask2Of")
fun <T> quicklyTask2(
    observable: Observable<JDResponse<T>>,
    callback: (isSucceed: Boolean, data: T?, error: Throwable?) -> Unit,
) {
    observable.quicklyTask2(callback)
}
