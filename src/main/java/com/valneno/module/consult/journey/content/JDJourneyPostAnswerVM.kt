/*
 * Sends journey step answers and listening progress to the backend through a lazily created
 * Retrofit service. saveAnswer serialises the answer list with Gson and posts it to the update or
 * save endpoint, then passes the result to the caller's callbacks through quicklyTask.
 * listenProgress posts its values without reporting any result back. Every value in both requests
 * is sent as a string inside a JSON body.
 */
package com.valneno.module.consult.journey.content

import com.google.gson.Gson
import com.valneno.module.consult.journey.content.bean.JDJourneyAnswerResult
import com.valneno.module.consult.journey.content.bean.JDJourneyListenProgressResult
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.net.quicklyTask
import com.open.qskit.extension.io
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class JDJourneyPostAnswerVM {

    interface Api {

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/tag/api/journey/save/step/content")
        fun save(@Body map: Map<String, String>): Observable<JDResponse<JDJourneyAnswerResult>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/tag/api/journey/update/step/content")
        fun update(@Body map: Map<String, String>): Observable<JDResponse<JDJourneyAnswerResult>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/tag/api/journey/progress")
        fun listenProgress(@Body map: Map<String, String?>): Observable<JDResponse<JDJourneyListenProgressResult>>

    }

    /**
     * The Retrofit service is created once, on first use, from JDNetwork.java().
     */
    private val api by lazy { JDNetwork.java().create(Api::class.java) }


    fun saveAnswer(
        content: List<Any>?,
        hasAnswer: Boolean,
        contentType: Int?,
        contentId: String?,
        stepId: String?,
        mapId: String?,
        journeyId: String?,
        onSuccess: (JDJourneyAnswerResult) -> Unit,
        onFail: (Throwable?) -> Unit
    ) {
        // A null or empty answer list calls onFail with a null throwable and sends no request.
        if (content.isNullOrEmpty()) {
            onFail.invoke(null)
            return
        }

        // Null ids become empty strings, but a null contentType is interpolated directly and
        // becomes "null".
        val map = mapOf(
            "content" to Gson().toJson(content),
            "contentType" to "$contentType",
            "contentId" to "${contentId ?: ""}",
            "stepId" to "${stepId ?: ""}",
            "mapId" to "${mapId ?: ""}",
            "journeyId" to "${journeyId ?: ""}"
        )
        // hasAnswer picks update for an answer that already exists and save for a new one.
        if (hasAnswer) {
            api.update(map).quicklyTask(onSuccess, onFail)
        } else {
            api.save(map).quicklyTask(onSuccess, onFail)
        }
    }

    fun listenProgress(
        contentId: String?,
        contentType: Int?,
        currentProgress: Int,
        hasFinished: Boolean,
        needTime: Long,
        progress: Int,
        studyTime: Long,
    ) {
        // contentId is passed through unchanged and may be null, which is why the map's value type
        // is nullable.
        val map = mapOf(
            "contentId" to contentId,
            "contentType" to "$contentType",
            "currentProgress" to "$currentProgress",
            "hasFinished" to "$hasFinished",
            "needTime" to "$needTime",
            "progress" to "$progress",
            "studyTime" to "$studyTime",
        )
        // No callback receives the response.
        api.listenProgress(map).io().subscribe()
    }


}
