/*
 * Loads an expert's consultation status and, when booking is open, their reservation times, then
 * attaches the times to the status object before publishing it through UiStateLiveData. Api
 * declares the two Retrofit endpoints, Repository unwraps each response, and the ViewModel orders
 * the calls and reshapes the times. A helper then finds a time interval and its day by interval
 * id.
 */
package com.valneno.module.consult.appointment

import androidx.lifecycle.ViewModel
import com.valneno.module.consult.detail.bean.ConsultShowTimeDay
import com.valneno.module.consult.detail.bean.ConsultTimeInterval
import com.valneno.module.consult.detail.bean.JDConsultantDetailTimeData
import com.valneno.module.consult.detail.bean.JDConsultantStatusData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute
import com.open.qskit.mvvm.core.response
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

class JDConsultantStatusTimeVM : ViewModel() {

    interface Api {

        @GET("/mapi/consultant/experts/{id}/status")
        suspend fun statusData(@Path("id") id: String): JDResponse<JDConsultantStatusData>

        @GET("/mapi/consultant/experts/reservationTimes")
        suspend fun timeData(@Query("expert_id") id: String, @Query("type_id") type_id: String?): JDResponse<JDConsultantDetailTimeData>
    }

    class Repository {
        private val javaApi = JDNetwork.java().create(Api::class.java)
        suspend fun status(expertId: String): JDConsultantStatusData {
            // The !! turns a null payload into a NullPointerException, so callers get either a
            // non-null status or a thrown error.
            return javaApi.statusData(expertId).response().dataOrNull()!!
        }

        suspend fun timeData(expertId: String, typeId: String? = null): JDConsultantDetailTimeData {
            return javaApi.timeData(expertId, typeId).response().dataOrNull()!!
        }
    }

    @JvmField
    val repository = Repository()

    fun statusAndTimeData(expertId: String): UiStateLiveData<JDConsultantStatusData> {

        return execute {
            // Status is awaited before the time request starts, because the type_id query comes
            // from its counseling_type.user.
            val statusData: Deferred<JDConsultantStatusData> = async { repository.status(expertId) }
            val data: JDConsultantStatusData = statusData.await()
            // Times are fetched only when open_time is exactly true; null or false returns the
            // status alone.
            if (data.open_time == true) {
                val job: Deferred<JDConsultantDetailTimeData> = async { repository.timeData(expertId, data.counseling_type?.user) }
                val timeData: JDConsultantDetailTimeData = job.await()
                data.timeData = timeData

                val isVideo = data.counseling_type?.isSupportVideo() == true
                val isOffline = data.counseling_type?.isSupportOffline() == true

                // Video-only experts pass (true, false), offline-only pass (false, true), and both
                // or neither pass (false, false).
                data.timeData?.covertTime(isVideo && !isOffline, isOffline && !isVideo)

            }
            data
        }
    }


    /**
     * 根据 time.id 找到对应的时间区间以及所在的日期
     */
    fun getTimeDayAndIntervalForId(data: JDConsultantDetailTimeData?, intervalId: String?): Pair<ConsultShowTimeDay, ConsultTimeInterval?>? {
        if (data != null && !intervalId.isNullOrEmpty()) {

            var parentDay: ConsultShowTimeDay? = null
            var selectInterval: ConsultTimeInterval? = null

            // All days and periods are scanned without stopping early, so if an id repeats, the
            // last match in day order (am, then pm, then night) wins.
            data.showTimes?.forEach { timeDay ->
                timeDay.amTimeInterval?.forEach {
                    if (it.id == intervalId) {
                        parentDay = timeDay
                        selectInterval = it
                    }
                }
                timeDay.pmTimeInterval?.forEach {
                    if (it.id == intervalId) {
                        parentDay = timeDay
                        selectInterval = it
                    }
                }
                timeDay.nightTimeInterval?.forEach {
                    if (it.id == intervalId) {
                        parentDay = timeDay
                        selectInterval = it
                    }
                }
            }

            // No match, null data or an empty id gives null.
            if (parentDay != null) return Pair(parentDay!!, selectInterval)
        }

        return null
    }

}
