/*
 * Posts feedback about one journey map and passes the parsed answer to caller callbacks. feedback
 * turns its nullable arguments into a flat string map and sends it as a JSON body through the
 * Retrofit Api. quicklyTask then routes the result to onSuccess or the error to onFail.
 */
package com.valneno.module.consult.journey.map

import com.valneno.module.consult.journey.content.bean.JDJourneyAnswerResult
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.net.quicklyTask
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class JDJourneyMapFeedbackVM {

    /**
     * The Retrofit service is built from JDNetwork's instance only on the first feedback call,
     * then reused.
     */
    private val api: Api by lazy { JDNetwork.java().create(Api::class.java) }

    fun feedback(
        comment: String?, content: String?, journeyId: String?, mapId: String?,
        onSuccess: (data: JDJourneyAnswerResult?) -> Unit,
        onFail: (throws: Throwable) -> Unit
    ) {
        // Null arguments become empty strings, so all six keys are always sent; feedType and
        // orderType are fixed at "2" for every request.
        val map = mapOf(
            "comment" to (comment ?: ""),
            "content" to (content ?: ""),
            "journeyId" to (journeyId ?: ""),
            "mapId" to (mapId ?: ""),
            "feedType" to "2",
            "orderType" to "2",
        )
        api.feedback(map).quicklyTask(onSuccess, onFail)
    }

    interface Api {

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/tag/api/journey/update/feed/back")
        fun feedback(@Body map: Map<String, String>): Observable<JDResponse<JDJourneyAnswerResult>>

    }

}
