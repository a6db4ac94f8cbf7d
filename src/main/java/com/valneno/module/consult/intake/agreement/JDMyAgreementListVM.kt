/*
 * Loads pages of the agreement list for a screen. refresh always asks for page 1 and posts to
 * refreshLiveData, while loadMore asks for a page the caller picks and posts to loadMoreLiveData.
 * Both calls go through execute with the repository.
 */
package com.valneno.module.consult.intake.agreement

import androidx.lifecycle.ViewModel
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute
import com.open.qskit.mvvm.core.response
import retrofit2.http.GET
import retrofit2.http.Query

class JDMyAgreementListVM : ViewModel() {

    private val repository = Repository()
    val refreshLiveData = UiStateLiveData<JDMyAgreementDate>()
    val loadMoreLiveData = UiStateLiveData<JDMyAgreementDate>()
    /**
     * This stays 1. loadMore's parameter of the same name hides it, so only refresh reads this
     * field.
     */
    private val pageNo = 1

    fun refresh( ) {
        execute(refreshLiveData) {
            repository.getAgreementList(pageNo)
        }
    }

    fun loadMore(pageNo: Int) {
        execute(loadMoreLiveData) {
            repository.getAgreementList(pageNo)
        }
    }

    class Repository {
        private val api by lazy {
            JDNetwork.java().create(Api::class.java)
        }

        suspend fun getAgreementList(pageNo: Int): JDMyAgreementDate {
            // The !! throws when the response has no data, so an empty payload becomes a failure,
            // not a null result.
            return api.getAgreementList(pageNo).response().dataOrNull()!!
        }
    }

    interface Api {
        /**
         * pageSize defaults to 10, so each page holds at most ten agreements.
         */
        @GET("/capi/service/agreement/getAgreementList")
        suspend fun getAgreementList(
                @Query("pageNo") pageNo: Int,
                @Query("pageSize") pageSize: Int = 10
        ): JDResponse<JDMyAgreementDate>
    }
}
