/*
 * Wraps the endpoints that load a test's question list and check the test's status for a given
 * user, product and order. A lazily created Retrofit interface from JDNetwork does the requests,
 * and each suspend method unwraps the JDResponse with response().dataOrNull(), so callers get the
 * data or null.
 */
package com.valneno.module.testing.scale.repostority

import com.valneno.module.testing.scale.bean.JDTestQuestionsData
import com.valneno.module.testing.scale.bean.JDTestStatusData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

//题目列表
class JDTestQuestionsRepository {

    private val api by lazy { JDNetwork.java().create(Api::class.java) }

    suspend fun questions(id: String, userId: String) =
        api.questions(id, userId).response().dataOrNull()

    /**
     * The four ids are passed straight through: testId fills the path, and the other three become
     * query parameters of the same names.
     */
    suspend fun checkStatus(
        testId: String,
        user_id: String,
        product_id: String,
        order_id: String,
    ) = api.checkStatus(testId, user_id, product_id, order_id).response().dataOrNull()

    interface Api {
        @GET("/xlcp/v1/testing/{id}/questions")
        suspend fun questions(
            @Path("id") id: String,
            @Query("user_id") user_id: String,
        ): JDResponse<JDTestQuestionsData>

        // Returns JDTestStatusData for the test named in the path, filtered by user, product and
        // order.
        @GET("/xlcp/v1/testing/{id}/status")
        suspend fun checkStatus(
            @Path("id") id: String,
            @Query("user_id") user_id: String,
            @Query("product_id") product_id: String,
            @Query("order_id") order_id: String,
        ): JDResponse<JDTestStatusData>
    }

}
