/*
 * A repository over a Retrofit interface built from JDNetwork that loads a test's questions and
 * submits the user's answers. Each suspend method calls the matching endpoint and unwraps the
 * JDResponse through response().dataOrNull(), so callers receive the payload or null.
 */
package com.valneno.module.testing.scale.repostority

import com.valneno.module.testing.scale.bean.JDTestQuestionsData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

class JDTestQACommitRepository {

    /**
     * The Retrofit proxy is created on the first call, not when the repository is built.
     */
    private val api by lazy { JDNetwork.java().create(Api::class.java) }

    suspend fun questions(id: String, userId: String) =
        api.questions(id, userId).response().dataOrNull()

    /**
     * The id argument is sent as the user_id query parameter, and the map becomes the JSON request
     * body.
     */
    suspend fun commitQA(id: String, map: Map<String, Any>) =
        api.commitQA(id, map).response().dataOrNull()

    /**
     * Retrofit rejects wildcard types in method parameters, and this annotation stops Kotlin from
     * generating them for Map<String, Any>.
     */
    @JvmSuppressWildcards
    interface Api {
        @GET("/xlcp/v1/testing/{id}/questions")
        suspend fun questions(
            @Path("id") id: String,
            @Query("user_id") user_id: String,
        ): JDResponse<JDTestQuestionsData>

        // The header marks the serialized map body as UTF-8 JSON.
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/xlcp/v1/testing/answer")
        suspend fun commitQA(
            @Query("user_id") user_id: String,
            @Body map: Map<String, Any>
        ): JDResponse<Any?>
    }

}
