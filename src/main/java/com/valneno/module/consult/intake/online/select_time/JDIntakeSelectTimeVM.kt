/*
 * Fetches first-entry intake data from the /capi/intake/progress/firstEnter endpoint and caches
 * the case manager, assistant, entry type, progress id and store id on this object. Callers run
 * check and read the cached fields once its callback fires.
 */
package com.valneno.module.consult.intake.online.select_time

import com.valneno.module.consult.intake.online.select_time.bean.AssistantVo
import com.valneno.module.consult.intake.online.select_time.bean.CaseManagerVo
import com.valneno.module.consult.intake.online.select_time.bean.JDIntakeCenterEnterData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.net.quicklyTask2
import io.reactivex.Observable
import retrofit2.http.GET

class JDIntakeSelectTimeVM {

    interface Api {
        @GET("/capi/intake/progress/firstEnter")
        fun parseEnter(): Observable<JDResponse<JDIntakeCenterEnterData>>
    }

    private val api by lazy {
        JDNetwork.java().create(Api::class.java)
    }

    var caseManagerVo: CaseManagerVo? = null
    var assistantVo: AssistantVo? = null
    var enterType: Int? = null
        private set
    var progressId: String? = null
        private set
    var storeId: String? = null
        private set

    /**
     * On success each cached field is overwritten from data, and becomes null if data is null. On
     * failure the earlier values stay. The callback runs in both cases, after the fields are set.
     */
    fun check(checkCallback: (isSuccess: Boolean, data: JDIntakeCenterEnterData?, throwable: Throwable?) -> Unit) {
        api.parseEnter().quicklyTask2 { success, data, error ->
            if (success) {
                caseManagerVo = data?.caseManagerVo
                assistantVo = data?.assistantVo
                enterType = data?.enterType
                progressId = data?.progressId
                storeId = data?.storeId
            }
            checkCallback(success, data, error)
        }
    }
}
