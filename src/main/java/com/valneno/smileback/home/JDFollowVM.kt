/*
 * Reads and changes follow status for columns (keyed by categoryId) and consultants (keyed by
 * userId) through three JSON POST endpoints on a lazily created Retrofit proxy. Each public method
 * first checks its id: if the id is null or empty, it returns without sending a request and
 * without invoking the callback. Otherwise it builds a string map body and passes the observable
 * plus an anonymous JDObserver to task. The observer turns the server response into plain Kotlin
 * callbacks, so callers never see JDResponse or JDObserver.
 */
package com.valneno.smileback.home

import com.valneno.smileback.home.main.host.model.JDHomeFavouritesData
import com.valneno.smileback.home.main.host.model.JDHomeStatusChangeResult
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.task
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class JDFollowVM {

    private val api by lazy { JDNetwork.web().create(Api::class.java) }

    interface Api {
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("xapi/posts/api/favourites/follow")
        fun follow(@Body params: Map<String, String>): Observable<JDResponse<JDHomeStatusChangeResult>>

        /**
         * Posts to the same path as favouritesChange in JDFavouritesVM.
         */
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("xapi/posts/api/favourites/submit/status")
        fun followConsultant(@Body params: Map<String, String>): Observable<JDResponse<JDHomeStatusChangeResult>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("xapi/posts/api/favourites/status")
        fun followStatus(@Body params: Map<String, String>): Observable<JDResponse<JDHomeFavouritesData>>
    }

    /**
     * The callback receives true only when the response data is non-null and showStatus is exactly
     * true. A null data value, a null showStatus and a failed request all report false, so the
     * caller cannot tell "not followed" from an error. The request body uses the fixed value "0"
     * for type.
     */
    fun queryFollowStatus(categoryId: String?, callback: (isFollow: Boolean) -> Unit) {
        if (categoryId.isNullOrEmpty())
            return

        val params = mapOf(
            "categoryId" to categoryId,
            "type" to "0"
        )
        task(api.followStatus(params), object : JDObserver<JDHomeFavouritesData>() {
            override fun onSuccess(data: JDHomeFavouritesData?) {
                callback(data?.showStatus == true)
            }

            override fun onFail(error: Throwable) {
                callback(false)
            }
        })
    }

    /**
     * This check works like queryFollowStatus and calls the same followStatus endpoint, but sends
     * userId in place of categoryId.
     */
    fun queryConsultantFollowStatus(userId: String?, callback: (isFollow: Boolean) -> Unit) {
        if (userId.isNullOrEmpty())
            return

        val params = mapOf(
            "userId" to userId,
            "type" to "0"
        )
        task(api.followStatus(params), object : JDObserver<JDHomeFavouritesData>() {
            override fun onSuccess(data: JDHomeFavouritesData?) {
                callback(data?.showStatus == true)
            }

            override fun onFail(error: Throwable) {
                callback(false)
            }
        })
    }

    /**
     * 关注/取消关注专栏
     * @param categoryId 专栏id
     * @param isFollowed 关注状态，true 时 eventType 传 0，否则传 1
     * @param callback 回调
     */
    fun changeFollowStatus(
        categoryId: String?,
        isFollowed: Boolean,
        callback: (Boolean, String?) -> Unit
    ) {
        // An empty id makes this return silently, so a caller waiting on the callback to reset UI
        // state will not be notified.
        if (categoryId.isNullOrEmpty())
            return

        val params = mapOf(
            "categoryId" to categoryId,
            "eventType" to if (isFollowed) "0" else "1"
        )

        // Success is reported as (true, null) without reading the returned
        // JDHomeStatusChangeResult. Failure is reported as (false, error message), and that
        // message may itself be null.
        val observer = object : JDObserver<JDHomeStatusChangeResult>() {
            override fun onSuccess(data: JDHomeStatusChangeResult?) {
                callback(true, null)
            }

            override fun onFail(error: Throwable) {
                callback(false, error.message)
            }
        }

        task(api.follow(params), observer)
    }


    /**
     * 关注/取消关注咨询师
     * @param userId 咨询师用户id
     * @param isFollowed 关注状态，true 时 eventType 传 0，否则传 1
     * @param callback 回调
     */
    fun changeConsultantFollowStatus(
        userId: String?,
        isFollowed: Boolean,
        callback: (Boolean, String?) -> Unit
    ) {
        if (userId.isNullOrEmpty())
            return
        // Unlike the column request, this body also carries fixed "type" and "event" values of
        // "0", which fill the extra fields the submit/status endpoint reads.
        val params = mapOf(
            "userId" to userId,
            "eventType" to if (isFollowed) "0" else "1",
            "type" to "0",
            "event" to "0"
        )

        val observer = object : JDObserver<JDHomeStatusChangeResult>() {
            override fun onSuccess(data: JDHomeStatusChangeResult?) {
                callback(true, null)
            }

            override fun onFail(error: Throwable) {
                callback(false, error.message)
            }
        }

        task(api.followConsultant(params), observer)
    }
}
