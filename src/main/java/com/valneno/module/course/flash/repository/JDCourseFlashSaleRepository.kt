/*
 * Fetches the flash-sale course list through a Retrofit interface created from JDNetwork and
 * unwraps the response envelope into a plain list, suspending the caller until the request
 * finishes.
 */
package com.valneno.module.course.flash.repository

import com.valneno.module.course.flash.model.JDCourseFlashListData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.response
import retrofit2.http.GET

class JDCourseFlashSaleRepository {
    private val api = JDNetwork.java().create(Api::class.java)

    interface Api {
        @GET("/jcourse/v1/course/flashSale/list")
        suspend fun flashSalePage(): JDResponse<List<JDCourseFlashListData>>
    }

    suspend fun flashSalePage(): List<JDCourseFlashListData> {
        // The !! throws a NullPointerException when dataOrNull() yields null, so callers get an
        // exception rather than an empty list.
        return api.flashSalePage().response().dataOrNull()!!
    }
}
