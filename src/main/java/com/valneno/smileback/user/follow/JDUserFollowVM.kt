/*
 * Loads one page of followed users and, for the all and consult types, fills in expert details and
 * prices for entries that are counselors. list builds the request body and, for those types, adds
 * a flatMap that collects counselor ids. It zips the page with the expert search, so each follow
 * gets its matching expert before the observer sees the page. It also fires a separate price
 * request whose map goes only to infoListener. Api declares the Retrofit endpoints, built on the
 * client from JDNetwork.web().
 */
package com.valneno.smileback.user.follow

import com.valneno.smileback.common.model.JDPageList
import com.valneno.smileback.common.net.Response
import com.valneno.smileback.home.main.host.model.JDHomeStatusChangeResult
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.user.follow.model.JDUserFollow
import com.valneno.smileback.user.follow.model.JDUserFollowConsultExperts
import com.valneno.smileback.user.follow.model.JDUserFollowConsultPriceInfo
import com.open.qskit.extension.io
import com.open.qskit.extension.task
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

class JDUserFollowVM {

    companion object {
        /**
         * These values are sent as the request's "type"; only TYPE_ALL and TYPE_CONSULT add the
         * extra expert lookups.
         */
        const val TYPE_ALL = -1
        const val TYPE_CONSULT = 0
        const val TYPE_COLUMN = 1
    }

    private var api: Api = JDNetwork.web().create(Api::class.java)

    fun list(type:Int, page:Int, observer: JDObserver<JDPageList<JDUserFollow>>, infoListener: ((map: Map<String, JDUserFollowConsultPriceInfo.Info>) -> Unit)? = null) {
        // Every page asks for 15 items. otherConsultInfo uses a fixed pageSize of 50, so one page's
        // counselor ids always fit in a single lookup.
        val pageMap = mapOf("currPage" to page, "pageSize" to 15)
        // The type is sent as a string, with paging nested under pageReqBean.
        val params = mapOf("type" to type.toString(), "pageReqBean" to pageMap)
        var observable = api.list(params)
        if (type == TYPE_ALL || type == TYPE_CONSULT) {
            observable = observable.flatMap {
                // The ids are joined by commas; counselors 7 and 9 with a non-counselor 8 between
                // them give "7,9".
                val ids = StringBuilder()
                it.data?.list?.forEach {
                    if (it.isCounselor) {
                        if (ids.isNotEmpty()) ids.append(",")
                        ids.append(it.userId)
                    }
                }
                var observable = Observable.just(it)
                // When the page has no counselors it is emitted unchanged, and neither extra
                // request nor infoListener fires.
                if (ids.isNotEmpty()) {
                    val param = ids.toString()
                    // zipWith waits for both responses, so the page is emitted only after
                    // otherConsultInfo answers. An error from either source fails the whole list.
                    observable = observable.zipWith(api.otherConsultInfo(param).io(),
                        BiFunction { first, second ->
                            val experts = second.data?.experts
                            // Each follow's expert becomes the first expert whose id equals its
                            // userId, or null if none matches, replacing any earlier value.
                            if (experts != null) {
                                first.data?.list?.forEach { follow->
                                    follow.expert = experts.find { expert->
                                        follow.userId == expert.id
                                    }
                                }
                            }
                            return@BiFunction first
                        })
                    if (infoListener != null) {
                        // This request is started on its own inside flatMap, once per page
                        // response. It is not part of the chain handed to observer, so it never
                        // holds back the page, and it may finish before or after observer gets it.
                        api.consultPriceInfo(param).io().task(Consumer {
                            val map = it.data?.map
                            if (map != null) {
                                infoListener.invoke(map)
                            }
                        })
                    }
                }
                observable
            }
        }
        observable.task(observer)
    }

    @JvmSuppressWildcards
    interface Api {
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/xapi/posts/api/favourites/listfollow")
        fun list(@Body body: Map<String, Any>): Observable<JDResponse<JDPageList<JDUserFollow>>>

        /**
         * pageSize=50 is fixed in the URL, and the ids are appended as a further query parameter.
         */
        @GET("/capi/consultation/experts/search?pageSize=50")
        fun otherConsultInfo(@Query("ids") ids: String): Observable<JDResponse<JDUserFollowConsultExperts>>

        /**
         * This call returns Response rather than JDResponse, unlike the other endpoints.
         */
        @GET("/api/v1/experts/list/infos")
        fun consultPriceInfo(@Query("ids") ids: String): Observable<Response<JDUserFollowConsultPriceInfo>>

        /**
         * With no leading slash, Retrofit resolves this path against the base URL's path, while
         * the slash-prefixed paths resolve from the host root.
         */
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("xapi/posts/api/favourites/follow")
        fun follow(@Body map: Map<String, String>): Observable<JDResponse<JDHomeStatusChangeResult>>
    }

}
