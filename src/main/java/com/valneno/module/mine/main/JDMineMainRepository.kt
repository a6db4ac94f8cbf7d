/*
 * Repository for one GET endpoint whose JDResponse carries a String; ipAddress returns that data,
 * or null when dataOrNull yields none.
 */
package com.valneno.module.mine.main

import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.response
import retrofit2.http.GET

class JDMineMainRepository {

    interface Api {

        @GET("/lg/common/local")
        suspend fun ipAddress(): JDResponse<String>
    }

    private val api = JDNetwork.java().create(Api::class.java)

    suspend fun ipAddress() = response(api.ipAddress()).dataOrNull()
}
