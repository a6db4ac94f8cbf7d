/*
 * Loads the step list for one journey map. list() passes the repository call to execute along with
 * this ViewModel and pageLiveData, which is the state the screen reads. Repository builds the
 * Retrofit Api from JDNetwork and reduces each response to its data or null.
 */
package com.valneno.module.consult.journey.step

import androidx.lifecycle.ViewModel
import com.valneno.module.consult.journey.step.bean.JDJourneyStepListData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute
import com.open.qskit.mvvm.core.response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

class JDJourneyStepListVM : ViewModel() {

    private val repository = Repository()

    class Repository {

        // Lazy, so the Retrofit service is only created on the first request.
        private val api by lazy { JDNetwork.java().create(Api::class.java) }

        suspend fun list(
            journeyId: String,
            mapId: String,
        ): JDJourneyStepListData? = api.list(journeyId, mapId).response().dataOrNull()

    }

    interface Api {

        @Headers("Content-type:application/json;charset=UTF-8")
        @GET("/tag/api/journey/step/list")
        suspend fun list(
            @Query("journeyId") journeyId: String,
            @Query("mapId") mapId: String
        ): JDResponse<JDJourneyStepListData>

    }

    val pageLiveData: UiStateLiveData<JDJourneyStepListData?> = UiStateLiveData()

    /**
     * Each call starts a fresh request. Its result is published through pageLiveData rather than
     * returned.
     */
    fun list(journeyId: String, mapId: String) {
        execute (this, pageLiveData) {
            repository.list(journeyId, mapId)
        }
    }

}
