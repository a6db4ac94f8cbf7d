/*
 * Posts the user's path choice to the server as a JSON body, with choiceType 1 for course and 2
 * otherwise. The response's data is read through dataOrNull and then discarded, so choice returns
 * nothing.
 */
package com.valneno.module.user.question

import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class JDUserQuestionRepository {

    private val api = JDNetwork.java().create(Api::class.java)

    suspend fun choice(isCourse: Boolean) {
        val params = mutableMapOf<String, Any>()
        params["choiceType"] = if (isCourse) 1 else 2
        api.choice(params).response().dataOrNull()
    }

    @JvmSuppressWildcards
    interface Api {
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/xapi/posts/api/user/receive/choice")
        suspend fun choice(@Body map: Map<String, Any>): JDResponse<Any>
    }
}
