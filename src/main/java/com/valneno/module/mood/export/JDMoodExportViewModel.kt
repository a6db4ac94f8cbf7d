/*
 * Runs the mood export API calls and exposes their results as UiStateLiveData. refresh publishes
 * into the shared detailLiveData, while rangeCount, refreshRecordList and export return a new
 * UiStateLiveData on each call. Export creation parses into JDMoodExportRecord and the other
 * requests into JDMoodExportResult.
 */
package com.valneno.module.mood.export

import androidx.lifecycle.ViewModel
import com.valneno.module.mood.export.model.JDMoodExportRecord
import com.valneno.module.mood.export.model.JDMoodExportResult
import com.valneno.smileback.net.ApiS
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDMoodExportViewModel : ViewModel() {

    /**
     * First holds hasRecord's isSuccess flag and second holds the export list, both from the same
     * refresh.
     */
    val detailLiveData = UiStateLiveData<Pair<Boolean, List<JDMoodExportRecord>>>()

    fun refresh() {
        execute(detailLiveData) {
            // Both requests start before either is awaited, so they run concurrently and the pair
            // is built only after both finish.
            val isSuccessDeferred = async { hasRecord() }
            val listDeferred = async { records() }
            isSuccessDeferred.await() to listDeferred.await()
        }
    }

    fun rangeCount(startDate: String, endDate: String): UiStateLiveData<Int> {
        return execute {
            ApiS.post("/xapi/posts/api/mood/v2/export/rangeCount", JDMoodExportResult::class.java, mapOf("startDate" to startDate, "endDate" to endDate), null, null).data().recordCount
        }
    }

    fun refreshRecordList(): UiStateLiveData<List<JDMoodExportRecord>> {
        return execute {
            records()
        }
    }

    private suspend fun hasRecord(): Boolean {
        return ApiS.post("/xapi/posts/api/mood/v2/export/hasRecord", JDMoodExportResult::class.java, null, null, null).data().isSuccess
    }

    private suspend fun records(): List<JDMoodExportRecord> {
        // A null exportRecords becomes an empty list, so callers never receive null.
        return ApiS.post("/xapi/posts/api/mood/v2/export/list", JDMoodExportResult::class.java, null, null, null).data().exportRecords ?: emptyList()
    }

    fun export(startDate: String, endDate: String): UiStateLiveData<JDMoodExportRecord> {
        return execute {
            ApiS.post("/xapi/posts/api/mood/v2/export/create", JDMoodExportRecord::class.java, mapOf("startDate" to startDate, "endDate" to endDate), null, null).data()
        }
    }

}
