/*
 * Wraps a Retrofit API built from JDNetwork.java() in suspend calls for a page banner and a route
 * string, unwrapping each JDResponse through response() and dataOrNull().
 */
package com.valneno.smileback.main.main

import com.valneno.smileback.home.main.host.model.JDHomeBannerData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

object JDMainRepository {

    //课程
    const val PAGE_COURSE = "course"

    private val api = JDNetwork.java().create(Api::class.java)

    suspend fun banner(page: String): JDHomeBannerData {
        val map = mapOf("page" to page)
        val res = api.homeBanner(map).response()
        // Throws NullPointerException when the response carries no data, so callers get either a
        // non-null banner or an exception.
        return res.dataOrNull()!!
    }

    suspend fun router(): String? {
        return api.router().response().dataOrNull()
    }

    interface Api {

        @POST("/xapi/posts/api/banner/info")
        @Headers("Content-type:application/json;charset=UTF-8")
        suspend fun homeBanner(@Body map: Map<String, String>): JDResponse<JDHomeBannerData>

        //路由
        @GET("/xapi/posts/api/userTagRoute/route")
        suspend fun router(): JDResponse<String>
    }
}
