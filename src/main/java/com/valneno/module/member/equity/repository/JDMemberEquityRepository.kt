/*
 * Loads the member equity detail with a Retrofit GET and unwraps it, returning the data on success
 * and throwing ApiResponseException otherwise.
 */
package com.valneno.module.member.equity.repository

import com.valneno.module.member.equity.model.JDMemberEquityData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.ApiResponse
import com.open.qskit.mvvm.core.ApiResponseException
import retrofit2.http.GET

class JDMemberEquityRepository {

    private val api = JDNetwork.java().create(Api::class.java)

    suspend fun detail(): JDMemberEquityData {
        val response: ApiResponse<JDMemberEquityData> = api.detail()
        if (response.success()) {
            // A successful response with null data throws NullPointerException here.
            return response.data()!!
        } else {
            // The failing code, message and any data travel with the exception.
            throw ApiResponseException(response.code(), response.message(), response.data())
        }
    }

    interface Api {

        @GET("/vapi/member/interests/detail")
        suspend fun detail(): JDResponse<JDMemberEquityData>

    }
}
