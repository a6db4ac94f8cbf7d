/*
 * One-shot layout listener that trims the search history flow layout. After a layout pass it
 * unregisters itself, then posts a check that asks the adapter to rebuild the history with one
 * fewer item while more than two lines are used.
 */
package com.valneno.module.search.page.course

import android.view.ViewTreeObserver

import com.valneno.module.search.view.ZFlowLayout

class ImageView2LayoutListener(
    private val flowHistory: ZFlowLayout,
    private val adapter: JDCourseSearchAdapter,
    private val searchHistory: List<String>,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        flowHistory.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Reading the counts inside a posted runnable lets the current layout pass finish before
        // lineCount is checked.
        flowHistory.post {
            val lineCount = flowHistory.lineCount
            var twoLineViewCount = flowHistory.twoLineViewCount
            // While the history still spans more than two lines, rebuild it with one item fewer
            if (lineCount > 2) {
                // The pre-decrement passes the count minus one, so 7 items become a rebuild with
                // 6.
                adapter.initImageView2(searchHistory, flowHistory, --twoLineViewCount)
            }
        }
    }
}
