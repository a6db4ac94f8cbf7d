/*
 * Loads intake form browse data from the backend, either by work id or by progress id, through a
 * Retrofit interface created from JDNetwork. Both public methods unwrap the response, assert that
 * the data is non-null, run format() on it and return that same object.
 */
package com.valneno.module.consult.intake.form.repostority

import com.valneno.module.consult.intake.form.bean.JDIntakeFormBrowseData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.response

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

class JDIntakeFormBrowseRepository {

    interface Api {

        /**
         * The work id is put into the URL path, so Retrofit rejects a null id with an
         * IllegalArgumentException.
         */
        @GET("/capi/intake/work/detailBase/{workId}")
        suspend fun detail(@Path("workId") id: String?): JDResponse<JDIntakeFormBrowseData>

        /**
         * The progress id is sent as a query parameter, and Retrofit leaves out a null value.
         */
        @GET("/capi/intake/work/baseInfo/v2")
        suspend fun detailByProgressId(
            @Query("progressId") id: String?
        ): JDResponse<JDIntakeFormBrowseData>
    }

    /**
     * Created lazily on first use, so each repository instance builds the proxy once.
     */
    private val api: Api by lazy {
        JDNetwork.java().create(Api::class.java)
    }

    suspend fun detail(workId: String?): JDIntakeFormBrowseData {
        // `!!` throws a NullPointerException when dataOrNull gives null, so callers must expect
        // that failure.
        return response(api.detail(workId)).dataOrNull()!!.apply {
            this.format()
        }
    }

    suspend fun detailByProgressId(progressId: String?): JDIntakeFormBrowseData {
        return response(api.detailByProgressId(progressId)).dataOrNull()!!.apply {
            this.format()
        }
    }
}
