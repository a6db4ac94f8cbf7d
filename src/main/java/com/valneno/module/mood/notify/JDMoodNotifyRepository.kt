/*
 * Reads, sets and closes a mood alarm through three JSON POST endpoints. Each call passes the
 * server reply through response() and dataOrNull(), so detail returns only the alarm time string,
 * while set and close discard the returned data.
 */
package com.valneno.module.mood.notify

import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 通过 dataOrNull 直接获取到数据
 */
class JDMoodNotifyRepository {

    private val api = JDNetwork.java().create(Api::class.java)

    suspend fun detail(): String? {
        // Yields null when dataOrNull() gives null or the data has no alarmTime.
        return response(api.detail()).dataOrNull()?.alarmTime
    }

    /**
     * Builds the zero-padded "HH:mm" string described in JDMoodNotifyData, e.g. hour 8 and minute
     * 5 give "08:05"; neither value is range-checked.
     */
    suspend fun set(hour: Int, minute: Int) {
        val builder = StringBuilder()
        if (hour < 10) {
            builder.append("0")
        }
        builder.append(hour).append(":")
        if (minute < 10) {
            builder.append("0")
        }
        builder.append(minute)
        // The request body is a single-key map under "alarmTime".
        response(api.set(mapOf("alarmTime" to builder.toString()))).dataOrNull()
    }

    suspend fun close() {
        response(api.close()).dataOrNull()
    }

    interface Api {
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/xapi/posts/api/mood/initAlarm")
        suspend fun detail(): JDResponse<JDMoodNotifyData>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/xapi/posts/api/mood/createAlarm")
        suspend fun set(@Body body: Map<String, String>): JDResponse<Any>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/xapi/posts/api/mood/closeAlarm")
        suspend fun close(): JDResponse<Any>
    }

}
