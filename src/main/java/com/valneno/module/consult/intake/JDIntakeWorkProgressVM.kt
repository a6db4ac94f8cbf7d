/*
 * Requests an undo of an intake task by progress id and hands the resulting text and link to
 * liveData through execute. The view model forwards the call to its Repository, which calls the
 * Retrofit Api and unwraps the JDResponse.
 */
package com.valneno.module.consult.intake

import androidx.lifecycle.ViewModel
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute
import com.open.qskit.mvvm.core.response
import kotlinx.coroutines.delay
import retrofit2.http.GET
import retrofit2.http.Query

class JDIntakeWorkProgressVM : ViewModel() {
    val liveData = UiStateLiveData<JDIntakeUndoWorkLink?>()

    private val repository = Repository()
    fun undoTask(progressId: String?, paidAfterFlg: String? = null) {
        execute(liveData) {
            // A null or empty id ends the block with null and makes no network call.
            if (progressId.isNullOrEmpty()) return@execute null
            // Every valid request is delayed by 500 ms before it is sent.
            delay(500)
            repository.undoTask(progressId, paidAfterFlg)
        }
    }

    class Repository {
        /**
         * The Api proxy is created once per Repository from the JDNetwork Retrofit instance.
         */
        private val api = JDNetwork.java().create(Api::class.java)

        suspend fun undoTask(progressId: String?, paidAfterFlg: String? = null): JDIntakeUndoWorkLink? {
            return api.undoTask(progressId, paidAfterFlg).response().dataOrNull()
        }
    }

    interface Api {

        /**
         * Retrofit leaves a null query value out of the URL, so paidAfterFlg is sent only when
         * given.
         */
        @GET("/capi/intake/get/undoTask")
        suspend fun undoTask(@Query("progressId") progressId: String?, @Query("paidAfterFlg") paidAfterFlg: String?): JDResponse<JDIntakeUndoWorkLink>

    }

}
