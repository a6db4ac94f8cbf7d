/*
 * Handles a suggestion tag click by logging an ops click with the tag's id and position, then
 * passing the tag to the adapter's onClickSuggest if one is set, then logging a sensors click with
 * the word.
 */
package com.valneno.module.search.page.main.adapter

import android.view.View
import com.valneno.module.search.bean.JDMainSearchAttentionData
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

private class JDMainSearchSuggestTagClick(private val item: JDMainSearchAttentionData, private val index: Int, private val adapter: JDMainSearchAdapter, private val suggestData: MutableList<JDMainSearchAttentionData>) : (View) -> Unit {

    override fun invoke(view: View) {
        QSTrackerClick.trackAppOpsClick(view, "ops_0031", item.id, "keyword", index)
        adapter.onClickSuggest?.invoke(item)
        QSTrackerSensorsClick.trackButtonClick(view, "allattention_click") {
            put("content", item.word.toString())
            // Reads index 0, so suggestData must not be empty; an ab of "0" reports group_b.
            put("test_team", if (suggestData[0].ab == "0") "group_b" else "group_a")
        }
    }

}
