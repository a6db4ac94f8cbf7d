/*
 * Loads a journey's progress and posts feedback answers over HTTP. Each view model call hands its
 * work to the inner Repository, which builds the Retrofit Api lazily and reads each JDResponse
 * with dataOrNull. Progress goes into pageLiveData for the page to observe. Feedback results go
 * back to the caller through its success and fail callbacks instead.
 */
package com.valneno.module.consult.journey.main

import androidx.lifecycle.ViewModel
import com.valneno.module.consult.journey.content.bean.JDJourneyAnswerResult
import com.valneno.module.consult.journey.main.bean.JDJourneyProgressData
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

class JDJourneyMainVM : ViewModel() {
    private val repository = Repository()
    val pageLiveData = UiStateLiveData<JDJourneyProgressData?>()

    fun progress(journeyId: String) {
        execute(pageLiveData) {
            repository.progress(journeyId)
        }
    }

    fun feedback(
        isBefore: Boolean,
        comment: String?,
        content: String?,
        journeyId: String?,
        onSuccess: ((result: JDJourneyAnswerResult?) -> Unit),
        onFail: ((throwable: Throwable) -> Unit)
    ) {
        // A null text field becomes an empty string, so the body always has all five keys. For
        // example, isBefore = false sends orderType "2".
        val parameters = mapOf(
            "comment" to (comment ?: ""),
            "content" to (content ?: ""),
            "journeyId" to (journeyId ?: ""),
            "feedType" to "1", //	先固定给1
            "orderType" to (if (!isBefore) "2" else "1")  //orderType： 1 前， 2 后
        )
        // observeForever takes no lifecycle owner, so these callbacks run outside any screen's
        // lifecycle.
        execute {
            repository.feedback(parameters)
        }.observeForever {
            this.onSuccess {
                onSuccess.invoke(it)
            }
            this.onFail {
                onFail.invoke(it)
            }
        }
    }

    class Repository {
        /**
         * The Api is created on the first request, so JDNetwork is only reached once a call is
         * made.
         */
        private val api: Api by lazy {
            JDNetwork.java().create(Api::class.java)
        }

        suspend fun progress(journeyId: String) =
            response(api.progress(journeyId)).dataOrNull()

        suspend fun feedback(map: Map<String, String>) =
            response(api.feedback(map)).dataOrNull()
    }

    interface Api {
        @Headers("Content-type:application/json;charset=UTF-8")
        @GET("/tag/api/journey/get/progress")
        suspend fun progress(@Query("journeyId") journeyId: String): JDResponse<JDJourneyProgressData>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/tag/api/journey/update/feed/back")
        suspend fun feedback(
            @Body map: Map<String, String>
        ): JDResponse<JDJourneyAnswerResult>
    }
}
