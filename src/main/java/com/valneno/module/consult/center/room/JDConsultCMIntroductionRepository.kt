/*
 * Fetches introduction data for one consultant by id through a Retrofit interface. It returns
 * whatever dataOrNull yields for the wrapped response, which may be null.
 */
package com.valneno.module.consult.center.room

import com.valneno.module.consult.center.room.bean.JDConsultCMIntroductionData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.response
import retrofit2.http.GET
import retrofit2.http.Path

class JDConsultCMIntroductionRepository {

    interface Api {

        /**
         * The id fills the final path segment.
         */
        @GET("/capi/consultation/consultants/cmInfo/{path}")
        suspend fun cmIntroduction(@Path("path") cmId: String): JDResponse<JDConsultCMIntroductionData>

    }

    private val api = JDNetwork.java().create(Api::class.java)

    suspend fun cmIntroduction(cmId: String): JDConsultCMIntroductionData? {
        return response(api.cmIntroduction(cmId)).dataOrNull()
    }

}
