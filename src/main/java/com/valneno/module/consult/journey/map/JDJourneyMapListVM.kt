/*
 * Loads the map list for one journey: list passes a repository call to execute together with
 * pageLiveData, and the repository sends journeyId as a query parameter to a Retrofit GET endpoint
 * and returns the result of response().dataOrNull().
 */
package com.valneno.module.consult.journey.map

import androidx.lifecycle.ViewModel
import com.valneno.module.consult.journey.map.bean.JDJourneyMapListData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute
import com.open.qskit.mvvm.core.response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

class JDJourneyMapListVM : ViewModel() {

    private val repository = Repository()

    val pageLiveData = UiStateLiveData<JDJourneyMapListData?>()

    fun list(journeyId: String) {
        execute(pageLiveData) {
            repository.list(journeyId)
        }
    }

    class Repository {
        /**
         * The Retrofit service is created from JDNetwork.java() on first use, so nothing is built
         * until list first runs.
         */
        private val api: Api by lazy {
            JDNetwork.java().create(Api::class.java)
        }

        suspend fun list(journeyId: String?) = api.list(journeyId).response().dataOrNull()
    }

    interface Api {
        @GET("/tag/api/journey/map/list")
        @Headers("Content-type:application/json;charset=UTF-8")
        suspend fun list(@Query("journeyId") journeyId: String?): JDResponse<JDJourneyMapListData?>
    }
}
