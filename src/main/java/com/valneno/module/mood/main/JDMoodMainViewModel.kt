/*
 * Exposes the repository's init, create and update calls to the UI, running each one through
 * execute with its own UiStateLiveData so that observers follow each call separately. The init
 * path also copies the server's start date into the shared JDMoodConfig before the data is
 * returned.
 */
package com.valneno.module.mood.main

import androidx.lifecycle.ViewModel
import com.valneno.module.mood.common.JDMoodConfig
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

internal class JDMoodMainViewModel : ViewModel() {
    private val repository = JDMoodMainRepository()
    val initLiveData = UiStateLiveData<JDMoodMainData>()
    val createLiveData = UiStateLiveData<JDMoodMainCreateResult>()
    val updateLiveData = UiStateLiveData<Unit>()

    fun init() {
        execute(initLiveData) {
            // apply returns the loaded data itself, so the block's result carries the data after
            // startDate has already been stored in the shared config.
            repository.init().apply {
                JDMoodConfig.startDate = startDate
            }
        }
    }

    fun create(
        moodType: Int,
        moodRecord: String?,
        moodTags: List<JDMoodMainData.MoodTag>?,
        eventTags: List<JDMoodMainData.EventTag>?,
        integralTask: String? = null
    ) {
        execute(createLiveData) {
            repository.create(
                moodType,
                moodRecord,
                moodTags,
                eventTags,
                integralTask
            )
        }
    }

    fun update(
        id: String,
        moodType: Int,
        moodRecord: String?,
        moodTags: List<JDMoodMainData.MoodTag>?,
        eventTags: List<JDMoodMainData.EventTag>?
    ) {
        // The block yields Unit, matching updateLiveData, because the repository discards the
        // update response.
        execute(updateLiveData) {
            repository.update(
                id,
                moodType,
                moodRecord,
                moodTags,
                eventTags
            )
        }
    }
}
