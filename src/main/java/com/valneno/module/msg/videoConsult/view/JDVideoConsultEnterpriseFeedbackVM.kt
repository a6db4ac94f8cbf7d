/*
 * Loads and submits an evaluation form. Each ViewModel method wraps a Repository suspend call in
 * execute and returns UiStateLiveData. The Repository calls a Retrofit Api that is created from
 * JDNetwork on first use.
 */
package com.valneno.module.msg.videoConsult.view

import androidx.lifecycle.ViewModel

import com.valneno.module.msg.videoConsult.model.JDVideoConsultEnterpriseFeedbackCommit
import com.valneno.module.msg.videoConsult.model.JDVideoConsultEnterpriseFeedbackInfo
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute
import com.open.qskit.mvvm.core.response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

class JDVideoConsultEnterpriseFeedbackVM : ViewModel() {

    private val repository = Repository()

    fun evaluationInfo(evaName: String): UiStateLiveData<JDVideoConsultEnterpriseFeedbackInfo> =
        execute { repository.evaluationInfo(evaName) }

    fun evaluationCommit(data: JDVideoConsultEnterpriseFeedbackCommit): UiStateLiveData<Any> =
        execute { repository.evaluationCommit(data) }

    class Repository {

        private val api by lazy { JDNetwork.java().create(Api::class.java) }

        suspend fun evaluationInfo(evaName: String): JDVideoConsultEnterpriseFeedbackInfo {
            // Sends "2" as applyVersion on every request.
            val result = api.evaluationInfo(evaName, "2")
            // The !! throws when the response carries no data, so a missing body becomes an
            // exception instead of a null result.
            return result.response().dataOrNull()!!
        }

        suspend fun evaluationCommit(data: JDVideoConsultEnterpriseFeedbackCommit): Any {
            val result = api.evaluationCommit(data)
            // A commit with no data in the response still returns, with Unit.
            return result.response().dataOrNull() ?: Unit
        }

    }

    interface Api {

        /**
         * Both endpoints declare a JSON content-type header.
         */
        @GET("/mapi/common/evaluation/info")
        @Headers("Content-type:application/json;charset=UTF-8")
        suspend fun evaluationInfo(
            @Query("evaName") evaName: String,
            @Query("applyVersion") applyVersion: String,
        ): JDResponse<JDVideoConsultEnterpriseFeedbackInfo>

        @POST("/mapi/common/evaluation/commit")
        @Headers("Content-type:application/json;charset=UTF-8")
        suspend fun evaluationCommit(@Body body: JDVideoConsultEnterpriseFeedbackCommit): JDResponse<Any>

    }

}
