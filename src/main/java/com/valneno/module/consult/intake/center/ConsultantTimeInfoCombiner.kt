/*
 * Merges a reservation-time response into a consultant status response, for use as a zip
 * BiFunction. A failed status call always fails the merge. The time response is checked and used
 * only when the status data has open_time set; in that case its data is attached to the status
 * data and converted by counseling type.
 */
package com.valneno.module.consult.intake.center

import com.valneno.module.consult.detail.bean.JDConsultantDetailTimeData
import com.valneno.module.consult.detail.bean.JDConsultantStatusData
import com.valneno.smileback.net.JDResponse

import io.reactivex.functions.BiFunction

class ConsultantTimeInfoCombiner : BiFunction<JDResponse<JDConsultantDetailTimeData>, JDResponse<JDConsultantStatusData>, JDResponse<JDConsultantStatusData>> {

    override fun apply(
        timeData: JDResponse<JDConsultantDetailTimeData>,
        statusData: JDResponse<JDConsultantStatusData>
    ): JDResponse<JDConsultantStatusData> {
        // Throwing inside apply turns the zipped stream into an error, which reaches the
        // subscriber's error path.
        if (!statusData.success) {
            throw Throwable("请求失败，请重试")
        }

        if (statusData.data?.open_time == true) {
            if (!timeData.success) {
                throw Throwable("请求失败，请重试")
            } else {
                statusData.data?.timeData = timeData.data
                val isSupportVideo = statusData.data?.counseling_type?.isSupportVideo() == true
                val isSupportOffline = statusData.data?.counseling_type?.isSupportOffline() == true
                // Flags: video only, offline only.
                statusData.data?.timeData?.covertTime(
                    isSupportVideo && !isSupportOffline,
                    isSupportOffline && !isSupportVideo
                )
            }
        }
        return statusData
    }
}
