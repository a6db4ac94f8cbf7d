/*
 * Loads the intake archive data into one UiStateLiveData and then pages in tracking history on
 * demand. detail fetches the combined payload and, when tracking is open, seeds page 1 of the
 * chart data. It then picks the current archive by progressId and, for an archive with a plan,
 * builds its contact slots from a status lookup. trackingHistory depends on a value already
 * produced by detail: it reads the trackingKey from it and writes further pages into the same
 * chart map.
 */
package com.valneno.module.consult.archives.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.valneno.module.consult.archives.bean.JDIntakeArchivesData
import com.valneno.module.consult.archives.repository.JDIntakeCenterMineRepository
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDIntakeCenterMineViewModel : ViewModel() {

    private val repository = JDIntakeCenterMineRepository()

    val detailLiveData = UiStateLiveData<JDIntakeArchivesData>()

    fun detail(progressId: String?) {
        execute(detailLiveData) {

            val data = repository.multiple()

            data.trackingGuide?.apply {
                if (this.isOpenTracking()) {
                    // Page 1 is fetched here so the first chart page arrives with the detail
                    // result. A null totalPage counts as one page.
                    val res = repository.trackingHistory(trackingKey, 1)
                    data.trackingTotalPageCount = res.totalPage ?: 1
                    // The map is created only when the payload lacks one. When tracking is closed
                    // it can stay null, and the safe-call put in trackingHistory then stores
                    // nothing.
                    if (data.trackingChartData == null) {
                        data.trackingChartData = mutableMapOf()
                    }
                    data.trackingChartData?.put(1, res.history)
                }
            }

            // A null or empty progressId selects the first archive. Otherwise the id must match
            // exactly, and no match leaves currentArchive null, which skips the plan step below.
            data.currentArchive = data.archives?.let { list ->
                if (progressId.isNullOrEmpty()) {
                    list.firstOrNull()
                } else {
                    list.firstOrNull { it.progressId == progressId }
                }
            }
            data.currentArchive?.apply {
                if (hasPlan == true) {
                    val consultants = this.consultants
                    val psychiatry = this.psychiatry
                    // Builds a comma-joined id list: consultants with ids 3 and 7 give "3,7", and
                    // no consultants give an empty string.
                    val ids = StringBuilder()
                    consultants?.forEach {
                        if (ids.isNotEmpty()) {
                            ids.append(",")
                        }
                        ids.append("${it.id}")
                    }
                    val relationStatus = repository.consultantStatus(
                        ids.toString(),
                        psychiatry?.priceId
                    )
                    // Each slot is always present; it stays disabled when no contact is available
                    val imUserClient = JDIntakeArchivesData.User()
                    this.cmVo?.apply {
                        imUserClient.enable = true
                        imUserClient.id = cmId
                        imUserClient.image = cmImage
                        imUserClient.name = cmName
                        imUserClient.link = "/conversation_users/C2CConsultant_${cmId}"
                    }
                    val imUserExpert = JDIntakeArchivesData.User()
                    relationStatus.expert?.apply {
                        // The expert and psychiatrist slots are enabled only when the status
                        // lookup returns a non-blank conversation link.
                        if (!conversation_link.isNullOrBlank()) {
                            imUserExpert.enable = true
                            imUserExpert.id = id
                            imUserExpert.image = image
                            imUserExpert.name = title
                            imUserExpert.link = conversation_link
                        }
                    }
                    val imUserPsychiatrist = JDIntakeArchivesData.User()
                    relationStatus.psychiatrist?.apply {
                        if (!conversation_link.isNullOrBlank()) {
                            imUserPsychiatrist.enable = true
                            imUserPsychiatrist.image = image
                            imUserPsychiatrist.name = title
                            imUserPsychiatrist.link = conversation_link
                        }
                    }
                    // The slot order is fixed as client, expert, psychiatrist.
                    customTeamInfo = mutableListOf(
                        imUserClient,
                        imUserExpert,
                        imUserPsychiatrist
                    )
                }
            }
            data
        }
    }

    fun trackingHistory(
        page: Int,
        owner: LifecycleOwner,
        callback: (Boolean, Throwable?) -> Unit
    ) {
        // Returns without calling the callback when detail has no value yet or no tracking key is
        // present.
        val data = detailLiveData.value ?: return
        val trackingKey = data.trackingGuide?.trackingKey ?: return
        execute {
            repository.trackingHistory(trackingKey, page)
        }.observe(owner) {
            it.onFail {
                callback.invoke(false, it)
            }
            it.onSuccess {
                // Mutates the map inside the current value without setting a new one, so observers
                // of detailLiveData are not notified. The callback is the only completion signal.
                detailLiveData.value?.trackingChartData?.put(page, it.history)
                callback.invoke(true, null)
            }
        }
    }
}
