package com.valneno.module.member.pay.repository

import com.valneno.module.member.pay.model.JDMemberPayData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.response
import retrofit2.http.GET

class JDMemberPayRepository {

    private val api = JDNetwork.java().create(Api::class.java)

    /**
     * Throws when the response carries no data, so callers get an exception rather than null.
     */
    suspend fun detail(): JDMemberPayData = api.detail().response().dataOrNull()!!

    interface Api {

        @GET("/vapi/member/setting")
        suspend fun detail(): JDResponse<JDMemberPayData>

    }
}
