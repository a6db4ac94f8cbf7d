/*
 * Fetches listen user data two ways: userInfo posts to listen/user/info through a lazily built
 * cloud Retrofit service and returns the response's data, or null when the response is null, while
 * allUserInfo issues a GET through ApiS.
 */
package com.valneno.module.listen.listener.exam.vm

import com.valneno.module.listen.bytedance.model.JDCloudResponse
import com.valneno.smileback.net.ApiS
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.user.listen.main.hotLine.model.JDListenUserData

import retrofit2.http.POST

class JDListenExaminerRepository {


    /**
     * Built on the first userInfo call.
     */
    private val api by lazy { JDNetwork.cloud().create(Api::class.java) }

    private val javaApi by lazy { JDNetwork.java().create(Api::class.java) }


    suspend fun userInfo() = api.userInfo()?.data


    suspend fun allUserInfo(): JDListenUserData? {
        return ApiS.get("/hapi/v1/hotline/user/info", JDListenUserData::class.java, null, null, null).data()
    }

    interface Api {

        @POST("listen/user/info")
        suspend fun userInfo(): JDCloudResponse<JDListenUserData>?
    }

}
