/*
 * A ViewModel that creates and deletes custom events with POST calls through ApiS. Each call runs
 * inside execute, and its UiStateLiveData result is returned to the caller.
 */
package com.valneno.module.mood.tag

import androidx.lifecycle.ViewModel

import com.valneno.module.mood.main.JDMoodMainData
import com.valneno.module.mood.tag.model.JDMoodTagCustomData
import com.valneno.smileback.net.ApiS
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

// 自定义事件
class JDMoodTagEventViewModel : ViewModel() {

    fun add(text: String): UiStateLiveData<JDMoodMainData.EventTag> = execute {
        val params = mapOf("title" to text)
        val data = ApiS.post<JDMoodTagCustomData>(
            url = "/xapi/posts/api/mood/v2/customEvent/create",
            params = params
        ).data()

        // The non-null assertion throws if the response has no customMoodEvent.
        data.customMoodEvent!!
    }

    /**
     * The result is the raw response to the post call, typed as String.
     */
    fun delete(eventId: Int) = execute {
        val params = mapOf("eventId" to eventId)
        ApiS.post<String>(
            url = "/xapi/posts/api/mood/v2/customEvent/delete",
            params = params
        )
    }

}
