/*
 * Assembles the data for a "mine" screen from two repositories. It combines the detail fetched by
 * progress id with the center's expert and psychiatrist status. detail starts the detail request
 * concurrently, then calls center and consultantStatus in sequence, awaits the detail and builds
 * three User entries. It returns them with the raw detail as a Pair from the block passed to
 * execute together with detailLiveData.
 */
package com.valneno.module.consult.intake.mine.viewmodel

import androidx.lifecycle.ViewModel
import com.valneno.module.consult.intake.center.repository.JDIntakeCenterRepository
import com.valneno.module.consult.intake.mine.bean.JDIntakeCenterMineData
import com.valneno.module.consult.intake.mine.repository.JDIntakeCenterMineRepository
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute
import kotlinx.coroutines.async

class JDIntakeCenterMineViewModel : ViewModel() {

    private val repository = JDIntakeCenterMineRepository()
    private val centerRepository = JDIntakeCenterRepository()

    fun detail(progressId: String?) {
        execute(liveData = detailLiveData) {
            // The detail request overlaps with the two center calls below; a null progressId is
            // sent as an empty string.
            val cmDeferred = async {
                repository.detail(progressId.orEmpty())
            }
            val center = centerRepository.center()
            val consultants = center.centerData?.consultants
            val psychiatry = center.centerData?.psychiatry
            // Joins consultant ids with commas, e.g. ids 3 and 7 give "3,7"; null centerData or no
            // consultants give an empty string.
            val ids = StringBuilder()
            consultants?.forEach { consultant ->
                if (ids.isNotEmpty()) {
                    ids.append(",")
                }
                ids.append(consultant.id)
            }
            val statusData = centerRepository.consultantStatus(ids.toString(), psychiatry?.priceId)
            val data = cmDeferred.await()
            // All three Users are created even when their source is missing, so the list always
            // holds cmUser, expertUser, psychiatristUser in that order, with unfilled ones left as
            // constructed.
            val cmUser = JDIntakeCenterMineData.User()
            cmUser.apply {
                data.cmVo?.let {
                    this.enable = true
                    this.id = it.cmId
                    this.image = it.cmImage
                    this.name = it.cmName
                    this.link = it.skipUrl
                }
            }
            val expertUser = JDIntakeCenterMineData.User()
            expertUser.apply {
                statusData.expert?.let {
                    // An expert entry is filled and enabled only when its conversation_link is not
                    // blank.
                    if (it.conversation_link.isNullOrBlank().not()) {
                        this.enable = true
                        this.id = it.id
                        this.image = it.image
                        this.name = it.title
                        this.link = it.conversation_link
                    }
                }
            }
            val psychiatristUser = JDIntakeCenterMineData.User()
            psychiatristUser.apply {
                statusData.psychiatrist?.let {
                    if (it.conversation_link.isNullOrBlank().not()) {
                        this.enable = true
                        this.image = it.image
                        this.name = it.title
                        this.link = it.conversation_link
                    }
                }
            }
            Pair(mutableListOf(cmUser, expertUser, psychiatristUser), data)
        }
    }

    /**
     * Holds the Pair produced by detail: the three User entries and the detail data they came
     * from.
     */
    val detailLiveData = UiStateLiveData<Pair<MutableList<JDIntakeCenterMineData.User>, JDIntakeCenterMineData>>()
}
