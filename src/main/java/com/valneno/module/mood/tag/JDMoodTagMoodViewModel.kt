/*
 * A ViewModel that creates and deletes custom tags with POST calls through ApiS. Each call runs
 * inside execute, and its UiStateLiveData result is returned. A new tag is tied to a mood type
 * through moodTypeId.
 */
package com.valneno.module.mood.tag

import androidx.lifecycle.ViewModel

import com.valneno.module.mood.main.JDMoodMainData
import com.valneno.module.mood.tag.model.JDMoodTagCustomData
import com.valneno.smileback.net.ApiS
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

// 自定义情绪
class JDMoodTagMoodViewModel : ViewModel() {

    fun add(moodTypeId: Int, text: String): UiStateLiveData<JDMoodMainData.MoodTag> = execute {
        val params = mapOf(
            "moodTypeId" to moodTypeId,
            "title" to text,
        )
        val data = ApiS.post<JDMoodTagCustomData>(
            url = "/xapi/posts/api/mood/v2/customTag/create",
            params = params
        ).data()

        // The non-null assertion throws if the response carries no customTag.
        data.customTag!!
    }

    /**
     * Deletion is by tag id, and the result is the raw post response typed as String.
     */
    fun delete(tagId: Int) = execute {
        val params = mapOf("tagId" to tagId)
        ApiS.post<String>(
            url = "/xapi/posts/api/mood/v2/customTag/delete",
            params = params
        )
    }

}
