/*
 * Loads the content list for one journey step and publishes it through pageLiveData by way of
 * execute. content fetches the list alone, while contentWithProgress fetches the same list and
 * then, for each item of contentType 2 with a contentId, makes a separate progress request and
 * writes progress and duration into that item. Both entry points write to the same live data, so
 * whichever call finishes last sets what observers see.
 */
package com.valneno.module.consult.journey.content

import androidx.lifecycle.ViewModel
import com.valneno.module.consult.journey.content.bean.JDJourneyContentData
import com.valneno.module.consult.journey.content.bean.JDJourneyContentProgressData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute
import com.open.qskit.mvvm.core.response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

class JDJourneyContentVM : ViewModel() {

    /**
     * Every request from this view model goes through this one repository.
     */
    private val repository = Repository()

    val pageLiveData = UiStateLiveData<JDJourneyContentData?>()

    fun content(journeyId: String, mapId: String, stepId: String) {
        execute(this, pageLiveData) {
            repository.content(journeyId, mapId, stepId)
        }
    }

    /**
     * 获取内容和内容详情（播放进度）
     */
    fun contentWithProgress(journeyId: String, mapId: String, stepId: String) {
        execute(this, pageLiveData) {
            repository.contentWithProgress(journeyId, mapId, stepId)
        }
    }

    class Repository {

        /**
         * The Retrofit service is built on first use, not when the repository is constructed.
         */
        private val api by lazy {
            JDNetwork.java().create(JDJourneyContentVM.Api::class.java)
        }

        suspend fun content(
            journeyId: String,
            mapId: String,
            stepId: String
        ): JDJourneyContentData? {
            return response(
                api.content(journeyId, mapId, stepId)
            ).dataOrNull()
        }

        suspend fun contentWithProgress(
            journeyId: String,
            mapId: String,
            stepId: String
        ): JDJourneyContentData? {
            val data = response(
                api.content(journeyId, mapId, stepId)
            ).dataOrNull()
            // Progress calls run one after another inside the loop, so a list with three type-2
            // items costs four requests before data is returned.
            data?.list?.forEach {
                if (it.contentType == 2) {
                    if (!it.contentId.isNullOrEmpty()) {
                        var allReady = response(
                            api.progress(it.contentId!!)
                        ).dataOrNull()
                        // With studyTime 120 and needTime 300 progress stays 120; with 300 and 300
                        // it resets to 0. A missing progress response gives 0 and 0, which also
                        // yields 0.
                        var studyTime = allReady?.studyTime ?: 0L
                        val needTime = allReady?.needTime ?: 0L
                        if (studyTime >= needTime) studyTime = 0L
                        it.progress = studyTime
                        // A positive mediaDuration wins and is scaled: 90 becomes 90000. Otherwise
                        // needTime is copied unscaled, and it is null if the progress response had
                        // no data.
                        if ((it.mediaDuration ?: 0L) > 0L) {
                            it.duration = (it.mediaDuration ?: 0L) * 1000
                        } else {
                            it.duration = allReady?.needTime
                        }
                    }
                }
            }
            return data
        }
    }

    interface Api {

        /**
         * Both endpoints are GETs that pass their ids as query parameters and return the body
         * wrapped in JDResponse.
         */
        @Headers("Content-type:application/json;charset=UTF-8")
        @GET("/tag/api/journey/step/content")
        suspend fun content(
            @Query("journeyId") journeyId: String,
            @Query("mapId") mapId: String,
            @Query("stepId") stepId: String
        ): JDResponse<JDJourneyContentData>

        @Headers("Content-type:application/json;charset=UTF-8")
        @GET("/tag/api/journey/progress")
        suspend fun progress(
            @Query("contentId") contentId: String
        ): JDResponse<JDJourneyContentProgressData>

    }
}
