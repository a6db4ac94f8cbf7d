/*
 * Runs once after the history flow layout's first global layout and, if the layout spans more than
 * two lines, calls the adapter with one less than its two-line view count.
 */
package com.valneno.module.search.page.main.adapter

import android.view.ViewTreeObserver
import com.valneno.module.search.view.ZFlowLayout

class JDMainSearchFlowLayoutListener(
    private val flowHistory: ZFlowLayout,
    private val adapter: JDMainSearchAdapter,
    private val searchHistory: List<String>,
) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removing itself first keeps later layout passes from repeating this work.
        flowHistory.viewTreeObserver.removeOnGlobalLayoutListener(this)
        flowHistory.post {
            val lineCount = flowHistory.lineCount
            var twoLineViewCount: Int = flowHistory.twoLineViewCount
            if (lineCount > 2) {
                adapter.initImageView2(searchHistory, flowHistory, --twoLineViewCount)
            }
        }
    }
}
