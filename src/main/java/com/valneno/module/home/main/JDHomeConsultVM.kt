/*
 * Submits consultation status values and reads home consult and expert data through ApiX.
 * closeCatHello and closeMood start their request at once and discard the reply; commitMood chains
 * a status post into a home consult fetch; queryExpertsStatus copies fetched status onto the given
 * experts and returns them sorted.
 */
package com.valneno.module.home.main

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.valneno.module.consult.search.model.JDConsultListItemStatus
import com.valneno.module.home.main.model.JDHomeConsultData
import com.valneno.module.home.main.model.JDHomeConsultMatchExpertVo
import com.valneno.smileback.net.ApiX
import com.open.qskit.mvvm.core.data
import io.reactivex.Observable

class JDHomeConsultVM {
    /**
     * Sends the current epoch milliseconds as the submit value under the caller's rule.
     */
    fun closeCatHello(rule: Int) {
        ApiX.post<Any>(
            url = "/capi/consultation/consultants/submitStatus",
            params = mapOf(
                "submit" to System.currentTimeMillis(),
                "rule" to rule
            )
        ).subscribe()
    }

    /**
     * Runs only when subscribed; the home consult GET starts after the status post emits its data,
     * and the flatMap ignores that value.
     */
    fun commitMood(mood: Int?): Observable<JDHomeConsultData> {
        return ApiX.post<Any>(
            url = "/capi/consultation/consultants/submitStatus",
            params = mapOf(
                "submit" to mood,
                "rule" to 7
            )
        )
            .data()
            .flatMap {
                ApiX.get<JDHomeConsultData>(
                    url = "/xapi/posts/api/index/v3/move/post/top/only"
                )
                    .data()
            }
    }

    /**
     * Same rule 7 post as commitMood, with a fixed submit of 4 and no follow-up fetch.
     */
    fun closeMood() {
        ApiX.post<Any>(
            url = "/capi/consultation/consultants/submitStatus",
            params = mapOf(
                "submit" to 4,
                "rule" to 7
            )
        ).subscribe()

    }

    /**
     * A null id is sent as an empty entry, so ids a, null, b become "a,,b".
     */
    fun queryExpertsStatus(experts: List<JDHomeConsultMatchExpertVo>): Observable<List<JDHomeConsultMatchExpertVo>> {
        return ApiX.get<String>(
            url = "/mapi/consultant/experts/list/infos",
            params = mapOf(
                "ids" to experts.joinToString(",") { s -> s.id.orEmpty() }
            )
        )
            .data()
            .map { responseText ->
                val statusMap = GsonUtils.fromJson<HashMap<String, JDConsultListItemStatus>>(
                    responseText,
                    object : TypeToken<HashMap<String, JDConsultListItemStatus>>() {}.type
                )
                experts.forEach {
                    val status = statusMap[it.id]
                    if (status != null) {
                        it.status = status.reservation_status
                        val firstTime = status.first_reservation_time
                        // A missing or non-positive time leaves firstReservationTime as it was,
                        // and the given expert objects are changed in place.
                        if (firstTime != null && firstTime > 0) {
                            it.firstReservationTime = firstTime
                            it.firstReservationTimeFormat = status.formatFirstTime()
                        }
                    }
                }
                // Earliest reservation time first; experts without one go last
                experts.sortedWith { a, b ->
                    (a.firstReservationTime ?: Long.MAX_VALUE).compareTo(
                        b.firstReservationTime ?: Long.MAX_VALUE
                    )
                }
            }
    }
}
