/*
 * Wraps three JSON POST endpoints for mood entries behind suspend functions: loading initial data,
 * creating an entry and updating one. Each method sends its request, passes the call's result to
 * response() and reads dataOrNull() from that. Create and update build their request bodies with
 * the same keys, sending empty values in place of nulls so that those keys are present in every
 * request.
 */
package com.valneno.module.mood.main

import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

internal class JDMoodMainRepository {
    /**
     * Built once per repository instance and shared by all three methods.
     */
    private val api = JDNetwork.java().create(Api::class.java)

    suspend fun init(): JDMoodMainData {
        // The !! turns an absent payload into a NullPointerException, so callers either get a
        // non-null JDMoodMainData or see an exception.
        return response(api.init()).dataOrNull()!!
    }

    suspend fun create(
        moodType: Int,
        moodRecord: String?,
        moodTags: List<JDMoodMainData.MoodTag>?,
        eventTags: List<JDMoodMainData.EventTag>?,
        integralTask: String? = null
    ): JDMoodMainCreateResult {
        return response(
            api.create(
                mutableMapOf<String, Any?>().apply {
                    put("moodType", moodType)
                    // A null record is sent as an empty string, and null tag or event lists as
                    // empty lists, so these keys always appear in the body.
                    put("moodRecord", moodRecord ?: "")
                    put("newTags", moodTags ?: emptyList<JDMoodMainData.MoodTag>())
                    put("newEvents", eventTags ?: emptyList<JDMoodMainData.EventTag>())
                    // integral_task is added only when it has at least one character; when it is
                    // null or empty, the key is left out entirely rather than sent as blank.
                    if (integralTask.isNullOrEmpty().not()) {
                        put("integral_task", integralTask!!)
                    }
                }
            )
        ).dataOrNull()!!
    }

    suspend fun update(
        id: String,
        moodType: Int,
        moodRecord: String?,
        moodTags: List<JDMoodMainData.MoodTag>?,
        eventTags: List<JDMoodMainData.EventTag>?
    ) {
        // Unlike create, the payload is read but never forced with !!, so a missing data field
        // does not throw here.
        response(
            api.update(
                mutableMapOf<String, Any?>().apply {
                    put("id", id)
                    put("moodType", moodType)
                    put("moodRecord", moodRecord ?: "")
                    put("newTags", moodTags ?: emptyList<JDMoodMainData.MoodTag>())
                    put("newEvents", eventTags ?: emptyList<JDMoodMainData.EventTag>())
                }
            )
        ).dataOrNull()
    }

    internal interface Api {
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/xapi/posts/api/mood/init")
        suspend fun init(): JDResponse<JDMoodMainData>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/xapi/posts/api/mood/v2/create")
        suspend fun create(@Body params: MutableMap<String, Any?>): JDResponse<JDMoodMainCreateResult>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/xapi/posts/api/mood/v2/update")
        suspend fun update(@Body params: MutableMap<String, Any?>): JDResponse<Any>
    }
}
