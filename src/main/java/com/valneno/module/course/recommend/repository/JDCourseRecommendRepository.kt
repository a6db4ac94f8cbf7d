/*
 * Fetches course recommendation data, toggles the recommendation subscription and reads member
 * status through Retrofit. Each call unwraps a JDResponse with response(...).dataOrNull(). Info,
 * page and status use !! on that result, so a missing payload throws NullPointerException.
 * Subscribe and cancelSubscribe return null instead. Status also writes the member flag into
 * JDUserHelper after the data arrives.
 */
package com.valneno.module.course.recommend.repository

import com.valneno.module.course.recommend.model.JDCourseRecommendInfoData
import com.valneno.module.course.recommend.model.JDCourseRecommendPageData
import com.valneno.module.member.center.model.JDMemberCenterStatusData
import com.valneno.smileback.common.model.JDPageData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.mvvm.core.response

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

class JDCourseRecommendRepository {

    /**
     * The Retrofit proxy is built once, when the repository is constructed.
     */
    private val api: Api = JDNetwork.java().create(Api::class.java)

    suspend fun recommendInfo() =
        response(api.recommendInfo()).dataOrNull()!!

    /**
     * The page number is sent as the "current" query parameter, and source is always "recommend".
     * Omitting pageSize requests 15 items.
     */
    suspend fun recommendPage(page: Int, pageSize: Int = 15) =
        response(api.recommendPage(page, pageSize, "recommend")).dataOrNull()!!

    /**
     * The result has no !!, so callers get null rather than an exception when data is absent.
     */
    suspend fun cancelSubscribe() =
        response(api.cancelSubscribe()).dataOrNull()

    suspend fun subscribe() =
        response(api.subscribe()).dataOrNull()

    // Also refreshes the cached member flag of the current user
    suspend fun status(): JDMemberCenterStatusData =
        response(api.status()).dataOrNull()!!.also { data ->
            JDUserHelper.get.updateCurrentUserInfo(
                member = data.isMember(),
            )
        }

    interface Api {

        @GET("/jcourse/v1/course/recommend/info")
        suspend fun recommendInfo(): JDResponse<JDCourseRecommendInfoData>

        @GET("/jcourse/v1/course/recommend/page")
        suspend fun recommendPage(
            @Query("current") current: Int,
            @Query("page_size") pageSize: Int,
            @Query("source") source: String,
        ): JDResponse<JDPageData<JDCourseRecommendPageData>>

        /**
         * These POSTs declare no body but still send a JSON content type.
         */
        @POST("/jcourse/v1/course/recommend/cancelSubscribe")
        @Headers("Content-type:application/json;charset=UTF-8")
        suspend fun cancelSubscribe(): JDResponse<Any>

        @POST("/jcourse/v1/course/recommend/subscribe")
        @Headers("Content-type:application/json;charset=UTF-8")
        suspend fun subscribe(): JDResponse<Any>

        @POST("/vapi/member/open/status")
        @Headers("Content-type:application/json;charset=UTF-8")
        suspend fun status(): JDResponse<JDMemberCenterStatusData>

    }

}
