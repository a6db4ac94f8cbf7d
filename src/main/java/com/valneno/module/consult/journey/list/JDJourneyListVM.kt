/*
 * Fetches the journey list over the network and flags the most recently learned journey. list()
 * hands pageLiveData and the Repository call to execute; Repository creates its Retrofit Api from
 * JDNetwork on first use.
 */
package com.valneno.module.consult.journey.list

import androidx.lifecycle.ViewModel
import com.valneno.module.consult.journey.list.bean.JDJourneyListData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute
import com.open.qskit.mvvm.core.response
import retrofit2.http.GET
import retrofit2.http.Headers

class JDJourneyListVM : ViewModel() {

    private val repository = Repository()

    val pageLiveData = UiStateLiveData<JDJourneyListData?>()

    fun list() {
        execute(this, pageLiveData) {
            repository.list()
        }
    }

    class Repository {

        private val api: Api by lazy {
            JDNetwork.java().create(Api::class.java)
        }

        suspend fun list(): JDJourneyListData? {
            // Entries with a null or non-positive lastLearnTimeLong are skipped, and the largest
            // remaining timestamp gets isLastLearnJourney; e.g. times null, 5, 9 mark the 9 entry,
            // a tie marks the first, and none left marks nothing.
            api.list().response().dataOrNull()?.apply {
                list?.filter { (it.lastLearnTimeLong
                    ?: 0L) > 0L }
                    ?.maxByOrNull { it.lastLearnTimeLong ?: 0L }
                    ?.apply { isLastLearnJourney = true }
            }?.let {
                return it
            }
            return null
        }
    }

    interface Api {

        @Headers("Content-type:application/json;charset=UTF-8")
        @GET("/tag/api/journey/list")
        suspend fun list(): JDResponse<JDJourneyListData>
    }
}
